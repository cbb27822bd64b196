package com.beldano.variety.view.adapter;

/**
 * Declared by the group-buy screens for a product list they do not fill.
 */
public class GrapProductAdapter {
}
