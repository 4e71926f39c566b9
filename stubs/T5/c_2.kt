// Stand-in for kotlin-reflect's ErrorFunctionDescriptor under R8's name (T5.c_2).
package T5

open class c_2(private val original: Any? = null) : b5.u_2 {
    override fun a(): Any? = original ?: this
}
