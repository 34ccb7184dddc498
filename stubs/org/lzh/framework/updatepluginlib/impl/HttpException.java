package org.lzh.framework.updatepluginlib.impl;

/** Stand-in for the update plug-in's HttpException (the plug-in is not served): a download's HTTP status and message. */
public class HttpException extends RuntimeException {
    public HttpException(int code, String message) {
        super(code + " " + message);
    }
}
