package unnamed;

import java.io.Serializable;

/**
 * The shop user logged in by phone.
 */
public final class UserInfo implements Serializable {
	public long userId;
}
