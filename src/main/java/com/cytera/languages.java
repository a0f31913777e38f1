/*
 * Shows the list of language names. When one is tapped, it switches the app's resource locale to
 * the matching code and stores that code under "zlanguage", so screens that read this preference
 * start in that language. It also holds a fixed table of drawable ids, exposed through getResId.
 */
package com.cytera;

import android.app.ListActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import java.util.Locale;

import unnamed.LanguageAdapter;

public class languages extends ListActivity {
	/**
	 * Drawable ids in a fixed order; getResId hands out this same shared array, so callers index
	 * into it directly.
	 */
	private static int resId[] = { R.drawable.trophy, R.drawable.a,
			R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e,
			R.drawable.f, R.drawable.g, R.drawable.h, R.drawable.i,
			R.drawable.mm10, R.drawable.mm11, R.drawable.mm20, R.drawable.mm21,
			R.drawable.mm30, R.drawable.mm31, R.drawable.mm40, R.drawable.mm41,
			R.drawable.mm50, R.drawable.mm51, R.drawable.mm60, R.drawable.mm61,
			R.drawable.m70, R.drawable.m71 };

	public static int[] getResId() {
		return resId;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		final String[] languageNames = getResources().getStringArray(R.array.lang_strs);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		final SharedPreferences settings = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		// Same choice as the image screen: "zh" with "CN" gives "zn", other Chinese locales give
		// "zt", and otherwise the first two letters are used, unless a saved choice exists.
		final String deviceLanguage = Locale.getDefault().toString();
		String lang;
		if (deviceLanguage.contains("zh")) {
			lang = (deviceLanguage.contains("CN")) ? "zn" : "zt";
		} else lang = deviceLanguage.substring(0, 2);
		lang = settings.getString("zlanguage", lang);
		final Locale locale = new Locale(lang);
		final Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());

		// The adapter is given the names from lang_strs, so list positions follow that array's
		// order.
		LanguageAdapter adapter = new LanguageAdapter(this, this, languageNames);
		setListAdapter(adapter);

	}

	@Override
	protected void onListItemClick(final ListView l, final View v, final int position, final long id) {
		final String item = (String) getListAdapter().getItem(position);
		// The tapped position indexes langcodes, so that array must list its codes in the same
		// order as lang_strs lists its names.
		final String lang = getResources().getStringArray(R.array.langcodes)[position];
		final Locale locale = new Locale(lang);
		final Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
		// The toast shows the tapped name, read back from the adapter at the same position.
		Toast.makeText(this, item, Toast.LENGTH_LONG).show();
		final SharedPreferences settings = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = settings.edit();
		editor.putString("zlanguage", lang);
		// commit writes the choice synchronously, so the next screen that reads "zlanguage" gets
		// it.
		editor.commit();

	}
}
