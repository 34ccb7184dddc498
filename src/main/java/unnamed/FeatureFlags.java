/*
 * Holds process-wide boolean switches as static fields, each read and written through a matching
 * static getter and setter. Nothing is persisted, so every flag starts again from its initial
 * value whenever the class is loaded in a new process. The Golf flag is shared by several methods:
 * setFlagGolf and setFlagGolfAlias both write it, and getFlagGolf, getFlagGolfAlias and
 * isLogEnabled all read it.
 */
package unnamed;

public class FeatureFlags {

    /**
     * These initial values hold until a setter runs; half the flags start true and half start
     * false, so a flag's default must be checked here rather than assumed to be off.
     */
    private static boolean flagAlpha = true;
    private static boolean flagBravo = true;
    private static boolean flagCharlie = false;
    private static boolean flagDelta = false;
    private static boolean flagEcho = false;
    private static boolean flagFoxtrot = false;
    /**
     * Golf starts true, so isLogEnabled reports logging on until something calls
     * setFlagGolf(false) or setFlagGolfAlias(false).
     */
    private static boolean flagGolf = true;
    private static boolean flagHotel = true;
    private static boolean flagIndia = false;
    private static boolean flagJuliet = false;
    private static boolean flagKilo = false;
    private static boolean flagLima = false;
    private static boolean flagMike = false;
    private static boolean flagNovember = false;
    private static boolean flagOscar = true;
    private static boolean flagPapa = true;
    private static boolean flagQuebec = true;
    private static boolean flagRomeo = false;
    private static boolean flagSierra = true;
    private static boolean flagTango = true;
    private static boolean flagUniform = true;
    private static boolean flagVictor = true;
    private static boolean flagWhiskey = true;
    private static boolean flagXray = false;

    /**
     * Setters overwrite the shared static field with no check or notification, so a later call
     * from anywhere replaces an earlier one and the last call wins.
     */
    public static void setFlagAlpha(boolean flagAlpha) {
        FeatureFlags.flagAlpha = flagAlpha;
    }

    public static void setFlagBravo(boolean flagBravo) {
        FeatureFlags.flagBravo = flagBravo;
    }

    public static void setFlagCharlie(boolean flagCharlie) {
        FeatureFlags.flagCharlie = flagCharlie;
    }

    public static void setFlagDelta(boolean flagDelta) {
        FeatureFlags.flagDelta = flagDelta;
    }

    public static void setFlagEcho(boolean flagEcho) {
        FeatureFlags.flagEcho = flagEcho;
    }

    public static void setFlagFoxtrot(boolean flagFoxtrot) {
        FeatureFlags.flagFoxtrot = flagFoxtrot;
    }

    public static void setFlagGolf(boolean flagGolf) {
        FeatureFlags.flagGolf = flagGolf;
    }

    /**
     * Writes the same field as setFlagGolf, so the two setters are interchangeable and either one
     * also changes what isLogEnabled returns.
     */
    public static void setFlagGolfAlias(boolean flag) {
        flagGolf = flag;
    }

    public static void setFlagHotel(boolean flagHotel) {
        FeatureFlags.flagHotel = flagHotel;
    }

    public static void setFlagIndia(boolean flagIndia) {
        FeatureFlags.flagIndia = flagIndia;
    }

    public static void setFlagJuliet(boolean flagJuliet) {
        FeatureFlags.flagJuliet = flagJuliet;
    }

    public static void setFlagKilo(boolean flagKilo) {
        FeatureFlags.flagKilo = flagKilo;
    }

    public static void setFlagLima(boolean flagLima) {
        FeatureFlags.flagLima = flagLima;
    }

    public static void setFlagMike(boolean flagMike) {
        FeatureFlags.flagMike = flagMike;
    }

    public static void setFlagNovember(boolean flagNovember) {
        FeatureFlags.flagNovember = flagNovember;
    }

    public static void setFlagOscar(boolean flagOscar) {
        FeatureFlags.flagOscar = flagOscar;
    }

    public static void setFlagPapa(boolean flagPapa) {
        FeatureFlags.flagPapa = flagPapa;
    }

    public static void setFlagQuebec(boolean flagQuebec) {
        FeatureFlags.flagQuebec = flagQuebec;
    }

    public static void setFlagRomeo(boolean flagRomeo) {
        FeatureFlags.flagRomeo = flagRomeo;
    }

    public static void setFlagSierra(boolean flagSierra) {
        FeatureFlags.flagSierra = flagSierra;
    }

    public static void setFlagTango(boolean flagTango) {
        FeatureFlags.flagTango = flagTango;
    }

    public static void setFlagUniform(boolean flagUniform) {
        FeatureFlags.flagUniform = flagUniform;
    }

    public static void setFlagVictor(boolean flagVictor) {
        FeatureFlags.flagVictor = flagVictor;
    }

    public static void setFlagWhiskey(boolean flagWhiskey) {
        FeatureFlags.flagWhiskey = flagWhiskey;
    }

    public static void setFlagXray(boolean flagXray) {
        FeatureFlags.flagXray = flagXray;
    }

    /**
     * Each getter returns the current static value directly with no caching, so repeated calls can
     * give different answers if a setter ran in between.
     */
    public static boolean getFlagAlpha() {
        return flagAlpha;
    }

    public static boolean getFlagBravo() {
        return flagBravo;
    }

    public static boolean getFlagCharlie() {
        return flagCharlie;
    }

    public static boolean getFlagDelta() {
        return flagDelta;
    }

    public static boolean getFlagEcho() {
        return flagEcho;
    }

    public static boolean getFlagFoxtrot() {
        return flagFoxtrot;
    }

    /** The build's log switch (the Golf flag). */
    public static boolean isLogEnabled() {
        return flagGolf;
    }

    /**
     * Returns the same field as isLogEnabled and getFlagGolfAlias, so all three give the same
     * answer.
     */
    public static boolean getFlagGolf() {
        return flagGolf;
    }

    /**
     * Reads flagGolf itself rather than a separate alias value, which keeps it in step with
     * setFlagGolfAlias and setFlagGolf alike.
     */
    public static boolean getFlagGolfAlias() {
        return flagGolf;
    }

    public static boolean getFlagHotel() {
        return flagHotel;
    }

    public static boolean getFlagIndia() {
        return flagIndia;
    }

    public static boolean getFlagJuliet() {
        return flagJuliet;
    }

    public static boolean getFlagKilo() {
        return flagKilo;
    }

    public static boolean getFlagLima() {
        return flagLima;
    }

    public static boolean getFlagMike() {
        return flagMike;
    }

    public static boolean getFlagNovember() {
        return flagNovember;
    }

    public static boolean getFlagOscar() {
        return flagOscar;
    }

    public static boolean getFlagPapa() {
        return flagPapa;
    }

    public static boolean getFlagQuebec() {
        return flagQuebec;
    }

    public static boolean getFlagRomeo() {
        return flagRomeo;
    }

    public static boolean getFlagSierra() {
        return flagSierra;
    }

    public static boolean getFlagTango() {
        return flagTango;
    }

    public static boolean getFlagUniform() {
        return flagUniform;
    }

    public static boolean getFlagVictor() {
        return flagVictor;
    }

    public static boolean getFlagWhiskey() {
        return flagWhiskey;
    }

    /**
     * Xray starts false, so callers see it off unless setFlagXray(true) has run.
     */
    public static boolean getFlagXray() {
        return flagXray;
    }
}
