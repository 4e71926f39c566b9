// Stand-in for androidx.transition's Transition as ui/transition calls it (those members are package-private or protected there); animates no property itself.
package ui.transition;

import android.view.ViewGroup;

import java.util.ArrayList;

public class Transition implements Cloneable {
    private ArrayList<TransitionListenerAdapter> listeners = new ArrayList<>();

    public Transition addListener(TransitionListenerAdapter listener) {
        listeners.add(listener);
        return this;
    }

    public Transition removeListener(TransitionListenerAdapter listener) {
        listeners.remove(listener);
        return this;
    }

    // With no property of its own there are no values to capture and no animators to pause.
    public void captureValues(ViewGroup sceneRoot, boolean start) {
    }

    public void pause(ViewGroup sceneRoot) {
    }

    // As in androidx: start, run the animators (none here), end.
    public void runAnimators() {
        start();
        end();
    }

    /**
     * androidx counts nested runs and notifies only the first start and last end; here listeners
     * hear every call.
     */
    protected void start() {
        for (TransitionListenerAdapter listener : new ArrayList<>(listeners)) {
            listener.onTransitionStart(this);
        }
    }

    protected void end() {
        for (TransitionListenerAdapter listener : new ArrayList<>(listeners)) {
            listener.onTransitionEnd(this);
        }
    }

    @Override
    public Transition clone() {
        try {
            Transition clone = (Transition) super.clone();
            clone.listeners = new ArrayList<>();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
