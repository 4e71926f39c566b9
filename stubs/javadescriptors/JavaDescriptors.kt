// Stand-in names for kotlin-reflect's Java descriptors (kotlin.reflect.jvm.internal.impl.load.java.descriptors).
package javadescriptors

typealias JavaClass = kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor
typealias JavaMethodDescriptor = kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaMethodDescriptor
