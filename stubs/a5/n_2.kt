// Stand-in for kotlin-reflect's JvmBuiltInsCustomizer Java-analogue lookup under R8's name (a5.n_2.f).
package a5

fun interface n_2 {
    fun f(descriptor: b5.e_2): b5.e_2?
}
