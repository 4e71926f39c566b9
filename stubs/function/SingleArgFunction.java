// Stand-in name for kotlin.jvm.functions.Function1.
package function;

public interface SingleArgFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
