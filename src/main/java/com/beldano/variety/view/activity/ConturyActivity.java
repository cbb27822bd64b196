/*
 * Reuses HotActivity's goods list with the title 国家馆 and no sort, so the server's own order is
 * kept.
 */
package com.beldano.variety.view.activity;

/**
 * The country tile of the home page: the mall's goods. A tap opens the product.
 */
public class ConturyActivity extends HotActivity {
    @Override
    protected String title() {
        return "国家馆";
    }

    @Override
    protected String sort() {
        return null;
    }
}
