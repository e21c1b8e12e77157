package com.zenvilix.common.config;

import javax.annotation.PreDestroy;

import org.asteriskjava.manager.ManagerConnection;
import org.asteriskjava.manager.ManagerConnectionFactory;
import org.asteriskjava.manager.ManagerConnectionState;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Holds the shared AMI connection built from the ami.* settings. Nothing connects at start: the
 * connection logs in on first use, and again on a later use after a failed login.
 */
@Component
public class AmiConfig {

    private static final Logger LOGGER = LoggerFactory.getLogger(AmiConfig.class);

    private static ManagerConnection connection;

    public AmiConfig(@Value("${ami.host}") String host, @Value("${ami.port}") int port,
                     @Value("${ami.username}") String username, @Value("${ami.password}") String password) {
        setConnection(new ManagerConnectionFactory(host, port, username, password).createManagerConnection());
    }

    private static synchronized void setConnection(ManagerConnection managerConnection) {
        connection = managerConnection;
    }

    /**
     * The shared connection, logged in if it is not yet. When the login fails the error is logged
     * and the connection is returned unconnected, so sending an action on it fails.
     */
    public static synchronized ManagerConnection getConnection() {
        ManagerConnectionState state = connection.getState();
        if (state == ManagerConnectionState.INITIAL || state == ManagerConnectionState.DISCONNECTED) {
            try {
                connection.login();
            } catch (Exception e) {
                LOGGER.error("AMI login to {}:{} failed: {}", connection.getHostname(), connection.getPort(), e.getMessage());
            }
        }
        return connection;
    }

    @PreDestroy
    public void close() {
        if (connection.getState() == ManagerConnectionState.CONNECTED) {
            connection.logoff();
        }
    }
}
