/*
 * Holds the Custom Tabs service interface and the component name of the service it came from for
 * one connection.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.support.customtabs.ICustomTabsService;

public class TabsSession {
    public final ComponentName componentName;
    public final ICustomTabsService service;

    public TabsSession(ICustomTabsService iCustomTabsService, ComponentName componentName2, Context context) {
        this.service = iCustomTabsService;
        this.componentName = componentName2;
    }
}
