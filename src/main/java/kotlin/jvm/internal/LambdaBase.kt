/*
 * Serializable lambda base carrying its arity, rendered as text through Reflection.factory.
 */
package kotlin.jvm.internal

import java.io.Serializable

public abstract class LambdaBase<out R>(override val arity: Int) : ArityFunction<R>, Serializable {
    public override fun toString(): String = Reflection.factory.renderLambdaToString(this)
}
