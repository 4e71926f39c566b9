package app.browser;

import serial.ModelSerializer;

public final class LoaderSettingCompanion {
    public final ModelSerializer serializer() {
        // Returns the shared serializer instance.
        return LoaderSettingSerializer.INSTANCE;
    }
}
