/*
 * Declaration container that can return its Java Class.
 */
package kotlin.jvm.internal

import app.reflect.DeclContainer

public interface ClassHolder : DeclContainer {

    public fun getJClass(): Class<out Any>
}
