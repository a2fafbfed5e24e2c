// Stand-in for a Material Components (TextInputLayout end icon) internal under the name the merged code gives it
// (endicons.DropdownIconDelegate; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package endicons;

public class DropdownIconDelegate {
    public boolean dropdownShown;

    public void toggleDropdown() {
        dropdownShown = !dropdownShown;
    }
}
