/*
 * Starts, cancels and queries a permission request for a set list of permissions.
 */
package unnamed;

import java.util.List;

public interface PermissionRequester {

    void request();

    PermissionResult getResult();

    PermissionFlow getFlow();

    void cancel();

    void setPermissions(List<String> permissions);
}
