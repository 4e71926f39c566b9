package app.browser;

import serial.ModelSerializer;

public final class SplashSettingCompanion {
    /**
     * Returns the shared serializer instance.
     */
    public final ModelSerializer serializer() {
        return SplashSettingSerializer.INSTANCE;
    }
}
