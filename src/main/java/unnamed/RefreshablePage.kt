/*
 * Contract for a page that reloads, toggles a loading state, handles back, attaches to a container
 * with padding and margin arrays, and clears its content.
 */
package unnamed

import android.view.ViewGroup

interface RefreshablePage {
    fun refresh()
    fun setLoading(visible: Boolean)
    fun onBackPressed(): Boolean
    fun attachTo(container: ViewGroup?, padding: IntArray?, margin: IntArray?, profile: UserProfile)
    fun clearContent()
}
