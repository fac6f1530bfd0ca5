package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest. No ad service is reached here. */
public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
