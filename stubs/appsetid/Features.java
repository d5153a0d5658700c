/*
 * Stand-in for the app set ID API's feature list.
 */
package appsetid;

import com.google.android.gms.common.Feature;

public final class Features {
    public static final Feature[] apiFeatures = {new Feature("app_set_id")};
}
