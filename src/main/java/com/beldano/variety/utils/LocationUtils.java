package com.beldano.variety.utils;

/**
 * The last known position of the device (latitude Lat, longitude longt).
 */
public class LocationUtils {
    public static double Lat;
    public static double longt;
}
