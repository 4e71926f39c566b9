// Stand-in for the restart block of Compose animation's Transition.AnimatedContent (AnimatedContentKt), which
// R8 merged with other restart lambdas. It runs AnimatedContent again, with the caller's flags marked as forced.
package material;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import transition.Transition;

public final class AnimatedContentRestart implements Function2<Composer, Integer, Unit> {
    private final Transition transition;
    private final Modifier modifier;
    private final Function1<Object, Object> transitionSpec;
    private final Alignment contentAlignment;
    private final Function1<Object, Object> contentKey;
    private final ComposableLambda content;
    private final int changed;

    public AnimatedContentRestart(Transition transition, Modifier modifier, Function1<Object, Object> transitionSpec,
            Alignment contentAlignment, Function1<Object, Object> contentKey, ComposableLambda content, int changed) {
        this.transition = transition;
        this.modifier = modifier;
        this.transitionSpec = transitionSpec;
        this.contentAlignment = contentAlignment;
        this.contentKey = contentKey;
        this.content = content;
        this.changed = changed;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Unit invoke(Composer composer, Integer force) {
        AnimatedContentKt.AnimatedContent(transition.getDelegate(), modifier, (Function1) transitionSpec, contentAlignment,
                contentKey, (Function4) content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
        return Unit.INSTANCE;
    }
}
