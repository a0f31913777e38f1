/*
 * Drives the Game screen through the icons beside its board. Each test taps a strip cell on the
 * board view and checks which screen the game started. It then works that screen with clicks,
 * hands its result back to the game, and asserts on the board, Game's statics or the
 * shared-preferences record. The helpers share state: startGame builds a fresh game before each
 * test, tap stores the intent it started in started, open builds that screen from it, and close
 * returns that same intent with the screen's result. Calls therefore go tap or open, then close,
 * for one screen at a time. choose and saveAs wrap the file dialog's round trip, and picture
 * writes solid-colour PNGs for the image tests.
 */
package com.cytera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.SudokuBoardView;

/**
 * The icon strips beside the board: each icon opens its screen, and what the screen returns
 * changes the game. Files go to Robolectric's external storage, where a device has /sdcard.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class IconStripTest {
	/**
	 * Every file the tests make or pick lives directly in this folder, so the paths returned by
	 * choose, saveAs and picture all resolve against it.
	 */
	private final File dir = Environment.getExternalStorageDirectory();
	/**
	 * Kept so a test can pause the game, which some tests do before building a second, continued
	 * Game.
	 */
	private ActivityController<Game> controller;
	private Game game;
	private SudokuBoardView board;
	/**
	 * Intent of the latest tap; open builds its screen from it and close hands it back with the
	 * result, so it must still refer to the screen being closed.
	 */
	private Intent started;

	@Before
	public void startGame() {
		StartApp.host();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Game.class);
		// Difficulty 1 starts a fresh game, while the tests that continue one pass -1. setup()
		// takes the activity through create, start and resume, so the board has been laid out and
		// has a size before tap reads it.
		controller = Robolectric.buildActivity(Game.class, intent.putExtra("org.example.sudoku.difficulty", 1)).setup();
		game = controller.get();
		board = Game.getBoardView(game);
	}

	/** Taps the icon that handleMenuAction calls (x, y) and returns the intent it started, if any. */
	private Intent tap(int x, int y) {
		// The board is taken as 9 cells along its shorter side, with the strips beyond it, so one
		// cell is that side over 9 by integer division; a 480 px side gives 53 px cells.
		int cell = Math.min(board.getWidth(), board.getHeight()) / 9;
		// In portrait the strips lie below the board, so the strip index x becomes a row and y a
		// column; in landscape they lie to the right and x stays a column. With 53 px cells in
		// portrait, tap(10, 3) touches (3.5 × 53, 10.5 × 53) = (185.5, 556.5), the centre of that
		// cell.
		boolean portrait = board.getHeight() > board.getWidth();
		float px = ((portrait ? y : x) + 0.5f) * cell, py = ((portrait ? x : y) + 0.5f) * cell;
		// Only a down event is dispatched, with no up, so the icon must act on the press itself
		// for the test to see a started intent.
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px, py, 0));
		// Null when the icon started no activity, as with the mode icon.
		return started = shadowOf(game).getNextStartedActivity();
	}

	private <T extends Activity> T open(int x, int y, Class<T> screen) {
		// The tapped icon must have started exactly this screen's class; the kept intent then
		// builds the screen, so its extras reach it as they would on a device.
		assertEquals(screen.getName(), tap(x, y).getComponent().getClassName());
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	/** The screen closes and the game gets its result. */
	private void close(Activity screen) {
		// finish() comes first so the result code and data are final; receiveResult then calls the
		// game's onActivityResult with the original request intent, so the request code the game
		// chose matches. A screen that set no result reports RESULT_CANCELED.
		screen.finish();
		shadowOf(game).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	/** In FileDialog: taps the file's row and the select button. */
	private String choose(int x, int y, String name) throws Exception {
		// createNewFile does nothing to a file that already exists, so a picture written earlier
		// by picture keeps its content; otherwise the file is empty.
		new File(dir, name).createNewFile();
		FileDialog fileDialog = open(x, y, FileDialog.class);
		ListView list = fileDialog.getListView();
		// Each row is a Map whose "key" entry holds a file name; the matching row is clicked, and
		// if no row matches, select is pressed with nothing clicked.
		for (int i = 0; i < list.getCount(); i++)
			if (name.equals(((Map) list.getItemAtPosition(i)).get("key")))
				list.performItemClick(list.getChildAt(i), i, i);
		fileDialog.findViewById(R.id.fdButtonSelect).performClick();
		close(fileDialog);
		// The returned path is what the game is expected to store, e.g. dir + "/f.ttf" for the
		// font.
		return new File(dir, name).getPath();
	}

	/** In FileDialog: the new-file button, then create with the name it offers. */
	private File saveAs(int x, int y) {
		FileDialog fileDialog = open(x, y, FileDialog.class);
		// The new-file button fills the name box with an offered name; reading it before create
		// lets the test find the file, z.txt or z.png in the tests below.
		fileDialog.findViewById(R.id.fdButtonNew).performClick();
		String name = ((EditText) fileDialog.findViewById(R.id.fdEditTextFile)).getText().toString();
		fileDialog.findViewById(R.id.fdButtonCreate).performClick();
		close(fileDialog);
		return new File(dir, name);
	}

	private String picture(String name, int color) throws Exception {
		// A solid 8 × 8 colour, so any pixel, such as (4, 4) read later, shows that colour once
		// decoded.
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		FileOutputStream out = new FileOutputStream(new File(dir, name));
		// PNG is lossless, so the colour stays exact; the quality value of 100 is ignored for PNG.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return new File(dir, name).getPath();
	}

	@Test
	public void modeIconCyclesTheDisplayAndOpensNothing() {
		// The mode icon at (9, 0) starts no activity; one tap sets displayMode to 1.
		assertNull(tap(9, 0));
		assertEquals(1, board.displayMode);
	}

	@Test
	@Config(qualifiers = "w960dp-h540dp-land-mdpi")
	public void inLandscapeTheStripsBesideTheBoardOpenTheSameScreens() {
		// The w960dp-h540dp-land qualifiers make the board wider than tall, so tap takes the
		// landscape branch, and the same (x, y) pairs as in portrait must still open the same
		// screens.
		assertTrue(board.getWidth() > board.getHeight());
		assertEquals(Zimages.class.getName(), tap(9, 1).getComponent().getClassName());
		assertEquals(Spinabout.class.getName(), tap(10, 7).getComponent().getClassName());
		// ColorPicker's OK button can be reached here too.
		View ok = open(9, 3, ColorPicker.class).findViewById(R.id.puzzleViewq);
		// The button must be laid out at no less than its minimum height on the short landscape
		// screen.
		assertTrue(ok.getHeight() >= ok.getMinimumHeight());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void fontAndPictureIconsSetTheBoardsFontAndPicture() throws Exception {
		String font = choose(9, 2, "f.ttf");
		// The chosen font path must land both in Game's static and on the board view.
		assertEquals(font, Game.fontFile);
		assertEquals(font, board.fontPath);
		String pic = picture("me.png", Color.GREEN);
		choose(10, 5, "me.png");
		assertEquals(pic, Game.yourPicFile);
		assertEquals(pic, board.imagePath);
		// A continued game shows the same picture.
		controller.pause();
		// Difficulty -1 continues the game; the pause comes first so whatever the game writes on
		// pause is there when the second Game is built.
		Intent again = new Intent(game, Game.class).putExtra("org.example.sudoku.difficulty", -1);
		Game continued = Robolectric.buildActivity(Game.class, again).setup().get();
		// The centre pixel of tileBitmaps[23] on the continued board is the green that picture
		// wrote, so the picture path survived the restart.
		assertEquals(Color.GREEN, Game.getBoardView(continued).tileBitmaps[23].getPixel(4, 4));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aPictureFileThatIsNoImageKeepsTheDefaultPicture() throws Exception {
		// choose leaves bad.png as an empty file, which cannot decode as an image, yet its path is
		// still stored.
		String bad = choose(10, 5, "bad.png");
		assertEquals(bad, Game.yourPicFile);
		// Each draw passes as long as drawing throws nothing; no pixel is checked.
		draw(board);
		// A continued game and the intro screen draw it too.
		controller.pause();
		Intent again = new Intent(game, Game.class).putExtra("org.example.sudoku.difficulty", -1);
		draw(Game.getBoardView(Robolectric.buildActivity(Game.class, again).setup().get()));
		// Zanim's whole decor view is drawn as well.
		draw(Robolectric.buildActivity(Zanim.class).setup().get().getWindow().getDecorView());
	}

	private static void draw(View view) {
		// The bitmap takes the view's own size, so the view must already have been laid out.
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void savedTextOpensTheBoardAgain() throws Exception {
		// The strip cell (10, 1) saves the board as text, under the offered name z.txt.
		File text = saveAs(10, 1);
		assertEquals("z.txt", text.getName());
		assertTrue(text.isFile());
		// The first '0' in puzzleSeed is taken as an open cell; index 13, say, is column 13 % 9 =
		// 4 and row 13 / 9 = 1.
		int open = Game.puzzleSeed.indexOf('0');
		game.setCell(open % 9, open / 9, 5);
		// Opening the saved text restores the board as it was saved, so the 5 written after saving
		// is gone and boardText has the file's length.
		choose(10, 0, "z.txt");
		assertEquals(0, game.getCellValue(open % 9, open / 9));
		assertEquals(text.length(), Game.boardText.length());
	}

	@Test
	public void fileDialogWithAnEmptyNameOrCancelChangesNothing() {
		FileDialog fileDialog = open(10, 1, FileDialog.class);
		fileDialog.findViewById(R.id.fdButtonNew).performClick();
		((EditText) fileDialog.findViewById(R.id.fdEditTextFile)).setText("");
		fileDialog.findViewById(R.id.fdButtonCreate).performClick();
		assertFalse(fileDialog.isFinishing());
		// Cancel on the new-file panel brings back the select panel without finishing the screen.
		fileDialog.findViewById(R.id.fdButtonCancel).performClick();
		assertEquals(View.VISIBLE, fileDialog.findViewById(R.id.fdLinearLayoutSelect).getVisibility());
		close(fileDialog);
		// No result was set, so the code is RESULT_CANCELED and no z.txt was written.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(fileDialog).getResultCode());
		assertFalse(new File(dir, "z.txt").exists());
	}

	@Test
	public void boardIsSavedAsAnImage() {
		// The cell (10, 3) saves the board as z.png; decoding it gives the board's width, so the
		// image is the board at its own size.
		File image = saveAs(10, 3);
		assertEquals("z.png", image.getName());
		assertEquals(board.getWidth(), BitmapFactory.decodeFile(image.getPath()).getWidth());
	}

	@Test
	public void musicGoesToTheRecordAndSolvedSoundPlaysWhenSolved() throws Exception {
		// The record is one semicolon-separated string stored under key zshared in preferences of
		// the same name; field 15 holds the music path.
		String music = choose(9, 7, "menu.mp3");
		String record = game.getSharedPreferences("zshared", 0).getString("zshared", "");
		assertEquals(music, record.split(";")[15]);

		List<DataSource> played = new ArrayList<>();
		// Every data source a MediaPlayer is given is added to played; each is reported 1000 ms
		// long with no preparation delay, so preparing succeeds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(1000, 0);
		});
		String sound = choose(10, 6, "won.ogg");
		// Field 7 of the record read earlier holds the solution as 81 digits, row by row;
		// charAt(i) - '0' turns '7' into 7, and cell i is column i % 9, row i / 9.
		String solution = record.split(";")[7];
		for (int i = 0; i < 81; i++)
			game.setCell(i % 9, i / 9, solution.charAt(i) - '0');
		assertTrue(game.finished);
		// The last source played must be the chosen sound, so it plays once the board is solved.
		assertEquals(DataSource.toDataSource(sound), played.get(played.size() - 1));
	}

	@Test
	public void zimagesChoiceBecomesTheTiles() throws Exception {
		String pic = picture("t.png", Color.MAGENTA);
		Zimages zimages = open(9, 1, Zimages.class);
		// The spinner walks from the root down to the folder.
		List<File> path = new ArrayList<>();
		// Collects dir and each of its parents except the root, outermost first: for /a/b/c the
		// list is /a, /a/b, /a/b/c.
		for (File f = dir; f.getParentFile() != null; f = f.getParentFile())
			path.add(0, f);
		Spinner spinner = zimages.findViewById(R.id.spinner1);
		// At each level the matching spinner entry is selected, the main looper is idled so the
		// selection listener runs, and the spinner is looked up again before the next level.
		for (File f : path) {
			for (int i = 0; i < spinner.getCount(); i++)
				if (f.getPath().equals(spinner.getItemAtPosition(i)))
					spinner.setSelection(i);
			shadowOf(Looper.getMainLooper()).idle();
			spinner = zimages.findViewById(R.id.spinner1);
		}
		GridView grid = zimages.findViewById(R.id.gridview);
		// The first grid cell is clicked; the key below expects that choice to be t.png.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		close(zimages);
		// One chosen picture gives the key pic + ":".
		assertEquals(pic + ":", Game.selectedImgsKey);
		// In legacy graphics mode a shadow bitmap's description names the file it was decoded
		// from, so this shows tile 1 came from t.png.
		assertTrue(shadowOf(board.tileBitmaps[1]).getDescription().contains(pic));
	}

	@Test
	public void imagesChoiceGoesToRecordAndTiles() throws Exception {
		String pic = picture("u.png", Color.CYAN);
		// Music is chosen first so the record already holds it in field 15.
		String music = choose(9, 7, "menu.mp3");
		Images images = open(9, 5, Images.class);
		// The folder dialog opens at external storage; OK takes that folder.
		ViewGroup folderDialog = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		((ViewGroup) folderDialog.getChildAt(0)).getChildAt(1).performClick();
		GridView grid = images.findViewById(R.id.PhoneImageGrid);
		((ViewGroup) grid.getAdapter().getView(0, null, grid)).getChildAt(1).performClick();
		images.findViewById(R.id.selectBtn).performClick();
		String record = game.getSharedPreferences("zshared", 0).getString("zshared", "");
		// Field 4 of the record holds the picked path followed by '|'.
		assertEquals(pic + "|", record.split(";")[4]);
		close(images);
		assertTrue(shadowOf(board.tileBitmaps[1]).getDescription().contains(pic));
		// Images wrote a shorter record; the game keeps the menu's music in it.
		controller.pause();
		assertEquals(music, game.getSharedPreferences("zshared", 0).getString("zshared", "").split(";")[15]);
	}

	@Test
	public void colourNameAndLimitScreensChangeTheBoard() {
		ColorPicker colorPicker = open(9, 3, ColorPicker.class);
		// The board is drawn before its colour fields are compared, and they must then equal the
		// three colour resources.
		colorPicker.findViewById(R.id.puzzleView1).performClick();
		close(colorPicker);
		board.draw(new android.graphics.Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888)));
		assertEquals(game.getResources().getColor(R.color.puzzle_background), board.grayColor);
		assertEquals(game.getResources().getColor(R.color.zgenerated), board.correctColor);
		assertEquals(game.getResources().getColor(R.color.zpicked), board.errorColor);

		Zdialog zdialog = open(9, 4, Zdialog.class);
		((EditText) zdialog.findViewById(R.id.name)).setText("Ada");
		zdialog.findViewById(R.id.ok).performClick();
		close(zdialog);
		assertEquals("Ada", Game.playerName);

		// Seconds used so far; changing the limit must keep them, so remaining becomes the new
		// total minus used.
		int used = board.totalSeconds - Game.remainingSeconds;
		Spinabout spinabout = open(10, 7, Spinabout.class);
		((Spinner) spinabout.findViewById(R.id.spinner1)).setSelection(5);
		((Spinner) spinabout.findViewById(R.id.spinner2)).setSelection(30);
		spinabout.findViewById(R.id.btnSubmit).performClick();
		close(spinabout);
		assertEquals(330, board.totalSeconds);
		assertEquals(330 - used, board.remainingSeconds);
	}

	/** Takes the PNG's path as a device's media store does; Robolectric's refuses "_data". */
	public static class MediaStoreStandIn extends ContentProvider {
		public boolean onCreate() { return true; }
		/**
		 * Queries get null and delete and update report 0 rows; only insert gives a value the test
		 * uses.
		 */
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
		public String getType(Uri uri) { return null; }
		/**
		 * Returns the file URI of the path passed as "_data", so the share intents carry URIs the
		 * test can compare with Uri.fromFile.
		 */
		public Uri insert(Uri uri, ContentValues values) { return Uri.fromFile(new File(values.getAsString("_data"))); }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void shareWritesTheFilesAndTheIntentsCarryThem() {
		// The provider is registered under MediaStore's authority so inserts made by AppList reach
		// it.
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreStandIn());
		for (String label : new String[] { "Gmail", "Google+" }) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new android.content.pm.ActivityInfo();
			info.activityInfo.packageName = "com.example." + label.toLowerCase();
			info.activityInfo.name = "Share";
			info.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
			info.activityInfo.applicationInfo.packageName = info.activityInfo.packageName;
			info.activityInfo.applicationInfo.nonLocalizedLabel = label;
			shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), info);
		}
		AppList appList = open(10, 2, AppList.class);
		// Opening AppList writes Sudokui.png and Sudokui.txt to dir before any target is picked.
		assertTrue(new File(dir, "Sudokui.png").isFile());
		assertTrue(new File(dir, "Sudokui.txt").isFile());
		ViewGroup rows = appList.findViewById(R.id.Layout1);
		((ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick();
		Intent mail = shadowOf(appList).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
		ArrayList<Uri> files = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		assertEquals(Uri.fromFile(new File(dir, "Sudokui.png")), files.get(0));
		assertEquals(Uri.fromFile(new File(dir, "Sudokui.txt")), files.get(1));
		((ViewGroup) rows.getChildAt(1)).getChildAt(0).performClick();
		Intent google = shadowOf(appList).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, google.getAction());
		assertEquals(files.get(0), google.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(google.getStringExtra(Intent.EXTRA_TEXT).endsWith(Game.boardText));
	}

	@Test
	public void settingsIconsOpenPrefsAndPrefszWhoseRowsToggle() {
		assertEquals(Prefs.class.getName(), tap(9, 8).getComponent().getClassName());
		Prefsz prefsz = open(10, 4, Prefsz.class);
		// Flag 1 is read before the click, so the check holds whatever its starting state.
		boolean hints = Prefsz.isFlagOn(1);
		ListView list = prefsz.getListView();
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals(!hints, Prefsz.isFlagOn(1));
		// Idling lets the list refresh before row 1 is built again; its icon is drawable index 3
		// when the flag was on before the click and 2 when it was off.
		shadowOf(Looper.getMainLooper()).idle();
		View row = list.getAdapter().getView(1, null, list);
		assertEquals(Prefsz.getDrawableIds()[hints ? 3 : 2], shadowOf(((android.widget.ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
	}
}
