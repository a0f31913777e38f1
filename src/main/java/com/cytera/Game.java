package com.cytera;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.vending.licensing.LicenseChecker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

import unnamed.DancingLinksSolver;
import unnamed.GameDialogCallback;
import unnamed.GameFlagHolder;
import unnamed.GameTickHandler;
import unnamed.HideProgressAndShowDialogRunnable;
import unnamed.HideProgressRunnable;
import unnamed.KeypadDialog;
import unnamed.MusicPlayer;
import unnamed.OkDismissClickListener;
import unnamed.PuzzleGenerator;
import unnamed.RateDialogClickListener;
import unnamed.RestoreAndDismissClickListener;
import unnamed.SaveAndDismissClickListener;
import unnamed.SimpleDismissClickListener;
import unnamed.SudokuBoardView;

/**
 * The game screen: one SudokuBoardView over the current puzzle. Cells are indexed row-major
 * (y * 9 + x). The game is saved in prefs "zshared" as one ";"-joined record, which the menu
 * reads too.
 */
public class Game extends Activity {

	/** 81 characters, '0' for an open cell, else the given digit. */
	public static String puzzleSeed = "000000000000000000000000000000000000000000000000000000000000000000000000000000000";
	/** Non-zero for a given cell. */
	public static int[] fixedCells = new int[81];
	/** The notes of each cell. */
	public static String[] cellValues = new String[81];
	public static String selectedImgsKey = "x", yourPicFile = "x", fontFile = "x", playerName = "hello";
	public static String gameName = "ABCDEFGHI", boardText = "";
	public static String prefsData = "x", modeCode = "x", saveName = "x", gameCode = "x", savedLevel = "1", fontName = "x";
	public static int filledCount, difficulty;
	/** Time limit in seconds, and as "0:minutes:seconds" for Spinabout. */
	public static int limitSeconds = 900;
	public static String timeLimit = "0:15:0";
	public static int remainingSeconds = 900;
	public static String savedSettings = "";
	public static String firstSetting = "", secondSetting = "", thirdSetting = "", fourthSetting = "",
			sixthSetting = "", seventhSetting = "", eighthSetting = "", ninthSetting = "", tenthSetting = "",
			eleventhSetting = "", twelfthSetting = "", thirteenthSetting = "", fourteenthSetting = "";
	public static String pickedTime = "";
	public static int pickedMinutes, pendingFlag;
	private static boolean created;
	/** Record field 15, kept for a record that Images has cut to 14 fields. */
	private static String music = "GAME";
	private static final String[] SOUNDS = { ".mp3", ".ogg", ".wav", ".mid" };

