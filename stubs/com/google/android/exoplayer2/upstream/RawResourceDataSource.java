// Stand-in for ExoPlayer's raw resource source: open() really opens the raw resource that the
// rawresource:///<id> uri names, and fails with RawResourceDataSourceException when it can't.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class RawResourceDataSource implements DataSource {
    public static final String RAW_RESOURCE_SCHEME = "rawresource";

    public static class RawResourceDataSourceException extends IOException {
        public RawResourceDataSourceException(String message) {
            super(message);
        }
    }

    private final Resources resources;
    private Uri uri;

    public RawResourceDataSource(Context context) {
        resources = context.getResources();
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse(RAW_RESOURCE_SCHEME + ":///" + rawResourceId);
    }

    @Override
    public long open(DataSpec dataSpec) throws RawResourceDataSourceException {
        try {
            int id = Integer.parseInt(dataSpec.uri.getLastPathSegment());
            InputStream inputStream = resources.openRawResource(id);
            long length = inputStream.available();
            // This stub closes the stream at once, so it only checks that the resource exists and
            // measures it, while ExoPlayer's source keeps the resource open for reading.
            inputStream.close();
            uri = dataSpec.uri;
            return length;
        } catch (NumberFormatException | Resources.NotFoundException | IOException e) {
            throw new RawResourceDataSourceException("Can't open " + dataSpec.uri + ": " + e);
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() {
        uri = null;
    }
}
