/*
 * Runs batch command lines sent over HTTP, one at a time, on the thread that calls start. Requests
 * on /rpp are served by a two-thread pool. A POST hands its first body line to the main thread
 * through the shared commandLine field and wakes it through mainWaiter, then blocks on
 * handleWaiter until the main thread has stored the outcome in the shared result field. The STOP
 * query clears the running flag and wakes the main loop. The CANCEL query flags the current
 * monitor, and isLocked lets only one POST command through at a time.
 */
package com.ibm.pdp.product.tools;

import com.ibm.pdp.product.tools.client.RppLightweightClientMessages;
import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;
import com.ibm.pdp.product.tools.extension.RppSubCommandResult;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

public class RppBatchDaemon implements HttpHandler {

	private InetSocketAddress   address;
	private HttpServer          server;
	private int                 port = -1;
	private Object              mainWaiter = new Object();
	private Object              handleWaiter = new Object();
	private boolean             isRunning = false;
	Logger                      logger = null;
	/**
	 * Set by a POST handler when it takes the single command slot and cleared in its finally
	 * block; it is never held by the stop, cancel or bad-request paths.
	 */
	private final AtomicBoolean isLocked = new AtomicBoolean();
	
	/**
	 * Non-null means a command is waiting for the main loop, which resets it to null once the
	 * command has run.
	 */
	String                      commandLine = null;
	/**
	 * Written by the main loop after each command, or by a handler when reading the body or
	 * waiting fails, and read by the handler that sent the command.
	 */
	IRppSubCommandResult        result = null;
	/**
	 * Replaced before each command, so a cancel request only flags the run in progress.
	 */
	IProgressMonitor            monitor = null;

	/**
	 * Constructor of {@link RppBatchDaemon} 
	 */
	public RppBatchDaemon(Logger logger, int port) {
		this.port = port;
		this.logger = logger;
	}

