/*
 * Draws an animated loading screen. A spinner bitmap falls with constant acceleration and bounces
 * off the bottom edge, and the foreground drawing rotates one degree per draw. The constructor
 * loads bitmaps, an optional font file and an optional saved avatar. onSizeChanged stretches the
 * background to the view, scales the random frames and restarts the fall. onDraw advances the
 * shared position, speed, angle and counters, then calls invalidate so each draw schedules the
 * next.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.cytera.Game;
import com.cytera.R;
import com.cytera.Sudokui;

import java.io.File;
import java.security.SecureRandom;

public class LoadingView extends View {
    
    int viewWidth;
    int viewHeight;
    int originX;
    int originY;

    /**
     * The constructor and onDraw index this array with random.nextInt(30), and onSizeChanged loops
     * to 30, so it must keep 30 entries. Field initializers run after super(context), so
     * getResources works here.
     */
    protected Bitmap[] frames = { 
    		BitmapFactory.decodeResource(getResources(), R.drawable.trophy), 
    		BitmapFactory.decodeResource(getResources(), R.drawable.a),
    		BitmapFactory.decodeResource(getResources(), R.drawable.b),
    		BitmapFactory.decodeResource(getResources(), R.drawable.c), 
    		BitmapFactory.decodeResource(getResources(), R.drawable.d), 
    		BitmapFactory.decodeResource(getResources(), R.drawable.e), 
    		BitmapFactory.decodeResource(getResources(), R.drawable.f),
    		BitmapFactory.decodeResource(getResources(), R.drawable.g),
    		BitmapFactory.decodeResource(getResources(), R.drawable.h),
    		BitmapFactory.decodeResource(getResources(), R.drawable.i), 
    		BitmapFactory.decodeResource(getResources(), R.drawable.mm10),
    		BitmapFactory.decodeResource(getResources(), R.drawable.mm20), 
    		BitmapFactory.decodeResource(getResources(), R.drawable.mm30), 
    		BitmapFactory.decodeResource(getResources(), R.drawable.mm40), 
    		BitmapFactory.decodeResource(getResources(), R.drawable.mm50), 
    		BitmapFactory.decodeResource(getResources(), R.drawable.mm60), 
    		BitmapFactory.decodeResource(getResources(), R.drawable.crash),
    		BitmapFactory.decodeResource(getResources(), R.drawable.musicon), 
    		BitmapFactory.decodeResource(getResources(), R.drawable.mm11),
    		BitmapFactory.decodeResource(getResources(), R.drawable.mm21),
    		BitmapFactory.decodeResource(getResources(), R.drawable.share),
    		BitmapFactory.decodeResource(getResources(), R.drawable.mm41),
    		BitmapFactory.decodeResource(getResources(), R.drawable.mm51),
    		BitmapFactory.decodeResource(getResources(), R.drawable.user),
    		BitmapFactory.decodeResource(getResources(), R.drawable.trophy),
    		BitmapFactory.decodeResource(getResources(), R.drawable.stopwatch),
    		BitmapFactory.decodeResource(getResources(), R.drawable.musicx),
    		BitmapFactory.decodeResource(getResources(), R.drawable.musicon),
    		BitmapFactory.decodeResource(getResources(), R.drawable.musicoff),
    		BitmapFactory.decodeResource(getResources(), R.drawable.d)};
    private SecureRandom random = new SecureRandom();
    private int frameIndex = 0;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final String label = "S";
	protected Bitmap avatarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.user);
	private String progressText = "";
	private boolean blinking = true;
	private int blinkCounter = 0;
	private int frameCounter = 0;
	private Paint labelPaint;
	Bitmap spinnerBitmap;
	Bitmap currentFrame;
	Bitmap backgroundBitmap;
	int bitmapWidth;
	int bitmapHeight;
	float acceleration;
	float speed;
	int startY;
	int tick = 0;
	int angle;

	public LoadingView(Context context) {
        super(context); 
        
        String fontFile = Game.fontFile;

        this.progressText = Sudokui.savedFileName;
         

        labelPaint = new Paint();
        
		// Load a custom font for the text paint, if the font file is readable.
		if ((new File(fontFile)).canRead()) 
		{ 
		    int androidVersion = 1;
		    
		    try
		    {
		        // Build.VERSION.SDK is a string. If it does not parse, androidVersion stays 1 and
		        // the custom typeface is skipped.
		        androidVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
		    }
		    catch (NumberFormatException e)
		    {
		        e.printStackTrace();
		    }
		    
            if (androidVersion > 3)  // Only applied on API level 4 or greater
            {                  
                try
                {
                    textPaint.setTypeface(Typeface.createFromFile(fontFile));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
		}
        
        spinnerBitmap = BitmapFactory.decodeResource(getResources(), 
        		R.drawable.c);
        frameIndex = random.nextInt(30);
        currentFrame = frames[frameIndex];
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), 
        		R.drawable.stopwatchx);
        // The spinner's size sets the avatar's scale and the offsets of text and bitmaps in
        // onDraw.
        bitmapWidth = spinnerBitmap.getWidth();
        bitmapHeight = spinnerBitmap.getHeight();

		// Speed starts at rest and grows by 0.2 pixels per draw, with the spinner starting 100
		// pixels from the top.
		acceleration = 0.2f;
		speed = 0;
		startY = 100;
		angle = 0;
		
		try {
			String fileName = Sudokui.savedPlayerOne;
			
			// Replace the default avatar with the saved picture, scaled to the spinner size.
			File fi = new File(fileName);
			
			// If the saved file cannot be read, the resource avatar decoded at field
			// initialization stays in use.
			if (fi.canRead()) {
				avatarBitmap = BitmapFactory.decodeFile(fileName);
				avatarBitmap = Bitmap.createScaledBitmap(avatarBitmap, bitmapWidth, bitmapHeight,
				true);
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
    
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) 
    {
        super.onSizeChanged(w, h, oldw, oldh);

        this.viewWidth = w;
        this.viewHeight = h;
        
        int dimension;
        
        // dimension is the larger side, so 1080x1920 gives 1920 and each frame becomes 480x480.
        if (h < w) {
        	dimension = w;
        } else {
        	dimension = h;	
        }

        
        
		backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, w, h,
				true);
        // Centers the spinner horizontally, so width 1080 with a 200-pixel spinner gives 440.
        originX = viewWidth/2 - bitmapWidth / 2;
		originY = startY;
		
		for (int i = 0; i < 30; i++) {
			try{
				frames[i] = Bitmap.createScaledBitmap(frames[i], dimension / 4,
						dimension / 4, true);
	
		} catch (Exception e) {
			e.printStackTrace();
		}
		}

    }
    
    @Override
    public void onDraw(Canvas canvas) {
		
		super.onDraw(canvas);

		canvas.drawBitmap(backgroundBitmap, 0, 0, null);
		
		// Speed is cast to int, so from rest the spinner does not move until speed reaches 1.0
		// after five draws.
		originY += (int) speed;

		    // Bounce back when the spinner reaches the bottom edge.
		    if (originY > (viewHeight - bitmapHeight)) {
		    	// Negating speed sends the spinner up, and the acceleration added next slows it
		    	// until it falls again, so 10.0 becomes -10.0 and then -9.8.
		    	speed = -1 * speed;
		    } 
		speed += acceleration;
		
		// The post-increment compares the old value, so the angle climbs to 361 and then resets to
		// 0.
		if (angle++ > 360) {
			angle = 0;
		}
		// Everything drawn before restore, including the text and the avatar, is rotated about the
		// spinner's center.
		canvas.save();
		canvas.rotate(angle, originX + bitmapWidth / 2, originY + bitmapHeight
				/ 2);

		frameCounter++;

		// Every sixth draw picks a new frame from all 30.
		if (frameCounter == 6) {
			frameIndex = random.nextInt(30);
			currentFrame = frames[frameIndex];
			frameCounter = 0;
			frameIndex = random.nextInt(9);
		}
		
		
		canvas.drawBitmap(spinnerBitmap, originX, originY,
				null);
		// The name's text size follows the spinner's vertical position.
		labelPaint.setTextSize(originY);
		canvas.drawText(Game.playerName,
				originX - speed, originY - speed, labelPaint);
		labelPaint.setColor(Color.YELLOW);
		labelPaint.setColor(Color.LTGRAY);
		labelPaint.setColor(Color.RED);
		// The progress text is drawn at size 110, and the size then drops to 80 for the blinking
		// timer.
		textPaint.setTextSize(110);
		canvas.drawText(progressText + "%",
				(bitmapWidth + (bitmapWidth / 2)),
				(bitmapHeight + (bitmapHeight / 3)), textPaint);
		textPaint.setTextSize(80);
		canvas.drawBitmap(avatarBitmap, bitmapWidth,
				bitmapHeight, labelPaint);

		// The timer shows on draws 1 to 50 of each cycle and hides on 51 to 100. At 101 the
		// counter resets and the timer shows again.
		blinkCounter++;
		if (blinkCounter > 50) {
			blinking = false;
		}
		
		if (blinkCounter > 100) {
			blinking = true;
			blinkCounter = 0;
		}
		
		if (blinking == true) {
			textPaint.setColor(Color.RED);
			canvas.drawText("2:00", bitmapWidth + bitmapWidth * 2,
					bitmapHeight + bitmapWidth * 2,
					textPaint);
		}

		// The random frame is drawn at originY shifted by the speed, and the shift is undone
		// afterwards so the motion state is unchanged.
		originY -= (int) speed;

		canvas.drawBitmap(currentFrame, originX + (originX / 2),
				originY, null);

		originY += (int) speed;

		canvas.restore();
		invalidate();
	}

}
