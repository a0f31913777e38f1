/*
 * Covers the main menu's language choice, the banner screen online and offline, and the intro
 * screen's watcher thread. Each test builds its screen after StartApp.host() and drives it through
 * clicks, touches or a changed network state. It then checks stored preferences, view contents or
 * whether the screen finishes.
 */
package com.cytera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.gms.ads.AdView;

import unnamed.FinishWatcherThread;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    private Application app;

    @Before
    public void setUp() {
        StartApp.host();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aChosenLanguageIsStoredAndShowsOnTheMenu() {
        ActivityController<Sudokui> menu = Robolectric.buildActivity(Sudokui.class).setup();
        String english = ((Button) menu.get().findViewById(R.id.new_button)).getText().toString();
        menu.get().findViewById(R.id.sellang).performClick();
        // The menu is paused and stopped as when the languages screen covers it, so it can later
        // be restarted and resumed to show the new language.
        menu.pause().stop();
        languages screen = Robolectric.buildActivity(languages.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ListView list = screen.getListView();
        String[] names = app.getResources().getStringArray(R.array.lang_strs);
        String[] codes = app.getResources().getStringArray(R.array.langcodes);
        // Takes the first code that is not English: row 1 if row 0 is "en", otherwise row 0.
        int position = codes[0].equals("en") ? 1 : 0;
        ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
        assertEquals(names[position], ((TextView) row.findViewById(R.id.label)).getText());
        assertTrue(((ImageView) row.findViewById(R.id.icon)).getDrawable() != null);
        shadowOf(list).performItemClick(position);
        // The chosen code is stored under zlanguage in the com.cytera preferences.
        assertEquals(codes[position], app.getSharedPreferences("com.cytera", 0)
                .getString("zlanguage", null));
        screen.finish();
        // After the restart, the new-game button's text must differ from the English captured at
        // the start.
        Button newGame = menu.restart().start().resume().get().findViewById(R.id.new_button);
        assertFalse(english.equals(newGame.getText().toString()));
        // Idling lets the options menu be built before its Settings title is compared with the
        // string in the new language.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(menu.get().getString(R.string.Settings),
                shadowOf(menu.get()).getOptionsMenu().findItem(R.id.aPrefs).getTitle().toString());
    }

    @Test
    public void bannerShowsTheAdOnlineAndTheRatingDialogOffline() {
        BannerSample online = Robolectric.buildActivity(BannerSample.class).setup().get();
        assertTrue(((ViewGroup) online.findViewById(R.id.linearLayout)).getChildAt(0)
                instanceof AdView);
        // With no active network the screen is offline and must show a dialog instead of the ad.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Robolectric.buildActivity(BannerSample.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void touchesWakeTheWatcherUntilTheIntroScreenEnds() throws Exception {
        // Threads alive before the intro starts are excluded, so watcher is the
        // FinishWatcherThread this screen started.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Zanim intro = Robolectric.buildActivity(Zanim.class).setup().get();
        Thread watcher = null;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof FinishWatcherThread && !before.contains(t)) watcher = t;
        }
        assertFalse(intro.isFinishing());
        // Up to 500 touches, each followed by a 10 ms join, so about 5 s at most; the loop stops
        // as soon as the watcher ends.
        for (int i = 0; i < 500 && watcher.isAlive(); i++) {
            long now = SystemClock.uptimeMillis();
            intro.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
            watcher.join(10);
        }
        assertTrue(intro.isFinishing());
    }
}
