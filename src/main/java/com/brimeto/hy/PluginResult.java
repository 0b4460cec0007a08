/*
 * Carries a plugin's answer to the bridge as an int status and a message already encoded as JSON
 * text. Each typed constructor encodes its value and hands both to the private constructor, and
 * only the keep-callback flag can change afterwards.
 */
package com.brimeto.hy;

import org.json.JSONArray;
import org.json.JSONObject;

/** The answer of a web container plugin to one bridge call: a status and its message as JSON text. */
public class PluginResult {
    /**
     * The int status is each constant's ordinal, so NO_RESULT is 0, OK 1 and ERROR 9; reordering
     * or inserting constants changes the numbers sent.
     */
    public enum Status {
        NO_RESULT,
        OK,
        CLASS_NOT_FOUND_EXCEPTION,
        ILLEGAL_ACCESS_EXCEPTION,
        INSTANTIATION_EXCEPTION,
        MALFORMED_URL_EXCEPTION,
        IO_EXCEPTION,
        INVALID_ACTION,
        JSON_EXCEPTION,
        ERROR
    }

    private final int status;
    private final String message;
    private boolean keepCallback;

    public PluginResult(Status status) {
        // With no message, the status name becomes one: OK gives the JSON string "OK", while
        // NO_RESULT keeps null.
        this(status.ordinal(), status == Status.NO_RESULT ? null : JSONObject.quote(status.name()));
    }

    public PluginResult(Status status, String message) {
        this(status.ordinal(), message == null ? null : JSONObject.quote(message));
    }

    public PluginResult(Status status, JSONObject message) {
        // A null object or array throws NullPointerException here, unlike the String constructor,
        // which stores null.
        this(status.ordinal(), message.toString());
    }

    public PluginResult(Status status, JSONArray message) {
        this(status.ordinal(), message.toString());
    }

    public PluginResult(Status status, boolean message) {
        this(status.ordinal(), String.valueOf(message));
    }

    public PluginResult(Status status, int message) {
        this(status.ordinal(), String.valueOf(message));
    }

    private PluginResult(int status, String encodedMessage) {
        this.status = status;
        this.message = encodedMessage;
    }

    public int getStatus() {
        return status;
    }

    /** The message encoded as JSON (a string is quoted), or null for NO_RESULT. */
    public String getMessage() {
        return message;
    }

    public boolean getKeepCallback() {
        return keepCallback;
    }

    public void setKeepCallback(boolean keepCallback) {
        this.keepCallback = keepCallback;
    }
}
