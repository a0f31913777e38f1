/*
 * A file browser screen that lists one directory at a time and lets the caller pick a file, or a
 * directory when allowed, or switch to a panel for typing a new file name. onCreate applies the
 * saved or device language, reads SELECTION_MODE, FORMAT_FILTER, CAN_SELECT_DIR and START_PATH
 * from the intent, sets the mode's labels and icons, and opens the start directory. openDirectory
 * delegates to loadDirectory, which rebuilds filePaths and fileItems in step so that a list
 * position indexes both. onListItemClick and the Back key move between directories or record a
 * selection. Static helpers let other classes read the selection, the current path and the name
 * field, and switch panels.
 */
package com.cytera;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import unnamed.SelectButtonListener;
import unnamed.NewFileListener;
import unnamed.CancelCreateListener;
import unnamed.CreateFileListener;
import unnamed.InvalidFormatOkListener;

public class FileDialog extends ListActivity {
	
	/**
	 * Directory being shown. loadDirectory replaces it with "/" when the requested path cannot be
	 * listed.
	 */
	private String currentPath = "/";
	private TextView pathView;
	
	/**
	 * Comes from the SELECTION_MODE extra. It picks the labels in onCreate and the file row icon
	 * in loadDirectory.
	 */
	private int selectionMode = 0;
	/**
	 * File name suffixes, matched case-insensitively. When null, every file is listed.
	 */
	private String[] formatFilter = null;
	
	private boolean canSelectDir = false;
	
	/**
	 * Set by a file click, or by a directory click when canSelectDir is true. Other classes read
	 * it through getSelectedFile.
	 */
	private File selectedFile;
	/**
	 * Maps a directory path to the row position clicked inside it. openDirectory uses it to
	 * reselect that row on the way back up.
	 */
	private HashMap scrollPositions = new HashMap();
	
	/**
	 * Parent of the listed directory, used by Back. It is only updated when the listing is not the
	 * root.
	 */
	private String parentPath;
	
	// filelist
	private List filePaths = null; 
	/**
	 * One map per visible row, with keys "key" and "image". It stays index-aligned with filePaths.
	 */
	private ArrayList fileItems;
	
	private Button selectButton;
	
	private LinearLayout selectPanel;
	private LinearLayout createPanel;
	
	private InputMethodManager inputMethodManager;
	
	private EditText fileNameEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Preset to cancelled, so leaving the screen without choosing reports RESULT_CANCELED
		// together with the launching intent.
		setResult(RESULT_CANCELED, getIntent());
		
		setTitle("Sudokui");
		
