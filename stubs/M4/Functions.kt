// Stand-in names for kotlin.jvm.functions.Function1 and Function3 under R8's names (M4.k_2, M4.o_2).
package M4

typealias k_2<P1, R> = Function1<P1, R>
typealias o_2<P1, P2, P3, R> = Function3<P1, P2, P3, R>
