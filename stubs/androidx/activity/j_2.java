/*
 * Stand-in for the androidx.activity holder of a pending runnable ({@code b}).
 */
package androidx.activity;

public class j_2 {
    public Runnable b;
}
