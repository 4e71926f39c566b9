// Stand-in for kotlin-reflect's Class.classId (ReflectClassUtilKt, kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure);
// toFqName is ClassId.asSingleFqName.
package classids

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName

object ClassIds {
    fun classIdOf(klass: Class<*>): Id = Id(ReflectClassUtilKt.getClassId(klass))

    data class Id(val classId: ClassId) {
        fun toFqName(): FqName = classId.asSingleFqName()
    }
}
