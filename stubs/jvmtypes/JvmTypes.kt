// Stand-ins for kotlin-reflect's JvmType family, MemberSignature and ReadKotlinClassHeaderAnnotationVisitor's OldDeprecatedAnnotationArgumentVisitor
// (kotlin.reflect.jvm.internal.impl.load.kotlin), under the names the copied library code uses.
// JvmPrimitive and JvmObjectType wrap the real JvmType.Primitive and JvmType.Object, whose members
// are named jvmPrimitiveType and internalName.
package jvmtypes

import classheader.HeaderReader
import classheader.collectStrings
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType as RealJvmType
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass

open class JvmType(val type: RealJvmType) {
    override fun toString(): String = type.toString()

    companion object {
        fun of(type: RealJvmType): JvmType = when (type) {
            is RealJvmType.Primitive -> JvmPrimitive(type)
            is RealJvmType.Object -> JvmObjectType(type)
            else -> JvmType(type)
        }
    }
}

class JvmPrimitive(type: RealJvmType.Primitive) : JvmType(type) {
    val primitiveType: JvmPrimitiveType? = type.jvmPrimitiveType
}

class JvmObjectType(type: RealJvmType.Object) : JvmType(type) {
    val internalName: String = type.internalName
}

// A member's key: name plus descriptor for a method, name#descriptor for a field.
data class MemberKey(val signature: String)

// Reads the pre-1.0 header annotations (KotlinClass, KotlinFileFacade, ...) into the reader.
class OldHeaderVisitor(private val reader: HeaderReader) : KotlinJvmBinaryClass.AnnotationArgumentVisitor {
    override fun visit(name: Name?, value: Any?) {
        when (name?.asString()) {
            "version" -> if (value is IntArray) reader.metadataVersion = value
            "multifileClassName" -> reader.extraString = value as? String
        }
    }

    override fun visitArray(name: Name?): AnnotationArrayArgumentVisitor? = when (name?.asString()) {
        "data", "filePartClassNames" -> collectStrings { reader.data = it }
        "strings" -> collectStrings { reader.strings = it }
        else -> null
    }

    override fun visitClassLiteral(name: Name?, value: ClassLiteralValue) {}
    override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) {}
    override fun visitAnnotation(name: Name?, classId: ClassId): KotlinJvmBinaryClass.AnnotationArgumentVisitor? = null
    override fun visitEnd() {}
}
