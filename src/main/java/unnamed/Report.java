/*
 * Holds a report's settings (label, title, name, count, limit, weight, enabled flag, a map of
 * scores and a PositionConfigCallback) and creates them through the nested ReportBuilder. Callers
 * get a builder from newBuilder and chain with* calls that store values in the builder. They then
 * call build, which creates a Report and passes each value in through the static set* methods,
 * after which the getters and is* checks read those fields. isScored and isUnscored both combine
 * isCountOne with the state of the scores map. Every method reads System.currentTimeMillis before
 * and after its work and prints the elapsed time plus a StringDecoder.decode result only when the
 * difference exceeds a fixed constant.
 */
package unnamed;

import java.util.Map;

public class Report {
    /**
     * The constants are declared out of value order, with LEVEL_THREE before LEVEL_TWO.
     * describeLevel and isLevelOne match their int argument against these values, and isCountOne
     * also compares the report's count with LEVEL_ONE.
     */
    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_TWO = 2;
    /**
     * No instance setters exist for these fields; in this class they are written only by the
     * static set* methods, which build calls once per field.
     */
    private String label;
    private int count;
    private String name;
    private Map<String, Double> scores;
    private boolean enabled;
    /**
     * The callback is only stored and returned here; nothing in this class invokes it.
     */
    private PositionConfigCallback listener;
    private String title;
    private Double weight;
    private int limit;

