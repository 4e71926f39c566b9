// Stand-in name for kotlin.jvm.functions.Function3 under R8's name (M4.o_2).
package M4

typealias o_2<P1, P2, P3, R> = Function3<P1, P2, P3, R>
