/*
 * Full-screen map screen that follows the device's network location and lets the user switch the
 * map type and search for an address. setupViews wires the controls, starts network location
 * updates when a location permission is granted, requests the map asynchronously and attaches a
 * place autocomplete. The map field stays null until onMapReady, so the spinner and location
 * callbacks skip map work until then; onMapReady applies the spinner choice, then any saved type,
 * and enables the my-location layer. A chosen place replaces all markers with one whose click
 * toggles an address panel, and onDestroy removes the location updates.
 */
package zenvitec.mobilelocator.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import custom.ui.adapters.MapTypeAdapter;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import zenvitec.mobilelocator.R;

public class NewLocation_Address extends FragmentActivity implements LocationListener, AdapterView.OnItemSelectedListener, OnMapReadyCallback {
    /**
     * Set in onMapReady; null before that.
     */
    GoogleMap map;

    ImageView homeButton;

    Spinner mapTypeSpinner;

    RelativeLayout searchLayout;
    Button searchCloseButton;
    TextView searchAddressText;
    /**
     * Tracks whether searchLayout is shown; the marker click and the close button both flip it.
     */
    boolean searchVisible = false;
   /**
    * Address of the last place picked, shown in the panel when its marker is clicked.
    */
   String selectedAddress;
    /**
     * Counts location callbacks so that only the first fix gets the marker and the zoom 10 camera.
     */
    int locationUpdates;
    /**
     * Labels in spinner order; the positions match the switch in onItemSelected, 0 normal through
     * 4 none.
     */
    private String[] mapTypes = {"Normal Map", "Sattelite Map", "Hybrid Map", "Terrain Map", "NONE"};

    private void setupViews() {
        homeButton = findViewById(R.id.home_img);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mapTypeSpinner = findViewById(R.id.traffic_spinner);
        // Selections reach onItemSelected, which may run before the map exists and so checks for
        // null.
        mapTypeSpinner.setOnItemSelectedListener(this);
        mapTypeSpinner.setAdapter(new MapTypeAdapter(getApplicationContext(), this.mapTypes));
        searchLayout = findViewById(R.id.searchLinear);
        searchCloseButton = findViewById(R.id.searchclose);
        searchAddressText = findViewById(R.id.searchaddress);
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Either fine or coarse permission is enough to request updates; with neither, no updates
        // are requested and no permission is asked for here.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            // Network provider with a minimum of 1 ms and 1 m between updates, so fixes arrive
            // about as often as the provider gives them.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 1, this);
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called later with the map.
        mapFragment.getMapAsync(this);
        PlaceAutocompleteFragment autocompleteFragment = (PlaceAutocompleteFragment)
                getFragmentManager().findFragmentById(R.id.place_autocomplete_fragment);
        autocompleteFragment.setHint(getResources().getString(R.string.searchaddre));
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onError(Status status) {
                Log.i(getResources().getString(R.string.error1), getResources().getString(R.string.anerror) + status);
            }

            @Override
            public void onPlaceSelected(Place place) {
                // Removes every marker, the position marker included, so only the searched place
                // remains.
                map.clear();
                selectedAddress = place.getAddress().toString();
                map.addMarker(new MarkerOptions().position(place.getLatLng()).title(place.getAddress().toString()));
                // Each place selection sets a new listener, replacing the previous one.
                map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    @SuppressLint("WrongConstant")
                    public boolean onMarkerClick(Marker marker) {


                       // Each marker click flips the panel, so a second click hides it again.
                       if(!searchVisible) {
                           searchLayout.setVisibility(RelativeLayout.VISIBLE);
                            searchVisible = true;
                        }
                        else
                       {
                           searchLayout.setVisibility(RelativeLayout.GONE);
                           searchVisible = false;
                       }
                        searchAddressText.setText(selectedAddress);
                        // The close button gets its listener only on a marker click and flips the
                        // same flag, so it hides an open panel; before the first marker click it
                        // does nothing.
                        searchCloseButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(!searchVisible) {
                                    searchLayout.setVisibility(RelativeLayout.VISIBLE);
                                    searchVisible = true;
                                }
                                else
                                {
                                    searchLayout.setVisibility(RelativeLayout.GONE);
                                    searchVisible = false;
                                }

                            }
                        });
                        return true;
                    }
                });
                // Zoom 15 frames the place closely, around street level.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(place.getLatLng(), 15f));
            }

        });

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // The spinner's type (normal until the user picks one) is the default. A missing or
        // unrecognised "maptype" value keeps it.
        onItemSelected(mapTypeSpinner, null, mapTypeSpinner.getSelectedItemPosition(), 0);
        // Apply the saved map type
        String mapSettings = getSharedPreferences("map", MODE_PRIVATE).getString("maptype", null);
       // Saved values map to spinner positions normal 0, satellite 1, hybrid 2 and terrain 3; no
       // saved value selects none. setSelection keeps the spinner label in step with the type
       // applied.
       if("normal".equals(mapSettings))
        {

            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            mapTypeSpinner.setSelection(0);
        }
        else if("hybrid".equals(mapSettings))
        {
            map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            mapTypeSpinner.setSelection(2);
        }
        else if("satellite".equals(mapSettings))
        {
            map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            mapTypeSpinner.setSelection(1);
        }
        else if("terrain".equals(mapSettings))
        {
            map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            mapTypeSpinner.setSelection(3);
        }
        // setMyLocationEnabled(true) runs when either location permission is granted, so fine or
        // coarse alone is enough.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            // Turns on the blue location dot and the my-location button of the map.
            map.setMyLocationEnabled(true);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_new_location__address);
        // setupViews needs the layout inflated above, because it looks up views and fragments in
        // it.
        setupViews();


    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        // Setting the position that is already selected changes nothing; it matters when
        // onMapReady calls this method directly.
        mapTypeSpinner.setSelection(pos);
        // Before onMapReady sets map, only the spinner keeps the choice, and onMapReady applies it.
        if (map == null) return;
        // Spinner position to map type: normal, satellite, hybrid, terrain, none
        switch (pos) {
            case 0:
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case 1:
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case 2:
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                break;
            case 3:
                map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                break;
            case 4:
                // MAP_TYPE_NONE shows no base tiles, only markers and overlays.
                map.setMapType(GoogleMap.MAP_TYPE_NONE);
                break;
            // Any other position leaves the map type unchanged.
            default:
                break;
        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // A fix before onMapReady is skipped.
        if (map == null) return;
        // Zoom 0 shows the whole world when the map type is normal; otherwise zoom 16 gives a close
        // street view.
        if (map.getMapType() == GoogleMap.MAP_TYPE_NORMAL) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 0.0f));
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16.0f));
        }
        // Example: the first fix makes locationUpdates 1, clears the map, drops an orange-hue
        // marker and leaves the camera at zoom 10; from the second fix on, the map is only cleared
        // and the zoom 0 or 16 move above stands.
        locationUpdates += 1;
        map.clear();
        if (locationUpdates == 1) {
            map.addMarker(new MarkerOptions().position(new LatLng(location.getLatitude(), location.getLongitude())).title("my position").icon(BitmapDescriptorFactory.defaultMarker(30.0f)));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 10.0f));
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the location updates requested in setupViews, so the manager no longer calls this
        // activity.
        super.onDestroy();
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(this);
    }

    /**
     * Provider status callbacks have no effect on this screen.
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

}
