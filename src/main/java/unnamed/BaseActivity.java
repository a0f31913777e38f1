package unnamed;

import android.app.Activity;

/**
 * Base class of the main menu activity; everything Sudokui uses from it is plain Activity.
 */
public class BaseActivity extends Activity {
}
