package app.browser;

import serial.ModelSerializer;

public final class ToolbarSettingCompanion {
    /**
     * Returns the shared serializer instance.
     */
    public final ModelSerializer serializer() {
        return ToolbarSettingSerializer.INSTANCE;
    }
}
