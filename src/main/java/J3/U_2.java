package J3;

import android.content.Context;
import android.provider.MediaStore;

/**
 * Saves an attachment into the public Downloads folder, under Download/sampleapp, and replies the
 * new entry's uri.
 */
public final class U_2 implements Runnable {
    public final String sourcePath;
    public final f2.i_2 handler;
    public final String fileName;
    public final String mimeType;
    public final X2.f_2 result;

    public U_2(String sourcePath, f2.i_2 handler, String fileName, String mimeType, X2.f_2 result) {
        this.sourcePath = sourcePath;
        this.handler = handler;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.result = result;
    }

    @Override
    public final void run() {
        try {
            android.net.Uri uri = f2.c_2.copyToMediaStore((Context) this.handler.p, MediaStore.Downloads.EXTERNAL_CONTENT_URI, this.sourcePath, this.fileName, "Download/sampleapp", this.mimeType);
            this.result.d(uri.toString());
        } catch (IllegalArgumentException e) {
            this.result.a("INVALID_SOURCE", "临时文件不存在或无法读取: " + e.getMessage(), null);
        } catch (Exception e) {
            this.result.a("SAVE_ERROR", "保存附件失败: " + e.getMessage(), null);
        }
    }
}
