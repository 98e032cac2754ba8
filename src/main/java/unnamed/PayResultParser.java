package unnamed;

/**
 * Checks a payment service's answer ("resultStatus={..};memo={..};result={..}"): the paid order
 * that it returns must carry the signature of the order that was handed over.
 */
public final class PayResultParser {
	private String answer;

	public PayResultParser(String answer) {
		this.answer = answer;
	}

	/** 0 when the answer returns no order, 1 when its order is not the one signed with key, 2 when it is. */
	public int check(String key) {
		int start = answer.indexOf("result={");
		String order = start < 0 ? "" : answer.substring(start + 8, answer.lastIndexOf('}'));
		if (order.length() == 0) {
			return 0;
		}
		return order.contains("sign=\"" + key + "\"") ? 2 : 1;
	}
}
