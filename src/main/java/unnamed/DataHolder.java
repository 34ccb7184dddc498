/*
 * Pairs a non-null JsonPayload with an enabled flag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataHolder {

	@NotNull
	public final JsonPayload data;
	public boolean enabled = false;

	/**
	 * Bit 2 of i forces enabled to false, so i = 2 gives false even when true is passed, and i = 0
	 * keeps the argument. A null data argument throws.
	 */
	public DataHolder(JsonPayload data, boolean enabled, int i) {
		Intrinsics.checkNotNullParameter(data, "data");
		boolean z = false;
		if ((i & 2) != 0) {
			enabled = z;
		}
		this.data = data;
		this.enabled = enabled;
	}
}
