/*
 * Hosts the app's four tab pages (weather, news, recreation, me) in a ViewPager tied to a
 * TabLayout with custom tab views, and makes the user press back twice to exit. initData registers
 * the RxBus subscriber first, then sets the status bar, then builds the tabs, and building the
 * tabs also fires the ad request, whose result comes back as "getAdvSuccess" or "getAdvFail" bus
 * messages. onNewIntent switches to the tab given by a "pageType" extra, which createIntent sets.
 * The title, icon and fragment lists run in parallel and are read by tab position.
 */
package com.norrerel.cocolife.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.adapter.FragmentTabAdapter;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.app.Constant;
import com.norrerel.cocolife.databinding.ActivityMainBinding;
import com.norrerel.cocolife.utils.GsonUtils;
import com.norrerel.cocolife.utils.LogUtil;
import com.norrerel.cocolife.viewmodel.MainViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONObject;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {
    private Disposable subscription;

    WeatherFragment weatherFragment;
    RecreationFragment recreationFragment;
    Recreation2Fragment recreation2Fragment;
    NewsFragment newsFragment;
    Me2Fragment me2Fragment;
    //标题
    List<String> titleList;
    //标题图标
    List<Integer> titleIconList;
    //Fragment列表
    List<Fragment> fragmentList;
    //适配器
    FragmentTabAdapter tabAdapter;
    //当前选中的Fragment
    Fragment selectedFragment;

    /**
     * A tab index: 0 weather, 1 news, 2 recreation, 3 me, following fragmentList order.
     */
    int pageType;//页面跳转类型;主要供外部跳转

    //开机广告
    MaterialDialog advDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MainViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建MainViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(MainViewModel.class);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        registRxbus();
        initStatusBar();
        initOperator();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // With no "pageType" extra the default 0 selects the weather tab.
        pageType = intent.getIntExtra("pageType",0);
        // fragmentList is only set in initOperator, so this guard skips the jump until the pager
        // has its adapter.
        if(fragmentList != null){
            binding.viewPager.setCurrentItem(pageType);
        }
    }

    private void initOperator() {
        viewModel.getAdv();
        // titleList, titleIconList and fragmentList must keep the same length and order; the loop
        // below reads the first two by fragmentList index, so a shorter list throws
        // IndexOutOfBoundsException.
        titleList = new ArrayList<>();
        titleList.add("天气");
        titleList.add("资讯");
        titleList.add("娱乐");
        titleList.add("我的");
        titleIconList = new ArrayList<>();
        titleIconList.add(R.drawable.selector_tab_icon_weather);
        titleIconList.add(R.drawable.selector_tab_icon_news);
        titleIconList.add(R.drawable.selector_tab_icon_recreation);
        titleIconList.add(R.drawable.selector_tab_icon_me);
        weatherFragment = WeatherFragment.createInstance(Constant.weather);
        newsFragment = NewsFragment.createInstance();
        recreationFragment = RecreationFragment.createInstance(Constant.recreation);
        recreation2Fragment = Recreation2Fragment.createInstance();
        me2Fragment = Me2Fragment.createInstance();
        fragmentList = new ArrayList<>();
        fragmentList.add(weatherFragment);
        fragmentList.add(newsFragment);
        fragmentList.add(recreation2Fragment);
        fragmentList.add(me2Fragment);
        tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(tabAdapter);
        // A limit of 4 covers the 3 pages beside the current one, so all four fragments stay alive
        // while the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(4);
        // Creates one tab per adapter page, so getTabAt(i) in the loop is non-null for each
        // fragmentList index.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < fragmentList.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            // Each tab gets the content_tab layout with its own title and icon, and its
            // message-count badge is hidden.
            tab.setCustomView(R.layout.content_tab);
            ((TextView) tab.getCustomView().findViewById(R.id.tv_name)).setText(titleList.get(i));
            ((ImageView) tab.getCustomView().findViewById(R.id.iv_icon)).setImageResource(titleIconList.get(i));
            tab.getCustomView().findViewById(R.id.tv_message_count).setVisibility(View.INVISIBLE);
        }
        // Opens on the weather tab.
        binding.tabLayout.getTabAt(0).select();
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The condition holds for every index of the four pages, so each selection records
                // selectedFragment.
                if (position == 0 || position == 1 || position == 2 || position == 3) {
                    selectedFragment = fragmentList.get(position);
                    // Only the "me" page is refreshed when selected; the other pages stay as they
                    // were.
                    if (selectedFragment instanceof Me2Fragment) {//我的
                        ((Me2Fragment)selectedFragment).refresh();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Example: createIntent(context, 3) asks for the "me" tab, which onNewIntent applies.
     */
    public static Intent createIntent(Context context, int pageType) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("pageType",pageType);
        return intent;
    }

    private void registRxbus() {
        // Uses the same JSON message format as the other screens; messages with an unknown or
        // missing msgType match no case.
        subscription = RxBus.getDefault().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                try {
                    JSONObject json = new JSONObject(s);
                    String msgType = json.optString("msgType");
                    String data = json.optString("data");
                    switch (msgType) {
                        case "getAdvSuccess":
                            // On success the ad entity is only logged as JSON.
                            LogUtil.logInfo("WebViewActivity", GsonUtils.GsonString(viewModel.entityAdv));
                            break;
                        case "getAdvFail"://开机广告
                            ToastUtils.showShort(data);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        RxSubscriptions.add(subscription);
    }

    /**
     * volatile because the Timer's own thread resets it while the UI thread reads it.
     */
    private volatile boolean isExit = false;

    @Override
    public void onBackPressed() {
        // Example: a first press at 0 s sets the flag and shows the toast; a second press before 2
        // s finishes the activity; after 2 s the timer clears the flag and the next press starts
        // over.
        if (isExit == false) {
            isExit = true;
            ToastUtils.showShort("再按一次退出程序！");
            // Each first press starts a new Timer whose thread resets the flag after 2 seconds
            // and then ends.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    // Cancelling the Timer from its own task lets its thread stop once run()
                    // returns.
                    timer.cancel();
                }
            }, 2000);
        } else {
            finish();
        }
    }

    private void showAdvDialog() {
        View layout;
        // The dialog is built once and reused; later calls take the WebView layout back from the
        // dialog's custom view.
        if (advDialog == null) {
            layout = View.inflate(this, R.layout.content_show_adv, null);
            advDialog = new MaterialDialog.Builder(this)
                    .customView(layout, true)
                    .cancelable(false)
                    .canceledOnTouchOutside(true)
                    .build();
        }else{
            layout = advDialog.getCustomView();
        }
        WebView webView = layout.findViewById(R.id.webview);
        // Loads the start-ad URL from the view model's ad entity again on each show.
        webView.loadUrl(viewModel.entityAdv.getSatrtAdv());
        advDialog.show();
    }

    /*沉浸式状态修改*/
    private void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
    }

    @Override
    protected void onDestroy() {
        // Removing the subscription here stops bus callbacks into a destroyed activity.
        RxSubscriptions.remove(subscription);
        super.onDestroy();
    }
}
