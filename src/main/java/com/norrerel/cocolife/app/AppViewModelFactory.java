/*
 * Custom ViewModel factory that builds each of the app's ViewModels with the same Application and
 * the same DemoRepository. getInstance creates one factory per process with double-checked locking
 * and asks Injection for the repository only at that moment. create then walks a chain of
 * isAssignableFrom checks and returns the first match, so every ViewModel made by one factory
 * shares one repository instance.
 */
package com.norrerel.cocolife.app;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.viewmodel.CocoDetail2ViewModel;
import com.norrerel.cocolife.viewmodel.CocoDetailViewModel;
import com.norrerel.cocolife.viewmodel.FaceRecognitionViewModel;
import com.norrerel.cocolife.viewmodel.InviteViewModel;
import com.norrerel.cocolife.viewmodel.LoginViewModel;
import com.norrerel.cocolife.viewmodel.MainViewModel;
import com.norrerel.cocolife.viewmodel.Me2ViewModel;
import com.norrerel.cocolife.viewmodel.MeViewModel;
import com.norrerel.cocolife.viewmodel.MyTaskViewModel;
import com.norrerel.cocolife.viewmodel.MyTeamViewModel;
import com.norrerel.cocolife.viewmodel.NewsItemViewModel;
import com.norrerel.cocolife.viewmodel.NewsTypeEditViewModel;
import com.norrerel.cocolife.viewmodel.NewsViewModel;
import com.norrerel.cocolife.viewmodel.PayManagementViewModel;
import com.norrerel.cocolife.viewmodel.Rank2ViewModel;
import com.norrerel.cocolife.viewmodel.RankItemViewModel;
import com.norrerel.cocolife.viewmodel.RankViewModel;
import com.norrerel.cocolife.viewmodel.RecreationItemViewModel;
import com.norrerel.cocolife.viewmodel.RecreationViewModel;
import com.norrerel.cocolife.viewmodel.RegistAndLoginViewModel;
import com.norrerel.cocolife.viewmodel.RegistViewModel;
import com.norrerel.cocolife.viewmodel.RepositoryViewModel;
import com.norrerel.cocolife.viewmodel.ResetPwdViewModel;
import com.norrerel.cocolife.viewmodel.SettingViewModel;
import com.norrerel.cocolife.viewmodel.ShowAdvViewModel;
import com.norrerel.cocolife.viewmodel.TaskListViewModel;
import com.norrerel.cocolife.viewmodel.TransferViewModel;
import com.norrerel.cocolife.viewmodel.UpdateLoginPwd2ViewModel;
import com.norrerel.cocolife.viewmodel.UpdateLoginPwdViewModel;
import com.norrerel.cocolife.viewmodel.UpdatePayPwdViewModel;
import com.norrerel.cocolife.viewmodel.UserInfoViewModel;
import com.norrerel.cocolife.viewmodel.WeatherCityEditViewModel;
import com.norrerel.cocolife.viewmodel.WeatherCityQueryViewModel;
import com.norrerel.cocolife.viewmodel.WeatherCitySelectedViewModel;
import com.norrerel.cocolife.viewmodel.WeatherCityTodayViewModel;
import com.norrerel.cocolife.viewmodel.WeatherViewModel;
import com.norrerel.cocolife.viewmodel.Webview2ViewModel;
import com.norrerel.cocolife.viewmodel.WebviewViewModel;

