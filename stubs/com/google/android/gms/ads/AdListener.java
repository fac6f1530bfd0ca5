package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener; d() and e() keep the obfuscated names the code overrides. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void d() {
    }

    public void e() {
    }
}
