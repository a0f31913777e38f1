/*
 * Draws a 300-pixel hue ring around a filled preview disc and turns touches into color picks.
 * Dragging on the ring sets the disc to the table color at the touch angle; a press that starts on
 * the disc and is released inside it hands the disc color to the listener. centerTouched and
 * centerHighlighted carry the press state from onTouchEvent to onDraw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

/**
 * Main view of the color palette. This view displays the wheel and handles
 * touches on it.
 */
class ColorWheelView extends View {
	private Paint huePaint;
	private Paint centerPaint;
	private boolean centerHighlighted;
	private boolean centerTouched;
	private ColorSelectionListener listener;
	/**
	 * Stops of the ring's gradient; onTouchEvent looks up the same table, so the picked color
	 * matches what is drawn at that angle.
	 */
	private final int[] sweepColors;

	ColorWheelView(Context context, ColorSelectionListener listener, int initialColor) {
		super(context);
		this.listener = listener;
		
		sweepColors = new int[] {
			-8249071, -5493994, -3392991, -1678000,
			-1073005, -604738, -205080, -276263,
			-546880, -2066536, -4827275, -8178868,
			-6002143, -3176141, -1400767, -17301,
			-10590, -6457, -5601231, -2773431,
			-865952, -206205, -202573, -69167,
			-16293319, -16023477, -15425952, -12273276,
			-7744590, -4594480, -15042995, -13984664,
			-12728439, -9904215, -6231351, -3738658,
			-14924409, -14132308, -12814120, -9593109,
			-5979404, -3548424, -12508307, -10142053,
			-7445554, -4811544, -3097359, -1779723,
			0, -16777216, -12369085, -10066330,
			-6710887, -3355444, -1052689, -1
		};
		SweepGradient huePattern = new SweepGradient(0, 0, sweepColors, null);
		huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		huePaint.setShader(huePattern);
		huePaint.setStyle(Paint.Style.STROKE);
		huePaint.setStrokeWidth(48);
		
		centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		centerPaint.setColor(initialColor);
		centerPaint.setStrokeWidth(5);

	}

	@Override
	protected void onDraw(Canvas c) {
		float center = 150.0f;
		// The ring radius sits half a stroke inside the edge: 150 - 48/2 = 126, so the 48-pixel
		// stroke spans radii 102 to 150.
		float r = center - huePaint.getStrokeWidth() * 0.5f;

		c.translate(center, center);
		c.drawOval(new RectF(-r, -r, r, r), huePaint);
		c.drawCircle(0, 0, 42, centerPaint);
		if (centerTouched) {
			// The outline's alpha shows whether the finger is still over the disc; the saved color
			// is put back so that alpha change does not leak into the preview or a later pick.
			int color = centerPaint.getColor();
			centerPaint.setStyle(Paint.Style.STROKE);
			if(centerHighlighted) centerPaint.setAlpha(0xFF);
			else centerPaint.setAlpha(0x80);
			c.drawCircle(0, 0, 42 + centerPaint.getStrokeWidth(), centerPaint);
				
			centerPaint.setStyle(Paint.Style.FILL);
			centerPaint.setColor(color);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(300, 300);
	}
	
	private int interpolate(int a, int b, float proportion) {
		return a + Math.round(proportion * (b - a));
	}
	
	private int interpolateColor(int color[], float unit) {
		if (unit <= 0) {
			return color[0];
		}
		if (unit >= 1) {
			return color[color.length - 1];
		}

		// Example with the 56-entry table: unit 0.5 gives p = 27.5, so entries 27 and 28 are
		// blended channel by channel with weight 0.5.
		float p = unit * (color.length - 1);
		int i = (int)p;
		p -= i;

		int c0 = color[i];
		int c1 = color[i + 1];
		int a = interpolate(Color.alpha(c0), Color.alpha(c1), p);
		int r = interpolate(Color.red(c0), Color.red(c1), p);
		int g = interpolate(Color.green(c0), Color.green(c1), p);
		int b = interpolate(Color.blue(c0), Color.blue(c1), p);

		return Color.argb(a, r, g, b);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		float x = event.getX() - 150;
		float y = event.getY() - 150;
		boolean inCenter = Math.sqrt(x * x + y * y) <= 42;

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Decided once per gesture: a press that starts on the disc never picks from the
				// ring, even when dragged over it.
				centerTouched = inCenter;
				if(inCenter){
					centerHighlighted = true;
					invalidate();
					break;
				}
				// a press on the wheel picks a color just like a move
			case MotionEvent.ACTION_MOVE:
				if (centerTouched) {
					if (centerHighlighted != inCenter) {
						centerHighlighted = inCenter;
						invalidate();
					}
				} else {
					float angle = (float) Math.atan2(y, x);
					// need to turn angle [-PI ... PI] into unit [0....1]
					float unit = angle / 6.283185F;
					// Example: a touch at (150, 50) gives angle -PI/2, so unit -0.25 wraps to
					// 0.75.
					if (unit < 0) {
						unit += 1;
					}
					centerPaint.setColor(interpolateColor(sweepColors, unit));
					invalidate();
				}
				break;
			case MotionEvent.ACTION_UP:
				if (centerTouched) {
					if (inCenter) {
						listener.onColorSelected(centerPaint.getColor());
					}
					centerTouched = false;
					invalidate();
				}
				break;
		}
		return true;
	}

}
