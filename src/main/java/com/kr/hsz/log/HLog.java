/*
 * Wraps Android logcat with a global on/off switch and a default tag, printing each message as a
 * framed block and, when a path is set, appending every printed line to a log file. The public
 * i/d/e/v/w calls and their *Tag variants all go through logPrettify, which turns the arguments
 * into text (pretty-printing JSON via LogPrinterParser), prefixes the caller's file, line and
 * method found by scanning the stack, and sends each line to logMethod. logMethod writes to logcat
 * and then to saveLogToFile, which lazily creates the directory and a single kr.clog file under
 * the path from setLogPath. Nothing is printed until setOpenLog(true) is called.
 */
package com.kr.hsz.log;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代码输出log 工具类
 * 默认初始化时 tag HLog
 * 可把日志输出保存到文件
 */
public class HLog {

    // 日志输出 开关
    private static final AtomicBoolean sLOG = new AtomicBoolean(false);
    /**
     * Held in an AtomicReference so a tag set on one thread is seen by logging calls on any other
     * thread.
     */
    private static final AtomicReference<String> sTAG = new AtomicReference<>("HLog");
    // 每段顶部
    private static final String TOP = "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550";
    // 每段尾部
    private static final String BOTTOM = "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550";
    // 单条日志的最大长度
    private static final int MAX_LOG_MSG_LENGTH = 4000;
    // 日志文件保存路径
    private static String logFilePath = "";
    // 换行符
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * Unlike sLOG and sTAG, these fields are plain statics: the date format is created on first
     * use, and the two File objects are cached until setLogPath clears them.
     */
    private static final String FILE_SEPARATOR = System.getProperty("file.separator");
    private static SimpleDateFormat simpleDateFormat;
    private static File fileParent;
    private static File fileChild;

    /**
     * 美化日志
     */
    private static void logPrettify(LogMethod method, String tag, Object... objects) {
        // Returning here skips all formatting and stack walking, so calls cost little while
        // logging is off.
        if (!isOpenLog()) {
            return;
        }
        try {
            // 把当前object 对象转换成json字符串
            String content = formatString(objects);
            // 增加调用位置和当前时间
            content = getMethodName() + getTimeStr() + HLog.LINE_SEPARATOR + content;
            // Each line becomes its own logcat entry with the frame prefix; String.split drops
            // trailing empty strings, so the separator after the last "args[i]" line adds no blank
            // framed line.
            String[] strings = content.split(LINE_SEPARATOR);
            logMethod(method, tag, TOP);
            for (String string : strings) {
                logMethod(method, tag, "║ " + string);
            }
            logMethod(method, tag, BOTTOM);
        } catch (Exception e) {
            // Any exception thrown while formatting or printing is caught here, so a logging call
            // never throws to its caller.
            e.printStackTrace();
        }
    }

    /**
     * Synchronized because SimpleDateFormat is not thread-safe and getSdf shares one instance.
     */
    private static synchronized String getTimeStr() {
        String string = getSdf().format(new Date());
        // Drops the eight-digit date, keeping the leading space and time, so an eight-digit date
        // followed by " 13:05:09" becomes " 13:05:09", which reads cleanly after the location
        // prefix.
        string = string.substring(8);
        return string;
    }

