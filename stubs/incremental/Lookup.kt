// Stand-in names for kotlin-reflect's lookup tracking interfaces (kotlin.reflect.jvm.internal.impl.incremental.components).
package incremental

typealias LookupLocation = kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
typealias LookupTracker = kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker
