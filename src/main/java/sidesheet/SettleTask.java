/*
 * Runs a deferred state change chosen by kind. Kind 0 treats the target as a SideSheetBehavior and
 * applies the state to the view it currently references. Any other kind hands the state to a
 * StateTarget.
 */
package sidesheet;

import android.view.View;

import material.sidesheet.SideSheetBehavior;

import state.StateTarget;

public final class SettleTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int state;

    /**
     * Arguments come in the order state, kind, target, which differs from the field order.
     */
    public SettleTask(int state, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                View innerSheet = (View) sideSheetBehavior.p.get();
                // The reference is read when the task runs, so a view released after scheduling
                // makes the task do nothing.
                if (innerSheet != null) {
                    sideSheetBehavior.t(innerSheet, state, false);
                }
                return;
            default:
                ((StateTarget) target).applyState(state);
                return;
        }
    }
}
