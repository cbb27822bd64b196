package cn.qualerel.app.pay;

/**
 * The module's name for the app's payment by Alipay or WeChat (com.beldano.variety.common.utils.PayUtils):
 * an Alipay payment answers unpaid; a WeChat payment is handed to the WeChat app, which reports
 * back (when installed) through its own entry activity.
 */
public class PayUtils extends com.beldano.variety.common.utils.PayUtils {
}
