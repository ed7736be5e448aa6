package com.ibm.pdp.pacbase.dialog.extension.micropattern;

/**
 * The file access that an Xnn micro-pattern generates: each Xnn handler names one, and the
 * organization generators choose their F80 paragraph and its CLOSE from it.
 */
public enum AccessTypeFileValues {
	READ, READUPDATE, READNEXT, START, RESET_BR, REWRITE, WRITE, DELETE, UNLOCK, CLOSE, CALL1, CALL2, CALL3
}
