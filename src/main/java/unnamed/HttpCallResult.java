/*
 * Holds the details of one HTTP call and its outcome as a mutable bean: request identity, response
 * text, messages, caller-supplied timestamps, retry settings and a numeric category. Every method
 * except setCacheHit wraps its work in a wall-clock measurement. When the elapsed milliseconds
 * exceed a fixed threshold, it prints them joined to a StringDecoder.decode result.
 * applyStatusCode stores a status code and maps it to a category constant. getElapsedTime and
 * getCompletedDuration derive durations from the stored timestamps, so those timestamps must be
 * set before either is read. Several category constants share values, so a stored category number
 * cannot tell them apart.
 */
package unnamed;

import java.net.HttpURLConnection;

/**
 * No constructor is declared, so an instance starts with Java defaults: null strings, zero
 * numbers, false flags, and null for completedAt and success. Callers fill it through the setters,
 * and none of them validates its argument.
 */
public class HttpCallResult {

    /**
     * Both sentinels are negative, so neither collides with a real HTTP status. formatStatusCode
     * handles each one separately. applyStatusCode files both under CATEGORY_OTHER, because they
     * match no listed code and are below 1000.
     */
    public static final int STATUS_UNKNOWN = -2;
    public static final int STATUS_NONE = -1;

    /**
     * Value 1 is what applyStatusCode stores for 501–504, 506 and 507. The same number is also
     * held by the private CATEGORY_RETRYABLE.
     */
    public static final int CATEGORY_TRANSIENT    = 1;
    /**
     * Value 2, the category applyStatusCode gives to 500, 505 and 509. This constant is private,
     * so outside code sees the same number through the public CATEGORY_SERVER_ERROR or
     * CATEGORY_GATEWAY.
     */
    private static final int CATEGORY_UPSTREAM     = 2;
    /**
     * Value 3, stored for any code of 1000 or more. Outside the class the same number is visible
     * as CATEGORY_EXTENDED.
     */
    private static final int CATEGORY_INTERNAL      = 3;
    /**
     * Value 4 is the fallback category, shared with CATEGORY_CLIENT_ERROR and CATEGORY_DEFAULT.
     * For example, a 404 or a 200 ends up here.
     */
    public static final int CATEGORY_OTHER = 4;

    /**
     * Identity of the call, stored exactly as given; nothing here parses or normalises these
     * strings.
     */
    private String tag;
    private String endpoint;
    private String method;
    private String path;
    private String requestId;

    /**
     * Response text kept as plain strings; the class never parses header or body or relates them
     * to rawResponse.
     */
    private String header;
    private String body;
    private String rawResponse;

    private String title;
    private String message;
    private String reason;
    private String description;
    private String errorMessage;
    private String hint;

    /**
     * Timestamps supplied by the caller, with no unit enforced. getElapsedTime subtracts startTime
     * from endTime, and getCompletedDuration subtracts startTime from completedAt.
     */
    private long startTime;
    private long endTime;
    private long timeout;
    /**
     * Boxed so that null can mean no completion was recorded; getCompletedDuration returns -1 in
     * that case.
     */
    private Long completedAt;

    private int priority;
    /**
     * Starts at 0, not STATUS_NONE. A result that was never given a status therefore reports 0
     * until setStatusCode or applyStatusCode runs.
     */
    private int statusCode;
    private int retryCount;
    private int maxRetries;
    /**
     * Starts at 0, which equals none of the category constants, until applyStatusCode or
     * setCategory assigns one.
     */
    private int category;
    private int severity;
    private int level;

    /**
     * Integer backoff, held separately from the double backoff field; neither setter updates the
     * other.
     */
    private int backoffMs;

    private int attempt;
    private int port;
    private String host;

    /**
     * Flags are set only through their setters. applyStatusCode never touches retryable, even for
     * codes it files as transient.
     */
    private boolean retryable;
    private boolean cancelled;
    /**
     * Stored as given; nothing in this class multiplies or combines delay, backoff and multiplier.
     */
    private double delay;
    private double backoff;
    private double multiplier;

