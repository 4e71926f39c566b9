/*
 * Applies a requested state and rejects the two internal transition states. When the behavior
 * still references a sheet view, the change goes through a kind-0 SettleTask; otherwise it goes
 * straight to the behavior's r method. The method always returns true.
 */
package sidesheet;

import android.view.View;
import android.view.ViewParent;

import material.sidesheet.SideSheetBehavior;

import text.StringBuilders;

import view.ViewCommand;

public final class SideSheetStateSetter implements ViewCommand {
    public final SideSheetBehavior behavior;
    public final int state;

    public SideSheetStateSetter(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean settle(View child) {
        behavior.getClass();
        int state = this.state;
        // In the exception message, state 1 becomes STATE_DRAGGING and state 2 becomes
        // STATE_SETTLING.
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(
                    StringBuilders.concat(
                            new StringBuilder("STATE_"),
                            state == 1 ? "DRAGGING" : "SETTLING",
                            " should not be set externally."));
        }
        if (behavior.p != null && behavior.p.get() != null) {
            View sheet = (View) behavior.p.get();
            SettleTask settleRunnable =
                    new SettleTask(state, 0, behavior);
            ViewParent viewParent = sheet.getParent();
            // The task is posted to the view's queue only when the view has a parent with a layout
            // pending and is attached to a window; otherwise it runs synchronously.
            boolean postScheduled =
                    viewParent != null
                            && viewParent.isLayoutRequested()
                            && sheet.isAttachedToWindow();
            if (postScheduled) {
                sheet.post(settleRunnable);
            } else {
                settleRunnable.run();
            }
        } else {
            behavior.r(state);
        }
        return true;
    }
}
