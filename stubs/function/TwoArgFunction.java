// Stand-in name for kotlin.jvm.functions.Function2.
package function;

public interface TwoArgFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
