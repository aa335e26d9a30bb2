package appcompat;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.backnav.BackDispatcher;
import fragments.FragmentManager;

/**
 * Base of the app's activities: a toolbar as the action bar, and a back dispatcher that gives the
 * back key and the Up item to the fragment manager first and then to the platform.
 */
public class CompatActivity extends Activity {
    public final BackDispatcher backDispatcher = new BackDispatcher(super::onBackPressed);
    public final FragmentManager fragments = new FragmentManager(this, backDispatcher);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backDispatcher.invokedDispatcher = getOnBackInvokedDispatcher();
            backDispatcher.updateInvokedCallbackRegistration(backDispatcher.hasEnabledCallbacks);
        }
    }

    public FragmentManager getFragments() {
        return fragments;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    /** True when the Up item was handled; there is no parent screen to go up to by default. */
    public boolean onSupportNavigateUp() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && onSupportNavigateUp()) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }
}
