package kotlin.jvm.internal

import app.functions.FunctionBase

/**
 * A function type that reports how many parameters it takes.
 */
public interface ArityFunction<out R> : FunctionBase<R> {
    /**
     * Returns the arity of this function.
     */
    public val arity: Int
}
