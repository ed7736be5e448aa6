package com.ibm.pdp.pacbase;

/**
 * This interface defines constants specific to Pacbase technology
 * 
 * 
 */
public interface PdpPacbaseConstants {

	/**
	 * PDP documentation help plugin id
	 */
	public static final String HELP_PLUGIN = "com.ibm.pdp.doc.cshelp";

	/*
	 * Pacbase cobol extensions
	 */
	public static final String[] COBOL_EXTENSION = new String[] { "cbl", "cobol", "cob" };

	/**
	 * Menu containing pac templates
	 */
	public static final String PAC_TEMPLATES_MENU_GROUP = "Pacbase templates";

}
