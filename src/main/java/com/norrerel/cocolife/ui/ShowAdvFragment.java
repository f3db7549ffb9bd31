/*
 * Shows one advertisement, a still image or a video, under a countdown and then leaves the screen.
 * The ad comes from the arguments as JSON or, when none is given, from a fetch by the view model
 * whose answer arrives as a message on the RxBus. Either way show() builds the timer and sets up
 * the image or video views. A video is prepared once both a path and a created surface exist,
 * which happens in show() or in surfaceCreated(), and onPrepared() then starts the timer and
 * playback. fromType decides the ending: 1 reports the view to the server, 0 opens the login
 * screen on close.
 */
package com.norrerel.cocolife.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.AppApplication;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentShowAdvBinding;
import com.norrerel.cocolife.entity.EntityAdv;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.utils.GsonUtils;
import com.norrerel.cocolife.utils.LogUtil;
import com.norrerel.cocolife.viewmodel.ShowAdvViewModel;

import java.io.File;
import java.io.IOException;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowAdvFragment extends BaseFragment<FragmentShowAdvBinding, ShowAdvViewModel> implements View.OnClickListener, SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Bus subscription made in registRxbus(); kept so onDestroyView() can remove it.
     */
    private Disposable subscription;

    String TAG = getClass().getSimpleName();
    /**
     * Created in initPlayer() before any ad is known, and set to null once released, either after
     * a countdown that ends during playback or in onDestroyView().
     */
    private MediaPlayer mPlayer;
    EntityAdv entityAdv;
    /**
     * Built once, in the first show() call, with that ad's allowed time; later calls reuse it.
     */
    CountDownTimer timerWithAdv;
    /**
     * Set by the first surfaceCreated(). show() prepares the video itself only when this is
     * already true, and otherwise leaves that to surfaceCreated().
     */
    boolean isSurfaceCreated = false;
    /**
     * The image URL, or for a video the URL returned by the caching proxy; surfaceCreated() reads
     * it to decide whether there is a video to prepare.
     */
    private String path;
    /**
     * Local copy of the view model's mute flag, loaded in initPlayer() and flipped by the mute
     * button.
     */
    boolean isMute;
    // 来源，  1首页  0登录注册
    int fromType;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_show_adv;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ShowAdvViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(ShowAdvViewModel.class);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Order matters: the bus subscription exists before the ad fetch is sent, and the player
        // exists before show() can set its volume or source.
        registRxbus();
        initView();
        binding.tvFinish.setOnClickListener(this);
        binding.ibMute.setOnClickListener(this);

        initSurfaceView();
        initPlayer();

        Bundle arguments = getArguments();
        if(arguments != null) {
            // 来自首页，获取传递过来的数据
            entityAdv = GsonUtils.GsonToBean(arguments.getString("entityAdv"), EntityAdv.class);
            fromType = 1;
            show();
        }

        // Runs when no arguments were passed or they yielded no ad; the fetched list comes back as
        // a getAdvAllSuccess or getAdvAllFail message handled in registRxbus().
        if(entityAdv == null) {
            // 来自登录注册页面
            fromType = 0;
            try {
                // 获取广告
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("description", "启动广告");
                viewModel.getAdvAll(jsonObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called once the ad is known, from initData() or from the getAdvAllSuccess message. A kind
     * that matches neither the image nor the video cases picks no branch, so nothing is shown and
     * the timer is not started.
     */
    public void show() {
        if(entityAdv == null) {
            // 结束页面
            endPlay();
            return;
        }

        // 允许播放的时间
        int allowTime = Integer.valueOf(entityAdv.getAllowTime());
        if(timerWithAdv == null) {
            // 广告倒计时
            timerWithAdv = new CountDownTimer(allowTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so a tick with 4999 ms left shows "4S".
                    int time = (int) (millisUntilFinished / 1000);
                    binding.tvTimer.setText(time + "S");
                }
                @Override
                public void onFinish() {
                    // At the end the timer text gives way to the close button; the page stays
                    // until that button calls endPlay().
                    binding.tvFinish.setVisibility(View.VISIBLE);
                    binding.tvTimer.setVisibility(View.GONE);
                    // The player is stopped and released only while it is playing. For an image ad
                    // it was never started, so it is left to onDestroyView.
                    if(mPlayer.isPlaying()) {
                        mPlayer.stop();
                        mPlayer.release();
                        mPlayer = null;
                    }
                    // Only ads opened from the home page (fromType 1) report the finished view;
                    // the answer arrives as advClickEndSuccess or advClickEndFail.
                    if(fromType ==  1) {
                        advClickEnd();
                    }
                }
            };
        }

        String kind = entityAdv.getKind();
        switch (kind) {
            case "image":
                // 静态图片
                path = entityAdv.getAdvUrl();
                // Image ads hide the surface and the mute button, and the countdown starts right
                // away because there is nothing to prepare.
                binding.ivWaiting.setVisibility(View.GONE);
                binding.videoSuf.setVisibility(View.GONE);
                binding.ivImgAdv.setVisibility(View.VISIBLE);
                binding.ibMute.setVisibility(View.GONE);
                binding.tvTimer.setVisibility(View.VISIBLE);
                binding.tvFinish.setVisibility(View.GONE);
                // Glide shows the placeholder until the image loads and the same picture if
                // loading fails; the countdown runs either way.
                Glide.with(getActivity())
                        .load(path)
                        .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_show_adv_tip1)
                        .error(R.mipmap.ic_show_adv_tip1))
                        .into(binding.ivImgAdv);
                timerWithAdv.start();
                break;
            case "video":
            // Both spellings are handled as video.
            case "vedio":
                // 视频
                HttpProxyCacheServer proxy = AppApplication.getProxy(getActivity());
                proxy.registerCacheListener(new CacheListener() {
                    @Override
                    public void onCacheAvailable(File file, String url, int percentsAvailable) {
                    }
                }, entityAdv.getAdvUrl());
                path = proxy.getProxyUrl(entityAdv.getAdvUrl());
                // The waiting image stays until onPrepared() hides it.
                binding.ivWaiting.setVisibility(View.VISIBLE);
                binding.videoSuf.setVisibility(View.VISIBLE);
                binding.ivImgAdv.setVisibility(View.GONE);
                binding.ibMute.setVisibility(View.VISIBLE);
                binding.tvTimer.setVisibility(View.VISIBLE);
                binding.tvFinish.setVisibility(View.GONE);
                // initPlayer() already set this volume; this branch also picks the matching icon
                // for the mute button.
                if(viewModel.isMute()) {
                    // 静音
                    binding.ibMute.setImageResource(R.mipmap.ic_show_adv_tip3);
                    mPlayer.setVolume(0, 0);
                } else {
                    binding.ibMute.setImageResource(R.mipmap.ic_show_adv_tip2);
                    mPlayer.setVolume(1, 1);
                }
                try {
                    // If the surface does not exist yet, nothing is prepared here;
                    // surfaceCreated() does it when the surface arrives, using the path set above.
                    if (isSurfaceCreated && !TextUtils.isEmpty(path)) {
                        mPlayer.setDataSource(path);
                        // 异步缓冲
                        mPlayer.prepareAsync();
                        // 显示加载框
                        viewModel.showDialog();
                    }
                } catch (Exception e) {
                    // A failing setDataSource is only logged; the waiting image stays and no timer
                    // starts, since for a video the timer starts only in onPrepared().
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                endPlay();
                break;
            case R.id.ib_mute:
                // The new state is written to the view model, which is where show() and
                // initPlayer() read it from.
                isMute = !isMute;
                viewModel.setMute(isMute);
                if(isMute) {
                    binding.ibMute.setImageResource(R.mipmap.ic_show_adv_tip3);
                    // The player may already have been released after the countdown, hence the
                    // null check.
                    if(mPlayer != null) {
                        // 静音
                        mPlayer.setVolume(0, 0);
                    }
                } else {
                    // 关闭静音
                    binding.ibMute.setImageResource(R.mipmap.ic_show_adv_tip2);
                    if(mPlayer != null) {
                        mPlayer.setVolume(1, 1);
                    }
                }
                break;
        }
    }

    /**
     * Reports the viewed ad: the body holds orderId from the ad and, for a logged-in user, id. Any
     * exception is only logged.
     */
    private void advClickEnd() {
        try {
            JSONObject jsonObj = new JSONObject();
            EntityUser entityUser = viewModel.getEntityUser();
            if(entityUser != null && !TextUtils.isEmpty(entityUser.getId())) {
                jsonObj.put("id", viewModel.getEntityUser().getId()); //取决于是否已经登陆，未登陆则不需要传
            }
            if(entityAdv != null) {
                jsonObj.put("orderId", entityAdv.getId()); //订单id
            }
            viewModel.advClickEnd(jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registRxbus() {
        // Every String posted to the default bus arrives here and is parsed as JSON with msgType
        // and data fields; text that is not JSON or an unmatched msgType is dropped.
        subscription = RxBus.getDefault().toObservable(String.class).subscribe(message -> {
            try {
                JSONObject jsonObj = new JSONObject(message);
                String msgType = jsonObj.optString("msgType");
                String data = jsonObj.optString("data");

                switch (msgType) {
                    case "getAdvAllSuccess":
                        if(viewModel.entityAdvList != null && viewModel.entityAdvList.size() > 0) {
                            // Only the first ad in the list is shown. An empty list ends the page
                            // as show() does when there is no ad.
                            entityAdv = viewModel.entityAdvList.get(0);
                            show();
                        } else {
                            endPlay();
                        }
                        break;
                    case "getAdvAllFail":
                        // data carries the text shown in the toast.
                        ToastUtils.showShort(data);
                        // 结束启动页面
                        getActivity().finish();
                        // When the fetch fails from the login flow, the login screen opens, as
                        // after a normal end.
                        if(fromType == 0) {
                            // 直接跳转主页页面
                            startActivity(RegistAndLoginActivity.createIntent(getActivity(), "2"));
                        }
                        break;

                    // The report's outcome is only shown as a toast; the page stays open.
                    case "advClickEndSuccess":
                        ToastUtils.showShort(data);
                        break;
                    case "advClickEndFail":
                        ToastUtils.showShort(data);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Registered with RxSubscriptions so onDestroyView() can remove it.
        RxSubscriptions.add(subscription);
    }

    /**
     * finish() only schedules the close, so the fragment still has its activity when
     * startActivity() runs. Ads from the home page (fromType 1) just close.
     */
    private void endPlay() {
        // 结束页面
        getActivity().finish();
        if(fromType == 0) {
            // 直接跳转主页页面
            startActivity(RegistAndLoginActivity.createIntent(getActivity(), "2"));
        }
    }

    private void initView() {

    }

    private void initSurfaceView() {
        // Keeps the video surface below the window so the timer, mute and close views are drawn
        // over it.
        binding.videoSuf.setZOrderOnTop(false);
        binding.videoSuf.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // surfaceCreated() then runs when the surface exists, possibly after show() has already
        // set path.
        binding.videoSuf.getHolder().addCallback(this);
    }

    /**
     * Must run after the view model exists, since it reads the saved mute flag; all player
     * listeners point back at this fragment.
     */
    private void initPlayer() {
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
        mPlayer.setOnInfoListener(this);
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnSeekCompleteListener(this);
        mPlayer.setOnVideoSizeChangedListener(this);
        isMute = viewModel.isMute();
        if(isMute) {
            // 静音
            mPlayer.setVolume(0, 0);
        } else {
            mPlayer.setVolume(1, 1);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // After the countdown the player is released; a surface made again then has nothing to show.
        if (mPlayer == null) {
            return;
        }
        try {
            // The display must be attached before the player is prepared, or the video plays with
            // no picture. A surface made again (the app back from the background) only gets the
            // display: the source is set once.
            mPlayer.setDisplay(holder);
            boolean first = !isSurfaceCreated;
            isSurfaceCreated = true;
            // An empty path means show() has not run yet; it will prepare the video itself, since
            // isSurfaceCreated is now true.
            if (first && !TextUtils.isEmpty(path)) {
                mPlayer.setDataSource(path);
                // 异步缓冲
                mPlayer.prepareAsync();
                // 显示加载框
                viewModel.showDialog();
            }
        } catch (IOException e) {
            // A failing data source is only logged, as in show().
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // 关闭加载框
        viewModel.dismissDialog();
        binding.ivWaiting.setVisibility(View.GONE);
        // For a video the countdown starts here, so it counts playback time and not loading time.
        timerWithAdv.start();
        mPlayer.start();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        LogUtil.logInfo(TAG, "onCOmpletion");
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // The video cannot play: no countdown will run, so the close button shows at once.
        viewModel.dismissDialog();
        binding.tvTimer.setVisibility(View.GONE);
        binding.tvFinish.setVisibility(View.VISIBLE);
        // Returning false makes MediaPlayer also call onCompletion(), which only logs.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {

    }

    @Override
    public void onDestroyView() {
        // Cancelling keeps onFinish() from touching the binding after the view is gone.
        if(timerWithAdv != null) {
            timerWithAdv.cancel();
        }
        // Null if the countdown has already released the player.
        if(mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // Unregisters the subscription made in registRxbus().
        RxSubscriptions.remove(subscription);
        super.onDestroyView();
    }
}
