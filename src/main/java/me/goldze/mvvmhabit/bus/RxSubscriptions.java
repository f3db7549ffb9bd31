package me.goldze.mvvmhabit.bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the app's bus subscriptions in one place; a screen removes (and so disposes) its own when
 * it goes.
 */
public class RxSubscriptions {
    /**
     * Static, so it lives as long as the process.
     */
    private static final CompositeDisposable subscriptions = new CompositeDisposable();

    public static void add(Disposable disposable) {
        if (disposable != null) {
            subscriptions.add(disposable);
        }
    }

    public static void remove(Disposable disposable) {
        if (disposable != null) {
            // Removing disposes it too. A disposable that was never added is left untouched.
            subscriptions.remove(disposable);
        }
    }
}
