package unnamed;

/**
 * The config content a ResultListener3 is handed when it arrives.
 */
public class ConfigResponse {
}
