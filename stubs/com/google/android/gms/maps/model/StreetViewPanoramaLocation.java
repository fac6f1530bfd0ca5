package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' StreetViewPanoramaLocation: where a panorama stands. */
public class StreetViewPanoramaLocation {
    /**
     * Only a position; no panorama ID or links here.
     */
    public final LatLng position;

    public StreetViewPanoramaLocation(LatLng position) {
        this.position = position;
    }
}
