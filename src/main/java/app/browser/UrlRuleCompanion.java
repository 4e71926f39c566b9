package app.browser;

import serial.ModelSerializer;

public final class UrlRuleCompanion {
    /**
     * Returns the shared serializer instance.
     */
    public final ModelSerializer serializer() {
        return UrlRuleSerializer.INSTANCE;
    }
}
