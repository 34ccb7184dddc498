/*
 * Groups a single integer request code, 10005, under RequestCodes.
 */
package unnamed;

public interface Constants7 {

    /**
     * 请求code
     */
    public interface RequestCodes {

        /**
         * 请求码
         */
        int requestCode = 10005;
    }
}