		SharedPreferences settings = getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);

		// Locale strings look like "zh_CN" or "en_US". Simplified Chinese maps to "zn", other
		// Chinese to "zt", and everything else to its first two letters, e.g. "en_US" becomes
		// "en".
		String deviceLanguage = Locale.getDefault().toString();
		if (deviceLanguage.contains("zh"))
		{
			if (deviceLanguage.contains("CN"))
			{
				deviceLanguage = "zn";
			}
			else
			{
				deviceLanguage = "zt";
			}
		}
		else
		{
			deviceLanguage = deviceLanguage.substring(0, 2);
		}
		
		// A language stored under "zlanguage" overrides the device-derived code.
		String langString = settings.getString("zlanguage", deviceLanguage);
		Locale locale = new Locale(langString);
		Configuration config = new Configuration();
		config.locale = locale;
		// The resources are updated before setContentView, so the inflated layout and the getText
		// calls below resolve in the chosen language.
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

		
		setContentView(R.layout.file_dialog_main);
		
		int sig = 1185465417;
		String digestStr = "";
		try {
			sig = getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0]
					.hashCode();
			byte[] cert = getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0]
					.toByteArray();
			try {
				MessageDigest digest = MessageDigest.getInstance("MD5");
				if (digest != null) {
					byte[] md5 = digest.digest(cert);
					StringBuilder hexString = new StringBuilder();
					for (int i = 0; i < md5.length; i++) {
						// Adding 0x100 forces three hex digits, and the substring keeps the last
						// two. For example, byte 0x0A becomes "10a", then "0a", giving zero-padded
						// lowercase hex.
						hexString.append(Integer.toHexString(0x0100 + (md5[i] & 0x00FF))
								.substring(1, 3));
					}
					digestStr = hexString.toString();
				}
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
			digestStr = "";
		}
		
		ZipEntry ze = null;
		try {
			ZipFile zf = new ZipFile(this.getApplicationInfo().sourceDir);
			ze = zf.getEntry("classes.dex");

			if (ze != null) {
				ze.getCrc();
			}
			zf.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		String goodSig = ""+sig;
		goodSig = "09b7131a"+"5f8db387"+"eb9f6f22da3dbe7c";
		Log.e("Sudokui", digestStr+"CRC MD5"+ goodSig+"=zoosig"+ 1185465418 + "<>zoosij"+ 
				sig + "<>" +this.getApplicationInfo().hashCode() + "Sudokui YESSS getApplicationInfo().hashCode()");
		
		// The signature digest is compared, but the result has no effect
		if (goodSig.contains(digestStr)) {
			
		}

		
		this.pathView = (TextView)this.findViewById(R.id.path);
		this.fileNameEdit = (EditText)findViewById(R.id.fdEditTextFile);
		this.inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		
		this.selectButton = (Button)this.findViewById(R.id.fdButtonSelect);
		this.selectButton.setEnabled(true);
		this.selectButton.setText("");
		this.selectButton.setOnClickListener(new SelectButtonListener(this));

		Button newButton = (Button)this.findViewById(R.id.fdButtonNew);
		newButton.setText("?");
		newButton.setOnClickListener(new NewFileListener(this));

		// Absent extras fall back to mode 0, no filter (all files) and no directory selection.
		selectionMode = this.getIntent().getIntExtra("SELECTION_MODE", 0);
		formatFilter = this.getIntent().getStringArrayExtra("FORMAT_FILTER");
		canSelectDir = this.getIntent().getBooleanExtra("CAN_SELECT_DIR", false);
		
		// Labels and icons depend on the selection mode passed by the caller
		switch (selectionMode) {	
		case 0:
			this.pathView.setText(this.getText(R.string.Open_file) + ": "+this.currentPath);
			newButton.setEnabled(false);
			newButton.setVisibility(View.VISIBLE);
			this.selectButton.setBackgroundResource(R.drawable.file_icon);
			newButton.setText(R.string.Open_file);
			break;

		case 2:
			this.pathView.setText(this.getText(R.string.Open_file) + ": "+this.currentPath);
			newButton.setEnabled(false);
			newButton.setVisibility(View.VISIBLE);
			this.selectButton.setBackgroundResource(R.drawable.mm11);
			newButton.setText(R.string.Open_file);
			break;
			
		case 3:
			this.pathView.setText(this.getText(R.string.Your_image) + ": "+this.currentPath);
			newButton.setEnabled(false);
			newButton.setVisibility(View.VISIBLE);
			this.selectButton.setBackgroundResource(R.drawable.mm61);
			newButton.setText(R.string.Your_image);
			break;

		// Save modes (6 here, and 4 below) enable the new-file button and prefill the name field
		// with a default name.
		case 6:
			this.pathView.setText(this.getText(R.string.Save_image_file) + ": "+this.currentPath);
			newButton.setEnabled(true);
			newButton.setVisibility(1);
			this.selectButton.setBackgroundResource(R.drawable.mm41);
			newButton.setText(R.string.Save_image_file);
			fileNameEdit.setText("z.png");
			break;
			
		case 1:
			this.pathView.setText(this.getText(R.string.Select_Font) + ": "+this.currentPath);
			newButton.setEnabled(false);
			newButton.setVisibility(View.VISIBLE);
			this.selectButton.setBackgroundResource(R.drawable.mm3032);
			newButton.setText(R.string.Select_Font);
			break;
			
		case 4:
			this.pathView.setText(this.getText(R.string.Save_file) + ": "+this.currentPath);
			newButton.setEnabled(true);
			newButton.setVisibility(1);
			this.selectButton.setBackgroundResource(R.drawable.mm21);
			newButton.setText(R.string.Save_file);
			fileNameEdit.setText("z.txt");
			break;
			
		// Modes 7, 8 and 9 all show the sound label on the path line and differ only in button
		// text and icon.
		case 7:
			this.pathView.setText(this.getText(R.string.sound)+ ": "+this.currentPath);
			newButton.setEnabled(false);
			newButton.setVisibility(View.VISIBLE);
			newButton.setText("Sudokui");
			this.selectButton.setBackgroundResource(R.drawable.musicon);
			break;
			
		case 8:	
			this.pathView.setText(this.getText(R.string.sound)+ ": "+this.currentPath);
			newButton.setEnabled(false);
			newButton.setVisibility(View.VISIBLE);
			newButton.setText(getText(R.string.New_game));
			this.selectButton.setBackgroundResource(R.drawable.hints);

			break;
			
		case 9:	
			this.pathView.setText(this.getText(R.string.sound)+ ": "+this.currentPath);
			newButton.setEnabled(false);
			newButton.setVisibility(View.VISIBLE);
			this.selectButton.setBackgroundResource(R.drawable.trophy);
			newButton.setText(R.string.Congratulations);

			break;
			
		default:
			this.pathView.setText(this.getText(R.string.Open_file) + ": "+this.currentPath);
			newButton.setEnabled(true);
			newButton.setVisibility(1);
			this.selectButton.setBackgroundResource(R.drawable.mm21);
			newButton.setText(R.string.Open_file);
			break;
		}
		
		this.selectPanel = (LinearLayout)this.findViewById(R.id.fdLinearLayoutSelect);
		this.createPanel = (LinearLayout)this.findViewById(R.id.fdLinearLayoutCreate);
		// The create panel starts hidden. showCreatePanel and showSelectPanel toggle between the
		// two panels.
		this.createPanel.setVisibility(View.GONE);
		
		Button cancelButton = (Button)this.findViewById(R.id.fdButtonCancel);
		cancelButton.setOnClickListener(new CancelCreateListener(this));

		Button createButton = (Button)this.findViewById(R.id.fdButtonCreate);
		createButton.setOnClickListener(new CreateFileListener(this));
		
		String startPath = this.getIntent().getStringExtra("START_PATH");
		if (startPath == null) {
			startPath = "/";
		}
		
		// With directory selection on, the start directory counts as selected, so the select
		// button works before any click.
		if (canSelectDir) {
			this.selectedFile = new File(startPath);
			this.selectButton.setEnabled(true);
		}

		this.openDirectory(startPath);
	}
	
	private void openDirectory(String dirPath) {
		// Scroll restore applies only when moving up, i.e. the new path is shorter. The position
		// was saved under the directory being opened, so the row clicked there earlier gets
		// selected again.
		boolean useAutoSelection = dirPath.length() < currentPath.length();
		
		// Example: clicking row 5 in "/sdcard" stores "/sdcard" to 5. Returning from
		// "/sdcard/music" to "/sdcard" is a shorter path, so row 5 gets selected again.
		Integer position = (Integer)this.scrollPositions.get(dirPath);
		
		this.loadDirectory(dirPath);
		
		if (position != null && useAutoSelection) {
			this.getListView().setSelection(position);
		}	
	}
	
	/**
	 * Builds the row list for one directory and installs a new adapter. It resets filePaths and
	 * fileItems on every call.
	 */
	private void loadDirectory(String dirPath) {
		this.currentPath = dirPath;
		
		List names = new ArrayList();
		this.filePaths = new ArrayList();
		this.fileItems = new ArrayList();
		
		File f = new File(currentPath);
		File[] files = f.listFiles();

		// listFiles returns null for a path that is not a readable directory. In that case the
		// listing falls back to the root, and currentPath changes with it.
		if (files == null) {
			currentPath = "/";
			f = new File(currentPath);
			files = f.listFiles();
		}
		
		// Outside the root, two navigation rows come first: "/" and "../" (the parent). Their
		// paths are added to filePaths at the same indices.
		if (!this.currentPath.equals("/")) {
			names.add("/");
			addRow("/", R.drawable.folder);
			filePaths.add("/");
			
			names.add("../");
			addRow("../", R.drawable.folder);
			filePaths.add(f.getParent());
			this.parentPath = f.getParent(); 
			
		}

		// TreeMaps keyed by name give sorted order, using case-sensitive String ordering, so "Zed"
		// sorts before "abc". Directories and files are kept apart so that all directories are
		// listed first.
		TreeMap dirsMap = new TreeMap();
		TreeMap dirsPathMap = new TreeMap();
		TreeMap filesMap = new TreeMap();
		TreeMap filesPathMap = new TreeMap();
		
		for (File file : files) {
			if (file.isDirectory()) {
				String dirName = file.getName();
				dirsMap.put(dirName, dirName);
				dirsPathMap.put(dirName, file.getPath());
			} else {
				String fileName = file.getName();
				String fileNameLwr = fileName.toLowerCase();
				
				if (formatFilter != null) 
				{
					boolean contains = false;
					for (int i = 0; i < formatFilter.length; i++) 
					{
						String formatLwr = formatFilter[i].toLowerCase();
						// Suffix test on lowercased names. For example, filter ".PNG" matches
						// "photo.png".
						if (fileNameLwr.endsWith(formatLwr)) {
							contains = true;
							break;
						}
					}
	
					if (contains) {
						filesMap.put(fileName, fileName);
						filesPathMap.put(fileName, file.getPath());
					}
				} else {
					filesMap.put(fileName, fileName);
					filesPathMap.put(fileName, file.getPath());
				}
			}
		}
		
		// tailMap("") covers the whole map, because "" sorts before every string. Values therefore
		// come out in key order.
		names.addAll(dirsMap.tailMap("").values());
		names.addAll(filesMap.tailMap("").values());
		
		// Paths are appended in the same directory-then-file order that the rows are added below,
		// which keeps position i pointing at the same entry in both lists.
		this.filePaths.addAll(dirsPathMap.tailMap("").values());
		this.filePaths.addAll(filesPathMap.tailMap("").values());
		
		// The adapter binds each row map's "key" to the text view and "image" to the icon view.
		SimpleAdapter adapter = new SimpleAdapter(this, fileItems, R.layout.file_dialog_row, 
				new String[] { "key", "image" }, 
				new int[] { R.id.fdrowtext, R.id.fdrowimage });
				
		for (Object dir : dirsMap.tailMap("").values()) {
			addRow((String)dir, R.drawable.folder);
		}
		
		for (Object file : filesMap.tailMap("").values()) {
			
			// The file icon depends only on the selection mode. Every file in one listing gets the
			// same icon.
			switch (this.selectionMode) {
				case 0:
					addRow((String)file, R.drawable.file_icon);
					break;
					
				case 5:
					addRow((String)file, R.drawable.textdoc);
					break;
					
				case 1:
					addRow((String)file, R.drawable.textdoc);
					break;
				case 2:
					addRow((String)file, R.drawable.textdoc);
					break;
				case 3:
					addRow((String)file, R.drawable.mm61);
					break;
				case 6:
					addRow((String)file, R.drawable.mm41);
					break;
				case 7:
					addRow((String)file, R.drawable.musicon);
					break;
				case 8:
					addRow((String)file, R.drawable.hints);
					break;
					
				case 9:
					addRow((String)file, R.drawable.trophy);
					break;
					
				case 4:
					addRow((String)file, R.drawable.textdoc);
					break;
					
				default:
					addRow((String)file, R.drawable.trophy);
					break;
			}
			
		}
		
		adapter.notifyDataSetChanged();
		this.setListAdapter(adapter);
	}
	
	private void addRow(String name, int icon) {
		HashMap item = new HashMap();
		
		item.put("key", name);
		item.put("image", icon);
		
		fileItems.add(item);
	}
	
	@Override
	protected void onListItemClick(ListView lv, View v, int position, long id) {
		
		// Position comes straight from the list. With the two navigation rows, position 1 is the
		// parent path and position 0 is the root.
		File file = new File((String)filePaths.get(position));
		
		// Showing the select panel also hides the keyboard and disables the select button. Only
		// the branches below re-enable it.
		this.showSelectPanel(v);
		
		if (file.isDirectory()) {
			this.selectButton.setEnabled(false);
			
			if (file.canRead()) {
				// The position is saved under the directory being left, before openDirectory
				// replaces currentPath.
				this.scrollPositions.put(this.currentPath, position);
				
				this.openDirectory((String)this.filePaths.get(position));
				
				// Here the selected file becomes the directory just entered, not a row inside it.
				if (canSelectDir) {
					this.selectedFile = file;
					v.setSelected(true);
					this.selectButton.setEnabled(true);
				}
			} else {
				
				// A directory without read permission is not entered. An alert names it instead.
				AlertDialog.Builder b = new AlertDialog.Builder(this);
				b.setIcon(R.drawable.icon)
					.setTitle("[" + file.getName() + "] " + getText(R.string.Invalid_format))
					.setIcon(R.drawable.invalid)
					.setPositiveButton(getString(R.string.OK), new InvalidFormatOkListener(this)).show(); 
			}
			
		} else {
			this.selectedFile = file;
			v.setSelected(true);
			
			// In image modes, a decodable file is shown as a 32x32 thumbnail on the select button.
			if ((selectionMode == 3) || (selectionMode == 6))
			{
				Bitmap picture = BitmapFactory.decodeFile(file.getAbsolutePath());
				
				// A file that is not a decodable image leaves the button as it is.
				if (picture != null) {
					int width = 32;
					int height = 32;
					Bitmap thumbnail = Bitmap.createScaledBitmap(picture, width, height, true);
					
					BitmapDrawable drawable = new BitmapDrawable(thumbnail);
					this.selectButton.setBackgroundDrawable(drawable);
				}
			}
			
			if (selectionMode == 1)
			{
				try {
					Integer.valueOf(Build.VERSION.SDK).intValue(); 
				} catch (NumberFormatException nFE) {
					nFE.printStackTrace();
				}
			}
			// Any file click enables selection, whether or not it passed the image decode.
			this.selectButton.setEnabled(true);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the create panel first. Otherwise it moves up to parentPath, and only at the
		// root falls through to the default handling, which returns the cancelled result set in
		// onCreate.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.selectButton.setEnabled(false);
			
			if (this.createPanel.getVisibility() == View.VISIBLE) {
				this.createPanel.setVisibility(View.GONE);
				this.selectPanel.setVisibility(View.VISIBLE);
			} else {
				if (this.currentPath.equals("/")) {
					return super.onKeyDown(keyCode, event);
				} else {
					openDirectory(this.parentPath);
				}
			}

			// Returning true consumes Back so the activity stays open while navigating.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	

	/**
	 * Hides the keyboard using the clicked view's window token, and blocks selection while a name
	 * is being typed.
	 */
	private void showCreatePanel(View v) {
		this.createPanel.setVisibility(View.VISIBLE);
		this.selectPanel.setVisibility(View.GONE);
		
		this.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		this.selectButton.setEnabled(false);
	}
	
	private void showSelectPanel(View v) {
		this.createPanel.setVisibility(View.GONE);
		this.selectPanel.setVisibility(View.VISIBLE);
		
		this.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		this.selectButton.setEnabled(false);
	}

	/**
	 * The static helpers take the dialog instance explicitly and reach its private members on
	 * behalf of outside code.
	 */
	public static void onCreateClick(FileDialog fileDialog, View v) {
		fileDialog.showCreatePanel(v);
	}

	/**
	 * This may be null if nothing has been chosen yet and directory selection is off.
	 */
	public static File getSelectedFile(FileDialog fileDialog) {
		return fileDialog.selectedFile;
	}

	public static String getCurrentPath(FileDialog fileDialog) {
		return fileDialog.currentPath;
	}

	public static EditText getFileNameEdit(FileDialog fileDialog) {
		return fileDialog.fileNameEdit;
	}

	public static void onCancelClick(FileDialog fileDialog, View v) {
		fileDialog.showSelectPanel(v);
	}
	
	
	
}
