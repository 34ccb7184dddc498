/*
 * Lets AbstractCollection subclasses supply size through count(), which is called on every size
 * read.
 */
package unnamed

import java.util.AbstractCollection

import kotlin.SinceKotlin

@SinceKotlin("1.1")
abstract class AbstractSizedCollection<E> : AbstractCollection<E>() {
    public override abstract fun add(element: E): Boolean
    public abstract fun count(): Int
    public override final val size: Int
        get() = count()
}
