package com.ibm.pdp.product.extension;

import com.ibm.pdp.product.tools.CommandLineParser;

import java.util.List;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Contract for an rpp sub-command. It supplies its options and parser, runs the command, and
 * reports license status.
 */
public interface IRppSubCommand {

    /**
     * Names shared between sub-commands and clients. On the command line they appear after
     * OPTION_PREFIX, e.g. "--data" or "--port".
     */
    String DATA = "data"; //$NON-NLS-1$
    String HELP = "help"; //$NON-NLS-1$
    String LOG = "log"; //$NON-NLS-1$
    String PROGRAM = "rpp.bat"; //$NON-NLS-1$
    /**
     * The parser removes exactly this many characters from every option token.
     */
    String OPTION_PREFIX = "--"; //$NON-NLS-1$
    String DAEMON = "daemon"; //$NON-NLS-1$
    String START = "start"; //$NON-NLS-1$
    String STOP = "stop"; //$NON-NLS-1$
    String PORT = "port"; //$NON-NLS-1$

    /**
     * Returns sub-command options
     * 
     * @return List of Options
     */
    public List<CommandLineParser.Option> getSubCommandOptions();

    /**
     * Returns sub-command line parser
     * 
     * @return CommandLineParser
     */
    public CommandLineParser getSubCommandLineParser(CommandLineParser.Option subCommand, String[] args) throws Exception;

    /**
     * Executes sub-command
     * 
     * @return true if successful
     */
    public boolean execute(CommandLineParser commandLine, Logger log, IProgressMonitor monitor) throws Exception;

    /**
     * Checks whether license is valid or not
     * 
     * @return String
     */
    public String checkLicenseValid(Logger log);

    public static final String copyright = "" + //$NON-NLS-1$
    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
}
