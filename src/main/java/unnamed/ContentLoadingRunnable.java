package unnamed;

/** Shows the loading dialog while a linked content page loads. */
public final class ContentLoadingRunnable implements Runnable {
	private final ContentWebViewClient client;

	public ContentLoadingRunnable(ContentWebViewClient client) {
		this.client = client;
	}

	@Override
	public void run() {
		client.view.progressDialog.show();
	}
}
