// Stand-ins for kotlin-reflect's JvmAnnotationNames and BuiltinMethodsWithSpecialGenericSignature
// (kotlin.reflect.jvm.internal.impl.load.java), under the names the copied library code uses.
package javanames

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames as RealJvmAnnotationNames

object JvmAnnotationNames {
    val metadata: FqName get() = RealJvmAnnotationNames.METADATA_FQ_NAME
    val serializedIr: FqName get() = RealJvmAnnotationNames.SERIALIZED_IR_FQ_NAME
}

object SpecialSignatures {
    fun findOverriddenBuiltin(f: FunctionDescriptor): FunctionDescriptor? =
        BuiltinMethodsWithSpecialGenericSignature.getOverriddenBuiltinFunctionWithErasedValueParametersInJava(f)
}
