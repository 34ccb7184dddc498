package unnamed;

/** The JSON data that a DataHolder holds; its callers use it only as a type. */
public class JsonPayload {
}
