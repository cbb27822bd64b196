/*
 * Plain holder for one public, mutable title string, with no behavior.
 */
package com.beldano.variety.eventbus;

public class ChangeTitleEvent {
    public String title;
}
