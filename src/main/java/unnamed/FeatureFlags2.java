/*
 * Holds two mutable static boolean switches, both false until some code sets them.
 */
package unnamed;

public class FeatureFlags2 {
    public static boolean enabledA;
    public static boolean enabledB;
}
