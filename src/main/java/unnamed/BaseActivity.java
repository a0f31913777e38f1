package unnamed;

import android.app.Activity;

/**
 * Base of Sudokui: a plain Activity.
 */
public class BaseActivity extends Activity {
}
