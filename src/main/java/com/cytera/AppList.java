/*
 * Lists the installed apps that accept an image share, keeps those whose label mentions mail, a
 * bird, Twitter, Facebook or Google+, and shows each one as an icon-and-label row. onCreate first
 * applies a language from the saved "zlanguage" preference, or one derived from the device locale.
 * It then queries the package manager once and keeps the full result in shareTargets, which
 * shareTo later scans. Each icon is tagged with its label and given a click listener built with
 * this activity. shareTo takes such a label, registers an image entry in the media store and
 * starts the matching targets with the board text from Game.boardText.
 */
package com.cytera;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AppListClickListener;
import unnamed.ShareIntentBuilder;

public class AppList extends Activity {
	/**
	 * Label of the share target being examined in the onCreate loop; it is overwritten on every
	 * iteration.
	 */
	String currentLabel = "";
	/**
	 * The icon, views and row below are reassigned for each kept target, so after onCreate they
	 * refer only to the last row built.
	 */
	Drawable icon;
	TextView labelView;
	ImageView iconView;
	View rootLayout;
	LinearLayout rowLayout;
	/**
	 * Labels of the rows shown, in the order they were added to rootLayout.
	 */
	private ArrayList shareLabels;
	/**
	 * Every activity that resolved the image send intent, unfiltered; shareTo loops over all of
	 * it.
	 */
	List shareTargets;
	Game game;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences settings;
		settings = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		Locale currentLocale = Locale.getDefault();

