// Stand-in for kotlin-reflect's ReadKotlinClassHeaderAnnotationVisitor.KotlinMetadataArgumentVisitor
// (kotlin.reflect.jvm.internal.impl.load.kotlin.header): reads @kotlin.Metadata into the reader.
package visitors

import classheader.HeaderReader
import classheader.collectStrings
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader

class MetadataVisitor(private val reader: HeaderReader) : AnnotationArgumentVisitor {
    override fun visit(name: Name?, value: Any?) {
        // The "pn" package-name argument goes unread in this stub, whereas kotlin-reflect's
        // visitor stores a string value as the header's package name.
        when (name?.asString()) {
            "k" -> if (value is Int) reader.kind = KotlinClassHeader.Kind.getById(value)
            "mv" -> if (value is IntArray) reader.metadataVersion = value
            "xs" -> if (value is String && value.isNotEmpty()) reader.extraString = value
            "xi" -> if (value is Int) reader.extraInt = value
        }
    }

    override fun visitArray(name: Name?): AnnotationArrayArgumentVisitor? = when (name?.asString()) {
        "d1" -> collectStrings { reader.data = it }
        "d2" -> collectStrings { reader.strings = it }
        else -> null
    }

    override fun visitClassLiteral(name: Name?, value: ClassLiteralValue) {}
    override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) {}
    override fun visitAnnotation(name: Name?, classId: ClassId): AnnotationArgumentVisitor? = null
    override fun visitEnd() {}
}
