/*
 * Returns the shared ConnectPageSettingSerializer instance for kotlinx serialization of this type.
 */
package app.browser;

import kotlinx.serialization.KSerializer;

public final class ConnectPageSettingCompanion {
    public final KSerializer serializer() {
        return ConnectPageSettingSerializer.INSTANCE;
    }
}
