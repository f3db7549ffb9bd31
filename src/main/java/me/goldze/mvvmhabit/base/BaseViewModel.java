package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * View model over a model M. Its UI requests (dialog, start activity, finish) are events that the
 * owning BaseActivity/BaseFragment observes and carries out. Subscriptions added with
 * addSubscribe are disposed when the view model is cleared.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel {
    /**
     * Null when the view model was built with the one-argument constructor.
     */
    protected M model;
    private final CompositeDisposable disposables = new CompositeDisposable();

    final SingleLiveEvent<Void> showDialogEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Class<?>> startActivityEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    protected void addSubscribe(Disposable disposable) {
        disposables.add(disposable);
    }

    public void showDialog() {
        send(showDialogEvent, null);
    }

    public void dismissDialog() {
        send(dismissDialogEvent, null);
    }

    public void startActivity(Class<?> clz) {
        send(startActivityEvent, clz);
    }

    public void finish() {
        send(finishEvent, null);
    }

    // Request callbacks may run off the main thread; LiveData then needs postValue.
    private static <T> void send(SingleLiveEvent<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes everything added so far but keeps the container usable. A subscription
        // added after this point is not disposed by the view model.
        disposables.clear();
    }

    /** The screen's declared view model class (its second type argument), for the default view model. */
    @SuppressWarnings("unchecked")
    static Class<? extends BaseViewModel> declaredClass(Object screen) {
        // Only the direct superclass is read. A subclass of a concrete screen class, or a screen
        // whose type arguments are still type variables, falls back to BaseViewModel.
        Type type = screen.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            // Index 1 is the second type argument, the view model. Index 0 is skipped.
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[1];
            if (arg instanceof ParameterizedType) {
                // A generic view model such as Foo<Bar> gives its raw class Foo.
                arg = ((ParameterizedType) arg).getRawType();
            }
            if (arg instanceof Class) {
                return (Class<? extends BaseViewModel>) arg;
            }
        }
        return BaseViewModel.class;
    }
}
