/*
 * Shows either the privacy agreement or the user agreement, depending on the "type" argument. It
 * reads the matching text file from the app's assets, renders it as HTML and sets a matching
 * title. The back button hands control to the activity's back handling.
 */
package com.norrerel.cocolife.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.databinding.FragmentAgreementBinding;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.Utils;

public class AgreementFragment extends BaseFragment<FragmentAgreementBinding, BaseViewModel> implements View.OnClickListener {

    CountDownTimer timer;
    /**
     * Read from the arguments in initData. A value of 1 selects the privacy text and title. Any
     * other value selects the user agreement, including 0, which Bundle.getInt returns when the
     * key is absent.
     */
    int type;
    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        binding.ibBack.setOnClickListener(this);
        type=getArguments().getInt("type");
        try {
            String filename="cocoLife_agreement.txt";
            if(type==1){
                filename="cocoLife_privacy_agreement.txt";
            }else {
                filename="cocoLife_agreement.txt";
            }
            InputStream inputStream = Utils.getContext().getAssets().open(filename);
            // The \\A delimiter matches only at the start of the input, so the single token next()
            // returns is the whole file. An empty file yields no token, and content stays null.
            Scanner s = new Scanner(inputStream, "UTF-8").useDelimiter("\\A");
            String content=null;
            if (s.hasNext()) {
                content =  s.next();
            }
            inputStream.close();
            String title="用户协议";
            if(type==1){
                title="隐私协议";
            }else {
                title="用户协议";
            }
            binding.tvTitle.setText(title);
            binding.tvAgreement.setText(content);
            binding.tvAgreement.setText(Html.fromHtml(content));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ib_back:
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_agreement;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
