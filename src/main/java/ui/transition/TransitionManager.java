/*
 * Sets up a transition on a view group and leaves the rest to pre-draw time.
 * beginDelayedTransition clones the transition, pauses transitions already running on that root,
 * captures values and exits the current scene. It then gives the clone to a TransitionRootListener
 * registered for attach-state and pre-draw events. A per-thread map of running transitions by root
 * and a shared pending list carry state between calls.
 */
package ui.transition;

import android.view.ViewGroup;

import collection.ArrayBackedMap;
import view.ViewHelpers;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class TransitionManager {
    public static final TransitionSet defaultTransition;
    public static final ThreadLocal runningTransitions;
    public static final ArrayList pendingTransitions;

    static {
        defaultTransition = new TransitionSet();
        runningTransitions = new ThreadLocal<>();
        pendingTransitions = new ArrayList<>();
    }

    public static void beginDelayedTransition(ViewGroup viewGroup, Transition transition) {
        ArrayList arrayList = pendingTransitions;
        // A root that is already pending is ignored, so repeated calls do not stack transitions on
        // it.
        if (arrayList.contains(viewGroup)) {
            return;
        }
        // A root that has not yet been laid out gets no transition at all, and nothing is recorded
        // for it.
        if (viewGroup.isLaidOut()) {
            arrayList.add(viewGroup);
            if (transition == null) {
                transition = defaultTransition;
            }
            // Working on a clone leaves the caller's transition, or the shared default, unchanged
            // for later reuse.
            Transition clone = transition.clone();
            ArrayList arrayList2 = (ArrayList) getRunningTransitions().get(viewGroup);
            // Maps each root to the list of transitions running on it; each one is paused before
            // the new one captures values.
            if (arrayList2 != null && arrayList2.size() > 0) {
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    ((Transition) it.next()).pause(viewGroup);
                }
            }
            clone.captureValues(viewGroup, true);
            // 2131296757 is the tag that holds the current scene of the root
            ViewHelpers.exitScene(viewGroup.getTag(2131296757));
            viewGroup.setTag(2131296757, null);
            TransitionRootListener transitionRootListener = new TransitionRootListener();
            transitionRootListener.transition = clone;
            transitionRootListener.sceneRoot = viewGroup;
            viewGroup.addOnAttachStateChangeListener(transitionRootListener);
            viewGroup.getViewTreeObserver().addOnPreDrawListener(transitionRootListener);
        }
    }

    public static ArrayBackedMap getRunningTransitions() {
        ThreadLocal threadLocal = runningTransitions;
        // The map is held only weakly, so once nothing else refers to it the garbage collector may
        // drop it, and the next call starts an empty one.
        Reference reference = (WeakReference) threadLocal.get();
        if (reference != null) {
            ArrayBackedMap map = (ArrayBackedMap) reference.get();
            if (map != null) {
                return map;
            }
        }
        ArrayBackedMap map = new ArrayBackedMap();
        threadLocal.set(new WeakReference<>(map));
        return map;
    }
}
