package cn.ralrotra.client2966092;

/**
 * The shop's pay screen, which the checkout, buy now and the pay action open: the payment screen.
 */
public final class WeShopPayActivity extends PaylistActivity {
}
