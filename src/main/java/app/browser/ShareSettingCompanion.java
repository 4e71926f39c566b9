package app.browser;

import serial.ModelSerializer;

public final class ShareSettingCompanion {
    public final ModelSerializer serializer() {
        // Returns the shared serializer instance.
        return ShareSettingSerializer.INSTANCE;
    }
}
