/*
 * Stand-in for the appcompat alert controller: its three buttons ({@code i}, {@code l}, {@code o}),
 * the message each sends ({@code k}, {@code n}, {@code q}), its handler {@code E} and dialog {@code
 * b}.
 */
package e;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class g_2 {
    public View i;
    public View l;
    public View o;
    public Message k;
    public Message n;
    public Message q;
    public Handler E;
    public Object b;
}