    /**
     * Only called from the synchronized getTimeStr, which serializes both the lazy creation and
     * the use of the instance.
     */
    private static SimpleDateFormat getSdf() {
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault());
        }
        return simpleDateFormat;
    }

    /**
     * A single argument is printed bare; several are listed one per line, so two arguments give
     * "args[0] = <first>" and "args[1] = <second>", with an empty right side for a null element. A
     * null array gives "".
     */
    private static String formatString(Object... args) {
        String text = "";
        if (args != null) {
            if (args.length == 1) {
                text = formatJson(args[0]);
            } else {
                StringBuilder builder = new StringBuilder();
                for (int i = 0, javaCodeLength = args.length; i < javaCodeLength; i++) {
                    Object object = args[i];
                    String objString = object == null ? "" : formatJson(object);
                    builder.append("args");
                    builder.append("[");
                    builder.append(i);
                    builder.append("]");
                    builder.append(" = ");
                    builder.append(objString);
                    builder.append(HLog.LINE_SEPARATOR);
                }
                text = builder.toString();
            }
        }
        return text;
    }

    /**
     * Converts the object to a string with LogPrinterParser first, then hands the result to the
     * String overload for JSON indentation.
     */
    private static String formatJson(Object data){
        // 把数据处理成json字符串
        String content = LogPrinterParser.parseContentInternal(data);
        return formatJson(content);
    }

    private static String formatJson(String data) {
        try {
            // Only text starting with "{" or "[" is parsed. If parsing fails, the JSONException is
            // swallowed and the text is returned unchanged, so non-JSON content still prints.
            if (data.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(data);
                data = jsonObject.toString(4);
            } else if (data.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(data);
                data = jsonArray.toString(4);
            }
        } catch (JSONException e) {
            //ignore, or you can also print trace
        }
        return data;
    }


    /**
     * Rechecks the switch for every line, so turning logging off partway through a block stops the
     * remaining lines.
     */
    private static void logMethod(LogMethod method, String tag, String content) {
        if (!isOpenLog()) {
            return;
        }
        switch (method) {
            case d:
                Log.d(tag, content);
                saveLogToFile(method, tag, content);
                break;
            case e:
                Log.e(tag, content);
                saveLogToFile(method, tag, content);
                break;
            case v:
                Log.v(tag, content);
                saveLogToFile(method, tag, content);
                break;
            case w:
                Log.w(tag, content);
                saveLogToFile(method, tag, content);
                break;
            // LogMethod.i has no case of its own and reaches logcat through this default branch.
            default:
                Log.i(tag, content);
                saveLogToFile(method, tag, content);
                break;
        }
    }

    /**
     * The cached File objects are built from logFilePath once and reused until setLogPath clears
     * them. Every written line has the form "[d]=[tag]content", using the enum name as the level.
     */
    private static void saveLogToFile(LogMethod method, String tag, String content) {
        if (TextUtils.isEmpty(logFilePath)) {
            return;
        }
        if (fileParent == null) {
            fileParent = new File(logFilePath);
        }
        // While the directory is missing, mkdirs is tried on every line. If it fails, that line is
        // not written to the file.
        if (!fileParent.exists()) {
            boolean success = fileParent.mkdirs();
            if (success) {
                if (fileChild == null) {
                    fileChild = new File(fileParent, "kr" + ".clog");
                }
                writeFile(fileChild.getPath(), "[" + method.name() + "]=[" + tag + "]" + content);
            } else {
                Log.e("哦品牌", "出错了");
            }
        } else {
            if (fileChild == null) {
                fileChild = new File(fileParent, "kr" + ".clog");
            }
            writeFile(fileChild.getPath(), "[" + method.name() + "]=[" + tag + "]" + content);
        }
    }

    /**
     * 把一行内容追加写入日志文件，文件达到 10MB 时先清空再写入
     *
     * @param filePath 文件路径
     * @param content 写入的内容
     */
    private static void writeFile(String filePath, String content) {
        FileOutputStream outStream = null;

        try {
            Log.e("测试大小", fileChild.length()+"");
            // Once the file reaches 10 MB (10 * 1024 * 1024 = 10485760 bytes), the stream opens
            // without append, which truncates the file and starts it again with this line. A file
            // that does not exist yet has length 0 and is opened in append mode, which creates it.
            if(fileChild.length() >= 1024 *1024 *10){
                // 检测文件大小
                outStream = new FileOutputStream(filePath,false);

            }else{
                outStream = new FileOutputStream(filePath,true);
            }
            // Uses the platform default charset and always ends the line with "\r\n", whatever
            // LINE_SEPARATOR is.
            outStream.write(content.getBytes());
            outStream.write("\r\n".getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outStream != null) {
                try {
                    // Flush and close run in finally, so the stream is released even when the
                    // write fails.
                    outStream.flush();
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Prints the cached log file line by line to standard output. It needs fileChild to be set,
     * which only happens after a line has been saved.
     */
    private static  void fileRead(){
        try {
            FileReader fileReader = new FileReader(fileChild);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            //按行读取字符串
            String str;
            while ((str = bufferedReader.readLine()) != null) {
                System.out.println(str);
            }
            //关闭文件流
            bufferedReader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用位置，格式 [ (文件名:行号)#方法名 ]
     */
    private static String getMethodName() {
        String className = "unknown";
        String methodName = "unknown";
        int lineNumber = -1;
        // Falls back to "unknown" and -1 when no HLog, Logger or Log frame is found on the stack.
        StackTraceElement caller = getCurrentStackTrace();
        if (caller != null) {
            // 属于哪个文件，方法和哪一行
            className = caller.getFileName();
            methodName = caller.getMethodName();
            lineNumber = caller.getLineNumber();
        }
        return "[ (" + className + ":" + lineNumber + ")#" + methodName + " ] ";
    }

    /**
     * Formats with LogPrinterParser.parseContent and wrapJson instead of the framed style used by
     * logPrettify.
     */
    private static String getContent(Object... args) {
        String content = LogPrinterParser.parseContent(args);
        return wrapLogWithMethodLocation(content);
    }

    private static String wrapLogWithMethodLocation(String content) {
        String className = "unknown";
        String methodName = "unknown";
        int lineNumber = -1;
        StackTraceElement caller = getCurrentStackTrace();
        if (caller != null) {
            // 属于哪个文件，方法和哪一行
            className = caller.getFileName();
            methodName = caller.getMethodName();
            lineNumber = caller.getLineNumber();
        }
        // Uses a hard "\n" rather than LINE_SEPARATOR, and puts a colon after the method name.
        return "  (" + className + ":" + lineNumber + ") #" + methodName + "：\n" + wrapJson(content);
    }

    /**
     * Tries HLog frames first, then java.util.logging.Logger, then android.util.Log, and returns
     * the frame just after the first matching run.
     */
    private static StackTraceElement getCurrentStackTrace() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        int stackOffset = getStackOffset(trace, HLog.class);
        if (stackOffset == -1) {
            stackOffset = getStackOffset(trace, Logger.class);
            if (stackOffset == -1) {
                stackOffset = getStackOffset(trace, Log.class);
                if (stackOffset == -1) {
                    return null;
                }
            }
        }
        return trace[stackOffset];
    }

    /**
     * Finds the first consecutive run of frames whose class name equals cla and returns the index
     * after the run, which is its caller. For example, if frames 1 through 4 belong to HLog and
     * frame 5 does not, the loop stops at 5 and returns 5. The result is clamped to the last
     * index, and -1 means there was no match.
     */
    public static int getStackOffset(StackTraceElement[] trace, Class cla) {
        int i = -1;
        for (int n = 0; n < trace.length; n++) {
            if (TextUtils.equals(trace[n].getClassName(), cla.getName())) {
                i = n;
                continue;
            } else if (i > -1) {
                break;
            }
        }
        if (i != -1) {
            i++;
            if (i >= trace.length) {
                i = trace.length - 1;
            }
        }
        return i;
    }

    public static String wrapLocation(Class cls, int lineNumber) {
        return ".(" + cls.getSimpleName() + ".java:"+ lineNumber+ ")";
    }

    /**
     * Objects are indented by 2 and arrays by 4, each inside a labelled banner, and other text
     * gets a plain banner. Empty or null input returns a fixed placeholder. If the text starts
     * like JSON but fails to parse, it is returned without a banner.
     */
    public static String wrapJson(String jsonFormat) {
        String message = jsonFormat;
        if (!TextUtils.isEmpty(jsonFormat)) {
            try {
                if (jsonFormat.startsWith("{")) {
                    JSONObject jsonObject = new JSONObject(jsonFormat);
                    message = "\n" +
                            "================JSON================\n"
                            + jsonObject.toString(2) +
                            "\n" +
                            "================JSON================\n";
                } else if (jsonFormat.startsWith("[")) {
                    JSONArray jsonArray = new JSONArray(jsonFormat);
                    message = "\n" +
                            "================JSONARRAY================\n"
                            + jsonArray.toString(4) +
                            "\n" +
                            "================JSONARRAY================\n";
                } else {
                    message = "\n" +
                            "======================================\n"
                            + jsonFormat +
                            "\n" +
                            "======================================\n";
                }
            } catch (JSONException e) {
                //ignore, or you can also print trace
            }
        } else {
            message = "json为空";
        }
        return message;
    }

    /**
     * 打印log的开关设置
     */
    public static void setOpenLog(boolean b) {
        // Logging is off by default, and every public log call is a no-op until this is set to
        // true.
        sLOG.set(b);
    }

    public static boolean isOpenLog() {
        return sLOG.get();
    }

    /**
     * 打印的log 的次Tag
     *
     * @param logTag logcat tag
     */
    public static void setLogTag(String logTag) {
        sTAG.set(logTag);
    }

    public static String getTag() {
        return sTAG.get();
    }

    /**
     * log 日志保存的路径
     */
    public static void setLogPath(String path) {
        // Clearing the cached Files makes the next saved line rebuild them under the new path. An
        // empty path turns file saving off.
        logFilePath = path;
        fileParent = null;
        fileChild = null;
    }

    public static String getLogPath() {
        return logFilePath;
    }

    /**
     * Takes a single Object rather than varargs, unlike the other *Tag methods.
     */
    public static void iTag(Object data) {
        i(getTag(), data);
    }

    /**
     * 自定义tag
     */
    public static void i(String tag, Object... data) {
        logPrettify(LogMethod.i, tag, data);
    }

    public static void dTag(Object... data) {
        d(getTag(), data);
    }

    /**
     * 自定义tag
     */
    public static void d(String tag, Object... data) {
        logPrettify(LogMethod.d, tag, data);
    }

    public static void eTag(Object... data) {
        e(getTag(), data);
    }

    /**
     * 自定义tag
     */
    public static void e(String tag, Object... data) {
        logPrettify(LogMethod.e, tag, data);
    }

    public static void vTag(Object... data) {
        v(getTag(), data);
    }

    /**
     * 自定义tag
     */
    public static void v(String tag, Object... data) {
        logPrettify(LogMethod.v, tag, data);
    }

    public static void wTag(Object... data) {
        w(getTag(), data);
    }

    /**
     * 自定义tag
     */
    public static void w(String tag, Object... data) {
        logPrettify(LogMethod.w, tag, data);
    }

    /**
     * The constant names double as the level prefix written into the log file.
     */
    private enum LogMethod {
        i, d, w, e, v
    }

}
