// Stand-in for the Google Mobile Ads SDK's service registry.
package adruntime;

import adutil.AdUtilities;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final AdUtilities utilities = new AdUtilities();

    private AdServices() {
    }
}
