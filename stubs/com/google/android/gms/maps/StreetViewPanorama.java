package com.google.android.gms.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

/**
 * Stand-in for Google Maps' StreetViewPanorama. Google's imagery is not here: a short list of
 * panorama points stands for it, and setPosition moves to the nearest one within the radius. a()
 * and b() keep the obfuscated names the code calls.
 */
public class StreetViewPanorama {
    /** The panorama points: London Bridge (near the street view screen's start), Eiffel Tower, Times Square, Taj Mahal. */
    static final LatLng[] PANORAMAS = {
            new LatLng(51.50795, -0.08765), new LatLng(48.85837, 2.29448),
            new LatLng(40.75800, -73.98550), new LatLng(27.17510, 78.04210)};

    public StreetViewPanoramaLocation location;
    public boolean flagA;
    public boolean flagB;
    private OnStreetViewPanoramaChangeListener listener;

    public interface OnStreetViewPanoramaChangeListener {
        void onStreetViewPanoramaChange(StreetViewPanoramaLocation location);
    }

    public void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeListener listener) {
        this.listener = listener;
    }

    public void a(boolean enabled) {
        flagA = enabled;
    }

    public void b(boolean enabled) {
        flagB = enabled;
    }

    public void setPosition(LatLng position) {
        setPosition(position, 50);
    }

    /** Finds the nearest panorama within radius metres and posts the change, with null when none is that near. */
    public void setPosition(LatLng position, int radius) {
        LatLng nearest = null;
        float best = radius;
        float[] distance = new float[1];
        for (LatLng point : PANORAMAS) {
            Location.distanceBetween(position.latitude, position.longitude, point.latitude, point.longitude, distance);
            if (distance[0] <= best) {
                best = distance[0];
                nearest = point;
            }
        }
        location = nearest == null ? null : new StreetViewPanoramaLocation(nearest);
        final StreetViewPanoramaLocation changed = location;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStreetViewPanoramaChange(changed);
                }
            }
        });
    }
}
