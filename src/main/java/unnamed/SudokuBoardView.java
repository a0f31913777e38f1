/*
 * Draws a 9x9 Sudoku board on an Android view and turns touches and keys into moves. Each digit
 * shows as a picture tile, a number label or a symbol label, depending on displayMode. Two lines
 * of menu icons sit just past the board, with a footer and a timer beyond them. Board data lives
 * in Game: this view reads values, fixed flags, solution values and candidates from it and writes
 * digits back through setCell, while it owns the per-cell notes strings. All sizes come from the
 * shorter side of the view divided by 9, and each size change rescales the bitmap tables. Input
 * first goes through selectCell, which sets the selection and the cursor fields; setSelectedTile
 * or handleModeTap then acts on what selectCell left.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.cytera.Game;
import com.cytera.Prefs;
import com.cytera.R;

import java.io.File;

/**
 * Every Game accessor used here takes the horizontal index first, as in getCellValue(selectedCol,
 * selectedRow). A cell index into notes, Game.fixedCells or Game.puzzleSeed is row * 9 + column,
 * from 0 to 80.
 */
public class SudokuBoardView extends View {

	static int[] drawableIds = new int[] 
      		{ R.drawable.trophy, R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e,
      		R.drawable.f, R.drawable.g, R.drawable.h, R.drawable.i, R.drawable.mm10, R.drawable.mm11,
      		R.drawable.mm20, R.drawable.mm21, R.drawable.mm30, R.drawable.share, R.drawable.mm40,  
			R.drawable.mm41, R.drawable.mm50, R.drawable.mm51, R.drawable.mm60, R.drawable.mm61,
			R.drawable.m70, R.drawable.m71 };

