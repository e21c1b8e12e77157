package com.zenvilix.system.tool;

import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * Port helper.
 */
public final class ProtUtil {

    private ProtUtil() {
    }

    /**
     * True when the UDP port is in use, that is when it cannot be bound.
     */
    public static boolean isUsed(int port) {
        try (DatagramSocket socket = new DatagramSocket(port)) {
            return false;
        } catch (SocketException e) {
            return true;
        }
    }
}
