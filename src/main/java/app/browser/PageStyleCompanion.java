/*
 * Returns the shared PageStyleSerializer instance for kotlinx serialization of this type.
 */
package app.browser;

import kotlinx.serialization.KSerializer;

public final class PageStyleCompanion {
    public final KSerializer serializer() {
        return PageStyleSerializer.INSTANCE;
    }
}
