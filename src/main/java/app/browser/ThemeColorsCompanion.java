package app.browser;

import serial.ModelSerializer;

public final class ThemeColorsCompanion {
    /**
     * Returns the shared serializer instance.
     */
    public final ModelSerializer serializer() {
        return ThemeColorsSerializer.INSTANCE;
    }
}
