/*
 * Does the file work behind the video channel: an AV1 check on the first video track, a duration
 * read, and copying a file into a MediaStore collection. saveVideo and SaveToDownloadsTask both go
 * through copyToMediaStore, which validates the source with readableFile before inserting a row. A
 * bad path therefore surfaces as IllegalArgumentException, while MediaStore failures surface as
 * IOException. Only saveVideo uses the stored context; the static methods take what they need as
 * arguments.
 */
package app.bridge;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * The video plugin that answers the video channel with the context it is built on.
 */
public final class VideoPlugin {
    public final Context context;

    public VideoPlugin(Context context) {
        this.context = context;
    }

    /** Whether the first video track of the file is AV1. */
    public static boolean isAv1(String path) throws IOException {
        File file = readableFile(path);
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(file.getPath());
            // Tracks are scanned in order, and the first one whose MIME starts with video/ decides
            // the answer. So tracks [audio/mp4a-latm, video/av01] give true, while [video/avc,
            // video/av01] give false.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/")) {
                    return "video/av01".equals(mime);
                }
            }
            // A file with no video track at all, such as audio only, counts as not AV1.
            return false;
        } finally {
            // Release runs on every return and also when setDataSource throws.
            extractor.release();
        }
    }

    /** The duration in ms, 0 when the file has none. */
    public static long getVideoDuration(String path) throws IOException {
        // This method skips readableFile, so a missing or bad path is left to the retriever to
        // report.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata value is text, so "4321" becomes 4321, and a value parseLong cannot
            // read throws NumberFormatException.
            return duration == null ? 0L : Long.parseLong(duration);
        } finally {
            retriever.release();
        }
    }

    /** Copies the file into MediaStore's video collection under name and relativePath. */
    public final void saveVideo(String path, String name, String relativePath) throws IOException {
        // No MIME type is passed, so the MIME_TYPE column is left unset.
        copyToMediaStore(this.context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path, name, relativePath, null);
    }

    /**
     * Copies the file at path into the collection and returns the new entry. A missing or
     * unreadable file throws IllegalArgumentException; mimeType may be null.
     */
    public static Uri copyToMediaStore(Context context, Uri collection, String path, String name, String relativePath, String mimeType) throws IOException {
        // Checked first, so an unreadable source throws before any row is inserted.
        File source = readableFile(path);
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        if (mimeType != null) {
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        }
        Uri uri;
        try {
            // The row is created before any bytes are written, and its uri is where the copy goes.
            uri = resolver.insert(collection, values);
        } catch (IllegalArgumentException refused) {
            // Only an unreadable source file is an IllegalArgumentException to the callers.
            throw new IOException("MediaStore refused " + name + ": " + refused.getMessage(), refused);
        }
        // A null uri means no row was created, and it is reported as IOException just like a
        // refusal.
        if (uri == null) {
            throw new IOException("MediaStore insert failed: " + name);
        }
        // Try-with-resources closes the stream even when the copy throws.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            Files.copy(source.toPath(), out);
        }
        return uri;
    }

    private static File readableFile(String path) {
        File file = new File(path);
        // isFile rejects directories and absent paths, and canRead rejects files without read
        // permission. A blank path such as " " fails here.
        if (!file.isFile() || !file.canRead()) {
            throw new IllegalArgumentException("not a readable file: " + path);
        }
        return file;
    }
}
