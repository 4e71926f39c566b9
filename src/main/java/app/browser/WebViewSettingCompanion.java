/*
 * Returns the shared WebViewSettingSerializer instance for kotlinx serialization of this type.
 */
package app.browser;

import kotlinx.serialization.KSerializer;

public final class WebViewSettingCompanion {
    public final KSerializer serializer() {
        return WebViewSettingSerializer.INSTANCE;
    }
}
