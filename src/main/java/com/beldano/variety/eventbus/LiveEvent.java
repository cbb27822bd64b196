/*
 * Plain holder for a public integer type, an id and a name.
 */
package com.beldano.variety.eventbus;

public class LiveEvent {
    public int type;
    public String id;
    public String name;
}
