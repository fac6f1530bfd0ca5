package com.google.android.gms.common.api;

import android.os.Bundle;

/** Stand-in for Google Play services' GoogleApiClient: only the callback interfaces. No client connects here. */
public abstract class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(b.b.b.a.b.b_2 result);
    }
}
