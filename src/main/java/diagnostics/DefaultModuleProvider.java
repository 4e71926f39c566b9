/*
 * Serves as one shared Function0 whose every invoke returns the value held by
 * DefaultModule.lazyInstance.
 */
package diagnostics;

import kotlin.jvm.functions.Function0;

import modules.DefaultModule;

public final class DefaultModuleProvider implements Function0<Object> {
    public static final DefaultModuleProvider instance = new DefaultModuleProvider();

    @Override
    public Object invoke() {
        return DefaultModule.lazyInstance.getValue();
    }
}
