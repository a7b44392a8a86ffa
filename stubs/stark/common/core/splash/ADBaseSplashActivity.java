// Stand-in for the maker's framework class stark.common.core.splash.ADBaseSplashActivity (not
// served): a splash screen (its ad is not rebuilt) that moves on to the app's main screen.
package stark.common.core.splash;

import android.app.Activity;
import android.content.Intent;

public class ADBaseSplashActivity extends Activity {

    /**
     * Opens the app's launcher activity and closes the splash.
     */
    public void goToMainActivity() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            startActivity(intent);
        }
        finish();
    }
}
