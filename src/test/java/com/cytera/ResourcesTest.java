/*
 * Checks the app's resources: every layout in R.layout inflates, the main menu's buttons all have
 * text, and each language in langcodes translates the menu, with English the only one that matches
 * the default strings.
 */
package com.cytera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void everyLayoutInflatesAndTheMenuHasItsButtons() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		LayoutInflater inflater = LayoutInflater.from(app);
		// Each public field of R.layout is a layout id read by reflection; a FrameLayout parent
		// supplies layout params without attaching, and the field's name is the failure message.
		for (Field layout : R.layout.class.getFields()) {
			assertNotNull(layout.getName(), inflater.inflate(layout.getInt(null), new FrameLayout(app), false));
		}
		android.view.View main = inflater.inflate(R.layout.main, null);
		for (int id : new int[] { R.id.continue_button, R.id.new_button, R.id.vbutton, R.id.about_button,
				R.id.sellang, R.id.license, R.id.exit_button, R.id.zrate, R.id.zprefsmenu }) {
			assertEquals(true, ((Button) main.findViewById(id)).getText().length() > 0);
		}
	}

	@Test
	public void everyListedLanguageTranslatesTheMenu() {
		Application app = RuntimeEnvironment.getApplication();
		Resources english = app.getResources();
		String[] codes = english.getStringArray(R.array.langcodes);
		assertEquals(english.getStringArray(R.array.lang_strs).length, codes.length);
		for (String code : codes) {
			Configuration config = new Configuration(english.getConfiguration());
			config.locale = new Locale(code);
			Resources local = app.createConfigurationContext(config).getResources();
			// A locale counts as translated only when both the Continue string and the first
			// difficulty entry differ from the default; the code is the failure message, and only
			// "en" may match.
			boolean same = local.getString(R.string.Continue).equals(english.getString(R.string.Continue))
					|| local.getStringArray(R.array.difficulty)[0].equals(english.getStringArray(R.array.difficulty)[0]);
			assertEquals(code, code.equals("en"), same);
		}
	}
}
