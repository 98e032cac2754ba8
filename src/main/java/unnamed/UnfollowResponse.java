package unnamed;

/**
 * The answer of an unfollow: the status and the relation id, null when it carries none.
 */
public final class UnfollowResponse {
	public final ApiResult status;
	public final String relationId;

	public UnfollowResponse(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		relationId = root.getChild("RelationId") == null ? null : root.getString("RelationId");
	}
}
