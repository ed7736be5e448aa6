package com.ibm.pdp.product.tools;

import com.ibm.pdp.product.tools.client.RppLightweightClientMessages;
import com.ibm.pdp.product.tools.commandline.CommandLineParser;
import com.ibm.pdp.product.tools.extension.IRppOption;
import com.ibm.pdp.product.tools.extension.IRppSubCommand;
import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;
import com.ibm.pdp.product.tools.extension.RppOption;
import com.ibm.pdp.product.tools.extension.RppSubCommandResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * This product application class is the entry point for rpp engine, it manages:
 * <ul>
 * <li>The input options and command by the user</li>
 * <li>The logger that can be used for rpp log file</li>
 * <li>To output the usage help content</li>
 * <li>Create the specified work space and redirect the output to this workspace file
 * </ul>
 */
public class RppProductApplication
        implements IApplication {

    /**
     * The command extension point
     */
    private final static String RPP_COMMAND_EXTENSION_POINT_NAME = "rppSubCommand"; //$NON-NLS-1$

    /**
     * The platform-specific newline string.
     */
    @SuppressWarnings("static-method")
    private final static String EOL = System.getProperty("line.separator"); //$NON-NLS-1$

    /**
     * The SUB-command
     */
    private IRppSubCommand rppSubCommand = null;

    /**
     * The main option of the sub-command, see {@link IRppOption}
     */
    private IRppOption option = null;

    /**
     * The rpp logger that can be used for rpp log file
     */
    private Logger logger = null;

    /**
     * The SUB-command execution result
     */
    private IRppSubCommandResult commandResult = null;

    /**
     * The standard output stream for rpp engine
     */
    public PrintStream outStream = System.out;

    /**
     * The standard error output stream for rpp engine
     */
    public PrintStream errStream = System.err;

    /**
     * The sub command extensions
     */
    private List<IRppSubCommand> rppSubCommands = null;

    /**
     * This rpp application instance
     */
    private static RppProductApplication singleton = null;

    /** The current log file name that we used. */
    protected String logFileName = null;

    /** The user data folder. */
    protected String data = null;

    /** Do we have to remove this folder? */
    private boolean removeData = false;

    /**
     * This rpp application instance
     * @return the singleton instance
     */
    public static RppProductApplication getInstance() {
        if (singleton == null) {
            singleton = new RppProductApplication();
        }
        return singleton;
    }

    /**
     * {@inheritDoc}
     * @see org.eclipse.equinox.app.IApplication#start(org.eclipse.equinox.app.IApplicationContext)
     */
    @Override
    public Object start(final IApplicationContext context) throws Exception {
        // Registers the running application as the singleton, so that getInstance() in the static
        // helpers and command loaders returns this instance and its loaded commands rather than
        // building a second one.
        singleton = this;

        int returnCode = IApplication.EXIT_OK;
        String[] arguments = filterEclipseArguments((String[]) context.getArguments().get(IApplicationContext.APPLICATION_ARGS));

        System.getProperties().put("eclipse.exitdata", "");

        // This is null when there are no arguments or when the first argument names no known
        // option. Either way only the usage text is printed and the exit code is EXIT_OK.
        final Object[] objects = loadCurrentRppCommandAndOption(arguments, false);
        if (objects == null) {
        	if (arguments == null || arguments.length == 0) {
        		System.out.println(displayUsage(arguments, false));
        	} else {
		        System.out.println(displayUsage(arguments, false)
		            + EOL + ProductMessages._ERROR_COMMAND_NOT_FOUND + ' ' + RppBatchProcess.getCommandLine(arguments));
        	}
            Thread.sleep(1000L);
            return IApplication.EXIT_OK;
        }
        rppSubCommand = (IRppSubCommand) objects[0];
        option = (IRppOption) objects[1];

        CommandLineParser commandLineParser = null;

        // Internal commands declare and validate their own options. For public commands, the main
        // option plus "data" and "log" are added here and validation goes through validate().
        boolean isPrivateRppCommand = rppSubCommand instanceof IInternalRppSubCommand;
        if (isPrivateRppCommand) {
            final List<IRppOption> options = rppSubCommand.getOptionsForSubCommand(option);
            commandLineParser = new CommandLineParser(option.getOptionName(),
                "rpp --" + option.getOptionName() + " [options]\t", //$NON-NLS-1$ //$NON-NLS-2$
                arguments);
            if (options != null) {
                commandLineParser.addOptions(options);
            }
        }
        else {// Public Rpp Command:
            commandLineParser = new CommandLineParser(option.getOptionName(),
                "rpp --" + option.getOptionName() + " [options]\t", //$NON-NLS-1$ //$NON-NLS-2$
                arguments);
            final List<IRppOption> options = rppSubCommand.getOptionsForSubCommand(option);
            ((RppOption) option).setPrivate(true);
            commandLineParser.addOption(option);
            if (options != null) {
                commandLineParser.addOptions(options);
            }
            commandLineParser.addOption(new CommandLineParser.Option("data", false, false, ProductMessages._DATA_WORKSPACE, true, null)); //$NON-NLS-1$
            commandLineParser.addOption(new CommandLineParser.Option("log", false, false, ProductMessages._LOG, //$NON-NLS-1$ 
                false, null));
        }
        if (!commandLineParser.parse()) {
            System.out.println(commandLineParser.usage(arguments.length > 1));
            return -1;
        }
        // Validate options for each sub-command
        if (isPrivateRppCommand) {
            final boolean isValid = ((IInternalRppSubCommand) rppSubCommand).validateOptionsForSubCommand(commandLineParser);
            if (!isValid) {
                System.out.println(commandLineParser.usage(arguments.length > 1));
                return -1;
            }
        }
        else {
            final boolean isValid = rppSubCommand.validate(option, commandLineParser.getValues());
            if (!isValid) {
                System.out.println(commandLineParser.usage(arguments.length > 1));
                // Unlike the other failure paths, the exit object here is an RppSubCommandResult
                // that carries -1 and the full usage text.
                return new RppSubCommandResult(-1, commandLineParser.usage(true));
            }
        }

        // log management
        logFileName = (String) commandLineParser.getOptionValue("log"); //$NON-NLS-1$
        if (logFileName == null) {
            logFileName = "trace.log"; //$NON-NLS-1$
        }
        try {
            // getParentFile() is null for a bare name such as the default "trace.log", which is
            // then created in the working directory. Otherwise missing parent folders must exist
            // before FileHandler opens the file in append mode.
            final File dir = new File(logFileName).getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            final FileHandler fh = new FileHandler(logFileName, true);
            // Logger.getLogger returns the same named logger for the whole JVM. Parent handlers
            // are switched off so records go only to the file, and FINEST keeps every level.
            logger = Logger.getLogger("rpp");  // restore a logger that is unique for all the JVM life cycle //$NON-NLS-1$
            if (logger != null) {
                logger.setUseParentHandlers(false);
                logger.addHandler(fh);
                logger.setLevel(Level.FINEST);
                fh.setFormatter(new RppFormatter());
            }
        }
        catch (final IOException e) {
            System.out.println(ProductMessages._ERROR_CREATE_LOG_FILE_MSG + " : " + logFileName); //$NON-NLS-1$
            return -1;
        }

        String licenceMessage = null;
        // Only internal commands check the license. A non-null message means the check failed: it
        // goes to the console and the log, and the exit code is -1.
        if (isPrivateRppCommand) {
            licenceMessage = ((IInternalRppSubCommand) rppSubCommand).checkLicenseValid(logger);
        }

        if (licenceMessage != null) {
            log("###########################################################################################"); //$NON-NLS-1$
            System.out.println(licenceMessage);
            log(licenceMessage, true);
            log("###########################################################################################"); //$NON-NLS-1$
            return -1;
        }

        // Stopping the daemon is handled before any workspace setup, so it needs no "data" folder.
        // A failing result is only logged, and the exit code stays EXIT_OK.
        if ("daemon".equals(option.getOptionName()) && commandLineParser.getOptionValue("stop") != null) { //$NON-NLS-1$ //$NON-NLS-2$
            boolean reportError = false;
            if (rppSubCommand instanceof IInternalRppSubCommand) {
                commandResult = ((IInternalRppSubCommand) rppSubCommand).execute(commandLineParser, logger, new NullProgressMonitor());
                reportError = commandResult != null && commandResult.getCode() != 0;
            }
            else {
                commandResult = rppSubCommand.execute(option, commandLineParser.getValues(), logger);
                reportError = commandResult != null && commandResult.getCode() != 0;
            }
            if (reportError) {
                log(ProductMessages._REPORT_FAILURE, true);
            }
            log("###########################################################################################"); //$NON-NLS-1$
            return IApplication.EXIT_OK;
        }

        data = (String) commandLineParser.getOptionValue("data"); //$NON-NLS-1$

        // A missing workspace folder is created. On failure, or when the workspace lock is held,
        // the message goes first to the original console stream and then, after redirection, to
        // the log.
        if (data != null) {
            final File dir = new File(data);
            if (!dir.exists()) {
                // when the workspace does not exist, we must create it
                if (!dir.mkdirs()) {
                    outStream.println(ProductMessages._WORKSPACE_NOT_ACCESSIBLE + " " + data); //$NON-NLS-1$
                    redirectConsole(data);
                    log(ProductMessages._WORKSPACE_NOT_ACCESSIBLE + " " + data, true); //$NON-NLS-1$
                    return -1;
                }
            }
            if (initWorkSpace(data) == false) {
                outStream.println(ProductMessages._WORKSPACE_ALREADY_OPEN + " " + data); //$NON-NLS-1$
                redirectConsole(data);
                log(ProductMessages._WORKSPACE_ALREADY_OPEN + " " + data, true); //$NON-NLS-1$
                return -1;
            }
        }

        // Printed before redirectConsole so that it still reaches the original console.
        System.out.println(RppLightweightClientMessages.getString(RppLightweightClientMessages._NO_DOS_CLICK));

        // Executing
        redirectConsole(data);
        try {
            final RppBatchProcess batchProcess = new RppBatchProcess(logger);

            // The batch process receives the filtered raw arguments, not the values already parsed
            // here.
            commandResult = batchProcess.execute(arguments, new NullProgressMonitor(), false);

            // A non-zero result code becomes the application exit code. The data folder is
            // scheduled for removal first.
            if (commandResult != null && commandResult.getCode() != 0) {
                removeData();
                return commandResult.getCode();
            }
        }
        catch (final Exception e) {
            log(e.getMessage(), e);
            removeData();
            return -1;
        }
        if (returnCode == 1) {
            removeData();
            return IApplication.EXIT_RESTART;
        }
        // removeData() acts only when a data folder was given and setRemoveData(true) was called.
        removeData();
        return IApplication.EXIT_OK;
    }

    private static final Set<String> eclipseArguments = new HashSet<String>();
    private static boolean isInitRdzWks = false;

    static {
        eclipseArguments.add("-showlocation");
        // The system property holds extra arguments to drop, separated by ':'. They are lowercased
        // so that they match the lowercased arguments in filterEclipseArguments.
        final String options = System.getProperty("rppEclispeOptionsToFilter");

        if (options != null) {
            for (final String opt : options.split(":")) {
                eclipseArguments.add(opt.toLowerCase());
            }
        }
    }

    private String[] filterEclipseArguments(final String[] args) {
        if (args == null) {
            return args;
        }

        final List<String> list = new ArrayList<String>();

        boolean found = false;
        // Any argument in eclipseArguments is dropped, and so is the one after it unless it starts
        // with "--", since that one is taken as the dropped option's value. Matching ignores case.
        // For example, ["-showLocation", "x", "--build"] gives ["--build"], and ["-showlocation",
        // "--build"] also gives ["--build"].
        for (final String arg : args) {
            if (eclipseArguments.contains(arg.toLowerCase())) {
                found = true;
            }
            else {
                if (found) {
                    found = false;
                    if (!arg.startsWith("--")) {
                        continue;
                    }
                }
                list.add(arg);
            }
        }

        return list.toArray(new String[list.size()]);
    }

    /**
     * {@inheritDoc}
     * @see org.eclipse.equinox.app.IApplication#stop()
     */
    @Override
    public void stop() {
        try {
            // In a run without a workbench there is nothing to close. The close itself must run on
            // the UI thread, so it goes through syncExec and is skipped if the display is already
            // disposed.
            if (!PlatformUI.isWorkbenchRunning()) {
                return;
            }

            final IWorkbench workbench = PlatformUI.getWorkbench();
            final Display display = workbench.getDisplay();
            display.syncExec(new Runnable() {
                @Override
                public void run() {
                    if (!display.isDisposed()) {
                        workbench.close();
                    }
                }
            });
        }
        catch (final Exception e) {
            log("Error while closing the workbench!!!", e);
        }
    }

    /**
     * Log the message
     * @param message the message to log
     */
    private void log(final String message)
            throws Exception {
        log(message, false);
    }

    /**
     * Log the message
     * @param message the message to log
     * @param isError <code>true</code> if the message is an error message, <code>false</code> otherwise
     */
    private void log(final String message, final boolean isError)
            throws Exception {
        // Before the logger is created, messages go to outStream instead.
        if (logger != null) {
            logger.log(isError ? Level.SEVERE : Level.INFO, message);
        }
        else {
            outStream.println(message);
        }
    }

    /**
     * Log the message
     * @param message the message to log
     * @param t the error to log
     */
    private void log(final String message, final Throwable t) {
        if (logger != null) {
            logger.log(Level.SEVERE, message, t);
        }
        else {
            t.printStackTrace();
        }
    }

    /**
     * Redirect the console log to a file
     * @param location the data folder that receives the log file
     */
    private void redirectConsole(final String location) {
        if (location == null) {
            return;
        }
        PrintStream fileStream = null;
        try {
            // Output and error share one stream, appended to <data>/.metadata/System.out.log. If
            // the file cannot be opened, for instance because .metadata does not exist yet, the
            // streams captured when this instance was created are restored.
            fileStream = new PrintStream(new FileOutputStream(location + "/.metadata/System.out.log", true)); //$NON-NLS-1$
            System.setOut(fileStream);
            System.setErr(fileStream);
        }
        catch (final Exception e) {
            System.setOut(outStream);
            System.setErr(errStream);
        }
    }

    /**
     * Initialize the workspace folder
     * @param location the work space folder
     */
    private boolean initWorkSpace(final String location)
            throws Exception {
        // there could be a 1st shutdown cause by other workspace path in parameter or 2nd Alive
        // A workspace whose lock cannot be obtained is treated as held by a running instance,
        // so the workspace is refused.
        // The instance folder
        final Location instanceLoc = Platform.getInstanceLocation();
        final URL workspaceUrl = new URL("file", null, location); //$NON-NLS-1$
        // Any previous instance location is released before the new one is set, and set(…, true)
        // asks for the lock on the new location.
        if (instanceLoc.isSet()) {
            instanceLoc.release();
        }
        if (!instanceLoc.set(workspaceUrl, true)) {
            // Alive
            return false;
        }

        // Runs after the instance location is set, because initRdzWks reads it through
        // getWorkpaceFolder().
        initRdzWks();

        return true;
    }

    /**
     * Get the eclipse workspace folder where are the model file
     * @return the workspace folder, <code>null</code> if errors
     */
    public String getWorkpaceFolder() {
        final Location instanceLoc = Platform.getInstanceLocation();
        if (instanceLoc.getURL() == null) {
            return null;
        }
        if ("win32".equals(System.getProperty("osgi.os"))) { //$NON-NLS-1$ //$NON-NLS-2$
            // On win32 the URL path looks like "/C:/ws". Dropping the first character gives
            // "C:/ws".
            return instanceLoc.getURL().getPath().substring(1); // remove the leading '/'
        }
        return instanceLoc.getURL().getPath();
    }

    /**
     * Load all sub command extensions
     * @throws Exception if errors
     */
    @SuppressWarnings("static-method")
    private void loadSubCommandExtensions()
            throws Exception {
        final IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
        if (extRegistry == null) {
            return;
        }
        final IExtensionPoint extPoint = extRegistry.getExtensionPoint("com.ibm.pdp.product.tools", RPP_COMMAND_EXTENSION_POINT_NAME); //$NON-NLS-1$
        if (extPoint != null) {
            final IExtension[] extensions = extPoint.getExtensions();

            if (extensions.length > 0) {

                // Create an instance of each command extension.
                for (int i = 0; i < extensions.length; i++) {

                    final IExtension extension = extensions[i];
                    final IConfigurationElement[] configs = extension.getConfigurationElements();

                    // Found a command extension.
                    if (configs.length > 0) {
                        for (int j = 0; j < configs.length; j++) {
                            final IConfigurationElement config = configs[j];
                            // Create the command (class must implement IRppSubCommand)
                            final IRppSubCommand subCommand = (IRppSubCommand) config.createExecutableExtension("class"); //$NON-NLS-1$
                            rppSubCommands.add(subCommand);
                        }
                    }
                }
            }
        }
    }

    /**
     * Load the current RPP command an main option from the command line
     * @param arguments all the command line
     * @param isFromClient <code>true</code> if from rpp client, <code>false</code> otherwise
     * @return an Object array, the command and the option
     */
    public Object[] loadCurrentRppCommandAndOption(final String[] arguments, final boolean isFromClient) {
        // Only the first argument selects the command. All "--" are removed, so "--build" and
        // "build" both match an option name or shortcut. The first match in extension order wins.
        // From a client, only lightweight options match.
        if (arguments.length != 0) {
            String firstArg = arguments[0];
            firstArg = firstArg.replaceAll("--", ""); //$NON-NLS-1$ //$NON-NLS-2$
            // Get the current RPP sub-command for each RPP plugin
            for (final IRppSubCommand command : getInstance().getRppSubCommands()) {
                for (final IRppOption option : command.getSubCommandOptions()) {
                    if ((firstArg.equals(option.getOptionName()) || firstArg.equals(option.getOptionShortcut()))
                            && (!isFromClient || option.isLightweight())) {
                        return new Object[] { command, option };
                    }
                }
            }
        }
        return null;
    }

    /**
     * Return the usage syntax message for rpp engine
     * @param arguments the command line arguments
     * @param isFromClient <code>true</code> if u want to display only the lightweight commands, <code>false</code> otherwise
     * @return the command usage help text
     */
    @SuppressWarnings("static-method")
    public String displayUsage(final String[] arguments,
            final boolean isFromClient) {
        final CommandLineParser commandLineParser = new CommandLineParser("rpp", "rpp [subcmd] [options]", arguments); //$NON-NLS-1$ //$NON-NLS-2$
        // Get the current RPP sub-command for each RPP plugin
        for (final IRppSubCommand command : getInstance().getRppSubCommands()) {
            for (final IRppOption option : command.getSubCommandOptions()) {
                // From a client only lightweight options are listed. The generic "help" option is
                // always added last.
                if (!(isFromClient && !option.isLightweight())) {
                    commandLineParser.addOption(option);
                }
            }
        }
        commandLineParser.addOption(new CommandLineParser.Option("help", true, false, ProductMessages._HELP, false, null)); //$NON-NLS-1$
        return commandLineParser.usage(false);
    }

    /**
     * Get all available RPP sub commands in the current RPP engine
     * @return a list of sub command extensions, never <code>null</code>
     */
    public List<IRppSubCommand> getRppSubCommands() {
        // The extensions are loaded once. After a load failure the list stays non-null, so loading
        // is not retried and the partial list is returned.
        if (rppSubCommands == null) {
            rppSubCommands = new ArrayList<IRppSubCommand>();
            try {
                loadSubCommandExtensions();
            }
            catch (final Exception e) {
                e.printStackTrace();
            }
        }
        return rppSubCommands;
    }

    /**
     * Return log file name
     * @return the log file name
     */
    public String getLogFileName() {
        return logFileName;
    }

    /**
     * Return if we have to remove this folder or not
     * @return true if the data folder has to be removed, false by default
     */
    public boolean isRemoveData() {
        return removeData;
    }

    /**
     * Set <code>true</code> when we have to remove this folder
     * @param remove set true or false
     */
    public void setRemoveData(final boolean remove) {
        this.removeData = remove;
    }

    /**
     * Clean...
     * Remove the data folder if necessary
     */
    private void removeData() {
        if ((this.data != null) && this.removeData) {
            deleteRecursively(new File(this.data));
        }
    }

    /**
     * Clean...
     * delete this file or directory on exit.
     *
     * @param file
     */
    private void deleteRecursively(final File file) {
        // Files are collected children before parents. Registering them in reverse order with
        // deleteOnExit, which deletes in reverse order of registration, removes contents before
        // their folders. Nothing is deleted until the JVM exits.
        final List<File> files = new ArrayList<File>();
        deleteRecursively(file, files);
        for (int i = files.size() - 1; i >= 0; i--) {
            System.out.println(files.get(i).getAbsolutePath());
            files.get(i).deleteOnExit();
        }
    }

    /**
     * Clean...
     * collect this file or directory and its content.
     *
     * @param file
     * @param files : list of file
     */
    private void deleteRecursively(final File file, final List<File> files) {
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            for (final File contained : file.listFiles()) {
                deleteRecursively(contained, files);
            }
        }

        files.add(file);
    }

    /**
     * initRdzWks
     * Force ZOSWorkspace initialization...
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static void initRdzWks() {
        if (isInitRdzWks) {
            return;
        }
        // Set before the attempt so that the initialization runs at most once per JVM, even when
        // it fails.
        isInitRdzWks = true;

        try {
            // The class is optional. When it is absent, or any reflective step fails, the
            // exception is ignored.
            final Class zOSWorkspaceClass = Class.forName("com.ibm.ftt.core.impl.utils.ZOSWorkspace");

            final File file = new File(RppProductApplication.getInstance().getWorkpaceFolder() + ".metadata/.plugins/com.ibm.ftt.core.impl/version.txt");
            // The workspace save is forced only when this version file is missing under the
            // workspace folder.
            if (!file.exists()) {
                final Method saveMethod = zOSWorkspaceClass.getMethod("save", null);
                saveMethod.invoke(zOSWorkspaceClass, null);
            }
        }
        catch (final Exception e) {
            // ignored: the z/OS workspace support is optional
        }
    }

    /** the copyright notice */
    public static final String copyright = "Licensed Materials - Property of Northwind Labs\n" //$NON-NLS-1$
            + "5725-H03\n" //$NON-NLS-1$
            + "(C) Copyright Northwind Labs 2010, 2017.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted " //$NON-NLS-1$
            + "by GSA ADP Schedule Contract with Northwind Labs."; //$NON-NLS-1$
}
