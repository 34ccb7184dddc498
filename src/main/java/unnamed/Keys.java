/*
 * Groups string keys and integer mode codes as fields of nested interfaces, which are implicitly
 * public, static and final.
 */
package unnamed;

public interface Keys {

    interface Prefs {
        String SMS_PURPOSE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface Settings2 {
        /**
         * Decoded values are not constant expressions, so each nested interface runs its decode
         * calls the first time one of its fields is read.
         */
        String NOTIFICATION_SOUND = StringDecoder.decode(new byte[]{}, new byte[]{});
        String CITY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LONG_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SHARED_NPE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FAV = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RECENT = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RESULT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface Modes {
        /**
         * Plain int literals, inlined into calling code at compile time. Callers that switch on
         * them depend on the three values staying distinct.
         */
        int WORK=0;
        int TEST=1;
        int SHOW=2;
    }

}
