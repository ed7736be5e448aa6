/*
 * Lists four kinds of action as plain constants, with no data or behaviour.
 */
package com.ibm.pdp.pacbase.wizards;

public enum ActionType {
	
	COPYPASTE_ACTION, 
	CREATE_ACTION,
	MOVE_ACTION,
	UPDATE_ACTION;

}
