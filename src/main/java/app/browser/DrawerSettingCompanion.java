package app.browser;

import serial.ModelSerializer;

public final class DrawerSettingCompanion {
    public final ModelSerializer serializer() {
        // Returns the shared serializer instance.
        return DrawerSettingSerializer.INSTANCE;
    }
}
