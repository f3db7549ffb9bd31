/*
 * Base for data-bound screens. onCreate inflates the layout and takes the subclass's view model,
 * or the default provider's if there is none. It binds the view model and registers the event
 * observers, and only then calls initData, so binding and viewModel are ready there. The events
 * drive one reused progress dialog, start activities by class and finish the screen, and onDestroy
 * dismisses a dialog still showing.
 */
package me.goldze.mvvmhabit.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

/**
 * Activity bound to the layout initContentView names, with its view model set as binding variable
 * initVariableId before initData runs. It carries out the view model's UI events.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;
    private ProgressDialog dialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = initViewModel();
        if (viewModel == null) {
            // Unchecked cast, hence the annotation on onCreate: the class declaredClass returns is
            // assumed to be VM.
            viewModel = (VM) ViewModelProviders.of(this).get(BaseViewModel.declaredClass(this));
        }
        binding.setVariable(initVariableId(), viewModel);
        // With a lifecycle owner set, LiveData used in the layout's expressions are observed and
        // update the views.
        binding.setLifecycleOwner(this);
        // Observers are registered before initData so that setup code in the subclass can already
        // raise these events.
        observeUiEvents();
        initData(savedInstanceState);
    }

    private void observeUiEvents() {
        viewModel.showDialogEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                // The dialog is made once and reused; the isShowing check keeps repeated show
                // events from stacking.
                if (dialog == null) {
                    dialog = new ProgressDialog(BaseActivity.this);
                    dialog.setMessage("请稍候...");
                }
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
        viewModel.dismissDialogEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                dismissDialog();
            }
        });
        viewModel.startActivityEvent.observe(this, new Observer<Class<?>>() {
            @Override
            public void onChanged(Class<?> clz) {
                // The event carries only a class, so screens started this way get no extras.
                startActivity(new Intent(BaseActivity.this, clz));
            }
        });
        viewModel.finishEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                finish();
            }
        });
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before the activity is destroyed avoids the leaked-window error Android
        // reports when a dialog outlives its activity.
        dismissDialog();
        super.onDestroy();
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    /** The screen's view model; null gets the declared view model class made by the default factory. */
    public VM initViewModel() {
        return null;
    }

    public void initData(Bundle savedInstanceState) {
    }
}
