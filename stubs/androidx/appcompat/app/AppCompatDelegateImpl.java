/*
 * Stand-in for the appcompat AppCompatDelegateImpl: records each request to apply the night mode.
 */
package androidx.appcompat.app;

public class AppCompatDelegateImpl extends AppCompatDelegate {
    public int applyCount;

    public boolean applyApplicationSpecificConfig(boolean allowRecreation, boolean isLocalesApplicationRequired) {
        applyCount++;
        return true;
    }
}
