package app.browser;

import serial.ModelSerializer;

public final class MenuItemCompanion {
    public final ModelSerializer serializer() {
        // Returns the shared serializer instance.
        return MenuItemSerializer.INSTANCE;
    }
}
