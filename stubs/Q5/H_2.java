// Stand-in for an R8-merged SDK class (Q5.H_2 as the merged code names it; a Google Play services measurement scion
// component in app.wrap.ObjectWrapper, which reads its owner b; a player in the trimmer, asked u() = is playing).
package Q5;

public class H_2 {
    public Object b;

    public boolean u() {
        return false;
    }
}
