/*
 * Shows news categories as swipeable tabs, one NewsItemFragment page per category, and rebuilds
 * them when the category list changes. initData subscribes to String messages on the shared RxBus,
 * wires the edit button and asks the view model for categories. A getNewsTypeSuccess message then
 * drives refresh, which builds a pager adapter over viewModel.entityNewsTypeList and links the tab
 * strip to it. The edit screen posts refreshNewsType when it closes, which repeats the category
 * request and so the rebuild. The subscription lives from initData until onDestroyView.
 */
package com.norrerel.cocolife.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentNewsBinding;
import com.norrerel.cocolife.viewmodel.NewsViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONObject;

public class NewsFragment extends BaseFragment<FragmentNewsBinding, NewsViewModel> implements View.OnClickListener {
    private Disposable subscription;

    /**
     * One slot per category, indexed like entityNewsTypeList. Slots stay null until getItem or
     * onPageSelected creates that page, and the whole array is replaced on each refresh.
     */
    NewsItemFragment[] fragments;
    FragmentPagerAdapter fragmentPagerAdapter;
    FragmentManager fragmentManager;
    public static NewsFragment createInstance() {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    //ViewModel的id
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_news;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Subscribes before requesting categories so that a reply posted on the bus right away is
        // not missed.
        registRxbus();
        binding.ibEdit.setOnClickListener(this);
        viewModel.getNewsType();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_edit:
                // Opens the category editor in ContainerActivity by class name. Its back button
                // posts refreshNewsType, which the bus handler below handles.
                startActivity(ContainerActivity.createIntent(getActivity(), NewsTypeEditFragment.class.getSimpleName()));
                break;
        }
    }

    private void registRxbus(){
        //注册RXBus
        subscription = RxBus.getDefault().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Every String on the default bus reaches this consumer, including other screens'
                // messages. Text that is not JSON throws and is only logged, and a msgType that
                // matches no case is ignored.
                try {
                    JSONObject jo = new JSONObject(s);
                    String msgType = jo.optString("msgType");
                    String data = jo.optString("data");
                    switch (msgType){
                        case "getNewsTypeSuccess":
                            refresh();
                            break;
                        case "getNewsTypeFail":
                            ToastUtils.showShort(data);
                            break;
                        // Posted by NewsTypeEditFragment when leaving. Requesting the categories
                        // again leads back to refresh through getNewsTypeSuccess.
                        case "refreshNewsType":
                            viewModel.getNewsType();
                            break;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        RxSubscriptions.add(subscription);
    }

    private void refresh(){
        // With no categories the current pager and tabs are left as they are, so an empty reply
        // does not clear the screen.
        if (viewModel.entityNewsTypeList.size()>0){
            if (fragments!=null){
                fragments = null;
            }
            if (fragmentPagerAdapter!=null){
                fragmentPagerAdapter = null;
            }
            // Sized to the current list: for example, 6 categories give slots 0 to 5, each filled
            // on first use.
            fragments = new NewsItemFragment[viewModel.entityNewsTypeList.size()];
            fragmentManager = getChildFragmentManager();
            fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public int getCount() {
                    return viewModel.entityNewsTypeList.size();
                }

                @Override
                public Fragment getItem(int position) {
                    // Creates the page once per slot and then reuses it, passing the category ID
                    // that the page sends with each of its requests.
                    if (fragments[position]==null){
                        fragments[position] = NewsItemFragment.createInstance(viewModel.entityNewsTypeList.get(position).getID());
                    }
                    return fragments[position];
                }

                // Pages are kept by category, so after a reorder each title gets its own list
                @Override
                public long getItemId(int position) {
                    return viewModel.entityNewsTypeList.get(position).getID().hashCode();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return viewModel.entityNewsTypeList.get(position).getType();
                }
            };
            binding.viewPager.setAdapter(fragmentPagerAdapter);
            // A limit equal to the category count keeps every page alive once it is created, so
            // switching tabs does not rebuild a list.
            binding.viewPager.setOffscreenPageLimit(viewModel.entityNewsTypeList.size());
            // Tab titles come from getPageTitle, which returns each category's type text.
            binding.tablayout.setupWithViewPager(binding.viewPager);
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Fills the slot if the adapter has not done so yet; getItem then returns this
                    // same instance.
                    if (fragments[position]==null){
                        fragments[position] = NewsItemFragment.createInstance(viewModel.entityNewsTypeList.get(position).getID());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public NewsViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(NewsViewModel.class);
    }

    @Override
    public void onDestroyView() {
        // Removed before the view goes away, because the handler rebuilds pages through binding
        // and viewModel.
        RxSubscriptions.remove(subscription);
        super.onDestroyView();
    }
}
