package J3;

import android.graphics.Bitmap;
import java.io.ByteArrayOutputStream;

/** Stand-in for the libraries' bitmap encoder. */
public final class Y_2 {
    public static byte[] k(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }
}
