// Stand-ins for two R8-merged holders (L2.a_2: a kind and a value; L2.c_2: Toolbar's ActionMenuView item-click listener, k = the Toolbar).
package L2

class a_2(@JvmField val kind: Int, @JvmField val value: Any?)

class c_2(@JvmField val k: Any?)
