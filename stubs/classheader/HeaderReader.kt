// Stand-in for kotlin-reflect's ReadKotlinClassHeaderAnnotationVisitor (kotlin.reflect.jvm.internal.impl.load.kotlin.header),
// whose fields the library keeps private: what the header annotations of a class give, filled in by
// MetadataVisitor, IndexedVisitor and OldHeaderVisitor.
package classheader

import classids.ClassIds
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader

class HeaderReader {
    var metadataVersion: IntArray? = null
    var extraString: String? = null
    var extraInt: Int = 0
    var data: Array<String>? = null
    var strings: Array<String>? = null
    var incompatibleData: Array<String>? = null
    var kind: KotlinClassHeader.Kind? = null
    var packedData: Array<String>? = null

    companion object {
        val ignoreOldMetadata: Boolean = try {
            System.getProperty("kotlin.ignore.old.metadata") == "true"
        } catch (e: SecurityException) {
            false
        }

        // The pre-1.0 header annotations.
        val kindsByClassId: Map<ClassIds.Id, KotlinClassHeader.Kind> = mapOf(
            "KotlinClass" to KotlinClassHeader.Kind.CLASS,
            "KotlinFileFacade" to KotlinClassHeader.Kind.FILE_FACADE,
            "KotlinMultifileClass" to KotlinClassHeader.Kind.MULTIFILE_CLASS,
            "KotlinMultifileClassPart" to KotlinClassHeader.Kind.MULTIFILE_CLASS_PART,
            "KotlinSyntheticClass" to KotlinClassHeader.Kind.SYNTHETIC_CLASS
        ).mapKeys { ClassIds.Id(ClassId.topLevel(FqName("kotlin.jvm.internal." + it.key))) }
    }
}

// Collects an annotation's string array and hands it on at its end.
internal fun collectStrings(onEnd: (Array<String>) -> Unit): AnnotationArrayArgumentVisitor =
    object : AnnotationArrayArgumentVisitor {
        private val strings = ArrayList<String>()
        override fun visit(value: Any?) {
            if (value is String) strings.add(value)
        }
        override fun visitEnum(enumClassId: ClassId, enumEntryName: Name) {}
        override fun visitClassLiteral(value: ClassLiteralValue) {}
        override fun visitAnnotation(classId: ClassId): AnnotationArgumentVisitor? = null
        override fun visitEnd() = onEnd(strings.toTypedArray())
    }
