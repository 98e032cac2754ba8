package unnamed;

/**
 * The answer to a posted comment: the comment as stored.
 */
public final class CommentResult {
	public final ApiResult status;
	CommentItem comment;

	CommentResult(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		if (status.success) {
			comment = new CommentItem(root.getChild("Comment"));
		}
	}
}
