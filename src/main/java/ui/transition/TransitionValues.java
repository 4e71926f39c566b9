/*
 * Pairs one view with a map of captured property values and the transitions that used them.
 */
package ui.transition;

import android.view.View;

import text.Texts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final HashMap values = new HashMap();
    public final ArrayList transitions = new ArrayList();
    public final View view;

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TransitionValues)) {
            return false;
        }
        TransitionValues transitionValues = (TransitionValues) obj;
        // The view is compared by identity and values by map equality; the transitions list plays
        // no part, just as in hashCode.
        return this.view == transitionValues.view && this.values.equals(transitionValues.values);
    }

    @Override
    public final int hashCode() {
        // A null view makes this throw NullPointerException.
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String header = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        String result = Texts.concat(header + "    view = " + this.view + "\n", "    values:");
        HashMap hashMap = this.values;
        for (String str : (Set<String>) hashMap.keySet()) {
            // Each entry adds one line, for example "    alpha: 1.0".
            result = result + "    " + str + ": " + hashMap.get(str) + "\n";
        }
        return result;
    }
}
