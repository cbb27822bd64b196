// Stand-in for BasePopup 2.x (razerdp.util.animation): where a scale animation grows from.
package razerdp.util.animation;

public class ScaleConfig {
    /** Grows from nothing to full size around the centre. */
    public static final ScaleConfig CENTER = new ScaleConfig(0.5f, 0.5f);

    final float pivotX;
    final float pivotY;

    private ScaleConfig(float pivotX, float pivotY) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }
}
