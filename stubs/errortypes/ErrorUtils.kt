// Stand-in name for kotlin-reflect's ErrorUtils (kotlin.reflect.jvm.internal.impl.types.error).
package errortypes

typealias ErrorUtils = kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
