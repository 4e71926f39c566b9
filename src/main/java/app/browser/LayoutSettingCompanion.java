package app.browser;

import serial.ModelSerializer;

public final class LayoutSettingCompanion {
    public final ModelSerializer serializer() {
        return LayoutSettingSerializer.INSTANCE;
    }
}
