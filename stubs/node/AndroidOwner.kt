// Stand-in name for the Kotlin function type (Int) -> Unit that ChatWidget takes as its keyboard-height callback (invented name node.AndroidOwner).
package node

typealias AndroidOwner = (Int) -> Unit
