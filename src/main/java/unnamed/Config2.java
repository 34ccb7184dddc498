/*
 * Declares a public boolean flag set to true and four named integer constants.
 */
package unnamed;

public class Config2 {
    public static final boolean enabled = true;
    public interface Constants {
        int valueZero = 0;
        int valueFive = 5;
        int valueSix = 6;
        int valueSeven = 7;
    }
}
