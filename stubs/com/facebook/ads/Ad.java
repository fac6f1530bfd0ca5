package com.facebook.ads;

/** Stand-in for Audience Network's Ad. No ad service is reached here. */
public interface Ad {
}
