package com.beldano.variety.view.activity;

/**
 * Named by MeiQiaActivity only for its log tag.
 */
public class WebUtilsActivity {
}
