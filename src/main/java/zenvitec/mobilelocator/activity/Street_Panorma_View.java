/*
 * Shows a Google map and a Street View panorama and keeps them aimed at the same spot, with an
 * address line above them. A place picked in the autocomplete box, or the map marker dragged to a
 * new spot, becomes defaultLatLng. The panorama is then moved there, and the address is found by
 * reverse geocoding and shown in addressView. When the panorama reports a new location, the marker
 * follows it. When it reports none, the panorama panel is hidden, the map is shown and a fresh
 * draggable marker is placed. The map and the panorama arrive through separate asynchronous
 * callbacks in either order, so the handlers check map, panorama or marker for null before using
 * them.
 */
package zenvitec.mobilelocator.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import zenvitec.mobilelocator.R;

public class Street_Panorma_View extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnStreetViewPanoramaReadyCallback, StreetViewPanorama.OnStreetViewPanoramaChangeListener  {
    /**
     * Set in onStreetViewPanoramaReady and null until then.
     */
    private StreetViewPanorama panorama;
    /**
     * The draggable pegman on the map. It is created in onMapReady and replaced by a new one when
     * no panorama is found.
     */
    private Marker marker;
    /**
     * Holds the name of the chosen place, or the multi-line address built by the drag handler in
     * onStreetViewPanoramaChange. It is also used as the title of the replacement marker.
     */
    private String address;
    private final Context context=this;
    private TextView addressView;
    private LinearLayout mapPanel,panoramaPanel;
    /**
     * Copied from defaultLatLng in onCreate and read only when onMapReady places the first marker,
     * so later changes to defaultLatLng do not move that first marker.
     */
    private LatLng lastLatLng;
    /**
     * Whether mapPanel is shown. The full-screen button flips it, and a missing panorama forces it
     * back to true.
     */
    private boolean mapVisible = true;
    /**
     * Whether the panorama is shown, so that fullScreenButton is hidden or re-shown only when this
     * state changes.
     */
    private boolean panoramaVisible = true;
    private GoogleMap map;
    private ImageView fullScreenButton;
    /**
     * The point that the map and the panorama aim at. It starts at a fixed coordinate and is
     * replaced by each place selection and marker drag.
     */
    private LatLng defaultLatLng =new LatLng(51.5079,-0.0877);
    private static final LatLng SILICON= new LatLng(34.069829, -118.2656617);

    private static final LatLngBounds BOUNDS_GREATER_SYDNEY = new LatLngBounds(
            new LatLng(37.398160, -122.180831), new LatLng(37.430610, -121.972090));

