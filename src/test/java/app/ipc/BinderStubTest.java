/*
 * Checks BinderStub.onTransact. A call whose interface token matches the descriptor reaches
 * dispatchRequest, a different token throws SecurityException, and queryLocalInterface returns the
 * stub itself. The second test covers the sign-in callback stub. Code 8 reads a response and posts
 * one TaskRunnable to the handler, while codes 4 and 6 are read and acknowledged without posting.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.BadParcelableException;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.SignInResponse;
import java.util.ArrayList;
import java.util.List;
import signin.SignInCallbackStub;
import tasks.TaskRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** BinderStub with a descriptor, and the sign-in callback codes without one. */
@RunWith(RobolectricTestRunner.class)
public class BinderStubTest {

    /**
     * Writes the token and then each argument: an Integer as a raw int, anything else as a
     * presence flag of 1 followed by the Parcelable. It rewinds the parcel so onTransact reads
     * from the start.
     */
    private static boolean call(BinderStub stub, int code, String token, Parcel reply, Object... args) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(token);
        for (Object arg : args) {
            if (arg instanceof Integer) {
                data.writeInt((Integer) arg);
            } else {
                data.writeInt(1);
                ((android.os.Parcelable) arg).writeToParcel(data, 0);
            }
        }
        data.setDataPosition(0);
        return stub.onTransact(code, data, reply, 0);
    }

    @Test
    public void descriptorStubDispatchesCheckedCalls() throws Exception {
        BinderStub stub = new BinderStub("x.IThing") {
            @Override
            public boolean dispatchRequest(int code, Parcel data, Parcel reply) {
                // Only code 5 is handled, so the return value of onTransact follows
                // dispatchRequest.
                return code == 5;
            }
        };
        assertTrue(call(stub, 5, "x.IThing", Parcel.obtain()));
        assertFalse(call(stub, 6, "x.IThing", Parcel.obtain()));
        assertSame(stub, stub.queryLocalInterface("x.IThing"));
        // A token mismatch is rejected with SecurityException before dispatch.
        assertThrows(SecurityException.class, () -> call(stub, 5, "y.IOther", Parcel.obtain()));
    }

    private static final String CALLBACKS = "com.google.android.gms.signin.internal.ISignInCallbacks";

    @Test
    public void signInCallbackReadsItsCodes() throws Exception {
        List<Runnable> posted = new ArrayList<>();
        SignInCallbackStub stub = new SignInCallbackStub(new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                posted.add(msg.getCallback());
                return super.sendMessageAtTime(msg, uptimeMillis);
            }
        });
        Parcel reply = Parcel.obtain();
        assertTrue(call(stub, 8, CALLBACKS, reply, new SignInResponse("signed-in")));
        reply.setDataPosition(0);
        // readException throws if the stub wrote an exception into the reply, so reaching the next
        // line shows the reply holds no exception.
        reply.readException();
        assertEquals(1, posted.size());
        TaskRunnable task = (TaskRunnable) posted.get(0);
        assertSame(stub, task.stub);
        // Code 8 posts kind 6 carrying the stub and the parsed response.
        assertEquals(6, task.kind);
        assertEquals("signed-in", task.reply.value);
        shadowOf(Looper.getMainLooper()).idle();

        // Codes 4 and 6 read an int argument, where a flag of 0 means no object follows. Both
        // return true and post nothing.
        assertTrue(call(stub, 4, CALLBACKS, Parcel.obtain(), 0));
        assertTrue(call(stub, 6, CALLBACKS, Parcel.obtain(), 0));
        assertFalse(call(stub, 5, CALLBACKS, Parcel.obtain()));
        // Code 6 given a present Status followed by an int throws BadParcelableException instead
        // of returning.
        assertThrows(BadParcelableException.class, () -> call(stub, 6, CALLBACKS, Parcel.obtain(), new Status(0, null), 7));
        assertThrows(SecurityException.class, () -> call(stub, 4, "any.Token", Parcel.obtain(), 0));
        assertSame(stub, stub.queryLocalInterface(CALLBACKS));
        // Still one posted task, so none of the calls after code 8 posted anything.
        assertEquals(1, posted.size());
    }
}
