package app.browser;

import serial.ModelSerializer;

public final class FontSettingCompanion {
    public final ModelSerializer serializer() {
        // Returns the shared serializer instance.
        return FontSettingSerializer.INSTANCE;
    }
}
