/*
 * Exercises the Sudokui menu activity under Robolectric. Each test opens a fresh menu, clicks a
 * button or menu item, then checks the next recorded activity intent, the dialog shown, or the
 * preferences written. setUp runs StartApp.host() first, so media and package info are ready
 * before any activity starts. Started intents queue in the shadow application, and next() takes
 * them oldest first, so order checks such as game-then-banner depend on that queue.
 */
package com.cytera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.LoadingView;
import unnamed.MusicPlayer;

@RunWith(RobolectricTestRunner.class)
public class SudokuiTest {

    /**
     * The Robolectric application of the current test; preferences, files and the started-activity
     * queue are all read through it.
     */
    private Application app;

    @Before
    public void setUp() {
        // Must come before any activity is built, because the menu plays music once shown (the
        // music test depends on this) and that playback needs the media info provider.
        StartApp.host();
        app = RuntimeEnvironment.getApplication();
    }

    private Sudokui open() {
        // Each call builds a new menu instance and drives it to resumed and visible.
        return Robolectric.buildActivity(Sudokui.class).setup().get();
    }

    private Intent next() {
        // Removes and returns the oldest started intent not yet read, or null once the queue is
        // empty.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Registers a package under the Play services name, with an ApplicationInfo carrying the same
     * name, so the package manager reports it as installed.
     */
    private void installPlayServices() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        shadowOf(app.getPackageManager()).installPackage(gms);
    }

