package me.goldze.mvvmhabit.crash;

import android.app.Activity;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * Settings of the uncaught-exception handling (CustomActivityOnCrash); Builder.apply() installs
 * them. Travels to DefaultErrorActivity in its intent.
 */
public class CaocConfig implements Serializable {
    /** A crash while no activity is started ends the app quietly, without the error screen. */
    public static final int BACKGROUND_MODE_SILENT = 0;
    /** A crash in the background shows the error screen as well. */
    public static final int BACKGROUND_MODE_SHOW_CUSTOM = 1;

    /**
     * Package fields, read by CustomActivityOnCrash and by DefaultErrorActivity from the
     * serialized copy.
     */
    int backgroundMode = BACKGROUND_MODE_SHOW_CUSTOM;
    boolean enabled = true;
    boolean showErrorDetails = true;
    boolean showRestartButton = true;
    boolean trackActivities = false;
    /**
     * Milliseconds. With 3000, a crash within 3 s of the last handled one is passed on.
     */
    int minTimeBetweenCrashesMs = 3000;
    /**
     * Integer so that null can mean no image. DefaultErrorActivity then adds no ImageView.
     */
    Integer errorDrawable;
    /**
     * With null, the error screen only offers to close, whatever showRestartButton says.
     */
    Class<? extends Activity> restartActivityClass;

    public static class Builder {
        /**
         * apply passes this same object to the handler, so setters called after apply still change
         * the installed config.
         */
        private final CaocConfig config = new CaocConfig();

        public static Builder create() {
            return new Builder();
        }

        /**
         * Any value other than BACKGROUND_MODE_SILENT acts as BACKGROUND_MODE_SHOW_CUSTOM.
         */
        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        /** Whether uncaught exceptions are handled at all. */
        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        /** Whether the error screen offers the stack trace. */
        public Builder showErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        /** Whether the error screen restarts the app (restartActivity) or only closes it. */
        public Builder showRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        /** Whether the activity lifecycle is logged and added to the error details. */
        public Builder trackActivities(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        /** A crash sooner than this after the last one is left to the system (no restart loop). */
        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder errorDrawable(@DrawableRes Integer errorDrawable) {
            config.errorDrawable = errorDrawable;
            return this;
        }

        public Builder restartActivity(Class<? extends Activity> restartActivityClass) {
            config.restartActivityClass = restartActivityClass;
            return this;
        }

        public void apply() {
            // Utils.init must have run first, because the context comes from Utils.
            CustomActivityOnCrash.install(Utils.getContext(), config);
        }
    }
}
