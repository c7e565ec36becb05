/*
 * Serves a file packaged in the app's assets as a DownloadSource. open hands back a new asset
 * stream on each call, and getLength opens a separate stream only to ask how many bytes it reports
 * as available.
 */
package com.evtevia.eos.app.pdf.downloader;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.evtevia.eos.app.pdf.DownloadSource;

import java.io.IOException;
import java.io.InputStream;

public class AssetDownloadSource implements DownloadSource {

    @NonNull
    private final String assetPath;
    @NonNull
    private final Context context;

    public AssetDownloadSource(@NonNull final Context context,
                               @NonNull final String assetPath) {
        Log.i("assetPath", assetPath);
        // Keeping the application context means this source does not keep an activity or another
        // shorter-lived context alive.
        this.context = context.getApplicationContext();
        this.assetPath = assetPath;
    }

    @Override
    public InputStream open() throws IOException {

        // Each call opens a new stream, which the caller owns and must close.
        return context.getAssets().open(assetPath);
    }

    @Override
    public long getLength(){
        try {
            AssetManager.AssetInputStream asset = (AssetManager.AssetInputStream) this.context.getAssets().open(assetPath);
            // Any failure, including the stream not being an AssetInputStream, yields -1, the
            // interface's unknown-size marker.
            int l = asset.available();
            asset.close();
            return l;
        }
        catch (Exception e) {
            return -1L;
        }
    }

    @NonNull
    public String getAssetPath() {
        return assetPath;
    }

    @Override
    public String toString() {
        return "AssetDownloadSource: " + new Uri.Builder()
                .scheme("file").authority("android_asset").path(assetPath).toString();
    }

}
