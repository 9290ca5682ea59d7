package IO;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/** Network class of data and objects.
* =============================================
* Works by the method of socket connections between
* 2 types of actors: server or client.
*
* A server can have at most 1 single client.
* Similarly, a client can connect only to a single server.
*
* A server can wait for a connection from a client.
* While, a client can connect to a server.
* Every server needs to determine the port. Default 6789.
*
* When A NET is connected,
* both server and client can send and receive data (Strings).
*
* ==============================================
* To create a server: "NET myNET = new NET();"
*
* To create a client: "NET myNET = new NET("[IP or localhost]", [portNumber]);
* ===============================================
* ==============================================
* Once has a NET, to wait for a connection
* in a specified port: "myNET.wait([portNumber]);".
*
* To know if there is a connection: "myNET.isConnected();"
* It returns true if there is a connection, otherwise, it
* returns false.
*
* A client needs the IP of the server and the port number
* specified with the method "myNET.wait([portNumber]);".
* If both run on the same machine, the client can connect
* using "LOCALHOST".
*
* Messages server -> client: the server sends a String using the
* method "sendToClient(String)" and the client reads it with
* "receiveFromServer()". Messages client -> server: the client
* uses "sendToServer(String)" and the server "receiveFromClient()".
* ==============================================
* ==============================================
* Once someone has disconnected, please, use the method
* "myNET.disconnect();" to close all references.
**/
public class NET {
/** Features for debug. **/
/* A error is raised due to a problem
* when interacting over the sockets.
**/
private static int error = 0;
/**
 * Maps the last recorded error code to text; codes other than 1 to 7, including 0, give "No
 * errors."
 */
public static String getErrorMsg(){
    String msg = "(NET): No errors.";
    switch(error){
        case 1:
        	msg = "ERROR (NET): Server down.";
            break;
        case 2:
            msg = "ERROR (NET): Cannot receive message from client.";
            break;
        case 3:
            msg = "ERROR (NET): Cannot send message to client.";
            break;
        case 4:
            msg = "ERROR (NET): Cannot connect to server.";
            break;
        case 5:
            msg = "ERROR (NET): Problem with disconnection.";
            break;
        case 6:
            msg = "ERROR (NET): Cannot receive message from server.";
            break;
        case 7:
            msg = "ERROR (NET): Cannot send message to server.";
            break;
    }
    return msg;
}
/**
 * The error code is static, so it is shared by every NET in the process and holds only the latest
 * failure.
 */
public static void setError(int en){
	error = en;
	if(showError)
		System.out.println(getErrorMsg());
}
public static int getError(){
	return error;
}
public static boolean hasError(){
	return error != 0;
}
// Sets if the error should be printed to the screen automatically.
private static boolean showError 	= false;
public static void errorOFF(){
	showError = false;
}
public static void errorON(){
	showError = true;
}
public static final int 	DEFAULT_PORT = 6789;
public static final String 	LOCALHOST	 = "127.0.0.1";

/** About this class. */
public static String version(){
    return "v0.9i";
}

public String toString(){
    return "NET "+version();
}

String 	ip 		= LOCALHOST;
int port	= DEFAULT_PORT;
boolean server	= false; // true -> server, false -> client

/* ============ Features for client ============ */
/* Socket for client.
* The client will send and receive from the server.
**/
Socket socketClient = null;
DataOutputStream toServer = null;
BufferedReader fromServer = null;
/*! ====================================== ********** ================================== */
/* Socket for server.
* So the server will receive and send from the client.
**/
ServerSocket 		socketReception = null;
Socket 				socketConnection = null;
DataOutputStream 	toClient = null;
BufferedReader 		fromClient = null;
/* ============ Server constructors ============= */
/* Creates a server NET.
* Such a server can wait only 1 single client.
**/
public NET(){
	// Resets the shared error code, clearing errors left by any other instance.
	setError(0);
	server 	= true;
}
/* Creates a server NET;
* and waits for a client to connect
* in a specific port.
**/
public NET(int port){
	setError(0);
	server = true;
	wait(port);
}
/* ============ Client constructor ============== */
/* Creates a client NET.
* The client can connect to a server using a specified
* IP (or LOCALHOST if the server is on the same machine)
* in a specified port.
**/
public NET(String ip, int port){
	setError(0);
	server 	= false;
	this.ip = ip;
	this.port = port;
	connect(this.ip, this.port);
}
/* ============================================= */
public boolean isServer(){
	return server;
}
public boolean isClient(){
	return !server;
}
/** Returns if this NET has a connection. **/
public boolean isConnected(){
	// Only checks that a socket reference exists, not that the peer is still reachable; a server
	// stays unconnected until wait accepts a client.
	return ( !server && socketClient != null ) 
			||
		   ( server && socketConnection != null );
}
/*============ Methods for Server ==================== */
/**
* Waits for a connection from a client in a specified port.
*
* Once connected,
* both client and server can communicate to each other.
**/
public void wait(int port){
	// Blocks until one client connects; the listening socket is kept until disconnect but never
	// accepts again, so only one client is served.
	setError(0);
	this.port 	= port;
	try{
		socketReception = new ServerSocket(this.port);
		socketConnection= socketReception.accept();
		/* The " return type getOutputStream instance "
		* can be used to send data to the client
		**/
		toClient = new DataOutputStream(socketConnection.getOutputStream());
		/* The " return type getInputStream instance "
		* can be used to receive data from the client
		**/
		fromClient	= new BufferedReader(new InputStreamReader( socketConnection.getInputStream(), StandardCharsets.UTF_8 ) );
	}catch(Exception e){
		// On failure socketConnection stays null, so isConnected remains false for a server.
		setError(1);
	}
}
/**
* Receives a String from the client.
* ==================================
* Method to read a data from the client,
* according server-client connection.
*
* The returned value is a String,
* can be translate it to other types.
**/
public String receiveFromClient(){
	String message 	= null;
	try{
		// Returns null at end of stream, and also when the read fails, after setting error 2; a
		// NullPointerException when wait never succeeded is caught the same way.
		message = fromClient.readLine();
	}catch(Exception e){
		setError(2);
	}
	return message;
}

/**
* Sends a String to the client.
* =============================
* Method to write a data to the client,
* according server-client connection.
*
* The return type is void, so be aware
* if needed to extract the result of
* this writing operation.
**/
public void sendToClient(String message){
	try{
		if(isConnected()){
			// Each message is one line, in UTF-8 as the peer reads it; a message holding '\n' would
			// arrive as several reads.
			toClient.write((message + '\n').getBytes(StandardCharsets.UTF_8));
		}
	}catch(Exception e){
		setError(3);
	}
}

/*============ Methods for Client ==================== */
/**
* Connects this client to a server
* at the given host and port.
*
* Once connected,
* both client and server can communicate to each other.
**/
public void connect(String host, int portNumber){
	// On failure socketClient stays null, so the client reports not connected and error 4 is set.
	try{
		socketClient 	= new Socket(host, portNumber);
		/* The " return type getOutputStream instance "
		* can be used to send data to the server
		**/
		toServer 		= new DataOutputStream(socketClient.getOutputStream());
		/* The " return type getInputStream instance "
		* can be used to receive data from the server
		**/
		fromServer 		= new BufferedReader(new InputStreamReader(socketClient.getInputStream(), StandardCharsets.UTF_8));
	}catch (IOException e){
		setError(4);
	}
}
public void disconnect(){
	try{
		if(server){
			// Sends null, which concatenation turns into the text "null"; the peer sees it through
			// isValidMessage as a disconnect signal.
			sendToClient(null);
			// The listening ServerSocket is closed too, so the port is free for a later wait.
			socketConnection.close();
			socketReception.close();
			socketConnection = null;
		}else{
			sendToServer(null);
			socketClient.close();
			socketClient = null;
		}
	}catch(Exception e){
		setError(5);
	}
}
/**
* Receives a String from the server.
* ==================================
* Method to read a data from the server,
* according client-server connection.
*
* The returned value is a String,
* can be translate it to other types.
**/

public String receiveFromServer(){
	String message 	= null;
	try{
		// Returns null at end of stream, or on failure after setting error 6.
		message = fromServer.readLine();
	}catch(Exception e){
		setError(6);
	}
	return message;
}

/**
* Sends a String to the server.
* =============================
* Method to write a data to the server,
* according client-server connection.
*
* The return type is void, so be aware
* if needed to extract the result of
* this writing operation.
**/
public void sendToServer(String message){
	try{
		if(isConnected()){
			toServer.write((message + '\n').getBytes(StandardCharsets.UTF_8));
		}
	}catch(Exception e){
	    setError(7);
	}
}

/** Checks if a message is a valid/useful object.**/
public static boolean isValidMessage(String message){
	// Rejects both end of stream (null) and the literal "null" line that disconnect sends, so a
	// real message of "null" is also treated as invalid.
	return (message != null && !message.equals("null"));
}
}
