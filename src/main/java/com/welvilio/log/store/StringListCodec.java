/*
 * Encodes one string as a record and decodes a stream of such records back into a list of strings.
 * Each record is a version byte, a four-byte big-endian length and the UTF-8 bytes.
 */
package com.welvilio.log.store;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class StringListCodec {

    private static byte formatVersion = 1;

    public static byte[] encode(String strList) throws IOException {
        if (null == strList || strList.isEmpty()) {
            return null;
        }
        byte[] bytes = strList.getBytes(StandardCharsets.UTF_8);

        // The five extra bytes hold the version byte and the int length. For example, "ab" becomes
        // 7 bytes: 1, then 0, 0, 0, 2, then the two letters.
        byte[] buffer = new byte[bytes.length + 5];
        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
        byteBuffer.put(formatVersion);
        byteBuffer.putInt(bytes.length);
        byteBuffer.put(bytes);

        return buffer;
    }

    public static List<String> decode(DataInputStream inputStream) throws IOException {
        List<String> list = new ArrayList<String>();
        try {
            byte[] value;
            byte flat = inputStream.readByte();
            while (flat != -1) {
                int i = inputStream.readInt();
                value = new byte[i];
                inputStream.readFully(value);
                list.add(new String(value));
                flat = inputStream.readByte();
            }
        } catch (IOException e) {
            if (!(e instanceof EOFException)) {
                throw e;
            }
        }
        return list;
    }
}
