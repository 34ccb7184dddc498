// Stand-in for the Pangle DP content SDK: the personal-recommendation switch (on unless turned off).
package com.bytedance.sdk.dp;

public final class DPUpdate {
    private static volatile boolean sPersonalRec = true;

    private DPUpdate() {
    }

    public static boolean getPersonRec() {
        return sPersonalRec;
    }

    public static void setPersonalRec(boolean personalRec) {
        sPersonalRec = personalRec;
    }
}
