// Stand-in for Compose UI graphics' ColorProducer under R8's name (i0.t_2, h = invoke, the colour as raw Long bits).
package i0

interface t_2 {
    fun h(): Long
}
