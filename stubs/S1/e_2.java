// Stand-in for Google Play services' DynamiteModule.VersionPolicy: picks where to load a module
// from, given the versions available.
package S1;

import android.content.Context;

/**
 * Chooses between the local and the remote version of a module.
 */
public interface e_2 {
    d_2 b(Context context, String moduleId, c_2 versions);
}
