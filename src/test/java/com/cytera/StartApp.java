/*
 * Launches the Sudokui activity through a launcher intent under Robolectric with native graphics,
 * draws its whole window into a bitmap, saves it as target/sudokui.png and prints the screen size,
 * the title and every visible button label. host() prepares the Robolectric environment and must
 * run before the activity is built. SudokuiTest calls it from its own setUp for the same reason.
 */
package com.cytera;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: opens Sudokui as the launcher does, writes target/sudokui.png and prints the menu.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        host();
        // The intent matches what a home screen sends: ACTION_MAIN with CATEGORY_LAUNCHER, aimed
        // at the Sudokui class in the com.cytera package.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.cytera", "com.cytera.Sudokui");
        // setup() drives create, start, resume and visible, so the window is laid out and has a
        // real size before it is drawn.
        Sudokui menu = Robolectric.buildActivity(Sudokui.class, launcher).setup().get();
        View screen = menu.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; ARGB_8888 keeps alpha, so transparent
        // areas stay transparent in the PNG.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        // Real pixels come out only because the class runs in NATIVE graphics mode.
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist, the stream
        // cannot open and the test fails.
        try (FileOutputStream out = new FileOutputStream("target/sudokui.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + screen.getWidth() + "x" + screen.getHeight()
                + " written to target/sudokui.png; title: " + menu.getTitle());
        printButtons(screen);
    }

    /**
     * The host's part: Robolectric's MediaPlayer knows no media until told (every track lasts
     * 60 s here), and its installed package has no signing certificate until given one.
     */
    public static void host() {
        // Every data source reports a 60000 ms duration and a preparation delay of 0, so the app's
        // MediaPlayer finds media info and prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // This edits the package manager's live record for com.cytera, so later package lookups in
        // the same test see the signature.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.cytera").signatures =
                new Signature[] {new Signature("0102030405")};
    }

    /**
     * Walks the tree depth-first in child order, so labels print top to bottom as laid out.
     * isShown() is false if the button or any ancestor is hidden.
     */
    private static void printButtons(View view) {
        if (view instanceof Button && view.isShown()) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
