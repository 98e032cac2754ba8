package backend;

/**
 * The stand-in's paths for log in, register, name and password, phone login and user pages (issue 5).
 */
final class AccountPaths {

	static void register(Backend backend) {
	}
}
