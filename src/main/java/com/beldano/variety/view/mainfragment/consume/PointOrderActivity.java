package com.beldano.variety.view.mainfragment.consume;

/**
 * Confirming a points-product order: the same screen and extras as ConfirmOrderActivity
 * (mall_type, product_id, stock_id, countBuy, the default address).
 */
public class PointOrderActivity extends ConfirmOrderActivity {
}
