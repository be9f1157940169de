// Stand-in for the host app's main screen (sybeto.huozhu.ep.MainActivity), which the plug-in
// opens by class name after a login; a plain Activity.
package sybeto.huozhu.ep;

import android.app.Activity;

public class MainActivity extends Activity {
}
