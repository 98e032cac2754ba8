package unnamed;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * One element of a parsed XML answer: its name, its text and its child elements.
 */
public final class ResponseNode implements Serializable {
	public final String name;
	public String text = "";
	public final ArrayList<ResponseNode> children = new ArrayList<ResponseNode>();

	public ResponseNode(String name) {
		this.name = name;
	}

	/** Parses a whole XML document and returns its root element. */
	public static ResponseNode parse(InputStream in) throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(in, "UTF-8");
		ArrayList<ResponseNode> stack = new ArrayList<ResponseNode>();
		ResponseNode root = null;
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.START_TAG) {
				ResponseNode node = new ResponseNode(parser.getName());
				if (stack.isEmpty()) {
					root = node;
				} else {
					stack.get(stack.size() - 1).children.add(node);
				}
				stack.add(node);
			} else if (event == XmlPullParser.TEXT && !stack.isEmpty()) {
				stack.get(stack.size() - 1).text += parser.getText();
			} else if (event == XmlPullParser.END_TAG) {
				stack.remove(stack.size() - 1);
			}
		}
		if (root == null) {
			throw new Exception("empty answer");
		}
		return root;
	}

	/** The first child element with this name, or null. */
	public ResponseNode getChild(String childName) {
		for (ResponseNode child : children) {
			if (child.name.equals(childName)) {
				return child;
			}
		}
		return null;
	}

	/** The named child of the node, or an empty element when there is none (or no node). */
	public static ResponseNode child(ResponseNode node, String name) {
		ResponseNode child = node == null ? null : node.getChild(name);
		return child == null ? new ResponseNode(name) : child;
	}

	/** Every child element with this name. */
	public ArrayList<ResponseNode> getChildren(String childName) {
		ArrayList<ResponseNode> list = new ArrayList<ResponseNode>();
		for (ResponseNode child : children) {
			if (child.name.equals(childName)) {
				list.add(child);
			}
		}
		return list;
	}

	/** The text of the named child, or "" when it is absent. */
	public String getString(String childName) {
		ResponseNode child = getChild(childName);
		return child == null ? "" : child.text.trim();
	}

	public int getInt(String childName) {
		String value = getString(childName);
		return value.length() == 0 ? 0 : Integer.parseInt(value);
	}

	public long getLong(String childName) {
		String value = getString(childName);
		return value.length() == 0 ? 0 : Long.parseLong(value);
	}

	/** "1" and "true" are true. */
	public boolean getBoolean(String childName) {
		String value = getString(childName);
		return value.equals("1") || value.equalsIgnoreCase("true");
	}

	/** The ActionItem children of the named list element. */
	public ArrayList<ActionItem> getActionItems(String listName) {
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		ResponseNode list = getChild(listName);
		if (list != null) {
			for (ResponseNode node : list.getChildren("ActionItem")) {
				items.add(new ActionItem(node));
			}
		}
		return items;
	}
}
