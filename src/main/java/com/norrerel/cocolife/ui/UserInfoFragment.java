/*
 * Shows the user's nickname, gender, level and avatar, all taken from the user the view model has
 * saved. The user can change the avatar, nickname or gender through three dialogs that are built
 * the first time they are needed. Each change is sent as a JSON string to viewModel.updateUser,
 * and the fragment then waits for JSON messages on RxBus instead of reading a return value. An
 * updateUserSuccess message makes the view model reload the user, and the getUserInfoSuccess
 * message that follows redraws the screen. Avatar changes go through JsGetJavaFileUtil, whose
 * camera or album result comes back in onActivityResult and becomes a file path for the same
 * update call.
 */
package com.norrerel.cocolife.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.app.Constant;
import com.norrerel.cocolife.callback.SelectAttachmentListener;
import com.norrerel.cocolife.databinding.FragmentUserInfoBinding;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.utils.DateUtil;
import com.norrerel.cocolife.utils.JsGetJavaFileUtil;
import com.norrerel.cocolife.viewmodel.UserInfoViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息
 */
public class UserInfoFragment extends BaseFragment<FragmentUserInfoBinding, UserInfoViewModel>
        implements View.OnClickListener {
    /**
     * RxBus subscription made in registRxbus; it is registered with RxSubscriptions and removed
     * again in onDestroyView, so messages stop reaching a fragment whose view is gone.
     */
    private Disposable subscription;

    public static UserInfoFragment createInstance() {
        UserInfoFragment fragment = new UserInfoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_user_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public UserInfoViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity().getApplication())).get(UserInfoViewModel.class);
    }

    /**
     * Each dialog is built once and then reused, so later shows find their views through
     * getCustomView instead of inflating a new layout.
     */
    MaterialDialog selectPhotoDialog;
    MaterialDialog setNickNameDialog;
    MaterialDialog selectGenderDialog;

    /**
     * Gender picked in the dialog: 1 is male, 2 is female, 0 means unknown. Each time the dialog
     * shows it starts from the saved user's gender, so confirming without tapping keeps it.
     */
    int gender = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // 根据保存的用户信息，更新UI
        updateUserInfoUI();

        // 初始化各种点击事件
        binding.llPhoto.setOnClickListener(this);
        binding.llNickname.setOnClickListener(this);
        binding.llSex.setOnClickListener(this);
        binding.ibBack.setOnClickListener(this);
        binding.llLevel.setOnClickListener(this);

        // 订阅RxBus消息
        registRxbus();
    }

    /**
     * 根据保存的用户信息，更新UI
     */
    private void updateUserInfoUI() {
        // Reads the saved user each time, so calling this after a reload shows the fresh values;
        // gender comes back as a string code, not a number.
        EntityUser entityUser = viewModel.getEntityUser();

        binding.tvNickname.setText(entityUser.getNickname());
        String genderText = "未知";
        // Only the codes "0", "1" and "2" are matched; any other string keeps the default unknown
        // label.
        switch (entityUser.getGender()){
            case "0": {
                genderText = "未知";
            } break;
            case "1": {
                genderText = "男";
            } break;
            case "2": {
                genderText = "女";
            } break;
        }
        binding.tvSex.setText(genderText);
        // A level of 3 shows as "V3"; the next line overwrites level 0 with the plain-user label,
        // so "V0" is never shown.
        binding.tvLevel.setText("V" + entityUser.getUserLevel());
        if (entityUser.getUserLevel() == 0) binding.tvLevel.setText("普通用户");
        RequestOptions options = RequestOptions.circleCropTransform();
        // The avatar source is loaded with a circle crop, so the picture always shows round
        // whatever its original shape.
        Glide.with(getActivity()).load(entityUser.getHead_portrait()).apply(options).into(binding.ivPhoto);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_photo: {
                showSelectPhotoDialog();
            } break;

            case R.id.ll_nickname: {
                showSetNickNameDialog();
            } break;

            case R.id.ll_sex: {
                showSelectGenderDialog();
            } break;

            case R.id.ib_back: {
                getActivity().onBackPressed();
            } break;

            case R.id.ll_level: {
                // Opens WebView3Activity at Constant.levelUpdate; this fragment does nothing with
                // any result from it.
                startActivity(WebView3Activity.createIntent(getActivity(), Constant.levelUpdate));
            } break;
        }
    }

    /**
     * 订阅RxBus消息
     */
    private void registRxbus() {
        // Listens for every String posted on the default RxBus. Each string is read as JSON with a
        // msgType and a data field. Unknown types are ignored, and a string that is not JSON is
        // caught below, so one bad message does not end the subscription.
        subscription = RxBus.getDefault().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String type = jsonObject.optString("msgType");
                    String message = jsonObject.optString("data");

                    switch (type) {
                        case "updateUserSuccess": {
                            // Only the nickname and gender dialogs are closed here; the photo
                            // dialog has already closed itself when the camera or album was
                            // chosen.
                            if (selectGenderDialog != null && selectGenderDialog.isShowing()) selectGenderDialog.dismiss();
                            if (setNickNameDialog != null && setNickNameDialog.isShowing()) setNickNameDialog.dismiss();
                            ToastUtils.showShort(message);
                            // Asks for a fresh copy of the user instead of patching the screen,
                            // and the screen is redrawn only when getUserInfoSuccess arrives.
                            viewModel.getUserInfo();
                        }
                        break;
                        case "updateUserFail": {
                            ToastUtils.showShort(message);
                        }
                        break;

                        case "getUserInfoSuccess": {
                            updateUserInfoUI();
                        }
                        break;
                        case "getUserInfoFail": {
                            ToastUtils.showShort(message);
                        }
                        break;
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // Adding the subscription to RxSubscriptions pairs it with the remove call in
        // onDestroyView.
        RxSubscriptions.add(subscription);
    }

    /**
     * 弹出修改头像提示框
     */
    private void showSelectPhotoDialog() {
        View view = null;
        if (selectPhotoDialog == null) {
            view = View.inflate(getActivity(), R.layout.content_set_photo, null);
            selectPhotoDialog = new MaterialDialog.Builder(getActivity())
                    .customView(view, true)
                    .cancelable(false)
                    .canceledOnTouchOutside(true)
                    .build();
        } else {
            view = selectPhotoDialog.getCustomView();
        }
        LinearLayout ll_take_photo = view.findViewById(R.id.ll_take_photo);
        LinearLayout ll_local = view.findViewById(R.id.ll_local);

        // A new listener is set on each show; setOnClickListener replaces the previous one, so the
        // reused views never hold two listeners.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.ll_take_photo: {
                        // The helper is kept in a field because onActivityResult has to pass the
                        // result to the same instance that started the camera or album.
                        if (jsGetJavaFileUtil == null) jsGetJavaFileUtil = new JsGetJavaFileUtil();
                        // The file is saved under the app cache's req folder, named with a
                        // timestamp down to the second, so photos taken in different seconds do
                        // not overwrite each other.
                        jsGetJavaFileUtil.takePhoto(getActivity(), Constant.APP_CACHE_ROOT_PATH + File.separator
                                + "req" + File.separator
                                + DateUtil.formatDate(new Date(), "yyyyMMddHHmmss") + "_userPhoto.jpg");

                        selectPhotoDialog.dismiss();
                    } break;

                    case R.id.ll_local: {
                        if (jsGetJavaFileUtil == null) jsGetJavaFileUtil = new JsGetJavaFileUtil();
                        jsGetJavaFileUtil.openSystemPhotoAlbum(getActivity());

                        selectPhotoDialog.dismiss();
                    } break;
                }
            }
        };

        ll_take_photo.setOnClickListener(listener);
        ll_local.setOnClickListener(listener);

        selectPhotoDialog.show();
    }

    /**
     * 弹出修改昵称提示框
     */
    private void showSetNickNameDialog() {
        View view = null;
        if (setNickNameDialog == null) {
            view = View.inflate(getActivity(), R.layout.content_set_nickname, null);
            setNickNameDialog = new MaterialDialog.Builder(getActivity())
                    .customView(view, true)
                    .cancelable(false)
                    .canceledOnTouchOutside(true)
                    .build();
        } else {
            view = setNickNameDialog.getCustomView();
        }

        // The user is read when the dialog shows; confirm later uses this same object's id.
        EntityUser entityUser = viewModel.getEntityUser();
        EditText et_input = view.findViewById(R.id.et_input);
        // Fills the input with the current nickname, so the clear button's visibility follows from
        // the watcher below once the text changes.
        et_input.setText(entityUser.getNickname());
        ImageButton ib_clear = view.findViewById(R.id.ib_clear);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);

        // Shows the clear button only while the input holds text and hides it when the input is
        // empty.
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(et_input.getText().toString())) {
                    ib_clear.setVisibility(View.VISIBLE);
                } else {
                    ib_clear.setVisibility(View.GONE);
                }
            }
        });

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.ib_clear: {
                        et_input.setText("");
                        ib_clear.setVisibility(View.GONE);
                    } break;

                    case R.id.tv_cancel: {
                        setNickNameDialog.dismiss();
                    } break;

                    // Sends {"id", "nickname"} with the text exactly as typed; the dialog stays
                    // open until updateUserSuccess closes it, and on updateUserFail only a toast
                    // appears.
                    case R.id.tv_confirm: {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("id", entityUser.getId());
                            jsonObject.put("nickname", et_input.getText().toString());

                            viewModel.updateUser(jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } break;
                }
            }
        };

        ib_clear.setOnClickListener(listener);
        tv_cancel.setOnClickListener(listener);
        tv_confirm.setOnClickListener(listener);

        setNickNameDialog.show();
    }

    /**
     * 弹出修改性别提示框
     */
    private void showSelectGenderDialog() {
        View view = null;
        if (selectGenderDialog == null) {
            view = View.inflate(getActivity(), R.layout.content_set_sex, null);
            selectGenderDialog = new MaterialDialog.Builder(getActivity())
                    .customView(view, true)
                    .cancelable(false)
                    .canceledOnTouchOutside(true)
                    .build();
        } else {
            view = selectGenderDialog.getCustomView();
        }

        // The user is read on every show, so the preselection below always follows the latest
        // saved gender.
        EntityUser entityUser = viewModel.getEntityUser();
        ImageView iv_female = view.findViewById(R.id.iv_female);
        ImageView iv_male = view.findViewById(R.id.iv_male);
        LinearLayout ll_female = view.findViewById(R.id.ll_female);
        LinearLayout ll_male = view.findViewById(R.id.ll_male);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.ll_female: {
                        iv_female.setVisibility(View.VISIBLE);
                        iv_male.setVisibility(View.GONE);
                        // Tapping only moves the check mark and the gender field; nothing is sent
                        // until confirm is pressed.
                        gender = 2;
                    } break;

                    case R.id.ll_male: {
                        iv_female.setVisibility(View.GONE);
                        iv_male.setVisibility(View.VISIBLE);
                        gender = 1;
                    } break;

                    // Sends gender as a number (0, 1 or 2) built from the field, although the
                    // saved user holds it as a string code.
                    case R.id.tv_confirm: {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("id", entityUser.getId());
                            jsonObject.put("gender", gender);

                            viewModel.updateUser(jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } break;
                }
            }
        };

        ll_female.setOnClickListener(listener);
        ll_male.setOnClickListener(listener);
        tv_confirm.setOnClickListener(listener);

        // 根据已知性别，决定是否勾选
        switch (entityUser.getGender()){
            // Any code other than 0, 1 or 2 leaves the check marks and the gender field as they
            // were from the last time the dialog was open.
            case "0": {
                iv_female.setVisibility(View.GONE);
                iv_male.setVisibility(View.GONE);
                gender = 0;
            } break;
            case "1": {
                iv_female.setVisibility(View.GONE);
                iv_male.setVisibility(View.VISIBLE);
                gender = 1;
            } break;
            case "2": {
                iv_female.setVisibility(View.VISIBLE);
                iv_male.setVisibility(View.GONE);
                gender = 2;
            } break;
        }

        selectGenderDialog.show();
    }

    /**
     * Created on the first photo-source tap and then reused; it stays null until then.
     */
    JsGetJavaFileUtil jsGetJavaFileUtil;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before any photo action has created the helper are ignored.
        if (null != jsGetJavaFileUtil) {
            jsGetJavaFileUtil.onActivityResult(getActivity(), requestCode, resultCode, data, new SelectAttachmentListener() {
                @Override
                public void onSuccess(List<Uri> list) {
                    // Only the first returned Uri is used; a null or empty list sends no update,
                    // and onFailed does nothing either.
                    if (list != null && list.size() > 0) {
                        Uri uri = list.get(0);
                        String path = JsGetJavaFileUtil.getPath(getActivity(), uri);
                        if (path.contains("file:///")) {
                            path = path.substring(7, path.length());
                        }
                        try {
                            JSONObject jsonObject = new JSONObject();
                            // Goes through the same updateUser path with a filePath key, so
                            // success reloads the user and redraws the avatar.
                            jsonObject.put("id", viewModel.getEntityUser().getId());
                            jsonObject.put("filePath", path);

                            viewModel.updateUser(jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailed(Exception e) {

                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Removed before super.onDestroyView, so no message handled after this point can reach the
        // binding or the dialogs.
        RxSubscriptions.remove(subscription);
        super.onDestroyView();
    }
}
