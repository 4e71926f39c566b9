// Stand-in for kotlin-reflect's SourceElement as RuntimeSourceElement implements it: no containing file.
package source

import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile

interface SourceElement : kotlin.reflect.jvm.internal.impl.descriptors.SourceElement {
    override fun getContainingFile(): SourceFile = SourceFile.NO_SOURCE_FILE
}
