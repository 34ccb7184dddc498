// Stand-in for DSBridge's CompletionHandler (wendu.dsbridge, not served): the answer channel of an
// asynchronous JS bridge call. DWebView hands one to each call; complete(value) answers the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T value);
}
