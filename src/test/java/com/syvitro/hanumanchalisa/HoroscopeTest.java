/*
 * Robolectric tests of the horoscope list, detail and settings screens, reached the way a user
 * would reach them. fromMain taps a home button and returns the intent MainActivity started, open
 * builds a FragmentContainerActivity from such an intent, and detailOf taps one cell of the sign
 * grid. Every test runs against a local HoroscopeFeedServer: the @Before starts it and points the
 * static RetrofitInterface.baseUrl at it, and the @After stops it and restores URLS.SERVER_URL.
 * Feed answers arrive off the main thread, so awaitAnswer waits in real time and idles between
 * looks.
 */
package com.syvitro.hanumanchalisa;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvitro.hanumanchalisa.modal.ClsHoroscope;
import com.syvitro.hanumanchalisa.modal.ClsHoroscopeRSS;
import com.syvitro.hanumanchalisa.network.RetrofitInterface;
import com.syvitro.hanumanchalisa.network.URLS;
import com.syvitro.hanumanchalisa.ui.activity.FragmentContainerActivity;
import com.syvitro.hanumanchalisa.ui.activity.MainActivity;
import com.syvitro.hanumanchalisa.ui.fragment.HoroscopeDetailFragment;
import com.syvitro.hanumanchalisa.ui.fragment.SettingFragment;
import com.syvitro.hanumanchalisa.utility.PreferenceData;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.simpleframework.xml.core.Persister;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import horoscopefeed.HoroscopeFeedServer;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The horoscope screens, with the feed stand-in running on 127.0.0.1 and the app pointed at it.
 */
public class HoroscopeTest extends AppTestCase {
    private HoroscopeFeedServer feed;

    @Before
    public void startTheFeed() throws Exception {
        feed = new HoroscopeFeedServer();
        feed.start();
        // baseUrl is set before any screen is opened, so every request in the test goes to the
        // local feed. The @After restores the static, so later tests see the normal URL.
        RetrofitInterface.baseUrl = feed.baseUrl();
    }

    @After
    public void stopTheFeed() {
        feed.stop();
        RetrofitInterface.baseUrl = URLS.SERVER_URL;
    }

