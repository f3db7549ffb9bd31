/*
 * Binding adapters that push a boolean from the ViewModel into a ToggleButton and forward the
 * user's checked changes to a BindingCommand.
 */
package me.goldze.mvvmhabit.binding.viewadapter.toggleButton;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.databinding.BindingAdapter;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Description：ToggleButton组件与ViewModel绑定的ViewAdapter
 */
public class ViewAdapter {
    @BindingAdapter("switchState")
    public static void setSwitchState(ToggleButton toggleButton, boolean switchState) {
        // setChecked notifies the checked-change listener when the state actually changes, so a
        // bound command also runs for changes driven by the ViewModel.
        toggleButton.setChecked(switchState);
    }

    @BindingAdapter(value = {"onCheckedChangeCommand"})
    public static void onCheckedChangeCommand(ToggleButton toggleButton, final BindingCommand<Boolean> bindingCommand) {
        // With a null command no listener is set, and any earlier listener stays in place.
        if (bindingCommand != null) {
            toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    bindingCommand.execute(isChecked);
                }
            });
        }
    }
}
