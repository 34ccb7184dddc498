/*
 * Shows the ad SDK's open-or-install app dialog and turns its outcome into listener calls and
 * analytics events. showOpenOrInstallDialog stores the SDK's return code in the shared static
 * dialogResult, reports it at once and registers a click callback. The click then routes to either
 * the normal or the silent path. Both paths read dialogResult to choose INSTALL (code 1) or OPEN
 * (any other code), and report that choice with action 1 (normal) or 0 (silent); the immediate
 * report uses action -100.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintStream;

public class AppDialogHandler {
    /**
     * Last return code of showOpenOrInstallAppDialog, shared by all callers. Until a dialog has
     * been shown it stays -100, so both handlers fall to the OPEN branch.
     */
    private static int dialogResult = -100;

    /**
     * Normal path: gives the listener a selected type and reports it with action 1. For example,
     * dialogResult 1 gives INSTALL and event (1, 1), while 2 or -100 gives OPEN and event (2, 1).
     */
    private static void handleOpenOrInstall(ApkTypeListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        if (dialogResult == 1) {
            listener.onTypeSelected(GdtApkType.Type.INSTALL);
            reportResult(1, 1);
        } else {
            listener.onTypeSelected(GdtApkType.Type.OPEN);
            reportResult(2, 1);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed milliseconds are printed with a decoded suffix only when they exceed this fixed
        // limit; every method in this class ends with the same check.
        if (currentTimeMillis2 > 1713957209063L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    /**
     * Public entry to the normal path; it only times the private handler, so the result depends on
     * dialogResult at call time.
     */
    public static void dispatchOpenOrInstall(ApkTypeListener listener) {
        long startTime = System.currentTimeMillis();
        handleOpenOrInstall(listener);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1713957209063L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    /**
     * The dispatch methods read the dialogResult stored here, so this must run first; the click
     * listener keeps the given listener for when the SDK reports a click.
     */
    public static void showOpenOrInstallDialog(ApkTypeListener listener) {
        long currentTimeMillis = System.currentTimeMillis();

        dialogResult = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int clickResult) {
                long currentTimeMillis = System.currentTimeMillis();

                // Click code 1 takes the silent path (onTypeRemoved, action 0); every other code
                // takes the normal path (onTypeSelected, action 1).
                if (clickResult == 1) {
                    dispatchOpenOrInstallSilent(listener);
                } else {
                    dispatchOpenOrInstall(listener);
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713957209063L) {
                    PrintStream printStream = System.out;
                    StringBuilder sb = new StringBuilder();
                    sb.append(currentTimeMillis2);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    printStream.println(sb.toString());
                }
            }
        });
        // Immediate report with action -100: code 0 also tells the listener that NO_APP was
        // removed, codes 1 and 2 are only reported, and any other code reports nothing.
        switch (dialogResult) {
            case 0:
                listener.onTypeRemoved(GdtApkType.Type.NO_APP);
                reportResult(0, -100);

                break;
            case 1:
                reportResult(1, -100);
                break;
            case 2:
                reportResult(2, -100);
                break;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209063L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    /**
     * Sends one event whose JSON body holds result and action under two decoded keys, through the
     * EventReporter4 instance for the app returned by AppCore.
     */
    private static void reportResult(int result, int action) {
        long currentTimeMillis = System.currentTimeMillis();

        try {
            JSONObject upFields = new JSONObject();
            upFields.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            upFields.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            EventReporter4.getInstance(AppCore.getApp()).sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), upFields);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209063L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    /**
     * Silent path: like handleOpenOrInstall but calls onTypeRemoved and reports action 0, e.g.
     * dialogResult 1 gives INSTALL removed and event (1, 0).
     */
    private static void handleOpenOrInstallSilent(ApkTypeListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        if (dialogResult == 1) {
            listener.onTypeRemoved(GdtApkType.Type.INSTALL);
            reportResult(1, 0);
        } else {
            listener.onTypeRemoved(GdtApkType.Type.OPEN);
            reportResult(2, 0);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209063L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    public static void dispatchOpenOrInstallSilent(ApkTypeListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        handleOpenOrInstallSilent(listener);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209063L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }
}
