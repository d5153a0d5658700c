/*
 * Stand-in for the app set ID API's feature list.
 */
package appsetid;

import gmscommon.Feature;

public final class Features {
    public static final Feature[] apiFeatures = {new Feature("app_set_id")};
}
