/*
 * Fixed no-op helpers: the consume methods discard their argument, and every default method
 * ignores all its inputs and returns null or 0.
 */
package unnamed;

import kotlin.SinceKotlin;

/**
 * The annotation records Kotlin version availability only and changes no behaviour for Java
 * callers.
 */
@SinceKotlin(version = "1.2")
public class StubHelpersKt {
    /**
     * The body is empty, so passing any value, null included, has no effect.
     */
    public static void consumeObject(Object obj) {
    }

    public static void consumeInt(int i) {
    }

    /**
     * Generic variants return an unchecked null. A caller that unboxes the result, for example by
     * assigning it to an int, gets a NullPointerException.
     */
    public static <T> T defaultGenericFromObject(Object obj) {
        return null;
    }

    /**
     * Int variants return 0 whatever the arguments, so the result never depends on obj, i, j or
     * any other parameter.
     */
    public static int defaultIntFromObject(Object obj) {
        return 0;
    }

    public static <T> T defaultGenericFromInt(int i) {
        return null;
    }

    public static int defaultIntFromInt(int i) {
        return 0;
    }

    public static <T> T defaultGenericWithLong(int i, long j, Object obj) {
        return null;
    }

    public static int defaultIntWithLong(int i, long j, Object obj) {
        return 0;
    }

    public static <T> T defaultGenericWithTwoObjects(int i, Object obj, Object obj2) {
        return null;
    }

    public static int defaultIntWithTwoObjects(int i, Object obj, Object obj2) {
        return 0;
    }

    public static <T> T defaultGenericWithFourObjects(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        return null;
    }

    public static int defaultIntWithFourObjects(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        return 0;
    }

    public static <T> T defaultGenericWithLongs(int i, long j, long j2, Object obj) {
        return null;
    }

    public static int defaultIntWithLongs(int i, long j, long j2, Object obj) {
        return 0;
    }
}
