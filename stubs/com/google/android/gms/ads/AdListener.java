package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener, under the obfuscated names the code overrides. */
public abstract class AdListener {
    public void a() {
    }

    public void d() {
    }

    public void e() {
    }
}
