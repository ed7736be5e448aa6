package com.ibm.pdp.product.tools.client;

import com.ibm.pdp.product.tools.commandline.CommandLineParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Utility class that launches the RPP Lightweight Client.
 * The RPP Lightweight Client sends HTTP requests to a running RPP instance in daemon mode.
 * 
 */
public class RppLightweightClient {

    public static final  String   copyright = "Licensed Materials - Property of Vendor Corp\n" + //$NON-NLS-1$
                                              "5725-H03\n" + //$NON-NLS-1$
                                              "(C) Copyright Vendor Corp. 2010, 2014.   All rights reserved.\n" + //$NON-NLS-1$
                                              "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Vendor Corp."; //$NON-NLS-1$
	
	/**
	 * Main method from RPP Lightweight Client
	 * This method runs the command and exits with its return code when it is not zero.
	 * 
	 * @param args command line arguments
	 */
	public static void main(String[] args) {
		// Return code from command
		int ret = runCommand(args);
		// System.exit is called only for a non-zero code, so on 0 main simply returns.
		if (ret != 0) {
			System.exit(ret);
		}
	}

	/**
	 * Run command method from RPP Lightweight Client
	 * This method parses the command line and sends it to the RPP daemon.
	 * 
	 * @param args command line arguments
	 * @return the return code of the command
	 */
	public static int runCommand(String[] args) {
		// Parse command options from command line and check for errors
		CommandLineParser parser = new CommandLineParser("lrpp", "lrpp [subcmd] [options]", args);  //$NON-NLS-1$//$NON-NLS-2$
		CommandLineParser.Option opt = new CommandLineParser.Option("port", false, false, RppLightweightClientMessages.getString(RppLightweightClientMessages._DAEMON_PORT_MSG), true, null); //$NON-NLS-1$
		parser.addOption(opt);
		opt = new CommandLineParser.Option("host", false, false, "Host", false, null); //$NON-NLS-1$ //$NON-NLS-2$
		opt.isPrivate = true;
		parser.addOption(opt);
		parser.setStrict(false);
		if (!parser.parse()) {
			System.out.println(parser.usage(false));
			return -1;
		}
		
		System.out.println(RppLightweightClientMessages.getString(RppLightweightClientMessages._NO_DOS_CLICK));
		
		String port = (String) parser.getOptionValue("port"); //$NON-NLS-1$
		String host = (String) parser.getOptionValue("host"); //$NON-NLS-1$
		if (host == null) {
			host = "127.0.0.1"; //$NON-NLS-1$
		}
		
		// With no --port the URL ends in ":null/rpp". Building it then throws
		// MalformedURLException, which the IOException handler turns into -1.
		String url = "http://" + host + ":" + port + "/rpp"; //$NON-NLS-1$ //$NON-NLS-2$
		
		try {
			
			URL rpp = new URL(url);
			HttpURLConnection connection = (HttpURLConnection) rpp.openConnection();
			connection.setDoOutput(true);
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			
			String data = ""; //$NON-NLS-1$
			// Rebuilds the command line without --port and --host and the value after each. For
			// example, "--port 8080 refresh --data ws" is sent as "refresh --data ws".
			for (int i=0; i<args.length;i++) {
				String arg = args[i];
				if (arg.equals("--" + "port") || arg.equals("--" + "host")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					i++;
				} else {
					data += (" " + arg); //$NON-NLS-1$
				}
			}
			wr.write(data.trim());
			wr.flush();
			
			// The body written above is sent when the response code is requested.
			int code = connection.getResponseCode();
			
			if (code == HttpURLConnection.HTTP_OK) {
				BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
				String message = ""; //$NON-NLS-1$
				String line = null;
				while ((line = rd.readLine()) != null) {
					// Drops the daemon's --data, --log and --daemon lines and renames rpp to lrpp,
					// so help text names this client.
					if (line.trim().startsWith("--data") || line.trim().startsWith("--log") || line.trim().startsWith("--daemon")) continue; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					message += (line.replace("rpp", "lrpp") + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				wr.close();
				rd.close();

				if (message.length() > 0) {
					// A response containing lrpp is printed with this client's required --port
					// option appended.
					if (message.contains("lrpp")) { //$NON-NLS-1$
						System.out.print(message);
						
						System.out.println("\t--port " + RppLightweightClientMessages.getString(RppLightweightClientMessages._DAEMON_PORT_MSG) + " (" + RppLightweightClientMessages.getString(RppLightweightClientMessages._REQUIRED)+")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					}
					
					// The daemon's code comes from the RppReturnCode header. A missing header
					// gives -1; a non-numeric one throws NumberFormatException, which is not
					// caught here.
					String returnCode = connection.getHeaderField("RppReturnCode"); //$NON-NLS-1$
					if (returnCode != null) {
						return Integer.parseInt(returnCode);
					} else {
						return -1;
					}
				}
				
				return 0;
			} else if (code == HttpURLConnection.HTTP_UNAVAILABLE) {
				System.err.println(RppLightweightClientMessages.getString(RppLightweightClientMessages._ERROR_MSG));
				System.err.println("\t" +RppLightweightClientMessages.getString(RppLightweightClientMessages._DAEMON_BUSY)); //$NON-NLS-1$
				
				return -1;
			} else {
				// Any other HTTP status is reported as an error.
				System.err.println(RppLightweightClientMessages.getString(RppLightweightClientMessages._ERROR_MSG));
				System.err.println("\t" + code + " " + connection.getResponseMessage()); //$NON-NLS-1$ //$NON-NLS-2$
				return -1;
			}
		} catch (java.lang.IllegalArgumentException e) {
			System.err.println(RppLightweightClientMessages.getString(RppLightweightClientMessages._ERROR_MSG));
			System.err.println("\t" + e.getLocalizedMessage()); //$NON-NLS-1$ 
			
			return -1;
		} catch (IOException e) {
			System.err.println(RppLightweightClientMessages.getString(RppLightweightClientMessages._ERROR_MSG));
			System.err.println("\t" + e.getLocalizedMessage()); //$NON-NLS-1$
			
			return -1;
		}
	}
}
