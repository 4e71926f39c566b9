/*
 * Returns the shared ToolbarSettingSerializer instance for kotlinx serialization of this type.
 */
package app.browser;

import kotlinx.serialization.KSerializer;

public final class ToolbarSettingCompanion {
    public final KSerializer serializer() {
        return ToolbarSettingSerializer.INSTANCE;
    }
}
