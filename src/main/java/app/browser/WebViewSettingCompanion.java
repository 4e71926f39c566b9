package app.browser;

import serial.ModelSerializer;

public final class WebViewSettingCompanion {
    public final ModelSerializer serializer() {
        // Returns the shared serializer instance.
        return WebViewSettingSerializer.INSTANCE;
    }
}
