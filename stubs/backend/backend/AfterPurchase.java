package backend;

/**
 * The stand-in's paths for orders, logistics, addresses and cities (issue 7).
 */
final class AfterPurchase {

	static void register(Backend backend) {
	}
}
