// Stand-in for Compose animation's Transition.createDeferredAnimation (androidx.compose.animation.core.TransitionKt),
// called with an explicit Composer, hence Java.
package transition;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.Composer;

public final class DeferredAnimations {
    private DeferredAnimations() {}

    public static <T, V extends AnimationVector> androidx.compose.animation.core.Transition<Object>.DeferredAnimation<T, V> create(
            Transition transition, TwoWayConverter<T, V> converter, String label, Composer composer, int changed, int defaults) {
        return TransitionKt.createDeferredAnimation(transition.getDelegate(), converter, label, composer, changed, defaults);
    }
}
