// Stand-in for the Pangle ad-log SDK's format exception (com.pangrowth.adclog, not served): what a log
// formatter throws when the text it is handed can't be formatted (JsonFormatter).
package com.pangrowth.adclog;

public class j extends RuntimeException {

    public j(String message) {
        super(message);
    }

    public j(String message, Throwable cause) {
        super(message, cause);
    }
}
