package d1;

import android.graphics.Bitmap;

/** Stand-in for a captured frame: format, time, bitmap and position. */
public final class a_2 {
    public final Bitmap.CompressFormat a;
    public final long b;
    public final Bitmap c;
    public final long d;

    public a_2(Bitmap.CompressFormat a, long b, Bitmap c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
