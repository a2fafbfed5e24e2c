// Stand-in for an appcompat internal (AppCompatDelegateImpl.PanelFeatureState, R8 name k.v_2, package-private) as the
// merged class app.wrap.ObjectWrapper reads it: a the feature id, h the panel's menu.
package k;

public class v_2 {
    public int a;
    public Object h;
}
