/*
 * Maps an order's status string to the actions and buttons the order screens offer; every check is
 * an exact, case-sensitive string match, so a null status gives false everywhere.
 */
package cn.qualerel.app.utils;

/**
 * What an order's status (created, paid, shipping, shipped, completed, cancelled, closed) allows.
 * An empty or unknown status allows nothing.
 */
public class OrderUtils {

    public static boolean orderShipping(String status) {
        return "shipping".equals(status);
    }

    public static boolean orderCompleted(String status) {
        return "completed".equals(status);
    }

    public static boolean orderClosed(String status) {
        // Cancelled and closed orders are treated the same, as closed.
        return "cancelled".equals(status) || "closed".equals(status);
    }

    public static boolean orderCancelEnable(String status) {
        return "created".equals(status) || "paid".equals(status);
    }

    public static boolean orderPayEnable(String status) {
        return "created".equals(status);
    }

    /**
     * The pay button follows pay eligibility, so it shows only for orders in the created state.
     */
    public static boolean showBtn_NeedPay(String status) {
        return orderPayEnable(status);
    }

    /**
     * A shipped order shows both the refund button and the buy-again button, since "shipped"
     * appears in both checks.
     */
    public static boolean showBtn_RefundApply(String status) {
        return "paid".equals(status) || "shipping".equals(status) || "shipped".equals(status);
    }

    public static boolean showBtn_BuyMore(String status) {
        return orderCompleted(status) || orderClosed(status) || "shipped".equals(status);
    }

    /** is_comment_order "0": the order has not been reviewed yet. */
    public static boolean showBtn_Comment(String isCommentOrder) {
        return "0".equals(isCommentOrder);
    }
}
