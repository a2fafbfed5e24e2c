// Stand-in for an AndroidX Navigation UI internal (a_2 as the merged code names it): the destination listener that
// NavigationUI.setupWithNavController adds for a bottom navigation bar. navigation-ui is not on our class path.
package N1;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;

/** Checks the bar's item of the current destination; removes itself once the bar is gone. */
public final class a_2 implements NavController.OnDestinationChangedListener {
    private final WeakReference<NavigationBarView> viewReference;
    private final NavController navController;

    public a_2(WeakReference<NavigationBarView> viewReference, NavController navController) {
        this.viewReference = viewReference;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        NavigationBarView view = viewReference.get();
        if (view == null) {
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = view.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            for (NavDestination d = destination; d != null; d = d.getParent()) {
                if (d.getId() == item.getItemId()) {
                    item.setChecked(true);
                    break;
                }
            }
        }
    }
}
