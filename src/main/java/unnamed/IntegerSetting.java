package unnamed;

/**
 * Holds an int value as a Result, with constants naming a button type and a switch type.
 */
public class IntegerSetting extends Result<Integer> {
    public static final int TYPE_BUTTON = 1;
    public static final int TYPE_SWITCH = 2;

    public IntegerSetting(int value) {
        super(value);
    }
}
