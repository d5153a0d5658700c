/*
 * Checks the app set ID callback binder and its service client. The helper parcels a token, an
 * optional Status and an optional response, runs onTransact on a fresh stub and returns the
 * completion source held by its TaskHolder. Each test reads the outcome from that source's result,
 * exception and complete fields. Code 1 is the only transaction handled: status 0 completes the
 * task with the ID, while the statuses tried in the failure test fail it with an ApiException. The
 * client test checks the service constants and how createServiceInterface handles a null, plain or
 * attached binder.
 */
package appset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.Parcel;

import appsetid.FeatureResponse;
import appsetid.Features;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import gmstasks.TaskHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app set ID callback binder and the service description. */
@RunWith(RobolectricTestRunner.class)
public class AppSetCallbackTest {
    private static final String TOKEN = "com.google.android.gms.appset.internal.IAppSetIdCallback";

    /** Runs transaction {@code code} with the token, a Status (null = flag 0) and a response (null = flag 0). */
    private static TaskCompletionSource call(int code, String token, Status status, String id) throws Exception {
        AppSetCallbackStub stub = new AppSetCallbackStub(new TaskHolder());
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(token);
        data.writeInt(status == null ? 0 : 1);
        if (status != null) {
            status.writeToParcel(data, 0);
        }
        data.writeInt(id == null ? 0 : 1);
        if (id != null) {
            new FeatureResponse(id).writeToParcel(data, 0);
        }
        data.setDataPosition(0);
        assertEquals(code == 1, stub.onTransact(code, data, Parcel.obtain(), 0));
        return stub.callbackHolder.completionSource;
    }

    @Test
    public void resultCompletesTheTask() throws Exception {
        // Status 0 with an ID: the result carries that ID and no exception is set.
        TaskCompletionSource task = call(1, TOKEN, new Status(0, null), "abc-123");
        assertEquals("abc-123", ((AppSetIdInfo) task.result).id);
        assertNull(task.exception);

        // Status -1 with no response still completes the task, with a null result.
        task = call(1, TOKEN, new Status(-1, null), null);
        assertTrue(task.complete);
        assertNull(task.result);

        AppSetCallbackStub stub = new AppSetCallbackStub(new TaskHolder());
        // queryLocalInterface returns the stub itself for its own token.
        assertSame(stub, stub.queryLocalInterface(TOKEN));
    }

    @Test
    public void failuresFailTheTask() throws Exception {
        // Status 16 fails the task with a plain ApiException.
        assertEquals(ApiException.class, call(1, TOKEN, new Status(16, null), null).exception.getClass());
        PendingIntent resolution = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("resolve"), PendingIntent.FLAG_IMMUTABLE);
        // A status that carries a PendingIntent resolution fails the task with
        // ResolvableApiException, which keeps the status code.
        ApiException failed = (ApiException) call(1, TOKEN, new Status(6, resolution), null).exception;
        assertEquals(ResolvableApiException.class, failed.getClass());
        assertEquals(6, failed.status.statusCode);

        // With code 1 and no Status, onTransact throws NullPointerException instead of failing the
        // task.
        assertThrows(NullPointerException.class, () -> call(1, TOKEN, null, "abc"));
        // Code 2 is not handled: onTransact returns false and the task stays incomplete.
        assertFalse(call(2, TOKEN, new Status(0, null), "abc").complete);
        // A wrong token throws SecurityException out of onTransact.
        assertThrows(SecurityException.class, () -> call(1, "other.Token", new Status(0, null), "abc"));
    }

    @Test
    public void serviceClientDescribesTheService() {
        // Only the context and 300 are given, and the other arguments are null; the getters
        // checked below still succeed.
        AppSetServiceClient client = new AppSetServiceClient(RuntimeEnvironment.getApplication(), null, 300, null, null, null);
        assertEquals(212800000, client.getMinApkVersion());
        assertEquals("com.google.android.gms.appset.internal.IAppSetService", client.getServiceDescriptor());
        assertEquals("com.google.android.gms.appset.service.START", client.getStartServiceAction());
        assertTrue(client.usesClientTelemetry());
        assertSame(Features.apiFeatures, client.getApiFeatures());

        // createServiceInterface returns null for a null binder. It wraps a plain binder in a
        // proxy whose asBinder returns that binder, and it returns the attached local interface
        // when one is registered under the service descriptor.
        assertNull(client.createServiceInterface(null));
        Binder plain = new Binder();
        assertSame(plain, client.createServiceInterface(plain).asBinder());
        Binder attached = new Binder();
        AppSetServiceProxy proxy = new AppSetServiceProxy(attached);
        attached.attachInterface(proxy, "com.google.android.gms.appset.internal.IAppSetService");
        assertSame(proxy, client.createServiceInterface(attached));
    }
}
