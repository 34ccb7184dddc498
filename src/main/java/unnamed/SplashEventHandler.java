package unnamed;

/**
 * Event: the splash is over and the main page shows (see SplashScreen).
 */
public class SplashEventHandler {
}
