package app.browser;

import serial.ModelSerializer;

public final class ScreenSettingCompanion {
    public final ModelSerializer serializer() {
        return ScreenSettingSerializer.INSTANCE;
    }
}
