package cn.qualerel.app.pay;

/**
 * The outcome of an Alipay or WeChat payment (the app's PayResultListener under the module's name).
 */
public interface PayResultListener extends com.beldano.variety.view.fragments.PayResultListener {
}
