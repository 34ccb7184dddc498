package unnamed;

/**
 * Follows the consent dialog: its state (0 shown, 1 refused, 2 agreed) and its closing.
 */
public interface PrivacyDialogListener {
    /**
     * PrivacyConfigManager sends 0 on show, then 1 or 2.
     */
    void onStateChanged(int state);

    void onClose();
}
