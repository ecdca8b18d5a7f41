package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;
import okio.Source;

public class AssetRequestHandler extends RequestHandler {
    private static final String ANDROID_ASSET = "android_asset";
    // length of "file:///android_asset/"
    private static final int ASSET_PREFIX_LENGTH = 22;

    public final Object assetLock = new Object();

    public final Context context;

    public AssetManager assetManager;

    public AssetRequestHandler(Context context) {
        this.context = context;
    }

    @Override public boolean canHandleRequest(Request data) {
        Uri uri = data.uri;
        return "file".equals(uri.getScheme())
                && !uri.getPathSegments().isEmpty()
                && ANDROID_ASSET.equals(uri.getPathSegments().get(0));
    }

    @Override public Result load(Request data, int networkPolicy) throws IOException {
        // The AssetManager is fetched on the first load; the check is repeated inside assetLock so
        // concurrent first loads assign it one thread at a time.
        if (assetManager == null) {
            synchronized (assetLock) {
                if (assetManager == null) {
                    assetManager = context.getAssets();
                }
            }
        }

        Source source = Okio.source(assetManager.open(data.uri.toString().substring(ASSET_PREFIX_LENGTH)));
        return new Result(source, Picasso.LoadedFrom.DISK);
    }
}
