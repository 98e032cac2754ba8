package backend;

/**
 * The stand-in's paths for content pages, galleries, image sources and media (issue 9).
 */
final class Media {

	static void register(Backend backend) {
	}
}
