/*
 * Copies one bundled asset byte for byte into a file at the given path, creating or truncating
 * that file first.
 */
package app.rtc.audio;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetCopier {

    public static void copyAssetToFile(Context context, String targetPath, String assetName) throws IOException {
        OutputStream os = new FileOutputStream(targetPath);
        InputStream is = context.getAssets().open(assetName);
        int len;
        byte[] buffer = new byte[1024];
        // Reads 1024 bytes at a time and stops once read returns zero or signals end of stream.
        while ( (len = is.read(buffer)) > 0 ) {
            os.write(buffer, 0, len);
        }
        os.flush();
        is.close();
        os.close();
    }

}
