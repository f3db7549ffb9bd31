/*
 * Shows the user's profile page: name, masked account, point counters, verification state, avatar
 * and level icon, plus buttons and rows that open other screens. updateUserUI draws this from
 * viewModel.getUserInfo() on every resume, and again whenever a getUserInfoSuccess message arrives
 * on the RxBus. Pull-to-refresh and refresh() only ask the view model to query again; they never
 * redraw the page directly. initData subscribes to the bus before wiring the views, and
 * onDestroyView removes that subscription. All clicks go through one onClick switch keyed on view
 * id, and payment management is gated on the identity and payment-password checks.
 */
package com.norrerel.cocolife.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.app.Constant;
import com.norrerel.cocolife.databinding.FragmentMe2Binding;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.viewmodel.Me2ViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONObject;

public class Me2Fragment extends BaseFragment<FragmentMe2Binding, Me2ViewModel> implements  View.OnClickListener {
    /**
     * Bus subscription created in registRxbus from initData and removed in onDestroyView. It stays
     * null until initData runs.
     */
    private Disposable subscription;

    /**
     * Builds the fragment with an empty argument Bundle; nothing in this class reads arguments.
     */
    public static Me2Fragment createInstance() {
        Me2Fragment instance = new Me2Fragment();
        Bundle args = new Bundle();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUserUI();
    }

    @Override
    public Me2ViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(Me2ViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_me2;
    }

    @Override
    public int initVariableId() {
        // Binding variable in fragment_me2 that receives the view model.
        return BR.viewModel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The bus listener is registered before the views are wired, so a user-info result that
        // arrives after this point is drawn.
        registRxbus();
        initView();
    }

    @Override
    public void onClick(View v) {
        // ContainerActivity.createIntent is given a fragment's simple name, while
        // startContainerActivity is given its canonical name, so a new entry must pass the form
        // its launcher expects.
        switch (v.getId()) {

            case R.id.ib_setting:
                startActivity(ContainerActivity.createIntent(getActivity(), SettingFragment.class.getSimpleName()));
                break;
            case R.id.ib_msg:
                startActivity(WebView3Activity.createIntent(getActivity(), Constant.opinion));
                break;
            case R.id.iv_user_photo:
                startActivity(ContainerActivity.createIntent(getActivity(), UserInfoFragment.class.getSimpleName()));
                break;
            case R.id.iv_level: //升级
                startActivity(WebView3Activity.createIntent(getActivity(), Constant.levelUpdate));
                break;
            case R.id.ib_my_task: //我的任务
                startContainerActivity(MyTaskFragment.class.getCanonicalName());
                break;
            case R.id.ll_award :
                // The award row passes dataType 2 and the available row passes 1 under the same
                // key, so both rows open the same detail fragment.
                Bundle b = new Bundle();
                b.putInt("dataType", 2);
                startContainerActivity(CocoDetail2Fragment.class.getCanonicalName(), b);
                break;
            case R.id.ll_available :
                Bundle b1 = new Bundle();
                b1.putInt("dataType", 1);   //获取可用积分
                startContainerActivity(CocoDetail2Fragment.class.getCanonicalName(), b1);
                break;
            case R.id.ll_deal: //交易
                startActivity(WebView3Activity.createIntent(getActivity(), Constant.trading));
                break;
            case R.id.ll_task: //任务
                startActivity(ContainerActivity.createIntent(getActivity(), TaskListFragment.class.getSimpleName()));
                break;
            case R.id.ll_repository:
                startActivity(ContainerActivity.createIntent(getActivity(), RepositoryFragment.class.getSimpleName()));
                break;
            case R.id.ll_rank:
                startActivity(Rank2Activity.createIntent(getActivity()));
                break;
            case R.id.ll_my_team:
                startActivity(ContainerActivity.createIntent(getActivity(), MyTeamFragment.class.getSimpleName()));
                break;
            case R.id.ll_certification: //实名认证
                // Identity level 1 counts as verified. The same test sets the certification label
                // in updateUserUI; with no saved user the certification page opens.
                if (viewModel.getUserInfo() != null && viewModel.getUserInfo().getIdentityLevel() == 1)
                    ToastUtils.showShort("已实名认证通过!");
                else
                    startActivity(WebView3Activity.createIntent(getActivity(), Constant.certification));
                break;
            case R.id.ll_pay_management: // 支付管理
                // Payment management opens only after both checks pass: verified identity first,
                // then a payment password, where getPassword2() returns 1. Each failed check shows
                // its own toast and stops there. No saved user counts as not verified.
                if (viewModel.getUserInfo() == null || viewModel.getUserInfo().getIdentityLevel() != 1) {
                    ToastUtils.showShort("请先实名认证!");
                    break;
                }
                if (viewModel.getUserInfo().getPassword2() != 1) {
                    ToastUtils.showShort("请先设置支付密码!");
                    break;
                }
                startActivity(ContainerActivity.createIntent(getActivity(), PayManagementFragment.class.getSimpleName()));
                break;
            case R.id.ll_invite:
                startContainerActivity(InviteFragment.class.getCanonicalName());
                break;
            case R.id.ll_business_college:
                ToastUtils.showShort("暂未开放...");
                break;
            case R.id.ll_call_center:
                startActivity(WebView3Activity.createIntent(getActivity(), Constant.service));
                break;
            case R.id.ll_notice:
                startActivity(WebView3Activity.createIntent(getActivity(), Constant.notice));
                break;
            case R.id.ll_suggest:
                startActivity(WebView3Activity.createIntent(getActivity(), Constant.opinion));
                break;
        }
    }

