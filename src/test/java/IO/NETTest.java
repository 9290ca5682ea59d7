/*
 * Checks NET, a single socket link in which one NET waits as server and another connects as
 * client, sending text both ways. connect pairs them on a loopback port; the tests then exchange
 * messages, disconnect from either side, and close the sockets underneath to check the static
 * error codes and messages.
 */
package IO;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class NETTest {
    NET server, client;

    @AfterEach
    void stop() {
        // Error display is static on NET, so it is switched off after each test.
        NET.errorOFF();
    }

    static int freePort() throws Exception {
        // Port 0 asks the system for a free port, and the socket closes on return so NET can bind
        // that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** A server waiting on a free loopback port, and a client of this machine connected to it. */
    void connect() throws Exception {
        int port = freePort();
        server = new NET();
        // wait blocks until a client connects, so it runs on its own thread.
        Thread waiting = new Thread(() -> server.wait(port));
        waiting.start();
        // A new client is tried every 50 ms, up to 100 times, because the server may not be
        // listening yet.
        for (int tries = 0; tries < 100 && (client == null || !client.isConnected()); tries++) {
            IO_2.pause(50);
            client = new NET("localhost", port);
        }
        // Joining lets the server finish accepting before the test uses it, with a five-second
        // bound.
        waiting.join(5000);
    }

    @Test
    void clientAndServerTalkUntilTheClientDisconnects() throws Exception {
        connect();
        assertTrue(server.isConnected() && server.isServer() && client.isClient());
        client.sendToServer("hello");
        assertEquals("hello", server.receiveFromClient());
        server.sendToClient("HELLO");
        assertEquals("HELLO", client.receiveFromServer());
        // Accented letters and a Greek letter come through unchanged.
        client.sendToServer("a\u00e7\u00e3o \u03a9");
        assertEquals("a\u00e7\u00e3o \u03a9", server.receiveFromClient());
        client.disconnect();
        assertFalse(client.isConnected());
        // After the client disconnects, the server first reads a message that isValidMessage
        // rejects, and then null.
        assertFalse(NET.isValidMessage(server.receiveFromClient()));
        assertNull(server.receiveFromClient());
        assertFalse(NET.hasError());
        assertEquals("v0.9i", NET.version());
        assertEquals("NET v0.9i", new NET().toString());
    }

    @Test
    void clientReadsTheServersDisconnection() throws Exception {
        connect();
        server.disconnect();
        assertFalse(server.isConnected());
        // After the server disconnects, the client reads the text null once and then a real null.
        assertEquals("null", client.receiveFromServer());
        assertNull(client.receiveFromServer());
        assertTrue(NET.isValidMessage("x"));
    }

    @Test
    void clientWithoutServerIsNotConnected() throws Exception {
        ByteArrayOutputStream screen = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(screen, true));
        try {
            NET.errorON();
            // A port with no listener leaves the client unconnected with code 4, and with errors
            // on the message is printed.
            NET lonely = new NET("localhost", freePort());
            assertFalse(lonely.isConnected());
            assertEquals(4, NET.getError());
            assertEquals("(NET): No errors.\nERROR (NET): Cannot connect to server.\n", screen.toString());
        } finally {
            System.setOut(out);
        }
    }

    /**
     * Clears the error, runs the action and checks the code and message it leaves behind.
     */
    static void fails(int code, String message, Runnable action) {
        NET.setError(0);
        action.run();
        assertEquals(code, NET.getError());
        assertEquals("ERROR (NET): " + message, NET.getErrorMsg());
    }

    @Test
    void failedWaitsReadsWritesAndDisconnectionsSetTheirErrors() throws Exception {
        connect();
        // Closing both sockets underneath makes the later reads and writes fail, each with its own
        // code.
        server.socketConnection.close();
        client.socketClient.close();
        fails(1, "Server down.", () -> new NET(server.port));
        fails(2, "Cannot receive message from client.", server::receiveFromClient);
        fails(3, "Cannot send message to client.", () -> server.sendToClient("x"));
        // Disconnecting a NET that never connected gives code 5.
        fails(5, "Problem with disconnection.", () -> new NET().disconnect());
        fails(6, "Cannot receive message from server.", client::receiveFromServer);
        fails(7, "Cannot send message to server.", () -> client.sendToServer("x"));
    }
}
