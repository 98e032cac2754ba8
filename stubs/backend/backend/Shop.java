package backend;

/**
 * The stand-in's paths for shop home, search, items, cart, checkout and pay (issue 6).
 */
final class Shop {

	static void register(Backend backend) {
	}
}
