/*
 * Fixed-size byte array paired with a position that starts at 0.
 */
package app.codec;

public final class ByteBlock {
    public final byte[] data;
    public int offset;

    public ByteBlock(int size) {
        this.data = new byte[size];
        this.offset = 0;
    }
}
