package unnamed;

/**
 * The launch page's listener: follows the consent dialog that the launch gate shows.
 */
public interface PlaybackStateListener extends PrivacyDialogListener {
}