	public boolean finished;
	/** While true, GameTickHandler lets the clock stand at its next tick. */
	public boolean running;
	public String xLabel = "0", yLabel = "0";
	protected Dialog splashDialog;
	private int elapsed;
	private final int[] board = new int[81];
	private final int[] solution = new int[81];
	private SudokuBoardView boardView;
	private GameTickHandler tickHandler;
	private final GameFlagHolder licenceChecked = new GameFlagHolder(this, null);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		created = true;
		tickHandler = new GameTickHandler(this);
		playerName = getSharedPreferences("abcd", Context.MODE_PRIVATE).getString("abcd", "hello");
		// -1 continues the saved game, as does a re-creation of this screen.
		int d = savedInstanceState != null ? -1 : getIntent().getIntExtra("org.example.sudoku.difficulty", 1);
		if (d != -1 || !loadRecord())
			newPuzzle(d == -1 ? 1 : d);
		boardView = new SudokuBoardView(this);
		boardView.fontPath = fontFile;
		if (new File(yourPicFile).canRead())
			boardView.tileBitmaps[23] = BitmapFactory.decodeFile(yourPicFile);
		// A file that is not a decodable image keeps the default picture.
		if (boardView.tileBitmaps[23] == null)
			boardView.tileBitmaps[23] = BitmapFactory.decodeResource(getResources(), R.drawable.user);
		setContentView(boardView);
		showState();
		acceptRating(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		running = finished;
		if (!finished)
			scheduleTick(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		running = true;
		tickHandler.removeMessages(4919);
		saveProgress();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		created = false;
	}

	public static boolean isCreated() {
		return created;
	}

	private void newPuzzle(int level) {
		PuzzleGenerator.generatePuzzle(level);
		int[][] puzzle = PuzzleGenerator.getPuzzle();
		int[][] solved = PuzzleGenerator.getSolved();
		for (int i = 0; i < 81; i++) {
			fixedCells[i] = board[i] = puzzle[i / 9][i % 9];
			solution[i] = solved[i / 9][i % 9];
			cellValues[i] = "";
		}
		puzzleSeed = boardToString(fixedCells);
		difficulty = level - 1;
		remainingSeconds = limitSeconds;
		finished = false;
		countFilled();
	}

	/**
	 * Reads the saved record back; false when there is none.
	 */
	private boolean loadRecord() {
		SharedPreferences prefs = getSharedPreferences("zshared", Context.MODE_PRIVATE);
		String[] f = prefs.getString("zshared", "X").split(";");
		if (f.length < 14 || f[0].length() != 81)
			return false;
		puzzleSeed = firstSetting = f[0];
		secondSetting = f[1];
		yourPicFile = thirdSetting = f[2];
		selectedImgsKey = fourthSetting = f[3];
		String[] notes = (seventhSetting = f[6]).split(",", -1);
		for (int i = 0; i < 81; i++) {
			fixedCells[i] = puzzleSeed.charAt(i) - '0';
			board[i] = (sixthSetting = f[5]).charAt(i) - '0';
			solution[i] = (eighthSetting = f[7]).charAt(i) - '0';
			cellValues[i] = notes[i];
		}
		savedLevel = ninthSetting = f[8];
		difficulty = Integer.parseInt(savedLevel) - 1;
		remainingSeconds = Integer.parseInt(tenthSetting = f[9]);
		limitSeconds = Integer.parseInt(eleventhSetting = f[10]);
		timeLimit = twelfthSetting = f[11];
		fontFile = thirteenthSetting = f[12];
		gameName = fourteenthSetting = f[13];
		finished = remainingSeconds <= 0 || Arrays.equals(board, solution);
		countFilled();
		return true;
	}

	/**
	 * Gives the view the notes, display mode and time of the current game.
	 */
	private void showState() {
		for (int i = 0; i < 81; i++)
			boardView.notes[i] = cellValues[i];
		boardView.displayMode = getSharedPreferences("zshared", Context.MODE_PRIVATE).getInt("zharedDisp", 0);
		boardView.setTotalSeconds(limitSeconds);
		boardView.setRemaining(remainingSeconds);
		boardView.invalidate();
	}

	/**
	 * Stores the game in prefs "zshared" and a picture of the board in g.png.
	 */
	public void saveProgress() {
		SharedPreferences prefs = getSharedPreferences("zshared", Context.MODE_PRIVATE);
		String[] old = prefs.getString("zshared", "X").split(";");
		cellValues = boardView.notes;
		firstSetting = puzzleSeed;
		secondSetting = playerName;
		thirdSetting = yourPicFile;
		fourthSetting = selectedImgsKey;
		sixthSetting = boardToString(board);
		seventhSetting = TextUtils.join(",", cellValues);
		eighthSetting = boardToString(solution);
		ninthSetting = savedLevel = "" + (difficulty + 1);
		tenthSetting = "" + remainingSeconds;
		eleventhSetting = "" + limitSeconds;
		twelfthSetting = timeLimit;
		thirteenthSetting = fontFile;
		fourteenthSetting = gameName;
		// [4] holds the images picked in Images, [15] the menu's music: both are kept.
		savedSettings = firstSetting + ";" + secondSetting + ";" + thirdSetting + ";" + fourthSetting + ";"
				+ (old.length > 4 ? old[4] : "") + ";" + sixthSetting + ";" + seventhSetting + ";" + eighthSetting + ";"
				+ ninthSetting + ";" + tenthSetting + ";" + eleventhSetting + ";" + twelfthSetting + ";"
				+ thirteenthSetting + ";" + fourteenthSetting + ";" + prefsData + ";"
				+ (old.length > 15 ? music = old[15] : old.length > 4 ? music : "GAME") + ";" + modeCode + ";" + saveName + ";" + gameCode + ";"
				+ (filledCount * 100 / 81) + ";" + fontName;
		prefs.edit().putString("zshared", savedSettings).putInt("zharedDisp", boardView.displayMode).commit();
		try {
			Bitmap bitmap = Bitmap.createBitmap(boardView.getWidth(), boardView.getHeight(), Bitmap.Config.ARGB_8888);
			boardView.draw(new Canvas(bitmap));
			FileOutputStream out = openFileOutput("g.png", Context.MODE_PRIVATE);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Brings back the saved game, or the givens alone when nothing is saved.
	 */
	public void restorePuzzle() {
		if (!loadRecord()) {
			for (int i = 0; i < 81; i++) {
				board[i] = fixedCells[i];
				cellValues[i] = "";
			}
			countFilled();
		}
		// The clock of a game that had ended stood still: the restored game counts down again.
		if (running && !finished) {
			running = false;
			tickHandler.removeMessages(4919);
			scheduleTick(this);
		}
		running |= finished;
		showState();
	}

	private void countFilled() {
		filledCount = 0;
		for (int i = 0; i < 81; i++)
			if (board[i] != 0)
				filledCount++;
	}

	public int getCellValue(int x, int y) {
		return board[y * 9 + x];
	}

	public int getFixed(int x, int y) {
		return fixedCells[y * 9 + x];
	}

	/**
	 * The player's own entry in the cell; 0 for an empty cell or a given.
	 */
	public int getSolutionValue(int x, int y) {
		return fixedCells[y * 9 + x] == 0 ? board[y * 9 + x] : 0;
	}

	/**
	 * Digits used elsewhere in the cell's row, column and box: entry d is d when d is used.
	 */
	private int[] getUsed(int x, int y) {
		int[] used = new int[10];
		for (int i = 0; i < 9; i++) {
			int[] cells = { y * 9 + i, i * 9 + x, (y / 3 * 3 + i / 3) * 9 + x / 3 * 3 + i % 3 };
			for (int c : cells)
				if (c != y * 9 + x)
					used[board[c]] = board[c];
		}
		return used;
	}

	/**
	 * The digits 1..9 not used elsewhere in the cell's row, column and box.
	 */
	public int[] getCandidates(int x, int y) {
		int[] used = getUsed(x, y);
		int n = 0;
		for (int d = 1; d < 10; d++)
			if (used[d] == 0)
				n++;
		int[] candidates = new int[n];
		n = 0;
		for (int d = 1; d < 10; d++)
			if (used[d] == 0)
				candidates[n++] = d;
		return candidates;
	}

	public void setCell(int x, int y, int value) {
		board[y * 9 + x] = value;
		countFilled();
		for (int i = 0; i < 81; i++)
			if (board[i] != solution[i])
				return;
		finished = running = true;
		String solvedSound = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getString("zsolved", null);
		if (solvedSound != null)
			MusicPlayer.play(this, solvedSound);
	}

	public void showNumberPad(int x, int y) {
		new KeypadDialog(this, getUsed(x, y), boardView).show();
	}

	/**
	 * One label per symbol, from gameName.
	 */
	public String[] splitName() {
		return gameName.split("");
	}

	public static String boardToString(int[] values) {
		StringBuilder sb = new StringBuilder();
		for (int v : values)
			sb.append(v);
		return sb.toString();
	}

	/**
	 * A tap on the icon strips: x is 9 or 10, y the icon's row.
	 */
	public void handleMenuAction(int x, int y) {
		if (x == 9) {
			switch (y) {
			case 6:
				Dialog dialog = new Dialog(this);
				dialog.setTitle(R.string.sudoku_puzzle);
				LinearLayout layout = new LinearLayout(this);
				layout.setOrientation(LinearLayout.VERTICAL);
				String[] labels = { "Save", "Restore", getString(R.string.OK), getString(R.string.Quit) };
				android.view.View.OnClickListener[] listeners = { new SaveAndDismissClickListener(this, dialog),
						new RestoreAndDismissClickListener(this, dialog), new OkDismissClickListener(this, dialog),
						new SimpleDismissClickListener(this, dialog) };
				for (int i = 0; i < 4; i++) {
					Button button = new Button(this);
					button.setText(labels[i]);
					button.setOnClickListener(listeners[i]);
					layout.addView(button);
				}
				dialog.setContentView(layout);
				dialog.show();
				break;
			case 1:
				startActivityForResult(new Intent(this, Zimages.class), 11);
				break;
			case 2:
				openFileDialog(1, new String[] { ".ttf", ".otf" });
				break;
			case 3:
				startActivity(new Intent(this, ColorPicker.class));
				break;
			case 4:
				startActivityForResult(new Intent(this, Zdialog.class), 14);
				break;
			case 5:
				startActivityForResult(new Intent(this, Images.class), 15);
				break;
			case 7:
				openFileDialog(7, SOUNDS);
				break;
			case 8:
				startActivity(new Intent(this, Prefs.class));
				break;
			}
		}
		if (x == 10) {
			switch (y) {
			case 0:
				openFileDialog(2, new String[] { ".txt" });
				break;
			case 1:
				openFileDialog(4, new String[] { ".txt" });
				break;
			case 2:
				// AppList shares boardText and attaches these two files.
				File dir = Environment.getExternalStorageDirectory();
				writeBoardText(new File(dir, "Sudokui.txt").getPath());
				writeBoardImage(new File(dir, "Sudokui.png").getPath());
				startActivity(new Intent(this, AppList.class));
				break;
			case 3:
				openFileDialog(6, new String[] { ".png" });
				break;
			case 4:
				startActivity(new Intent(this, Prefsz.class));
				break;
			case 5:
				openFileDialog(3, new String[] { ".png", ".jpg" });
				break;
			case 6:
				openFileDialog(9, SOUNDS);
				break;
			case 7:
				startActivityForResult(new Intent(this, Spinabout.class), 17);
				break;
			}
		}
	}

	/**
	 * Opens FileDialog in the given mode at external storage; the mode is the request code.
	 */
	private void openFileDialog(int mode, String[] formats) {
		Intent intent = new Intent(this, FileDialog.class);
		intent.putExtra("SELECTION_MODE", mode);
		intent.putExtra("FORMAT_FILTER", formats);
		intent.putExtra("START_PATH", Environment.getExternalStorageDirectory().getPath());
		intent.putExtra("CAN_SELECT_DIR", false);
		startActivityForResult(intent, mode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 11:
			// Zimages left its choice in selectedImgsKey; setImagePath reloads the tiles.
			boardView.setImagePath(yourPicFile);
			break;
		case 14:
			playerName = getSharedPreferences("abcd", Context.MODE_PRIVATE).getString("abcd", playerName);
			break;
		case 15:
			// Images stores its choice in record field 4, joined with '|'.
			String[] record = getSharedPreferences("zshared", Context.MODE_PRIVATE).getString("zshared", "").split(";");
			if (record.length > 4 && record[4].length() > 0) {
				selectedImgsKey = record[4].replace('|', ':');
				boardView.setImagePath(yourPicFile);
			}
			break;
		case 17:
			// Spinabout set the limit; the time already used stays used.
			remainingSeconds = limitSeconds - (boardView.totalSeconds - remainingSeconds);
			boardView.setTotalSeconds(limitSeconds);
			boardView.setRemaining(remainingSeconds);
			break;
		}
		if (resultCode != RESULT_OK)
			return;
		String path = data.getStringExtra("RESULT_PATH");
		switch (requestCode) {
		case 1:
			fontFile = path;
			boardView.setFontPath(path);
			break;
		case 2:
			readBoardText(path);
			break;
		case 3:
			boardView.setImagePath(path);
			break;
		case 4:
			writeBoardText(path);
			break;
		case 6:
			writeBoardImage(path);
			break;
		case 7:
			// Record field 15 is the music the menu plays.
			saveProgress();
			SharedPreferences prefs = getSharedPreferences("zshared", Context.MODE_PRIVATE);
			String[] fields = prefs.getString("zshared", "").split(";");
			fields[15] = music = path;
			prefs.edit().putString("zshared", TextUtils.join(";", fields)).commit();
			break;
		case 9:
			getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putString("zsolved", path).commit();
			break;
		}
		boardView.invalidate();
	}

	/**
	 * Writes the board as text: nine rows of the givens, then nine rows of the current digits
	 * ('0' for an open cell). It is also boardText, the text AppList shares.
	 */
	private void writeBoardText(String path) {
		boardText = "";
		for (int i = 0; i < 81; i++)
			boardText += puzzleSeed.charAt(i) + (i % 9 == 8 ? "\n" : "");
		boardText += "\n";
		for (int i = 0; i < 81; i++)
			boardText += board[i] + (i % 9 == 8 ? "\n" : "");
		try {
			FileOutputStream out = new FileOutputStream(path);
			out.write(boardText.getBytes());
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads back a board that writeBoardText wrote; the solution is solved again from the givens.
	 */
	private void readBoardText(String path) {
		try {
			byte[] bytes = new byte[(int) new File(path).length()];
			FileInputStream in = new FileInputStream(path);
			in.read(bytes);
			in.close();
			String digits = new String(bytes).replaceAll("[^0-9]", "");
			int[][] solved = new int[9][9];
			for (int i = 0; i < 81; i++) {
				fixedCells[i] = solved[i / 9][i % 9] = digits.charAt(i) - '0';
				board[i] = digits.charAt(81 + i) - '0';
				cellValues[i] = "";
			}
			DancingLinksSolver.solve(solved);
			for (int i = 0; i < 81; i++)
				solution[i] = solved[i / 9][i % 9];
			puzzleSeed = boardToString(fixedCells);
			finished = false;
			countFilled();
			showState();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void writeBoardImage(String path) {
		try {
			Bitmap bitmap = Bitmap.createBitmap(boardView.getWidth(), boardView.getHeight(), Bitmap.Config.ARGB_8888);
			boardView.draw(new Canvas(bitmap));
			FileOutputStream out = new FileOutputStream(path);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void dismissSplash() {
		if (splashDialog != null) {
			splashDialog.dismiss();
			splashDialog = null;
		}
	}

	public static int getElapsed(Game game) {
		return game.elapsed;
	}

	/**
	 * Counts the given seconds off the time left; when it runs out the game is finished.
	 */
	public static void setElapsed(Game game, int seconds) {
		game.elapsed = seconds;
		remainingSeconds -= seconds;
		if (remainingSeconds <= 0) {
			remainingSeconds = 0;
			game.finished = game.running = true;
		}
	}

	public static void scheduleTick(Game game) {
		game.tickHandler.sendEmptyMessageDelayed(4919, 1000);
	}

	public static SudokuBoardView getBoardView(Game game) {
		return game.boardView;
	}

	/** The licence check's result text, as a toast over the board. */
	public static void showMessageOn(final Game game, final String message) {
		game.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(game, message, Toast.LENGTH_LONG).show();
			}
		});
		game.runOnUiThread(new HideProgressRunnable(game));
	}

	/** After a refusal: dialog 1 (Retry) when on, else dialog 0 (Buy). */
	public static void setFlagOn(Game game, boolean on) {
		game.runOnUiThread(new HideProgressAndShowDialogRunnable(game, on));
	}

	/** Runs the licence check. */
	public static void acceptRating(Game game) {
		game.licenceChecked.checked = true;
		game.setProgressBarIndeterminateVisibility(true);
		new LicenseChecker().checkAccess(new GameDialogCallback(game, null));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		boolean retry = id == 1;
		return new AlertDialog.Builder(this).setTitle(R.string.unlicensed_dialog_title)
				.setPositiveButton(retry ? R.string.retry_button : R.string.buy_button, new RateDialogClickListener(this, retry))
				.create();
	}
}
