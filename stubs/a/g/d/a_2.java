package a.g.d;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stand-in for the obfuscated name of androidx ContextCompat: the permission check, handed on. */
public class a_2 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
