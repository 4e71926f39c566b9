package app.browser;

import serial.ModelSerializer;

public final class PageStyleCompanion {
    /**
     * Returns the shared serializer instance.
     */
    public final ModelSerializer serializer() {
        return PageStyleSerializer.INSTANCE;
    }
}
