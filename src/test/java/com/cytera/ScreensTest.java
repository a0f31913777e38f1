/*
 * Opens secondary screens and adapters one at a time and checks what a tap, spinner choice or
 * dialog leaves behind: titles, toasts, row labels and icons, picked times in Game's statics,
 * checkbox state on reused rows, and the order of picked images. open builds any screen from a
 * plain intent, and checkBox finds a grid cell's CheckBox by its type.
 */
package com.cytera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ItemListAdapter;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen, new Intent(
				RuntimeEnvironment.getApplication(), screen)).setup().get();
	}

	/** GalleryAdapter gives each cell's views its position as id, so the box is found by type. */
	private static CheckBox checkBox(GridView grid, int position) {
		ViewGroup cell = (ViewGroup) grid.getChildAt(position);
		// Scans the cell's children in order and returns the first CheckBox.
		for (int i = 0; ; i++) {
			if (cell.getChildAt(i) instanceof CheckBox) {
				return (CheckBox) cell.getChildAt(i);
			}
		}
	}

	@Test
	public void grid3TapShowsPositionInTitle() {
		Grid3 grid = open(Grid3.class);
		// Nine cells; the one at position 2 is tapped with id 2.
		assertEquals(9, grid.gridView.getAdapter().getCount());
		ImageView cell = (ImageView) grid.gridView.getChildAt(2);
		grid.gridView.performItemClick(cell, 2, 2);
		assertEquals(" Click on the 2 project ", grid.getTitle().toString());
		// The cell's bitmap was decoded from /sdcard/1.png, which the shadow records as its source
		// path.
		assertEquals("/sdcard/1.png", shadowOf(((BitmapDrawable) cell.getDrawable()).getBitmap())
				.getCreatedFromPath());
		// The toast ends with the position and the id, here both 2.
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("2   2"));
	}

	@Test
	public void multListLogsEachSpinnerSelection() {
		MultList list = open(MultList.class);
		// The content view's first child holds the two spinners at indexes 0 and 1 and the log
		// text at 2.
		LinearLayout layout = (LinearLayout) ((ViewGroup) list.findViewById(android.R.id.content))
				.getChildAt(0);
		((Spinner) layout.getChildAt(0)).setSelection(2);
		((Spinner) layout.getChildAt(1)).setSelection(1);
		// Idling delivers the selection callbacks, and each one must append a line with its
		// position and id.
		ShadowLooper.idleMainLooper();
		String log = ((TextView) layout.getChildAt(2)).getText().toString();
		assertTrue(log, log.contains("Spinner1: position=2 id=2\n"));
		assertTrue(log, log.contains("Spinner2: position=1 id=1\n"));
	}

	@Test
	public void androidCaptureScreenRowsCarryTheirIcons() {
		AndroidCaptureScreen screen = open(AndroidCaptureScreen.class);
		ListView listView = screen.getListView();
		// Row 6 is built through the adapter, so it need not be on screen; its label and its
		// icon's resource id are checked.
		View row = listView.getAdapter().getView(6, null, listView);
		assertEquals("Windows7", ((TextView) row.findViewById(R.id.label)).getText().toString());
		assertEquals(R.drawable.a, shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable())
				.getCreatedFromResId());
	}

	@Test
	public void exampleListViewShowsItsRows() {
		ExampleListView screen = open(ExampleListView.class);
		ListView listView = screen.getListView();
		assertEquals(3, listView.getAdapter().getCount());
		assertEquals("Example 1", ((TextView) listView.getChildAt(0)).getText().toString());
	}

	@Test
	public void abcdtimepckrDialogSetsLabelPickerAndGame() {
		Abcdtimepckr screen = open(Abcdtimepckr.class);
		((ViewGroup) Abcdtimepckr.getTimeView(screen).getParent()).getChildAt(1).performClick();
		TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// 7:05 is set and confirmed: the label and Game.pickedTime are zero-padded to "07:05",
		// pickedMinutes is 7 × 60 + 5 = 425, and the screen's picker shows minute 5.
		dialog.updateTime(7, 5);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("07:05", Abcdtimepckr.getTimeView(screen).getText().toString());
		assertEquals("07:05", Game.pickedTime);
		assertEquals(7 * 60 + 5, Game.pickedMinutes);
		assertEquals(5, (int) Abcdtimepckr.getTimePicker(screen).getCurrentMinute());
	}

	@Test
	public void itemListRowTicksTheItemItShowsOnceReused() {
		List<Map<String, String>> items = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			items.add(Collections.singletonMap("itemTitle", "Item " + i));
		}
		ListView list = new ListView(RuntimeEnvironment.getApplication());
		ItemListAdapter adapter = new ItemListAdapter(list.getContext(), items);
		// Row 0's view is passed back as convertView for item 2, so the click on its box must tick
		// item 2, not item 0.
		View row = adapter.getView(2, adapter.getView(0, null, list), list);
		row.findViewById(R.id.cb).performClick();
		// Fresh views show item 2 ticked and item 0 not.
		assertTrue(((CheckBox) adapter.getView(2, null, list).findViewById(R.id.cb)).isChecked());
		assertTrue(!((CheckBox) adapter.getView(0, null, list).findViewById(R.id.cb)).isChecked());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void zGridViewSelectsImagesInPickOrder() throws Exception {
		// The screen reads this fixed folder of the real filesystem (CI runs as root); the test
		// removes only the files and folders it made.
		File zoo = new File("/mnt/sdcard/zoo");
		File sdcard = zoo.getParentFile();
		// Records which folders were missing, so the cleanup removes only those.
		boolean newSdcard = !sdcard.exists(), newZoo = !zoo.exists();
		String[] names = { "x1.png", "x2.png", "x3.png" };
		if (newZoo) {
			// Without the folder the screen shows an empty grid.
			assertNull(((GridView) open(zGridView.class).findViewById(R.id.PhoneImageGrid)).getAdapter());
		}
		// Three empty files come first; x1.png is then overwritten with an 1800 × 1200 PNG, while
		// x2 and x3 stay empty.
		zoo.mkdirs();
		for (String name : names) {
			new FileOutputStream(new File(zoo, name)).close();
		}
		// A large photo becomes a thumbnail near the cell size.
		try (FileOutputStream out = new FileOutputStream(new File(zoo, names[0]))) {
			Bitmap.createBitmap(1800, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		try {
			zGridView screen = open(zGridView.class);
			// The first thumbnail must be at most 180 px wide.
			assertTrue(zGridView.getThumbnails(screen)[0].getWidth() <= 180);
			GridView grid = (GridView) screen.findViewById(R.id.PhoneImageGrid);
			// Ticks go x3, x1, x2, then x1 again, which unticks it; the toast lists what remains
			// in pick order, x3 then x2, for a total of 2.
			checkBox(grid, 2).performClick();
			checkBox(grid, 0).performClick();
			checkBox(grid, 1).performClick();
			CheckBox first = checkBox(grid, 0);
			first.performClick();
			assertTrue(!first.isChecked());
			screen.findViewById(R.id.selectBtn).performClick();
			assertEquals("You've selected Total 2 image(s)./mnt/sdcard/zoo/x3.png/mnt/sdcard/zoo/x2.png",
					ShadowToast.getTextOfLatestToast());
		} finally {
			// Runs even when an assertion fails; File.delete removes only empty folders, so the
			// files go before the folders.
			for (String name : names) {
				new File(zoo, name).delete();
			}
			if (newZoo) {
				zoo.delete();
			}
			if (newSdcard) {
				sdcard.delete();
			}
		}
	}
}
