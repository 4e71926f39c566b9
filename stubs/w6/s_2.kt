// Stand-in name for OkHttp's Route (R8's w6.s_2).
package w6

typealias s_2 = okhttp3.Route
