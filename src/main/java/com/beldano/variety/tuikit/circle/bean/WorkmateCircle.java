package com.beldano.variety.tuikit.circle.bean;

/**
 * The unread count and last face of the legacy circle service (DiscoverService).
 */
public class WorkmateCircle {
}
