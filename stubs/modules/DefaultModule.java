// Stand-in for kotlin-reflect's DefaultBuiltIns: its lazy Instance (private there; read through the public Companion).
package modules;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns;

public final class DefaultModule {
    public static final Lazy<DefaultBuiltIns> lazyInstance = LazyKt.lazy(DefaultBuiltIns.Companion::getInstance);

    private DefaultModule() {
    }
}
