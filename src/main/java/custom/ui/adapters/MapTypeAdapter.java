/*
 * Turns a plain array of labels into spinner rows. The constructor sets both layouts, the
 * platform's simple item for the closed spinner and its dropdown item for the open list, so every
 * instance gets both.
 */
package custom.ui.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner adapter for the map screens: one row per map type label, in the order given, so a
 * label's index is the position the screen's onItemSelected receives.
 */
public class MapTypeAdapter extends ArrayAdapter<String> {
    public MapTypeAdapter(Context context, String[] mapTypes) {
        super(context, android.R.layout.simple_spinner_item, mapTypes);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
