package com.ibm.pdp.product.tools;

/**
 * Interface for RPP tools constants
 *
 */
public interface IRppConstants {

	/** copyright */
	static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/** Data command line argument */
	public static final String DATA = "data"; //$NON-NLS-1$

	/** help command line argument */
	public static final String HELP = "help"; //$NON-NLS-1$

	/** log command line argument */
	public static final String LOG = "log"; //$NON-NLS-1$

	/** rpp  */
	public static final String PROGRAM = "rpp"; //$NON-NLS-1$

	/** option prefix  */
	public static final String OPTION_PREFIX = "--"; //$NON-NLS-1$

	/** daemon command line argument */
	public static final String DAEMON = "daemon"; //$NON-NLS-1$

	/** commands command line argument */
	public static final String COMMANDS = "commands"; //$NON-NLS-1$

	/** refresh command line argument */
	public static final String REFRESH = "refresh"; //$NON-NLS-1$

	/** cancel command line argument */
	public static final String CANCEL = "cancel"; //$NON-NLS-1$

	/** import ccr command line argument */
	public static final String IMPORT_CCR = "importCCR"; //$NON-NLS-1$

	/** start command line argument */
	public static final String START = "start"; //$NON-NLS-1$

	/** stop command line argument */
	public static final String STOP = "stop"; //$NON-NLS-1$

	/** port command line argument */
	public static final String PORT = "port"; //$NON-NLS-1$

	/** host command line argument */
	public static final String HOST = "host"; //$NON-NLS-1$

	/** file command line argument */
	public static final String FILE = "file"; //$NON-NLS-1$

	/** exitOnError command line argument */
	public static final String EXIT_ON_ERROR = "exitOnError"; //$NON-NLS-1$

	/** reportSuccess command line argument */
	public static final String COMMANDS_REPORT_SUCCESS = "reportSuccess"; //$NON-NLS-1$

	/** quiet command line argument */
	public static final String QUIET = "quiet"; //$NON-NLS-1$

}
