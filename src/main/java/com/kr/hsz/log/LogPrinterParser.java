/*
 * Turns log arguments into one string: parseContentInternal renders each argument, and several
 * arguments are joined with a comma and a space.
 */
package com.kr.hsz.log;

import android.util.Log;

import java.util.Arrays;

/**
 * 把日志参数转换成字符串
 */
public class LogPrinterParser {

    public static String parseContent(Object... args) {
        if (args == null) {
            return "null";
        }
        // A single argument skips the builder, and a zero-length array leaves the loop idle and
        // yields an empty result.
        if (args.length == 1) {
            return parseContentInternal(args[0]);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(parseContentInternal(args[i]));
        }
        return builder.toString();
    }

    public static String parseContentInternal(Object data) {
        if (data == null) {
            return "null";
        }
        if (data instanceof Throwable) {
            return Log.getStackTraceString((Throwable) data);
        }
        if (data.getClass().isArray()) {
            // Wrapping the array in an Object[] lets deepToString handle primitive arrays; the
            // regex strips the wrapper's brackets, so int[]{1,2} gives [1, 2].
            return Arrays.deepToString(new Object[]{data}).replaceAll("^\\[|\\]$", "");
        }
        return data.toString();
    }
}
