package backend;

import java.security.SecureRandom;
import java.util.ArrayList;

/**
 * The stand-in's accounts: user name, password, login string and the optional phone and e-mail.
 */
public final class Accounts {
	private final SecureRandom random = new SecureRandom();
	private final ArrayList<Account> accounts = new ArrayList<Account>();
	private long nextId = 1001;

	public static final class Account {
		public long userId;
		public String userName;
		public String password;
		public String loginString;
		public String phone = "";
		public String email = "";
	}

	/** A new account, or null when the user name is taken. */
	public synchronized Account register(String userName, String password, String phone, String email) {
		if (userName.length() == 0 || byName(userName) != null) {
			return null;
		}
		Account account = new Account();
		account.userId = nextId++;
		account.userName = userName;
		account.password = password;
		account.phone = phone;
		account.email = email;
		account.loginString = newLoginString();
		accounts.add(account);
		return account;
	}

	/** An account with a generated user name and password, for a device. */
	public synchronized Account registerAuto(String deviceName) {
		String name;
		do {
			name = deviceName + "_" + (100000 + random.nextInt(900000));
		} while (byName(name) != null);
		return register(name, String.valueOf(100000 + random.nextInt(900000)), "", "");
	}

	/** The account when the password matches, else null; a login gets a new login string. */
	public synchronized Account login(String userName, String password) {
		Account account = byName(userName);
		if (account == null || !account.password.equals(password)) {
			return null;
		}
		account.loginString = newLoginString();
		return account;
	}

	public synchronized Account byName(String userName) {
		for (Account account : accounts) {
			if (account.userName.equals(userName)) {
				return account;
			}
		}
		return null;
	}

	public synchronized Account byLoginString(String loginString) {
		for (Account account : accounts) {
			if (loginString.length() > 0 && account.loginString.equals(loginString)) {
				return account;
			}
		}
		return null;
	}

	public synchronized Account byId(long userId) {
		for (Account account : accounts) {
			if (account.userId == userId) {
				return account;
			}
		}
		return null;
	}

	public synchronized Account byPhone(String phone) {
		for (Account account : accounts) {
			if (phone.length() > 0 && account.phone.equals(phone)) {
				return account;
			}
		}
		return null;
	}

	public String newLoginString() {
		return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
	}
}