    /*** 初始化UI */
    private void initView() {
        // This fragment is the one click listener for every header button and row, so the id
        // switch in onClick decides what each view does.
        binding.ibSetting.setOnClickListener(this);
        binding.ibMsg.setOnClickListener(this);
        binding.llAward.setOnClickListener(this);
        binding.llAvailable.setOnClickListener(this);
        binding.llActivation.setOnClickListener(this);
        binding.ibMyTask.setOnClickListener(this);
        binding.llNotice.setOnClickListener(this);
        binding.ivUserPhoto.setOnClickListener(this);
        binding.ivLevel.setOnClickListener(this);
        binding.llDeal.setOnClickListener(this);
        binding.llTask.setOnClickListener(this);
        binding.llRepository.setOnClickListener(this);
        binding.llRank.setOnClickListener(this);
        binding.llMyTeam.setOnClickListener(this);
        binding.llCertification.setOnClickListener(this);
        binding.llPayManagement.setOnClickListener(this);
        binding.llInvite.setOnClickListener(this);
        binding.llBusinessCollege.setOnClickListener(this);
        binding.llCallCenter.setOnClickListener(this);
        binding.llNotice.setOnClickListener(this);
        binding.llSuggest.setOnClickListener(this);
        // Pull-to-refresh only starts a new user query. The spinner is cleared at once rather than
        // when the query answers, and the panel changes only when the bus later delivers
        // getUserInfoSuccess.
        binding.swriprefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            public void onRefresh(){
                viewModel.queryUserInfo();
                binding.swriprefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Fills the header and counters from the saved user, or resets them to a logged-out look when
     * there is none. It is called from onResume and from the bus handler; it only sets view state,
     * so calling it repeatedly is harmless.
     */
    private void updateUserUI() {
        EntityUser eu = viewModel.getUserInfo();
        if (eu != null) {
            binding.tvNotLoginTip.setVisibility(View.GONE);
            binding.tvName.setVisibility(View.VISIBLE);
            // An empty nickname falls back to the account name; that same account name then feeds
            // the masked account line below.
            String name = eu.getNickname();
            if (TextUtils.isEmpty(name))
                name = eu.getUsername();
            binding.tvName.setText(name);
            binding.tvPhone.setVisibility(View.VISIBLE);
            String phone = eu.getUsername();
            if (!TextUtils.isEmpty(phone)) {
                // Masks characters 3 to 8 of the account. For example, 13812345678 becomes
                // 138******78. Accounts shorter than 9 characters are shown unmasked.
                if (phone.length() >= 9) {
                    phone = phone.substring(0, 3) + "******" + phone.substring(9);
                }
            }
            // An empty or missing account shows a placeholder word instead of a blank after the
            // label.
            binding.tvPhone.setText("账号 " + (TextUtils.isEmpty(phone) ? "未设置" : phone));
            // Appending "" turns each value into text, so setText gets a string whatever numeric
            // type the getter returns.
            binding.tvAward.setText(eu.getRewardIntegral() + "");
            binding.tvAvailable.setText(eu.getIntegral() + "");
            binding.tvActivation.setText(eu.getActivation() + "");
            binding.tvEnrollPeopleNum.setText(eu.getEnrollPeopleNum() + "");
            binding.tvCertificationState.setText(eu.getIdentityLevel() == 1 ? "已实名" : "未实名");
            // The avatar is cropped to a circle. The same image is used as the placeholder while
            // loading and on a failed load.
            RequestOptions options = RequestOptions.circleCropTransform()
                    .placeholder(R.mipmap.ic_me_detail_tip1)
                    .error(R.mipmap.ic_me_detail_tip1);
            Glide.with(getActivity()).load(eu.getHead_portrait())
                    .apply(options)
                    .into(binding.ivUserPhoto);

            // Levels 0 to 6 each map to their own icon. Any other value, such as 7 or -1, keeps
            // the level-1 icon set as the default.
            int userLevel = eu.getUserLevel();
            int levelIcon = R.mipmap.ic_me_fragment_tip1;
            switch (userLevel) {
                case 0:
                    levelIcon = R.mipmap.ic_me_fragment_tip0;
                    break;
                case 1:
                    levelIcon = R.mipmap.ic_me_fragment_tip1;
                    break;
                case 2:
                    levelIcon = R.mipmap.ic_me_fragment_tip2;
                    break;
                case 3:
                    levelIcon = R.mipmap.ic_me_fragment_tip3;
                    break;
                case 4:
                    levelIcon = R.mipmap.ic_me_fragment_tip4;
                    break;
                case 5:
                    levelIcon = R.mipmap.ic_me_fragment_tip5;
                    break;
                case 6:
                    levelIcon = R.mipmap.ic_me_fragment_tip6;
                    break;
            }
            binding.ivLevel.setImageResource(levelIcon);
        } else {
            // With no saved user, the name and account lines are hidden and cleared, and all four
            // counters read 0. The avatar, level icon and certification label keep what they last
            // showed.
            binding.tvNotLoginTip.setVisibility(View.VISIBLE);
            binding.tvName.setVisibility(View.GONE);
            binding.tvName.setText("");
            binding.tvPhone.setVisibility(View.GONE);
            binding.tvPhone.setText("");
            binding.tvAward.setText("0");
            binding.tvAvailable.setText("0");
            binding.tvActivation.setText("0");
            binding.tvEnrollPeopleNum.setText("0");
        }
    }

    private void registRxbus() {
        // Receives every String posted on the shared bus, not only messages meant for this page.
        // Each one is parsed as JSON with msgType and data keys. optString returns "" for a
        // missing key, so messages without a known type fall through the switch. Text that is not
        // JSON throws, and the catch only logs it.
        subscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String msgType = jsonObject.optString("msgType");
                            String msgData = jsonObject.optString("data");
                            switch (msgType) {
                                case "getUserInfoSuccess":
                                    updateUserUI();
                                    break;
                                case "getUserInfoFail":
                                    // The toast text is the message's data field, or empty if the
                                    // message has none.
                                    ToastUtils.showShort(msgData);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Adding the subscription to RxSubscriptions lets onDestroyView remove it by the same
        // reference.
        RxSubscriptions.add(subscription);
    }

    /**
     * Public hook for code outside the fragment to reload user info. Before the view model exists
     * it only shows a toast. When a query does run, the result is drawn later by the bus handler,
     * not here.
     */
    public void refresh() {
        if (viewModel != null) {
            viewModel.queryUserInfo();
        } else
            ToastUtils.showShort("刷新出现异常,请退出登录后重新操作");
    }

    @Override
    public void onDestroyView() {
        // The subscription is dropped before the views are torn down, because its handler writes
        // to the binding.
        RxSubscriptions.remove(subscription);
        super.onDestroyView();
    }
}
