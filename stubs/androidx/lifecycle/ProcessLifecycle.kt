// Stand-in for ProcessLifecycleOwner (N, its private counters and registry under R8's letters), as app/ui3/DeferredTask.kt (kind 11) reads them, handing on to the real owner's fields.
package androidx.lifecycle

class N(val owner: ProcessLifecycleOwner = ProcessLifecycleOwner.get() as ProcessLifecycleOwner) {
    private fun field(name: String) =
        ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }

    /** startedCounter. */
    var k: Int
        get() = field("startedCounter").getInt(owner)
        set(value) = field("startedCounter").setInt(owner, value)

    /** resumedCounter. */
    var l: Int
        get() = field("resumedCounter").getInt(owner)
        set(value) = field("resumedCounter").setInt(owner, value)

    /** pauseSent. */
    var m: Boolean
        get() = field("pauseSent").getBoolean(owner)
        set(value) = field("pauseSent").setBoolean(owner, value)

    /** stopSent. */
    var n: Boolean
        get() = field("stopSent").getBoolean(owner)
        set(value) = field("stopSent").setBoolean(owner, value)

    /** registry. */
    val p: Registry
        get() = Registry(field("registry").get(owner) as LifecycleRegistry)

    class Registry(val registry: LifecycleRegistry) {
        /** handleLifecycleEvent. */
        fun f(event: Lifecycle.Event) = registry.handleLifecycleEvent(event)
    }
}
