// Stand-ins for unidentified lazy initialisers (invented names values.ValueHolder, values.ValueSource), as WidgetActions kinds 4 and 5 read them.
package values

interface ValueHolder {
    val current: Any?
}

interface ValueSource {
    fun compute(): Any?
}
