/*
 * Collects static helpers of several kinds: a protocol-buffer wire-format reader, MPEG
 * transport-stream and CEA-608 caption extraction, text shingling and modular hashing, web-view
 * script dispatch, stream copying and argument checks. The protobuf readers pass one x5 holder
 * through each call. Varint readers leave an int in extra.b or a long in extra.c_2 and return the
 * next position. Message and bytes readers leave their object in extra.d. extra.f counts nesting
 * depth, raised before each nested parse and lowered after, with 100 as the limit. Caption
 * extraction runs j over SEI messages, and j hands matching user data to q for each output.
 */
package com.bumptech.glide;

import text.HtmlBuilder;

import android.os.StrictMode;

import hashing.StringHasher;

import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.common.internal.s_2;
import com.google.android.gms.internal.ads.al0;
import com.google.android.gms.internal.ads.c71;
import com.google.android.gms.internal.ads.ck;
import com.google.android.gms.internal.ads.cm1;
import com.google.android.gms.internal.ads.ff;
import com.google.android.gms.internal.ads.fn1;
import com.google.android.gms.internal.ads.in1;
import com.google.android.gms.internal.ads.ko1;
import com.google.android.gms.internal.ads.mb0;
import com.google.android.gms.internal.ads.n01;
import com.google.android.gms.internal.ads.qo1;
import com.google.android.gms.internal.ads.s1_2;
import com.google.android.gms.internal.ads.tp0;
import com.google.android.gms.internal.ads.ty;
import com.google.android.gms.internal.ads.um1;
import com.google.android.gms.internal.ads.up;
import com.google.android.gms.internal.ads.v0_2;
import com.google.android.gms.internal.ads.v1_2;
import com.google.android.gms.internal.ads.v6;
import com.google.android.gms.internal.ads.wk;
import com.google.android.gms.internal.ads.x5;
import com.google.android.gms.internal.ads.xm0;
import com.google.android.gms.internal.ads.ym1;
import com.google.android.gms.internal.ads.yn1;
import com.google.android.gms.internal.ads.zm1;

import concurrent.PendingFuture;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.PriorityQueue;

import org.json.JSONObject;

public abstract class c {
    public static final s_2 a = new s_2("CLOSED_EMPTY");
    public static final ck b = new ck("https://csi.gstatic.com/csi", "gads:sdk_csi_server", 4);
    public static final n01 c = new n01(23);
    public static final mb0 d = new mb0(10);
    public static final mb0 e = new mb0(25);
    public static final xm0 f = new xm0(5);
    public static final v1_2 g = new v1_2();

