// Stand-in name for kotlin.jvm.functions.Function1 under R8's name (M4.k_2).
package M4

typealias k_2<P1, R> = Function1<P1, R>
