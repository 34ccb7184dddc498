/*
 * Adapts a Kotlin one-argument function: invoke casts its argument to a List and hands it, with
 * the stored callback id and completion handler, to DramaWebInterface.truncateHistory, then
 * returns null.
 */
package unnamed;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.List;

import kotlin.jvm.functions.Function1;

import wendu.dsbridge.CompletionHandler;

public final class DramaHistoryCallback implements Function1 {
	public final int callbackId;
	public final CompletionHandler handler;

	public DramaHistoryCallback(int callbackId, CompletionHandler handler) {
		this.callbackId = callbackId;
		this.handler = handler;
	}

	@Override
	public final Object invoke(Object p1) {
		DramaWebInterface.truncateHistory(this.callbackId, this.handler, (List) p1);
		return null;
	}
}
