/*
 * Drives the weather tab of MainActivity, the city screens reached from it (my cities, the city
 * query with its hot list and search, the 24-hour forecast, and editing), and the ad page that the
 * tab's ad button opens, all against the test server. mainScreen makes a user and a MainActivity,
 * and has to run before anything that reads main. pageUrl reads the WebView's last loaded address,
 * which is how the tests see the province, city and area the tab shows. PlacedGeocoder and place
 * set the device's location; players, videoAdPage and surfaceCreated set up the media stack and
 * surface the video ad uses. row lays lists out by hand so their rows exist.
 */
package com.norrerel.cocolife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrerel.cocolife.AppTestBase;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.Constant;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.base.ContainerActivity;
import me.goldze.mvvmhabit.utils.SPUtils;

/** Job 6: the weather tab, the located city, its city screens and the ad task it starts; job 17: the ad page. */
public class WeatherTest extends AppTestBase {
    /**
     * Set by mainScreen; the weather tab, URL and ad helpers read it.
     */
    MainActivity main;

    void mainScreen() throws Exception {
        MainScreenTest.newUser();
        main = tracked(Robolectric.buildActivity(MainActivity.class).setup()).get();
        // The fragment's view exists only after setup has run, so the helpers below wait for it.
        waitFor("the weather tab", () -> main.weatherFragment.getView() != null);
    }

    /** The weather page's address, decoded. */
    String pageUrl() throws Exception {
        // Decodes the percent-encoded address, so endsWith checks can use plain Chinese names such
        // as 西安市.
        return URLDecoder.decode(shadowOf((WebView) main.weatherFragment.getView().findViewById(R.id.webview)).getLastLoadedUrl(), "UTF-8");
    }

