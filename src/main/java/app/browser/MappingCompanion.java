/*
 * Returns the shared MappingSerializer instance for kotlinx serialization of this type.
 */
package app.browser;

import kotlinx.serialization.KSerializer;

public final class MappingCompanion {
    public final KSerializer serializer() {
        return MappingSerializer.INSTANCE;
    }
}
