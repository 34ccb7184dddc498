/*
 * Type-test and cast helpers for collections, iterators, map entries and function objects. The
 * collection is* predicates accept an instance of the Java interface unless it carries
 * MutableMarker without the matching marker type; the plain as* methods cast and send a failing
 * cast's ClassCastException through sanitizeCce. The asMutable* and *Checked methods apply the
 * same marker test first and throw a ClassCastException on mismatch, the former with a message
 * built by throwCastError, the latter with the caller's own text. Every ClassCastException thrown
 * here passes through sanitizeStackTrace.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public class TypeCastsKt {
    /**
     * An object without MutableMarker, or one that also implements MutableMapEntryType, is cast; a
     * marked object lacking it gets a ClassCastException whose message is str.
     */
    public static Map.Entry asMutableMapEntryChecked(Object obj, String str) {
        if (!(obj instanceof MutableMarker) || (obj instanceof MutableMapType.MutableMapEntryType)) {
            return asMapEntry(obj);
        }
        throwClassCast(str);
        // throwClassCast always throws, so this return is never reached and only satisfies the
        // compiler.
        return asMapEntry(obj);
    }

    public static boolean isFunctionOfArity(Object obj, int arity) {
        // True only for an AdProviderResult whose arity from getFunctionArity equals arity; a
        // function object that is not an AdProviderResult gives false even when the count matches.
        return (obj instanceof AdProviderResult) && getFunctionArity(obj) == arity;
    }

    public static ListIterator asMutableListIteratorChecked(Object obj, String str) {
        if (!(obj instanceof MutableMarker) || (obj instanceof MutableListIteratorType)) {
            return asListIterator(obj);
        }
        throwClassCast(str);
        return asListIterator(obj);
    }

    /**
     * A FunctionWithArity reports its own count; otherwise the first matching FunctionN interface
     * from 0 up to 22 decides, so for an object implementing several the lowest wins, and -1 means
     * none matched.
     */
    public static int getFunctionArity(Object obj) {
        if (obj instanceof FunctionWithArity) {
            return ((FunctionWithArity) obj).getArity();
        }
        if (obj instanceof Function0) {
            return 0;
        }
        if (obj instanceof Function1) {
            return 1;
        }
        if (obj instanceof Function2) {
            return 2;
        }
        if (obj instanceof Function3) {
            return 3;
        }
        if (obj instanceof Function4) {
            return 4;
        }
        if (obj instanceof Function5) {
            return 5;
        }
        if (obj instanceof Function6) {
            return 6;
        }
        if (obj instanceof Function7) {
            return 7;
        }
        if (obj instanceof Function8) {
            return 8;
        }
        if (obj instanceof Function9) {
            return 9;
        }
        if (obj instanceof Function10) {
            return 10;
        }
        if (obj instanceof Function11) {
            return 11;
        }
        if (obj instanceof Function12) {
            return 12;
        }
        if (obj instanceof Function13) {
            return 13;
        }
        if (obj instanceof Function14) {
            return 14;
        }
        if (obj instanceof Function15) {
            return 15;
        }
        if (obj instanceof Function16) {
            return 16;
        }
        if (obj instanceof Function17) {
            return 17;
        }
        if (obj instanceof Function18) {
            return 18;
        }
        if (obj instanceof Function19) {
            return 19;
        }
        if (obj instanceof Function20) {
            return 20;
        }
        if (obj instanceof Function21) {
            return 21;
        }
        return obj instanceof Function22 ? 22 : -1;
    }

    public static boolean isMapType(Object obj) {
        // Example: a plain HashMap has no MutableMarker and passes; an object implementing Map and
        // MutableMarker but not MutableMapType fails.
        return (obj instanceof Map) && (!(obj instanceof MutableMarker) || (obj instanceof MutableMapType));
    }

    /**
     * A null obj casts successfully and comes back as null; only a non-null, non-Iterator object
     * raises the ClassCastException.
     */
    public static Iterator asIterator(Object obj) {
        try {
            return (Iterator) obj;
        } catch (ClassCastException e) {
            // sanitizeCce throws itself, so this throw only tells the compiler the method ends
            // here.
            throw sanitizeCce(e);
        }
    }

    public static boolean isCollection(Object obj) {
        return (obj instanceof Collection) && (!(obj instanceof MutableMarker) || (obj instanceof MutableCollectionType));
    }

    public static Map.Entry asMapEntry(Object obj) {
        try {
            return (Map.Entry) obj;
        } catch (ClassCastException e) {
            throw sanitizeCce(e);
        }
    }

    public static Object checkFunctionArity(Object obj, int i) {
        // null is accepted for any arity. On mismatch the message names the expected type, e.g. a
        // String with i = 2 gives "java.lang.String cannot be cast to
        // kotlin.jvm.functions.Function2".
        if (obj == null || isFunctionOfArity(obj, i)) {
            return obj;
        }
        throwCastError(obj, "kotlin.jvm.functions.Function" + i);
        return obj;
    }

    public static void throwCastError(Object obj, String str) {
        // A null obj is reported as "null"; this never returns normally because throwClassCast
        // always throws.
        throwClassCast((obj == null ? "null" : obj.getClass().getName()) + " cannot be cast to " + str);
    }

    private static <T extends Throwable> T sanitizeStackTrace(T t) {
        return Intrinsics.sanitizeStackTrace(t, TypeCastsKt.class.getName());
    }

    public static Map asMutableMap(Object obj) {
        if (!(obj instanceof MutableMarker) || (obj instanceof MutableMapType)) {
            return asMap(obj);
        }
        throwCastError(obj, "kotlin.collections.MutableMap");
        return asMap(obj);
    }

    public static Iterator asMutableIterator(Object obj) {
        // Marked objects pass only if they implement IterableMarker, the same marker that
        // isIterator and asIteratorChecked test.
        if (!(obj instanceof MutableMarker) || (obj instanceof IterableMarker)) {
            return asIterator(obj);
        }
        throwCastError(obj, "kotlin.collections.MutableIterator");
        return asIterator(obj);
    }

    public static boolean isSet(Object obj) {
        return (obj instanceof Set) && (!(obj instanceof MutableMarker) || (obj instanceof MutableSetType));
    }

    public static void throwClassCast(String str) {
        // The throw keyword here never fires on its own, since sanitizeCce throws the sanitized
        // exception before returning.
        throw sanitizeCce(new ClassCastException(str));
    }

    public static boolean isIterable(Object obj) {
        return (obj instanceof Iterable) && (!(obj instanceof MutableMarker) || (obj instanceof MutableIterableType));
    }

    public static Set asSet(Object obj) {
        try {
            return (Set) obj;
        } catch (ClassCastException e) {
            throw sanitizeCce(e);
        }
    }

    public static Map asMap(Object obj) {
        try {
            return (Map) obj;
        } catch (ClassCastException e) {
            throw sanitizeCce(e);
        }
    }

    public static ListIterator asListIterator(Object obj) {
        try {
            return (ListIterator) obj;
        } catch (ClassCastException e) {
            throw sanitizeCce(e);
        }
    }

    public static boolean isListIterator(Object obj) {
        return (obj instanceof ListIterator) && (!(obj instanceof MutableMarker) || (obj instanceof MutableListIteratorType));
    }

    public static Set asMutableSet(Object obj) {
        if (!(obj instanceof MutableMarker) || (obj instanceof MutableSetType)) {
            return asSet(obj);
        }
        throwCastError(obj, "kotlin.collections.MutableSet");
        return asSet(obj);
    }

    /**
     * str becomes the entire exception message, unlike throwCastError, which prefixes the object's
     * class name.
     */
    public static Collection asCollectionChecked(Object obj, String str) {
        if (!(obj instanceof MutableMarker) || (obj instanceof MutableCollectionType)) {
            return asCollection(obj);
        }
        throwClassCast(str);
        return asCollection(obj);
    }

    public static Iterator asIteratorChecked(Object obj, String str) {
        if (!(obj instanceof MutableMarker) || (obj instanceof IterableMarker)) {
            return asIterator(obj);
        }
        throwClassCast(str);
        return asIterator(obj);
    }

    public static Map.Entry asMutableMapEntry(Object obj) {
        if (!(obj instanceof MutableMarker) || (obj instanceof MutableMapType.MutableMapEntryType)) {
            return asMapEntry(obj);
        }
        throwCastError(obj, "kotlin.collections.MutableMap.MutableEntry");
        return asMapEntry(obj);
    }

    public static Iterable asIterableChecked(Object obj, String str) {
        if (!(obj instanceof MutableMarker) || (obj instanceof MutableIterableType)) {
            return asIterable(obj);
        }
        throwClassCast(str);
        return asIterable(obj);
    }

    public static boolean isIterator(Object obj) {
        return (obj instanceof Iterator) && (!(obj instanceof MutableMarker) || (obj instanceof IterableMarker));
    }

    public static boolean isList(Object obj) {
        return (obj instanceof List) && (!(obj instanceof MutableMarker) || (obj instanceof MutableListType));
    }

    public static List asList(Object obj) {
        try {
            return (List) obj;
        } catch (ClassCastException e) {
            throw sanitizeCce(e);
        }
    }

    public static Map asMutableMapChecked(Object obj, String str) {
        if (!(obj instanceof MutableMarker) || (obj instanceof MutableMapType)) {
            return asMap(obj);
        }
        throwClassCast(str);
        return asMap(obj);
    }

    public static Iterable asIterable(Object obj) {
        try {
            return (Iterable) obj;
        } catch (ClassCastException e) {
            throw sanitizeCce(e);
        }
    }

    public static ListIterator asMutableListIterator(Object obj) {
        if (!(obj instanceof MutableMarker) || (obj instanceof MutableListIteratorType)) {
            return asListIterator(obj);
        }
        throwCastError(obj, "kotlin.collections.MutableListIterator");
        return asListIterator(obj);
    }

    public static Set asMutableSetChecked(Object obj, String str) {
        if (!(obj instanceof MutableMarker) || (obj instanceof MutableSetType)) {
            return asSet(obj);
        }
        throwClassCast(str);
        return asSet(obj);
    }

    public static Iterable asMutableIterable(Object obj) {
        if (!(obj instanceof MutableMarker) || (obj instanceof MutableIterableType)) {
            return asIterable(obj);
        }
        throwCastError(obj, "kotlin.collections.MutableIterable");
        return asIterable(obj);
    }

    /**
     * Declared to return ClassCastException so callers can write throw sanitizeCce(e) as a
     * terminating statement, yet it always throws the result of sanitizeStackTrace instead of
     * returning.
     */
    public static ClassCastException sanitizeCce(ClassCastException classCastException) {
        throw sanitizeStackTrace(classCastException);
    }

    public static List asMutableListChecked(Object obj, String str) {
        // Example: a plain ArrayList carries no MutableMarker, so it passes and is cast without
        // the message ever being used.
        if (!(obj instanceof MutableMarker) || (obj instanceof MutableListType)) {
            return asList(obj);
        }
        throwClassCast(str);
        return asList(obj);
    }

    public static Collection asMutableCollection(Object obj) {
        if (!(obj instanceof MutableMarker) || (obj instanceof MutableCollectionType)) {
            return asCollection(obj);
        }
        throwCastError(obj, "kotlin.collections.MutableCollection");
        return asCollection(obj);
    }

    public static Object checkFunctionArityChecked(Object obj, int i, String str) {
        // Same rule as checkFunctionArity, but a failure uses str exactly as given.
        if (obj == null || isFunctionOfArity(obj, i)) {
            return obj;
        }
        throwClassCast(str);
        return obj;
    }

    public static boolean isMapEntry(Object obj) {
        // Unmarked Map.Entry objects always pass; marked ones need MutableMapEntryType.
        return (obj instanceof Map.Entry) && (!(obj instanceof MutableMarker) || (obj instanceof MutableMapType.MutableMapEntryType));
    }

    public static List asMutableList(Object obj) {
        // Collections.unmodifiableList results carry no MutableMarker, so they pass this test and
        // are returned as a List.
        if (!(obj instanceof MutableMarker) || (obj instanceof MutableListType)) {
            return asList(obj);
        }
        throwCastError(obj, "kotlin.collections.MutableList");
        return asList(obj);
    }

    public static Collection asCollection(Object obj) {
        try {
            // Like the other plain casts, null passes through and a failed cast is rethrown via
            // sanitizeCce.
            return (Collection) obj;
        } catch (ClassCastException e) {
            throw sanitizeCce(e);
        }
    }
}
