package state

/** ChatWidget's name for the keyboard state holder. */
typealias KeyboardHolder = keyboard.KeyboardHolder
