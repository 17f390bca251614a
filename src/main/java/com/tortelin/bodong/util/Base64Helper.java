/*
 * Loads a whole file into memory and returns it as one line of Base64 text, since NO_WRAP adds no
 * line breaks.
 */
package com.tortelin.bodong.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads a file as Base64 text, as the server takes pictures in form fields.
 */
public class Base64Helper {
    public static String encodeBase64File(String path) {
        File file = new File(path);
        byte[] buffer = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            // One read may return fewer bytes than asked, so this loops until the buffer is full
            // or the stream ends (n < 0).
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
        return Base64.encodeToString(buffer, Base64.NO_WRAP);
    }
}
