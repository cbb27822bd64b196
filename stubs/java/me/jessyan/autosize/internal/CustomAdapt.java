// Stand-in for AndroidAutoSize (me.jessyan.autosize): the interface an activity implements to name the screen
// width/height (in dp) its layouts are designed for. Nothing here rescales the display density.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
