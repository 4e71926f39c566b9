// Stand-in for kotlin.ResultKt.throwOnFailure under R8's name (z4.a_2.e), as the lowered coroutine bodies in app/ui call it.
package z4;

public final class a_2 {
    private a_2() {}

    public static void e(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
