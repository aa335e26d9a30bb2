package remote;

/**
 * Marker of the remote service interfaces a proxy speaks for.
 */
public interface RemoteService {
}