/**
 * @Description 自定义ViewModelProvider实现类，实现带参ViewModel的实例化
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Volatile so that a thread reading INSTANCE outside the lock sees a fully constructed
     * factory; the lint suppression covers the static reference to the held Application.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;

    /**
     * Application handed to every ViewModel; it is the one passed to the first getInstance call.
     */
    private final Application mApplication;

    /**
     * Repository shared by all ViewModels this factory creates; it comes from
     * Injection.provideDemoRepository and stays fixed for the life of the factory.
     */
    private final DemoRepository mRepository;

    /**
     * Double-checked locking: the unsynchronized check keeps later calls cheap, and the second
     * check inside the lock stops two threads that both saw null from building two factories.
     * Later calls ignore their application argument and return the existing factory. Building the
     * factory calls Injection.provideDemoRepository, which reads RetrofitClient.baseUrl, so the
     * base URL in effect on the first call decides whether the repository gets a patrol API
     * service or null.
     */
    public static AppViewModelFactory getInstance(Application application) {

        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    // Built inside the lock so the repository and its HTTP services are requested
                    // at most once per factory instance.
                    INSTANCE = new AppViewModelFactory(application, Injection.provideDemoRepository());
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clears the singleton so the next getInstance builds a new factory and calls
     * Injection.provideDemoRepository again, for example between tests.
     */
    @VisibleForTesting
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Private so instances only come from getInstance.
     */
    private AppViewModelFactory(Application application, DemoRepository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }
    /**
     * isAssignableFrom(X.class) is true when modelClass is X or a supertype of X, so the first
     * matching branch wins and order matters: asking for ViewModel.class itself matches the first
     * test and yields a RegistAndLoginViewModel, while asking for MeViewModel.class matches its
     * own branch unless an earlier listed class extends MeViewModel. Each branch passes the same
     * two arguments to the constructor, and the cast to T holds because the built object's class
     * is assignable to modelClass.
     */
    @Override
    public @NonNull
    <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(RegistAndLoginViewModel.class)) {
            return (T) new RegistAndLoginViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return (T) new LoginViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(RegistViewModel.class)) {
            return (T) new RegistViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ResetPwdViewModel.class)) {
            return (T) new ResetPwdViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) new MainViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MeViewModel.class)) {
            return (T) new MeViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(Me2ViewModel.class)) {
            return (T) new Me2ViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(RankViewModel.class)) {
            return (T) new RankViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(RankItemViewModel.class)) {
            return (T) new RankItemViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(UserInfoViewModel.class)) {
            return (T) new UserInfoViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MyTeamViewModel.class)) {
            return (T) new MyTeamViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(RepositoryViewModel.class)) {
            return (T) new RepositoryViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(TaskListViewModel.class)) {
            return (T) new TaskListViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(PayManagementViewModel.class)) {
            return (T) new PayManagementViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(WeatherViewModel.class)) {
            return (T) new WeatherViewModel(mApplication, mRepository);
        }
        else if (modelClass.isAssignableFrom(NewsViewModel.class)) {
            return (T) new NewsViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(RecreationViewModel.class)) {
            return (T) new RecreationViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(UpdateLoginPwdViewModel.class)) {
            return (T) new UpdateLoginPwdViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(UpdateLoginPwd2ViewModel.class)) {
            return (T) new UpdateLoginPwd2ViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(UpdatePayPwdViewModel.class)) {
            return (T) new UpdatePayPwdViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(UserInfoViewModel.class)) {
            return (T) new UserInfoViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(NewsTypeEditViewModel.class)) {
            return (T) new NewsTypeEditViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(NewsItemViewModel.class)) {
            return (T) new NewsItemViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(WebviewViewModel.class)) {
            return (T) new WebviewViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(Webview2ViewModel.class)) {
            return (T) new Webview2ViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(Rank2ViewModel.class)) {
            return (T) new Rank2ViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(FaceRecognitionViewModel.class)) {
            return (T) new FaceRecognitionViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(InviteViewModel.class)) {
            return (T) new InviteViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(SettingViewModel.class)) {
            return (T) new SettingViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ShowAdvViewModel.class)) {
            return (T) new ShowAdvViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(WeatherCitySelectedViewModel.class)) {
            return (T) new WeatherCitySelectedViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(WeatherCityQueryViewModel.class)) {
            return (T) new WeatherCityQueryViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(WeatherCityTodayViewModel.class)) {
            return (T) new WeatherCityTodayViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(WeatherCityEditViewModel.class)) {
            return (T) new WeatherCityEditViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(CocoDetailViewModel.class)) {
            return (T) new CocoDetailViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(CocoDetail2ViewModel.class)) {
            return (T) new CocoDetail2ViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(RecreationItemViewModel.class)) {
            return (T) new RecreationItemViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(MyTaskViewModel.class)) {
            return (T) new MyTaskViewModel(mApplication, mRepository);
        }else if (modelClass.isAssignableFrom(TransferViewModel.class)) {
            return (T) new TransferViewModel(mApplication, mRepository);
        }
        // Reached when modelClass is neither one of the listed classes nor a supertype of one; a
        // new ViewModel needs its own branch above to be created through this factory.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
