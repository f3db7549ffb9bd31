package me.goldze.mvvmhabit.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import me.goldze.mvvmhabit.R;

/**
 * Shows one fragment, built by reflection from the canonical class name in extra FRAGMENT, with
 * extra BUNDLE as its arguments. After a recreation the fragment manager restores it.
 */
public class ContainerActivity extends AppCompatActivity {
    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Create the fragment only on the first creation. After a recreation the manager has
        // already restored it, and a replace would put a fresh instance over it and lose its
        // state.
        if (savedInstanceState == null) {
            String name = getIntent().getStringExtra(FRAGMENT);
            Fragment fragment;
            try {
                // The fragment class needs a public no-argument constructor. Any failure here ends
                // the activity with a RuntimeException, including a missing extra.
                fragment = (Fragment) Class.forName(name).newInstance();
            } catch (Exception e) {
                throw new RuntimeException("Cannot create fragment " + name, e);
            }
            Bundle args = getIntent().getBundleExtra(BUNDLE);
            if (args != null) {
                fragment.setArguments(args);
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.rl_container, fragment).commit();
        }
    }
}
