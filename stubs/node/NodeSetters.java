// Stand-in for Compose UI's ComposeUiNode constructor and setters (androidx.compose.ui.node.ComposeUiNode.Companion)
// under the names the copied Layout code uses. ComposeUiNode is internal to Kotlin callers, hence Java, and the
// node type is left out of the fields' types.
package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class NodeSetters {
    private NodeSetters() {}

    public static final Function0<Object> nodeFactory = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, Object, Unit> setMeasurePolicy = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, Unit> setLocalMap =
            (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, Unit> setCompositeKeyHash =
            (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<Object, Object, Unit> setModifier = (Function2) ComposeUiNode.Companion.getSetModifier();
}
