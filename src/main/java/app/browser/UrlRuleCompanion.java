/*
 * Returns the shared UrlRuleSerializer instance for kotlinx serialization of this type.
 */
package app.browser;

import kotlinx.serialization.KSerializer;

public final class UrlRuleCompanion {
    public final KSerializer serializer() {
        return UrlRuleSerializer.INSTANCE;
    }
}
