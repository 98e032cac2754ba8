package backend;

/**
 * The stand-in's paths for comments, messages, posts, friend feed and share (issue 8).
 */
final class Social {

	static void register(Backend backend) {
	}
}
