/*
 * Carries one save request and its pending reply. run() copies the source into MediaStore's
 * Downloads collection and answers exactly once, on whichever thread runs it. The copy goes
 * through VideoPlugin.copyToMediaStore with a fixed relative path, and the type of any exception
 * it throws decides the error code sent back.
 */
package app.bridge;

import android.provider.MediaStore;

import io.flutter.plugin.common.MethodChannel;

/**
 * Saves an attachment into the public Downloads folder, under Download/sampleapp, and replies the
 * new entry's uri.
 */
public final class SaveToDownloadsTask implements Runnable {
    public final String sourcePath;
    public final DownloadsPlugin plugin;
    public final String fileName;
    public final String mimeType;
    public final MethodChannel.Result result;

    public SaveToDownloadsTask(String sourcePath, DownloadsPlugin plugin, String fileName, String mimeType, MethodChannel.Result result) {
        this.sourcePath = sourcePath;
        this.plugin = plugin;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.result = result;
    }

    @Override
    public final void run() {
        try {
            // copyToMediaStore checks the source before inserting, so an unreadable file fails
            // before any Downloads row exists.
            android.net.Uri uri = VideoPlugin.copyToMediaStore(this.plugin.context, MediaStore.Downloads.EXTERNAL_CONTENT_URI, this.sourcePath, this.fileName, "Download/sampleapp", this.mimeType);
            this.result.success(uri.toString());
        } catch (IllegalArgumentException e) {
            this.result.error("INVALID_SOURCE", "临时文件不存在或无法读取: " + e.getMessage(), null);
        } catch (Exception e) {
            this.result.error("SAVE_ERROR", "保存附件失败: " + e.getMessage(), null);
        }
    }
}
