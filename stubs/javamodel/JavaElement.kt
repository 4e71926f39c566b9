// Stand-in for kotlin-reflect's JavaElement, the Java model element a JavaSourceElement wraps.
package javamodel

typealias JavaElement = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement
