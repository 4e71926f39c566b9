// Stand-in for three library helpers the copied code reaches under one name: kotlin-reflect's
// mapToJvmType (methodSignatureMapping), the stdlib's checkRadix, and kotlin-reflect's
// ReflectClassStructure.processAnnotationArguments, which walks an annotation's values into a visitor.
package mapping

import jvmtypes.JvmType
import typefactory.JvmTypeFactory
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingMode
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass

object MappingSupport {
    // Maps with the JvmType factory in the default mode, the only one mapToJvmType offers.
    fun mapType(type: KotlinType, mode: TypeMappingMode, factory: JvmTypeFactory): JvmType {
        // Kotlin-reflect's mapType maps in whatever mode it is given and builds through the
        // factory passed in. This stub instead throws IllegalArgumentException for any mode but
        // DEFAULT and ignores factory, so the result comes from mapToJvmType's own factory before
        // JvmType.of wraps it.
        require(mode == TypeMappingMode.DEFAULT) { "Only the default type mapping mode is supported: $mode" }
        return JvmType.of(MethodSignatureMappingKt.mapToJvmType(type))
    }

    fun checkRadix(radix: Int): Int {
        if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
            throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
        }
        return radix
    }

    fun processAnnotation(visitor: KotlinJvmBinaryClass.AnnotationArgumentVisitor, annotation: Annotation, annotationClass: Class<*>) {
        for (method in annotationClass.declaredMethods) {
            val value = try {
                method.invoke(annotation)
            } catch (e: IllegalAccessException) {
                continue
            } ?: continue
            val name = Name.identifier(method.name)
            when {
                value is Class<*> -> visitor.visitClassLiteral(name, ClassLiteralValue(ReflectClassUtilKt.getClassId(value), 0))
                value is Enum<*> ->
                    visitor.visitEnum(name, ReflectClassUtilKt.getClassId(value.declaringJavaClass), Name.identifier(value.name))
                value is Annotation -> visitor.visitAnnotation(name, ReflectClassUtilKt.getClassId(value.annotationClass.java))
                    ?.let { processAnnotation(it, value, value.annotationClass.java) }
                value is Array<*> -> {
                    val arrayVisitor = visitor.visitArray(name) ?: continue
                    for (element in value) {
                        when (element) {
                            is Class<*> -> arrayVisitor.visitClassLiteral(ClassLiteralValue(ReflectClassUtilKt.getClassId(element), 0))
                            is Enum<*> -> arrayVisitor.visitEnum(
                                ReflectClassUtilKt.getClassId(element.declaringJavaClass), Name.identifier(element.name)
                            )
                            is Annotation -> arrayVisitor.visitAnnotation(ReflectClassUtilKt.getClassId(element.annotationClass.java))
                                ?.let { processAnnotation(it, element, element.annotationClass.java) }
                            else -> arrayVisitor.visit(element)
                        }
                    }
                    arrayVisitor.visitEnd()
                }
                // primitives, their arrays and strings
                else -> visitor.visit(name, value)
            }
        }
        visitor.visitEnd()
    }
}
