// Stand-in name for kotlin-reflect's KotlinTypeChecker (kotlin.reflect.jvm.internal.impl.types.checker).
package checker

typealias TypeCheckers = kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
