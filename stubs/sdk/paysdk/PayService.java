package paysdk;

import java.net.URL;
import java.net.URLEncoder;

/**
 * Stand-in for the payment SDK, which no registry serves: it answers every payment as not made
 * ("resultStatus={6001}") unless a test has called setPaid(true). A made payment tells the order's
 * notify_url (the shop's backend) that its trades are paid, as the payment service does, and
 * returns the order with "resultStatus={9000}".
 */
public final class PayService {
	private static boolean paid;

	/** For tests only: whether the payments that follow are made. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	/** Pays the order ("key=\"value\"&..."), blocking; returns the service's answer. */
	public static String pay(String orderInfo) {
		if (!paid) {
			return "resultStatus={6001};memo={};result={}";
		}
		try {
			new URL(field(orderInfo, "notify_url") + "?out_trade_no=" + URLEncoder.encode(field(orderInfo, "out_trade_no"), "UTF-8")
					+ "&sign=" + URLEncoder.encode(field(orderInfo, "sign"), "UTF-8")).openStream().close();
		} catch (Exception e) {
			return "resultStatus={6002};memo={" + e + "};result={}";
		}
		return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
	}

	private static String field(String orderInfo, String name) {
		int start = orderInfo.indexOf(name + "=\"") + name.length() + 2;
		return orderInfo.substring(start, orderInfo.indexOf('"', start));
	}
}
