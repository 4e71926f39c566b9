// Stand-in name for androidx.core's graphics Insets (R8's l1.e_2).
package l1

typealias e_2 = androidx.core.graphics.Insets
