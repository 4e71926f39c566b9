// Stand-in for kotlin-reflect's ReadKotlinClassHeaderAnnotationVisitor.KotlinSerializedIrArgumentVisitor
// (kotlin.reflect.jvm.internal.impl.load.kotlin.header), which R8 merged with other visitors; index 3
// is that one: reads the bytes ("b") of @kotlin.jvm.internal.SerializedIr into the reader.
package adapters

import classheader.HeaderReader
import classheader.collectStrings
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue

class IndexedVisitor(index: Int, private val reader: HeaderReader) : AnnotationArgumentVisitor {
    init {
        // Any index other than 3 throws IllegalArgumentException, so this stub builds only the
        // SerializedIr byte reader.
        require(index == 3) { "Unknown visitor index $index" }
    }

    override fun visitArray(name: Name?): AnnotationArrayArgumentVisitor? =
        if (name?.asString() == "b") collectStrings { reader.packedData = it } else null

    override fun visit(name: Name?, value: Any?) {}
    override fun visitClassLiteral(name: Name?, value: ClassLiteralValue) {}
    override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) {}
    override fun visitAnnotation(name: Name?, classId: ClassId): AnnotationArgumentVisitor? = null
    override fun visitEnd() {}
}
