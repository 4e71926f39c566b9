/*
 * Returns the shared NavigationSettingSerializer instance for kotlinx serialization of this type.
 */
package app.browser;

import kotlinx.serialization.KSerializer;

public final class NavigationSettingCompanion {
    public final KSerializer serializer() {
        return NavigationSettingSerializer.INSTANCE;
    }
}
