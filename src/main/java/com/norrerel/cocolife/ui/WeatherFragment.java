/*
 * Runs the weather tab around a local web page. initData loads the page right away with no city.
 * locate then tries a cached position or asks for one fresh fix, and showLocation geocodes it,
 * saves it and reloads the page with that city. The page calls back through the "android"
 * JavaScript bridge: advClick sends an ad-start request, and the RxBus reply opens ShowAdvFragment
 * with the remembered ad. A city chosen elsewhere arrives as updateCity and reloads the page the
 * same way.
 */
package com.norrerel.cocolife.ui;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentWeatherBinding;
import com.norrerel.cocolife.entity.EntityAdv;
import com.norrerel.cocolife.entity.EntityCity;
import com.norrerel.cocolife.entity.EntityLoginInfo;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.utils.GsonUtils;
import com.norrerel.cocolife.utils.RetrofitClient;
import com.norrerel.cocolife.viewmodel.WeatherViewModel;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONObject;

import java.util.List;
import java.util.Locale;

/**
 * Weather tab: the local weather page for the located city or the city "updateCity" names, the way
 * into the city list, and the ad task the page starts (advClickStart, then the ad in ShowAdvFragment).
 */
public class WeatherFragment extends BaseFragment<FragmentWeatherBinding, WeatherViewModel> implements View.OnClickListener {
    private Disposable subscription;

    /**
     * Base page address from the arguments; showCity appends a fresh query string to it on every
     * load.
     */
    String url;
    // The ad whose task was started last, shown once the server accepts the start
    String advJson;

    public static WeatherFragment createInstance(String url) {
        WeatherFragment fragment = new WeatherFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_weather;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public WeatherViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(WeatherViewModel.class);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Read first, because showCity below builds on it.
        url = getArguments().getString("url");
        registRxbus();
        binding.tvCity.setOnClickListener(this);
        WebSettings settings = binding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        // The local page asks the app's server for the weather and the ads
        settings.setAllowUniversalAccessFromFileURLs(true);
        // Exposes this object's @JavascriptInterface methods, here only advClick, to page scripts
        // under the name android.
        binding.webview.addJavascriptInterface(this, "android");
        // Loads at once without a city, so the page appears before locating finishes or even if
        // locating fails.
        showCity(null);
        locate();
    }

    /**
     * 定位当前城市：先取最后一次定位，没有则请求一次定位
     */
    void locate() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        try {
            // getProviders(true) lists only enabled providers, and the first one with a cached fix
            // wins without waiting for a new one.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    showLocation(location);
                    return;
                }
            }
            // Empty Criteria lets the system pick any enabled provider; null means none is
            // enabled, and the page keeps its city-less load.
            String provider = locationManager.getBestProvider(new Criteria(), true);
            if (provider != null) {
                // A null Looper delivers the callback on the calling thread's looper, so
                // showLocation runs on the thread that called locate.
                locationManager.requestSingleUpdate(provider, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        showLocation(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                }, null);
            }
        } catch (SecurityException e) {
            // 没有定位权限，保持原样
            e.printStackTrace();
        }
    }

    /**
     * 把定位转成省、市、区，保存为已添加的城市并在页面上显示
     */
    void showLocation(Location location) {
        try {
            // Locale.CHINA asks for Chinese place names, and at most one address is requested.
            List<Address> addresses = new Geocoder(getActivity(), Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // No match leaves both the saved city and the page unchanged.
            if (addresses == null || addresses.isEmpty()) return;
            Address address = addresses.get(0);
            EntityCity city = new EntityCity();
            city.setProvince(address.getAdminArea());
            city.setCity(address.getLocality());
            // Defaulting to "" keeps a null district out of the stored city and the area
            // parameter.
            city.setDistrict(address.getSubLocality() == null ? "" : address.getSubLocality());
            viewModel.saveLocationCity(city);
            showCity(city);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the page with the server address, the token and the city (none: the page asks for one).
     */
    void showCity(EntityCity city) {
        // Login info is read from stored preferences on every call; when it parses to null the
        // token is sent empty.
        EntityLoginInfo loginInfo = GsonUtils.GsonToBean(SPUtils.getInstance().getString("entityLoginInfo"), EntityLoginInfo.class);
        // With no scheme or path, the builder yields only an encoded query such as
        // "?api=...&token=..."; appended to a url like "page.html" it gives "page.html?api=...".
        // Chinese city names are percent-encoded along the way.
        Uri.Builder query = new Uri.Builder()
                .appendQueryParameter("api", RetrofitClient.baseUrl)
                .appendQueryParameter("token", loginInfo == null ? "" : loginInfo.getAccess_token());
        if (city != null) {
            query.appendQueryParameter("prov", city.getProvince())
                    .appendQueryParameter("city", city.getCity())
                    .appendQueryParameter("area", city.getDistrict());
        }
        // Every call reloads the whole page, so switching cities needs no state kept in the page.
        binding.webview.loadUrl(url + query.build());
    }

    /**
     * Called by the page (on its own thread) when the user opens an ad.
     */
    @JavascriptInterface
    public void advClick(final String adv) {
        // Bridge methods run on a WebView background thread; post moves the work onto the UI
        // thread, where the view model and fields are used.
        binding.webview.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Stored before the request so the success reply opens this same ad; a second
                    // click before the reply replaces it.
                    advJson = adv;
                    JSONObject body = new JSONObject();
                    EntityUser entityUser = viewModel.getEntityUser();
                    // Without a logged-in user the body carries only orderId.
                    if (entityUser != null) body.put("id", entityUser.getId());
                    // Only the ad's id is sent; the full JSON is kept for the ad screen.
                    body.put("orderId", GsonUtils.GsonToBean(adv, EntityAdv.class).getId());
                    viewModel.advClickStart(body.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_city) {
            // Opens the city list by class name through the container activity.
            startContainerActivity(WeatherCitySelectedFragment.class.getCanonicalName());
        }
    }

    private void registRxbus() {
        subscription = RxBus.getDefault().toObservable(String.class).subscribe(message -> {
            try {
                JSONObject json = new JSONObject(message);
                String data = json.optString("data");
                switch (json.optString("msgType")) {
                    case "updateCity":
                        // data holds the city as JSON; it is shown here but not saved.
                        showCity(GsonUtils.GsonToBean(data, EntityCity.class));
                        break;
                    case "advClickStartSuccess":
                        Bundle bundle = new Bundle();
                        // Passes on the raw JSON the page supplied, not a parsed object.
                        bundle.putString("entityAdv", advJson);
                        startContainerActivity(ShowAdvFragment.class.getCanonicalName(), bundle);
                        break;
                    // The ad is already done, so only a notice shows and no screen opens.
                    case "advReview":
                        ToastUtils.showShort("你已完成该广告");
                        break;
                    case "advClickStartFail":
                        ToastUtils.showShort(data);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        RxSubscriptions.add(subscription);
    }

    @Override
    public void onDestroyView() {
        // Unsubscribed together with the view, so bus messages no longer reach a destroyed binding
        // or WebView.
        RxSubscriptions.remove(subscription);
        super.onDestroyView();
    }
}
