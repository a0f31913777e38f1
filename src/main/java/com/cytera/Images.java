/*
 * onCreate lists external storage in the folder adapter and opens dialog 0, whose buttons and list
 * use listener classes bound to this activity. loadFolderImages scans one folder for .jpg and .png
 * files and fills four parallel arrays. It then attaches an ImageAdapter to the layout's grid and
 * a save listener to its button. The static accessors give code outside the class access to the
 * private selection state: the count, the joined path string, and the per-file flags and indices.
 */
package com.cytera;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DirectoryItemClickListener;
import unnamed.ImageAdapter;
import unnamed.ParentDirClickListener;
import unnamed.SaveSelectionClickListener;
import unnamed.SelectFileClickListener;

/**
 * Picks the symbol images: a folder dialog (dialog 0) chooses where they are, then a grid of
 * thumbnails with check boxes chooses them in order, and Save stores them in the "zshared" record.
 */
public class Images extends Activity {
	/**
	 * Reset to 0 each time a folder's images are loaded.
	 */
	private int selectedCount = 0;
	private String selectedPaths = "";

	private Bitmap[] thumbnails;
	private boolean[] selectedFlags;
	private int[] selectedIndices;
	private String[] imagePaths;

	/**
	 * Holds full path strings and backs folderAdapter; showFolder refills it in place and then
	 * notifies the adapter.
	 */
	private List folderEntries = new ArrayList();
	private ArrayAdapter folderAdapter;
	public File currentFolder;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.zgridview);
		// The adapter must exist before showFolder runs, because showFolder calls
		// notifyDataSetChanged on it.
		folderAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, folderEntries);
		showFolder(Environment.getExternalStorageDirectory());
		// onCreateDialog ignores the id, so any id builds this same folder dialog.
		showDialog(0);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// The folder dialog: up one folder, take this folder, or open one of its entries.
		Dialog dialog = new Dialog(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		Button parentButton = new Button(this);
		parentButton.setText("..");
		parentButton.setOnClickListener(new ParentDirClickListener(this));
		layout.addView(parentButton);
		Button selectButton = new Button(this);
		selectButton.setText(R.string.OK);
		selectButton.setOnClickListener(new SelectFileClickListener(this));
		layout.addView(selectButton);
		ListView folderList = new ListView(this);
		folderList.setAdapter(folderAdapter);
		folderList.setOnItemClickListener(new DirectoryItemClickListener(this));
		layout.addView(folderList);
		dialog.setContentView(layout);
		return dialog;
	}

	/**
	 * Lists the folder's entries, sorted, as full paths in the folder dialog.
	 */
	public void showFolder(File folder) {
		currentFolder = folder;
		setTitle(folder.getPath());
		folderEntries.clear();
		// listFiles returns null when the path is not a readable directory; the list is then left
		// empty.
		File[] files = folder.listFiles();
		if (files != null) {
			// File ordering compares path names, and on Android this is case-sensitive, e.g.
			// "B.png" sorts before "a.png".
			Arrays.sort(files);
			for (File file : files) {
				folderEntries.add(file.getPath());
			}
		}
		folderAdapter.notifyDataSetChanged();
	}

	private void loadFolderImages(File folder) {
		List fileList = new ArrayList();
		File[] files = folder.listFiles();
		if (files != null) {
			Arrays.sort(files);
			for (File file : files) {
				// Lower-casing lets ".PNG" or ".Jpg" match too, and isFile skips folders whose
				// names end that way.
				String name = file.getName().toLowerCase();
				if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".png"))) {
					fileList.add(file.getAbsolutePath());
				}
			}
		}
		// Parallel arrays: index i refers to the same file in each; a new folder drops the
		// previous selection.
		selectedCount = 0;
		// Each array is sized to the number of matching files, so an empty folder gives empty
		// arrays, not null ones.
		thumbnails = new Bitmap[fileList.size()];
		imagePaths = new String[fileList.size()];
		selectedIndices = new int[fileList.size()];
		selectedFlags = new boolean[fileList.size()];
		for (int i = 0; i < fileList.size(); i++) {
			thumbnails[i] = zGridView.decodeThumbnail((String) fileList.get(i));
			imagePaths[i] = (String) fileList.get(i);
		}
		// These views come from the zgridview layout set in onCreate.
		GridView gridView = (GridView) findViewById(R.id.PhoneImageGrid);
		gridView.setAdapter(new ImageAdapter(this, this));
		Button selectBtn = (Button) findViewById(R.id.selectBtn);
		selectBtn.setOnClickListener(new SaveSelectionClickListener(this));
	}

	public static void loadImages(Images images, File folder) {
		images.loadFolderImages(folder);
	}

	public static List getFolderEntries(Images images) {
		return images.folderEntries;
	}

	/**
	 * Post-increment returns the count before the change, e.g. a count of 2 returns 2 and becomes
	 * 3; decrementSelectedCount works the same way.
	 */
	public static int incrementSelectedCount(Images images) {
		return images.selectedCount++;
	}

	public static int decrementSelectedCount(Images images) {
		return images.selectedCount--;
	}

	public static int getSelectedCount(Images images) {
		return images.selectedCount;
	}

	public static String setSelectedPaths(Images images, String paths) {
		return images.selectedPaths = paths;
	}

	public static String getSelectedPaths(Images images) {
		return images.selectedPaths;
	}

	public static int[] getSelectedIndices(Images images) {
		// The arrays themselves are returned, so writes by a caller change this activity's
		// selection state.
		return images.selectedIndices;
	}

	public static String[] getImagePaths(Images images) {
		return images.imagePaths;
	}

	public static boolean[] getSelectedFlags(Images images) {
		return images.selectedFlags;
	}

	public static Bitmap[] getThumbnails(Images images) {
		return images.thumbnails;
	}
}
