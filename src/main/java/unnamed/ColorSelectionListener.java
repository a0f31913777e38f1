package unnamed;

/**
 * Allows components to know when the user has selected a color.
 */
public interface ColorSelectionListener {

	/**
	 * Color is a packed ARGB int, as used by android.graphics.Color.
	 */
	void onColorSelected(int color);
	
}
