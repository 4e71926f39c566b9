/*
 * Returns a shared serializer instance for kotlinx.serialization encoding and decoding.
 */
package app.browser;

import kotlinx.serialization.KSerializer;

public final class TabStateHolder {
    public final KSerializer serializer() {
        return StripePaymentGatewaySerializer.INSTANCE;
    }}
