/*
 * Runs DelayedActionRunnable for each kind from 17 up against a library object and checks the
 * effect; it also checks the night-mode block that runs when MealSummaryFragment is attached.
 * Targets are built or subclassed so their fields can be set and their calls recorded. Results are
 * read from target fields, from a local log list, or from Robolectric's log and trace shadows. The
 * night-mode test edits static AppCompatDelegate state and clears the delegate list afterwards so
 * later tests start without those entries.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.emoji2.text.FontRequestEmojiCompatConfig.FontProviderHelper;
import androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import callbacks.LoadCallback;
import com.startapp.sdk.ads.banner.BannerBase;
import com.startapp.sdk.ads.interstitials.OverlayActivity;
import com.startapp.sdk.internal.c8;
import com.startapp.sdk.internal.ih;
import compat.DeferredTask;
import emoji.EmojiMetadata;
import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTrace;

/** DelayedActionRunnable kinds 17+; the night-mode block of MealSummaryFragment.onCreateView(). */
@RunWith(RobolectricTestRunner.class)
public class LibraryRunnablesTest {

    /** Host counting options-menu refreshes. */
    public static class CountingHost extends FragmentActivity {
        /**
         * Counts invalidateOptionsMenu calls. The test resets it after setup so that only the
         * runnable's refresh is counted.
         */
        int refreshes;

        @Override
        public void invalidateOptionsMenu() {
            refreshes++;
            super.invalidateOptionsMenu();
        }
    }

    @Test
    public void refreshesMenuAndRunsPendingRunnableOnce() {
        CountingHost host = Robolectric.buildActivity(CountingHost.class).setup().get();
        host.refreshes = 0;
        // Kind 18 refreshes the options menu exactly once.
        new DelayedActionRunnable(18, host).run();
        assertEquals(1, host.refreshes);

        int[] runs = {0};
        ComponentActivity.ReportFullyDrawnExecutorImpl executor = new ComponentActivity.ReportFullyDrawnExecutorImpl();
        // Kind 19 runs the executor's pending runnable and clears the slot, so a second run finds
        // nothing and the count stays at 1.
        executor.currentRunnable = () -> runs[0]++;
        DelayedActionRunnable pending = new DelayedActionRunnable(19, executor);
        pending.run();
        pending.run();
        assertEquals(1, runs[0]);
        assertNull(executor.currentRunnable);
    }

    /** Emoji metadata loader whose font fetch gives {@code info}; records fetches, callbacks and clean-ups. */
    private static List<String> loadEmoji(FontInfo info, boolean withCallback) {
        List<String> log = new ArrayList<>();
        // Overrides the font fetch to return the given result without any provider, and overrides
        // cleanUp only to log it.
        FontRequestMetadataLoader loader = new FontRequestMetadataLoader(RuntimeEnvironment.getApplication(), new FontProviderHelper()) {
            @Override
            public FontInfo retrieveFontInfo() {
                log.add("fetch");
                return info;
            }

            @Override
            public void cleanUp() {
                log.add("cleanUp");
                super.cleanUp();
            }
        };
        if (withCallback) {
            loader.mCallback = new LoadCallback() {
                @Override
                public void onLoaded(EmojiMetadata metadata) {
                    log.add("loaded " + (metadata.typeface != null) + " " + metadata.metadata.remaining());
                }

                @Override
                public void onFailed(Throwable failure) {
                    log.add("failed " + failure.getMessage());
                }
            };
        }
        // Kind 21 does the whole load inside run, so the log is complete when run returns.
        new DelayedActionRunnable(21, loader).run();
        return log;
    }

    @Test
    public void loadsEmojiFontMetadata() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With no callback set, nothing happens: no fetch and no cleanUp.
        assertEquals(Arrays.asList(), loadEmoji(new FontInfo(0, null), false));
        // A non-zero result code fails the load with that code in the message, and cleanUp still
        // runs after the failure.
        assertEquals(Arrays.asList("fetch", "failed fetchFonts result is not OK. (1)", "cleanUp"),
                loadEmoji(new FontInfo(1, null), true));

