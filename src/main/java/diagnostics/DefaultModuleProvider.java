package diagnostics;

import function.ValueProvider;

import modules.DefaultModule;

/**
 * Shared provider that keeps no state; every invoke reads DefaultModule.lazyInstance afresh.
 */
public final class DefaultModuleProvider implements ValueProvider {
    public static final DefaultModuleProvider instance = new DefaultModuleProvider();

    @Override
    public Object invoke() {
        return DefaultModule.lazyInstance.getValue();
    }
}
