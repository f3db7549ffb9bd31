/*
 * Shows a slider captcha in a centered popup and reports the outcome to the rest of the app as
 * JSON strings on RxBus. onCreate looks up the captcha view and gives it a picture URL and a
 * failure limit. Its listener turns success or failure into a toast plus a bus message, and
 * success also closes the popup.
 */
package com.norrerel.cocolife.view;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.luozm.captcha.Captcha;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.utils.RetrofitClient;

import me.goldze.mvvmhabit.bus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaKuaiWindow extends CenterPopupView {
    private Captcha captcha;
    private Context mContext;
    public HuaKuaiWindow(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.content_huakyz;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        captcha = findViewById(R.id.captCha);
        // The picture comes from the server path site/getpic appended to the shared Retrofit base
        // URL.
        captcha.setBitmap(RetrofitClient.baseUrl + "site/getpic");
        // After ten failed attempts the widget calls onMaxFailed.
        captcha.setMaxFailedCount(10);
        captcha.setCaptchaListener(new Captcha.CaptchaListener() {
            // The success event is posted before dismiss(). The returned text, which carries the
            // elapsed milliseconds, goes back to the captcha widget.
            @Override
            public String onAccess(long time) {
                Toast.makeText(mContext, "验证成功", Toast.LENGTH_SHORT).show();
                try {
                    JSONObject markerInfoObj = new JSONObject();
                    markerInfoObj.put("msgType", "huakAuthSuccess");
                    RxBus.getDefault().post(markerInfoObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismiss();
                return "验证通过,耗时" + time + "毫秒";
            }

            // Posts huakAuthFail on every failed attempt, so listeners see each one, not only the
            // last.
            @Override
            public String onFailed(int failedCount) {
                try {
                    JSONObject markerInfoObj = new JSONObject();
                    markerInfoObj.put("msgType", "huakAuthFail");
                    RxBus.getDefault().post(markerInfoObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Toast.makeText(mContext, "验证失败", Toast.LENGTH_SHORT).show();
                return "验证失败,已失败" + failedCount + "次";
            }

            // Only a toast is shown here; no bus message is posted when the limit is reached.
            @Override
            public String onMaxFailed() {
                Toast.makeText(mContext, "验证超过最大次数", Toast.LENGTH_SHORT).show();
                return "验证失败,帐号已封锁";
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }
}
