/*
 * Runs one deferred action chosen by an int kind against an Object target, so a single Runnable
 * class serves many posting sites. The poster must pair each kind with a target of the type its
 * branch casts to; a mismatch fails with ClassCastException only when run() executes. Kinds 0 to
 * 16 click the saveCard of the target's host, reached through three different watcher types.
 * Higher kinds call into activity, font-loading, process-lifecycle and ad code.
 */
package app.billing;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;

import com.startapp.sdk.ads.banner.BannerBase;
import com.startapp.sdk.ads.interstitials.OverlayActivity;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.internal.c8;
import com.startapp.sdk.internal.eh;
import com.startapp.sdk.internal.ih;

import java.nio.MappedByteBuffer;

import androidx.activity.ComponentActivity.ReportFullyDrawnExecutorImpl;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.emoji2.text.FontRequestEmojiCompatConfig.FontProviderHelper;
import androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader;
import androidx.fragment.app.FragmentActivity;
import callbacks.LoadCallback;
import compat.DeferredTask;
import emoji.EmojiFiles;
import emoji.EmojiMetadata;
import fonts.TypefaceFactory;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); 0 to 28 have their own case, and every other value, including
     * negatives, reaches the default.
     */
    public final int kind;
    /**
     * Held as Object and cast only inside run(), so its required type depends on kind; for
     * example, kind 0 needs a ValueTextWatcher and kind 18 a FragmentActivity.
     */
    public final Object target;

    public DelayedActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kinds 0 to 2 are what ValueTextWatcher posts after its debounce delay; running one
            // clicks the host's saveCard, so whatever that card's click listener does runs as if
            // the user had tapped it.
            case 0: {
                ((ValueTextWatcher) this.target).host.saveCard.performClick(); // Trigger save
                return;
            }
            case 1: {
                ((ValueTextWatcher) this.target).host.saveCard.performClick(); // Trigger save
                return;
            }
            case 2: {
                ((ValueTextWatcher) this.target).host.saveCard.performClick(); // Trigger save
                return;
            }
            // Kinds 3 to 9 click the same way but cast the target to DebouncedTextWatcher2, so
            // they must not be given a ValueTextWatcher.
            case 3: {
                ((DebouncedTextWatcher2) this.target).host.saveCard.performClick(); // Trigger save
                return;
            }
            case 4: {
                ((DebouncedTextWatcher2) this.target).host.saveCard.performClick(); // Trigger save
                return;
            }
            case 5: {
                ((DebouncedTextWatcher2) this.target).host.saveCard.performClick(); // Trigger save
                return;
            }
            case 6: {
                ((DebouncedTextWatcher2) this.target).host.saveCard.performClick(); // Trigger save
                return;
            }
            case 7: {
                ((DebouncedTextWatcher2) this.target).host.saveCard.performClick(); // Trigger save
                return;
            }
            case 8: {
                ((DebouncedTextWatcher2) this.target).host.saveCard.performClick(); // Trigger save
                return;
            }
            case 9: {
                ((DebouncedTextWatcher2) this.target).host.saveCard.performClick(); // Trigger save
                return;
            }
            // Kinds 10 to 16 click the saveCard of an AmountTextWatcher's host.
            case 10: {
                ((AmountTextWatcher) this.target).host.saveCard.performClick(); // Trigger Amount Save
                return;
            }
            case 11: {
                ((AmountTextWatcher) this.target).host.saveCard.performClick(); // Trigger Amount Save
                return;
            }
            case 12: {
                ((AmountTextWatcher) this.target).host.saveCard.performClick(); // Trigger Amount Save
                return;
            }
            case 13: {
                ((AmountTextWatcher) this.target).host.saveCard.performClick(); // Trigger Amount Save
                return;
            }
            case 14: {
                ((AmountTextWatcher) this.target).host.saveCard.performClick(); // Trigger Amount Save
                return;
            }
            case 15: {
                ((AmountTextWatcher) this.target).host.saveCard.performClick(); // Trigger Amount Save
                return;
            }
            case 16: {
                ((AmountTextWatcher) this.target).host.saveCard.performClick(); // Trigger Amount Save
                return;
            }
            case 17: {
                OverlayActivity.a((OverlayActivity) this.target);
                return;
            }
            case 18: {
                ((FragmentActivity) this.target).invalidateOptionsMenu();
                return;
            }
            case 19: {
                // Runs the executor's pending runnable at most once: the field is cleared after
                // the run, so a later run with no new runnable does nothing. If the runnable
                // throws, the field is not cleared.
                ReportFullyDrawnExecutorImpl executor = (ReportFullyDrawnExecutorImpl) this.target;
                Runnable runnable = executor.currentRunnable;
                if (runnable != null) {
                    runnable.run();
                    executor.currentRunnable = null;
                    return;
                }
                return;
            }
            case 20: {
                DeferredTask.perform((DeferredTask) this.target);
                return;
            }
            case 21: {
                FontRequestMetadataLoader metadataLoader = (FontRequestMetadataLoader) this.target;
                // Checks under mLock whether a callback is set; when it is null, no one would
                // receive the result, so the font fetch and the typeface build are skipped
                // entirely.
                Object lock = metadataLoader.mLock;
                synchronized (lock) {
                    if (metadataLoader.mCallback == null) {
                        return;
                    }
                }
                try {
                    // Any failure from here on lands in the outer catch and is reported through
                    // onFailed instead of escaping run(). This covers the non-OK result check, an
                    // unopenable file and a metadata read error.
                    FontInfo fontInfo = metadataLoader.retrieveFontInfo();
                    int resultCode = fontInfo.resultCode;
                    if (resultCode == 2) {
                        Object lock2 = metadataLoader.mLock;
                        synchronized (lock2) {
                        }
                    }
                    // Only result code 0 continues; any other code, for example 1, becomes a
                    // RuntimeException carrying the code in its message.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadata metadata;
                    try {
                        // Trace sections stay balanced on every path. On success, the inner
                        // endSection closes MetadataRepo.create and the later one closes
                        // buildTypeface. On a throw inside the inner try, each catch closes one
                        // section before rethrowing.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontProviderHelper fontHelper = metadataLoader.mFontProviderHelper;
                        Context context = metadataLoader.mContext;
                        fontHelper.getClass();
                        FontInfo[] fonts = new FontInfo[]{fontInfo};
                        Typeface typeface = TypefaceFactory.impl.createTypeface(context, fonts, 0);
                        MappedByteBuffer mappedByteBuffer = TypefaceCompatUtil.mmap(metadataLoader.mContext, fontInfo.uri);
                        // Both the typeface and the memory-mapped font file are needed; if either
                        // is null, the load aborts before any metadata is read.
                        if (mappedByteBuffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new EmojiMetadata(typeface, EmojiFiles.readMetadata(mappedByteBuffer));
                        } catch (Throwable throwable) {
                            Trace.endSection();
                            throw throwable;
                        }
                        Trace.endSection();
                    } catch (Throwable throwable2) {
                        Trace.endSection();
                        throw throwable2;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock rather than reusing the earlier
                    // check, so a callback set to null in the meantime receives nothing.
                    synchronized (metadataLoader.mLock) {
                        LoadCallback callback = metadataLoader.mCallback;
                        if (callback != null) {
                            callback.onLoaded(metadata);
                        }
                    }
                    // cleanUp runs after the lock is released, on both the success path and the
                    // failure path.
                    metadataLoader.cleanUp();
                } catch (Throwable throwable3) {
                    synchronized (metadataLoader.mLock) {
                        LoadCallback callback = metadataLoader.mCallback;
                        if (callback != null) {
                            callback.onFailed(throwable3);
                        }
                    }
                    metadataLoader.cleanUp();
                }
                return;
            }
            case 22: {
                androidx.lifecycle.ProcessLifecycleOwner owner = (androidx.lifecycle.ProcessLifecycleOwner) this.target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Pause is sent only when resumedCounter is 0. It is sent before the stop check,
                // so a run with both counters at 0 sends ON_PAUSE and then ON_STOP in one pass.
                int count = owner.resumedCounter;
                androidx.lifecycle.LifecycleRegistry registry = owner.registry;
                if (count == 0) {
                    owner.pauseSent = true;
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                // Stop also requires pauseSent, which may have been set by this run or an earlier
                // one. With resumedCounter 1 and startedCounter 0, no event is sent unless pause
                // was already sent before.
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    owner.stopSent = true;
                }
                return;
            }
            case 23: {
                ((com.google.android.material.timepicker.e_2) this.target).m();
                return;
            }
            case 24: {
                ((BannerBase) this.target).scheduleReloadTask();
                return;
            }
            case 25: {
                NativeAdDetails.a((Object[]) this.target);
                return;
            }
            case 26: {
                ((com.startapp.sdk.adsbase.c) this.target).d();
                return;
            }
            case 27: {
                com.startapp.sdk.adsbase.d_2.a((com.startapp.sdk.adsbase.d_2) this.target);
                return;
            }
            case 28: {
                ((c8) this.target).c();
                return;
            }
            default: {
                eh.a((ih) this.target);
                return;
            }
        }
    }
}
