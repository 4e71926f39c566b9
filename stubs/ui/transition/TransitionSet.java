// Stand-in for androidx.transition's TransitionSet: the child count and started flag its listener keeps (package-private there); holds no children.
package ui.transition;

public class TransitionSet extends Transition {
    public int remainingCount;
    public boolean started;
}
