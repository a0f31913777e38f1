/*
 * Shows a nine-key digit picker for one board tile, painting each key from the board's tile
 * bitmaps, colours, font and display mode. Keys whose digit appears in tileValues are hidden. Taps
 * and hardware digit keys both lead to selectTile, which hands the digit to the board and
 * dismisses the dialog. The board's enabled flag is cleared on construction and set again by
 * selection, handled key presses and onStop.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.cytera.Prefs;
import com.cytera.R;

public class KeypadDialog extends Dialog {

	public KeypadDialog(Context context, int tileValues[], SudokuBoardView boardView) {
		super(context);
		keyViews = new View[9];
		selectionPending = true;
		this.tileValues = tileValues;
		// With hints off, entries 1 to 9 of the caller's own array are zeroed in place, so no key
		// gets hidden; the array needs at least ten entries.
		if (!Prefs.isHintsEnabled(getContext()))
			for (int i = 1; i < 10; i++)
				this.tileValues[i] = 0;

		this.board = boardView;
		// The board stops taking input while the dialog is open.
		boardView.enabled = false;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.keypad);
		// Keys must be found and painted before the hiding loop and bindListeners below use
		// keyViews.
		initViews();
		// Every nonzero value hides its key, so values must be in 1..9.
		for (int index = 0; index < tileValues.length; index++) {
			int value = tileValues[index];
			if (value != 0)
				keyViews[value - 1].setVisibility(View.INVISIBLE);
		}

		bindListeners();

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int selection;
		// digit 0 and space clear the tile, digits 1..9 pick a number
		switch (keyCode) {
		case KeyEvent.KEYCODE_0:
		case KeyEvent.KEYCODE_SPACE:
			selection = 0;
			break;

		case KeyEvent.KEYCODE_1:
			selection = 1;
			break;

		case KeyEvent.KEYCODE_2:
			selection = 2;
			break;

		case KeyEvent.KEYCODE_3:
			selection = 3;
			break;

		case KeyEvent.KEYCODE_4:
			selection = 4;
			break;

		case KeyEvent.KEYCODE_5:
			selection = 5;
			break;

		case KeyEvent.KEYCODE_6:
			selection = 6;
			break;

		case KeyEvent.KEYCODE_7:
			selection = 7;
			break;

		case KeyEvent.KEYCODE_8:
			selection = 8;
			break;

		case KeyEvent.KEYCODE_9:
			selection = 9;
			break;

		default:
			return super.onKeyDown(keyCode, event);
		}
		// A hidden digit leaves the tile unchanged and the dialog open, yet the key is still
		// consumed.
		if (isValid(selection))
			selectTile(selection);
		board.enabled = true;
		return true;
	}

	/**
	 * However the dialog closes, the board takes input again.
	 */
	protected void onStop() {
		super.onStop();
		board.enabled = true;
	}

	/**
	 * Sends the digit to the board, 0 meaning clear, then closes the dialog.
	 */
	final void selectTile(int number) {
		board.setSelectedTile(number);
		selectionPending = false;
		board.enabled = true;
		dismiss();
	}

	/**
	 * Static, so shared by all dialogs; the constructor sets it, and selectTile and isValid clear
	 * it.
	 */
	protected static boolean selectionPending = true;
	
	// A digit is valid unless it is one of the tile values, whose keys are hidden; 0 always is
	private boolean isValid(int selection) {
		boolean valid = true;
		for (int index = 0; index < tileValues.length; index++) {
			// For example, if some entry holds 5, then selection 5 is rejected while 0 always
			// passes.
			if (selection != 0 && selection == tileValues[index]) {
				valid = false;
			}
		}
		// Checking also ends the pending selection and re-enables the board, whatever the result.
		selectionPending = false;
		board.enabled = true;
		return valid;
	}

	private void initViews() {
		keypadView = findViewById(R.id.keypad);
		keyViews[0] = findViewById(R.id.keypad_1);
		keyViews[1] = findViewById(R.id.keypad_2);
		keyViews[2] = findViewById(R.id.keypad_3);
		keyViews[3] = findViewById(R.id.keypad_4);
		keyViews[4] = findViewById(R.id.keypad_5);
		keyViews[5] = findViewById(R.id.keypad_6);
		keyViews[6] = findViewById(R.id.keypad_7);
		keyViews[7] = findViewById(R.id.keypad_8);
		keyViews[8] = findViewById(R.id.keypad_9);
		
		// Key i shows digit i + 1, with its background a copy of the board's tile bitmap for that
		// digit, framed and labelled by display mode.
		for (int i = 0; i < 9; i++) {
			BitmapDrawable bd = new BitmapDrawable(board.tileBitmaps[board.digitIndices[i + 1]]);
			Paint paint = new Paint();
			paint.setStyle(android.graphics.Paint.Style.FILL);
			paint.setColor(board.generatedPaint.getColor());
			Bitmap bm = bd.getBitmap();
			Bitmap bitmap2 = Bitmap.createBitmap(bm);
			// Text size and origin scale with bitmap height: for a 60-pixel tile the text is 51
			// pixels, starting at x 18.46 on baseline y 52.17.
			paint.setTextSize((float) (bm.getHeight() * 0.85D));
			float textx = (float) (bm.getHeight() / 3.25D);
			float texty = (float) (bm.getHeight() / 1.15D);

			Canvas canvas = new Canvas(bitmap2);

			// Modes above 2 first fill the tile with the board background colour.
			if (board.displayMode > 2) {
				canvas.drawColor(board.backgroundPaint.getColor());
			}

			Paint linePaint = new Paint();
			linePaint.setColor(board.highlightLinePaint.getColor());

			// If the font file fails to load, the stack trace is printed and the default typeface
			// stays.
			try {
				paint.setTypeface(Typeface.createFromFile(board.fontPath));
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The stroke is a tenth of the height by integer division; the four lines trace the
			// square's edges, using height as width.
			linePaint.setStrokeWidth(bm.getHeight() / 10);
			linePaint.setColor(board.darkLinePaint.getColor());
			canvas.drawLine(0f, 0f, 0f, bm.getHeight(), linePaint);
			canvas.drawLine(0f, 0f, bm.getHeight(), 0f, linePaint);
			canvas.drawLine(bm.getHeight(), bm.getHeight(), 0f, bm.getHeight(), linePaint);
			canvas.drawLine(bm.getHeight(), bm.getHeight(), bm.getHeight(), 0f, linePaint);

			// Modes 1 and 4 draw the symbol label, and modes 2 and 3 draw the number label; other
			// modes leave the key blank.
			if (board.displayMode == 1 || board.displayMode == 4)
				canvas.drawText(board.symbolLabels[board.digitIndices[i + 1]], textx, texty, paint);

			if (board.displayMode == 2 || board.displayMode == 3)
				canvas.drawText(board.numberLabels[board.digitIndices[i + 1]] + "", textx, texty, paint);
			BitmapDrawable dbd = new BitmapDrawable(bitmap2);

			keyViews[i].setBackgroundDrawable(dbd);
		}

	}

	private void bindListeners() {
		for (int i = 0; i < keyViews.length; i++)
			keyViews[i].setOnClickListener(new DigitClickListener(this, i + 1));

		// A click on the keypad container itself selects 0.
		keypadView.setOnClickListener(new ClearClickListener(this));
	}

	private final int tileValues[];
	private final SudokuBoardView board;
	private final View keyViews[];
	private View keypadView;

}
