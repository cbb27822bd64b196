package com.beldano.variety.view.adapter;

/**
 * Declared by the gift screen for its new-user list (not shown yet).
 */
public class NewPeopleAdapter {
}