    /**
     * Boxed, so success has three states: null until setSuccess is called, then TRUE or FALSE.
     */
    private Boolean success;

    /**
     * These public aliases reuse existing numbers. CATEGORY_CLIENT_ERROR (4) equals
     * CATEGORY_OTHER, and CATEGORY_SERVER_ERROR (2) equals the private CATEGORY_UPSTREAM. So a 503
     * reports 1, not CATEGORY_SERVER_ERROR; only 500, 505 and 509 compare equal to it.
     */
    public static final int CATEGORY_CLIENT_ERROR   = 4;
    public static final int CATEGORY_SERVER_ERROR         = 2;
    private static final int CATEGORY_DEFAULT            = 4;

    /**
     * applyStatusCode gives 502 and 504 category 1. So comparing getCategory() with
     * CATEGORY_GATEWAY (2) succeeds only for 500, 505 and 509.
     */
    public static final int CATEGORY_GATEWAY             = 2;
    public static final int CATEGORY_EXTENDED            = 3;

    /**
     * Same number as CATEGORY_TRANSIENT, so a 503 carries this value even though isRetryable()
     * stays whatever setRetryable last stored.
     */
    private static final int CATEGORY_RETRYABLE = 1;


    /**
     * The assignment runs unconditionally. The local startTime and endTime bracket it and shadow
     * the fields of the same name, so only the local timing is compared. If the difference exceeds
     * the fixed threshold, the elapsed count and the decoder result are printed. The value is
     * stored either way.
     */
    public void setDescription(String i) {
        long startTime = System.currentTimeMillis();
        this.description = i;
        long endTime = System.currentTimeMillis();
        // The same threshold literal is repeated in every wrapped method. Changing it here alone
        // would leave the other accessors using the old value.
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The field is copied into returnValue before the second clock read, so the timing check
     * cannot change what is returned.
     */
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String returnValue = this.description;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * Returns whatever setSeverity stored, 0 by default; the class gives severity no fixed range.
     */
    public int getSeverity() {
        long startTime = System.currentTimeMillis();
        int returnValue = this.severity;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * Reflects only the last setCancelled call; no other method in this class changes the flag.
     */
    public boolean isCancelled() {
        long startTime = System.currentTimeMillis();
        boolean returnValue = this.cancelled;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * Any int is accepted, including negatives, and stored unchanged.
     */
    public void setSeverity(int i) {
        long startTime = System.currentTimeMillis();
        this.severity = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Null until setReason is called.
     */
    public String getReason() {
        long startTime = System.currentTimeMillis();
        String returnValue = this.reason;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * 0.0 until setMultiplier is called.
     */
    public double getMultiplier() {
        long startTime = System.currentTimeMillis();
        double returnValue = this.multiplier;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    public void setReason(String i) {
        long startTime = System.currentTimeMillis();
        this.reason = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the last code given to setStatusCode or applyStatusCode, or 0 if neither has run.
     */
    public int getStatusCode() {
        long startTime = System.currentTimeMillis();
        int returnValue = this.statusCode;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * Returns the stored count; the class never increments it itself.
     */
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        int returnValue = this.retryCount;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * Must be called with `this.` because the local startTime used for timing shadows the field.
     * getElapsedTime and getCompletedDuration both read the value stored here.
     */
    public void setStartTime(long i) {
        long startTime = System.currentTimeMillis();
        this.startTime = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 0 until setEndTime is called, which makes getElapsedTime negative if only startTime was set.
     */
    public long getEndTime() {
        long startTime = System.currentTimeMillis();
        long returnValue = this.endTime;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * Returns the int backoff, not the double returned by getBackoff.
     */
    public int getBackoffMs() {
        long startTime = System.currentTimeMillis();
        int returnValue = this.backoffMs;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    public void setEndpoint(String i) {
        long startTime = System.currentTimeMillis();
        this.endpoint = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Accepts any int; level and severity are separate fields with no link between them.
     */
    public void setLevel(int i) {
        long startTime = System.currentTimeMillis();
        this.level = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 0 until setTimeout runs; nothing in this class applies the timeout to a connection or
     * compares it with elapsed time.
     */
    public long getTimeout() {
        long startTime = System.currentTimeMillis();
        long returnValue = this.timeout;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * Zero and negative values are stored as given.
     */
    public void setTimeout(long i) {
        long startTime = System.currentTimeMillis();
        this.timeout = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setBody(String i) {
        long startTime = System.currentTimeMillis();
        this.body = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Null until setRequestId is called.
     */
    public String getRequestId() {
        long startTime = System.currentTimeMillis();
        String returnValue = this.requestId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * Changes only the flag; category and status code stay as they are.
     */
    public void setRetryable(boolean i) {
        long startTime = System.currentTimeMillis();
        this.retryable = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Passing null clears the completion time, after which getCompletedDuration returns -1 again.
     */
    public void setCompletedAt(Long i) {
        long startTime = System.currentTimeMillis();
        this.completedAt = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Null is accepted and restores the unknown state that getSuccess returns as null.
     */
    public void setSuccess(Boolean i) {
        long startTime = System.currentTimeMillis();
        this.success = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Measures from the stored startTime to completedAt, so setStartTime must have run first. For
     * example, startTime 1000 and completedAt 1250 give 250; with startTime still 0, the raw
     * completedAt value comes back.
     */
    public long getCompletedDuration() {
        long startTime = System.currentTimeMillis();
        if (completedAt != null) {
            // The field is read as this.startTime because the local startTime here is the timing
            // variable, not the call's start.
            long returnValue = completedAt - this.startTime;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208732L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Sentinel -1 when completedAt is null. A completedAt exactly one unit before startTime
        // also yields -1, so callers cannot tell those two cases apart by the number alone.
        return -1;
    }


    public void setErrorMessage(String i) {
        long startTime = System.currentTimeMillis();
        this.errorMessage = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setHeader(String i) {
        long startTime = System.currentTimeMillis();
        this.header = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Stored without comparing against maxRetries, so retryCount may exceed it.
     */
    public void setRetryCount(int i) {
        long startTime = System.currentTimeMillis();
        this.retryCount = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setMultiplier(double i) {
        long startTime = System.currentTimeMillis();
        this.multiplier = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The parameter shadows the field, hence the explicit `this.` on the assignment.
     */
    public void setMaxRetries(int maxRetries) {
        long startTime = System.currentTimeMillis();
        this.maxRetries = maxRetries;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public int getMaxRetries() {
        long startTime = System.currentTimeMillis();
        int returnValue = this.maxRetries;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * Null until setBody is called.
     */
    public String getBody() {
        long startTime = System.currentTimeMillis();
        String returnValue = this.body;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * Plain difference of the two stored fields with no checks. For example, startTime 1000 and
     * endTime 1400 give 400; with both unset the result is 0; with only startTime set it is
     * negative.
     */
    public long getElapsedTime() {
        long startTime = System.currentTimeMillis();
        // Both operands use `this.` because the locals startTime and endTime in this method hold
        // the timing values.
        long returnValue = this.endTime - this.startTime;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * May return null. Assigning the result to a primitive boolean unboxes it and throws
     * NullPointerException when success was never set.
     */
    public Boolean getSuccess() {
        long startTime = System.currentTimeMillis();
        Boolean returnValue = this.success;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * Stored as a double, independent of setBackoffMs.
     */
    public void setBackoff(double i) {
        long startTime = System.currentTimeMillis();
        this.backoff = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getPath() {
        long startTime = System.currentTimeMillis();
        String returnValue = this.path;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * Null until set; title, message, reason, description, errorMessage and hint are unrelated
     * fields with no fallback between them.
     */
    public void setTitle(String i) {
        long startTime = System.currentTimeMillis();
        this.title = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setMessage(String i) {
        long startTime = System.currentTimeMillis();
        this.message = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getMethod() {
        long startTime = System.currentTimeMillis();
        String returnValue = this.method;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * Any string is stored; the value is not checked against HTTP method names.
     */
    public void setMethod(String i) {
        long startTime = System.currentTimeMillis();
        this.method = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getHost() {
        long startTime = System.currentTimeMillis();
        String returnValue = this.host;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * The parameter shadows the field, hence `this.` on the assignment.
     */
    public void setRawResponse(String rawResponse) {
        long startTime = System.currentTimeMillis();
        this.rawResponse = rawResponse;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * May return null; unboxing it into a primitive long throws NullPointerException when no
     * completion was recorded.
     */
    public Long getCompletedAt() {
        long startTime = System.currentTimeMillis();
        Long returnValue = this.completedAt;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * Stores only the code; category keeps its old value. Use applyStatusCode when category must
     * match the code.
     */
    public void setStatusCode(int statusCode) {
        long startTime = System.currentTimeMillis();
        this.statusCode = statusCode;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public int getCategory() {
        long startTime = System.currentTimeMillis();
        int returnValue = this.category;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * Any int is accepted, including values that match no category constant.
     */
    public void setCategory(int i) {
        long startTime = System.currentTimeMillis();
        this.category = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int returnValue = this.level;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    public double getBackoff() {
        long startTime = System.currentTimeMillis();
        double returnValue = this.backoff;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * attempt and retryCount are separate counters; setting one never updates the other.
     */
    public int getAttempt() {
        long startTime = System.currentTimeMillis();
        int returnValue = this.attempt;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * No range check, so 0 or values above 65535 are stored unchanged.
     */
    public void setPort(int i) {
        long startTime = System.currentTimeMillis();
        this.port = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getEndpoint() {
        long startTime = System.currentTimeMillis();
        String returnValue = this.endpoint;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int returnValue = this.priority;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * Only this setter changes the flag.
     */
    public void setCancelled(boolean i) {
        long startTime = System.currentTimeMillis();
        this.cancelled = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setPath(String i) {
        long startTime = System.currentTimeMillis();
        this.path = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setHost(String i) {
        long startTime = System.currentTimeMillis();
        this.host = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Stored unchanged; nothing here increments it between calls.
     */
    public void setAttempt(int i) {
        long startTime = System.currentTimeMillis();
        this.attempt = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getMessage() {
        long startTime = System.currentTimeMillis();
        String returnValue = this.message;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * Classifies a status code into one of four categories. The branches are checked in order, and
     * the first match wins.
     */
    public void applyStatusCode(int statusCode) {
        long startTime = System.currentTimeMillis();
        // The code is stored first, through the setter so its timing wrapper also runs. The
        // parameter shadows the field, so the setter is needed.
        setStatusCode(statusCode);
        // Codes 501, 502, 503, 504, 506 and 507 take the first branch. For example, a 502 stores
        // category 1.
        if (statusCode == HttpURLConnection.HTTP_UNAVAILABLE
                || statusCode == HttpURLConnection.HTTP_NOT_IMPLEMENTED
                || statusCode == HttpURLConnection.HTTP_BAD_GATEWAY
                || statusCode == HttpURLConnection.HTTP_GATEWAY_TIMEOUT
                || statusCode == 507 // insufficient storage
                || statusCode == 506
        ) {
            setCategory(CATEGORY_TRANSIENT);
        } else if (statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR
                || statusCode == 509 // bandwidth exceeded
                || statusCode == 505 // HTTP version not supported
        ) {
            // Reached for 500, 505 and 509, storing 2; 508 and 510 are not listed, so they fall to
            // the last branch.
            setCategory(CATEGORY_UPSTREAM);
        } else if (statusCode >= 1000) {
            // Any code of 1000 or more, such as 1001, stores 3. No standard HTTP status reaches
            // this branch.
            setCategory(CATEGORY_INTERNAL);
        } else {
            // Every remaining code stores 4: 200, 404, 508, 511, 999 and the negative sentinels
            // STATUS_NONE and STATUS_UNKNOWN.
            setCategory(CATEGORY_OTHER);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Formats the argument, not the stored status code. STATUS_UNKNOWN gets the decoder result,
     * and every other code gets its decimal text.
     */
    public String formatStatusCode(int code) {
        long startTime = System.currentTimeMillis();
        if (code == STATUS_UNKNOWN) {
            // The STATUS_UNKNOWN case returns whatever StringDecoder.decode yields, not the text
            // "-2".
            String returnValue = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208732L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        }
        if (code == STATUS_NONE) {
            // STATUS_NONE yields the text "-1".
            String returnValue = String.valueOf(STATUS_NONE);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208732L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        }
        // Any other code, including 0 and codes of 1000 or more, becomes its plain decimal string.
        // For example, 503 gives "503".
        String returnValue = String.valueOf(code);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Null until setTag is called.
     */
    public String getTag() {
        long startTime = System.currentTimeMillis();
        String returnValue = this.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * Null until setErrorMessage is called; it is not filled from message or reason.
     */
    public String getErrorMessage() {
        long startTime = System.currentTimeMillis();
        String returnValue = this.errorMessage;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    public void setTag(String i) {
        long startTime = System.currentTimeMillis();
        this.tag = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the stored field value, not the local clock reading taken for timing.
     */
    public long getStartTime() {
        long startTime = System.currentTimeMillis();
        long returnValue = this.startTime;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * Returns only what setRetryable stored; it is not derived from category or status code.
     */
    public boolean isRetryable() {
        long startTime = System.currentTimeMillis();
        boolean returnValue = this.retryable;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    public String getRawResponse() {
        long startTime = System.currentTimeMillis();
        String returnValue = this.rawResponse;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * 0 until setPort is called.
     */
    public int getPort() {
        long startTime = System.currentTimeMillis();
        int returnValue = this.port;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * Null until setTitle is called.
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String returnValue = this.title;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    public void setRequestId(String i) {
        long startTime = System.currentTimeMillis();
        this.requestId = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Must use `this.` because the local endTime used for timing shadows the field. getElapsedTime
     * reads the value stored here.
     */
    public void setEndTime(long i) {
        long startTime = System.currentTimeMillis();
        this.endTime = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Any int is stored; priority has no fixed range or ordering rule in this class.
     */
    public void setPriority(int i) {
        long startTime = System.currentTimeMillis();
        this.priority = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Null until setHint is called.
     */
    public void setHint(String i) {
        long startTime = System.currentTimeMillis();
        this.hint = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getHint() {
        long startTime = System.currentTimeMillis();
        String returnValue = this.hint;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * Stored as a double; no unit is enforced and nothing here reads it back except getDelay.
     */
    public void setDelay(double i) {
        long startTime = System.currentTimeMillis();
        this.delay = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Null until setHeader is called.
     */
    public String getHeader() {
        long startTime = System.currentTimeMillis();
        String returnValue = this.header;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * Independent of the double backoff field; setting one leaves the other unchanged.
     */
    public void setBackoffMs(int i) {
        long startTime = System.currentTimeMillis();
        this.backoffMs = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 0.0 until setDelay is called.
     */
    public double getDelay() {
        long startTime = System.currentTimeMillis();
        double returnValue = this.delay;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208732L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Declared after the accessors and defaults to false like the other flags.
     */
    private boolean cacheHit;

    /**
     * The only accessor without the timing wrapper; it assigns directly.
     */
    public void setCacheHit(boolean cacheHit) {
        this.cacheHit = cacheHit;
    }
}
