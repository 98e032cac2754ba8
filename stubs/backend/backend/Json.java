package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Writes a flat JSON answer with a {"ok":..,"msg":..} status, for the two handlers read as text.
 */
public final class Json {
	private final Map<String, String> fields = new LinkedHashMap<String, String>();
	private final boolean ok;
	private final String msg;

	public Json(boolean ok, String msg) {
		this.ok = ok;
		this.msg = msg;
	}

	public Json put(String name, String value) {
		fields.put(name, value);
		return this;
	}

	static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	@Override
	public String toString() {
		StringBuilder out = new StringBuilder("{\"status\":{\"ok\":").append(ok).append(",\"msg\":").append(quote(msg)).append('}');
		for (Map.Entry<String, String> field : fields.entrySet()) {
			out.append(',').append(quote(field.getKey())).append(':').append(quote(field.getValue()));
		}
		return out.append('}').toString();
	}
}
