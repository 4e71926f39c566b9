// Stand-in name for kotlin-reflect's Name (kotlin.reflect.jvm.internal.impl.name).
package names

typealias Name = kotlin.reflect.jvm.internal.impl.name.Name
