package cn.qualerel.app.pay;

/**
 * The outcome of an Alipay or WeChat payment.
 */
public interface PayResultListener {
    void zfbPayOk(boolean success);

    void wxPayOk(boolean success);
}
