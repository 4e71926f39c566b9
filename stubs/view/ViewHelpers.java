// Stand-in for androidx.transition's step of exiting a scene root's current scene (Scene.getCurrentScene(root)?.exit()).
package view;

import androidx.transition.Scene;

public final class ViewHelpers {
    private ViewHelpers() {
    }

    public static void exitScene(Object currentScene) {
        if (currentScene instanceof Scene) {
            ((Scene) currentScene).exit();
        }
    }
}