    @Test
    public void menuShowsItsButtonsAndExitFinishes() {
        Sudokui menu = open();
        // Eight menu buttons; each must show a non-empty label.
        for (int id : new int[] {R.id.continue_button, R.id.new_button, R.id.vbutton,
                R.id.about_button, R.id.sellang, R.id.license, R.id.exit_button, R.id.zrate}) {
            assertTrue(((Button) menu.findViewById(id)).getText().length() > 0);
        }
        // vbutton is expected to carry a bitmap image rather than a plain shape or colour.
        assertTrue(menu.findViewById(R.id.vbutton).getBackground() instanceof BitmapDrawable);
        menu.findViewById(R.id.exit_button).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void newGameListsDifficultiesAndStartsGameAtTheChosenLevel() {
        open().findViewById(R.id.new_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog shadow = shadowOf(dialog);
        assertArrayEquals(app.getResources().getStringArray(R.array.difficulty),
                shadow.getItems());
        // Picks the third entry, index 2. The game intent must then carry difficulty 3, so the
        // extra is the list index plus one.
        shadow.clickOnItem(2);
        Intent game = next();
        assertEquals(Game.class.getName(), game.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check.
        assertEquals(3, game.getIntExtra("org.example.sudoku.difficulty", 0));
        // Only the game is started, with nothing queued after it.
        assertNull(next());
    }

    @Test
    public void continueOpensGameOverTheBannerWhenPlayServicesAreThere() {
        installPlayServices();
        open().findViewById(R.id.continue_button).performClick();
        Intent game = next();
        assertEquals(Game.class.getName(), game.getComponent().getClassName());
        // Continuing a game passes -1 instead of a level; the default 0 proves the extra was
        // really set.
        assertEquals(-1, game.getIntExtra("org.example.sudoku.difficulty", 0));
        // With Play services installed, the banner screen is started right after the game, in that
        // order.
        assertEquals(BannerSample.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void continueShowsTheSavedSnapshot() throws Exception {
        // Saves a 7x9 PNG as the app's private file g.png before the menu opens. Its width of 7
        // shows that the button shows this file and not a built-in image.
        try (FileOutputStream out = app.openFileOutput("g.png", Context.MODE_PRIVATE)) {
            Bitmap.createBitmap(7, 9, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BitmapDrawable shown = (BitmapDrawable) open().findViewById(R.id.continue_button)
                .getBackground();
        assertEquals(7, shown.getBitmap().getWidth());
    }

    @Test
    public void aboutAndLanguageOpenTheirScreens() {
        Sudokui menu = open();
        menu.findViewById(R.id.about_button).performClick();
        assertEquals(About.class.getName(), next().getComponent().getClassName());
        menu.findViewById(R.id.sellang).performClick();
        assertEquals(languages.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void settingsOpenFromBothMenuItemsAndTheSettingsButton() {
        Sudokui menu = open();
        // The item is built from its id alone and passed straight to the handler, so no menu has
        // to be inflated.
        menu.onOptionsItemSelected(new RoboMenuItem(R.id.aPrefs));
        assertEquals(Prefs.class.getName(), next().getComponent().getClassName());
        menu.onOptionsItemSelected(new RoboMenuItem(R.id.aPrefs2));
        assertEquals(Prefs.class.getName(), next().getComponent().getClassName());
        menu.findViewById(R.id.zprefsmenu).performClick();
        assertEquals(Prefs.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void resetRestoresTheDefaults() {
        // Seeds all three stores with non-default values, so the reset must undo each one.
        app.getSharedPreferences("com.cytera", 0).edit().putString("zlanguage", "de").commit();
        app.getSharedPreferences("zshared", 0).edit().putString("zshared", "a;b;c").commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("music", false)
                .commit();
        open().findViewById(R.id.license).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        // Runs whatever work the click left queued on the main looper before the checks read the
        // results.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(app.getSharedPreferences("com.cytera", 0).getString("zlanguage", null));
        // After the reset the shared game record holds just "X", and the level is "3".
        assertEquals("X", app.getSharedPreferences("zshared", 0).getString("zshared", ""));
        assertEquals("3", Game.savedLevel);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("music", false));
    }

    @Test
    public void rateDialogQuitClosesItAndOkOpensTheStore() {
        Sudokui menu = open();
        menu.findViewById(R.id.zrate).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        // Button index 2 is the quit button and index 1 the OK button.
        rateButton(rate, 2).performClick();
        assertFalse(rate.isShowing());
        menu.findViewById(R.id.zrate).performClick();
        rate = ShadowDialog.getLatestDialog();
        rateButton(rate, 1).performClick();
        assertFalse(rate.isShowing());
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the app's package id.
        assertEquals("market://details?id=com.cytera", store.getDataString());
    }

    /**
     * Depends on the rate dialog's layout: the first child of the content frame must be a group
     * whose children at these indices are buttons, otherwise the cast throws.
     */
    private static Button rateButton(Dialog dialog, int index) {
        ViewGroup content = dialog.findViewById(android.R.id.content);
        return (Button) ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }

    @Test
    public void musicPlaysWhileTheMenuIsShownAndStopsOnPause() throws Exception {
        ActivityController<Sudokui> controller = Robolectric.buildActivity(Sudokui.class).setup();
        // Reads MusicPlayer's private static player field through reflection; get(null) works
        // because the field is static.
        Field field = MusicPlayer.class.getDeclaredField("player");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(null);
        assertTrue(player.isPlaying());
        controller.pause();
        // Pausing the menu must release the player and clear the field, not just stop playback.
        assertNull(field.get(null));
    }

    @Test
    public void splashShowsThenEndsIntoTheIntroScreen() {
        open();
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        // Advances the looper clock by 3 seconds and runs the delayed tasks that fall due, which
        // must include closing the splash and starting the intro screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(splash.isShowing());
        assertEquals(Zanim.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aSavedGameOpensTheLoadingScreen() {
        // A record too short to hold field 19 opens nothing.
        app.getSharedPreferences("zshared", 0).edit()
                .putString("zshared", "f0;f1;f2;f3;f4;f5;f6;f7;f8;f9;f10;f11;f12;f13;f14;f15").commit();
        open();
        assertNull(next());
        StringBuilder record = new StringBuilder();
        // Builds 21 fields, f0 to f20, each ended by ';', which is enough to reach field 19.
        for (int i = 0; i < 21; i++) record.append("f").append(i).append(';');
        app.getSharedPreferences("zshared", 0).edit().putString("zshared", record.toString())
                .commit();
        open();
        Intent loading = next();
        assertEquals(ZanimP.class.getName(), loading.getComponent().getClassName());
        // Feeds the same intent back in, so the loading screen is built exactly as the menu asked
        // for it.
        ZanimP screen = Robolectric.buildActivity(ZanimP.class, loading).setup().get();
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)
                instanceof LoadingView);
        // Once the loading flow has run, the shared record must contain the time flag.
        assertTrue(app.getSharedPreferences("zshared", 0).getString("zshared", "")
                .contains("zooyourtimeflag0"));
    }
}