    /** The row at the position once the list has laid it out. */
    static View row(View page, int list, int position) {
        RecyclerView rv = page.findViewById(list);
        waitFor("row " + position, () -> {
            // Measures the list at an exact 480x2000 and lays it out on every poll, because rows
            // are bound only during layout and the adapter may fill later.
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 2000);
            // findViewHolderForAdapterPosition stays null until the row at that position has been
            // laid out.
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rows(View page, int list) {
        RecyclerView rv = page.findViewById(list);
        // Lays the list out only when it has items, because row would otherwise wait for a row
        // that never comes; an empty list gives "[]".
        if (rv.getAdapter().getItemCount() > 0) row(page, list, 0);
        // Each row adds its texts in order; in my cities a row gives a short name and then the
        // full path, for example "西安市, 陕西省-西安市".
        return screenTexts(rv).toString();
    }

    /** My cities, opened from the weather tab. */
    View myCities() throws Exception {
        return page(open(main, main.weatherFragment.getView().findViewById(R.id.tv_city)));
    }

    /** Add a city: searches the keyword and opens the 24-hour forecast of the first match. */
    static View forecast(View myCities, String keyword) throws Exception {
        // Opens the query screen from the add button on my cities, searches the keyword, and opens
        // the first result's forecast page.
        View query = page(open((Activity) myCities.getContext(), myCities.findViewById(R.id.btn_add_city)));
        ((EditText) query.findViewById(R.id.et_keyword)).setText(keyword);
        query.findViewById(R.id.ib_query).performClick();
        return page(open((Activity) query.getContext(), row(query, R.id.rv_query_list, 0)));
    }

    @Test
    public void addCityBySearchThenForecastAndGoHome() throws Exception {
        mainScreen();
        assertTrue(pageUrl(), pageUrl().startsWith(Constant.weather + "?api=" + server.url() + "&token="));
        View cities = myCities();
        // A new user has no cities saved yet.
        assertEquals("[]", rows(cities, R.id.rv_selected_list));

        View query = page(open((Activity) cities.getContext(), cities.findViewById(R.id.btn_add_city)));
        assertEquals("the first visit filled the city table", "[北京市, 上海市, 广州市, 深圳市, 武汉市]", rows(query, R.id.rv_hot_list));
        ((EditText) query.findViewById(R.id.et_keyword)).setText("西");
        query.findViewById(R.id.ib_query).performClick();
        // A search hides the hot-city block and shows the results instead.
        assertEquals(View.GONE, query.findViewById(R.id.ll_hot_container).getVisibility());
        // Results read province-city-district; 陕西省-西安市- has an empty district and stands for the
        // city as a whole.
        assertEquals("[北京市-北京市-西城区, 天津市-天津市-河西区, 浙江省-杭州市-西湖区, 陕西省-西安市-, 陕西省-西安市-新城区, 陕西省-西安市-雁塔区]",
                rows(query, R.id.rv_query_list));

        // Row 3 is that city-only entry, so the forecast title is the city name.
        View today = page(open((Activity) query.getContext(), row(query, R.id.rv_query_list, 3)));
        assertEquals("西安市", ((TextView) today.findViewById(R.id.tv_title)).getText());
        waitFor("24 hours", () -> ((RecyclerView) today.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 24);
        View hour = row(today, R.id.rv_list, 0);
        // The first hour's first text must look like "08:00".
        assertTrue(screenTexts(hour).toString(), screenTexts(hour).get(0).matches("\\d\\d:00"));
        assertNotNull("weather icon", ((ImageView) hour.findViewById(R.id.iv_weather)).getDrawable());

        // Once the city is added, the add button hides and the go-home button takes its place.
        today.findViewById(R.id.btn_add).performClick();
        assertEquals(View.GONE, today.findViewById(R.id.btn_add).getVisibility());
        assertEquals(View.VISIBLE, today.findViewById(R.id.btn_gohome).getVisibility());
        today.findViewById(R.id.btn_gohome).performClick();
        Intent home = shadowOf((Activity) today.getContext()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Going home starts MainActivity with pageType 0, and the tab's address then carries the
        // chosen city with an empty area.
        assertEquals(0, home.getIntExtra("pageType", -1));
        assertTrue(pageUrl(), pageUrl().endsWith("&prov=陕西省&city=西安市&area="));
        assertEquals("[西安市, 陕西省-西安市]", rows(myCities(), R.id.rv_selected_list));
        assertLeftScreensReleaseBus();
    }

    /** The device's geocoder: the address of the place the test puts the device in. */
    @Implements(Geocoder.class)
    public static class PlacedGeocoder {
        static Address place;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Returns the same single address whatever the coordinates or maxResults; if place was
            // never set, the list holds null.
            return Collections.singletonList(place);
        }
    }

    /**
     * Sets the geocoder's address and then simulates a GPS fix; the coordinates do not matter,
     * because PlacedGeocoder ignores them.
     */
    static void place(String province, String city, String district) {
        PlacedGeocoder.place = new Address(Locale.CHINA);
        PlacedGeocoder.place.setAdminArea(province);
        PlacedGeocoder.place.setLocality(city);
        PlacedGeocoder.place.setSubLocality(district);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(34.3);
        location.setLongitude(108.9);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Runs the main looper so that the app handles the fix, and updates the tab, before place
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(shadows = PlacedGeocoder.class)
    public void locatedCityShowsOnWeatherTabAndInMyCities() throws Exception {
        // Permissions are granted before mainScreen so the new screen can ask for location
        // updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        mainScreen();
        assertFalse("no location yet", pageUrl().contains("&prov="));
        // A null district gives an empty area, so the city-only entry is matched.
        place("陕西省", "西安市", null);
        assertTrue("a city only: the city is matched", pageUrl().endsWith("&prov=陕西省&city=西安市&area="));
        assertEquals("[西安市, 陕西省-西安市]", rows(myCities(), R.id.rv_selected_list));

        place("北京市", "北京市", "朝阳区");
        // A new main screen starts from the last known fix; the new place is listed ahead of the
        // earlier one.
        mainScreen();
        assertTrue("the last known location", pageUrl().endsWith("&prov=北京市&city=北京市&area=朝阳区"));
        assertEquals("[朝阳区, 北京市-北京市-朝阳区, 西安市, 陕西省-西安市]", rows(myCities(), R.id.rv_selected_list));
    }

    @Test
    public void myCitiesReturnOneToWeatherTabAndRemove() throws Exception {
        mainScreen();
        // Adds two cities by searching each keyword and tapping add on the first result's
        // forecast.
        for (String keyword : new String[]{"朝阳", "西湖"}) forecast(myCities(), keyword).findViewById(R.id.btn_add).performClick();
        View cities = myCities();
        assertEquals("[朝阳区, 北京市-北京市-朝阳区, 西湖区, 浙江省-杭州市-西湖区]", rows(cities, R.id.rv_selected_list));
        // Tapping row 1 opens the weather tab, pageType 0, showing that row's city.
        row(cities, R.id.rv_selected_list, 1).performClick();
        assertEquals(0, shadowOf((Activity) cities.getContext()).getNextStartedActivity().getIntExtra("pageType", -1));
        assertTrue(pageUrl(), pageUrl().endsWith("&prov=浙江省&city=杭州市&area=西湖区"));

        View edit = page(open((Activity) cities.getContext(), cities.findViewById(R.id.btn_edit_city)));
        assertEquals("[北京市-北京市-朝阳区, 浙江省-杭州市-西湖区]", rows(edit, R.id.rv_selected_list));
        // Deleting the first row in the edit screen also removes it from my cities.
        row(edit, R.id.rv_selected_list, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals("[浙江省-杭州市-西湖区]", rows(edit, R.id.rv_selected_list));
        assertEquals("[西湖区, 浙江省-杭州市-西湖区]", rows(myCities(), R.id.rv_selected_list));
    }

    @Test
    public void hotCityForecastAndRefusalWithStaleLogin() throws Exception {
        mainScreen();
        View cities = myCities();
        View query = page(open((Activity) cities.getContext(), cities.findViewById(R.id.btn_add_city)));
        // The first hot city opens its forecast directly, without a search.
        View today = page(open((Activity) query.getContext(), row(query, R.id.rv_hot_list, 0)));
        assertEquals("北京市", ((TextView) today.findViewById(R.id.tv_title)).getText());
        waitFor("24 hours", () -> ((RecyclerView) today.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 24);
        // Overwrites the stored login with a token the server rejects, so the next forecast
        // request is refused with the toast below.
        SPUtils.getInstance().put("entityLoginInfo", "{\"access_token\":\"stale\"}");
        forecast(myCities(), "南山");
        waitFor("the refusal", () -> "查询24小时天气失败,登录已失效,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The page's ad button: the app starts the task on the server, then shows the ad. */
    Activity advClick(JSONObject ad) {
        // Clears older toasts so that only the reply to this click can end the wait.
        ShadowToast.reset();
        main.weatherFragment.advClick(ad.toString());
        Intent[] started = new Intent[1];
        // Waits for whichever comes first, a started page or a toast; the assignment inside the
        // lambda keeps the intent so the page can be built.
        waitFor("the reply", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null || ShadowToast.getLatestToast() != null);
        // Returns null when the server refused the ad with a toast rather than opening the page.
        return started[0] == null ? null : Robolectric.buildActivity(ContainerActivity.class, started[0]).setup().get();
    }

    @Test
    public void adTaskFromWeatherTab() throws Exception {
        mainScreen();
        // Looks up the task ad by its description without a token and uses the first one returned.
        JSONObject ad = call("GET", "api/coco/v1/adv/advall?description=任务广告", null, null).getJSONArray("data").getJSONObject(0);
        Activity adPage = advClick(ad);
        View page = page(adPage);
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_img_adv).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_finish).getVisibility());
        // The finish button shows only after the ad's 5-second countdown has run on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_finish).getVisibility());
        waitFor("the reward", () -> "广告任务完成,获得2椰壳".equals(ShadowToast.getTextOfLatestToast()));
        page.findViewById(R.id.tv_finish).performClick();
        assertTrue(adPage.isFinishing());
        // Finishing the ad must not send the user to the login page.
        assertNull("no login page", shadowOf(adPage).getNextStartedActivity());

        // The same ad cannot be done twice, and an unknown id is refused; in both cases only a
        // toast is shown.
        assertNull(advClick(ad));
        assertEquals("你已完成该广告", ShadowToast.getTextOfLatestToast());
        assertNull(advClick(new JSONObject().put("id", 1)));
        assertEquals("广告不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void muteToggleIsStored() throws Exception {
        String video = new JSONObject().put("id", 2).put("kind", "video").put("advUrl", server.url() + "files/ad.mp4").put("allowTime", 5).toString();
        // Runs twice: first with isMute not yet stored, which reads as false, then with the true
        // value left by the first click, so each click flips the stored flag and swaps the icon.
        for (boolean stored : new boolean[]{false, true}) {
            Bundle bundle = new Bundle();
            bundle.putString("entityAdv", video);
            View page = page(start(new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                    .putExtra(ContainerActivity.FRAGMENT, ShowAdvFragment.class.getCanonicalName()).putExtra(ContainerActivity.BUNDLE, bundle)));
            ImageView mute = page.findViewById(R.id.ib_mute);
            assertEquals(View.VISIBLE, mute.getVisibility());
            assertEquals(stored ? R.mipmap.ic_show_adv_tip3 : R.mipmap.ic_show_adv_tip2, shadowOf(mute.getDrawable()).getCreatedFromResId());
            mute.performClick();
            assertEquals(!stored, SPUtils.getInstance().getBoolean("isMute"));
            assertEquals(stored ? R.mipmap.ic_show_adv_tip2 : R.mipmap.ic_show_adv_tip3, shadowOf(mute.getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * The device's media stack as the ad page meets it: every source is a 30 s clip that takes
     * 100 ms to buffer, and a player used in a state the real one refuses fails the test.
     */
    static List<MediaPlayer> players() {
        List<MediaPlayer> players = new ArrayList<>();
        // Every source reports 30000 ms of length and takes 100 ms to prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 100));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            // Players are recorded in the order they are created, so players.get(0) is the page's
            // first player.
            players.add(player);
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        });
        return players;
    }

    /** The ad page showing the video ad passed to it, as the ad task opens it. */
    static ActivityController<ContainerActivity> videoAdPage() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("entityAdv", new JSONObject().put("id", 2).put("kind", "video").put("advUrl", server.url() + "files/ad.mp4").put("allowTime", 5).toString());
        return tracked(Robolectric.buildActivity(ContainerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, ShowAdvFragment.class.getCanonicalName()).putExtra(ContainerActivity.BUNDLE, bundle)).setup());
    }

    /** The window gives the page's video view its surface (again when the app comes back to the front). */
    static void surfaceCreated(View page) {
        SurfaceView video = page.findViewById(R.id.video_suf);
        // Copies the callback list before calling into it, so callbacks that add or remove holders
        // during surfaceCreated do not disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(video).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(video.getHolder());
        }
    }

    @Test
    public void videoAdPlaysThroughBackgroundAndMuteWorksAfterCountdown() throws Exception {
        List<MediaPlayer> players = players();
        View page = page(videoAdPage().get());
        surfaceCreated(page);
        // 200 ms is past the 100 ms preparation, so the player is playing and the waiting image is
        // hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue("the video plays", players.get(0).isPlaying());
        assertEquals(View.GONE, page.findViewById(R.id.iv_waiting).getVisibility());

        // A second surface must neither restart nor stop the player, so the same player keeps
        // playing.
        surfaceCreated(page); // the user went to the home screen and came back
        assertTrue("the video still plays", players.get(0).isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_finish).getVisibility());
        // When the countdown ends, the player has been released; END is the state after release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());

        ImageView mute = page.findViewById(R.id.ib_mute);
        mute.performClick();
        assertEquals(R.mipmap.ic_show_adv_tip3, shadowOf(mute.getDrawable()).getCreatedFromResId());
        // A surface created after release must not touch the released player, which the ASSERT
        // behaviour would report.
        surfaceCreated(page); // and once more after the countdown
        page.findViewById(R.id.tv_finish).performClick();
        assertTrue(((Activity) page.getContext()).isFinishing());
    }

    @Test
    public void videoThatFailsToLoadOffersTheCloseButton() throws Exception {
        List<MediaPlayer> players = players();
        View page = page(videoAdPage().get());
        surfaceCreated(page);
        // An IO error on load shows the finish button and hides the timer, so the user can still
        // close the page.
        shadowOf(players.get(0)).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_finish).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_timer).getVisibility());
        page.findViewById(R.id.tv_finish).performClick();
        assertTrue(((Activity) page.getContext()).isFinishing());
    }

    @Test
    public void leavingTaskAdEarlyStopsItsCountdownAndReleasesThePlayer() throws Exception {
        mainScreen();
        List<MediaPlayer> players = players();
        JSONObject ad = call("GET", "api/coco/v1/adv/advall?description=任务广告", null, null).getJSONArray("data").getJSONObject(0);
        ShadowToast.reset();
        main.weatherFragment.advClick(ad.toString());
        Intent[] started = new Intent[1];
        // Waits only for the ad page; unlike advClick, a toast does not end the wait.
        waitFor("the ad page", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        ActivityController<ContainerActivity> adPage = tracked(Robolectric.buildActivity(ContainerActivity.class, started[0]).setup());
        page(adPage.get());
        // Two seconds into the five-second countdown, so the ad is left before it finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        adPage.get().onBackPressed();
        adPage.pause().stop().destroy();
        // Runs the looper past the end of the countdown after the page is destroyed; a countdown
        // that kept running would post the reward here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Gives work off the main thread time to finish, then runs any callbacks it posted, so a
        // late reward toast would still be seen.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("no reward for an ad left early", "广告任务完成,获得2椰壳", ShadowToast.getTextOfLatestToast());
        // A page that opens again shows the task was not completed on the server.
        assertNotNull("the task is still open", advClick(ad));
        assertEquals("the page's player is released", ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }
}
