/*
 * Lists three states, left open, right open and closed, in that declaration order.
 */
package com.beldano.variety.bean;

public enum State{
    LEFTOPEN, RIGHTOPEN, CLOSE
}
