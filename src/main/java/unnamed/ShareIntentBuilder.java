/*
 * Fills a single send intent through chained setters that each return the same builder. getIntent
 * hands back that one intent, not a copy, so setter calls made afterwards still change an intent
 * already returned.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds the ACTION_SEND intent that shares the board from an activity.
 */
public class ShareIntentBuilder {
	final Activity activity;
	private final Intent intent = new Intent(Intent.ACTION_SEND);

	public ShareIntentBuilder(Activity activity) {
		this.activity = activity;
	}

	public ShareIntentBuilder setType(String type) {
		intent.setType(type);
		return this;
	}

	public ShareIntentBuilder setText(CharSequence text) {
		intent.putExtra(Intent.EXTRA_TEXT, text);
		return this;
	}

	public ShareIntentBuilder addStream(Uri uri) {
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		return this;
	}

	public Intent getIntent() {
		return intent;
	}
}
