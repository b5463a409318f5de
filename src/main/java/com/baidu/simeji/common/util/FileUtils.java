package com.baidu.simeji.common.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * File helpers. Text is read and written as UTF-8; failures are reported and give null or false.
 */
public class FileUtils {

    /**
     * Reads the reader to its end and closes it.
     */
    public static String readString(Reader reader) {
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[4096];
        try {
            int n;
            while ((n = reader.read(buffer)) != -1) {
                sb.append(buffer, 0, n);
            }
        } catch (IOException e) {
            ErrorReporter.report(e);
            return null;
        } finally {
            IoUtils.closeQuietly(reader);
        }
        return sb.toString();
    }

    /**
     * The whole file as text, or null when it cannot be read.
     */
    public static String readString(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        try {
            return readString(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8));
        } catch (IOException e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    /**
     * Replaces the file's content, creating it and its directories when missing.
     */
    public static boolean writeString(String path, String content) {
        return writeString(path, content, false);
    }

    public static boolean appendToFile(String path, String content) {
        return writeString(path, content, true);
    }

    private static boolean writeString(String path, String content, boolean append) {
        Writer writer = null;
        try {
            prepareFile(path);
            writer = new OutputStreamWriter(new FileOutputStream(path, append), StandardCharsets.UTF_8);
            writer.write(content == null ? "" : content);
            writer.flush();
            return true;
        } catch (IOException e) {
            ErrorReporter.report(e);
            return false;
        } finally {
            IoUtils.closeQuietly(writer);
        }
    }

    /**
     * Creates the parent directories and an empty file when it does not exist yet.
     */
    public static boolean prepareFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            ErrorReporter.report(e);
            return false;
        }
    }

    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Size in bytes of a file, or of everything under a directory.
     */
    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        return getFileSize(new File(path));
    }

    private static long getFileSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes a file, or a directory with all it holds.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    public static boolean isEmptyDirectory(File file) {
        if (file == null || !file.isDirectory()) {
            return false;
        }
        String[] children = file.list();
        return children == null || children.length == 0;
    }

    /**
     * Renames when possible, else copies and deletes the source.
     */
    public static boolean moveFile(String from, String to) {
        File src = new File(from);
        File dst = new File(to);
        if (!src.exists()) {
            return false;
        }
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (src.renameTo(dst)) {
            return true;
        }
        try {
            copy(new FileInputStream(src), dst);
        } catch (IOException e) {
            ErrorReporter.report(e);
            return false;
        }
        return src.delete();
    }

    /**
     * Copies an asset to a file; false when the asset is missing or the copy fails.
     */
    public static boolean copyAsset(Context context, String assetPath, String targetPath) {
        try {
            copy(context.getAssets().open(assetPath), new File(targetPath));
            return true;
        } catch (IOException e) {
            ErrorReporter.report(e);
            return false;
        }
    }

    private static void copy(InputStream in, File target) throws IOException {
        prepareFile(target.getAbsolutePath());
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
        }
    }

    /**
     * The name under which an asset "dir/name" exists, trying the name as given and with ".xml"
     * added; null when neither exists.
     */
    public static String resolveFileName(Context context, String assetPath) {
        int slash = assetPath.lastIndexOf(File.separatorChar);
        String dir = slash < 0 ? "" : assetPath.substring(0, slash);
        String name = assetPath.substring(slash + 1);
        try {
            String[] names = context.getAssets().list(dir);
            if (names != null) {
                for (String candidate : new String[]{name, name + ".xml"}) {
                    for (String existing : names) {
                        if (existing.equals(candidate)) {
                            return candidate;
                        }
                    }
                }
            }
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
        return null;
    }
}
