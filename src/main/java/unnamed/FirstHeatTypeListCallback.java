/*
 * A one-argument function that passes the list it is given, with the stored like count and bridge
 * completion handler, to DramaWebInterface.truncateFirstHeatTypeList.
 */
package unnamed;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.List;

import kotlin.jvm.functions.Function1;

import wendu.dsbridge.CompletionHandler;

public final class FirstHeatTypeListCallback implements Function1 {
	public final int showLikeCount;
	public final CompletionHandler handler;

	public FirstHeatTypeListCallback(int showLikeCount, CompletionHandler handler) {
		this.showLikeCount = showLikeCount;
		this.handler = handler;
	}

	@Override
	public final Object invoke(Object p1) {
		// The argument is cast to a raw List; a non-list throws ClassCastException.
		DramaWebInterface.truncateFirstHeatTypeList(this.showLikeCount, this.handler, (List) p1);
		return null;
	}
}
