/*
 * Stand-in for the Play services GoogleApi base: connects to no service.
 */
package gmsapi;

import android.content.Context;

import coreapi.Api;

public class GoogleApi {
    public GoogleApi(Context context, Api api, Object options, Object settings) {
    }
}
