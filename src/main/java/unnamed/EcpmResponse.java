/*
 * Holds a response body mapped by fastjson, with one list of per-ad-code eCPM entries and one list
 * of per-ad-type entries. Both entry types implement Comparable so that lists of them can be
 * sorted. Entries group by their keys, and within the same key the newest execTime comes first.
 * The ecpm strings are carried along but never compared.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmResponse {
    /**
     * The JSONField names match the Java field names, so the JSON keys are "adIdEcpmList" and
     * "seriesEcpmList".
     */
    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpmList;
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;

    /**
     * Uses raw Comparable, so compareTo casts its argument, and comparing with any other type
     * throws ClassCastException.
     */
    public static class AdIdEcpm implements Comparable {
        @JSONField(name = "adPlatform")
        public String adPlatform;
        @JSONField(name = "codeId")
        public String codeId;
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            try {
                return compareWith((AdIdEcpm) o);
            } finally {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1713957208541L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Orders by adPlatform, then codeId, both lexicographically, then by execTime in
         * descending order. Example: with equal platform and codeId, execTime 200 against 100
         * gives Long.compare(100, 200) = -1, so 200 sorts first. A null adPlatform or codeId on
         * this object throws NullPointerException.
         */
        public int compareWith(AdIdEcpm other) {
            int i;
            long startTime = System.currentTimeMillis();
            try {
                if (this == other) {
                    return 0;
                }
                if (!this.adPlatform.equals(other.adPlatform)) {
                    return this.adPlatform.compareTo(other.adPlatform);
                }
                if (!this.codeId.equals(other.codeId)) {
                    return this.codeId.compareTo(other.codeId);
                }
                i = Long.compare(other.execTime, this.execTime);
                return i;
            } finally {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1713957208541L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Same raw-Comparable cast as AdIdEcpm, keyed on adType instead of platform and code.
     */
    public static class SeriesEcpm implements Comparable {
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            try {
                return compareWith((SeriesEcpm) o);
            } finally {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1713957208542L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Orders by adType ascending, then newest execTime first. Example: adType 1 sorts before
         * adType 2 regardless of execTime.
         */
        public int compareWith(SeriesEcpm other) {
            int i;
            long startTime = System.currentTimeMillis();
            try {
                if (this == other) {
                    return 0;
                }
                if (this.adType != other.adType) {
                    return Integer.compare(this.adType, other.adType);
                }
                i = Long.compare(other.execTime, this.execTime);
                return i;
            } finally {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1713957208542L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
