/*
 * Writes a string as UTF-8 bytes to a file; I/O errors are only printed, so callers get no result
 * and no exception.
 */
package com.norrerel.cocolife.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtil {
    /** Appends the text to dir/fileName, creating the folder when needed. */
    public static void saveInfo2File(String dir, String fileName, String info) {
        File folder = new File(dir);
        // The result is ignored; a folder that cannot be made shows up as an IOException when the
        // stream opens.
        folder.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(folder, fileName), true)) {
            out.write(info.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
