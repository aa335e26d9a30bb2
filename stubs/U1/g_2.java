// Stand-in for Google Play services' app set client options (the API options the app set client
// is built with); nothing in them is read here.
package U1;

/**
 * Options for the app set client.
 */
public class g_2 {
}
