/*
 * Returns the shared ButtonStyleSerializer instance for kotlinx serialization of this type.
 */
package app.browser;

import kotlinx.serialization.KSerializer;

public final class ButtonStyleCompanion {
    public final KSerializer serializer() {
        return ButtonStyleSerializer.INSTANCE;
    }
}
