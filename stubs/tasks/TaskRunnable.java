/*
 * Stand-in for the sign-in reply task: keeps the stub, kind and reply; there is no sign-in service
 * to run it against.
 */
package tasks;

import auth.SignInReply;
import signin.SignInCallbackStub;

public class TaskRunnable implements Runnable {
    public final SignInCallbackStub stub;
    public final int kind;
    public final SignInReply reply;

    public TaskRunnable(SignInCallbackStub stub, int kind, SignInReply reply) {
        this.stub = stub;
        this.kind = kind;
        this.reply = reply;
    }

    @Override
    public void run() {
    }
}
