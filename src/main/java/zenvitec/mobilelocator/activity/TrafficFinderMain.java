/*
 * Shows the device's location on a map with a map type the user chooses and an optional traffic
 * layer. Fixes from the network provider arrive in onLocationChanged, which passes them to
 * showLocation to redraw a single marker and re-centre the camera. The spinner sets the map type
 * through onItemSelected, and the checkbox switches traffic on or off. The map arrives
 * asynchronously in onMapReady, and location work needs a location permission. When the permission
 * is granted after the map is ready, onRequestPermissionsResult starts the updates and runs
 * onMapReady again. showLocation and onItemSelected return early while map is still null.
 */
package zenvitec.mobilelocator.activity;

import custom.ui.adapters.MapTypeAdapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import zenvitec.mobilelocator.R;

public class TrafficFinderMain extends AppCompatActivity implements LocationListener,AdapterView.OnItemSelectedListener,OnMapReadyCallback
{
    /**
     * Read when the map is set up, on each location fix and in its own change listener.
     */
    private CheckBox trafficCheckBox;
    LatLng currentLatLng;
    LocationManager locationManager;
    GoogleMap map;
    Spinner mapTypeSpinner;
    /**
     * Spinner labels. Their order must match the cases in onItemSelected, from index 0 (normal) to
     * index 4 (none).
     */
    private String[] mapTypes = { "Normal Map ","Sattelite Map ","Hybrid Map " ,"Terrain Map","NONE"};
    MapFragment mapFragment;
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Without either location permission this returns early. The map keeps its defaults and
        // the checkbox listener is not attached until onRequestPermissionsResult runs this again.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            map.setMyLocationEnabled(true);
            // Applies the type the spinner already shows, in case the user picked one before the
            // map existed.
            onItemSelected(mapTypeSpinner, null, mapTypeSpinner.getSelectedItemPosition(), 0);
            // Traffic is switched off and then back on only if the box is already checked, so the
            // layer matches the box.
            map.setTrafficEnabled(false);
            map.getUiSettings().a(true);
            if (trafficCheckBox.isChecked()) {
                map.setTrafficEnabled(true);
            }
            trafficCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (trafficCheckBox.isChecked()) {
                        map.setTrafficEnabled(true);
                        Toast.makeText(TrafficFinderMain.this, "Checked", Toast.LENGTH_SHORT).show();
                    } else {
                        map.setTrafficEnabled(false);
                        Toast.makeText(TrafficFinderMain.this, "Unchecked", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Runs on every location fix. It moves the camera to the fix at zoom 17 and needs map from
     * onMapReady; a fix before that is skipped.
     */
    void showLocation(LatLng location,String title) {
        if (map == null) return;
        // clear removes every marker, so only the newest fix's marker remains.
        map.clear();
        MarkerOptions markerOptions=new MarkerOptions();
        markerOptions.position(location);
        markerOptions.title(title);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.bluedot));
        map.addMarker(markerOptions);

        // The type and the traffic layer the user chose.
        onItemSelected(mapTypeSpinner, null, mapTypeSpinner.getSelectedItemPosition(), 0);

        map.setTrafficEnabled(trafficCheckBox.isChecked());
        map.getUiSettings().a(true);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 17));
        map.c();
    }
    /**
     * Sets up the full-screen layout, the spinner, the checkbox and the map. It then starts
     * network location updates if a location permission is held, or asks for one.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_traffic_finder_main);
        mapTypeSpinner = findViewById(R.id.traffic_spinner);
        mapTypeSpinner.setOnItemSelectedListener(this);
        mapTypeSpinner.setAdapter(new MapTypeAdapter(getApplicationContext(),mapTypes));

        trafficCheckBox=findViewById(R.id.sample_traffic);
        CheckBox sampleMyLocation=findViewById(R.id.sample_mylocation);

        mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map_traffic);
        mapFragment.getMapAsync(this);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Without a location permission it is asked for, and onRequestPermissionsResult starts the
        // updates once it is granted.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Uses request code 11, the same as the later request. onRequestPermissionsResult
                // does not check the code.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 11);
            }
            return;
        } else {
            // A minimum time of 1 ms and a minimum distance of 1 m, so almost every change the
            // network provider reports is delivered.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 1, this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Even with location granted, this asks again if fine location, coarse location or
                // camera is missing. With only coarse location granted, it re-asks for all three.
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Request code 11, answered in onRequestPermissionsResult.
                    requestPermissions( new String[]{
                                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                                    Manifest.permission.ACCESS_COARSE_LOCATION},
                            11);

                }
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A location permission now held: start what onCreate and onMapReady skipped without it.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 1, this);
            if (map != null) {
                // Running onMapReady again attaches the checkbox listener it skipped. If map is
                // still null, the map callback runs onMapReady later, once the permission is held.
                onMapReady(map);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the updates so the manager no longer calls this listener after the activity is
        // destroyed.
        locationManager.removeUpdates(this);
    }
    @Override
    public void onLocationChanged(Location location) {
        // Each fix becomes a LatLng, and its marker is labelled with the my_location string.
        currentLatLng=new LatLng(location.getLatitude(),location.getLongitude());
        showLocation(currentLatLng,getResources().getString(R.string.my_location));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {
        Toast.makeText(getBaseContext(), getResources().getString(R.string.gpsoff), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProviderDisabled(String provider) {
        Toast.makeText(getBaseContext(), getResources().getString(R.string.gpsoff), Toast.LENGTH_SHORT).show();

    }

    /**
     * position indexes mapTypes. Before onMapReady sets map, only the spinner keeps the choice,
     * and onMapReady applies it.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // onMapReady and showLocation pass the spinner's current position, so the selection stays
        // the same and only the map type is applied again.
        mapTypeSpinner.setSelection(position);
        if (map == null) return;
        // Positions outside 0 to 4 leave the map type unchanged.
        switch (position){
            case 0: map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case 1: map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case 2: map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                break;
            case 3: map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                break;
            case 4: map.setMapType(GoogleMap.MAP_TYPE_NONE);
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
