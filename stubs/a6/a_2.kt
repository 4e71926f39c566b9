// Stand-in for kotlin-reflect's DFS.Neighbors under R8's name (a6.a_2, l = getNeighbors).
package a6

interface a_2 {
    fun l(o: Any?): Iterable<*>
}
