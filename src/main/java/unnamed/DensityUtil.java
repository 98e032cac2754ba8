/*
 * Static helpers, each taking a Context or a URL: dp to pixel conversion, a check for a connected
 * network, a hex cache key made from a URL, and layout or drawable ids looked up by resource name.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.MessageDigest;

/**
 * Screen-density conversion, the network check, cache-file keys and resource lookups by name.
 */
public final class DensityUtil {

	/**
	 * Adding 0.5 before truncation rounds to the nearest pixel: 40 dp at density 1.5 gives 60.5,
	 * so 60 px.
	 */
	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service and the absence of an active network both count as offline.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** A stable, file-name-safe key for a URL: its MD5 in hex. */
	public static String cacheKey(String url) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
				// Masking with 0xff makes each byte non-negative, so every byte gives exactly two
				// hex digits, 32 in all for MD5.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			// If hashing fails, the key becomes the hex of the string's hash code, which is
			// shorter.
			return Integer.toHexString(url.hashCode());
		}
	}

	public static int getLayoutId(Context context, String name) {
		// getIdentifier returns 0 when no resource of that type has the name.
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
