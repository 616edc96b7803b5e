package K3;

import android.view.View;

/** Stand-in for the UI test library's view matcher. */
public interface c_2 {
    boolean c(View view);
}
