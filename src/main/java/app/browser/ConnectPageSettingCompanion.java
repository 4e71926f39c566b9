package app.browser;

import serial.ModelSerializer;

public final class ConnectPageSettingCompanion {
    /**
     * Returns the shared serializer instance.
     */
    public final ModelSerializer serializer() {
        return ConnectPageSettingSerializer.INSTANCE;
    }
}
