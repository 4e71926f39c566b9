// Stand-in for Compose UI's Dp boxed under R8's name (T0.e_2), k being its value in dp.
package T0

class e_2(@JvmField val k: Float)
