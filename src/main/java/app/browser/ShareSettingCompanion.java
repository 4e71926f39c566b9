/*
 * Returns the shared ShareSettingSerializer instance for kotlinx serialization of this type.
 */
package app.browser;

import kotlinx.serialization.KSerializer;

public final class ShareSettingCompanion {
    public final KSerializer serializer() {
        return ShareSettingSerializer.INSTANCE;
    }
}
