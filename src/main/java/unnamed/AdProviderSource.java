/*
 * Exposes a single provider as a Kotlin function object.
 */
package unnamed;

import kotlin.Function;
import kotlin.SinceKotlin;

@SinceKotlin(version = "1.4")
public interface AdProviderSource {

    Function<?> getProvider();
}
