/*
 * Lets the user browse folders, starting at the file system root, and pick image files.
 * loadDirectory rebuilds the lists for one folder. It fills the spinner with that folder, its
 * parent and its subfolders, and gathers the image paths for the grid. Static accessors that take
 * the activity as an argument let outside helpers read and replace its private state, such as the
 * current folder and the selected images. The selection is kept as one colon-joined string across
 * instance saves and is handed to Game's static selectedImgsKey when the activity finishes.
 */
package com.cytera;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.Spinner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import unnamed.ImagePathAdapter;
import unnamed.ImageSelectListener;
import unnamed.ItemSelectListener;

public class Zimages extends Activity {
	private List dirEntries = null;
	private List imagePaths = null;
	private List imageFullPaths = null;
	private List pendingPaths = null;
	private List spinnerEntries = null;
	/**
	 * Starting folder; loadDirectory skips the parent entry only when its argument equals this
	 * exact string.
	 */
	private String rootDir = "/";
	private String currentDir = "";
	/**
	 * Colon-separated image paths, saved and restored with the instance state and split again in
	 * finish.
	 */
	private String selectedImages = "";
	private List selectedList = null;
	private ImagePathAdapter adapter;
	public File file;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setTitle("Sudokui");
		final SharedPreferences settings = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		// Picks a language code from the device locale: a Chinese locale with CN gives "zn", any
		// other Chinese locale gives "zt", and otherwise the first two letters are used, so
		// "en_US" gives "en". A code saved under "zlanguage" by the language screen overrides it.
		final String deviceLang = Locale.getDefault().toString();
		String lang;
		if (deviceLang.contains("zh")) {
			lang = (deviceLang.contains("CN")) ? "zn" : "zt";
		} else lang = deviceLang.substring(0, 2);

		lang = settings.getString("zlanguage", lang);
		final Locale locale = new Locale(lang);
		final Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());

		// The layout must be set before loadDirectory, because loadDirectory looks up the spinner
		// view in it.
		setContentView(R.layout.zimage);
		loadDirectory(rootDir);
		selectedList = new ArrayList();
		adapter = new ImagePathAdapter(this, this);
		final GridView gridView = (GridView) findViewById(R.id.gridview);
		gridView.setAdapter(adapter);
		gridView.setBackgroundColor(Color.BLACK);
		gridView.setOnItemClickListener(new ImageSelectListener(this));
		adapter.notifyDataSetChanged();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("selectedimgs", selectedImages);
	}

	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		selectedImages = savedInstanceState.getString("selectedimgs");
		// Each colon-separated path is added to selectedList, which onCreate has already created
		// before the restore runs.
		String paths[] = selectedImages.split(":");
		for (int i = 0; i < paths.length; i++)
			selectedList.add(paths[i]);

	}

	private void loadDirectory(final String dirPath) {
		// A slash is always prefixed, so the root "/" becomes "//".
		currentDir = "/" + dirPath;
		dirEntries = new ArrayList();
		imagePaths = new ArrayList();
		imageFullPaths = new ArrayList();
		pendingPaths = new ArrayList();
		spinnerEntries = new ArrayList();
		final File f = new File(dirPath);

		File[] files = f.listFiles();
		// listFiles gives null for a folder that can't be read; it then lists no entries.
		if (files == null) files = new File[0];
		final Spinner spinner = (Spinner) findViewById(R.id.spinner1);
		// The first entry, marked with "*:", names the shown folder itself. Entries go into
		// dirEntries and spinnerEntries in step, so one spinner position indexes both lists alike.
		dirEntries.add("*:" + f.getAbsolutePath());
		spinnerEntries.add("*:" + f.getAbsolutePath());
		if (!dirPath.equals(rootDir)) {
			dirEntries.add(f.getParent());
			spinnerEntries.add(f.getParent());
		}
		// Sorting by path gives the same folder and image order on every load.
		Arrays.sort(files);
		for (File file : files) {
			if (file.isDirectory()) {
				dirEntries.add(file.getPath());
				spinnerEntries.add(file.getPath());
				continue;
			}
			// Accepts names with no whitespace that end in .jpg, .png, .gif or .bmp in any case:
			// "cat.JPG" matches, "my cat.jpg" does not.
			final Pattern re = Pattern.compile("([^\\s]+(\\.(?i)(jpg|png|gif|bmp))$)");

			if (re.matcher(file.getName()) != null)
				if (re.matcher(file.getName()).matches()) {
					// add the image path to the list for display
					imagePaths.add(file.getAbsolutePath());
					imageFullPaths.add(file.getAbsolutePath());
					continue;
				}
		}

		// The spinner shows dirEntries, and a new listener is attached after each reload.
		final ArrayAdapter spinnerAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
				dirEntries);
		spinner.setAdapter(spinnerAdapter);
		spinner.requestFocus();

		spinner.setOnItemSelectedListener(new ItemSelectListener(this));

	}

	public static List getSpinnerEntries(final Zimages parent) {
		return parent.spinnerEntries;
	}

	public static String setCurrentDir(final Zimages parent, final String newDir) {
		return parent.currentDir = newDir;
	}

	public static List getSelectedImages(final Zimages parent) {
		return parent.selectedList;
	}

	public static ImagePathAdapter getAdapter(final Zimages parent) {
		return parent.adapter;
	}

	public static String getCurrentDir(final Zimages parent) {
		return parent.currentDir;
	}

	public static String setSelectedImages(final Zimages parent, final String selections) {
		return parent.selectedImages = selections;
	}

	public static List getImageFullPaths(final Zimages parent) {
		return parent.imageFullPaths;
	}

	public static void loadDirectoryAt(final Zimages parent, final String dir) {
		parent.loadDirectory(dir);

	}

	@Override
	public void finish() {
		super.finish();

		// Rejoins the paths with a colon after each one: "a:b" becomes "a:b:", and an empty
		// selection becomes ":".
		final String paths[] = selectedImages.split(":");
		String joined = "";
		for (int i = 0; i < paths.length; i++) {
			joined += paths[i] + ":";
		}
		Game.selectedImgsKey = joined;

	}
}
