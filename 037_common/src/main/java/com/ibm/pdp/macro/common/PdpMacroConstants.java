/*
 * Shared string constants: macro attribute names, the three newline sequences, the initial
 * generated-info content and the file extensions.
 */
package com.ibm.pdp.macro.common;

public class PdpMacroConstants {
	
	//attributes:
	public static final String NAME = "name";
	/**
	 * The attribute names below are the literal keys as spelled here, "origine" included, so
	 * changing one changes which attribute is matched.
	 */
	public static final String MSP = "msp";
    public static final String SORT = "sort";
    public static final String ACTION = "action";
    public static final String PARAMS = "params";
    public static final String ORIGINE = "origine";
    public static final String MODEL = "model";
    public static final String TYPE = "type";
    public static final String TECHNICTAG = "technicTag";
    public static final String MERGE_PRIORITY = "mergePriority";
	//other constants
	
	public static final String NEXT_SENTENCE = "nS";
	public static final String BEGIN_COMMENT = "bC";
    /**
     * Windows, classic Mac and Unix line ends; a Controler starts with the Windows form until
     * setNewLine changes it.
     */
    public static final String NEW_LINE_WIN = "\r\n";
    public static final String NEW_LINE_MAC = "\r";
    public static final String NEW_LINE_UNIX = "\n";
    /**
     * Empty GeneratedInfo element with ignoreCase and freeFormatting set to true, used as initial
     * content.
     */
    public static final String INIT_CBLMSP = "<GeneratedInfo ignoreCase=\"true\" freeFormatting=\"true\"></GeneratedInfo>";
    /**
     * File extensions: generated info of a macro, its tagged macro source, the macro design file.
     */
    public static final String[] CBLGEN_EXTENSION = new String[] { "cblgen" }; //$NON-NLS-1$
    /**
     * One-element arrays holding the extension without its dot.
     */
    public static final String[] CBLMSP_EXTENSION = new String[] { "cblmsp" }; //$NON-NLS-1$
    public static final String[] PACMACRO_EXTENSION = new String[] { "pacmacro" }; //$NON-NLS-1$
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
}
