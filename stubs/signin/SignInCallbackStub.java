/*
 * Stand-in for the sign-in callback binder: a BinderStub built without a descriptor, with the handler it posts
 * replies to.
 */
package signin;

import android.os.Handler;

import app.ipc.BinderStub;

public class SignInCallbackStub extends BinderStub {
    public final Handler handler;

    public SignInCallbackStub(Handler handler) {
        super();
        this.handler = handler;
    }
}
