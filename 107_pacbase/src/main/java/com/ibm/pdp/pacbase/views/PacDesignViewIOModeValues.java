package com.ibm.pdp.pacbase.views;

/**
 * INPUT: the mode of data is input for a program OUTPUT: the mode of data is
 * output for a program INPUTOUTPUT: during various executions, data define in
 * this dataStructure can be input or output in various moment This enumeration
 * is using to give infos about ioMode to dataStructure Call
 * 
 */

public enum PacDesignViewIOModeValues {

	/**
	 * Declaration order fixes ordinal() and compareTo(); OUPUT is referenced with exactly this
	 * spelling.
	 */
	INPUT, OUPUT, INPUTOUTPUT;
}
