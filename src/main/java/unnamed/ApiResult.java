package unnamed;

/** A server answer's body: its content and the extra data that came with it (PushPayload carries a push message in them). */
public class ApiResult<T> {
    public T content;
    public String extra;
}
