package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Blocking HTTP GETs for worker threads, a multipart POST of a form's files and a POST of a
 * URL-encoded form. One cookie store serves every request. Any network, HTTP or parse failure
 * throws. The int and the two flags that callers pass do not change the request.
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

	/** POSTs the files as the parts of a multipart form (part name to file) and returns the root of the parsed XML answer. */
	public static ResponseNode post(Context context, String url, Map<String, File> files) throws Exception {
		return ResponseNode.parse(new ByteArrayInputStream(send(url, files, null)));
	}

	/** POSTs the URL-encoded form ("name=value&...") and returns the root of the parsed XML answer. */
	public static ResponseNode post(Context context, String url, String form) throws Exception {
		return ResponseNode.parse(new ByteArrayInputStream(send(url, null, form)));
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
		return send(url, null, null);
	}

	/** GETs the URL, or with files POSTs them as a multipart form, or POSTs the URL-encoded form; returns the body. */
	static byte[] send(String url, Map<String, File> files, String form) throws Exception {
		ApiClient.log("HttpClient", url);
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			if (files != null) {
				String boundary = "----" + Long.toHexString(System.currentTimeMillis());
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
				OutputStream out = connection.getOutputStream();
				for (Map.Entry<String, File> file : files.entrySet()) {
					out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey() + "\"; filename=\""
							+ file.getValue().getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
					copy(new FileInputStream(file.getValue()), out);
					out.write("\r\n".getBytes("UTF-8"));
				}
				out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
				out.close();
			} else if (form != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Exception("HTTP " + connection.getResponseCode() + " " + url);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			copy(connection.getInputStream(), out);
			return out.toByteArray();
		} finally {
			connection.disconnect();
		}
	}

	/** Copies the stream to the end, then closes it. */
	private static void copy(InputStream in, OutputStream out) throws Exception {
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
	}
}
