/*
 * The three constants returned by getErrorMessageSent, with NONE at ordinal zero.
 */
package com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor;

public enum ErrorMessageSentValues {
	NONE, _N, _Y
}
