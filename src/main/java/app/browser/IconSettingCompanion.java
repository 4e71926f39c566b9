/*
 * Returns the shared IconSettingSerializer instance for kotlinx serialization of this type.
 */
package app.browser;

import kotlinx.serialization.KSerializer;

public final class IconSettingCompanion {
    public final KSerializer serializer() {
        return IconSettingSerializer.INSTANCE;
    }
}
