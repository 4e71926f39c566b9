// Stand-ins for kotlin-reflect's (kotlin.reflect.jvm.internal.impl.descriptors)
// package-private CapturedTypeParameterDescriptor, and for the lambdas of its computeConstructorTypeParameters.
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

// parents.takeWhile { it is CallableDescriptor }.filter { it !is ConstructorDescriptor }
//     .flatMap { (it as CallableDescriptor).typeParameters.asSequence() }
object DeclarationLambdas {
    val continueWhile: (DeclarationDescriptor) -> Boolean = { it is CallableDescriptor }
    val keepIf: (DeclarationDescriptor) -> Boolean = { it !is ConstructorDescriptor }
    val parametersOf: (DeclarationDescriptor) -> Sequence<TypeParameterDescriptor> =
        { (it as CallableDescriptor).typeParameters.asSequence() }
}

// A type parameter of an enclosing declaration, captured by an inner class or a local one: it is the
// original parameter, numbered after the declaration's own ones and contained by it.
class CapturedTypeParameterDescriptor(
    private val originalDescriptor: TypeParameterDescriptor,
    private val declarationDescriptor: DeclarationDescriptor,
    private val declaredTypeParametersCount: Int
) : TypeParameterDescriptor by originalDescriptor {
    override fun isCapturedFromOuterDeclaration(): Boolean = true
    override fun getOriginal(): TypeParameterDescriptor = originalDescriptor.original
    override fun getContainingDeclaration(): DeclarationDescriptor = declarationDescriptor
    override fun getIndex(): Int = declaredTypeParametersCount + originalDescriptor.index
    override fun toString(): String = originalDescriptor.toString() + "[inner-copy]"
}
