/*
 * Wraps a Java element as a source element, printed as this class name followed by the element.
 */
package reflect.model

import source.SourceElement
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement


class JavaElementSource(val javaElement: JavaElement) : SourceElement {
    override fun toString(): String =
        JavaElementSource::class.java.name + ": $javaElement"
}