	/**
	 * Start and run the server.
	 * @throws InterruptedException
	 */
	public void start() throws IOException, InterruptedException {
		// create and configure HTTP server
		// The daemon listens only on the address of the system property rppDaemonHost, or on
		// the loopback address 127.0.0.1 when it is unset.
		String host = System.getProperty("rppDaemonHost", "127.0.0.1"); //$NON-NLS-1$ //$NON-NLS-2$
		address = new InetSocketAddress(host, port); 
		try {
			// Ten is the backlog of pending connections the socket may queue.
			server = HttpServer.create(address, 10);
		} catch (IOException e) {
			throw e;
		}
		logger.log(Level.INFO, ProductMessages._DAEMON_STARTING + " (" + address + ")"); //$NON-NLS-1$ //$NON-NLS-2$
		server.createContext("/rpp", this); //$NON-NLS-1$
		// Two threads let a stop or cancel request be served while the other thread sits blocked
		// in a POST waiting for its command to finish.
		server.setExecutor(Executors.newFixedThreadPool(2));

		// start server
		server.start();
		logger.log(Level.INFO, ProductMessages._DAEMON_STARTED);
		setRunning(true);
		
		// goes to waiting mode 
		while (isRunning()) {
			try {	
				synchronized (mainWaiter) {
					// Looping rechecks the condition after spurious wakeups, and a stop request
					// ends the wait even when no command is pending.
					while (commandLine == null && isRunning()) {
						mainWaiter.wait();
					}
				}
				if (commandLine != null) {
					monitor = new NullProgressMonitor();
					RppBatchProcess batchProcess = new RppBatchProcess(logger);
					result = batchProcess.execute(commandLine, monitor, true);
					// Cleared before the handler is notified, so the next pass waits for a new
					// command instead of rerunning this one.
					commandLine = null;
					synchronized (handleWaiter) {
						handleWaiter.notify();
					}
				}
			} catch (InterruptedException ie) {
				throw ie;
			}				
		}
		
		// stop server
		server.stop(5);
		logger.log(Level.INFO, ProductMessages._DAEMON_STOPPING + " (" + address + ")"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		logger.log(Level.INFO, ProductMessages._DAEMON_RECEIVE_REQUEST + " " + exchange.getRemoteAddress()); //$NON-NLS-1$
		try {
			URI requestedUri = exchange.getRequestURI();
			String query = requestedUri.getRawQuery();

			// request to stop the daemon
			if (IRppConstants.STOP.equals(query)) {
				// A response length of 0 makes the body chunked, ended when the stream is closed.
				exchange.sendResponseHeaders(200, 0);
				OutputStream os = exchange.getResponseBody();
				os.write((ProductMessages._DAEMON_STOPPING + " " + "... ").toString().getBytes()); //$NON-NLS-1$ //$NON-NLS-2$
				os.close();
				isRunning = false;
				synchronized (mainWaiter) {
					mainWaiter.notify();
				}
			
			// request to cancel the current command
			} else if (IRppConstants.CANCEL.equals(query)) {
				logger.log(Level.INFO, ProductMessages._DAEMON_CANCEL + " ..."); //$NON-NLS-1$
				exchange.sendResponseHeaders(200, 0);
				OutputStream os = exchange.getResponseBody();
				os.write("".getBytes()); //$NON-NLS-1$
				os.close();
				if (monitor != null) {
					monitor.setCanceled(true);
				}
					
			// uses POST to transmit the command line and receive the result
			} else if ("post".equalsIgnoreCase(exchange.getRequestMethod())) { //$NON-NLS-1$
				// the request's own command line, handed to the main thread's field once the request holds the lock
				String commandLine;
				try {
					InputStreamReader isr = new InputStreamReader(exchange.getRequestBody(), "utf-8"); //$NON-NLS-1$
		        	BufferedReader br = new BufferedReader(isr);
					commandLine = br.readLine();
					if (commandLine != null) {
						commandLine = commandLine.trim();
					} else {
						commandLine = ""; //$NON-NLS-1$
					}
				}
				catch (Exception e) {
					commandLine = ""; //$NON-NLS-1$
					logger.log(Level.SEVERE, e.getMessage(), e);
					result = new RppSubCommandResult(-1, e.getMessage());
				}
				
				// Only the request whose compareAndSet succeeds may run a command; any other POST
				// takes the branch below.
				if (!isLocked.compareAndSet(false, true)) {
					// While busy, a POST whose line contains "--" followed by the cancel constant
					// cancels the running command instead of being refused.
					if (commandLine.contains("--"+IRppConstants.CANCEL)) { //$NON-NLS-1$
						logger.log(Level.INFO, ProductMessages._DAEMON_CANCEL + " ..."); //$NON-NLS-1$
						exchange.sendResponseHeaders(200, 0);
						OutputStream os = exchange.getResponseBody();
						os.write("".getBytes()); //$NON-NLS-1$
						os.close();
						if (monitor != null) {
							monitor.setCanceled(true);
						}
						
					} else {
						// the daemon is busy
						logger.log(Level.INFO, RppLightweightClientMessages.getString(RppLightweightClientMessages._DAEMON_BUSY));
						// No body is written; the exchange is closed at the end of the method.
						exchange.sendResponseHeaders(503, 0);					
					}
				} else {
					try {
					this.commandLine = commandLine;
					try {
						// The handler holds handleWaiter from before it notifies the main thread
						// until wait releases it, so the main loop's notify on handleWaiter cannot
						// run before the handler is waiting.
						synchronized (handleWaiter) {
							synchronized (mainWaiter) {
								mainWaiter.notify();
							}
							handleWaiter.wait();
						}
					}
					catch (Exception e) {
						logger.log(Level.SEVERE, e.getMessage(), e);
						result = new RppSubCommandResult(-1, e.getMessage());
					}
					
					// A result code of 3 gives the header "3"; a null result or a code of 0 gives
					// "0".
					int returnCode = (result != null && result.getCode() != 0 ? result.getCode() : 0);
					exchange.getResponseHeaders().set("RppReturnCode", Integer.toString(returnCode)); //$NON-NLS-1$
					
					// when failure, transmits the error message
					if (result != null && result.getCode() != 0) {
						// The HTTP status stays 200 on failure, so the client must read the
						// RppReturnCode header and the message in the body.
						exchange.sendResponseHeaders(200, 0);
						OutputStream os = exchange.getResponseBody();					
						if (result.getMessage() != null) {
							os.write((result.getMessage()).getBytes());
						} else {
							os.write("".getBytes()); //$NON-NLS-1$
						}
						returnCode = result.getCode();
						os.close();
						
					// when success, transmits nothing
					} else {
						exchange.sendResponseHeaders(200, 0);
						OutputStream os = exchange.getResponseBody();
						os.write("".getBytes()); //$NON-NLS-1$
						os.close();
					}
					} finally {
						// The lock is released even when writing the response throws, so one
						// failed client does not leave every later POST with 503.
						isLocked.set(false);
					}
				}
				
			// when it is not a POST request
			} else {
				// A request with no stop or cancel query that is not a POST still gets status 200,
				// with the bad-request text as its body.
				exchange.sendResponseHeaders(200, 0);
				OutputStream os = exchange.getResponseBody();
				os.write((ProductMessages._DAEMON_BAD_REQUEST).toString().getBytes());
				os.close();
			}
		} catch (IOException e) {
			throw e;
		}
		logger.log(Level.INFO, ProductMessages._DAEMON_RECEIVE_DONE + " " + exchange.getRemoteAddress()); //$NON-NLS-1$
		exchange.close();
	}

	private boolean isRunning() {
		return isRunning;
	}

	private void setRunning(boolean isRunning) {
		this.isRunning = isRunning;
	}

	public static final String copyright =
        "Licensed Materials - Property of Sample Vendor\n"
      + "5724-T07\n"
      + "(C) Copyright Sample Vendor 2010.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$
}
