package com.ibm.pdp.macro.pacbase;

/**
 * Constants of the Pacbase macro plug-in.
 */
public interface PdpMacroPacbaseConstants {

	/** File extension of a Pacbase macro design file */
	public static final String PAC_MACRO_EXTENSION = "pacmacro"; //$NON-NLS-1$
}
