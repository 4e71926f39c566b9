// Stand-in for kotlin-reflect's ReflectKotlinClass (kotlin.reflect.jvm.internal.impl.descriptors.runtime.components),
// whose constructor the library keeps private: a class with the Kotlin header read from its annotations.
package reflectclass

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader

class LoadedClass(val klass: Class<*>, val classHeader: KotlinClassHeader)
