// Stand-in name for kotlin-reflect's CapturedTypeConstructor (kotlin.reflect.jvm.internal.impl.resolve.calls.inference).
package inference

typealias CapturedTypeConstructor = kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
