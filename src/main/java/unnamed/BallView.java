/*
 * Draws an animated scene from the ball's centre: a square and oval that bounce inside the view,
 * the player's name, a blinking 2:00 text and a picture. Each onDraw paints the frame, moves the
 * ball with update, sleeps for a millisecond and calls invalidate, so the view keeps redrawing
 * itself. update keeps the ball within minX..maxX and minY..maxY, and the upper limits come from
 * onSizeChanged. The constructor picks the text font and the picture from file paths held in Game.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.cytera.Game;
import com.cytera.R;

import java.io.File;

/**
 * A view that draws a ball bouncing around inside its bounds, together with
 * the player's name, a blinking "2:00" text and the player's picture.
 */
public class BallView extends View {

    /**
     * Set only in onSizeChanged, to the last pixel index; for example, a view 480 pixels wide
     * gives maxX 479.
     */
    private int maxX, maxY;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    private boolean showTimer = true;
    private int frameCount = 0;


    private int minX = 0, minY = 0;
    private float ballSize = 160;
    /**
     * The ball starts centred at (180, 200), just inside the top and left edges for a radius of
     * 160.
     */
    private float ballX = ballSize + 20, ballY = ballSize + 40, velocityX = 5,
            velocityY = 3;
    public int drawCount = 0;
    private RectF bounds;
    private Paint shapePaint;
    public final String symbol = "S";


    protected Bitmap ballBitmap;
    String imagePath;
    File imageFile;


    public BallView(Context context) {
        super(context);


        this.ballBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.user);


        imagePath = Game.yourPicFile;
        imageFile = new File(imagePath);


        String fontPath = Game.fontFile;

        File file = new File(fontPath);

        if (file.canRead()) {
            int sdk;
            try {
                // An SDK string that does not parse falls back to 1, which skips the custom font
                // below.
                sdk = Integer.valueOf(Build.VERSION.SDK);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                sdk = 1;
            }
            if (sdk > 3) {
                try {
                    this.textPaint.setTypeface(Typeface.createFromFile(fontPath));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        bounds = new RectF();
        this.shapePaint = new Paint();


        try {
            // replace the default picture with the player's own one, if present
            String yourPic = Game.yourPicFile;
            File f = new File(yourPic);
            if (f.canRead()) {
                // The picture is scaled to the ball's starting centre coordinates, 180 by 200
                // pixels.
                int x = (int) this.ballX;
                int y = (int) this.ballY;
                // A file that is not a decodable image throws here and keeps the default picture.
                this.ballBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(yourPic), x, y, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.bounds.set(this.ballX - this.ballSize, this.ballY - this.ballSize,
                this.ballX + this.ballSize, this.ballY + this.ballSize);
        int color1 = Color.YELLOW;
        int color2 = Color.LTGRAY;


        shapePaint.setColor(color1);
        canvas.drawRect(bounds, shapePaint);
        shapePaint.setColor(color2);
        canvas.drawOval(bounds, shapePaint);


        shapePaint.setColor(Color.RED);
        // textPaint keeps the red color set below, so from the second frame on the name is drawn
        // in red too.
        this.textPaint.setTextSize(110);
        canvas.drawText(Game.playerName, this.ballX + this.ballX / 2, this.ballY + this.ballY / 3, this.textPaint);

        textPaint.setTextSize(80);


        textPaint.setColor(Color.RED);


        // Blink cycle: the timer shows while frameCount is 1 to 10 and hides from 11 to 2000. At
        // 2001 the count resets to 0 and the timer shows again.
        this.frameCount++;
        if (this.frameCount > 10) {
            this.showTimer = false;
        }
        if (this.frameCount > 2000) {
            this.showTimer = true;
            this.frameCount = 0;
        }
        if (this.showTimer) {
            String strTime = "2:00";
            canvas.drawText(strTime, this.ballX, this.ballY, this.textPaint);
        }

        // The bitmap's top-left corner sits at the ball centre, so the picture extends right and
        // down from there.
        canvas.drawBitmap(this.ballBitmap, this.ballX, this.ballY, shapePaint);


        update();
        try {
            Thread.sleep(1);
            drawCount++;
        } catch (InterruptedException e) {
        }
        invalidate();
    }

    private void update() {
        this.ballX += this.velocityX;
        this.ballY += this.velocityY;
        // When the ball crosses an edge, its velocity flips and it is clamped back inside. With
        // maxX 479 and radius 160, any ballX above 319 becomes 319.
        if ((this.ballX + this.ballSize) > this.maxX) {
            this.velocityX *= -1;
            this.ballX = this.maxX - this.ballSize;
        } else if ((this.ballX - this.ballSize) < this.minX) {
            this.velocityX *= -1;
            this.ballX = this.minX + this.ballSize;
        }
        if ((this.ballY + this.ballSize) > this.maxY) {
            this.velocityY *= -1;
            this.ballY = this.maxY - this.ballSize;
        } else if ((this.ballY - this.ballSize) < this.minY) {
            this.velocityY *= -1;
            this.ballY = this.minY + this.ballSize;
        }
        Log.e("ZOOOXX", "KK1KKKKCOLLISIONKKK FOUNCE" + this.frameCount);


    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.maxX = w - 1;
        this.maxY = h - 1;
    }
}
