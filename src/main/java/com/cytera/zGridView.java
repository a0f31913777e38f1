/*
 * Lists the jpg, png and txt files directly inside a fixed SD card folder, decodes a small
 * thumbnail for each, and shows them in a grid with a select button. Paths, thumbnails, id slots
 * and selection flags are parallel arrays indexed by grid position. Static accessors that take the
 * activity let outside helpers read these arrays and update the selection count and the selected
 * image.
 */
package com.cytera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.GridClickListener;
import unnamed.GalleryAdapter;

public class zGridView extends Activity {
	private int count = 0;
	private String selection = "";

	private Bitmap[] thumbnails;
	private boolean[] selectedFlags;
	private int[] imageIds;
	private String[] imagePaths;

	private String[] categories = { "Pubs", "Restuarants", "shopping", "theatre", "train", "taxi",
			"gas", "police", "hospital" };

	private List fileList = new ArrayList();

	File zooDirectory;
	File currentDir;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(R.layout.zgridview);

		zooDirectory = new File("/mnt/sdcard/zoo/");
		currentDir = zooDirectory;
		File[] files = currentDir.listFiles();
		// A missing or unreadable folder gives null, and then no files.
		if (files == null) files = new File[0];
		// The list is emptied first, so it holds only the files found by this scan.
		fileList.clear();
		Arrays.sort(files);

		for (File file : files) {
			// Subfolders are skipped, so only files directly in this folder are listed.
			if (file.isDirectory()) {
				continue;
			}
			// The extension comes from the file URI and is compared ignoring case, so "A.PNG" is
			// kept.
			String fileExtension = MimeTypeMap.getFileExtensionFromUrl(Uri
					.fromFile(file).toString());
			if (fileExtension.equalsIgnoreCase("jpg")
					|| fileExtension.equalsIgnoreCase("png")
					|| fileExtension.equalsIgnoreCase("txt"))
				fileList.add(file.getAbsolutePath());

		}

		// With no matching files, the arrays stay null and neither the grid adapter nor the button
		// listener is set.
		if (fileList.size() > 0) {
			thumbnails = new Bitmap[fileList.size()];
			imagePaths = new String[fileList.size()];
			imageIds = new int[fileList.size()];
			// imageIds and selectedFlags start as all zeros and false; only thumbnails and
			// imagePaths are filled in the loop below.
			selectedFlags = new boolean[fileList.size()];

			for (int i = 0; i < fileList.size(); i++) {
				thumbnails[i] = decodeThumbnail((String) fileList.get(i));
				imagePaths[i] = (String) fileList.get(i);
			}

			try {
				GridView gridView = (GridView) findViewById(R.id.PhoneImageGrid);
				gridView.setAdapter(new GalleryAdapter(this, this));
			} catch (Exception e) {
				e.printStackTrace();
			}

			Button selectBtn = (Button) findViewById(R.id.selectBtn);
			selectBtn.setOnClickListener(new GridClickListener(this));
		}
	}

	/**
	 * Decodes the picture near the 90 px cell size, so large photos do not fill the memory.
	 */
	public static Bitmap decodeThumbnail(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// This first pass only fills outWidth and outHeight, without allocating pixels.
		BitmapFactory.decodeFile(path, options);
		// The sample size is the longest side divided by 90, at least 1. A 3000x2000 photo gives
		// 33, which the decoder rounds down to the power of two 32, giving about 94x63 pixels. A
		// 60 px image gives 0, which is raised to 1.
		options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 90);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	public static int incrementCount(zGridView parent) {
		// Returns the count from before adding one: with count 2 it returns 2 and leaves 3.
		return parent.count++;
	}

	public static int decrementCount(zGridView parent) {
		// Like incrementCount, returns the value from before the change.
		return parent.count--;
	}

	public static int getCount(zGridView parent) {
		return parent.count;
	}

	public static String setSelection(zGridView parent,
			String newSelectedImage) {
		return parent.selection = newSelectedImage;
	}

	public static String getSelection(zGridView parent) {
		return parent.selection;
	}

	public static int[] getImageIds(zGridView parent) {
		return parent.imageIds;
	}

	public static String[] getImagePaths(zGridView parent) {
		return parent.imagePaths;
	}

	public static boolean[] getSelectedFlags(zGridView parent) {
		return parent.selectedFlags;
	}

	public static Bitmap[] getThumbnails(zGridView parent) {
		return parent.thumbnails;
	}
}
