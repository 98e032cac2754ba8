package unnamed;

/**
 * The answer to a sent message: the message as stored.
 */
public final class SendMessageResult {
	public final ApiResult status;
	MessageItem item;

	SendMessageResult(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		if (status.success) {
			item = new MessageItem(root.getChild("Item"));
		}
	}
}
