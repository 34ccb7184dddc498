@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.BuilderInference
import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.collections.EmptySet

/**
 * Returns a read-only set built from the specified [elements], or an empty set when none are given.
 */
public fun <T> setOf(vararg elements: T): Set<T> = if (elements.size > 0) elements.toSet() else emptySet()

/**
 * Returns a new [LinkedHashSet] with the specified [elements].
 */
public fun <T> linkedSetOf(vararg elements: T): LinkedHashSet<T> = elements.toCollection(LinkedHashSet<T>(mapCapacity(elements.size)))

/**
 * Returns a new [HashSet] with the specified [elements].
 */
public fun <T> hashSetOf(vararg elements: T): HashSet<T> = elements.toCollection(HashSet<T>(mapCapacity(elements.size)))

/**
 * Returns a new empty [MutableSet].
 */
@SinceKotlin("1.1")
@kotlin.internal.InlineOnly
public inline fun <T> mutableSetOf(): MutableSet<T> = LinkedHashSet()

/**
 * Returns a new [MutableSet] with the specified [elements].
 */
public fun <T> mutableSetOf(vararg elements: T): MutableSet<T> = elements.toCollection(LinkedHashSet<T>(mapCapacity(elements.size)))

/**
 * Returns the shared empty read-only set.
 */
public fun <T> emptySet(): Set<T> = EmptySet

/**
 * Returns an empty read-only set.
 */
@kotlin.internal.InlineOnly
public inline fun <T> setOf(): Set<T> = emptySet()

/**
 * Returns a new empty [LinkedHashSet].
 */
@SinceKotlin("1.1")
@kotlin.internal.InlineOnly
public inline fun <T> linkedSetOf(): LinkedHashSet<T> = LinkedHashSet()

/**
 * Returns a new empty [HashSet].
 */
@SinceKotlin("1.1")
@kotlin.internal.InlineOnly
public inline fun <T> hashSetOf(): HashSet<T> = HashSet()

/**
 * Returns a set with the given [element] if it is not null, otherwise an empty set.
 */
@SinceKotlin("1.4")
public fun <T : Any> setOfNotNull(element: T?): Set<T> = if (element != null) setOf(element) else emptySet()

/**
 * Returns a set with all non-null [elements].
 */
@SinceKotlin("1.4")
public fun <T : Any> setOfNotNull(vararg elements: T?): Set<T> = elements.filterNotNullTo(LinkedHashSet<T>())

/**
 * Builds a read-only set by filling a mutable set with [builderAction].
 */
@SinceKotlin("1.6")
@WasExperimental(ExperimentalStdlibApi::class)
@kotlin.internal.InlineOnly
public inline fun <E> buildSet(@BuilderInference builderAction: MutableSet<E>.() -> Unit): Set<E> {
    val set = createSetBuilder<E>()
    set.builderAction()
    return build(set)
}

/**
 * Builds a read-only set of the expected [capacity] by filling a mutable set with [builderAction].
 */
@SinceKotlin("1.6")
@WasExperimental(ExperimentalStdlibApi::class)
@kotlin.internal.InlineOnly
public inline fun <E> buildSet(capacity: Int, @BuilderInference builderAction: MutableSet<E>.() -> Unit): Set<E> {
    val set = createSetBuilder<E>(capacity)
    set.builderAction()
    return build(set)
}

/**
 * Replaces an empty or single-element set with a more compact read-only set.
 */
public fun <T> Set<T>.optimizeReadOnlySet(): Set<T> = when (size) {
    0 -> emptySet()
    1 -> setOf(iterator().next())
    else -> this
}

/**
 * Returns this set, or an empty set if it is null.
 */
@kotlin.internal.InlineOnly
public inline fun <T> Set<T>?.orEmpty(): Set<T> = this ?: emptySet()
