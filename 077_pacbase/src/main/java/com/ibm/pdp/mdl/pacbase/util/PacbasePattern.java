/*
 * Lists the four program patterns: batch, dialog, server and client.
 */
package com.ibm.pdp.mdl.pacbase.util;

public enum PacbasePattern {
	BATCH, DIALOG, SERVER, CLIENT
}
