// Stand-ins for kotlin-reflect's descriptor interfaces (kotlin.reflect.jvm.internal.impl.descriptors), for its
// package-private CapturedTypeParameterDescriptor, and for the lambdas of its computeConstructorTypeParameters.
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as RealTypeParameterDescriptor

typealias CallableDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
typealias ClassDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
typealias ClassifierWithTypeParameters = kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
typealias FunctionDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
typealias PackageFragment = kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
typealias TypeParameterDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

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
    private val originalDescriptor: RealTypeParameterDescriptor,
    private val declarationDescriptor: DeclarationDescriptor,
    private val declaredTypeParametersCount: Int
) : RealTypeParameterDescriptor by originalDescriptor {
    override fun isCapturedFromOuterDeclaration(): Boolean = true
    override fun getOriginal(): RealTypeParameterDescriptor = originalDescriptor.original
    override fun getContainingDeclaration(): DeclarationDescriptor = declarationDescriptor
    override fun getIndex(): Int = declaredTypeParametersCount + originalDescriptor.index
    override fun toString(): String = originalDescriptor.toString() + "[inner-copy]"
}
