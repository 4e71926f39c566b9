/*
 * Returns the shared AppInfoSerializer instance for kotlinx serialization of this type.
 */
package app.browser;

import kotlinx.serialization.KSerializer;

public final class AppInfoCompanion {
    public final KSerializer serializer() {
        return AppInfoSerializer.INSTANCE;
    }
}
