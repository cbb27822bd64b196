/*
 * A callback pair for payment results, one method per payment channel, each with a success flag.
 */
package com.beldano.variety.view.fragments;

/**
 * The outcome of an Alipay or WeChat payment.
 */
public interface PayResultListener {
    void zfbPayOk(boolean success);

    void wxPayOk(boolean success);
}
