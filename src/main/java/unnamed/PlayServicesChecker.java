package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Tells whether the Google Play services package is installed and enabled.
 */
public class PlayServicesChecker {

	/**
	 * 0 when com.google.android.gms is installed and enabled, 1 when it is missing, 3 when it is
	 * disabled.
	 */
	public static int checkAvailability(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					"com.google.android.gms", 0);
			return info.enabled ? 0 : 3;
		} catch (PackageManager.NameNotFoundException e) {
			return 1;
		}
	}
}
