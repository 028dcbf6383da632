package app.codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class TextEncoder {
    public static final byte[] TEXT_MIXED_RAW;
    public static final byte[] TEXT_PUNCTUATION_RAW;
    public static final byte[] MIXED;
    public static final byte[] PUNCTUATION;
    public static final Charset LATIN1;

    static {
        // The PDF417 text sub-modes: TEXT_MIXED_RAW is mixed, TEXT_PUNCTUATION_RAW punctuation; 0 marks a latch or shift.
        TEXT_MIXED_RAW = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 38, 13, 9, 44, 58, 35, 45, 46, 36, 47, 43, 37, 42, 61, 94, 0, 32, 0, 0, 0};
        TEXT_PUNCTUATION_RAW = new byte[]{59, 60, 62, 64, 91, 92, 93, 95, 96, 126, 33, 13, 9, 44, 58, 10, 45, 46, 36, 47, 34, 124, 42, 40, 41, 63, 123, 125, 39, 0};
        MIXED = new byte[128];
        PUNCTUATION = new byte[128];
        LATIN1 = StandardCharsets.ISO_8859_1;
        Arrays.fill(MIXED, (byte)-1);
        for (int i = 0; i < TEXT_MIXED_RAW.length; ++i) {
            byte by = TEXT_MIXED_RAW[i];
            if (by <= 0) continue;
            TextEncoder.MIXED[by] = (byte)i;
        }
        Arrays.fill(PUNCTUATION, (byte)-1);
        for (int i = 0; i < TEXT_PUNCTUATION_RAW.length; ++i) {
            byte by = TEXT_PUNCTUATION_RAW[i];
            if (by <= 0) continue;
            TextEncoder.PUNCTUATION[by] = (byte)i;
        }
    }

    public static boolean isUpperAlpha(char c) {
        return c == ' ' || c >= 'A' && c <= 'Z';
    }

    public static boolean isLowerAlpha(char c) {
        return c == ' ' || c >= 'a' && c <= 'z';
    }

    public static void encodeBytes(byte[] bytes, int count, int startMode, StringBuilder sb) {
        sb.append(count == 1 && startMode == 0 ? (char)913 : (count % 6 == 0 ? (char)924 : (char)901));
        int index = 0;
        if (count >= 6) {
            long l;
            int k;
            char[] chars = new char[5];
            // Every 6 bytes become 5 base-900 codewords.
            while (0 + count - index >= 6) {
                l = 0L;
                for (k = 0; k < 6; ++k) {
                    l = (l << 8) + (long)(bytes[index + k] & 0xFF);
                }
                k = 0;
                while (k < 5) {
                    chars[k] = (char)(l % 900L);
                    l /= 900L;
                    ++k;
                }
                k = 4;
                while (k >= 0) {
                    sb.append(chars[k]);
                    --k;
                }
                index += 6;
            }
        }
        int i = index;
        while (i < 0 + count) {
            sb.append((char)(bytes[i] & 0xFF));
            ++i;
        }
    }

    public static void encodeNumeric(int start, int count, String msg, StringBuilder sb) {
        int k;
        int index = 0;
        StringBuilder tmp = new StringBuilder(count / 3 + 1);
        BigInteger base = BigInteger.valueOf(900L);
        BigInteger zero = BigInteger.valueOf(0L);
        while (index < count) {
            tmp.setLength(0);
            int length = Math.min(44, count - index);
            String part = "1" + msg.substring(start + index, start + (index + length));
            BigInteger value = new BigInteger(part);
            do {
                tmp.append((char)value.mod(base).intValue());
            } while (!(value = value.divide(base)).equals(zero));
            for (k = tmp.length() - 1; k >= 0; --k) {
                sb.append(tmp.charAt(k));
            }
            index += length;
        }
    }

    public static int encodeText(CharSequence msg, int start, int count, StringBuilder sb, int mode) {
        int ch;
        StringBuilder tmp = new StringBuilder(count);
        int idx = 0;
        // A latch only switches the mode; the same character is then encoded again.
        while (true) {
            byte by;
            char c;
            ch = msg.charAt(start + idx);
            switch (mode) {
                case 0: {
                    if (TextEncoder.isUpperAlpha((char)ch)) {
                        if (ch == 32) {
                            c = '\u001a';
                            break;
                        }
                        c = (char)(ch - 65);
                        break;
                    }
                    if (TextEncoder.isLowerAlpha((char)ch)) {
                        tmp.append('\u001b');
                        mode = 1;
                        continue;
                    }
                    by = MIXED[ch];
                    if (by != -1) {
                        tmp.append('\u001c');
                        mode = 2;
                        continue;
                    }
                    tmp.append('\u001d');
                    c = (char)PUNCTUATION[ch];
                    break;
                }
                case 1: {
                    if (TextEncoder.isLowerAlpha((char)ch)) {
                        if (ch == 32) {
                            c = '\u001a';
                            break;
                        }
                        c = (char)(ch - 97);
                        break;
                    }
                    if (TextEncoder.isUpperAlpha((char)ch)) {
                        tmp.append('\u001b');
                        c = (char)(ch - 65);
                        break;
                    }
                    by = MIXED[ch];
                    if (by != -1) {
                        tmp.append('\u001c');
                        mode = 2;
                        continue;
                    }
                    tmp.append('\u001d');
                    c = (char)PUNCTUATION[ch];
                    break;
                }
                case 2: {
                    by = MIXED[ch];
                    if (by != -1) {
                        c = (char)by;
                        break;
                    }
                    if (TextEncoder.isUpperAlpha((char)ch)) {
                        tmp.append('\u001c');
                        mode = 0;
                        continue;
                    }
                    if (TextEncoder.isLowerAlpha((char)ch)) {
                        tmp.append('\u001b');
                        mode = 1;
                        continue;
                    }
                    if (start + idx + 1 < count) {
                        char next = msg.charAt(start + idx + 1);
                        if (PUNCTUATION[next] != -1) {
                            tmp.append('\u0019');
                            mode = 3;
                            continue;
                        }
                    }
                    tmp.append('\u001d');
                    c = (char)PUNCTUATION[ch];
                    break;
                }
                default: {
                    by = PUNCTUATION[ch];
                    if (by == -1) {
                        tmp.append('\u001d');
                        mode = 0;
                        continue;
                    }
                    c = (char)by;
                }
            }
            tmp.append(c);
            if (++idx >= count) {
                break;
            }
        }
        // Pairs of sub-mode values are packed into base-30 codewords.
        char last = '\u0000';
        int length = tmp.length();
        for (idx = 0; idx < length; ++idx) {
            if (idx % 2 != 0) {
                sb.append(last = (char)(last * 30 + tmp.charAt(idx)));
                continue;
            }
            last = tmp.charAt(idx);
        }
        if (length % 2 != 0) {
            sb.append((char)(last * 30 + 29));
        }
        return mode;
    }
}
