/*
 * Robolectric tests that drive Game through its board view, keypad dialog, settings list and
 * lifecycle, then check the cell values and Game's static state. Each test launches the activity
 * through start with a difficulty extra, where -1 continues a saved game. Game's state is static,
 * so a later start sees what an earlier one left, and tests overwrite those fields when they need
 * a fresh process.
 */
package com.cytera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PuzzleGenerator;
import unnamed.SudokuBoardView;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private ActivityController<Game> controller;

	@Before
	public void host() {
		StartApp.host();
	}

	private Game start(int difficulty) {
		// Levels 1 to 4 become Game.difficulty 0 to 3. The controller is kept so a test can later
		// pause, recreate or destroy this same activity.
		Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("org.example.sudoku.difficulty", difficulty);
		controller = Robolectric.buildActivity(Game.class, intent).setup();
		return controller.get();
	}

	/**
	 * Returns the first cell without a given digit; it relies on the board having an open cell,
	 * which eachLevelStartsANewBoard checks with givens below 81.
	 */
	private static int openCell() {
		int i = 0;
		while (Game.fixedCells[i] != 0)
			i++;
		return i;
	}

	/** A tap at (px, py) on the board view. */
	private static void tap(Game game, float px, float py) {
		// Sends only an ACTION_DOWN, at time 0 with no matching up; the tests rely on the board
		// acting on the down alone.
		Game.getBoardView(game).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px, py, 0));
	}

	private static void tapCell(Game game, int i) {
		// getWidth()/9 is integer division, and the same width serves both axes. For a 450 px
		// board, w = 50 and cell 10 is tapped at (75, 75).
		float w = Game.getBoardView(game).getWidth() / 9;
		tap(game, (i % 9 + 0.5f) * w, (i / 9 + 0.5f) * w);
	}

	private static void key(Game game, int code) {
		Game.getBoardView(game).onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
	}

	private static void pressKey(Game game, int digit) {
		// KEYCODE_1 to KEYCODE_9 follow KEYCODE_0 in order, so adding the digit gives its key.
		key(game, KeyEvent.KEYCODE_0 + digit);
	}

	/** Moves the selection to cell i with the arrow keys. */
	private static void select(Game game, int i) {
		// Eight left and eight up presses reach the top-left cell from anywhere, provided the
		// selection does not wrap. Then i%9 rights and i/9 downs follow, so cell 20 gets 2 of
		// each.
		for (int k = 0; k < 8; k++) {
			key(game, KeyEvent.KEYCODE_DPAD_LEFT);
			key(game, KeyEvent.KEYCODE_DPAD_UP);
		}
		for (int k = 0; k < i % 9; k++)
			key(game, KeyEvent.KEYCODE_DPAD_RIGHT);
		for (int k = 0; k < i / 9; k++)
			key(game, KeyEvent.KEYCODE_DPAD_DOWN);
	}

	@Test
	public void eachLevelStartsANewBoard() {
		for (int level = 1; level <= 4; level++) {
			Game game = start(level);
			assertEquals(level - 1, Game.difficulty);
			int givens = 0;
			for (int i = 0; i < 81; i++) {
				// The seed holds one digit per cell row by row, with '0' marking an open cell.
				assertEquals(Game.puzzleSeed.charAt(i) - '0', Game.fixedCells[i]);
				assertEquals(Game.fixedCells[i], game.getCellValue(i % 9, i / 9));
				if (Game.fixedCells[i] != 0)
					givens++;
			}
			assertTrue(givens > 16 && givens < 81);
			assertEquals(givens, Game.filledCount);
		}
	}

	@Test
	public void digitThroughTheKeypad() {
		Game game = start(1);
		int i = openCell();
		int digit = game.getCandidates(i % 9, i / 9)[0];
		tapCell(game, i);
		Dialog keypad = ShadowDialog.getLatestDialog();
		assertTrue(keypad.isShowing());
		// Maps digit d to its keypad button id; index 0 is only filler, since no candidate is 0.
		keypad.findViewById(new int[] { 0, R.id.keypad_1, R.id.keypad_2, R.id.keypad_3, R.id.keypad_4, R.id.keypad_5,
				R.id.keypad_6, R.id.keypad_7, R.id.keypad_8, R.id.keypad_9 }[digit]).performClick();
		assertEquals(digit, game.getCellValue(i % 9, i / 9));
		assertFalse(keypad.isShowing());
		// A digit key on the open keypad enters the digit too, here in the next open cell.
		i = openCell() + 1;
		while (Game.fixedCells[i] != 0)
			i++;
		digit = game.getCandidates(i % 9, i / 9)[0];
		tapCell(game, i);
		keypad = ShadowDialog.getLatestDialog();
		keypad.onKeyDown(KeyEvent.KEYCODE_0 + digit, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + digit));
		assertEquals(digit, game.getCellValue(i % 9, i / 9));
		assertFalse(keypad.isShowing());
	}

	@Test
	public void settingsScreenTurnsTheKeypadOffSoATapOnACellsThirdEntersItsDigit() {
		Game game = start(1);
		// Clicking item 3 of the Prefs list turns the keypad setting off, and the running game
		// reads the new value.
		ListView list = Robolectric.buildActivity(Prefs.class).setup().get().getListView();
		shadowOf(list).performItemClick(3);
		assertFalse(Prefs.isKeypadEnabled(game));
		int i = openCell();
		int digit = game.getCandidates(i % 9, i / 9)[0];
		float w = Game.getBoardView(game).getWidth() / 9;
		// Each cell is split into thirds, with digits 1 to 9 laid out row by row. For digit 5,
		// column (5-1)%3 = 1 and row (5-1)/3 = 1, so the tap lands at the cell's origin plus
		// 1.5·w/3 each way.
		tap(game, (i % 9) * w + ((digit - 1) % 3 + 0.5f) * w / 3, (i / 9) * w + ((digit - 1) / 3 + 0.5f) * w / 3);
		assertEquals(digit, game.getCellValue(i % 9, i / 9));
		assertFalse(ShadowDialog.getLatestDialog() instanceof unnamed.KeypadDialog);
	}

	@Test
	public void entryBecomesANoteAndHintsRefuseUsedDigits() {
		Game game = start(1);
		SudokuBoardView view = Game.getBoardView(game);
		int i = openCell();
		int x = i % 9, y = i / 9;
		select(game, i);
		// A digit already in the cell's row is no candidate: with hints on it is refused.
		int used = 0;
		// The row's largest value is a digit already placed there, so it cannot be a candidate for
		// the open cell.
		for (int c = 0; c < 9; c++)
			used = Math.max(used, game.getCellValue(c, y));
		pressKey(game, used);
		assertEquals(0, game.getCellValue(x, y));
		int digit = game.getCandidates(x, y)[0];
		pressKey(game, digit);
		assertEquals(digit, game.getSolutionValue(x, y));
		// A second key turns the entry into a note and clears the cell; the same digit again removes the note.
		pressKey(game, digit);
		assertEquals(0, game.getCellValue(x, y));
		assertEquals("" + digit, view.notes[i]);
		pressKey(game, digit);
		assertEquals("", view.notes[i]);
		assertEquals(0, game.getCellValue(x, y));
	}

	@Test
	public void solvingThePuzzleFinishesTheGame() {
		Game game = start(1);
		// Solved values are indexed [row][column]; finished must stay false until the last open
		// cell is entered.
		int[][] solved = PuzzleGenerator.getSolved();
		for (int i = 0; i < 81; i++) {
			if (Game.fixedCells[i] != 0)
				continue;
			assertFalse(game.finished);
			select(game, i);
			pressKey(game, solved[i / 9][i % 9]);
		}
		assertEquals(81, Game.filledCount);
		assertTrue(game.finished);
		// Continued, the solved game stays finished and its clock stands.
		controller.pause().stop().destroy();
		int remaining = Game.remainingSeconds;
		Game again = start(-1);
		assertTrue(again.finished);
		ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(remaining, Game.remainingSeconds);
	}

	@Test
	public void clockCountsDownStopsOnPauseAndEndsTheGame() {
		Game game = start(1);
		// idleMainLooper advances looper time so the posted ticks run: three seconds leave
		// limitSeconds - 3, and the board view shows the same count.
		ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(Game.limitSeconds - 3, Game.remainingSeconds);
		assertEquals(Game.remainingSeconds, Game.getBoardView(game).remainingSeconds);
		controller.pause();
		// While paused no tick runs. After resume, a clock set to 2 reaches 0 within three
		// seconds, and the game ends there.
		ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(Game.limitSeconds - 3, Game.remainingSeconds);
		Game.remainingSeconds = 2;
		controller.resume();
		ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(0, Game.remainingSeconds);
		assertTrue(game.finished);
	}

	@Test
	public void continueBringsBackTheSavedGame() {
		Game game = start(2);
		int i = openCell();
		int digit = game.getCandidates(i % 9, i / 9)[0];
		select(game, i);
		pressKey(game, digit);
		// The note on cell 80 and the five seconds of elapsed time give the save values that
		// differ from a new game.
		Game.getBoardView(game).notes[80] = "12";
		ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
		String seed = Game.puzzleSeed;
		int remaining = Game.remainingSeconds;
		controller.pause().stop().destroy();
		// Destroying writes g.png to the files directory and a ';'-separated record with at least
		// 21 fields under key "zshared". Field 2 holds yourPicFile.
		assertTrue(new File(game.getFilesDir(), "g.png").length() > 0);
		String[] record = game.getSharedPreferences("zshared", 0).getString("zshared", "").split(";");
		assertTrue(record.length >= 21);
		assertEquals(Game.yourPicFile, record[2]);

		// The process dies: the statics start again.
		Game.puzzleSeed = Game.boardToString(new int[81]);
		Game.remainingSeconds = Game.difficulty = 0;
		Game.fixedCells = new int[81];
		Game.cellValues = new String[81];
		// The statics were just overwritten, so difficulty 1, the seed, the digit, the note and
		// the remaining time can only come back from the save.
		Game again = start(-1);
		assertEquals(seed, Game.puzzleSeed);
		assertEquals(1, Game.difficulty);
		assertEquals(digit, again.getCellValue(i % 9, i / 9));
		assertEquals("12", Game.getBoardView(again).notes[80]);
		assertEquals(remaining, Game.remainingSeconds);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aTurnedScreenKeepsTheTilesSharp() {
		start(1);
		// recreate rebuilds the activity as a screen turn would. The first tile must match
		// drawable a, scaled with filtering to the tile's size, pixel for pixel; NATIVE graphics
		// mode gives real pixels for sameAs to compare.
		controller.recreate();
		Bitmap tile = Game.getBoardView(controller.get()).tileBitmaps[1];
		Bitmap sharp = BitmapFactory.decodeResource(controller.get().getResources(), R.drawable.a);
		assertTrue(Bitmap.createScaledBitmap(sharp, tile.getWidth(), tile.getHeight(), true).sameAs(tile));
	}

	@Test
	public void continueWithNothingSavedStartsLevelOne() {
		// A leftover difficulty of 3 must not survive: continuing with no save falls back to
		// difficulty 0 and a full 81-character seed.
		Game.difficulty = 3;
		start(-1);
		assertEquals(0, Game.difficulty);
		assertEquals(81, Game.puzzleSeed.length());
	}

	@Test
	public void crashIconSavesAndRestores() {
		Game game = start(1);
		SudokuBoardView view = Game.getBoardView(game);
		float w = view.getWidth() / 9;
		int i = openCell();
		int digit = game.getCandidates(i % 9, i / 9)[0];
		select(game, i);
		pressKey(game, digit);
		// In portrait the crash icon (9,6) is drawn in column 6 of the row under the board.
		tap(game, 6.5f * w, 9.5f * w);
		ViewGroup buttons = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		buttons = (ViewGroup) buttons.getChildAt(0);
		// The dialog shows four buttons. After button 0, the same digit key clears the cell,
		// because a second entry becomes a note.
		assertEquals(4, buttons.getChildCount());
		buttons.getChildAt(0).performClick();
		select(game, i);
		pressKey(game, digit);
		assertEquals(0, game.getCellValue(i % 9, i / 9));
		// Time runs out; the restored game's clock counts down again.
		Game.setElapsed(game, Game.remainingSeconds);
		tap(game, 6.5f * w, 9.5f * w);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(digit, game.getCellValue(i % 9, i / 9));
		int left = Game.remainingSeconds;
		// Even after time ran out, the restored clock loses two seconds in two seconds of looper
		// time.
		ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(left - 2, Game.remainingSeconds);
	}
}
