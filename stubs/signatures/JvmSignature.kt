// Stand-in name for kotlin-reflect's JvmMemberSignature (kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization).
package signatures

typealias JvmSignature = kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature
