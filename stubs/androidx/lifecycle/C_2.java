/*
 * Stand-in for the process lifecycle owner: started count {@code a}, resumed count {@code b}, pause
 * sent {@code c}, stop sent {@code d} and its registry {@code f}.
 */
package androidx.lifecycle;

public class C_2 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public final t_2 f = new t_2();
}
