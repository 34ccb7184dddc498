/*
 * Receives the result of a drama detail request, where the item may be null.
 */
package unnamed

interface DramaDetailCallback {
    fun requestDramaDetailResult(bean: DramaItem?)
}
