package unnamed;

/** The result that a ResultCallback5 is handed; its callers use it only as a type. */
public class ResultData {
}
