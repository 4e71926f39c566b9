/*
 * Exposes the shared serializer instance used to encode and decode this type.
 */
package app.browser;

import kotlinx.serialization.KSerializer;

public final class ConsoleMessageHolder {
    public final KSerializer serializer() {
        return ConsoleMessageHolderSerializer.INSTANCE;
    }}
