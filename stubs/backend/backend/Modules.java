package backend;

/**
 * The stand-in's paths for module pages, lists and the action form (issue 3).
 */
final class Modules {

	static void register(Backend backend) {
	}
}
