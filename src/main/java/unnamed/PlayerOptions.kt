/*
 * Mutable settings holder: mode starts at 1, isEnabled starts true, and the nullable texts start
 * empty.
 */
package unnamed

class PlayerOptions {
    var mode: Int = 1
    var title: String = ""
    var coverUrl: String? = ""
    var subtitle: String? = ""
    var shareUrl: String? = ""
    var hint: String? = ""
    var isEnabled: Boolean = true
}
