/*
 * Returns the shared SplashSettingSerializer instance for kotlinx serialization of this type.
 */
package app.browser;

import kotlinx.serialization.KSerializer;

public final class SplashSettingCompanion {
    public final KSerializer serializer() {
        return SplashSettingSerializer.INSTANCE;
    }
}
