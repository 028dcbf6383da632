/*
 * Provides two okio Buffer helpers. readUtf8Line turns the bytes up to a known newline offset into
 * a string and consumes the terminator. selectPrefix matches the buffer's leading bytes against an
 * Options trie without consuming anything. It walks the segment ring from head with a cursor of
 * pos, limit and data, moving to segment.next when a segment ends and treating a return to head as
 * the end of data. Each trie node holds a scan or select count, a prefix index, then bytes and
 * next steps. The walk returns an option index, the last completed prefix, or -2 when truncated.
 */
package buffer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import java.io.EOFException;

import okio.Buffer;
import okio.Options;
import okio.Segment;

public final class BufferKt {
    /**
     * Lowercase hex digits as ASCII bytes, so index 10 gives 'a'.
     */
    public static final byte[] HEX_DIGIT_BYTES;

    /**
     * newlineIndex is the offset of the newline. For "ab\r\n" it is 3, so two bytes are read and
     * two skipped.
     */
    public static final String readUtf8Line(Buffer buffer, long newlineIndex) throws EOFException {
        // Rejects a null buffer before anything is read.
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        // A preceding carriage return is dropped together with the newline
        if (newlineIndex > 0 && buffer.getByte(newlineIndex - 1) == 13) {
            String line = buffer.readUtf8(newlineIndex - 1);
            buffer.skip(2L);
            return line;
        }
        // With no carriage return, for "ab\n" and newlineIndex 2, two bytes become the line and
        // one byte is skipped. newlineIndex 0 reads zero bytes and still skips the newline.
        String line = buffer.readUtf8(newlineIndex);
        buffer.skip(1L);
        return line;
    }

    // Walks the options trie over the buffer's segments; returns the matched option,
    // the last matched prefix index, or -2 when the data runs out and selectTruncated is set
    public static final int selectPrefix(Buffer buffer, Options options, boolean selectTruncated) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        Intrinsics.checkNotNullParameter(options, "options");
        Segment head = buffer.head;
        int truncatedResult = -2;
        if (head == null) {
            // An empty buffer matches nothing and returns -1, or -2 when selectTruncated is set.
            return !selectTruncated ? -1 : truncatedResult;
        }
        // pos, limit and data always describe the segment held in segment, and they are reloaded
        // together whenever the walk moves on.
        int pos = head.pos;
        int limit = head.limit;
        byte[] data = head.data;
        Segment segment = head;
        int prefixIndex = -1;
        int triePos = 0;
        navigate:
        while (true) {
            int prefixPos = triePos + 1;
            // The trie is one int array. At triePos sits the scan or select count, at triePos + 1
            // the prefix index, and from cursor on the node's bytes and next steps.
            int[] trie = options.getTrie$okio();
            // A negative count means a scan of that many bytes, and a non-negative one means a
            // select over that many branches.
            int scanOrSelect = trie[triePos];
            int cursor = prefixPos + 1;
            // The matched option so far, or -1 when this node completes none.
            int possiblePrefixIndex = trie[prefixPos];
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // segment is null only after the previous step consumed the last byte, so this node's
            // prefix is recorded before the walk stops.
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // Scan: each following byte has to match in order
                int trieLimit = scanOrSelect * -1 + cursor;
                while (true) {
                    nextPos = pos + 1;
                    int currentByte = data[pos] & 0xff;
                    int nextCursor = cursor + 1;
                    // A mismatch returns at once with the last fully matched option, even when
                    // more data remains.
                    if (currentByte != trie[cursor]) {
                        return prefixIndex;
                    }
                    int scanComplete;
                    if (nextCursor == trieLimit) {
                        scanComplete = 1;
                    } else {
                        scanComplete = 0;
                    }
                    // Segments form a ring, so coming back to head means there is no more data.
                    if (nextPos == limit) {
                        Intrinsics.checkNotNull(segment);
                        segment = segment.next;
                        Intrinsics.checkNotNull(segment);
                        nextPos = segment.pos;
                        limit = segment.limit;
                        data = segment.data;
                        if (segment == head) {
                            if (scanComplete == 0) {
                                // The data ran out partway through a scan, so the result depends
                                // on selectTruncated.
                                break navigate;
                            }
                            // A scan that finishes on the last byte still takes its step. The null
                            // segment stops the following node.
                            segment = null;
                        }
                    }
                    if (scanComplete != 0) {
                        nextStep = trie[nextCursor];
                        break;
                    }
                    pos = nextPos;
                    cursor = nextCursor;
                }
            } else {
                // Select: the current byte picks one of the branches
                nextPos = pos + 1;
                int currentByte = data[pos] & 0xff;
                // For 2 branches at cursor 2, the candidate bytes sit at trie[2] and trie[3] and
                // their steps at trie[4] and trie[5], so a match at cursor 3 takes trie[5].
                int selectLimit = cursor + scanOrSelect;
                while (true) {
                    if (cursor == selectLimit) {
                        return prefixIndex;
                    }
                    if (currentByte == trie[cursor]) {
                        nextStep = trie[cursor + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.next;
                            Intrinsics.checkNotNull(segment);
                            nextPos = segment.pos;
                            limit = segment.limit;
                            data = segment.data;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    cursor++;
                }
            }
            // Non-negative steps are option indexes. Negative ones are minus the next node's
            // position.
            if (nextStep >= 0) {
                return nextStep;
            }
            // For nextStep -12, the next node starts at trie[12].
            triePos = -nextStep;
            pos = nextPos;
        }
        // Reached only when the data ran out, either through break navigate or through a null
        // segment. selectTruncated then gives -2 even if a shorter option had matched.
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }

    static {
        // Encoded once at class load, so every caller shares the same 16-byte array.
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        HEX_DIGIT_BYTES = bytes;
    }
}
