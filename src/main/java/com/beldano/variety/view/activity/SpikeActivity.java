/*
 * Reuses the HotActivity list screen and overrides only the two hooks it reads: the title text and
 * the sort key.
 */
package com.beldano.variety.view.activity;

/**
 * The spike tile of the home page: the mall's goods, cheapest first. A tap opens the product.
 */
public class SpikeActivity extends HotActivity {
    @Override
    protected String title() {
        return "限时秒杀";
    }

    @Override
    protected String sort() {
        return "price";
    }
}
