/*
 * Edits payment details in a load, edit and save loop. initData subscribes to the RxBus, wires the
 * buttons and asks the view model for the stored accounts; getPayInfoSuccess then copies
 * viewModel.entityPayment into the form. Tapping either receipt image opens the album through
 * JsGetJavaFileUtil, and onActivityResult records the chosen path for that image. Confirm opens
 * the pay-password dialog, whose own confirm sends the whole form as JSON. On updatePayInfoSuccess
 * the dialog closes, the picked paths reset and the data is reloaded.
 */
package com.norrerel.cocolife.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.callback.SelectAttachmentListener;
import com.norrerel.cocolife.databinding.FragmentPayManagementBinding;
import com.norrerel.cocolife.entity.EntityPayment;
import com.norrerel.cocolife.utils.JsGetJavaFileUtil;
import com.norrerel.cocolife.viewmodel.PayManagementViewModel;

import java.util.List;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONObject;

/**
 * Payment accounts (Alipay, WeChat, bank card): shows the stored ones and saves the edited ones
 * after asking for the pay password. Receipt-code images are picked from the album; only newly
 * picked images are uploaded.
 */
public class PayManagementFragment extends BaseFragment<FragmentPayManagementBinding, PayManagementViewModel> implements View.OnClickListener {
    /**
     * Lives from initData to onDestroyView, so it follows the view rather than the fragment.
     */
    private Disposable subscription;

    /**
     * Created on the first image tap and reused afterwards; until then onActivityResult skips
     * every result.
     */
    JsGetJavaFileUtil jsGetJavaFileUtil;
    // The image view the album pick is for, and the local paths of the picked images.
    ImageView picking;
    /**
     * Empty means no new image was picked, and the form then sends "" for that image rather than
     * the stored url.
     */
    String aliImgPath = "";
    String wxImgPath = "";
    /**
     * Built lazily and reused across opens, so its password field keeps whatever text was last
     * typed.
     */
    MaterialDialog payPasswordDialog;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_pay_management;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public PayManagementViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity().getApplication())).get(PayManagementViewModel.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        registRxbus();
        binding.ibBack.setOnClickListener(this);
        binding.ivAliImg.setOnClickListener(this);
        binding.ivWxImg.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        // Only starts the request; the form fills when getPayInfoSuccess arrives on the bus.
        viewModel.getPayInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                getActivity().onBackPressed();
                break;
            case R.id.iv_ali_img:
            case R.id.iv_wx_img:
                // Both image taps share one album request, so this is the only record of which
                // image the result belongs to.
                picking = (ImageView) view;
                if (jsGetJavaFileUtil == null) jsGetJavaFileUtil = new JsGetJavaFileUtil();
                jsGetJavaFileUtil.openSystemPhotoAlbum(getActivity());
                break;
            case R.id.btn_confirm:
                showInputPayPasswordDialog();
                break;
        }
    }

    private void showPayInfo() {
        // Reads the view model's field directly, so it must run only after getPayInfoSuccess has
        // filled it.
        EntityPayment payment = viewModel.entityPayment;
        binding.etRealName.setText(payment.getRealName());
        binding.etAliPay.setText(payment.getAliPay());
        binding.etWxPay.setText(payment.getWXPay());
        binding.etBankName.setText(payment.getBankName());
        binding.etBankCard.setText(payment.getBanKCard());
        showImage(payment.getImgAliUrl(), binding.ivAliImg);
        showImage(payment.getImgWxUrl(), binding.ivWxImg);
    }

    // Loads a url or local path; when there is no image the "add" icon shows.
    private void showImage(String source, ImageView view) {
        // Glide.with(this) ties the request to this fragment's lifecycle, so loads stop when it is
        // destroyed.
        Glide.with(this).load(source)
                .apply(new RequestOptions().error(android.R.drawable.ic_menu_add))
                .into(view);
    }

    private void registRxbus() {
        subscription = RxBus.getDefault().toObservable(String.class).subscribe(message -> {
            try {
                JSONObject jsonObj = new JSONObject(message);
                // Read before the switch; optString gives "" when data is missing.
                String data = jsonObj.optString("data");
                switch (jsonObj.optString("msgType")) {
                    case "getPayInfoSuccess":
                        showPayInfo();
                        break;
                    case "updatePayInfoSuccess":
                        ToastUtils.showShort(data);
                        payPasswordDialog.dismiss();
                        // After clearing, the next save sends "" for both images unless new ones
                        // are picked, and the reload shows the server's urls again.
                        aliImgPath = "";
                        wxImgPath = "";
                        viewModel.getPayInfo();
                        break;
                    case "getPayInfoFail":
                    case "updatePayInfoFail":
                        // Failures only show the server's text; the form and any picked paths are
                        // left as they are.
                        ToastUtils.showShort(data);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        RxSubscriptions.add(subscription);
    }

    /**
     * The content_input_password dialog, built once; confirm sends the form with the password.
     * It closes only after a successful update, so a wrong password can be corrected.
     */
    private void showInputPayPasswordDialog() {
        if (payPasswordDialog == null) {
            // Because of cancelable(false) and canceledOnTouchOutside(false), only ib_cancel or a
            // successful update closes the dialog.
            payPasswordDialog = new MaterialDialog.Builder(getActivity())
                    .customView(View.inflate(getActivity(), R.layout.content_input_password, null), true)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();
            View customView = payPasswordDialog.getCustomView();
            // Looked up once; the confirm listener below reads this same EditText on every press.
            EditText etPayPassword = customView.findViewById(R.id.et_pay_password);
            customView.findViewById(R.id.ib_cancel).setOnClickListener(v -> payPasswordDialog.dismiss());
            customView.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
                try {
                    // Values are read when confirm is pressed and trimmed at both ends, e.g. "
                    // 6222 " is sent as "6222".
                    JSONObject json = new JSONObject();
                    // A null user throws NullPointerException here; the catch below logs it and
                    // nothing is sent.
                    json.put("id", viewModel.getEntityUser().getId());
                    json.put("RealName", binding.etRealName.getText().toString().trim());
                    json.put("paypassword", etPayPassword.getText().toString().trim());
                    json.put("AliPay", binding.etAliPay.getText().toString().trim());
                    // A local file path from the album pick, not a url, or "" when nothing new was
                    // picked.
                    json.put("ImgAliUrl", aliImgPath);
                    json.put("WXPay", binding.etWxPay.getText().toString().trim());
                    json.put("ImgWxUrl", wxImgPath);
                    json.put("BanKCard", binding.etBankCard.getText().toString().trim());
                    json.put("BankName", binding.etBankName.getText().toString().trim());
                    viewModel.updatePayInfo(json.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
        payPasswordDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before any image tap are ignored, since the helper does not exist
        // yet.
        if (jsGetJavaFileUtil == null) return;
        jsGetJavaFileUtil.onActivityResult(getActivity(), requestCode, resultCode, data, new SelectAttachmentListener() {
            @Override
            public void onSuccess(List<Uri> list) {
                // Only the first chosen item is used; getPath turns its Uri into a file path.
                String path = JsGetJavaFileUtil.getPath(getActivity(), list.get(0));
                // Any pick not made for the Alipay image is treated as WeChat, based on which view
                // was tapped last.
                if (picking == binding.ivAliImg) aliImgPath = path;
                else wxImgPath = path;
                showImage(path, picking);
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unsubscribed together with the view, so bus messages no longer touch a destroyed
        // binding.
        RxSubscriptions.remove(subscription);
        super.onDestroyView();
    }
}
