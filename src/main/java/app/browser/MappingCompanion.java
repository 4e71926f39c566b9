package app.browser;

import serial.ModelSerializer;

public final class MappingCompanion {
    /**
     * Returns the shared serializer instance.
     */
    public final ModelSerializer serializer() {
        return MappingSerializer.INSTANCE;
    }
}
