// Stand-in for a Facebook SDK internal (the permissions of a Graph "me/permissions" answer) under the name the merged
// class U0.HomeAdHolder fills.
package I0;

import java.util.ArrayList;
import java.util.List;

public class PermissionsData {
    public List<String> grantedPermissions = new ArrayList<>();
    public List<String> declinedPermissions = new ArrayList<>();
    public List<String> expiredPermissions = new ArrayList<>();
}
