package app.browser;

import serial.ModelSerializer;

public final class BottomBarItemCompanion {
    /**
     * Returns the shared serializer instance.
     */
    public final ModelSerializer serializer() {
        return BottomBarItemSerializer.INSTANCE;
    }
}
