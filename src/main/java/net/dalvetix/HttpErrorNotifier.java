/*
 * Fans the outcome of speed-test socket steps out to listener lists, and reads byte ranges for
 * upload data. Each notify method walks its list in order: on failure it calls onError with a
 * fixed or caller-supplied error code, and on success it calls onCompletion with the socket's live
 * report. The exception is notifyTimeout, which stays silent on success. readRange picks an
 * in-memory buffer or a file by mode.
 */
package net.dalvetix;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

import fr.bmartel.protocol.http.HttpFrame;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.inter.ISpeedTestSocket;
import fr.bmartel.speedtest.model.SpeedTestError;

public final class HttpErrorNotifier {

    static {
        new SecureRandom();
    }

    public static void checkContentLength(List listeners, HttpFrame httpFrame) {
        // A zero or negative content length is reported as invalid; any positive length reports
        // nothing.
        if (httpFrame.getContentLength() <= 0) {
            for (int i = 0; i < listeners.size(); i++) {
                ((ISpeedTestListener) listeners.get(i)).onError(SpeedTestError.INVALID_HTTP_RESPONSE, "Error content length is inconsistent");
            }
        }
    }

    public static void reportParseError(List listeners, int status) {
        // Any status other than 2 is reported as a parse error.
        if (status != 2) {
            for (int i = 0; i < listeners.size(); i++) {
                ((ISpeedTestListener) listeners.get(i)).onError(SpeedTestError.INVALID_HTTP_RESPONSE, "Error occurred while parsing http frame");
            }
        }
    }

    public static void notifyConnectionResult(ISpeedTestSocket socket, boolean success, List<ISpeedTestListener> listeners, String message) {
        if (!success) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onError(SpeedTestError.CONNECTION_ERROR, message);
            }
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            // On success the socket is cast to SpeedTestSocket, so any other ISpeedTestSocket type
            // throws ClassCastException.
            listeners.get(i).onCompletion(((SpeedTestSocket) socket).getLiveReport());
        }
    }

    /**
     * Works like notifyConnectionResult, except that the caller chooses the error code.
     */
    public static void notifyResult(ISpeedTestSocket socket, boolean success, List<ISpeedTestListener> listeners, SpeedTestError errorCode, String message) {
        if (!success) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onError(errorCode, message);
            }
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onCompletion(((SpeedTestSocket) socket).getLiveReport());
        }
    }

    /**
     * Success produces no callback here, unlike the other notify methods.
     */
    public static void notifyTimeout(String message, List listeners, boolean success) {
        if (!success) {
            for (int i = 0; i < listeners.size(); i++) {
                ((ISpeedTestListener) listeners.get(i)).onError(SpeedTestError.SOCKET_TIMEOUT, message);
            }
        }
    }

    // Mode 1 copies from the in-memory buffer, any other mode reads from the file
    public static byte[] readRange(int mode, byte[] buffer, RandomAccessFile randomAccessFile, int offset, int length) throws IOException {
        byte[] range;
        if (mode == 1) {
            // copyOfRange pads with zeros when offset plus length passes the buffer end, and
            // throws when offset exceeds the buffer length. Example: a 10-byte buffer, offset 8,
            // length 4 gives 2 copied bytes and 2 zeros.
            range = Arrays.copyOfRange(buffer, offset, length + offset);
        } else {
            range = new byte[length];
            randomAccessFile.seek(offset);
            // A single read fills as much of the array as it reaches; unreached bytes remain zero.
            randomAccessFile.read(range);
        }
        return range;
    }
}
