/*
 * Returns the shared LayoutSettingSerializer instance for kotlinx serialization of this type.
 */
package app.browser;

import kotlinx.serialization.KSerializer;

public final class LayoutSettingCompanion {
    public final KSerializer serializer() {
        return LayoutSettingSerializer.INSTANCE;
    }
}
