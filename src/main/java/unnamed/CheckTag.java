package unnamed;

/**
 * The tag of a check box of a form: the value it stands for.
 */
public final class CheckTag {
	public final String value;

	public CheckTag(String value) {
		this.value = value;
	}
}
