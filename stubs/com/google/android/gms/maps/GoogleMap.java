package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' GoogleMap, under the obfuscated names the code calls. Google's renderer
 * is not here: the map holds what the screen hands it, for a run to read, and a run acts as the
 * user's finger by calling the listeners the screen set.
 */
public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public int mapType = MAP_TYPE_NORMAL;
    public boolean myLocationEnabled;
    public boolean trafficEnabled;
    public final UiSettings uiSettings = new UiSettings();
    public final List<Marker> markers = new ArrayList<>();
    public LatLng cameraTarget;
    public float cameraZoom;
    public OnMarkerClickListener markerClickListener;
    public OnMarkerDragListener markerDragListener;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void a(Marker marker);

        void b(Marker marker);

        void c(Marker marker);
    }

    public static class UiSettings {
        public boolean enabled;

        public void a(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public void setMapType(int type) {
        mapType = type;
    }

    /** The map type. */
    public int b() {
        return mapType;
    }

    /** The my-location layer. */
    public void a(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** The traffic layer. */
    public void b(boolean enabled) {
        trafficEnabled = enabled;
    }

    public UiSettings d() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    /** Clears all markers. */
    public void a() {
        markers.clear();
    }

    /** Moves the camera. */
    public void a(CameraUpdate update) {
        cameraTarget = update.target;
        if (update.zoom != null) {
            cameraZoom = update.zoom;
        }
    }

    /** Animates the camera: here it moves at once. */
    public void b(CameraUpdate update) {
        a(update);
    }

    /** Its purpose is not told by its callers: it does nothing. */
    public void c() {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }
}
