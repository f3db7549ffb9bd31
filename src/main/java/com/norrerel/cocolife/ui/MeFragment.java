/*
 * Shows a profile page with the user's header, two point counters, a few fixed buttons and a
 * vertical list of function rows built in code. The header is redrawn from viewModel.getUserInfo()
 * only in onResume. List rows are dispatched on their display names in an adapter item listener,
 * while header buttons and fixed rows go through onClick by view id. Tapping the version row sends
 * the installed version to the view model, and the RxBus handler runs the update check when a
 * getVersionInfoSuccess message comes back. The bus subscription is made in initData and removed
 * in onDestroyView.
 */
package com.norrerel.cocolife.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.adapter.AdapterWithMeFunction;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.app.Constant;
import com.norrerel.cocolife.databinding.FragmentMeBinding;
import com.norrerel.cocolife.entity.EntityHomeModule;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.utils.CheckUpdateUtil;
import com.norrerel.cocolife.viewmodel.MeViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MeFragment extends BaseFragment<FragmentMeBinding, MeViewModel> implements View.OnClickListener {
    /**
     * Bus subscription made in registRxbus and removed in onDestroyView; it is null until initData
     * runs.
     */
    private Disposable subscription;

    /**
     * Builds the fragment with an empty argument Bundle; no arguments are read here.
     */
    public static MeFragment createInstance() {
        MeFragment instance = new MeFragment();
        Bundle args = new Bundle();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onResume() {
        // This is the only place the header is redrawn: the bus handler in this class reacts to
        // version messages only, so user data changes show up on the next resume.
        super.onResume();
        updateUserUI();
    }

    @Override
    public MeViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        // The view model is built by the app factory and scoped to this fragment.
        return ViewModelProviders.of(this, factory).get(MeViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_me;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Subscribes to the bus before building the list, so the version answer triggered from a
        // row click has a listener waiting.
        registRxbus();
        initView();
    }

    @Override
    public void onClick(View v) {
        // Handles the header buttons and the notice, deal, team and invite rows. Rows of the
        // function list never reach this method; they go through the adapter listener set up in
        // initView.
        switch (v.getId()) {
            case R.id.ib_setting:
                startActivity(ContainerActivity.createIntent(getActivity(), SettingFragment.class.getSimpleName()));
                break;
            case R.id.ib_msg:
                ToastUtils.showShort("消息");
                startActivity(new Intent(getActivity(), FaceRecognitionDemoActivity.class));
                break;
            case R.id.iv_user_photo:
                startActivity(ContainerActivity.createIntent(getActivity(), UserInfoFragment.class.getSimpleName()));
                break;
            case R.id.ll_notice:
                startActivity(WebView3Activity.createIntent(getActivity(), Constant.notice));
                break;
            case R.id.ll_deal:
                startActivity(WebView3Activity.createIntent(getActivity(), Constant.trading));
                break;
            case R.id.ll_my_team:
                startActivity(ContainerActivity.createIntent(getActivity(), MyTeamFragment.class.getSimpleName()));
                break;
            case R.id.ll_invite:
                ToastUtils.showShort("邀请");
                break;
        }
    }

    /*** 初始化UI */
    private void initView() {
        // Each module's display name is also the key matched in the item click switch below, so
        // renaming an entry means changing both places. The rows appear in the order they are
        // added.
        List<EntityHomeModule> moduleList = new ArrayList<>();
        EntityHomeModule module2 = new EntityHomeModule(0, "ic_me_detail_tip9", "任务包");
        moduleList.add(module2);
        EntityHomeModule module3 = new EntityHomeModule(0, "ic_me_detail_tip10", "仓库");
        moduleList.add(module3);
        EntityHomeModule module4 = new EntityHomeModule(0, "ic_me_detail_tip11", "排行");
        moduleList.add(module4);
        EntityHomeModule module5 = new EntityHomeModule(0, "ic_me_detail_tip12", "商学院");
        moduleList.add(module5);
        EntityHomeModule module6 = new EntityHomeModule(0, "ic_me_detail_tip13", "客服中心");
        moduleList.add(module6);
        EntityHomeModule module7 = new EntityHomeModule(0, "ic_me_detail_tip14", "意见反馈");
        moduleList.add(module7);
        EntityHomeModule module8 = new EntityHomeModule(0, "ic_me_detail_tip15", "实名认证");
        moduleList.add(module8);
        EntityHomeModule module9 = new EntityHomeModule(0, "ic_me_detail_tip16", "支付管理");
        moduleList.add(module9);
        // The version row is built apart from the others so its description can be set to "v"
        // followed by the installed versionName, for example v1.2.0. If the package lookup fails,
        // the description is left unset and the row is still added.
        EntityHomeModule module10 = new EntityHomeModule(0, "ic_me_detail_tip10", "当前版本");
        try {
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = packageInfo.versionName;
            module10.setModuleDesc("v"+version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        moduleList.add(module10);


        // position is looked up directly in moduleList, so the list handed to the adapter must
        // keep this order and length.
        AdapterWithMeFunction adapter = new AdapterWithMeFunction(getActivity(), moduleList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String moduleName = moduleList.get(position).getModuleName();
                switch (moduleName) {
                    case "任务包":
                        startActivity(ContainerActivity.createIntent(getActivity(), TaskListFragment.class.getSimpleName()));
                        break;
                    case "仓库":
                        startActivity(ContainerActivity.createIntent(getActivity(), RepositoryFragment.class.getSimpleName()));
                        break;
                    case "排行":
                        startActivity(RankActivity.createIntent(getActivity()));
                        break;
                    case "商学院":
                        ToastUtils.showShort("商学院");
                        break;
                    case "客服中心":
                        startActivity(WebView3Activity.createIntent(getActivity(), Constant.service));
                        break;
                    case "意见反馈":
                        startActivity(WebView3Activity.createIntent(getActivity(), Constant.opinion));
                        break;
                    case "实名认证":
                        startActivity(WebView3Activity.createIntent(getActivity(), Constant.certification));
                        break;
                    case "支付管理":
                        startActivity(ContainerActivity.createIntent(getActivity(), PayManagementFragment.class.getSimpleName()));
                        break;
                    case "当前版本":
                        // Builds the request body {"appType":"android","version":versionName} and
                        // hands it to the view model. The reply is not handled here; it comes back
                        // as a getVersionInfoSuccess bus message in registRxbus.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                            String version = packageInfo.versionName;
                            jsonObject.put("appType", "android");
                            jsonObject.put("version", version);
                            viewModel.getVersionInfo(jsonObject.toString());
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
        binding.ibSetting.setOnClickListener(this);
        binding.ibMsg.setOnClickListener(this);
        binding.llNotice.setOnClickListener(this);
        binding.rvFunction.setAdapter(adapter);
        binding.rvFunction.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Fixed size suits a list that is built once and never changes. With nested scrolling off,
        // the list does not drive its own nested scroll.
        binding.rvFunction.setHasFixedSize(true);
        binding.rvFunction.setNestedScrollingEnabled(false);
        binding.ivUserPhoto.setOnClickListener(this);
        binding.llDeal.setOnClickListener(this);
        binding.llMyTeam.setOnClickListener(this);
        binding.llInvite.setOnClickListener(this);
    }

    /**
     * Fills the header from the saved user or resets it when there is none. Unlike Me2Fragment,
     * the name line shows the nickname with no fallback, the phone line shows the mobile number
     * unmasked, and both counters are filled from getIntegral.
     */
    private void updateUserUI() {
        EntityUser eu = viewModel.getUserInfo();
        if (eu != null) {
            binding.tvNotLoginTip.setVisibility(View.GONE);
            binding.tvName.setVisibility(View.VISIBLE);
            binding.tvName.setText(eu.getNickname());
            binding.tvPhone.setVisibility(View.VISIBLE);
            binding.tvPhone.setText(eu.getMobile());
            binding.tvRelease.setText(eu.getIntegral());
            binding.tvAvailable.setText(eu.getIntegral());
            // The avatar is only cropped to a circle; no placeholder or error image is set, so the
            // view keeps its previous image while loading or after a failure.
            RequestOptions options = RequestOptions.circleCropTransform();

            Glide.with(getActivity()).load(eu.getHead_portrait())
                    .apply(options)
                    .into(binding.ivUserPhoto);

            // Only levels 2 to 6 have their own icon here. Levels 0 and 1, and any value outside 2
            // to 6, keep the level-1 default.
            int userLevel = eu.getUserLevel();
            int levelIcon = R.mipmap.ic_me_fragment_tip1;
            switch (userLevel) {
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
            // With no saved user, the name and phone lines are hidden and cleared and both
            // counters read 0. The avatar and level icon keep their last image.
            binding.tvNotLoginTip.setVisibility(View.VISIBLE);
            binding.tvName.setVisibility(View.GONE);
            binding.tvName.setText("");
            binding.tvPhone.setVisibility(View.GONE);
            binding.tvPhone.setText("");
            binding.tvRelease.setText("0");
            binding.tvAvailable.setText("0");
        }
    }

    private void registRxbus() {
        // Receives every String posted on the shared bus. Each one is parsed as JSON and switched
        // on msgType, which is "" when the key is missing, so such messages are ignored. Text that
        // is not JSON throws, and the catch only logs it.
        subscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String msgType = jsonObject.optString("msgType");
                            switch (msgType) {
                                case "getVersionInfoSuccess":
                                    // Uses whatever viewModel.entityVersionInfo holds when the
                                    // message arrives; false is passed as the second constructor
                                    // argument. The host must be an AppCompatActivity; otherwise
                                    // the cast throws, and the catch below only logs it.
                                    new CheckUpdateUtil((AppCompatActivity) getActivity(),false)
                                            .checkUpdate(viewModel.entityVersionInfo);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
        // Registered in RxSubscriptions so onDestroyView can remove it by the same reference.
        RxSubscriptions.add(subscription);
    }

    @Override
    public void onDestroyView() {
        // The subscription is removed before the views go away, since the update dialog it opens
        // uses the host activity.
        RxSubscriptions.remove(subscription);
        super.onDestroyView();
    }
}
