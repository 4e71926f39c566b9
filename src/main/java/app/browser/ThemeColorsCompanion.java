/*
 * Returns the shared ThemeColorsSerializer instance for kotlinx serialization of this type.
 */
package app.browser;

import kotlinx.serialization.KSerializer;

public final class ThemeColorsCompanion {
    public final KSerializer serializer() {
        return ThemeColorsSerializer.INSTANCE;
    }
}
