// Stand-in for an unidentified provider (invented name sources.Source), as WidgetActions kind 6 reads it.
package sources

interface Source {
    fun snapshot(): Any?
}
