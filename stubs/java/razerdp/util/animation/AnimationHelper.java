// Stand-in for BasePopup 2.x (razerdp.util.animation): builds the show and dismiss animations of a popup.
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

public class AnimationHelper {
    private static final long DURATION = 300L;

    public static AnimationBuilder asAnimation() {
        return new AnimationBuilder();
    }

    public static class AnimationBuilder {
        private ScaleConfig scale;

        public AnimationBuilder withScale(ScaleConfig config) {
            this.scale = config;
            return this;
        }

        public Animation toShow() {
            return build(true);
        }

        public Animation toDismiss() {
            return build(false);
        }

        private Animation build(boolean show) {
            AnimationSet set = new AnimationSet(true);
            if (scale != null) {
                float from = show ? 0f : 1f;
                float to = show ? 1f : 0f;
                set.addAnimation(new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, scale.pivotX,
                        Animation.RELATIVE_TO_SELF, scale.pivotY));
            }
            set.setDuration(DURATION);
            set.setFillAfter(!show);
            return set;
        }
    }
}