    /**
     * The last chosen coordinates, written by place selection and by the onMapReady drag handler
     * before lookupAddress runs.
     */
    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_street__panorma__view);
        fullScreenButton = findViewById(R.id.StreetfullScreen);
        panoramaPanel = findViewById(R.id.linearstreet);
        addressView = findViewById(R.id.streetlocationname);
        addressView.setSelected(true);
        mapPanel = findViewById(R.id.linearMap);
        lastLatLng = defaultLatLng;
        // The autocomplete and panorama fragments come from the platform fragment manager and the
        // map fragment from the support one, so each id must name a fragment of that kind in the
        // layout.
        PlaceAutocompleteFragment autocompleteFragment = (PlaceAutocompleteFragment)
                getFragmentManager().findFragmentById(R.id.streetplace_autocomplete_fragment);
        autocompleteFragment.setHint(getResources().getString(R.string.enterloc));
        SupportMapFragment mapFragment = (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map);
        // Register a listener to receive callbacks when a place has been selected or an error has
        // occurred.
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onPlaceSelected(Place place) {

               address=(String) place.getName();
                defaultLatLng=place.getLatLng();
                latitude=defaultLatLng.latitude;
                longitude=defaultLatLng.longitude;

                // lookupAddress writes the geocoded street line into addressView, but
                // setText(address) further down replaces it with the place name, so after a
                // selection the name is what shows.
                lookupAddress(latitude,longitude);
                // panorama stays null until onStreetViewPanoramaReady, which then opens at
                // defaultLatLng. The 200 is a search radius in metres around the chosen point.
                if (panorama != null) {
                    panorama.setPosition(defaultLatLng,200);
                    panorama.b(true);
                }
                Log.d(getResources().getString(R.string.currentaddre),address);

                // map stays null until onMapReady, which then centres on defaultLatLng.
                if (map == null) {
                    addressView.setText(address);
                    return;
                }
                // Only the camera moves here. The marker follows later, through
                // onStreetViewPanoramaChange, once the panorama reports its new location.
                map.animateCamera(CameraUpdateFactory.newLatLng(defaultLatLng));
                map.setMyLocationEnabled(false);
                // Replaces the click listener set in onMapReady with one that behaves the same.
                map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

                    @SuppressLint("WrongConstant")
                    @Override
                    public boolean onMarkerClick(Marker marker) {

                        Toast.makeText(Street_Panorma_View.this, getResources().getString(R.string.markerpos),  Toast.LENGTH_SHORT).show();

                        return true;
                    }

                });

                map.setMyLocationEnabled(false);
                addressView.setText(address);
                Log.i(getResources().getString(R.string.search), getResources().getString(R.string.place1)+ place.getName());
            }

            @Override
            public void onError(Status status) {
                Log.i(getResources().getString(R.string.error1), getResources().getString(R.string.anerror) + status);
            }
        });

        StreetViewPanoramaFragment streetViewPanoramaFragment =
                (StreetViewPanoramaFragment) getFragmentManager()
                        .findFragmentById(R.id.streetviewpanorama);

        // Asynchronous: the panorama is handed to onStreetViewPanoramaReady.
        streetViewPanoramaFragment.getStreetViewPanoramaAsync(this);


            // Toggles only mapPanel and leaves panoramaPanel as it is. The icon switches between
            // the two images to match the state.
            fullScreenButton.setOnClickListener(new View.OnClickListener() {

                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View v) {

                    if(mapVisible == false)
                    {

                        mapPanel.setVisibility(View.VISIBLE);
                        fullScreenButton.setImageResource(R.drawable.full_screen);
                        mapVisible = true;

                    }
                    else
                    {

                        mapPanel.setVisibility(View.GONE);
                        fullScreenButton.setImageResource(R.drawable.half_screen);
                        mapVisible = false;

                    }

                }
            });

        // Asynchronous: map, marker and the listeners exist only after this callback runs.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {

                map = googleMap;

                // The first marker is placed at lastLatLng and is draggable, so the user can pick
                // a spot for Street View.
                marker =  map.addMarker(new MarkerOptions()
                        .position(lastLatLng).
                                icon(BitmapDescriptorFactory.fromResource(R.drawable.pegman)).
                                draggable(true));



                // Returning true consumes the click, so the map does not run its default marker
                // behaviour and only the toast appears.
                map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

                    @SuppressLint("WrongConstant")
                    @Override
                    public boolean onMarkerClick(Marker marker) {

                        Toast.makeText(Street_Panorma_View.this, getResources().getString(R.string.markerpos),  Toast.LENGTH_SHORT).show();

                        return true;
                    }



                });

                // Zoom level 16 around defaultLatLng. If a place was selected before the map was
                // ready, this is that place.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLatLng, 16));

                map.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {

                    @Override
                    public void onMarkerDragEnd(Marker marker) {

                        LatLng markerLocation = marker.getPosition();
                        latitude=markerLocation.latitude;
                        longitude=markerLocation.longitude;

                        // lookupAddress shows only the first address line, unlike the drag handler
                        // set in onStreetViewPanoramaChange, which joins every line.
                        lookupAddress(latitude,longitude);
                        defaultLatLng=new LatLng(latitude, longitude);
                        Log.d(getResources().getString(R.string.streetdra), String.valueOf(defaultLatLng));

                        // Before onStreetViewPanoramaReady, it opens at defaultLatLng.
                        if (panorama != null) panorama.setPosition(defaultLatLng,200);

                    }

                    @Override
                    public void onMarkerDragStart(Marker marker) {

                    }

                    @Override
                    public void onMarkerDrag(Marker marker) {

                    }
                });

            }

        });


	}

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnected(Bundle connectionHint) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {


    }

    /**
     * Stores the panorama, registers this activity for its location changes and aims it at
     * defaultLatLng. By this time defaultLatLng may hold a place selected or a marker dragged
     * before the panorama was ready.
     */
    @Override
    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
        this.panorama = panorama;
        this.panorama.setOnStreetViewPanoramaChangeListener(this);
        this.panorama.a(true);
        this.panorama.setPosition(defaultLatLng);

    }

    /**
     * Receives a location when a panorama is found and null when none exists near the requested
     * point.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onStreetViewPanoramaChange(StreetViewPanoramaLocation streetViewPanoramaLocation) {

        if (streetViewPanoramaLocation != null) {

            // Keeps the map marker on the panorama's actual position as the user moves in Street
            // View. Before onMapReady there is no marker yet.
            if (marker != null) marker.setPosition(streetViewPanoramaLocation.position);
            panoramaPanel.setVisibility(View.VISIBLE);

            // The button is shown again only on the switch from not found to found.
            if(panoramaVisible == false)
                fullScreenButton.setVisibility(View.VISIBLE);
            panoramaVisible = true;

        } else {
            if(panoramaVisible == true)
                fullScreenButton.setVisibility(View.GONE);
            panoramaVisible = false;

            // The user is told that no Street View exists here, the panorama panel is hidden and
            // the map is forced visible so another spot can be picked. Resetting mapVisible means
            // the next button press hides the map again.
            Toast.makeText(context, getResources().getString(R.string.sorrystr),  Toast.LENGTH_SHORT).show();

            panoramaPanel.setVisibility(View.GONE);
            mapPanel.setVisibility(View.VISIBLE);
            mapVisible=true;
            // Before onMapReady, its pegman at the start point stands in for the marker below.
            if (map == null) return;
            // Panorama based on the coordinates was not found.
            if (streetViewPanoramaLocation == null) {

                marker.remove();

            }


            // The new marker sits at defaultLatLng and is titled with the current address.
            marker =  map.addMarker(new MarkerOptions().position(defaultLatLng).
                    title(address).
                    icon(BitmapDescriptorFactory.fromResource(R.drawable.pegman)).
                    draggable(true));

            // Replaces the drag listener from onMapReady. This one updates defaultLatLng and the
            // panorama, but it uses local latitude and longitude, so the fields of the same name
            // keep their old values.
            map.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {

                @Override
                public void onMarkerDragEnd(Marker marker) {

                    LatLng markerLocation = marker.getPosition();
                    double latitude=markerLocation.latitude;
                    double longitude=markerLocation.longitude;
                     defaultLatLng=new LatLng(latitude, longitude);
                    Log.d(getResources().getString(R.string.streetdra), String.valueOf(defaultLatLng));

                    panorama.setPosition(defaultLatLng,200);

                    try {
                        // Uses Locale.ENGLISH here, whereas lookupAddress uses the device locale.
                        Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
                        List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                        if (addresses != null && !addresses.isEmpty()) {
                            Address returnedAddress = addresses.get(0);
                            StringBuilder strReturnedAddress = new StringBuilder("");

                            for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                                strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");

                            }

                            address=strReturnedAddress.toString();
                            addressView.setText(address);

                            Log.d(getResources().getString(R.string.addre1), strReturnedAddress.toString());
                        } else {
                            // With no match, the raw coordinates are shown instead, for example
                            // LAT:1.5,LNG:2.25.
                            addressView.setText("LAT:"+latitude+",LNG:"+longitude);
                            Log.d(getResources().getString(R.string.addre1),getResources().getString(R.string.noaddres));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(context, getResources().getString(R.string.sorrytry),Toast.LENGTH_SHORT).show();

                        Log.d(getResources().getString(R.string.addre1),getResources().getString(R.string.cannotaddre) );
                    }


                }

                @Override
                public void onMarkerDragStart(Marker marker) {

                }

                @Override
                public void onMarkerDrag(Marker marker) {

                }
            });



        }
    }


    /**
     * Reverse-geocodes one coordinate pair with the device locale and, on a match, shows only its
     * first address line in addressView. With no result or any exception the text is left
     * unchanged and the exception is only printed. The lookup runs synchronously on the caller's
     * thread.
     */
    private void lookupAddress(double lat, double lng) {

        Geocoder geocoder = new Geocoder(this, java.util.Locale.getDefault());

        try {

            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses != null && addresses.size() > 0) {

                // This local Address hides the String field address, which this method never
                // changes.
                Address address = addresses.get(0);
                String streetAddress = address.getAddressLine(0);
                addressView.setText(streetAddress);

            }

        }

        catch (Exception e) {

            e.printStackTrace();

        }

    }

}
