package com.ibm.pdp.product.tools;

import com.ibm.pdp.product.extension.IRppSubCommand;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

public class RppLightClient {

    public static void main(String[] args) {

        CommandLineParser commandLine = new CommandLineParser("lrpp", "Rpp Light Client", args); //$NON-NLS-1$ //$NON-NLS-2$
        CommandLineParser.Option option = new CommandLineParser.Option("port", false, false, //$NON-NLS-1$
                "Port number.", true); //$NON-NLS-1$
        commandLine.addOption(option);

        // Main parser
        try {
            commandLine.parse();
        } catch (Exception e) {
            System.out.println(commandLine.basicUsage());
            System.exit(-1);
        }

        // A missing --port, like a parse error above, prints the usage and exits with -1 before
        // any connection is made.
        if (!commandLine.validateRequired()) {
            System.out.println(commandLine.basicUsage());
            System.exit(-1);
        }

        String port = (String) commandLine.getOptionValue("port"); //$NON-NLS-1$
        String url = "http://127.0.0.1:" + port + "/rpp"; //$NON-NLS-1$ //$NON-NLS-2$

        try {

            // Access to rpp server
            URL rpp = new URL(url);
            URLConnection connection = rpp.openConnection();
            // Enabling output lets the request carry a body; for an HTTP connection this sends a
            // POST.
            connection.setDoOutput(true);

            OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
            String data = ""; //$NON-NLS-1$

            // Add args into data
            for (String arg : args) {
                // Each argument gets a leading space, e.g. {"--port", "8080", "build"} gives "
                // --port 8080 build"; arguments containing spaces are not quoted.
                data = data + " " + arg; //$NON-NLS-1$
            }

            // Send data
            wr.write(data);
            wr.flush();

            // Get the response
            BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String message = ""; //$NON-NLS-1$
            String line = null;

            // Format output
            while ((line = rd.readLine()) != null) {
                if (line.trim().startsWith(IRppSubCommand.OPTION_PREFIX + IRppSubCommand.DATA)
                    || line.trim().startsWith(IRppSubCommand.OPTION_PREFIX + IRppSubCommand.LOG)) {
                    continue;
                }
                message += line + "\n"; //$NON-NLS-1$
            }

            // Any text left over is treated as an error or usage message: it is printed, followed
            // by the client's own --port line, and the process exits with -1.
            if (message.length() > 0) {
                System.out.print(message);
                System.out.print("\t--port - Port number (must be last option). (required)"); //$NON-NLS-1$
                System.exit(-1);
            }
            // The streams are closed only on this path, reached when the response left nothing to
            // print.
            wr.close();
            rd.close();

        } catch (Exception e) {
            // Connection failures, and a port value that makes a malformed URL, end here with
            // status -1.
            e.printStackTrace();
            System.exit(-1);
        }
    }

    public static final String copyright = "" + //$NON-NLS-1$
    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
}
