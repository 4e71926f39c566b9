package app.browser;

import serial.ModelSerializer;

public final class NavigationSettingCompanion {
    public final ModelSerializer serializer() {
        // Returns the shared serializer instance.
        return NavigationSettingSerializer.INSTANCE;
    }
}
