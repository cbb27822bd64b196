/*
 * Holds an express number, an ExpressList info and a TrackInfo track, each readable through a
 * getter and none settable here.
 */
package com.beldano.variety.bean;

public class ShipmentBean {


    private String express_no;

    private ExpressList info;
    private TrackInfo track;
    public ExpressList getInfo() {
        return info;
    }



    public String getExpress_no() {
        return express_no;
    }



    public TrackInfo getTrack() {
        return track;
    }

}
