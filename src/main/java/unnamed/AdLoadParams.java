package unnamed;

/**
 * What the app hands the SDK at start: the activity that the launch opens.
 */
public class AdLoadParams {
    public Class<?> targetClass;
}
