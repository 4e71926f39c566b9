// Stand-in name for kotlin.jvm.functions.Function2 under R8's name (M4.n_2).
package M4

typealias n_2<P1, P2, R> = Function2<P1, P2, R>
