// Stand-in for the Google Mobile Ads SDK's ad query parameters.
package adparams;

import java.util.TreeMap;

public class QueryParams {
    public final String query;
    public final String publisherId;
    public final String appVersion;
    /** Further query parameters, sorted by name. */
    public final TreeMap<String, String> extras = new TreeMap<>();

    public QueryParams(String query, String publisherId, String appVersion) {
        this.query = query;
        this.publisherId = publisherId;
        this.appVersion = appVersion;
    }
}
