/*
 * Callback for a type click that carries the type and position as strings.
 */
package com.beldano.variety.view.fragments;

public interface ToFragmentListener {
    void onTypeClick(String type, String position);
}
