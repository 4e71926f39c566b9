// Stand-in for kotlin-reflect's JvmTypeFactoryImpl (kotlin.reflect.jvm.internal.impl.load.kotlin), which
// the library keeps package-private: the factory of JvmType values that MappingSupport.mapType maps with.
package typefactory

class JvmTypeFactory private constructor() {
    companion object {
        val INSTANCE = JvmTypeFactory()
    }
}
