/*
 * Stand-in for the emoji2 metadata load callback.
 */
package callbacks;

import emoji.EmojiMetadata;

public abstract class LoadCallback {
    public abstract void onLoaded(EmojiMetadata metadata);

    public abstract void onFailed(Throwable throwable);
}
