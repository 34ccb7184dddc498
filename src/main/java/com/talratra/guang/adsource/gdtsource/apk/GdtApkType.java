package com.talratra.guang.adsource.gdtsource.apk;

/**
 * The kinds of GDT app-download dialog: install a downloaded app, open an installed one, or no app.
 */
public final class GdtApkType {

    /**
     * Holds only the Type enum and is never instantiated.
     */
    private GdtApkType() {
    }

    public enum Type {
        INSTALL,
        OPEN,
        NO_APP
    }
}
