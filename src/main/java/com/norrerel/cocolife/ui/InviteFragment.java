/*
 * Builds the invite screen in one pass. initData fills the inviter label and renders the view
 * model's share string as a square QR bitmap 200 dp on a side. onClick then routes the back and
 * share buttons. The QR code and the ACTION_SEND text both take their value from getShareStr().
 */
package com.norrerel.cocolife.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentInviteBinding;
import com.norrerel.cocolife.utils.QRCodeUtil;
import com.norrerel.cocolife.viewmodel.InviteViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.ConvertUtils;

/**
 * Invite page: the inviter, a QR code of the user's share link, and a share button that sends the
 * link as text. Opened by class name, so it keeps the public no-argument constructor.
 */
public class InviteFragment extends BaseFragment<FragmentInviteBinding, InviteViewModel> implements View.OnClickListener {

    /**
     * Sets an empty arguments Bundle so getArguments() is non-null, though this class reads no
     * arguments.
     */
    public static InviteFragment createInstance() {
        InviteFragment fragment = new InviteFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_invite;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public InviteViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity().getApplication())).get(InviteViewModel.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        binding.ibBack.setOnClickListener(this);
        binding.ibShare.setOnClickListener(this);
        // Plain concatenation, so a null inviter is printed as the text null.
        binding.tvInviter.setText("邀请人: " + viewModel.getInviter());
        // Converts 200 dp to pixels for this screen, e.g. 600 px at density 3, so the QR code
        // keeps the same physical size across devices.
        int size = ConvertUtils.dp2px(200);
        // An empty link gives no bitmap, which leaves the image blank.
        binding.ivQrc.setImageBitmap(QRCodeUtil.createQRCodeBitmap(viewModel.getShareStr(), size, size));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                // Delegates to the host activity, so leaving the page follows its normal back
                // handling.
                getActivity().onBackPressed();
                break;
            case R.id.ib_share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, viewModel.getShareStr());
                // createChooser always shows the app picker titled 分享 instead of going straight to
                // a default share target.
                startActivity(Intent.createChooser(intent, "分享"));
                break;
        }
    }
}
