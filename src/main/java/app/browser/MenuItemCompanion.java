/*
 * Returns the shared MenuItemSerializer instance for kotlinx serialization of this type.
 */
package app.browser;

import kotlinx.serialization.KSerializer;

public final class MenuItemCompanion {
    public final KSerializer serializer() {
        return MenuItemSerializer.INSTANCE;
    }
}
