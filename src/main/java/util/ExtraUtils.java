package util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * A resource's extra field is Base64 of a JSON object.
 */
public class ExtraUtils {
    public static String decode(String extra) {
        return new String(Base64.decode(extra, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
