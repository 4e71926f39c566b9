package app.browser;

import serial.ModelSerializer;

public final class AppInfoCompanion {
    public final ModelSerializer serializer() {
        // Returns the shared serializer instance.
        return AppInfoSerializer.INSTANCE;
    }
}
