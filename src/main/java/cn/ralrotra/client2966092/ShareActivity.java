package cn.ralrotra.client2966092;

import android.app.Activity;

/**
 * Opened from the home; its screen comes with its own part of the app.
 */
public class ShareActivity extends Activity {
}
