// Stand-in name for kotlin.coroutines.Continuation under R8's name (D4.d_2).
package D4

typealias d_2<T> = kotlin.coroutines.Continuation<T>
