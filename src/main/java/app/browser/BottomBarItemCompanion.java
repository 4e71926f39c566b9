/*
 * Returns the shared BottomBarItemSerializer instance for kotlinx serialization of this type.
 */
package app.browser;

import kotlinx.serialization.KSerializer;

public final class BottomBarItemCompanion {
    public final KSerializer serializer() {
        return BottomBarItemSerializer.INSTANCE;
    }
}
