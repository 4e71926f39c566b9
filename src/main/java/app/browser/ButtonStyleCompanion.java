package app.browser;

import serial.ModelSerializer;

public final class ButtonStyleCompanion {
    public final ModelSerializer serializer() {
        // Returns the shared serializer instance.
        return ButtonStyleSerializer.INSTANCE;
    }
}
