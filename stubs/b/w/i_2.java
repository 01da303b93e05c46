// Stands in for NavDeepLinkRequest: a request built from an Intent (no graph here has deep links to match).
package b.w;

import android.content.Intent;

public class i_2 {
    public i_2(Intent intent) {
    }
}