    // Reads a length-prefixed run of packed varints into the given int list.
    public static int A(byte[] bytes, int position, fn1 output, x5 extra) throws in1 {
        zm1 intList = (zm1) output;
        // The first varint is the byte length of the packed run, and end marks where it stops.
        // Each later varint is appended to the list. A last varint that runs past end leaves
        // cursor greater than end, which throws below.
        int cursor = D(bytes, position, extra);
        int end = extra.b + cursor;
        while (cursor < end) {
            cursor = D(bytes, cursor, extra);
            intList.h(extra.b);
        }
        // Equality is required here: a cursor beyond end means the declared length cut a varint in
        // half.
        if (cursor == end) {
            return cursor;
        }
        throw new in1("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }

    // Reads one field of any wire type and stores it in the unknown-field set.
    public static int C(int tag, byte[] bytes, int position, int limit, qo1 unknownFields, x5 extra) throws in1 {
        // A tag holds the field number above its low three bits and the wire type in them, and
        // field number 0 is rejected at the bottom. Example: tag 19 is field 2 with wire type 3.
        int tagFieldNumber = tag >>> 3;
        if (tagFieldNumber != 0) {
            int tagWireType = tag & 7;
            int length;
            if (tagWireType == 0) {
                position = G(bytes, position, extra);
                unknownFields.c(tag, Long.valueOf(extra.c_2));
                return position;
            } else if (tagWireType == 1) {
                // Wire type 1 is a fixed 64-bit little-endian value read by J, which always
                // consumes eight bytes.
                unknownFields.c(tag, Long.valueOf(J(position, bytes)));
                return position + 8;
            } else if (tagWireType == 2) {
                // Wire type 2 is a varint length followed by that many raw bytes. They are stored
                // as a cm1 slice, or as the shared cm1.c value when the length is zero. The length
                // is checked against the array's end.
                int dataStart = D(bytes, position, extra);
                length = extra.b;
                if (length < 0) {
                    throw new in1("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
                }
                if (length <= bytes.length - dataStart) {
                    if (length == 0) {
                        unknownFields.c(tag, cm1.c);
                    } else {
                        unknownFields.c(tag, cm1.s(dataStart, length, bytes));
                    }
                    return dataStart + length;
                }
                throw new in1("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
            } else if (tagWireType != 3) {
                // Wire type 5 is a fixed 32-bit little-endian value read by n. Wire types 4, 6 and
                // 7 reach the throw below.
                if (tagWireType == 5) {
                    unknownFields.c(tag, Integer.valueOf(n(position, bytes)));
                    return position + 4;
                }
                throw new in1("Protocol message contained an invalid tag (zero).");
            } else {
                // Wire type 3 opens a group that ends at the tag with the same field number and
                // wire type 4; for tag 19 that is 20. The group's fields are gathered into their
                // own qo1 by recursing into C.
                int endGroupTag = (tagFieldNumber << 3) | 4;
                qo1 groupFields = qo1.b();
                int depth = extra.f + 1;
                extra.f = depth;
                if (depth < 100) {
                    int lastTag = 0;
                    while (true) {
                        // Running out of input before the end-group tag leaves lastTag unequal to
                        // it, and the check below turns that into an error.
                        if (position >= limit) {
                            break;
                        }
                        int afterTag = D(bytes, position, extra);
                        lastTag = extra.b;
                        if (lastTag == endGroupTag) {
                            position = afterTag;
                            break;
                        }
                        position = C(lastTag, bytes, afterTag, limit, groupFields, extra);
                    }
                    extra.f--;
                    if (position > limit) {
                        throw new in1("Failed to parse the message.");
                    }
                    if (lastTag != endGroupTag) {
                        throw new in1("Failed to parse the message.");
                    }
                    unknownFields.c(tag, groupFields);
                    return position;
                }
                throw new in1("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            }
        }
        throw new in1("Protocol message contained an invalid tag (zero).");
    }

    // Reads a varint32 into extra.b and returns the position after it.
    public static int D(byte[] bytes, int position, x5 extra) {
        // Fast path: a signed byte that is non-negative has its top bit clear and is a complete
        // one-byte varint below 128.
        int next = position + 1;
        byte b = bytes[position];
        if (b >= 0) {
            extra.b = b;
            return next;
        }
        return E(b, bytes, next, extra);
    }

    // Continues a varint32 whose first byte had its continuation bit set.
    public static int E(int firstByte, byte[] bytes, int position, x5 extra) {
        byte b = bytes[position];
        int pos1 = position + 1;
        // Each byte gives its low seven bits, least significant group first, and a byte with a
        // clear top bit ends the value. Example: bytes 0xAC 0x02 give 44 | 2 << 7 = 300.
        int low = firstByte & 127;
        if (b >= 0) {
            extra.b = low | (b << 7);
            return pos1;
        }
        int value = low | (b & Byte.MAX_VALUE) << 7;
        int pos2 = pos1 + 1;
        byte b2 = bytes[pos1];
        if (b2 >= 0) {
            extra.b = value | (b2 << 14);
            return pos2;
        }
        value |= (b2 & Byte.MAX_VALUE) << 14;
        int pos3 = pos2 + 1;
        byte b3 = bytes[pos2];
        if (b3 >= 0) {
            extra.b = value | (b3 << 21);
            return pos3;
        }
        value |= (b3 & Byte.MAX_VALUE) << 21;
        int cursor = pos3 + 1;
        byte b4 = bytes[pos3];
        if (b4 >= 0) {
            extra.b = value | (b4 << 28);
            return cursor;
        }
        // After the shift by 28, only the low four bits of this fifth byte fit in an int.
        value |= (b4 & Byte.MAX_VALUE) << 28;
        // Skip the remaining bytes of an over-long varint.
        while (true) {
            int following = cursor + 1;
            if (bytes[cursor] >= 0) {
                extra.b = value;
                return following;
            }
            cursor = following;
        }
    }

    /**
     * Reads a repeated varint field that is not packed. position points just past the first tag,
     * and a further value is taken only while the next tag equals tag. When a different tag
     * follows, the position before that tag is returned so the caller reads it again. Each value
     * is appended through the list's h method.
     */
    public static int F(int tag, byte[] bytes, int position, int limit, fn1 output, x5 extra) {
        zm1 intList = (zm1) output;
        int cursor = D(bytes, position, extra);
        intList.h(extra.b);
        while (cursor < limit) {
            int afterTag = D(bytes, cursor, extra);
            if (tag != extra.b) {
                return cursor;
            }
            cursor = D(bytes, afterTag, extra);
            intList.h(extra.b);
        }
        return cursor;
    }

    // Reads a varint64 into extra.c_2 and returns the position after it.
    public static int G(byte[] bytes, int position, x5 extra) {
        int next = position + 1;
        // The first byte is sign-extended into a long, so first >= 0 again means a one-byte value.
        long first = bytes[position];
        if (first >= 0) {
            extra.c_2 = first;
            return next;
        }
        // At least two bytes are read here. The loop adds seven-bit groups at shifts 14, 21 and so
        // on until a byte with a clear top bit. Example: 0x80 0x80 0x01 gives 1 << 14 = 16384.
        int cursor = next + 1;
        byte b = bytes[next];
        long value = (first & 127) | ((long) (b & Byte.MAX_VALUE) << 7);
        int shift = 7;
        while (b < 0) {
            b = bytes[cursor];
            shift += 7;
            value |= ((long) (b & Byte.MAX_VALUE)) << shift;
            cursor++;
        }
        extra.c_2 = value;
        return cursor;
    }

    /**
     * Parses a group-encoded message into message by passing the end-group tag to the yn1 schema's
     * x. This holds one level of the shared depth count. Afterwards message is left in extra.d and
     * the position after the group is returned.
     */
    public static int H(Object message, ko1 schema, byte[] bytes, int position, int limit, int endGroup, x5 extra) throws in1 {
        yn1 messageSchema = (yn1) schema;
        int depth = extra.f + 1;
        extra.f = depth;
        if (depth >= 100) {
            throw new in1("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
        position = messageSchema.x(message, bytes, position, limit, endGroup, extra);
        extra.f--;
        extra.d = message;
        return position;
    }

    /**
     * Parses a length-delimited embedded message. The length is a varint that must be non-negative
     * and must fit before limit. schema.g then parses exactly the bytes up to end while one depth
     * level is held, and message is left in extra.d.
     */
    public static int I(Object message, ko1 schema, byte[] bytes, int position, int limit, x5 extra) throws in1 {
        int cursor = position + 1;
        // The length is decoded inline: a non-negative first byte is the whole length, and
        // otherwise E finishes the varint.
        int length = bytes[position];
        if (length < 0) {
            cursor = E(length, bytes, cursor, extra);
            length = extra.b;
        }
        if (length < 0 || length > limit - cursor) {
            throw new in1("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
        }
        int depth = extra.f + 1;
        extra.f = depth;
        if (depth >= 100) {
            throw new in1("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
        int end = cursor + length;
        schema.g(message, bytes, cursor, end, extra);
        extra.f--;
        extra.d = message;
        return end;
    }

    /**
     * Copies input to output through a 1024-byte buffer until read returns -1, and returns the
     * bytes copied as a long. When closeStream is true, the finally block closes both streams even
     * after a failed read or write. Because a discards close errors, a failure closing input does
     * not stop output from being closed.
     */
    public static long b(InputStream input, OutputStream output, boolean closeStream) throws IOException {
        byte[] buffer = new byte[1024];
        long total = 0;
        try {
            while (true) {
                int read = input.read(buffer, 0, 1024);
                if (read == -1) {
                    return total;
                }
                total += read;
                output.write(buffer, 0, read);
            }
        } finally {
            if (closeStream) {
                a(input);
                a(output);
            }
        }
    }

    /**
     * Returns number + 1 for number 0, 1 or 2, and 1 for any other value. Example: d(2) finds 3
     * because 3 - 1 == 2, while d(7) matches nothing and falls back to 1.
     */
    public static int d(int number) {
        int[] validValues = new int[]{1, 2, 3};
        for (int i = 0; i < 3; i++) {
            int validValue = validValues[i];
            if (validValue == 0) {
                throw null;
            }
            if (validValue - 1 == number) {
                return validValue;
            }
        }
        return 1;
    }

    /**
     * Reads a length-delimited bytes field into extra.d as a cm1 slice, or as the shared cm1.c
     * value for length zero, and returns the position after the bytes. The length is checked
     * against the array's end, not against a caller's limit.
     */
    public static int e(byte[] bytes, int position, x5 extra) throws in1 {
        int index = D(bytes, position, extra);
        int byteLength = extra.b;
        if (byteLength < 0) {
            throw new in1("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        if (byteLength <= bytes.length - index) {
            if (byteLength == 0) {
                extra.d = cm1.c;
                return index;
            }
            extra.d = cm1.s(index, byteLength, bytes);
            return index + byteLength;
        }
        throw new in1("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }

    /**
     * Gathers the v6 values the map holds for keys, in key order. With no list, one key returns
     * the map's value itself and several keys build a new v6 holding each key's value. With no
     * list and null or empty keys, the result is null. With a list, each key's value is added to
     * it and the same list is returned, so null or empty keys leave it unchanged.
     */
    public static v6 g(v6 list, String[] keys, Map map) {
        if (list == null) {
            if (keys != null) {
                int length = keys.length;
                if (length == 1) {
                    return (v6) map.get(keys[0]);
                } else if (length <= 1) {
                    return null;
                } else {
                    list = new v6();

                    int i = 0;
                    while (i < length) {
                        list.b((v6) map.get(keys[i]));
                        i++;
                    }
                    return list;
                }
            }
        } else if (keys != null && keys.length == 1) {
            list.b((v6) map.get(keys[0]));
            return list;
        } else if (keys == null || keys.length <= 1) {
            return list;
        } else {
            int length = keys.length;
            int i = 0;
            while (i < length) {
                list.b((v6) map.get(keys[i]));
                i++;
            }
            return list;
        }
        return list;
    }

    /**
     * Runs task under a copy of the current StrictMode thread policy that also permits disk reads
     * and writes. The finally block restores the previous policy even when the task throws, so the
     * relaxation covers only this call.
     */
    public static Object h(c71 task) {
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        try {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads().permitDiskWrites().build());
            return task.zza_3();
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    // Walks the SEI messages of a NAL unit and passes CEA-608 user data on to q.
    public static void j(long timestamp, tp0 data, s1_2[] outputs) {
        // Each pass handles one SEI message, with data.b as the read position and data.c_2 as the
        // limit. The loop stops once at most one unread byte remains.
        while (true) {
            int position = data.c_2;
            int readPosition = data.b;

            if (position - readPosition <= 1) {
                return;
            } else {
                int payloadSize;
                // Payload type and payload size are each coded as a run of 255 bytes plus a final
                // byte, all summed; for example, 255 then 4 gives 259. Running out of bytes sets
                // the value to -1.
                int payloadType = 0;
                int value;
                do {
                    if (data.c_2 - data.b == 0) {
                        payloadType = -1;
                        break;
                    }
                    value = data.v();
                    payloadType += value;
                } while (value == 255);

                int payloadLength = 0;
                do {
                    if (data.c_2 - data.b == 0) {
                        payloadLength = -1;
                        break;
                    }
                    value = data.v();
                    payloadLength += value;
                } while (value == 255);

                int payloadStartPos = data.b;
                int payloadEndPos = payloadStartPos + payloadLength;
                // A missing or oversized length moves to the end of the data, so the next pass
                // returns.
                if (payloadLength == -1 || payloadLength > data.c_2 - payloadStartPos) {
                    al0.e("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                    payloadEndPos = data.c_2;
                } else if (payloadType == 4 && payloadLength >= 8) {
                    payloadSize = data.v();
                    boolean cea608Payload = false;
                    int messageLength = data.y();
                    int userIdentifier = 0;
                    if (messageLength == 49) {
                        userIdentifier = data.q();
                    }

                    int userDataTypeCode = data.v();
                    if (messageLength == 47) {
                        data.k(1);
                    }

                    boolean messageTypeMatch;
                    if (payloadSize == 181 && (messageLength == 49 || messageLength == 47) && userDataTypeCode == 3) {
                        messageTypeMatch = true;
                    } else {
                        messageTypeMatch = false;
                    }

                    if (messageLength == 49) {
                        if (userIdentifier == 1195456820) {
                            cea608Payload = true;
                        }

                        messageTypeMatch &= cea608Payload;
                    }

                    if (messageTypeMatch) {
                        q(timestamp, data, outputs);
                    }
                }

                // The position is set to this message's end whatever the checks or q consumed, so
                // the next pass starts at the following message.
                data.j(payloadEndPos);
            }
        }

    }

    /**
     * Passes message to zzm.zze only while the flag held by wk.a reads true.
     */
    public static void k(String message) {
        if ((Boolean) wk.a.l()) {
            zzm.zze(message);
        }
    }

    // Reads the PCR base from a transport stream packet's adaptation field, or returns the unset time.
    public static long o(tp0 data, int packetPosition, int expectedPid) {
        // Seeks to the packet start. Fewer than 5 readable bytes cannot hold the 4-byte header
        // plus the adaptation length byte.
        data.j(packetPosition);
        if (data.c_2 - data.b < 5) {
            return -9223372036854775807L;
        } else {
            int header = data.q();
            // Bit 23 of the header must be clear, its 13-bit PID in bits 8 to 20 must equal
            // expectedPid, and bit 5 must be set. Next, the adaptation length byte must be at
            // least 7 with 7 bytes still left. Last, the byte after it must have bit 4 set. The &&
            // order matters because each v() call advances data.
            if ((header & 8388608) == 0 && ((header >> 8) & 8191) == expectedPid && (header & 32) != 0 && data.v() >= 7 && data.c_2 - data.b >= 7 && (data.v() & 16) == 16) {
                byte[] bytes = new byte[6];
                data.f(0, 6, bytes);
                // The value is assembled from the first five of the six bytes read, with the first
                // byte most significant.
                return ((long) (bytes[0] & 255) << 25) | ((long) (bytes[1] & 255) << 17) | ((long) (bytes[2] & 255) << 9) | ((long) (bytes[3] & 255) + (bytes[3] & 255)) | ((long) (bytes[4] & 255) >> 7);
            } else {
                return -9223372036854775807L;
            }
        }
    }

    // Joins size tokens starting at index with single spaces.
    public static String p(String[] tokens, int index, int size) {
        // Example: tokens {a, b, c, d} with index 1 and size 2 give the string b c. When index +
        // size exceeds the array length, the failure is logged and an empty string is returned.
        StringBuilder shingle = new StringBuilder();
        if (tokens.length < index + size) {
            zzm.zzg("Unable to construct shingle");
            return "";
        } else {
            for (int i = index; i < index + size - 1; ++i) {
                shingle.append(tokens[i]).append(' ');
            }

            shingle.append(tokens[index + size - 1]);
            return shingle.toString();
        }
    }

    public static void q(long timestamp, tp0 data, s1_2[] outputs) {
        // Bit 6 of the first byte must be set, and its low five bits give the number of 3-byte
        // caption entries, which follow one skipped byte. Example: first byte 0x45 gives 5
        // entries, so sampleSize is 15.
        int initialByte = data.v();
        if ((initialByte & 64) != 0) {
            int ccCount = initialByte & 31;
            data.k(1);
            int sampleSize = 3 * ccCount;
            int position = data.b;

            for (s1_2 output : outputs) {
                // The position is reset for each output, so every output receives the same
                // sampleSize bytes. B throws IllegalStateException when timestamp is the unset
                // value.
                data.j(position);
                output.f(sampleSize, data);
                B(timestamp != -9223372036854775807L);
                output.b(timestamp, 1, sampleSize, 0, null);
            }
        }

    }

    /**
     * Parses a run of repeated embedded messages that share one tag. Each message gets a fresh
     * instance from schema.zze, is parsed by I, passed to schema.a, left in extra.d and added to
     * destination. The loop stops at limit or at the first different tag, and returns the position
     * before that tag.
     */
    public static int x(ko1 schema, int tag, byte[] bytes, int position, int limit, fn1 destination, x5 extra) throws in1 {
        ym1 instance = schema.zze();
        position = I(instance, schema, bytes, position, limit, extra);
        schema.a(instance);
        extra.d = instance;
        destination.add(instance);
        while (position < limit) {
            int afterTag = D(bytes, position, extra);
            if (tag != extra.b) {
                break;
            }
            instance = schema.zze();
            position = I(instance, schema, bytes, afterTag, limit, extra);
            schema.a(instance);
            extra.d = instance;
            destination.add(instance);
        }
        return position;
    }

    public static void r(up webView, String eventName, JSONObject data) {
        // The page's window.AFMA_ReceiveMessage is called with the event name and the JSON text,
        // or an empty function is used when it is not defined. The script is logged and then
        // handed to webView.zza.
        StringBuilder sb = HtmlBuilder.concat("(window.AFMA_ReceiveMessage || function() {})('", eventName, "',", data.toString(), ");");

        zzm.zze("Dispatching AFMA event: ".concat(sb.toString()));
        webView.zza(sb.toString());
    }

    /**
     * Throws IllegalStateException when condition is false; q uses it to require a set timestamp.
     */
    public static void B(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /**
     * Creates an instance from schema.zze and parses a group-encoded message into it through H. It
     * then passes the instance to schema.a and leaves it in extra.d.
     */
    public static int t(ko1 schema, byte[] bytes, int position, int limit, int endGroup, x5 extra) throws in1 {
        ym1 instance = schema.zze();
        position = H(instance, schema, bytes, position, limit, endGroup, extra);
        schema.a(instance);
        extra.d = instance;
        return position;
    }

    public static void u(up webView, String callbackName, String message) {
        // Builds the script text callbackName(message); and hands it to webView.zza.
        webView.zza(callbackName + "(" + message + ");");
    }

    /**
     * Keeps at most k ff entries in outQueue. A new entry is added when the queue is not full, or
     * when the head's c is at most hash and its a is at most itemCount, but never when an equal
     * entry is already queued. Once the size exceeds k, the head is polled off. Example with k = 2
     * and a full queue whose head has c 5 and a 3: hash 6 with count 4 is added and evicts the
     * head, while hash 6 with count 2 is dropped.
     */
    public static void v(int k, long itemCount, String hashCode, int hash, PriorityQueue outQueue) {
        ff newEntry = new ff(hash, itemCount, hashCode);
        if ((outQueue.size() != k || ((ff) outQueue.peek()).c <= hash && ((ff) outQueue.peek()).a <= itemCount) && !outQueue.contains(newEntry)) {
            outQueue.add(newEntry);
            if (outQueue.size() > k) {
                outQueue.poll();
            }
        }
    }

    // Polynomial hash of the first shingleSize tokens modulo 1073807359.
    public static long y(String[] tokens, int shingleSize) {
        // tokens[0] is always read, so tokens must be non-empty. Each token hash is raised by
        // 2147483647 and reduced, then folded in as result * 16785407 + term modulo 1073807359.
        // The product stays below 2^55, so it fits in a long. Example: shingleSize 1 with a token
        // hash of 0 gives 2147483647 % 1073807359 = 1073676288.
        long result = (StringHasher.hash(tokens[0]) + 2147483647L) % 1073807359L;

        for (int i = 1; i < shingleSize; ++i) {
            long tokenHash = StringHasher.hash(tokens[i]);
            result = result * 16785407L % 1073807359L;
            result = (result + (tokenHash + 2147483647L) % 1073807359L) % 1073807359L;
        }

        return result;
    }

    /**
     * Throws IllegalArgumentException carrying message when condition is false.
     */
    public static void z(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static long J(int position, byte[] array) {
        // Reads eight bytes little-endian, with array[position] as the lowest byte; C uses it for
        // wire type 1.
        return ((long) array[position] & 255L) | ((long) array[position + 1] & 255L) << 8 | ((long) array[position + 2] & 255L) << 16 | ((long) array[position + 3] & 255L) << 24 | ((long) array[position + 4] & 255L) << 32 | ((long) array[position + 5] & 255L) << 40 | ((long) array[position + 6] & 255L) << 48 | ((long) array[position + 7] & 255L) << 56;
    }

    /**
     * Closes closeable when it is non-null and discards any IOException.
     */
    public static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }

        }
    }

    public static boolean c(Object a, Object b) {
        // Null-safe equality: identical references, including two nulls, are equal. Otherwise a's
        // equals decides, and a null a never equals a non-null b.
        return a == b ? true : (a != null ? a.equals(b) : false);
    }

    // Computes base^exponent modulo 1073807359 by repeated squaring.
    public static long f(int exponent, long base) {
        // Each step halves the exponent and squares the base, and odd exponents multiply one extra
        // base back in. Example: f(3, 2) squares 2 to 4, f(1, 4) returns 4, and the odd step gives
        // 4 * 2 = 8. exponent must be at least 1. A base below the modulus keeps base * base
        // within a long.
        if (exponent == 1) {
            return base;
        } else {
            long squared = base * base % 1073807359L;
            if ((exponent & 1) == 0) {
                return f(exponent >> 1, squared) % 1073807359L;
            } else {
                long result = f(exponent >> 1, squared) % 1073807359L;
                return result * base % 1073807359L;
            }
        }
    }

    public static void i(int index, int size) {
        // Throws IndexOutOfBoundsException unless 0 <= index < size.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
    }

    public static void l(PendingFuture context, String url) {
        um1.G(context, new v0_2(url, 1, 0), ty.f);
    }

    /**
     * Maps 0 through 9 to one more than the input, and any other value to 0.
     */
    public static int m(int enumVal) {
        switch (enumVal) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            default:
                return 0;
        }
    }

    public static int n(int position, byte[] data) {
        // Reads four bytes little-endian into an int; the top bit of the highest byte becomes the
        // sign. C uses it for wire type 5.
        return data[position] & 255 | (data[position + 1] & 255) << 8 | (data[position + 2] & 255) << 16 | (data[position + 3] & 255) << 24;
    }

    /**
     * Throws IllegalStateException when obj is null.
     */
    public static void s(Object obj) {
        if (obj == null) {
            throw new IllegalStateException();
        }
    }

    /**
     * Throws IllegalArgumentException with no message when condition is false.
     */
    public static void w(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
