/*
 * Sends an amount of the user's available funds to another account, and lets the pay password be
 * shown or hidden. initData() subscribes to the bus and shows the current amount from the view
 * model's user. The confirm button packs the form into JSON for viewModel.transfer(), and the
 * outcome returns as a bus message: on success the hosting activity finishes, and on failure a
 * toast shows the returned text.
 */
package com.norrerel.cocolife.ui;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentTransferBinding;
import com.norrerel.cocolife.viewmodel.TransferViewModel;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferFragment extends BaseFragment<FragmentTransferBinding, TransferViewModel> implements View.OnClickListener {
    private Disposable subscription;

    /**
     * Whether the pay password is shown as plain text; it starts hidden.
     */
    boolean isPwdShow = false;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_transfer;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public TransferViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(TransferViewModel.class);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        registRxbus();
        binding.btnConfirm.setOnClickListener(this);
        binding.ibBack.setOnClickListener(this);
        binding.ibShowPwd.setOnClickListener(this);

        // 可用代币
        binding.tvAvailable.setText(viewModel.getEntityUser().getIntegral() + "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                getActivity().onBackPressed();
                break;
            case R.id.btn_confirm:
                try {
                    // Field texts are sent as typed and untrimmed; e.g. a count of 10 goes as the
                    // string "10".
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("id",viewModel.getEntityUser().getId());
                    jsonObj.put("tousername",binding.etAccount.getText().toString()); //对方用户名
                    jsonObj.put("number",binding.etCount.getText().toString()); //数量
                    jsonObj.put("password",binding.etPayPassword.getText().toString()); //支付密码
                    jsonObj.put("Remark",binding.etRemark.getText().toString()); //备注

                    // The answer arrives as transferSuccess or transferFail on the bus.
                    viewModel.transfer(jsonObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ib_show_pwd:
                // The check reads the state before it is flipped: a shown password is masked
                // again, a hidden one is revealed.
                if(isPwdShow) {
                    // 密码不可见
                    binding.etPayPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ibShowPwd.setImageResource(R.mipmap.ic_regist_tip6);
                } else {
                    // 密码可见
                    binding.etPayPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ibShowPwd.setImageResource(R.mipmap.ic_regist_tip5);
                }
                isPwdShow = !isPwdShow;
                // Moves the cursor to the end of the text after the display mode changes, e.g. to
                // position 6 for a six-character password.
                binding.etPayPassword.setSelection(binding.etPayPassword.getText().toString().length());
                break;
        }
    }

    private void registRxbus() {
        // Every String on the default bus is parsed here; text that is not JSON and other msgType
        // values are dropped.
        subscription = RxBus.getDefault().toObservable(String.class).subscribe(message -> {
            try {
                JSONObject jsonObj = new JSONObject(message);
                String msgType = jsonObj.optString("msgType");
                String data = jsonObj.optString("data");
                switch (msgType) {
                    case "transferSuccess":
                        ToastUtils.showShort("转账成功");
                        // Success closes the whole hosting activity, not just this fragment.
                        getActivity().finish();
                        break;
                    case "transferFail":
                        ToastUtils.showShort(data);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        RxSubscriptions.add(subscription);
    }

    @Override
    public void onDestroyView() {
        // Unregisters the subscription made in registRxbus().
        RxSubscriptions.remove(subscription);
        super.onDestroyView();
    }
}
