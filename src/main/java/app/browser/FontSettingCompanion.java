/*
 * Returns the shared FontSettingSerializer instance for kotlinx serialization of this type.
 */
package app.browser;

import kotlinx.serialization.KSerializer;

public final class FontSettingCompanion {
    public final KSerializer serializer() {
        return FontSettingSerializer.INSTANCE;
    }
}
