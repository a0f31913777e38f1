/*
 * Shows the nine tile drawables, a to i, in a three-column GridView built in code. An anonymous
 * BaseAdapter maps each position to the drawable at the same index of imageIds. It reuses a
 * recycled ImageView when one is passed in, and a GridItemClickListener bound to this activity
 * handles taps.
 */
package com.cytera;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import unnamed.GridItemClickListener;

/**
 * The nine tile images in a grid of three columns; GridItemClickListener answers a tap.
 */
public class Grid3 extends Activity {
	public GridView gridView;

	private int[] imageIds = { R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d,
			R.drawable.e, R.drawable.f, R.drawable.g, R.drawable.h, R.drawable.i };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gridView = new GridView(this);
		gridView.setNumColumns(3);
		gridView.setAdapter(new BaseAdapter() {
			public int getCount() {
				return imageIds.length;
			}

			public Object getItem(int position) {
				// Items are identified only by their position, which getItemId returns as the id.
				return null;
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled view is reused, so scrolling does not create a new ImageView for
				// every row.
				ImageView imageView = convertView == null ? new ImageView(Grid3.this)
						: (ImageView) convertView;
				imageView.setImageResource(imageIds[position]);
				return imageView;
			}
		});
		gridView.setOnItemClickListener(new GridItemClickListener(this));
		setContentView(gridView);
	}
}
