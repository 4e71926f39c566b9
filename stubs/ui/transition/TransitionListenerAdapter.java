// Stand-in for androidx.transition's TransitionListenerAdapter over the copy's Transition: does nothing by default.
package ui.transition;

public class TransitionListenerAdapter {
    public void onTransitionStart(Transition transition) {
    }

    public void onTransitionEnd(Transition transition) {
    }
}
