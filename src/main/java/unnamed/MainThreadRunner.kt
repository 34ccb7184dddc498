/*
 * Single-method interface that accepts a block to run; the implementation decides when it runs.
 */
package unnamed

interface MainThreadRunner {
    fun post(block: () -> Unit)
}
