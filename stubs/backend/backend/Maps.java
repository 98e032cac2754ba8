package backend;

/**
 * The stand-in's paths for map lists of places and their cards (issue 10).
 */
final class Maps {

	static void register(Backend backend) {
	}
}