    /**
     * Returns the started intent without launching it. Callers launch it with open, which also
     * idles once so the fragment's first layout and posted work have run.
     */
    private static Intent fromMain(int button) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(button).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static FragmentContainerActivity open(Intent intent) {
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static String text(FragmentContainerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Grid position 0 is Aries and 4 is Leo. The scroll and idle lay out the row first, since
     * findViewHolderForAdapterPosition returns null for a row that is not laid out.
     */
    private static Intent detailOf(int sign) {
        FragmentContainerActivity list = open(fromMain(R.id.imgHoroscope));
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        grid.scrollToPosition(sign);
        idle();
        grid.findViewHolderForAdapterPosition(sign).itemView.performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    /**
     * Waits, in real time, for the feed's answer to reach the screen.
     */
    private static void awaitAnswer(FragmentContainerActivity activity) throws InterruptedException {
        // Polls while the error panel is visible and still shows the wait message. It stops as
        // soon as the panel hides or shows another message, or after 100 tries of 50 ms, about 5
        // s. Each idle lets the response's main-thread callback run.
        String waiting = activity.getString(R.string.msg_wait_a_moment);
        for (int i = 0; i < 100 && activity.findViewById(R.id.relError).getVisibility() == View.VISIBLE
                && waiting.equals(text(activity, R.id.txtError)); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /**
     * The showcase hint is added as the last child of the window's decor view, so any other last
     * child means no hint is on screen.
     */
    private static MaterialShowcaseView hint(FragmentContainerActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View last = decor.getChildAt(decor.getChildCount() - 1);
        return last instanceof MaterialShowcaseView ? (MaterialShowcaseView) last : null;
    }

    @Test
    public void listShowsTwelveSignsInTwoColumnsWithAHintOnce() {
        Intent intent = fromMain(R.id.imgNewHoroscope);
        FragmentContainerActivity activity = open(intent);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View aries = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Aries(मेष)", ((TextView) aries.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("A, L, E, I, O", ((TextView) aries.findViewById(R.id.txtLetter)).getText().toString());

        // 1100 ms lets the hint appear. Clicking the second child of its first child dismisses it,
        // and reopening the same screen shows no hint, so it appears only once.
        idleFor(1100);
        MaterialShowcaseView hint = hint(activity);
        ((ViewGroup) hint.getChildAt(0)).getChildAt(1).performClick();
        assertNull(hint(activity));
        FragmentContainerActivity later = open(intent);
        idleFor(1100);
        assertNull(hint(later));
    }

    @Test
    public void detailShowsTheSignsFeedWithoutTheLink() throws InterruptedException {
        // Leo's name and letters come from the sign itself and show at once. The horoscope text
        // comes from the feed: it must start with the sign name and must not contain the site name
        // that the test leaves out as the link.
        Intent intent = detailOf(4);
        assertEquals(HoroscopeDetailFragment.class.getSimpleName(), intent.getStringExtra("param"));
        FragmentContainerActivity activity = open(intent);
        assertEquals("Leo(सिंह)", text(activity, R.id.txt));
        assertEquals("M, TT", text(activity, R.id.txtName));
        awaitAnswer(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.relError).getVisibility());
        String horoscope = text(activity, R.id.txtHororScope);
        assertTrue(horoscope, horoscope.startsWith("Leo, "));
        assertFalse(horoscope.contains("Astrobix"));

        // A back press on the detail finishes the container activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineShowsTheErrorPanelWithoutAsking() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the network info for both Wi-Fi and mobile makes the app see no connection. The
        // detail then shows the no-internet message and hides the content, with no wait for an
        // answer.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        FragmentContainerActivity activity = open(detailOf(0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relError).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.nestedScrollView).getVisibility());
        assertEquals(activity.getString(R.string.msg_internet_connection_not_available), text(activity, R.id.txtError));
    }

    @Test
    public void serverErrorOrEmptyFeedSaysSomethingWentWrong() throws Exception {
        Intent intent = detailOf(0);
        // Aries is given a url the feed server answers with an error, and the screen shows the
        // generic message with the content hidden.
        ClsHoroscope unknown = ClsHoroscope.getMatchingHoroscope("Aries");
        unknown.setUrl("rashiophiuchus");
        intent.putExtra("param1", unknown);
        FragmentContainerActivity activity = open(intent);
        awaitAnswer(activity);
        assertEquals(activity.getString(R.string.msg_something_wrong_happen), text(activity, R.id.txtError));
        assertEquals(View.GONE, activity.findViewById(R.id.nestedScrollView).getVisibility());

        // A second server, on the loopback address and a free port the system picks, answers every
        // path with a channel that has no item. An empty feed must give the same message. The
        // finally stops this server even when an assertion fails.
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", exchange -> {
            byte[] body = "<rss version=\"2.0\"><channel><title>Daily</title></channel></rss>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        // baseUrl is changed in the middle of the test; the @After still resets it.
        RetrofitInterface.baseUrl = "http://127.0.0.1:" + empty.getAddress().getPort() + "/feeds/";
        try {
            FragmentContainerActivity emptyFeed = open(detailOf(0));
            awaitAnswer(emptyFeed);
            assertEquals(activity.getString(R.string.msg_something_wrong_happen), text(emptyFeed, R.id.txtError));
        } finally {
            empty.stop(0);
        }
    }

    @Test
    public void feedIsReadFromAFullRssDocument() throws Exception {
        // A full RSS document, with an atom link, language, guid and pubDate around the item, must
        // still parse. The CDATA description comes back as its HTML text, and a channel with no
        // item gives a null item.
        String rss = "<?xml version=\"1.0\"?><rss version=\"2.0\" xmlns:atom=\"http://www.w3.org/2005/Atom\"><channel>"
                + "<title>Rashifal</title><link>https://example.org</link><atom:link href=\"https://example.org\" rel=\"self\"/>"
                + "<language>hi</language><item><title>Leo</title><link>https://example.org/leo</link>"
                + "<description><![CDATA[<b>Good</b> day]]></description><guid>1</guid><pubDate>Thu, 17 Dec 2026</pubDate></item>"
                + "</channel></rss>";
        ClsHoroscopeRSS feed = new Persister().read(ClsHoroscopeRSS.class, rss);
        assertEquals("<b>Good</b> day", feed.getChannel().getItem().getDescription());
        assertNull(new Persister().read(ClsHoroscopeRSS.class, "<rss><channel><title>x</title></channel></rss>").getChannel().getItem());
    }

    @Test
    public void unknownSignNameMatchesNothing() {
        // Matching is exact on the English name: lower case, an unknown sign and the empty string
        // all give null.
        assertEquals("Leo", ClsHoroscope.getMatchingHoroscope("Leo").getEngName());
        assertNull(ClsHoroscope.getMatchingHoroscope("leo"));
        assertNull(ClsHoroscope.getMatchingHoroscope("Ophiuchus"));
        assertNull(ClsHoroscope.getMatchingHoroscope(""));
    }

    @Test
    public void settingsSaveSignAndTimeAndSetTheAlarmAgain() {
        FragmentContainerActivity list = open(fromMain(R.id.imgHoroscope));
        list.findViewById(R.id.imgSettings).performClick();
        idle();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(SettingFragment.class.getSimpleName(), intent.getStringExtra("param"));
        FragmentContainerActivity settings = open(intent);
        // Before any choice is made, the time label reads 9:00 AM.
        assertEquals(settings.getString(R.string.label_notification_time) + ": 9:00 AM", text(settings, R.id.txtTime));

        RecyclerView signs = settings.findViewById(R.id.recyclerView);
        signs.scrollToPosition(4);
        idle();
        // Tapping row 4 saves Leo at once and shows it in the sign label.
        signs.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals("Leo", SingletonApp.PREFERENCE_DATA.getValueFromKey(PreferenceData.HOROSCOPE_SIGN));
        assertEquals("Leo(सिंह)", text(settings, R.id.txtSign));

        settings.findViewById(R.id.txtTime).performClick();
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime and then the positive button deliver 19:45 to the listener. It saves 07:45
        // PM, two-digit 12-hour text, and sets the alarm again for 19:45.
        picker.updateTime(19, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("07:45 PM", SingletonApp.PREFERENCE_DATA.getValueFromKey(PreferenceData.HOROSCOPE_NOTIFICATION_TIME));
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        Calendar trigger = Calendar.getInstance();
        trigger.setTimeInMillis(shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());
        assertEquals(19, trigger.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, trigger.get(Calendar.MINUTE));

        // A fresh settings screen reads both saved values back, and the notification fired by the
        // new alarm opens Leo's detail.
        FragmentContainerActivity again = open(intent);
        assertEquals("Leo(सिंह)", text(again, R.id.txtSign));
        assertEquals(settings.getString(R.string.label_notification_time) + ": 07:45 PM", text(again, R.id.txtTime));
        Intent notified = notificationTarget();
        assertEquals("Leo", ((ClsHoroscope) notified.getSerializableExtra("param1")).getEngName());
    }
}
