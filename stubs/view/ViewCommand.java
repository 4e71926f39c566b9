// Stand-in for androidx.core's AccessibilityViewCommand under the name SideSheetStateSetter gives perform.
package view;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public interface ViewCommand extends AccessibilityViewCommand {
    boolean settle(View view);

    @Override
    default boolean perform(View view, CommandArguments arguments) {
        return settle(view);
    }
}
