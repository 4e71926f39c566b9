/*
 * Listener with two roles. Mode 0, from the one-argument constructor, runs the stored transition's
 * animators when the observed transition ends. Mode 1, from the no-argument constructor, tracks
 * the children of a TransitionSet that must be assigned to transition afterwards. The first child
 * start starts the set, and the end that brings remainingCount to zero ends it. Each listener
 * removes itself after an end.
 */
package ui.transition;

public final class TransitionStartEndListener extends TransitionListenerAdapter {
    public Transition transition;
    public final int mode;

    public TransitionStartEndListener() {
        super();
        this.mode = 1;
    }

    public TransitionStartEndListener(Transition transition) {
        super();
        this.mode = 0;
        this.transition = transition;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (this.mode) {
            case 0:
                this.transition.runAnimators();
                transition.removeListener(this);
                return;
            default:
                TransitionSet transitionSet = (TransitionSet) this.transition;
                // remainingCount must hold the child count beforehand: starting from 3, the set
                // ends on the third child end.
                int remaining = transitionSet.remainingCount - 1;
                transitionSet.remainingCount = remaining;
                if (remaining == 0) {
                    transitionSet.started = false;
                    transitionSet.end();
                }
                transition.removeListener(this);
                return;
        }
    }

    @Override
    public void onTransitionStart(Transition transition) {
        switch (this.mode) {
            case 1:
                TransitionSet transitionSet = (TransitionSet) this.transition;
                if (!transitionSet.started) {
                    transitionSet.start();
                    transitionSet.started = true;
                    return;
                }
                return;
            default:
                return;
        }
    }
}
