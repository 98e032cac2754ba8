package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP GETs for worker threads. One cookie store serves every request. Any network, HTTP
 * or parse failure throws. The int and the two flags that callers pass do not change the request.
 */
public final class HttpClient {
	static {
		if (CookieHandler.getDefault() == null) {
			CookieHandler.setDefault(new CookieManager());
		}
	}

	/** GETs the URL and returns the root of the parsed XML answer. */
	public static ResponseNode request(Context context, String url, int retries, boolean shop, boolean noCache) throws Exception {
		return ResponseNode.parse(new ByteArrayInputStream(get(url)));
	}

	/** GETs the URL and returns the body text unparsed (the JSON handlers). */
	public static String fetch(Context context, String url, int retries, boolean shop, boolean noCache) throws Exception {
		return new String(get(url), "UTF-8");
	}

	/** Downloads and decodes an image; never returns null. */
	public static Bitmap fetchBitmap(Context context, String url) throws Exception {
		byte[] data = get(url);
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		if (bitmap == null) {
			throw new Exception("not an image: " + url);
		}
		return bitmap;
	}

	static byte[] get(String url) throws Exception {
		ApiClient.log("HttpClient", url);
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Exception("HTTP " + connection.getResponseCode() + " " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} finally {
			connection.disconnect();
		}
	}
}
