/*
 * Defines two integer status constants, a positive one for success and a negative one for failure.
 */
package unnamed;

public class StatusCodes3 {

    public static final int STATUS_FAILED = -999;
    public static final int STATUS_OK = 1;
}
