/*
 * Shows a list of setting rows, each backed by a static boolean flag, and flips a row's flag when
 * it is tapped. The flags and the drawable id table are static, so every instance of the activity
 * shares them, as does any code calling isFlagOn, isMusicOn or getDrawableIds. They last only as
 * long as the process. onCreate installs a SettingsListAdapter over ten labels, and
 * onListItemClick passes the tapped position to toggleFlag. isFlagOn and toggleFlag must therefore
 * keep the same row-to-flag mapping.
 */
package com.cytera;

import android.app.ListActivity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import unnamed.SettingsListAdapter;

public class Prefsz extends ListActivity {
	/**
	 * Every flag starts true when the class loads and nothing here saves it, so a new process
	 * resets all of them.
	 */
	private static boolean musicOn = true;
	private static boolean hintsOn = true;
	private static boolean keypadOn = true;
	private static boolean choisesOn = true;
	private static boolean scatterOn = true;
	private static boolean extraOn = true; 
	/**
	 * Resource ids kept in a fixed order; getDrawableIds hands out this same array, so a caller
	 * writing into it changes the table for every reader.
	 */
	private static int [] drawableIds = new int[]{
		R.drawable.musicon,
		R.drawable.musicoff,
		R.drawable.b,
		R.drawable.c,
		R.drawable.d,
		R.drawable.e,
		R.drawable.f,
		R.drawable.g,
		R.drawable.h,
		R.drawable.i,
		R.drawable.mm10,
		R.drawable.mm11,
		R.drawable.mm20,
		R.drawable.mm21,
		R.drawable.mm30,
		R.drawable.mm31,
		R.drawable.mm40,
		R.drawable.mm41,
		R.drawable.mm50,
		R.drawable.mm51,
		R.drawable.mm60,
		R.drawable.mm61,
		R.drawable.m70,
		R.drawable.m71
	};
	
	public static boolean isMusicOn() {
		return musicOn;
	} 

	public static int[] getDrawableIds() {
		return drawableIds;
	}
	
	/**
	 * Rows 0 to 4 are the flags in field order; every later row shares extraOn.
	 */
	public static boolean isFlagOn(int row) {
		// Negative rows also fall through to default and report extraOn.
		switch (row) {
		case 0: return musicOn;
		case 1: return hintsOn;
		case 2: return keypadOn;
		case 3: return choisesOn;
		case 4: return scatterOn;
		default: return extraOn;
		}
	}

	/**
	 * Mirrors isFlagOn case by case. With the ten labels set in onCreate, tapping row 7 flips
	 * extraOn, so rows 5 through 9 all change together.
	 */
	private static void toggleFlag(int row) {
		switch (row) {
		case 0: musicOn = !musicOn; break;
		case 1: hintsOn = !hintsOn; break;
		case 2: keypadOn = !keypadOn; break;
		case 3: choisesOn = !choisesOn; break;
		case 4: scatterOn = !scatterOn; break;
		default: extraOn = !extraOn;
		}
	}

	/**
	 * Instance field, read once as the first entry of the icon array built in onCreate.
	 */
	int fallbackIcon = R.drawable.a;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Sudokui");
		
		Bitmap[] icons = new Bitmap[] {
				BitmapFactory.decodeResource(getResources(), fallbackIcon),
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
				
				BitmapFactory.decodeResource(getResources(), R.drawable.mm11),
				BitmapFactory.decodeResource(getResources(), R.drawable.mm21),
				BitmapFactory.decodeResource(getResources(), R.drawable.mm31),
				BitmapFactory.decodeResource(getResources(), R.drawable.mm41),
				BitmapFactory.decodeResource(getResources(), R.drawable.mm51),
				
				BitmapFactory.decodeResource(getResources(), R.drawable.user),
				BitmapFactory.decodeResource(getResources(), R.drawable.trophy),
				
				BitmapFactory.decodeResource(getResources(), R.drawable.m71),
				
				BitmapFactory.decodeResource(getResources(), R.drawable.a),
				BitmapFactory.decodeResource(getResources(), R.drawable.b),	
				BitmapFactory.decodeResource(getResources(), R.drawable.c),	
				BitmapFactory.decodeResource(getResources(), R.drawable.d)
		} ;
		
		// Ten labels give ten rows, but only the first five have a flag of their own.
		String[] labels = new String[] {"Music", "Hints", "Keyp", "Choises", "Scatter", "Ubuntu", "Windows7", "Max OS X", "Linux", "OS/2"};
		setListAdapter(new SettingsListAdapter(this, this, labels));
	
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// A tap switches the row's flag and redraws the rows with the matching icon.
		toggleFlag(position);
		((ArrayAdapter) getListAdapter()).notifyDataSetChanged();
	}
}
