// Stand-in for kotlin.jvm.functions.Function0 as a no-argument value provider.
package function;

public interface ValueProvider extends kotlin.jvm.functions.Function0<Object> {
}
