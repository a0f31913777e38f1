/*
 * Shows a titled dialog holding a color wheel seeded with the given color; a confirmed pick
 * reaches the caller's listener through DialogColorListener, which also closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.cytera.R;

public class ColorPickerDialog extends Dialog{

	ColorSelectionListener listener;
	private int color;
	public ColorPickerDialog(Context context, ColorSelectionListener listener, int color) {
		super(context);
		this.listener = listener;
		this.color = color;
	}
	
	@Override
	protected void onCreate(Bundle b){
		super.onCreate(b);
		ColorSelectionListener localListener = new DialogColorListener(this);
		setContentView(new ColorWheelView(getContext(), localListener, color));
		setTitle(R.string.Select_Color);
	}
}
