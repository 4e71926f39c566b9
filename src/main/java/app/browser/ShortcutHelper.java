/*
 * Static one-line wrappers over ShortcutManager, ShortcutInfo.Builder and EditorInfo calls,
 * reached through a single type.
 */
package app.browser;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;

public abstract class ShortcutHelper {
    public static void applyDynamicShortcuts(ShortcutManager shortcutManager, ArrayList<ShortcutInfo> arrayList) {
        // setDynamicShortcuts replaces every existing dynamic shortcut with the given list, so an
        // empty list removes them all.
        shortcutManager.setDynamicShortcuts(arrayList);
    }

    public static ShortcutInfo.Builder createShortcutBuilder(Context context, String str) {
        return new ShortcutInfo.Builder(context, str);
    }

    // Intentionally empty.
    public static void noOp() {
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
        // Stores the caller's array reference itself, so later edits to that array are visible
        // through editorInfo.
        editorInfo.contentMimeTypes = contentMimeTypes;
    }
}