	protected final int initialSize = 20;
	/**
	 * The selected cell. selectCell clamps both values to 0..8, and onSaveInstanceState stores
	 * them under selY and selX.
	 */
	private int selectedRow;
	private int selectedCol;
	/**
	 * The raw tap position in cells, clamped to 0..10 so the two menu lines past the board can be
	 * reached. handleModeTap reads these fields, not its own arguments.
	 */
	private int cursorX;
	private int cursorY;
	/**
	 * Scratch rectangle shared by onDraw, onTouchEvent and the hint pass. Its contents are only
	 * meaningful right after the line that sets them.
	 */
	private Rect cellRect = new Rect();
	public Boolean enabled = true;
	private static Boolean ready = false;
	int[][] emptyGrid = null;
	/**
	 * drawTimer turns these into two arcs and an m:ss label. The constructor starts
	 * remainingSeconds at 0, and callers move it with setRemaining or addRemainingSeconds.
	 */
	public int remainingSeconds, totalSeconds;
	/**
	 * onSizeChanged re-applies fontPath whenever it starts with "/". labelFirst and labelSecond
	 * are drawn next to the time when visual hints are on.
	 */
	public String fontPath = "", imagePath = "", labelFirst = "V", labelSecond="S";
	/**
	 * Both get the same whole-pixel value, min(width, height) / 9 in integer division, so they
	 * stay equal. A 720 x 1280 view gives 80 for each.
	 */
	private float cellWidth, cellHeight;
	/**
	 * Pixel bounds of the selected cell, written by selectCell and onSizeChanged. The candidate
	 * overlay and the touch digit picker both lay out their 3x3 grid inside it.
	 */
	private final Rect boardRect = new Rect();
	protected final Paint arcPaint = new Paint(), strokePaint = new Paint(), shadowPaint = new Paint(),
			backgroundPaint = new Paint();
	/**
	 * Shared by drawFooter and drawTimer, which both recolor it to the current background color
	 * before drawing text.
	 */
	public final Paint textPaint = new Paint();
	protected final Paint darkLinePaint = new Paint(), highlightLinePaint = new Paint(), lightLinePaint = new Paint();
	/**
	 * numberPaint draws a filled cell's label at three quarters of a cell's height, and givenPaint
	 * draws the small candidate and note labels at one quarter. onDraw resets both sizes on every
	 * pass.
	 */
	protected final Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG), givenPaint = new Paint(Paint.ANTI_ALIAS_FLAG),
			candidatePaint = new Paint(Paint.ANTI_ALIAS_FLAG), selectionPaint = new Paint(),
			timerPaint = new Paint(), generatedPaint = new Paint(), fillPaint = new Paint();
	/**
	 * Chooses how a digit is shown, and handleModeTap cycles it through 0..4. Mode 0 is the tile
	 * only, 1 the tile and symbol, 2 the tile and number, 3 the number only, and 4 the symbol
	 * only.
	 */
	public int displayMode = 0;
	public int startWidth = 0, startHeight = 0;
	/**
	 * The background fill, replaced on each draw by the saved zbackground preference when there is
	 * one.
	 */
	public int grayColor = 0xffcccccc;
	/**
	 * onDraw overwrites both from the zpicked and zgenerated preferences. errorColor colors digits
	 * whose fixed flag is 0 and tints the matching cells; correctColor colors the fixed digits.
	 */
	public int errorColor = Color.RED;
	public int correctColor = Color.BLUE;
	/**
	 * Note digits per cell as strings, indexed row * 9 + column, and each digit in a string is
	 * drawn as a small mark. The constructor fills it from Game.cellValues, and
	 * onSaveInstanceState hands this same array back to Game.
	 */
	public String[] notes = new String[81];
	public int cellCount = 81;
	private int[] cellIndices = new int[] 
		{ 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10,	11, 12, 13, 14, 15, 16, 17, 18, 19, 20,	21, 22, 23, 24,
          25, 26, 27, 28,29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 51, 52, 53, 54, 55, 56, 57, 58, 
          59, 60, 61,  62, 63, 64, 65, 66, 67, 68,  69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81};
	private String[] colorNames = new String[]
        { "Red", "Blue", "White", "Yellow", "Black", "Green", "Purple", "Orange", "Grey"};  
	/**
	 * Text drawn for a digit in modes 2 and 3, looked up through digitIndices.
	 */
	public String[] numberLabels = new String[] {
   		 "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13",
   		 "14", "15", "16", "17", "18", "19" };
   	private String[] letterLabels = new String[] {
   		 "a", "b", "c", "d", "e", "f", "g", 
  		 "h", "i", "j", "k", "l", "m", 
  		 "n", "o", "p", "q", "r", "s", "t", "u" };

	/**
	 * Slots 1..9 are the digit tiles, and slot 0 is the trophy drawn once per difficulty level.
	 * Slots 10..17 and 18..25 are the two menu lines, slot 26 ends the first line, and slot 23 is
	 * also the footer picture. Each rescale scales slots 0..26 to a twelfth of the board side;
	 * slots 27..29 keep their decoded size.
	 */
	public Bitmap tileBitmaps[] = new Bitmap[] {
		    BitmapFactory.decodeResource(this.getResources(), R.drawable.trophy), // =0
			BitmapFactory.decodeResource(this.getResources(), R.drawable.a), // =1
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.b), // =2
			BitmapFactory.decodeResource(this.getResources(), R.drawable.c), // =3
			BitmapFactory.decodeResource(this.getResources(), R.drawable.d),// =4
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.e), // =5
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.f), // =6
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.g), // =7
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.h), // =8
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.i), // =9
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.mm10),
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.mm20),
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.mm30),
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.mm40),
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.mm50),
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.mm60),
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.crash),
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.musicon), // 17
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.mm11),
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.mm21),
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.share),
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.mm41),
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.mm51),
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.user), // 23
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.trophy), // 24
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.stopwatch), // 25
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.setmenu), // 26
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.musicon), // 27
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.musicoff), // 28
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.d) // 29
    		};
    /**
     * Small digit tiles for candidates and notes, at a thirtieth of the board side. Each rescale
     * rebuilds slots 0..9 from tileBitmaps. When custom images are loaded, both tables hold the
     * same Bitmap in a slot until the next rescale.
     */
    private Bitmap[] smallBitmaps = new Bitmap[] {
		    BitmapFactory.decodeResource(this.getResources(), R.drawable.trophy), // =0
			BitmapFactory.decodeResource(this.getResources(), R.drawable.a), // =1
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.b), // =2
			BitmapFactory.decodeResource(this.getResources(), R.drawable.c), // =3
			BitmapFactory.decodeResource(this.getResources(), R.drawable.d),// =4
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.e), // =5
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.f), // =6
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.g), // =7
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.h), // =8
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.i), // =9
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.mm10),
    		BitmapFactory.decodeResource(this.getResources(), R.drawable.mm20)
    };
    /**
     * Maps a digit to its slot in the image and label tables. It is the identity map here, so
     * changing one entry changes how that digit is shown everywhere.
     */
    public int[] digitIndices = new int[] {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9 }; 
    /**
     * When the background preference is on and the file is readable, each onDraw replaces this
     * with the decoded picture scaled to the board.
     */
    public Bitmap backgroundImage = BitmapFactory.decodeResource(this.getResources(), R.drawable.a);
    /**
     * A tenth of the board side, used to size the footer picture in slot 23.
     */
    private int iconSize;
    private int viewWidth, viewHeight, textInset;
    /**
     * The hosting activity. The constructor casts its Context to Game, so the view can only be
     * created from a Game.
     */
    final Game game;
	/**
	 * Text drawn for a digit in modes 1 and 4. Entries 1..9 are replaced from game.splitName(),
	 * which has to return at least nine parts. Entry 0 is never drawn, because only values 1..9
	 * are shown.
	 */
	public String[] symbolLabels = new String[] {
    		"x","a","b","c","d","e","f","g","h","i", "j"
    };

    /**
     * Saves the selection and the notes array in a Bundle that also wraps the superclass state.
     * Assigning notes to Game.cellValues shares the array itself, so later edits to notes show up
     * there too. When the view is rebuilt, the constructor copies them back from Game.cellValues.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
		String puzVals = "";
		Parcelable superState = super.onSaveInstanceState();
		Bundle state = new Bundle();
		state.putInt("selX", selectedCol);
		state.putInt("selY", selectedRow);
		for(int p=0; p < notes.length; p++) {
			puzVals +=  notes[p] + ",";
		}
		state.putStringArray("puzrh", notes); 
		state.putParcelable("viewState", superState);
		game.cellValues=notes;
     	return state;
    }

    /**
     * Expects the Bundle built by onSaveInstanceState; any other Parcelable fails the cast.
     * selectCell runs before the cell size below is recomputed, so boardRect is set with the cell
     * size held at that moment.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle savedState = (Bundle) state;
        // The saved selX is the column, and it goes first to match selectCell(col, row).
        selectCell(savedState.getInt("selX"), savedState.getInt("selY"));
        String puzVals = "";
        notes = savedState.getStringArray("puzrh");
        // Symbol labels are not part of the saved state, so they are read from the game again.
        for(int k=1; k<10; k++) {
        	symbolLabels[k] = game.splitName()[k-1];
        }
        for(int p=0; p < notes.length; p++) {
        	puzVals +=  notes[p] + ",";     			
        }
        viewWidth = getWidth();
		viewHeight = getHeight();
		int wid, hei;
		if(viewWidth <= viewHeight) {
			wid = hei = viewWidth;
		} else {
			hei = wid = viewHeight;
		}
		// With no size yet, the layout falls back to a 300 px board: 33 px cells, 30 px icons and
		// 25 px tiles.
		if(wid < 1) wid=300;
		if(hei < 1) hei=300;		
		cellWidth =wid/9;
		cellHeight =hei/9;	
		iconSize = wid/10;
		textInset = iconSize / 3;
		// Tiles are scaled only once the view has a size: onSizeChanged scales these copies, and
		// 25 px ones from the fallback would stay blurred.
		for (int i=0; i< 27 && viewWidth > 0 && viewHeight > 0; i++)  {
	          try {
				tileBitmaps[i] = Bitmap.createScaledBitmap(tileBitmaps[i], wid/12, hei/12, true);
				if(i<10) smallBitmaps[i] = Bitmap.createScaledBitmap(tileBitmaps[i], wid/30, hei/30, true);
	          } catch(Exception e) {
				e.printStackTrace();
	          }
		}        
        // The superclass gets back only its own state, taken out of the viewState entry.
        super.onRestoreInstanceState(savedState.getParcelable("viewState"));
    }

	Resources res = getResources();
	AssetManager assets = res.getAssets();
	private String appDir = Environment.getExternalStorageDirectory().toString()	+ "/droidnova";
	
	/**
	 * Copies the saved notes, sets up the paints and loads any custom digit images. getWidth and
	 * getHeight return 0 before the view is laid out, so the sizes computed here are 0, and the
	 * real ones arrive in onSizeChanged.
	 */
	public SudokuBoardView(Context context) {
		super(context);
		ready = true;
		this.game = (Game) context;		
		setFocusable(true);
		setFocusableInTouchMode(true);
		String puzVals = "";		
		// Each slot starts as an empty string. If a Game.cellValues entry is null or missing, the
		// call throws inside the try and that slot stays empty.
		for(int p=0; p < 81; p++) {
			notes[p] = "";
			try {
				if(Game.cellValues[p].length()>0) {
					notes[p] = Game.cellValues[p];
					puzVals +=  p + "[i]" + notes[p];
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
        }	
		darkLinePaint.setColor(getResources().getColor(R.color.puzzle_dark));
		highlightLinePaint.setColor(getResources().getColor(R.color.puzzle_hilite));
		lightLinePaint.setColor(getResources().getColor(R.color.puzzle_light));
		timerPaint.setColor(0xdff3fc);
		timerPaint.setColor(getResources().getColor(R.color.zpicked));
		generatedPaint.setColor(getResources().getColor(R.color.zpicked));
		generatedPaint.setColor(getResources().getColor(R.color.zgenerated));
		shadowPaint.setARGB(150,0,0, 0);
		shadowPaint.setTextSize(110);
		shadowPaint.setFakeBoldText(true);
		textPaint.setARGB(255,255,60,10);
		textPaint.setTextSize(110);
		textPaint.setFakeBoldText(true);		
		strokePaint.setARGB(150,170,0, 0);
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Style.STROKE);
		strokePaint.setStrokeWidth(20);
		// arcPaint draws the timer's seconds arc, 6 px wide. timerPaint, colored just above, draws
		// the total-time arc.
		arcPaint.setARGB(200,255,130,20);
		arcPaint.setAntiAlias(true);
		arcPaint.setStyle(Style.STROKE);
		arcPaint.setStrokeWidth(6);
		this.startWidth = getWidth();
		this.startHeight = getHeight();
		this.viewWidth = getWidth();
		this.viewHeight = getHeight();
		int wid, hei;
		if(viewWidth <= viewHeight) {
			wid = hei = viewWidth;
		} else {
			hei = wid = viewHeight;
		}
		this.cellWidth =wid/9;
		this.cellHeight =hei/9;
		this.iconSize = wid/10;
		this.textInset = iconSize / 3;
		// cellWidth is still 0 here. drawFooter sets the text size to three quarters of a cell on
		// each draw, and drawTimer, which runs just before it in onDraw, uses the size left from
		// the previous frame.
		textPaint.setTextSize(cellWidth*0.45f);
		textPaint.setTextAlign(Paint.Align.LEFT);
		String selectedImages = Game.selectedImgsKey;	
		this.remainingSeconds = 0;
		// A key starting with "/" is read as up to nine file paths joined by ":". Path i replaces
		// digit tile i + 1 in both tables, and a path that is not a regular file keeps the bundled
		// tile. For example, two paths replace the tiles for digits 1 and 2.
		if(selectedImages.startsWith("/")) {
		    String imagePaths[] = selectedImages.split(":");	    
		    int l = imagePaths.length;
		    if(l>9) l = 9;
		    for (int i = 0; i < l; i++) {
		    	File imageFile = new File(imagePaths[i]);
		    	if(imageFile.isFile()) {
		    		try {
			    		tileBitmaps[i+1] = smallBitmaps[i+1] = BitmapFactory.decodeFile(imagePaths[i]);
		    		} catch(Exception e) {
						e.printStackTrace();
					}
		    	}
		    }
		} else {
		    for (int i = 0; i < 9; i++) {
		    	for (int j = 0; j < 9; j++) {
		    	}
		    }
		}
		for(int k=1; k<10; k++) {
			symbolLabels[k] = game.splitName()[k-1];
		}
		// The framework saves and restores a view's state only when the view has an id, so this
		// fixed id is what makes onSaveInstanceState run.
		setId(6);
	}
	
	/**
	 * Recomputes the layout from the new size, rescales slots 0..26 and the small tiles, and
	 * re-derives the selected cell's bounds. Each call scales the bitmap currently in a slot, not
	 * the bundled resource. A 720 x 1280 view gives 80 px cells, 60 px tiles, 24 px small tiles
	 * and a 72 px footer picture.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int ow, int oh) {	
		System.gc();
		ready = true;
		this.viewWidth = getWidth();
		this.viewHeight = getHeight();
		int wid, hei;
		if(viewWidth <= viewHeight) {
			wid = hei = viewWidth;
		} else {
			hei = wid = viewHeight;
		}
		if(wid < 1) wid=300;
		if(hei < 1) hei=300;		
		cellWidth =wid/9;
		cellHeight =hei/9;	
		iconSize = wid/10;
		textInset = iconSize / 3;
		for (int i=0; i< 27; i++)  {
	          try {
				tileBitmaps[i] = Bitmap.createScaledBitmap(tileBitmaps[i], wid/12, hei/12, true);
				// Each small tile is made from the tile just scaled, so for slots 0..9 both tables
				// come from the same source.
				if(i<10) smallBitmaps[i] = Bitmap.createScaledBitmap(tileBitmaps[i], wid/30, hei/30, true);
	          } catch(Exception e) {
				e.printStackTrace();
	          }
		}		
		cellBounds(selectedCol, selectedRow, boardRect);
		// A custom font is re-applied, and setFontPath checks the platform version again.
		if(fontPath.startsWith("/")) {
			setFontPath(fontPath);
		}
		// Slot 23 ends at iconSize, replacing the twelfth-of-side size the loop gave it.
		tileBitmaps[23] = Bitmap.createScaledBitmap(tileBitmaps[23], iconSize, iconSize, true);
		this.invalidate();
	}
	
	/**
	 * Paints in this order: background, grid, menu icons and cell digits, the candidate overlay
	 * for an empty selected cell, timer, footer, hint shading, then notes. Each layer draws over
	 * the ones before it.
	 */
	@Override
	protected void onDraw(Canvas canvas) {		
		// ColorPicker's choices: background, the givens and the player's digits.
		SharedPreferences colors = getContext().getSharedPreferences(getContext().getPackageName(), Context.MODE_PRIVATE);
		grayColor = colors.getInt("zbackground", grayColor);
		correctColor = colors.getInt("zgenerated", correctColor);
		errorColor = colors.getInt("zpicked", errorColor);
		backgroundPaint.setColor(grayColor);
		int w = getWidth();
		int h = getHeight();		
		this.viewWidth = w;
		this.viewHeight = h;
		// The background covers only a square of the shorter side, the same area the grid uses.
		if(w > h) {
			w = h;
		} else {
			h = w;
		}	
		// With the background preference on, the picture file is decoded and scaled on every draw,
		// and box lines turn black at 4 px. If the file can't be read, only the plain fill is
		// drawn, and the dark line paint keeps whatever color and width it had last.
		if(Prefs.isBackgroundEnabled(getContext())) {
			File bgf = new File(Game.yourPicFile);
		    if(bgf.canRead()) {
		    	try {
		    		backgroundImage = BitmapFactory.decodeFile(Game.yourPicFile);
		    		backgroundImage = Bitmap.createScaledBitmap(backgroundImage, h, h, true);
		    		darkLinePaint.setColor(Color.BLACK);
					darkLinePaint.setStrokeWidth(4f);
		    		canvas.drawBitmap(backgroundImage, 0, 0, null);
				} catch(Exception e) {
					e.printStackTrace();
				} finally {
				}
		    } else {
		    	canvas.drawRect(0, 0, w, h, backgroundPaint);
		    }
		} else {
	    	canvas.drawRect(0, 0, w, h, backgroundPaint);
		    darkLinePaint.setColor(getResources().getColor(R.color.puzzle_dark));
			darkLinePaint.setStrokeWidth(1f);
		}
		for (int i = 0; i < 9; i++) {
			canvas.drawLine(0, i * cellHeight, 9*cellWidth, i * cellHeight, lightLinePaint);
			canvas.drawLine(0, 1 + i * cellHeight, 9*cellWidth, 1 + i * cellHeight, highlightLinePaint);				
			canvas.drawLine(i * cellWidth, 0, i * cellWidth, 9 * cellHeight, lightLinePaint);
			canvas.drawLine(1 + i * cellWidth, 0, 1 + i * cellWidth, 9 * cellHeight, highlightLinePaint);
		}
		// The box boundaries at 0, 3 and 6 cells are drawn again over the thin lines with the dark
		// paint.
		for (int i = 0; i < 9; i++) {
			if (i % 3 != 0)
				continue;
			canvas.drawLine(0, i * cellHeight, 9*cellWidth, i * cellHeight, darkLinePaint);
			canvas.drawLine(0, 1 + i * cellHeight, 9*cellWidth, 1 + i * cellHeight, highlightLinePaint);				
			canvas.drawLine(i * cellWidth, 0, i * cellWidth, 9 * cellHeight, darkLinePaint);
			canvas.drawLine(1 + i * cellWidth, 0, 1 + i * cellWidth, 9 * cellHeight, highlightLinePaint);
		}
		// Candidate and note marks use a quarter of a cell's height, and filled digits three
		// quarters. Text scale stretches glyphs to the cell's aspect ratio, which is 1 while width
		// and height are equal.
		givenPaint.setColor(getResources().getColor(R.color.puzzle_foreground));
		givenPaint.setStyle(Style.FILL);
		givenPaint.setTextSize(cellHeight * 0.25f);
		givenPaint.setTextScaleX(cellWidth / cellHeight);
		givenPaint.setTextAlign(Paint.Align.CENTER);
		candidatePaint.setColor(getResources().getColor(R.color.gray));
		candidatePaint.setStyle(Style.FILL);
		candidatePaint.setTextSize(cellHeight * 0.75f);
		candidatePaint.setTextScaleX(cellWidth / cellHeight);
		candidatePaint.setTextAlign(Paint.Align.CENTER);
		numberPaint.setColor(getResources().getColor(R.color.puzzle_foreground));
		numberPaint.setStyle(Style.FILL);
		numberPaint.setTextSize(cellHeight * 0.75f);
		numberPaint.setTextScaleX(cellWidth / cellHeight);
		numberPaint.setTextAlign(Paint.Align.CENTER);
		// y is a baseline that centers text vertically in a cell. For an 80 px cell with ascent
		// -56 and descent 14, y = 40 - (-42) / 2 = 61.
		FontMetrics fm = numberPaint.getFontMetrics();				
		float centerX = cellWidth / 2;
		float centerY = cellHeight / 2 ;		
		float y = centerY - (fm.ascent + fm.descent) / 2;
		 
		// The outer counter, row, is the horizontal cell index and col the vertical one. Cells are
		// drawn at (row * cellWidth, col * cellHeight), and that horizontal index goes first to
		// Game's accessors. col 9 is the menu line, not a cell.
		for (int row = 0; row  < 9 ; row++)	{
			for (int col = 0; col  < 10 ; col++)	{				
				// the tenth column holds the menu icons, laid out below or beside the board
				if(col > 8 && row < 9) {
					// In portrait the icons fill rows 9 and 10 under the board; in landscape they
					// fill columns 9 and 10 beside it, shifted by a sixth of a cell. Position p on
					// the first line shows slot p + 10 for p from 0 to 7, and slot 26 for p 8. The
					// second line shows slot p + 18 for p from 0 to 7.
					if(viewWidth < viewHeight) {
						if(row == 8) canvas.drawBitmap(tileBitmaps[26], row * cellWidth,
								col * cellHeight + y/5, null);
						else canvas.drawBitmap(tileBitmaps[row+10], row * cellWidth,
								col * cellHeight + y/5, null);
						if(row < 8) canvas.drawBitmap(tileBitmaps[row+18], row * cellWidth,
								(col + 1) * cellHeight + y/5, null);
					} else {
						if(row == 8) canvas.drawBitmap(tileBitmaps[26], col * cellWidth + centerX/3,
								row * cellHeight, null);
						else canvas.drawBitmap(tileBitmaps[row+10], col * cellWidth + centerX/3,
								row * cellHeight, null);
						if(row < 8) canvas.drawBitmap(tileBitmaps[row+18], (col + 1) * cellWidth + centerX/3,
								row * cellHeight, null);
					}
				}
				// At menu positions, col 9, no cell value is read, so value stays 0 and nothing
				// else is drawn there.
				numberPaint.setColor(getResources().getColor(R.color.puzzle_selected));
				int value = 0;
				if(col < 9) value = game.getCellValue(row, col);
				if(value > 0 && col < 9) {
					try {
						// Digits whose fixed flag is 0 take errorColor, and all others take
						// correctColor.
						if(game.getFixed(row, col) == 0) {
							numberPaint.setColor(errorColor);
						} else numberPaint.setColor(correctColor);
						value = game.getCellValue(row, col);
						// solutionValue belongs to the selected cell, not to the cell being drawn.
						// Every cell whose value equals it gets tinted: if the selected cell's
						// solution is 5, each 5 on the board is tinted.
						int solutionValue = game.getSolutionValue(selectedCol, selectedRow);
						if(value > 0) {
							if(value==solutionValue) {
								cellBounds(row, col, cellRect);
								// errorColor at half alpha tints the background under the cell.
								fillPaint.setColor(errorColor);
								fillPaint.setAlpha(0x80);
								canvas.drawRect(cellRect, fillPaint);
							}			
							// The three tests overlap, so in modes 1 and 2 a label is drawn on top
							// of the tile.
							if(displayMode <= 2) canvas.drawBitmap(
									tileBitmaps[digitIndices[value]], 
									row * cellWidth + centerX/5,
									col * cellHeight + y/10, null); 
							if(displayMode==2 || displayMode==3) canvas.drawText(
									numberLabels[digitIndices[value]], row * cellWidth + centerX, col * cellHeight + y, numberPaint);
							if(displayMode==4 || displayMode==1) canvas.drawText(
									symbolLabels[digitIndices[value]], row * cellWidth + centerX, col * cellHeight + y, numberPaint);
						}
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
			}
		}		
		selectionPaint.setColor(getResources().getColor(R.color.puzzle_selected));
		// The selection's row-major index. Game.puzzleSeed must hold at least 81 characters for
		// every cell to be read.
		int nr = selectedRow * 9 + selectedCol;
		String seedChar = Game.puzzleSeed.substring(nr, nr+1);
		int cval = game.getCellValue(selectedCol, selectedRow);

		// The overlay below is drawn only when the selected cell's value is 0. The seed check sets
		// cval to 0 for open cells, and the second test still requires an empty value.
		if(seedChar.contains("0")) {
			cval = 0;
		}
		if(cval == 0 && game.getCellValue(selectedCol, selectedRow) == 0) {
			numberPaint.setColor(getResources().getColor(R.color.puzzle_selected));
			numberPaint.setColor(getResources().getColor(R.color.zgenerated));
			// Nine options sit on a 3x3 grid in the selected cell, starting an eighth of its width
			// to the left and a seventh above. For an 80 px cell, the first tile is at left + 3,
			// top + 5, and its label is centered at left + 16 with its baseline at top + 23. Each
			// step moves 26 px.
			int xd = boardRect.width(); int yd = boardRect.height();
			int x =boardRect.left-xd/8; int top=boardRect.top-xd/7;
			int wx = xd/3; int wy = yd/3;
			int textOffsetY = wy + wy / 3;
			int bitmapOffsetX = xd / 6;
			int bitmapOffsetY = yd / 5;
			int col = 0; int row = 0;
			String candidateDigits = Game.boardToString(game.getCandidates(selectedCol, selectedRow));
			for(int k=0; k<9; k++) {
				try {
				    Boolean isCandidate = false;
					
				    // With hints on, only digits found in the selected cell's candidate string are
				    // shown; with hints off, all nine are.
				    if(Prefs.isHintsEnabled(getContext())) {
				    	if(candidateDigits.contains((k+1)+"")) isCandidate = true;	
						if(isCandidate) {
							if(displayMode <= 2) canvas.drawBitmap(smallBitmaps[digitIndices[k+1]], 
								(float) x+bitmapOffsetX, (float) top + bitmapOffsetY, null); 
							if(displayMode==1 || displayMode==4) canvas.drawText(symbolLabels[digitIndices[k+1]], x +wx,
								top +textOffsetY, givenPaint);
							if(displayMode==2 || displayMode==3 ) canvas.drawText(""+digitIndices[k+1], x +wx,
									top +textOffsetY, givenPaint);
						}						
				    } else {
				    	if(displayMode <= 2) canvas.drawBitmap(smallBitmaps[digitIndices[k+1]], 
								(float) x+bitmapOffsetX, (float) top + bitmapOffsetY, null); 
						if(displayMode==1 || displayMode==4) canvas.drawText(symbolLabels[digitIndices[k+1]], x +wx,
							top +textOffsetY, givenPaint);
						if(displayMode==2 || displayMode==3 ) canvas.drawText(""+digitIndices[k+1], x +wx,
								top +textOffsetY, givenPaint);
				    }			
					// col and row advance together, so both wrap after every third digit, and the
					// next digit starts a new line of the grid at the left edge.
					x = x + xd/3;
					col++;
					row++;
					if(col%3 == 0) {
						top = top+ yd/3;
						col = 0;
					}
					if(row%3 == 0) {
						x = boardRect.left-xd/8;
						row = 0;
					}
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
        // Timer and footer each have their own try, so a failure in one doesn't stop the hint and
        // note layers that follow.
        try {
        	drawTimer(canvas);
		} catch(Exception e) {
			e.printStackTrace();
		}
        try {
        	drawFooter(canvas);
		} catch(Exception e) {
			e.printStackTrace();
		}
		// Hint shading runs only while the selected cell's fixed flag is 0. It then fills every
		// cell that has fewer than three candidates with the hint color for its count (0, 1 or 2)
		// and draws those candidates on top.
		if(Prefs.isHintsEnabled(getContext()) && Game.fixedCells[selectedRow * 9 + selectedCol] == 0) {		
			int xd = boardRect.width();
			int yd = boardRect.height();
			int wx = xd/3; 
			int wy = yd/3;
			int textOffsetY = wy + wy / 3;
			int bitmapOffsetX = xd / 6;
			int bitmapOffsetY = yd / 5;
		    int hintsColors[] = new int[] {
		            getResources().getColor(R.color.puzzle_hint_0),
		            getResources().getColor(R.color.puzzle_hint_1),
		            getResources().getColor(R.color.puzzle_hint_2) 
		    };
		    for (int i = 0; i < 9; i++) {
		        for (int j = 0; j < 9; j++) {
		            int numSuggestedNumbers = game.getCandidates(i, j).length;
		            if (numSuggestedNumbers < hintsColors.length) {
		            	cellBounds(i, j, cellRect);
		            	int x =cellRect.left-xd/8; int top=cellRect.top-xd/7;		            	
				    	fillPaint.setColor(hintsColors[numSuggestedNumbers]);
				    	canvas.drawRect(cellRect, fillPaint);
				    	drawCandidates(canvas, cellRect, Game.boardToString(game
				    				.getCandidates(i, j)));
		            }
		        }
		    }
		}
		// With the notes preference on, every cell's notes are drawn last, above the hint shading.
		if(Prefs.isNotesEnabled(getContext()) ) {			
		    int hintsColors[] = new int[] {
		            getResources().getColor(R.color.puzzle_hint_0),
		            getResources().getColor(R.color.puzzle_hint_1),
		            getResources().getColor(R.color.puzzle_hint_2) 
		    };
		    for (int i = 0; i < 9; i++) {
		        for (int j = 0; j < 9; j++) {
		            // notes is indexed as y * 9 + x. An entry of "0" is skipped, and an empty
		            // string draws nothing because it contains no digit.
		            String numLayer = notes[j * 9 + i];
					if(numLayer.compareTo("0") == 0) continue;
					cellBounds(i, j, cellRect);
        	    	drawCandidates(canvas, cellRect, numLayer);
		        }
		    }
		}
	}

	/**
	 * Arrow keys move the selection one cell, and selectCell clamps it at the board edge. Digit
	 * keys pass their digit to setSelectedTile, and space passes 0. Enter and the D-pad center are
	 * consumed with no action; every other key goes to View.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result =true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_DOWN:	selectCell(selectedCol, selectedRow + 1);	break;
		case KeyEvent.KEYCODE_DPAD_LEFT:	selectCell(selectedCol - 1, selectedRow);	break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:	selectCell(selectedCol + 1,	selectedRow);	break;
		case KeyEvent.KEYCODE_DPAD_UP:		selectCell(selectedCol, selectedRow - 1);	break;
		case KeyEvent.KEYCODE_0:			setSelectedTile(0);		break;
		case KeyEvent.KEYCODE_1:			setSelectedTile(1);		break;
		case KeyEvent.KEYCODE_2:			setSelectedTile(2);		break;
		case KeyEvent.KEYCODE_3:			setSelectedTile(3);		break;
		case KeyEvent.KEYCODE_4:			setSelectedTile(4);		break;
		case KeyEvent.KEYCODE_5:			setSelectedTile(5);		break;
		case KeyEvent.KEYCODE_6:			setSelectedTile(6);		break;
		case KeyEvent.KEYCODE_7:			setSelectedTile(7);		break;
		case KeyEvent.KEYCODE_8:			setSelectedTile(8);		break;
		case KeyEvent.KEYCODE_9:			setSelectedTile(9);		break;
		case KeyEvent.KEYCODE_SPACE:		setSelectedTile(0);		break;
		case KeyEvent.KEYCODE_ENTER:		break;
		case KeyEvent.KEYCODE_DPAD_CENTER:	break;
		default:		result = super.onKeyDown(keyCode, event);	break;
		}
		return result;
	}

	/**
	 * Handles only ACTION_DOWN; for other actions it returns what View.onTouchEvent reports, after
	 * calling it a second time. A board cell whose seed character isn't '0' is just selected. An
	 * open cell is selected and then gets a digit from the number pad or from the 3x3 picker. Taps
	 * in the two lines past the board go to handleModeTap.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {		
		boolean handled = false;
		super.onTouchEvent(event);
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			handled = super.onTouchEvent(event);
		} else {
			int cellX = (int) (event.getX() / cellWidth);
			// Both axes divide by cellWidth. This works because every size update keeps cellWidth
			// and cellHeight equal.
			int cellY = (int) (event.getY() / cellWidth);
			// Taps more than two cells past the board are ignored.
			if(cellX > 10 || cellY > 10) return handled;
			boolean onBoard = true;
			if(cellX > 8 || cellY > 8) onBoard = false;
			if(onBoard) {
				// The cell index is row-major: y 2, x 4 gives 22. notes, fixedCells and puzzleSeed
				// all use this same indexing.
				int nr = cellY * 9 + cellX;
				String seedChar = Game.puzzleSeed.substring(nr, nr+1);
				if(!seedChar.contains("0")) {
					selectCell(cellX, cellY);
					// handled is still false here. Returning false from ACTION_DOWN means the rest
					// of this gesture is not delivered to this view.
					return handled;
				}
			}
		    // selectCell gets y / cellHeight here, and handleModeTap reads the cursor fields it
		    // leaves. A portrait tap at cell (3, 9) sets the cursor to (3, 9) and selects column
		    // 3, row 8.
		    if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        selectCell((int) (event.getX() / cellWidth),
		                (int) (event.getY() / cellHeight));
		        if(cellX > 8 || cellY > 8) {
		        	if(cellX < 11 && cellY < 11) {
		        		handleModeTap(cellX, cellY);
		        		return handled;
		        	}
		        }
		    }			
			if (onBoard) {
				// With the keypad preference on, the number pad opens for the selected cell.
				// Otherwise the tap position picks digit k + 1 from a 3x3 grid laid from the
				// selected cell's top-left corner.
				if(Prefs.isKeypadEnabled(getContext())) {
					game.showNumberPad(selectedCol, selectedRow);
				} else {
					int xd = boardRect.width();
			        int yd = boardRect.height();
			        int left = boardRect.left;
			        int top = boardRect.top;
			        int wx = xd/3; int wy = yd/3;
			        int row = 0; int col = 0;
			        // For bounds (160, 80)-(240, 160) the thirds are 26 px. A tap at (200, 100)
			        // misses k 0, spanning x 160..186, and hits k 1, spanning 186..212, so 2 is
			        // entered.
			        for(int k=0; k<9; k++) {
				        cellRect.set(left, top, left+wx, top+wy);
				        if(cellRect.contains((int) event.getX(), (int) event.getY())) {
				        	setSelectedTile(k+1);
					        invalidate(boardRect);
				        	break;
				        }
				        left = left + xd/3;
						col++;
						row++;
						if(row%3 == 0) {
							top = top + yd/3;
							row = 0;
						}
						if(col%3 == 0) {
							left = boardRect.left;
							col = 0;
						}
			        }
				}
			}
			// Only on-board taps on open cells reach this point. Returning true keeps the rest of
			// the gesture coming to this view.
			handled = true;
		}
		return handled;
	}

    /**
     * Only open cells (seed '0') accept input. With hints on, digit must be one of the cell's
     * candidates; with hints off any digit is taken. If the cell's solution value is positive, that
     * value is added once to the cell's notes and the cell is cleared. Otherwise digit is removed
     * from the notes if present, or else written as the cell value.
     */
    public void setSelectedTile(int digit) {
        int nr = selectedRow * 9 + selectedCol;
        String seedChar = Game.puzzleSeed.substring(nr, nr+1);
        if(!seedChar.contains("0")) {
        	return;
        }        
        boolean isCandidate = false;
        int[] candidates = game.getCandidates(selectedCol, selectedRow);
        for(int k=0; k<candidates.length; k++) {
        	if(candidates[k]==digit) {
        		isCandidate = true;
        	}
        }
        if(!isCandidate && !Prefs.isHintsEnabled(getContext())) isCandidate = true;
        if(isCandidate) {
            if (game.getSolutionValue(selectedCol, selectedRow)>0) {
            	// The test is on text, so adding solution 3 to the notes "13" changes nothing.
            	if(!notes[nr].contains(""+game.getSolutionValue(selectedCol, selectedRow))) {
            		notes[nr] += game.getSolutionValue(selectedCol, selectedRow);
                }
            	game.setCell(selectedCol, selectedRow, 0);
            } else {
            	if(notes[nr].contains(""+digit)) {
            		// replaceFirst takes a regex, and a single digit matches itself, so removing 5
            		// from "357" gives "37".
            		notes[nr] = notes[nr].replaceFirst(""+digit, "");
                } else {
        		    game.setCell(selectedCol, selectedRow, digit);
            	}
            }
			// Repaints the whole view, because the notes and the cell value may both have changed.
			invalidate();
        }
    }

    /**
     * cursorX and cursorY keep the raw position, clamped to 0..10, for handleModeTap. The
     * selection itself is clamped to 0..8, so an off-board position selects the nearest edge cell.
     */
    private void selectCell(int col, int row) {
    	cursorX = Math.min(Math.max(col, 0), 10);
    	cursorY = Math.min(Math.max(row, 0), 10);
    	if(cursorX > 18 && cursorY > 8) {
    		if(viewWidth < viewHeight) {
    			if(cursorX < 9) handleModeTap(cursorX, cursorY);
    		}
    		if(viewWidth > viewHeight) {
    			if(cursorY < 9) handleModeTap(cursorX, cursorY);
    		}
    		selectCell(cursorX > 8 ? 0 : cursorX, cursorY > 8 ? 0 : cursorY);
			invalidate(boardRect);
        } else {
	        // Publishes the selection as text in game.xLabel and game.yLabel, then repaints only
	        // the newly selected cell's area.
	        selectedCol = Math.min(Math.max(col, 0), 8);
	        selectedRow = Math.min(Math.max(row, 0), 8);
			cellBounds(selectedCol, selectedRow, boardRect);
			game.xLabel = ""+selectedCol;
			game.yLabel = ""+selectedRow;
			invalidate(boardRect);
        }
    }

    /**
     * Fills rect with the pixel bounds of the cell at (col, row), truncated to int. With 80 px
     * cells, (2, 1) gives (160, 80)-(240, 160).
     */
    private void cellBounds(int col, int row, Rect rect) {
		rect.set((int)(col * cellWidth), (int)(row * cellHeight),
				(int) ((col * cellWidth) + cellWidth), (int) ((row * cellHeight) + cellHeight));
    }
    /**
     * Works on cursorX and cursorY, so selectCell has to run first. Position (0, 9) or (9, 0)
     * cycles displayMode back to 0 after 4 and repaints. Any position other than (0, 0) or (0, 1)
     * then goes to game.handleMenuAction. In portrait the pair is swapped first and written back
     * to the cursor fields, so the icon in slot p + 10 arrives as (9, p) in both orientations. The
     * mode icon therefore also reaches handleMenuAction as (9, 0).
     */
    private void handleModeTap(int cellX, int cellY	)	{
		if (cursorX == 0 && cursorY == 9 || cursorX == 9 && cursorY == 0) {
    		displayMode++;
    		if(displayMode > 4) displayMode = 0;
    		invalidate(0,0,viewWidth,viewHeight);
		}
		if (cursorX > 0 || cursorY > 1) {
			if(viewHeight > viewWidth) {
				int s = cursorY; cursorY = cursorX; cursorX = s;
			} 
			game.handleMenuAction(cursorX, cursorY);
		}
    }
    
	/**
	 * s may be negative. Once the total drops below 0, drawTimer shows "!".
	 */
	public void addRemainingSeconds(int s) {
		remainingSeconds = remainingSeconds + s;
	}
	
	/**
	 * Stores the path even when loading fails, so onSizeChanged tries it again on each size change
	 * if it starts with "/". The typeface goes on digits and marks only when the parsed platform
	 * version is above 3. An unparsable version stays at 1, so the font is skipped.
	 */
	public void setFontPath(String s) {
		fontPath = s;
		int version = 1;
		try {
			version = Integer.valueOf(Build.VERSION.SDK).intValue();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		if (version > 3)
			try {
				Typeface tf = Typeface.createFromFile(fontPath);
				numberPaint.setTypeface(tf);
				givenPaint.setTypeface(tf);
			} catch(Exception e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * For a readable file, makes it the background and footer picture: the path goes into
	 * game.yourPicFile, which onDraw decodes, and the image into slot 23 at iconSize. Separately,
	 * when Game.selectedImgsKey starts with "/", the nine digit tiles are reset to the bundled
	 * images, reloaded from the key's paths, and all tables rescaled. Symbol labels are refreshed
	 * and the view repainted either way.
	 */
	public void setImagePath(String path) {
		File file = new File(path);
		int wid, hei;
		if(file.canRead()) {
			imagePath = path;
			ready = true;
			this.viewWidth = getWidth();
			this.viewHeight = getHeight();
			if(viewWidth <= viewHeight) {
				wid = hei = viewWidth;
			} else {
				hei = wid = viewHeight;
			}
			if(hei < 1) hei=300;
			// Cell size comes from hei, which falls back to 300 when the view has no size yet,
			// giving 33 px cells. textInset is a quarter of iconSize here.
			this.cellHeight =this.cellWidth =hei/9;	
			this.iconSize = hei/10;
			this.textInset = iconSize / 4;
	        try {
	            if(file.canRead()) {
	            	game.yourPicFile = imagePath;
	            	// A file that is not a decodable image throws here and keeps the picture shown.
	        		tileBitmaps[23] = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(imagePath), iconSize, iconSize, true);
	            }
	        } catch(Exception e) {
				e.printStackTrace();
	        }
		}
		String selectedImages = Game.selectedImgsKey;	
		if(selectedImages.startsWith("/")) {
			// Slots 1..9 are reset first, so a digit that has no path in the key gets its bundled
			// tile back.
			tileBitmaps[1] = smallBitmaps[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.a);
			tileBitmaps[2] = smallBitmaps[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.b);
			tileBitmaps[3] = smallBitmaps[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.c);
			tileBitmaps[4] = smallBitmaps[4] = BitmapFactory.decodeResource(this.getResources(), R.drawable.d);
			tileBitmaps[5] = smallBitmaps[5] = BitmapFactory.decodeResource(this.getResources(), R.drawable.e);
			tileBitmaps[6] = smallBitmaps[6] = BitmapFactory.decodeResource(this.getResources(), R.drawable.f);
			tileBitmaps[7] = smallBitmaps[7] = BitmapFactory.decodeResource(this.getResources(), R.drawable.g);
			tileBitmaps[8] = smallBitmaps[8] = BitmapFactory.decodeResource(this.getResources(), R.drawable.h);
			tileBitmaps[9] = smallBitmaps[9] = BitmapFactory.decodeResource(this.getResources(), R.drawable.i);
			if(selectedImages.startsWith("/")) {	
			    String imagePaths[] = selectedImages.split(":");			    
			    int l = imagePaths.length;
			    if(l>9) l = 9;
			    for (int i = 0; i < l; i++) {
			    	File imageFile = new File(imagePaths[i]);
			    	if(imageFile.isFile()) {
			    		try {
				    		tileBitmaps[i+1] = smallBitmaps[i+1] = BitmapFactory.decodeFile(imagePaths[i]);
						} catch(Exception e) {
							e.printStackTrace();
							// The switch maps path i to the bundled tile for the same digit,
							// drawable a for i 0 through drawable i for i 8.
							switch(i) {
							case 0:
								tileBitmaps[i+1] = smallBitmaps[i+1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.a);
								break;
							case 1:
								tileBitmaps[i+1] = smallBitmaps[i+1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.b);
								break;
							case 2:
								tileBitmaps[i+1] = smallBitmaps[i+1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.c);
								break;
							case 3:
								tileBitmaps[i+1] = smallBitmaps[i+1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.d);
								break;
							case 4:
								tileBitmaps[i+1] = smallBitmaps[i+1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.e);
								break;
							case 5:
								tileBitmaps[i+1] = smallBitmaps[i+1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.f);
								break;
							case 6:
								tileBitmaps[i+1] = smallBitmaps[i+1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.g);
								break;
							case 7:
								tileBitmaps[i+1] = smallBitmaps[i+1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.h);
								break;
							case 8:
								tileBitmaps[i+1] = smallBitmaps[i+1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.i);
								break;
							default:
								tileBitmaps[i+1] = smallBitmaps[i+1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.a);
							}
						}
			    	} else {
						// A path that isn't a regular file gets the bundled tile the same way.
						switch(i) {
						case 0:
							tileBitmaps[i+1] = smallBitmaps[i+1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.a);
							break;
						case 1:
							tileBitmaps[i+1] = smallBitmaps[i+1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.b);
							break;
						case 2:
							tileBitmaps[i+1] = smallBitmaps[i+1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.c);
							break;
						case 3:
							tileBitmaps[i+1] = smallBitmaps[i+1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.d);
							break;
						case 4:
							tileBitmaps[i+1] = smallBitmaps[i+1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.e);
							break;
						case 5:
							tileBitmaps[i+1] = smallBitmaps[i+1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.f);
							break;
						case 6:
							tileBitmaps[i+1] = smallBitmaps[i+1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.g);
							break;
						case 7:
							tileBitmaps[i+1] = smallBitmaps[i+1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.h);
							break;
						case 8:
							tileBitmaps[i+1] = smallBitmaps[i+1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.i);
							break;
						default:
							tileBitmaps[i+1] = smallBitmaps[i+1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.a);
						}
					}
			    }
			}
			// Sizes are recomputed and slots 0..26 rescaled, because freshly decoded tiles are
			// still at their file size.
			this.viewWidth = getWidth();
			this.viewHeight = getHeight();
			if(this.viewWidth > this.viewHeight) {
				wid = this.viewHeight;
				hei = this.viewHeight;
			} else {
				wid = this.viewWidth;
				hei = this.viewWidth;
			}
			if(wid < 1) wid=300;
			if(hei < 1) hei=300;

			this.cellHeight =this.cellWidth =wid/9;	
			this.iconSize = wid/10;
			this.textInset = iconSize / 3;
		
			for (int i=0; i< 27; i++)  {
		          try {
					tileBitmaps[i] = Bitmap.createScaledBitmap(tileBitmaps[i], wid/12, hei/12, true);
					if(i<10) smallBitmaps[i] = Bitmap.createScaledBitmap(tileBitmaps[i], wid/30, hei/30, true);
		          } catch(Exception e) {
					e.printStackTrace();
		          }
			}
		}
		for(int k=1; k<10; k++) {
			symbolLabels[k] = game.splitName()[k-1];
		}
		invalidate();
	}
	
    public void setTotalSeconds(int s) {
        this.totalSeconds = s;
    }

    /**
     * Sets the timer's current value. drawTimer reads it on the next draw; this method doesn't
     * request one.
     */
    public void setRemaining(int s) {
        this.remainingSeconds = s;
    }

    /**
     * Draws the player name, the footer picture from slot 23, the cell counts and the trophies
     * outside the board: to the right from column 11 in landscape, and below from row 12 in
     * portrait. All text takes the board's background color.
     */
    protected void drawFooter(Canvas canvas) {
    	String dname = game.playerName;
		textPaint.setTextSize(cellHeight * 0.75f);
		textPaint.setTextAlign(Paint.Align.LEFT);
		textPaint.setColor(backgroundPaint.getColor());
		// Filled and remaining counts separated by three spaces; 30 filled gives "30   51".
		String dcount = Game.filledCount + "   " + (81 -Game.filledCount);
		if(viewWidth > viewHeight) {
			canvas.drawText(dname, cellWidth*12, cellHeight,	textPaint);
			canvas.drawBitmap(tileBitmaps[23], cellWidth*12, cellHeight*2, null);
			canvas.drawText(dcount, cellWidth*12, cellHeight*6,	textPaint);
			// One trophy more than the difficulty: difficulty 2 draws three, one cell apart.
			for(int i=0; i<Game.difficulty+1; i++) {
				canvas.drawBitmap(tileBitmaps[0], cellWidth*11, cellHeight*3+(i*cellHeight), null);
			}
		} else {
			canvas.drawText(dname, cellWidth, cellHeight*12,	textPaint);
			canvas.drawBitmap(tileBitmaps[23], 0, cellHeight*12, null);
			canvas.drawText(dcount, cellWidth, cellHeight*13,	textPaint);
			for(int i=0; i<Game.difficulty+1; i++) {
				canvas.drawBitmap(tileBitmaps[0], cellWidth*3+i*cellWidth, cellHeight*13, null);
			}
		}
    }
    /**
     * Draws two arcs on a 100 x 60 oval near the lower right, starting at the bottom, since 90
     * degrees points down on Android. One shows the share of total time left, the other the
     * seconds within the current minute. The arcs appear only with the timer preference on.
     */
    protected void drawTimer(Canvas canvas) {
		int currentSeconds = remainingSeconds;
		if (currentSeconds < 0)	{
			canvas.drawText("!", 10, 30, textPaint);
		} else {
			// totalAngle is the share of totalSeconds that remains. With float division, a
			// zero totalSeconds gives NaN or Infinity rather than throwing.
			float totalAngle = (currentSeconds * 1.0f / totalSeconds) * 360;
			// 90 of 300 seconds left sweeps 108 degrees for the total arc, and 90 % 60 = 30 sweeps
			// 180 for the seconds arc.
			float secondAngle = ((currentSeconds % 60) * 1.0f / 60) * 360;
			if (Prefs.isTimerEnabled(getContext())) {
				RectF time = new RectF(getWidth() - 200,
						getHeight() - 160, getWidth() - 100,
						getHeight() - 100);
				canvas.drawArc(time, 90, totalAngle, false, timerPaint);
				canvas.drawArc(time, 90, secondAngle, false, arcPaint);
			}
		}
		// Formats remainingSeconds as m:ss, padding seconds below 10: 125 gives "2:05", 45 gives
		// "0:45" and 7 gives "0:07".
		String mtime = "0:00";
		if (currentSeconds >= 60 ) {
			if(currentSeconds % 60 > 9) {
				mtime = (currentSeconds / 60) + ":" + (currentSeconds % 60);
			} else mtime = (currentSeconds / 60) + ":0" + (currentSeconds % 60);
		} else {
			if(currentSeconds > 9) mtime = "0:" + currentSeconds;
			else mtime = "0:0" + currentSeconds;
		}
		// The label and the two text labels use the background color and whatever text size
		// drawFooter set last.
		textPaint.setColor(backgroundPaint.getColor());
		if(viewWidth > viewHeight) {
			if(Prefs.isTimeTextEnabled(getContext())) canvas.drawText(mtime, cellWidth*12,  cellHeight*8, textPaint);
			if(Prefs.isVisualHintsEnabled(getContext())) {
				canvas.drawText(labelFirst, cellWidth*14,  cellHeight*8, textPaint);
				canvas.drawText(labelSecond, cellWidth*15,  cellHeight*8, textPaint);
			}
		} else {
			if(Prefs.isTimeTextEnabled(getContext())) canvas.drawText(mtime, cellWidth*5,  cellHeight*13, textPaint);
			if(Prefs.isVisualHintsEnabled(getContext())) {
				canvas.drawText(labelFirst, cellWidth*7,  cellHeight*13, textPaint);
				canvas.drawText(labelSecond, cellWidth*8,  cellHeight*13, textPaint);
			}
		}
		
    }

    // lays out the digits found in the string on a 3x3 grid inside the cell
    protected void drawCandidates(Canvas canvas, Rect bounds, String candidates) {
		ready = false;
		// Each digit 1..9 is checked as a substring of candidates, so "159" draws 1, 5 and 9 in
		// the top-left, center and bottom-right spots. The offsets match the selected-cell overlay
		// in onDraw, and the same displayMode rules as for filled cells apply, at the small size.
		int xd = bounds.width();
		int yd = bounds.height();
		int x =bounds.left-xd/8; int y=bounds.top-xd/7;
		int wx = xd/3; int wy = yd/3;
		int textOffsetY = wy + wy / 3;
		int bitmapOffsetX = xd / 6;
		int bitmapOffsetY = yd / 5;

		int col = 0; int row = 0;
		for(int k=1; k<10; k++) {
			try {
				if(displayMode <= 2 && candidates.contains(""+k)) canvas.drawBitmap(smallBitmaps[digitIndices[k]], 
							(float) x+bitmapOffsetX, (float) y + bitmapOffsetY, null); 
				if((displayMode==1 || displayMode==4)  && candidates.contains(""+k)) canvas.drawText(symbolLabels[digitIndices[k]], x +wx,
								y +textOffsetY, givenPaint);
				if((displayMode==2 || displayMode==3) && candidates.contains(""+k)) canvas.drawText(numberLabels[digitIndices[k]], x +wx,
								y +textOffsetY, givenPaint);
				
				x = x + xd/3;
				col++;
				row++;
				if(col%3 == 0) {
					y = y+ yd/3;
					col = 0;
				}
				if(row%3 == 0) {
					x = bounds.left-xd/8;
					row = 0;
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
}
