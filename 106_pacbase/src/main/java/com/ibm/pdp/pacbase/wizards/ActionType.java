/*
 * Names the kinds of function operation the wizards distinguish.
 */
package com.ibm.pdp.pacbase.wizards;

public enum ActionType 
{ 
	COPYPASTE_ACTION,
	CREATE_ACTION,
	MOVE_ACTION,
	COPYPASTE_TREE_ACTION,
	UPDATE_ACTION,
	OVERRIDE_ACTION
}
