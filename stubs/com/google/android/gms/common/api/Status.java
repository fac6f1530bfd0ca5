package com.google.android.gms.common.api;

/** Stand-in for Google Play services' Status: the outcome of a request, with its message. */
public class Status {
    private final String message;

    public Status(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "Status{" + message + "}";
    }
}
