package handlers

/**
 * A merged lambda class; ChatWidget sets kind 22 as the keyboard holder's listener, which turns on
 * the keyboard log.
 */
class IntCallback(val kind: Int)
