/*
 * Callbacks of RangeSeekBar: value changes from drags and from setProgress, plus the start and end
 * of each drag, with the thumb it moves.
 */
package cn.qualerel.app.ui.widget.rangeseekbar;

/**
 * Reports the two values of a RangeSeekBar while the user drags a thumb.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, int min, int max, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
