// Stand-in for Google Play services' DynamiteModule.VersionPolicy.IVersions: tells which versions
// of a dynamically loaded module are available, locally in the app and remotely in Play services.
package S1;

import android.content.Context;

/**
 * Module versions; 0 means the module is not available from that side.
 */
public interface c_2 {
    /**
     * The version bundled with the app.
     */
    int b(Context context, String moduleId);

    /**
     * The version Play services offers; forceStaging asks for a staged version.
     */
    int c(Context context, String moduleId, boolean forceStaging);
}
