// Stand-ins for kotlin-reflect's KotlinType (R5.v_2: a0() = constructor) and TypeConstructor (supertypes p(), declaration descriptor o()) under R8's names.
package R5

interface v_2 {
    fun a0(): TypeConstructorView
}

interface TypeConstructorView {
    fun p(): Collection<*>

    fun o(): b5.DeclarationDescriptorView?
}
