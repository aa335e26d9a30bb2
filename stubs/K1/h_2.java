// Stand-in for Google Play services' RemoteCall: the work a Play services API runs against its
// connected client, completing the task source it is handed.
package K1;

/**
 * A call run with a connected client and the task source that receives its outcome.
 */
public interface h_2 {
    void o(Object client, Object callback);
}
