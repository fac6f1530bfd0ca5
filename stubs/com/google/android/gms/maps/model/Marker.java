package com.google.android.gms.maps.model;

import java.util.List;

/** Stand-in for Google Maps' Marker: what its options gave, on the map's list of markers. */
public class Marker {
    /**
     * Title, icon and draggable are fixed here; the real Marker has setters for them.
     */
    public final String title;
    public final BitmapDescriptor icon;
    public final boolean draggable;
    private LatLng position;
    private final List<Marker> map;

    public Marker(MarkerOptions options, List<Marker> map) {
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
        this.draggable = options.draggable;
        this.map = map;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void remove() {
        map.remove(this);
    }
}
