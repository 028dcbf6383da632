/*
 * Fixed grid of byte rows. The constructor allocates one ByteBlock per row, and scaledRows expands
 * the blocks into a new two-dimensional byte array. currentIndex starts at -1, so currentBlock
 * works only after something moves it to a valid row.
 */
package app.codec;

public final class BlockBuffer {
    public final ByteBlock[] blocks;
    public int currentIndex;
    public final int blockCount;
    public final int width;

    public BlockBuffer(int rows, int columns) {
        ByteBlock[] byteBlockArray;
        this.blocks = byteBlockArray = new ByteBlock[rows];
        for (int i = 0; i < byteBlockArray.length; ++i) {
            // Each block holds columns * 17 + 69 bytes (the added 4 * 17 + 1); for example, 3
            // columns give 120. Width counts only the columns * 17 part.
            byteBlockArray[i] = new ByteBlock(columns * 17 + 4 * 17 + 1);
        }
        this.width = columns * 17;
        this.blockCount = rows;
        this.currentIndex = -1;
    }

    // Rows are stretched horizontally by xScale, repeated yScale times and stored bottom-up.
    public final byte[][] scaledRows(int xScale, int yScale) {
        int rowCount;
        int count = this.blockCount;
        byte[][] rows = new byte[rowCount = count * yScale][this.width * xScale];
        for (int i = 0; i < rowCount; ++i) {
            int blockIndex = i / yScale;
            // Row i takes block i / yScale and lands at rowCount - i - 1; with 2 blocks and yScale
            // 2, block 0 fills rows 3 and 2.
            int target = rowCount - i - 1;
            byte[] data = this.blocks[blockIndex].data;
            // The length comes from data.length, not width, so each stored row is (columns * 17 +
            // 69) * xScale bytes. With 3 columns and xScale 2, that is 240 bytes, replacing the
            // 102-byte row allocated above.
            int length = data.length * xScale;
            byte[] scaled = new byte[length];
            for (int j = 0; j < length; ++j) {
                scaled[j] = data[j / xScale];
            }
            rows[target] = scaled;
        }
        return rows;
    }

    public final ByteBlock currentBlock() {
        // Throws ArrayIndexOutOfBoundsException while currentIndex is still -1.
        return this.blocks[this.currentIndex];
    }
}
