package backend;

/**
 * The stand-in's paths for update check, shop logout, push binding and the alarm poll (issue 4).
 */
final class Options {

	static void register(Backend backend) {
	}
}
