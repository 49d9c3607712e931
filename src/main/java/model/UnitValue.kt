package model

/** The value of a callback that carries none. */
typealias UnitValue = Unit
