/*
 * Fills one ListView from a string-array resource. onCreate calls codes() after setContentView, so
 * a subclass changes the source by overriding that one method.
 */
package zenvitec.mobilelocator.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import zenvitec.mobilelocator.R;

/**
 * List of Indian cities with their STD codes.
 */
public class STD_Codes_List extends AppCompatActivity {
    ListView codesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codes_list);
        codesList = findViewById(R.id.codes_list);
        // Each string becomes one row exactly as written, for example "Delhi - 011"; nothing is
        // parsed or sorted.
        codesList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, codes()));
    }

    /** The labels the list shows. */
    String[] codes() {
        return getResources().getStringArray(R.array.std_codes);
    }
}
