/*
 * Pairs a Java class with a Kotlin class header, equal by class alone.
 */
package reflect.model
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader


class ClassRef(
    val javaClass: Class<*>,
    val container: KotlinClassHeader
) {
    /**
     * For example, a.b.C maps to a/b/C.class.
     */
    fun toResourcePath(): String = "${javaClass.name.replace('.', '/')}.class"

    override fun equals(other: Any?): Boolean {
        return (other is ClassRef) && javaClass == other.javaClass
    }

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String =
        ClassRef::class.java.name + ": $javaClass"
}
