/*
 * Returns the shared PermissionSettingSerializer instance for kotlinx serialization of this type.
 */
package app.browser;

import kotlinx.serialization.KSerializer;

public final class PermissionSettingCompanion {
    public final KSerializer serializer() {
        return PermissionSettingSerializer.INSTANCE;
    }
}
