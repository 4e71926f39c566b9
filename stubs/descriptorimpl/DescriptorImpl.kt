// Stand-in names for kotlin-reflect's descriptor implementation classes
// (kotlin.reflect.jvm.internal.impl.descriptors.impl and ValueParameterDescriptor).
package descriptorimpl

typealias DeclarationDescriptorImpl = kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorImpl
typealias FunctionDescriptorImpl = kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
typealias PackageFragmentImpl = kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl
typealias ValueParameter = kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
typealias VariableDescriptorImpl = kotlin.reflect.jvm.internal.impl.descriptors.impl.VariableDescriptorImpl
