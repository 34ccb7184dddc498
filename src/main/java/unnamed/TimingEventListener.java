/*
 * Forwards OkHttp call lifecycle events to TaskRegistry, keyed by the request's URL string. get()
 * returns a factory that builds a new listener for each call, so each instance's url belongs to
 * one call. callStart stores the URL, and the later hooks pass that stored value, so any hook run
 * before callStart would pass null. Each override calls the superclass hook first, then the
 * registry method, inside an elapsed-time measurement whose print branch is guarded by a large
 * fixed threshold. connectFailed, connectionAcquired and connectionReleased only call the
 * superclass.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class TimingEventListener extends EventListener {
    /**
     * Written only in callStart and read by every hook that forwards to TaskRegistry.
     */
    private String url;

    public static Factory get() {
        // the elapsed-time checks compare against an epoch timestamp and never hold in practice
        long startTime01 = System.currentTimeMillis();
        // OkHttp asks the factory once per Call, so each create returns a new listener; one shared
        // instance would let concurrent calls overwrite url.
        Factory timingFactory = new Factory() {
            @Override
            public EventListener create(Call call) {
            long startTime = System.currentTimeMillis();
            TimingEventListener timingEventListener = new TimingEventListener(); long endTime = System.currentTimeMillis() - startTime; if (endTime > 1713957209174L) {System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return timingEventListener;
            }
        };
        // The measurement around the factory does not change what is returned.
        long endTime01 = System.currentTimeMillis() - startTime01; if (endTime01 > 1713957209174L) {System.out.println(endTime01 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return timingFactory;
    }

    @Override
    public void callEnd(Call call) {
        // OkHttp ends each call through either callEnd or callFailed, so for a URL either lock or
        // skip runs at the close.
        long startTime = System.currentTimeMillis(); super.callEnd(call); TaskRegistry.lock(this.url); long endTime = System.currentTimeMillis() - startTime; if (endTime > 1713957209174L) {System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        // Also reached when the call is cancelled or the exchange fails after connecting, not only
        // on connection errors.
        long startTime = System.currentTimeMillis(); super.callFailed(call, ioe); TaskRegistry.skip(this.url); long endTime = System.currentTimeMillis() - startTime; if (endTime > 1713957209174L) {System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void callStart(Call call) {
        // The assignment inside the argument stores the URL before cancel runs, so cancel receives
        // the same string the later hooks reuse; without it, url stays null.
        long startTime = System.currentTimeMillis(); super.callStart(call); TaskRegistry.cancel(this.url = call.request().url().toString()); long endTime = System.currentTimeMillis() - startTime; if (endTime > 1713957209174L) {System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        // For TLS connections this runs after the secureConnect hooks, so reset follows
        // unregister.
        long startTime = System.currentTimeMillis(); super.connectEnd(call, inetSocketAddress, proxy, protocol); TaskRegistry.reset(this.url); long endTime = System.currentTimeMillis() - startTime; if (endTime > 1713957209174L) {System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        // No registry call here; OkHttp may try another route afterwards, which fires connectStart
        // again.
        long startTime = System.currentTimeMillis(); super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe); long endTime = System.currentTimeMillis() - startTime; if (endTime > 1713957209174L) {System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        // Fires once per attempted route, so flush can run several times for a single URL.
        long startTime = System.currentTimeMillis(); super.connectStart(call, inetSocketAddress, proxy); TaskRegistry.flush(this.url); long endTime = System.currentTimeMillis() - startTime; if (endTime > 1713957209174L) {System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        // Also fires when a pooled connection is reused, and then the dns and connect hooks are
        // skipped, so their registry calls do not run for that call.
        long startTime = System.currentTimeMillis(); super.connectionAcquired(call, connection); long endTime = System.currentTimeMillis() - startTime; if (endTime > 1713957209174L) {System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long startTime = System.currentTimeMillis(); super.connectionReleased(call, connection); long endTime = System.currentTimeMillis() - startTime; if (endTime > 1713957209174L) {System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        // Pairs with suspend in dnsStart; both run only when a new connection needs name
        // resolution.
        long startTime = System.currentTimeMillis(); super.dnsEnd(call, domainName, inetAddressList); TaskRegistry.stopAll(this.url); long endTime = System.currentTimeMillis() - startTime; if (endTime > 1713957209174L) {System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        long startTime = System.currentTimeMillis(); super.dnsStart(call, domainName); TaskRegistry.suspend(this.url); long endTime = System.currentTimeMillis() - startTime; if (endTime > 1713957209174L) {System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        // Request body hooks run only for requests that carry a body, such as POST, so resume and
        // stop are skipped for a plain GET.
        long startTime = System.currentTimeMillis(); super.requestBodyEnd(call, byteCount); TaskRegistry.stop(this.url); long endTime = System.currentTimeMillis() - startTime; if (endTime > 1713957209174L) {System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void requestBodyStart(Call call) {
        long startTime = System.currentTimeMillis(); super.requestBodyStart(call); TaskRegistry.resume(this.url); long endTime = System.currentTimeMillis() - startTime; if (endTime > 1713957209174L) {System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        // Header hooks can run again for redirect or retry follow-ups within one call, so finish
        // and retry may repeat for the same listener.
        long startTime = System.currentTimeMillis(); super.requestHeadersEnd(call, request); TaskRegistry.retry(this.url); long endTime = System.currentTimeMillis() - startTime; if (endTime > 1713957209174L) {System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void requestHeadersStart(Call call) {
        long startTime = System.currentTimeMillis(); super.requestHeadersStart(call); TaskRegistry.finish(this.url); long endTime = System.currentTimeMillis() - startTime; if (endTime > 1713957209174L) {System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        // With clear in responseBodyStart, this runs once the body has been read; a body that is
        // never consumed leaves start uncalled.
        long startTime = System.currentTimeMillis(); super.responseBodyEnd(call, byteCount); TaskRegistry.start(this.url); long endTime = System.currentTimeMillis() - startTime; if (endTime > 1713957209174L) {System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void responseBodyStart(Call call) {
        long startTime = System.currentTimeMillis(); super.responseBodyStart(call); TaskRegistry.clear(this.url); long endTime = System.currentTimeMillis() - startTime; if (endTime > 1713957209174L) {System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        // unlock runs once response headers arrive, before any body hooks.
        long startTime = System.currentTimeMillis(); super.responseHeadersEnd(call, response); TaskRegistry.unlock(this.url); long endTime = System.currentTimeMillis() - startTime; if (endTime > 1713957209174L) {System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void responseHeadersStart(Call call) {
        // Like the request header hooks, this can repeat for follow-up requests.
        long startTime = System.currentTimeMillis(); super.responseHeadersStart(call); TaskRegistry.pause(this.url); long endTime = System.currentTimeMillis() - startTime; if (endTime > 1713957209174L) {System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        // The secureConnect hooks run only for HTTPS connections, so refresh and unregister are
        // skipped for plain HTTP.
        long startTime = System.currentTimeMillis(); super.secureConnectEnd(call, handshake); TaskRegistry.unregister(this.url); long endTime = System.currentTimeMillis() - startTime; if (endTime > 1713957209174L) {System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void secureConnectStart(Call call) {
        // Runs between connectStart and connectEnd, after the socket is open.
        long startTime = System.currentTimeMillis(); super.secureConnectStart(call); TaskRegistry.refresh(this.url); long endTime = System.currentTimeMillis() - startTime; if (endTime > 1713957209174L) {System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
