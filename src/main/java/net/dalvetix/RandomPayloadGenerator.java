/*
 * Produces random payloads of a requested size, either as a byte array or as a temporary file
 * opened read-write, filling both in fixed-size chunks from one shared Random. createRandomFile
 * records its temp file so deleteTempFile can remove it later. Size 0 yields an empty array or an
 * empty file.
 */
package net.dalvetix;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Random;

import fr.bmartel.speedtest.SpeedTestConst;

public final class RandomPayloadGenerator {

    public final Random random = new Random();

    public File tempFile;

    public final void deleteTempFile() {
        File file = this.tempFile;
        // Does nothing until createRandomFile has run.
        if (file != null) {
            file.delete();
        }
    }

    public final byte[] createRandomBytes(int size) {
        byte[] result = new byte[size];
        // Example: size 150000 gives 2 full chunks and a remainder of 22000, and the tail is
        // copied in at offset 128000.
        int chunkCount = size / SpeedTestConst.UPLOAD_FILE_WRITE_CHUNK;
        int remainder = size % SpeedTestConst.UPLOAD_FILE_WRITE_CHUNK;
        int chunkIndex = 0;
        // Fills whole 64000-byte chunks first, then the remainder
        while (true) {
            if (chunkIndex < chunkCount) {
                byte[] chunk = new byte[SpeedTestConst.UPLOAD_FILE_WRITE_CHUNK];
                random.nextBytes(chunk);
                System.arraycopy(chunk, 0, result, chunkIndex * SpeedTestConst.UPLOAD_FILE_WRITE_CHUNK, SpeedTestConst.UPLOAD_FILE_WRITE_CHUNK);
                chunkIndex++;
            } else if (remainder > 0) {
                byte[] tail = new byte[remainder];
                random.nextBytes(tail);
                System.arraycopy(tail, 0, result, chunkCount * SpeedTestConst.UPLOAD_FILE_WRITE_CHUNK, remainder);
                return result;
            } else {
                return result;
            }
        }
    }

    public final RandomAccessFile createRandomFile(int size) throws IOException {
        // Each call replaces tempFile, so deleteTempFile removes only the most recent file.
        File file = File.createTempFile(SpeedTestConst.UPLOAD_TEMP_FILE_NAME, SpeedTestConst.UPLOAD_TEMP_FILE_EXTENSION);
        this.tempFile = file;
        RandomAccessFile randomAccessFile = new RandomAccessFile(file.getAbsolutePath(), "rw");
        // Presizes the file; the writes below then start at position 0 and fill it.
        randomAccessFile.setLength(size);
        int chunkCount = size / SpeedTestConst.UPLOAD_FILE_WRITE_CHUNK;
        int remainder = size % SpeedTestConst.UPLOAD_FILE_WRITE_CHUNK;
        int chunkIndex = 0;
        while (true) {
            if (chunkIndex < chunkCount) {
                byte[] chunk = new byte[SpeedTestConst.UPLOAD_FILE_WRITE_CHUNK];
                random.nextBytes(chunk);
                randomAccessFile.write(chunk);
                chunkIndex++;
            } else {
                if (remainder > 0) {
                    byte[] tail = new byte[remainder];
                    random.nextBytes(tail);
                    randomAccessFile.write(tail);
                }
                // The file pointer is left at the end after size bytes; readRange seeks before it
                // reads.
                return randomAccessFile;
            }
        }
    }
}
