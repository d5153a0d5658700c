/*
 * Stand-in for the sign-in reply task: keeps the stub, kind and reply; there is no sign-in service
 * to run it against.
 */
package tasks;

import com.google.android.gms.signin.internal.SignInResponse;

import signin.SignInCallbackStub;

public class TaskRunnable implements Runnable {
    public final SignInCallbackStub stub;
    public final int kind;
    public final SignInResponse reply;

    public TaskRunnable(SignInCallbackStub stub, int kind, SignInResponse reply) {
        this.stub = stub;
        this.kind = kind;
        this.reply = reply;
    }

    /**
     * Empty, unlike the real reply task.
     */
    @Override
    public void run() {
    }
}
