package com.zenvilix.common.utils;

import java.io.IOException;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Checks an FTP server used as backup target.
 */
public class FtpUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(FtpUtils.class);

    /** The server is reachable, the login works and the directory exists. */
    public static final int OK = 0;
    /** No connection to host and port. */
    public static final int CONNECT_FAIL = 1;
    /** The user name or password is refused. */
    public static final int LOGIN_FAIL = 2;
    /** The directory cannot be entered. */
    public static final int DIR_FAIL = 3;

    private static final int TIMEOUT_MS = 10000;

    private final String username;
    private final String password;
    private final String host;
    private final int port;
    private final String dir;

    public FtpUtils(String username, String password, String host, int port, String dir) {
        this.username = username;
        this.password = password;
        this.host = host;
        this.port = port;
        this.dir = dir;
    }

    /**
     * Connects, logs in and enters the directory, then disconnects.
     *
     * @return OK, CONNECT_FAIL, LOGIN_FAIL or DIR_FAIL
     */
    public int checkFtp() {
        FTPClient client = new FTPClient();
        client.setConnectTimeout(TIMEOUT_MS);
        client.setDefaultTimeout(TIMEOUT_MS);
        try {
            client.connect(host, port);
            if (!FTPReply.isPositiveCompletion(client.getReplyCode())) {
                return CONNECT_FAIL;
            }
            if (!client.login(username, password)) {
                return LOGIN_FAIL;
            }
            client.enterLocalPassiveMode();
            return client.changeWorkingDirectory(dir) ? OK : DIR_FAIL;
        } catch (IOException e) {
            LOGGER.error("FTP check of {}:{} failed: {}", host, port, e.getMessage());
            return CONNECT_FAIL;
        } finally {
            if (client.isConnected()) {
                try {
                    client.disconnect();
                } catch (IOException e) {
                    LOGGER.debug("FTP disconnect failed: {}", e.getMessage());
                }
            }
        }
    }
}
