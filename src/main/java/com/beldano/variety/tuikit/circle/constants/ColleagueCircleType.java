/*
 * String tags for three circle content kinds, where each value equals its constant's name.
 */
package com.beldano.variety.tuikit.circle.constants;

public class ColleagueCircleType {
    public final static String COLLEAGUE="COLLEAGUE";//队友微周
    public final static String MICRO_VIDEO="MICRO_VIDEO";//微课
    public final static String AUDIO_COURSE="AUDIO_COURSE";//课程

}
