/*
 * Declares a top-level function with an empty body, marked available since Kotlin 1.4.
 */
package unnamed

import kotlin.SinceKotlin

@SinceKotlin("1.4") public fun markExperimental() {}
