package app.browser;

import serial.ModelSerializer;

public final class PermissionSettingCompanion {
    public final ModelSerializer serializer() {
        // Returns the shared serializer instance.
        return PermissionSettingSerializer.INSTANCE;
    }
}
