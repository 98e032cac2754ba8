package backend;

/**
 * Writes an XML answer: a root with the StatusInfo child that the app reads first, then the payload.
 */
public final class Xml {
	private final StringBuilder text = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><Root>");

	private Xml(boolean success, String message) {
		text.append("<StatusInfo><Success>").append(success ? 1 : 0).append("</Success><Message>").append(escape(message))
				.append("</Message>");
	}

	public static Xml ok(String message) {
		return new Xml(true, message).endStatus();
	}

	public static Xml fail(String message) {
		return new Xml(false, message).endStatus();
	}

	/** A failure that offers actions (each an ActionItem written by the lambda) and may hide retry. */
	public static Xml failWithActions(String message, boolean hideRetry, Action... actions) {
		Xml xml = new Xml(false, message);
		xml.add("HideRetry", hideRetry ? 1 : 0).open("ActionItems");
		for (Action action : actions) {
			action.write(xml);
		}
		return xml.close("ActionItems").endStatus();
	}

	private Xml endStatus() {
		text.append("</StatusInfo>");
		return this;
	}

	public Xml open(String name) {
		text.append('<').append(name).append('>');
		return this;
	}

	public Xml close(String name) {
		text.append("</").append(name).append('>');
		return this;
	}

	public Xml add(String name, Object value) {
		return open(name).raw(escape(String.valueOf(value))).close(name);
	}

	Xml raw(String s) {
		text.append(s);
		return this;
	}

	/** An ActionItem element from name/value pairs: "ActionType", 1, "Title", "..", ... */
	public Xml action(Object... fields) {
		open("ActionItem");
		for (int i = 0; i + 1 < fields.length; i += 2) {
			add(String.valueOf(fields[i]), fields[i + 1]);
		}
		return close("ActionItem");
	}

	public interface Action {
		void write(Xml xml);
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	@Override
	public String toString() {
		return text + "</Root>";
	}
}
