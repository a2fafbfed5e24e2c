// Stand-in for a Firebase Crashlytics internal (CurrentTimeProvider, R8 name U1.e_2) as the merged class
// app.wrap.ObjectWrapper passes it to the settings transform.
package U1;

public class e_2 {
    public long a() {
        return System.currentTimeMillis();
    }
}
