/*
 * Bundles the context used for MediaStore writes with the executor that runs each save, and
 * SaveToDownloadsTask reads both fields.
 */
package app.bridge;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/**
 * The downloads plugin: the context it saves with and the executor that saves in the background.
 */
public final class DownloadsPlugin {
    public final Context context;
    public final ExecutorService executor;

    public DownloadsPlugin(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }
}