		// Locale.toString gives forms like "zh_CN" or "en_US": Chinese with CN becomes "zn", any
		// other Chinese becomes "zt", and anything else keeps its first two letters, so "en_US"
		// becomes "en".
		String lang = currentLocale.toString();
		if (lang.contains("zh")) {
			if (lang.contains("CN")) {
				lang = "zn";
			} else {
				lang = "zt";
			}
		} else {
			lang = lang.substring(0, 2);
		}
		// A saved "zlanguage" value wins over the derived code. The locale is pushed into the base
		// context's resources so that strings loaded afterwards, including the layout set below,
		// use it.
		Locale locale = new Locale(settings.getString("zlanguage", lang));
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());

		setTitle("Sudokui");

		setContentView(R.layout.mainshare);
		rootLayout = (View) findViewById(R.id.Layout1);
		shareLabels = new ArrayList();

		PackageManager packageManager = getPackageManager();
		// Matches every activity that handles ACTION_SEND with an image type; the flags value 0
		// adds no extra filtering.
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("image/*");

		shareTargets = packageManager.queryIntentActivities(shareIntent, 0);
		String seenLabels = "";

		for (final ResolveInfo resolveInfo : (List<ResolveInfo>) shareTargets) {
			currentLabel = resolveInfo.activityInfo.applicationInfo.loadLabel(
					packageManager).toString();
			// The match is case-sensitive; "witter" and "acebook" leave out the first letter so
			// either case of it matches. The check against seenLabels hides a label already
			// contained in the labels seen so far, which are joined with no separator.
			if (!seenLabels.contains(currentLabel)
					&& (currentLabel.contains("mail")
							|| currentLabel.contains("witter")
							|| currentLabel.contains("acebook")
							|| currentLabel.contains("Google+") || currentLabel
								.contains("bird"))) {
				// The label stored here is the same text shown in the row, so shareLabels follows
				// the row order on screen.
				shareLabels.add(resolveInfo.activityInfo.applicationInfo
						.loadLabel(packageManager).toString());
				icon = resolveInfo.activityInfo.applicationInfo
						.loadIcon(packageManager);

				// Each row lays out the icon, drawn as the view's background, beside a text view
				// with the label.
				rowLayout = new LinearLayout(getApplicationContext());
				rowLayout.setOrientation(LinearLayout.HORIZONTAL);

				labelView = new TextView(getApplicationContext());

				labelView.setText(currentLabel);
				iconView = new ImageView(getApplicationContext());
				iconView.setBackgroundDrawable(icon);
				// The tag carries the label so it can be read back from the clicked view.
				iconView.setTag(currentLabel);
				iconView.setClickable(true);

				rowLayout.addView(iconView);
				iconView.isSoundEffectsEnabled();
				rowLayout.addView(labelView);

				((ViewGroup) rootLayout).addView(rowLayout);
				// Each icon gets its own listener instance wrapping this activity.
				iconView.setOnClickListener(new AppListClickListener(this));
			}
			// Every label is appended, kept or not, so later duplicates of a skipped app are
			// skipped too.
			seenLabels = seenLabels + currentLabel;

		}

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * label is the tapped label. Branches are tested one after another, so one label can enter
	 * several, and every share target whose ResolveInfo.toString() contains the lowercased label
	 * is started.
	 */
	public void shareTo(String label) {
		// n counts all resolved targets, not only the rows shown; the loops below run to it.
		int n = shareTargets.size();
		String mediaPath = Environment.getExternalStorageDirectory().getPath()
				.toString();
		String header = getString(R.string.scatter_sudoku);
		String body = Game.boardText;
		ArrayList uris = new ArrayList();
		// Each call inserts a new media store row that points at Sudokui.png in the external
		// storage root. The returned content URI is what the intents carry; the file itself is not
		// written here.
		File imageFile = new File(mediaPath + "/Sudokui.png");
		ContentValues values = new ContentValues(2);
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		values.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
		ContentResolver contentResolver = getContentResolver();
		Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		Uri textUri;
		uris.add(imageUri);

		// uris ends up holding the image entry and, for labels without "google", Sudokui.txt as a
		// file URI. Only the mail and bird branch sends this list.
		File textFile = new File(mediaPath + "/Sudokui.txt");
		textUri = Uri.fromFile(textFile);

		if (!label.toLowerCase().contains("google")) {
			uris.add(textUri);
		}

		// Here the literal is the container, so the lowercased label must be a piece of "facebook"
		// or "twitter": "Facebook" passes and "Facebook Lite" does not. For Twitter the header is
		// dropped from the text.
		if ("facebook".contains(label.toLowerCase())
				|| "twitter".contains(label.toLowerCase())) {
			if ("twitter".contains(label.toLowerCase())) {
				header = "";
			}
			for (int i = 0; i < n; i++) {
				// The match is against the ResolveInfo's string form rather than the app label,
				// and every matching target is started, so one tap can open several activities.
				if (shareTargets.get(i).toString().toLowerCase()
						.contains(label.toLowerCase())) {
					ActivityInfo activity = ((ResolveInfo) shareTargets.get(i)).activityInfo;
					ComponentName componentName = new ComponentName(
							activity.applicationInfo.packageName, activity.name);
					Intent intent = new Intent(android.content.Intent.ACTION_SEND);
					intent.addCategory(Intent.CATEGORY_LAUNCHER);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					intent.setType("image/*");
					// The shared text is the fixed prefix, then the header, a colon and the board
					// text.
					intent.putExtra(android.content.Intent.EXTRA_TEXT,
							"www.gridgame.example:(\u2764)" + header + ":" + body);
					intent.putExtra(Intent.EXTRA_STREAM, imageUri);

					intent.setComponent(componentName);
					startActivity(intent);

				}
			}
		}

		// As above, the lowercased label must be a substring of this literal. Matching targets get
		// a bare send that carries only the label as text, with no type or stream.
		if ("XXXXl".contains(label.toLowerCase())) {

			for (int i = 0; i < n; i++) {
				if (shareTargets.get(i).toString().toLowerCase()
						.contains(label.toLowerCase())) {

					ActivityInfo activity = ((ResolveInfo) shareTargets.get(i)).activityInfo;
					ComponentName componentName = new ComponentName(
							activity.applicationInfo.packageName, activity.name);
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.addCategory(Intent.CATEGORY_LAUNCHER);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					intent.setComponent(componentName);
					intent.putExtra(android.content.Intent.EXTRA_TEXT, label);
					startActivity(intent);
				}
			}
		}
		// Labels mentioning mail or bird send the whole uris list. setAction replaces any earlier
		// action, so only ACTION_SEND_MULTIPLE remains on the intent.
		if (label.toLowerCase().contains("mail")
				|| label.toLowerCase().contains("bird")) {
			for (int i = 0; i < n; i++) {
				if (shareTargets.get(i).toString().toLowerCase()
						.contains(label.toLowerCase())) {

					ActivityInfo activity = ((ResolveInfo) shareTargets.get(i)).activityInfo;
					ComponentName componentName = new ComponentName(
							activity.applicationInfo.packageName, activity.name);

					Intent intent = new Intent();
					intent.addCategory(Intent.CATEGORY_LAUNCHER);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					intent.setAction(Intent.ACTION_MEDIA_MOUNTED);
					intent.setAction(android.content.Intent.ACTION_SEND_MULTIPLE);
					intent.setType("*/*");
					// The subject and title carry the prefix and header, and the text adds the
					// board after a colon.
					intent.putExtra(Intent.EXTRA_SUBJECT,
							"www.gridgame.example:(\u2764)" + header);

					intent.putExtra(Intent.EXTRA_TITLE, "www.gridgame.example:(\u2764)"
							+ header);
					intent.putExtra(android.content.Intent.EXTRA_TEXT,
							"www.gridgame.example:(\u2764)" + header + ":" + body);
					intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM,
							uris);

					intent.setComponent(componentName);

					startActivity(intent);

				}
			}
		}

		// Google labels go through ShareIntentBuilder with the image URI only. That intent is
		// started for a result with request code 0 instead of being aimed at a component.
		if (label.toLowerCase().contains("google")) {
			Intent shareIntent = new ShareIntentBuilder(this).setType("*/*")
					.setText("www.gridgame.example:(\u2764)" + header + ":" + body)
					.addStream(imageUri).getIntent();
			startActivityForResult(shareIntent, 0);

		}

		if (label.toLowerCase().contains("ploadxxs")) {
			for (int i = 0; i < n; i++) {
				// Unlike the other branches, this one checks shareLabels with case-sensitive
				// containment and returns after starting its first match.
				if (shareLabels.get(i).toString().contains(label)) {

					ActivityInfo activity = ((ResolveInfo) shareTargets.get(i)).activityInfo;
					ComponentName componentName = new ComponentName(
							activity.applicationInfo.packageName, activity.name);

					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					intent.setAction(Intent.ACTION_MEDIA_MOUNTED);
					intent.setAction(android.content.Intent.ACTION_SEND_MULTIPLE);
					intent.setType("/*");
					intent.putExtra(Intent.EXTRA_SUBJECT,
							"www.gridgame.example:(\u2764)" + header);

					intent.putExtra(Intent.EXTRA_TITLE, "www.gridgame.example:(\u2764)"
							+ header);
					intent.putExtra(android.content.Intent.EXTRA_TEXT,
							"www.gridgame.example:(\u2764)<h3>" + header + "</h3><br>"
									+ body);
					intent.setComponent(componentName);
					// This second EXTRA_TEXT replaces the HTML text put above, so only the label
					// is sent.
					intent.putExtra(android.content.Intent.EXTRA_TEXT, label);

					startActivity(intent);
					return;
				}
			}
		}

	}
}