        File font = new File(context.getCacheDir(), "emoji.ttf");
        // The font file is 4 bytes long, so a remaining count of 4 in the loaded buffer shows the
        // whole file was read.
        Files.write(font.toPath(), new byte[]{1, 2, 3, 4});
        // Resets the trace shadow so the trace assertions see only this load's sections.
        ShadowTrace.reset();
        assertEquals(Arrays.asList("fetch", "loaded true 4", "cleanUp"), loadEmoji(new FontInfo(0, Uri.fromFile(font)), true));
        // Exactly two trace sections open and close during the load, and none is left open.
        assertEquals(2, ShadowTrace.getPreviousSections().size());
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());

        Uri missing = Uri.fromFile(new File(context.getCacheDir(), "missing.ttf"));
        // A URI pointing to a file that does not exist fails with the open error, and cleanUp
        // still follows.
        assertEquals(Arrays.asList("fetch", "failed Unable to open file.", "cleanUp"), loadEmoji(new FontInfo(0, missing), true));
    }

    /**
     * Sets the two counters and pauseSent before running kind 22, then returns the owner so the
     * events recorded by its registry can be checked.
     */
    private static ProcessLifecycleOwner dispatch(int started, int resumed, boolean pauseSent) {
        ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
        owner.startedCounter = started;
        owner.resumedCounter = resumed;
        owner.pauseSent = pauseSent;
        new DelayedActionRunnable(22, owner).run();
        return owner;
    }

    @Test
    public void dispatchesDelayedPauseAndStop() {
        // When nothing is started or resumed, pause and then stop are dispatched and both flags
        // end up true.
        ProcessLifecycleOwner owner = dispatch(0, 0, false);
        assertEquals(Arrays.asList(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP), owner.registry.events);
        assertTrue(owner.pauseSent && owner.stopSent);
        // While started is above zero, only pause is dispatched.
        owner = dispatch(1, 0, false);
        assertEquals(Arrays.asList(Lifecycle.Event.ON_PAUSE), owner.registry.events);
        assertFalse(owner.stopSent);
        // With resumed at 1, pause is skipped, and stop follows only if pauseSent was already
        // true.
        assertTrue(dispatch(0, 1, false).registry.events.isEmpty());
        assertEquals(Arrays.asList(Lifecycle.Event.ON_STOP), dispatch(0, 1, true).registry.events);
    }

    @Test
    public void forwardsToPlainStandIns() {
        // Each row is {kind, target, log tag, message}. Every run must write exactly one log line
        // under that tag, carrying that message.
        Object[][] calls = {
            {17, new OverlayActivity(), "OverlayActivity", "a"},
            {20, new DeferredTask(), "DeferredTask", "perform"},
            {23, new com.google.android.material.timepicker.e_2(), "e_2", "m"},
            {24, new BannerBase(), "BannerBase", "scheduleReloadTask"},
            {25, new Object[0], "NativeAdDetails", "a"},
            {26, new com.startapp.sdk.adsbase.c(), "c", "d"},
            {27, new com.startapp.sdk.adsbase.d_2(), "d_2", "a"},
            {28, new c8(), "c8", "c"},
            {29, new ih(), "eh", "a"},
        };
        for (Object[] call : calls) {
            ShadowLog.clear();
            new DelayedActionRunnable((Integer) call[0], call[1]).run();
            assertEquals(1, ShadowLog.getLogsForTag((String) call[2]).size());
            assertEquals(call[3], ShadowLog.getLogsForTag((String) call[2]).get(0).msg);
        }
        ShadowLog.clear();
        // ActionClickListener5 code 6 is checked the same way, by its single log message under tag
        // a_2.
        new ActionClickListener5(6, new h.a_2()).onClick(new View(RuntimeEnvironment.getApplication()));
        assertEquals("a", ShadowLog.getLogsForTag("a_2").get(0).msg);
    }

    @Test
    public void summaryForcesDayModeOnce() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppCompatDelegateImpl live = new AppCompatDelegateImpl();
        // Starts from a value other than 1, so the later assertion shows that attaching the
        // fragment changed it.
        AppCompatDelegate.sDefaultNightMode = -100;
        // One live delegate and one cleared reference: applying the mode must skip the cleared
        // reference without failing.
        AppCompatDelegate.sActivityDelegates.add(new WeakReference<>(live));
        AppCompatDelegate.sActivityDelegates.add(new WeakReference<>(null));
        try {
            // The first attach sets the default mode to 1 and applies it once to the live
            // delegate.
            host.attachFragment(new MealSummaryFragment(), new FrameLayout(host));
            assertEquals(1, AppCompatDelegate.sDefaultNightMode);
            assertEquals(1, live.applyCount);
            // A second attach does not apply the mode to the delegate again.
            host.attachFragment(new MealSummaryFragment(), new FrameLayout(host));
            assertEquals(1, live.applyCount);
        } finally {
            // Clears the static delegate list so later tests do not see these entries.
            AppCompatDelegate.sActivityDelegates.clear();
        }
    }
}
