// Stand-in for Google Play services' RemoteCall: the work a Play services API runs against its
// connected client, completing the task source it is handed.
package com.google.android.gms.common.api.internal;

/**
 * A call run with a connected client and the task source that receives its outcome.
 */
public interface RemoteCall {
    void accept(Object client, Object callback);
}