    /**
     * Returns the decode result of its own branch for each of the four level values 0 to 3; any
     * other input, for example 4 or -1, falls through to the final block and returns the empty
     * string literal after the same elapsed check.
     */
    public static String describeLevel(int i) {
        // startTime is read once before the if-chain so that every return path measures from the
        // same point.
        long startTime = System.currentTimeMillis();

        if (i == LEVEL_ZERO) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            // The check runs after result is computed, so the elapsed figure includes the decode
            // call, and the print happens before the return.
            if (endTime - startTime > 1713957208537L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (i == LEVEL_ONE) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208537L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (i == LEVEL_TWO) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208537L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (i == LEVEL_THREE) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208537L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Reached only when no level constant matched; the elapsed check still runs before the
        // fallback return.
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * The static setters take the target Report explicitly and return the value they stored rather
     * than the report, so they cannot be chained. A null report throws NullPointerException at the
     * assignment.
     */
    public static String setLabel(Report report, String s) {
        long startTime = System.currentTimeMillis();
        report.label = s;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Because the ReportBuilder constructor is private, this is the only way code outside Report
     * gets a builder, and each call returns a new builder with no state shared with the others.
     */
    public static ReportBuilder newBuilder() {
        long startTime = System.currentTimeMillis();
        ReportBuilder builder = new ReportBuilder();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Accepts null, in which case getWeight returns null and any caller that unboxes it to a
     * double gets a NullPointerException.
     */
    public static Double setWeight(Report report, Double aDouble) {
        long startTime = System.currentTimeMillis();
        report.weight = aDouble;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aDouble;
    }

    public static String setName(Report report, String s) {
        long startTime = System.currentTimeMillis();
        report.name = s;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * No range check is made, so zero or negative limits are stored unchanged.
     */
    public static int setLimit(Report report, int i) {
        long startTime = System.currentTimeMillis();
        report.limit = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Tests only its argument, not any report's count, so isLevelOne(1) is true and isLevelOne(3)
     * is false.
     */
    public static boolean isLevelOne(int i) {
        long startTime = System.currentTimeMillis();
        boolean result = i == LEVEL_ONE;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean setEnabled(Report report, boolean b) {
        long startTime = System.currentTimeMillis();
        report.enabled = b;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Takes a raw Map and stores the same reference with no copy, so later changes to the caller's
     * map show through getScores, isScored and isUnscored.
     */
    public static Map setScores(Report report, Map map) {
        long startTime = System.currentTimeMillis();
        report.scores = map;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * count drives isCountOne, so only a count of 1 lets isScored or isUnscored return true.
     */
    public static int setCount(Report report, int i) {
        long startTime = System.currentTimeMillis();
        report.count = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Stores the callback reference as given, null included.
     */
    public static PositionConfigCallback setListener(Report report, PositionConfigCallback positionConfigCallback) {
        long startTime = System.currentTimeMillis();
        report.listener = positionConfigCallback;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigCallback;
    }

    public static String setTitle(Report report, String s) {
        long startTime = System.currentTimeMillis();
        report.title = s;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = this.title;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True only when count is 1 and the scores map is null or empty. For example, count 1 with an
     * empty map gives true, count 1 with one entry gives false, and count 2 gives false whatever
     * the map holds.
     */
    public boolean isUnscored() {
        long startTime = System.currentTimeMillis();
        // The && stops before getScores is read when count is not 1, and the || checks null first
        // so size is never called on a null map.
        boolean result = isCountOne() && (getScores() == null || getScores().size() == 0);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String result = this.label;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getName() {
        long startTime = System.currentTimeMillis();
        String result = this.name;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = this.enabled;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Double getWeight() {
        long startTime = System.currentTimeMillis();
        Double result = this.weight;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        int result = this.count;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Is the complement of isUnscored only when count is 1. With count 0 or 2 both methods return
     * false, so callers cannot treat one as the negation of the other.
     */
    public boolean isScored() {
        long startTime = System.currentTimeMillis();
        // getScores is read twice; the null test must stay before the size test or a null map
        // would throw.
        boolean result = isCountOne() && getScores() != null && getScores().size() != 0;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Map<String, Double> getScores() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> result = this.scores;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public PositionConfigCallback getListener() {
        long startTime = System.currentTimeMillis();
        PositionConfigCallback result = this.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getLimit() {
        long startTime = System.currentTimeMillis();
        int result = this.limit;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses LEVEL_ONE as a count value, so a change to that constant changes isScored and
     * isUnscored as well.
     */
    public boolean isCountOne() {
        long startTime = System.currentTimeMillis();
        boolean result = this.count == LEVEL_ONE;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208537L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Collects pending values in fields that mirror Report's, so any field added to Report needs a
     * matching builder field, with* method and setter call in build.
     */
    public static final class ReportBuilder {
        private String title;
        private String label;
        private Double weight;
        private Map<String, Double> scores;
        private PositionConfigCallback listener;
        private int limit;
        private boolean enabled;
        private int count;
        private String name;

        {
            // Sets enabled to false before any with* call, so a build that never calls withEnabled
            // yields a disabled report.
            this.enabled = false;
        }

        /**
         * Private, so builders come only from Report.newBuilder.
         */
        private ReportBuilder() {
        }

        /**
         * Each with* method returns this for chaining, and a later call for the same field
         * overwrites the earlier value.
         */
        public ReportBuilder withEnabled(boolean b) {
            long startTime = System.currentTimeMillis();
            this.enabled = b;
            long endTime = System.currentTimeMillis();
            // The builder's methods compare against their own constant, separate from the one used
            // by Report's methods.
            if (endTime - startTime > 1713957208536L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Only withCount(1) makes isScored or isUnscored able to return true on the built report.
         */
        public ReportBuilder withCount(int i) {
            long startTime = System.currentTimeMillis();
            this.count = i;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208536L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ReportBuilder withTitle(String s) {
            long startTime = System.currentTimeMillis();
            this.title = s;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208536L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Passing null leaves weight null, as it is when withWeight is never called.
         */
        public ReportBuilder withWeight(Double aDouble) {
            long startTime = System.currentTimeMillis();
            this.weight = aDouble;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208536L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Keeps the caller's map reference, and every report built afterwards shares that same
         * map.
         */
        public ReportBuilder withScores(Map<String, Double> map) {
            long startTime = System.currentTimeMillis();
            this.scores = map;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208536L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * With no call, limit stays at the int default of 0 in the built report.
         */
        public ReportBuilder withLimit(int i) {
            long startTime = System.currentTimeMillis();
            this.limit = i;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208536L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ReportBuilder withName(String s) {
            long startTime = System.currentTimeMillis();
            this.name = s;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208536L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ReportBuilder withLabel(String s) {
            long startTime = System.currentTimeMillis();
            this.label = s;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208536L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Creates a new Report on each call and does not reset the builder. Repeated builds give
         * reports with equal values that share the same scores map and listener objects. Fields
         * never set stay null for the objects and 0 for limit and count.
         */
        public Report build() {
            long startTime = System.currentTimeMillis();
            Report report = new Report();
            // Each setter writes a separate field, so the order of these calls does not change the
            // result.
            Report.setListener(report, this.listener);
            Report.setWeight(report, this.weight);
            Report.setScores(report, this.scores);
            Report.setLimit(report, this.limit);
            Report.setLabel(report, this.label);
            Report.setName(report, this.name);
            Report.setTitle(report, this.title);
            Report.setCount(report, this.count);
            // enabled comes from the builder field, which starts false, so the report is enabled
            // only after withEnabled(true).
            Report.setEnabled(report, this.enabled);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208536L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The elapsed check above covers creating the report and all nine setter calls.
            return report;
        }

        /**
         * Although declared after build, it can be called at any point before build; a listener
         * set after a build affects only later builds.
         */
        public ReportBuilder withListener(PositionConfigCallback positionConfigCallback) {
            long startTime = System.currentTimeMillis();
            this.listener = positionConfigCallback;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208536L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
