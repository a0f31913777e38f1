/*
 * Checks the licence refusal on About, a new Game and MyActivity: each screen reports that it is
 * not licensed and shows an alert dialog whose buttons quit, open the store page or retry the
 * check. press works on whichever alert dialog was shown last, so each call must follow the action
 * that raised that dialog.
 */
package com.cytera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.vending.licensing.LicenseChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LicenceTest {
	/**
	 * The store page Buy must open, compared as the started intent's data string.
	 */
	private static final String STORE = "http://market.android.com/details?id=com.cytera";

	private static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen))
				.setup().get();
	}

	/** The latest licence dialog: asserts the button's label, then presses that button. */
	private static void press(int button, String label) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(label, dialog.getButton(button).getText().toString());
		dialog.getButton(button).performClick();
		// Idling runs what the click posted to the main looper, so finishing or a new dialog is in
		// place before the next assert.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aboutRefusesAndOffersBuyAndQuit() {
		About about = open(About.class);
		assertTrue(((TextView) about.findViewById(R.id.about_message)).getText().toString().startsWith("Licence check: not licensed."));
		press(AlertDialog.BUTTON_NEGATIVE, "Quit");
		assertTrue(about.isFinishing());

		// A fresh About raises a fresh dialog for the second button.
		about = open(About.class);
		press(AlertDialog.BUTTON_POSITIVE, "Buy");
		assertEquals(STORE, shadowOf(about).getNextStartedActivity().getDataString());
	}

	@Test
	public void newGameRefusesAndOffersBuy() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Game.class).putExtra("org.example.sudoku.difficulty", 1);
		Game game = Robolectric.buildActivity(Game.class, intent).setup().get();
		// A new game at difficulty 1 shows the refusal as a toast as well as a dialog.
		assertEquals("Licence check: not licensed. NO", ShadowToast.getTextOfLatestToast());
		press(AlertDialog.BUTTON_POSITIVE, "Buy");
		assertEquals(STORE, shadowOf(game).getNextStartedActivity().getDataString());
	}

	@Test
	public void myActivityRetriesOnRetryAndChecksAgainOnItsButton() {
		MyActivity activity = open(MyActivity.class);
		assertTrue(MyActivity.getStatusText(activity).getText().toString().endsWith("NO1 POLICY561"));
		assertTrue(MyActivity.getCheckLicenseButton(activity).isEnabled());
		press(AlertDialog.BUTTON_POSITIVE, "Buy");
		assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());

		// The next check is refused with a retry answer: the status suffix changes, the dialog
		// offers Retry instead of Buy, and pressing Retry checks again and brings back the earlier
		// suffix.
		LicenseChecker.refuseNextWithRetry();
		MyActivity.getCheckLicenseButton(activity).performClick();
		assertTrue(MyActivity.getStatusText(activity).getText().toString().endsWith("NO1 POLICY291"));
		press(AlertDialog.BUTTON_POSITIVE, "Retry");
		assertTrue(MyActivity.getStatusText(activity).getText().toString().endsWith("NO1 POLICY561"));
		press(AlertDialog.BUTTON_NEGATIVE, "Quit");
		assertTrue(activity.isFinishing());
	}
}
