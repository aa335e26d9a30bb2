// Stand-in for Google Play services' app set client options (the API options the app set client
// is built with); nothing in them is read here.
package com.google.android.gms.appset.internal;

/**
 * Options for the app set client.
 */
public class AppSetOptions {
}
