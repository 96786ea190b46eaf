// Stand-in for the maker's SDK helper (not served): dark or light status bar text.
package stark.common.basic.utils;

import android.app.Activity;
import android.view.View;

public class StatusBarUtils {
    public static void setSystemStatusTextColor(boolean dark, Activity activity) {
        if (activity == null) return;
        activity.getWindow().getDecorView().setSystemUiVisibility(dark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
    }
}
