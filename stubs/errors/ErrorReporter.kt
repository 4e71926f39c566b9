// Stand-in name for kotlin-reflect's ErrorReporter (kotlin.reflect.jvm.internal.impl.serialization.deserialization).
package errors

typealias ErrorReporter = kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
