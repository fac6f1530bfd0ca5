package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' MarkerOptions, under the obfuscated names the code calls. */
public class MarkerOptions {
    LatLng position;
    String title;
    BitmapDescriptor icon;
    boolean draggable;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** The title. */
    public MarkerOptions a(String title) {
        this.title = title;
        return this;
    }

    /** Whether the marker can be dragged. */
    public MarkerOptions a(boolean draggable) {
        this.draggable = draggable;
        return this;
    }
}
