/*
 * The four constants returned by getCommunicationType, with NONE at ordinal zero.
 */
package com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor;

public enum CommunicationTypeValues {
	NONE, _SOCKET, _LOCAL, _MQSERIES
}
