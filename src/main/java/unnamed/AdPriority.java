/*
 * Carries a priority level through Result, with levels running from 1 (low) to 3 (high).
 */
package unnamed;

public class AdPriority extends Result {
    public static final int LEVEL_HIGH = 3;
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_MEDIUM = 2;
    public AdPriority(int level) {
        super(level);
    }
}
