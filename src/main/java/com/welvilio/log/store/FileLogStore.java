/*
 * Writes log strings as length-prefixed records to one output file through a singleton, and reads
 * a file's records back as a list. open must run before write. write encodes each string with
 * StringListCodec and flushes at once. readList is static and works on any path, independent of
 * the open stream.
 */
package com.welvilio.log.store;

import com.welvilio.log.logger.BRLogger;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 日志写入缓存文件
 */
public final class FileLogStore {

    private FileOutputStream outputStream;

    static final class SingletonHolder {
        private static final FileLogStore INSTANCE = new FileLogStore();

        private SingletonHolder() {
        }
    }

    public static FileLogStore getInstance() {
        return FileLogStore.SingletonHolder.INSTANCE;
    }

    public static void prepare() {

    }

    /**
     * 开启
     */
    public final boolean open(String str) {
        File file = new File(str);
        try {
            if (file.exists() || file.createNewFile()) {
                // Opening FileOutputStream without append truncates an existing file, so any
                // records written before this open are lost.
                outputStream = new FileOutputStream(str);
                return true;
            }
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
        return false;
    }

    /**
     * 写入
     */
    public final void write(String str) {
        // For a null or empty string, encode returns null. The exception write then throws is
        // swallowed, as is any other write failure or a missing open, so nothing is written.
        byte[] bytes = encode(str);
        try {
            outputStream.write(bytes);
            outputStream.flush();
        } catch (Throwable ignore) {

        }
    }

    private static byte[] encode(String str) {
        try {
            return StringListCodec.encode(str);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static List<String> readList(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            return null;
        }

        List<String> list = new ArrayList<String>();
        FileInputStream fileInputStream = null;
        DataInputStream inputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            inputStream = new DataInputStream(fileInputStream);
            // If decode throws, list keeps the empty ArrayList created above, so the caller gets
            // an empty list. A null return means only that the file does not exist.
            list = StringListCodec.decode(inputStream);
        } catch (Exception e) {
            BRLogger.getInstance().error("readFile error:" + e);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
            }
        }
        return list;
    }

}
