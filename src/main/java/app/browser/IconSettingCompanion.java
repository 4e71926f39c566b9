package app.browser;

import serial.ModelSerializer;

public final class IconSettingCompanion {
    public final ModelSerializer serializer() {
        // Returns the shared serializer instance.
        return IconSettingSerializer.INSTANCE;
    }
}
