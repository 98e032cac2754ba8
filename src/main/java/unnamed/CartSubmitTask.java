package unnamed;

/**
 * Starts the checkout's submit on a worker thread.
 */
final class CartSubmitTask implements Runnable {
	final CartSubmitClickListener clickListener;

	CartSubmitTask(CartSubmitClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		new Thread(new CartSubmitRunnable(this)).start();
	}
}
