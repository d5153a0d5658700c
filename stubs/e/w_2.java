/*
 * Stand-in for the appcompat delegate: records each request to apply the night mode.
 */
package e;

public class w_2 extends m_2 {
    public int applyCount;

    public boolean m(boolean allowRecreation, boolean force) {
        applyCount++;
        return true;
    }
}
