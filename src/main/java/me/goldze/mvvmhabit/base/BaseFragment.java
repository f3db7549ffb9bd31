/*
 * Base for data-bound fragments. onCreateView inflates the layout, and onViewCreated obtains and
 * binds the view model, ties the binding and event observers to the view lifecycle and calls
 * initData. The view model's events drive one progress dialog, start activities and finish the
 * host activity. One loaded flag, checked from onResume, setUserVisibleHint and onHiddenChanged,
 * keeps lazyLoad to at most one run per fragment instance. startContainerActivity opens a fragment
 * by class name in ContainerActivity.
 */
package me.goldze.mvvmhabit.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

/**
 * Fragment bound to the layout initContentView names, with its view model set as binding variable
 * initVariableId before initData runs. lazyLoad runs once, the first time the page is resumed,
 * visible and not hidden: in a ViewPager under either FragmentPagerAdapter behaviour, or shown
 * directly.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected V binding;
    protected VM viewModel;
    private ProgressDialog dialog;
    /**
     * Set on the first lazyLoad and never reset, not even in onDestroyView, so a fragment whose
     * view is rebuilt does not load again.
     */
    private boolean loaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Done here, not in onCreateView, so the binding already exists when the variable is set.
        viewModel = initViewModel();
        if (viewModel == null) {
            // Unchecked cast, hence the annotation on onViewCreated: the class declaredClass
            // returns is assumed to be VM.
            viewModel = (VM) ViewModelProviders.of(this).get(BaseViewModel.declaredClass(this));
        }
        binding.setVariable(initVariableId(), viewModel);
        // The view lifecycle owner is used so the bindings and observers stop with the view and
        // are not registered twice when the view is rebuilt while the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        observeUiEvents();
        initData(savedInstanceState);
    }

    private void observeUiEvents() {
        viewModel.showDialogEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                if (dialog == null) {
                    // The host activity is the dialog's context; onDestroyView clears the field,
                    // so a rebuilt view makes a new dialog.
                    dialog = new ProgressDialog(getActivity());
                    dialog.setMessage("请稍候...");
                }
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
        viewModel.dismissDialogEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                dismissDialog();
            }
        });
        viewModel.startActivityEvent.observe(getViewLifecycleOwner(), new Observer<Class<?>>() {
            @Override
            public void onChanged(Class<?> clz) {
                startActivity(new Intent(getActivity(), clz));
            }
        });
        viewModel.finishEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed and dropped with the view, so the next view starts with no dialog.
        dismissDialog();
        dialog = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a fragment shown directly, and ViewPager pages under the resume-only-current
        // behaviour, where only the visible page is resumed.
        tryLazyLoad();
    }

    // Legacy FragmentPagerAdapter behaviour keeps off-screen pages resumed and marks them with the hint.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible matters; if the hint comes before the fragment is resumed,
        // tryLazyLoad waits for onResume to try again.
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // For fragments switched with show and hide, which stay resumed while hidden.
        if (!hidden) {
            tryLazyLoad();
        }
    }

    private void tryLazyLoad() {
        // All four checks must pass at once; example: an off-screen page in a legacy ViewPager is
        // resumed with the hint false, so nothing runs until the hint turns true.
        if (!loaded && isResumed() && getUserVisibleHint() && !isHidden()) {
            // The flag is set before the call, so a trigger that fires during lazyLoad cannot run
            // it a second time.
            loaded = true;
            lazyLoad();
        }
    }

    /** Runs once, after initData, when the page is first shown. */
    protected void lazyLoad() {
    }

    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    /** Opens the fragment class canonicalName in ContainerActivity, with bundle as its arguments. */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(getActivity(), ContainerActivity.class);
        intent.putExtra(ContainerActivity.FRAGMENT, canonicalName);
        // Without a bundle the BUNDLE extra is left out rather than stored as null.
        if (bundle != null) {
            intent.putExtra(ContainerActivity.BUNDLE, bundle);
        }
        startActivity(intent);
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

    /** The screen's view model; null gets the declared view model class made by the default factory. */
    public VM initViewModel() {
        return null;
    }

    public void initData(Bundle savedInstanceState) {
    }
}
