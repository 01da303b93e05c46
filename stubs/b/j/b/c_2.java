// Stands in for the lookup of a view's NavController: no view holds one here (the app shows its lists with fragment transactions).
package b.j.b;

import android.view.View;

import androidx.navigation.NavController;

public class c_2 {
    public static NavController s(View view) {
        return null;
    }
}
