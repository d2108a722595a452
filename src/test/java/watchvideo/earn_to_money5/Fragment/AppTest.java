/*
 * Robolectric tests drive the real activities and fragments against the local HTTP server from
 * StubServer, started once for the class and stopped at the end. The helper start builds
 * MainActivity and drains the main looper. open taps a drawer entry and returns the fragment in
 * content_frame. list waits until a RecyclerView's adapter holds an expected row count and lays it
 * out, and texts reads one TextView per laid-out row. Loading finishes on other threads and posts
 * back, so waitFor polls while idling the main looper.
 */
package watchvideo.earn_to_money5.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;
import watchvideo.earn_to_money5.Activity.MainActivity;
import watchvideo.earn_to_money5.Activity.SongsVideoPlayerActivity;
import watchvideo.earn_to_money5.Model.Model;
import watchvideo.earn_to_money5.R;
import watchvideo.earn_to_money5.Utils.BaseApplication;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Shared by all tests. offersWithTheServerDownShowNone stops it and assigns the restarted
     * server here, so stopServer always stops the live one.
     */
    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The addresses the tests expect carry no port, so the server listens on HTTP's default
        // port.
        server = StubServer.start(80);
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 closes the server at once without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Idles once, then makes up to 400 rounds of a 25 ms sleep followed by an idle, about 10
     * seconds in all. Each idle runs results that background work posted to the main thread. The
     * final assert turns a timeout into a failure instead of a hang.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 400 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    static MainActivity start() {
        // setup() takes the activity through create, start and resume; the idle then runs the
        // fragment transaction that onCreate committed asynchronously.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Fragment open(MainActivity activity, int entry) {
        ListView menu = activity.findViewById(R.id.list_sliderMenu);
        // The view argument is null, which is fine because MainActivity's listener uses only the
        // position. The idle runs the resulting commit before the fragment is read.
        menu.performItemClick(null, entry, entry);
        shadowOf(Looper.getMainLooper()).idle();
        return shown(activity);
    }

    static Fragment shown(MainActivity activity) {
        // Returns null until the first transaction into content_frame has run.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    // the list once its adapter holds count rows, laid out
    static RecyclerView list(final Fragment fragment, int id, final int count) throws Exception {
        final RecyclerView list = fragment.getView().findViewById(id);
        // The count must match exactly. A count of 0 passes only once an adapter with zero rows is
        // set, not while the adapter is still null.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // Measuring with unspecified size (0) and laying out at 480 by 2000 pixels creates and
        // binds the child views that the tests read through getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /**
     * Reads the text of one view id from each child currently laid out, in child order.
     */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void startShowsMissThenEachSliderEntry() {
        MainActivity activity = start();
        assertTrue(shown(activity) instanceof MissFragment);
        Class<?>[] screens = {MissFragment.class, MovieFragment.class, RomanticFragment.class, StoryFragment.class,
                My_WalletF.class, OfferF.class, helpf.class};
        for (int entry = screens.length - 1; entry >= 0; entry--) {
            assertEquals(screens[entry], open(activity, entry).getClass());
        }
    }

    @Test
    public void categoryListShowsTheServiceVideosAndRefreshLoadsAgain() throws Exception {
        // A one-element array serves as a mutable flag the anonymous list can set.
        final boolean[] filledOffMain = {false};
        // Replaces the static list the story screen fills with a subclass that records whether any
        // add ran on a thread other than the main one.
        StoryFragment.arrVideoData = new ArrayList<Model>() {
            @Override
            public boolean add(Model video) {
                filledOffMain[0] |= Looper.myLooper() != Looper.getMainLooper();
                return super.add(video);
            }
        };
        MainActivity activity = start();
        // Entry 3 is StoryFragment in MainActivity's switch.
        Fragment story = open(activity, 3);
        RecyclerView list = list(story, R.id.recyer_view, 2);
        assertEquals(Arrays.asList("Short Story One", "Short Story Two"), texts(list, R.id.txt_title));

        final RecyclerView.Adapter before = list.getAdapter();
        SwipeRefreshLayout swipe = story.getView().findViewById(R.id.swipe_refresh_layout);
        // SwipeRefreshLayout has no getter for its refresh listener, so it is read from the
        // private field mListener. Calling onRefresh directly runs the same reload as a pull
        // gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) listener.get(swipe);
        refresh.onRefresh();
        // The lambda needs an effectively final variable, and list is reassigned below.
        final RecyclerView refreshed = list;
        // Waits until a new adapter object replaces the old one, then lays the list out again
        // before reading the rows.
        waitFor(() -> refreshed.getAdapter() != before);
        list = list(story, R.id.recyer_view, 2);
        assertEquals(Arrays.asList("Short Story One", "Short Story Two"), texts(list, R.id.txt_title));
        // the list the adapter reads changes on the main thread only
        assertFalse(filledOffMain[0]);

        // offline, a pull empties the list together with its adapter and the spinner stops
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Set to refreshing first, so the assert below shows that onRefresh switched the spinner
        // off rather than that it was never on.
        swipe.setRefreshing(true);
        refresh.onRefresh();
        // Checked with no waiting, so the offline path must clear the adapter within onRefresh
        // itself.
        assertNull(list.getAdapter());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void offlineToastsAndFetchesNothing() throws Exception {
        // Network access is removed from the application's ConnectivityManager before the activity
        // starts, so the first screen already sees no connection.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity activity = start();
        // The toast text must match exactly, including the two trailing dots.
        assertEquals("Required Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        // The 300 ms pause and the idle give any background fetch time to post a result; the
        // adapter still being null shows that none was started.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((RecyclerView) activity.findViewById(R.id.recyer_view)).getAdapter());
    }

    @Test
    public void categoryTheServiceLacksLeavesTheListEmpty() throws Exception {
        MainActivity activity = start();
        // A RomanticFragment whose public category field names a category with no rows on the
        // server; for an empty match the server answers {"success":0}.
        RomanticFragment cartoon = new RomanticFragment();
        cartoon.category = "Cartoon Video";
        // commitNow runs the transaction synchronously, so the fragment's view exists on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, cartoon).commitNow();
        // The fragment's root view is the SwipeRefreshLayout itself. Its spinner stopping marks
        // the end of the load.
        waitFor(() -> !((SwipeRefreshLayout) cartoon.getView()).isRefreshing());
        assertNull(((RecyclerView) cartoon.getView().findViewById(R.id.recyer_view)).getAdapter());
        // Reads the static list the fragment fills, which must stay empty.
        assertEquals(0, RomanticFragment.arrVideoData.size());
    }

    @Test
    public void tapEarnsFivePointsAndPlaysTheVideo() throws Exception {
        MainActivity activity = start();
        // Starting at 20 makes the 5-point credit visible as 25.
        BaseApplication.setPoint(20);
        RecyclerView list = list(open(activity, 1), R.id.recyer_view, 2);
        list.getChildAt(1).performClick();
        assertEquals(25, BaseApplication.getPoint());
        // Re-running onCreate reopens the preferences, so reading 25 again shows the value was
        // stored there and not held only in memory.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(25, BaseApplication.getPoint());

        // Takes the intent the tap started, which must target the player with the tapped row's
        // address and title.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongsVideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        String url = "http://videoservice.example/files/movie2.mp4";
        assertEquals(url, started.getStringExtra("video_url"));
        assertEquals("Movie Scene Two", started.getStringExtra("video_title"));
        // Builds the player from that same intent to check that the extras reach the VideoView and
        // the title text.
        SongsVideoPlayerActivity player = Robolectric.buildActivity(SongsVideoPlayerActivity.class, started).setup().get();
        assertEquals(url, shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString());
        assertEquals("Movie Scene Two", ((TextView) player.findViewById(R.id.txt_video_title)).getText().toString());
    }

    @Test
    public void missTapFallsBackToStartAppWithoutError() throws Exception {
        MainActivity activity = start();
        RecyclerView list = list(shown(activity), R.id.recyer_view, 2);
        list.getChildAt(0).performClick();
        // Runs callbacks posted to the main looper after the tap, such as an ad failure report,
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, BaseApplication.getPoint());
        assertEquals("http://videoservice.example/files/miss1.mp4",
                shadowOf(activity).getNextStartedActivity().getStringExtra("video_url"));
    }

    @Test
    public void walletRedeemsATierOnlyWhenThePointsSuffice() throws Exception {
        MainActivity activity = start();
        // Entry 4 is My_WalletF, whose list must hold 8 tiers and whose screen sets the window
        // title.
        RecyclerView list = list(open(activity, 4), R.id.list_videos, 8);
        assertEquals("My Wallet", activity.getTitle().toString());
        BaseApplication.setPoint(505);
        list.getChildAt(0).findViewById(R.id.btn_get).performClick();
        // 505 minus the first tier's cost leaves 5, so that tier costs 500.
        assertEquals(5, BaseApplication.getPoint());

        list.getChildAt(1).findViewById(R.id.btn_get).performClick();
        // The second tier costs more than 5, so the balance stays at 5 and the toast reports it.
        assertEquals(5, BaseApplication.getPoint());
        assertEquals("You have 5 points", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offersListTheServerAppsAndOpenTheLink() throws Exception {
        MainActivity activity = start();
        // Entry 5 is OfferF. The server lists two apps, and tapping the second must view its link.
        RecyclerView list = list(open(activity, 5), R.id.recyclerView, 2);
        assertEquals("Best Offer for You", activity.getTitle().toString());
        assertEquals(Arrays.asList("Daily Quiz", "Spin Rewards"), texts(list, R.id.txt_name));
        list.getChildAt(1).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://offers.example/apps/spin-rewards", view.getDataString());
    }

    @Test
    public void offersWithTheServerDownShowNone() throws Exception {
        // With the server stopped, the request fails. The test then expects an adapter with zero
        // rows, and the finally block restarts the server for later tests and stores it in the
        // shared field.
        server.stop(0);
        try {
            list(open(start(), 5), R.id.recyclerView, 0);
        } finally {
            server = StubServer.start(80);
        }
    }

    @Test
    public void helpShowsTheHelpText() {
        MainActivity activity = start();
        // Entry 6 is helpf, whose text view must show the help1 string resource.
        Fragment help = open(activity, 6);
        assertEquals("Help", activity.getTitle().toString());
        assertEquals(activity.getString(R.string.help1),
                ((TextView) help.getView().findViewById(R.id.txt_help)).getText().toString());
    }

    @Test
    public void settingsOnWalletAndOffersToastsSetting() {
        MainActivity activity = start();
        // For the wallet and offers screens, the settings menu item must be handled (clickMenuItem
        // returns true) and toast "Setting".
        for (int entry : new int[] {4, 5}) {
            open(activity, entry);
            // Clears earlier toasts so the check reads only the toast from this click.
            ShadowToast.reset();
            assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
            assertEquals("Setting", ShadowToast.getTextOfLatestToast());
        }
    }
}
