// Stand-in for Google Play services' DynamiteModule.VersionPolicy.SelectionResult: the versions
// seen and the side chosen to load a module from.
package S1;

/**
 * a is the local version, b the remote version, c the choice: -1 local, 1 remote, 0 none.
 */
public class d_2 {
    public int a;
    public int b;
    public int c;
}
