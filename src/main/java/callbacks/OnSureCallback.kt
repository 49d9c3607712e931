package callbacks

/** A callback handed the value it is sure of. */
typealias OnSureCallback<T> = (T) -> Unit
