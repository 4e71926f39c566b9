/*
 * Returns the shared DrawerSettingSerializer instance for kotlinx serialization of this type.
 */
package app.browser;

import kotlinx.serialization.KSerializer;

public final class DrawerSettingCompanion {
    public final KSerializer serializer() {
        return DrawerSettingSerializer.INSTANCE;
    }
}
