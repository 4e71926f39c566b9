// Stand-in name for kotlin-reflect's JvmPrimitiveType (kotlin.reflect.jvm.internal.impl.resolve.jvm).
package primitives

typealias JvmPrimitiveType = kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
