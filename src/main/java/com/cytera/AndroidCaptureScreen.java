package com.cytera;

import android.app.ListActivity;
import android.os.Bundle;

import unnamed.IconListAdapter;

/**
 * List of systems, each row with its icon from iconIds.
 */
public class AndroidCaptureScreen extends ListActivity {
	/**
	 * One icon per row position; IconListAdapter gives the Windows7, iPhone and Solaris rows
	 * index 1.
	 */
	private static int[] iconIds = new int[] {
		R.drawable.icon,
		R.drawable.a,
		R.drawable.b,
		R.drawable.c,
		R.drawable.d,
		R.drawable.e,
		R.drawable.f,
		R.drawable.g,
		R.drawable.h,
		R.drawable.i
	};

	public static int[] getIconIds() {
		return iconIds;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] items = new String[] { "Android", "iPhone", "WindowsMobile", "Blackberry", "WebOS",
				"Ubuntu", "Windows7", "Max OS X", "Linux", "Solaris" };
		setListAdapter(new IconListAdapter(this, this, items));
	}
}
