/*
 * Returns the shared LoaderSettingSerializer instance for kotlinx serialization of this type.
 */
package app.browser;

import kotlinx.serialization.KSerializer;

public final class LoaderSettingCompanion {
    public final KSerializer serializer() {
        return LoaderSettingSerializer.INSTANCE;
    }
}
