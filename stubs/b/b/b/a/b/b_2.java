package b.b.b.a.b;

/** Stand-in for the obfuscated name of Google Play services' connection result. No connection is made here. */
public class b_2 {
}
