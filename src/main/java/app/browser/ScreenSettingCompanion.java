/*
 * Returns the shared ScreenSettingSerializer instance for kotlinx serialization of this type.
 */
package app.browser;

import kotlinx.serialization.KSerializer;

public final class ScreenSettingCompanion {
    public final KSerializer serializer() {
        return ScreenSettingSerializer.INSTANCE;
    }
}
