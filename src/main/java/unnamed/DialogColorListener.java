/*
 * Relays a confirmed color to the dialog's own listener, then dismisses the dialog.
 */
package unnamed;

class DialogColorListener implements ColorSelectionListener{

	final ColorPickerDialog dialog;
	DialogColorListener(ColorPickerDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onColorSelected(int color) {
		dialog.listener.onColorSelected(color);
		dialog.dismiss();
	}
}
