package com.ibm.pdp.util.undo;

/**
 * Interface that needs to be implemented by undo/redo objects. Change events
 * should contain Undoable objects that should be kept by the undo manager.
 * Implementations of the undo/redo methods should call the right setter methods
 * without using the undo stack.
 */
public interface Undoable {

	/**
	 * UndoManager calls undo and redo while disabled, so changes made by implementations are never
	 * pushed again.
	 */
	String copyright = "Licensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor 2010.   All rights reserved.";

	/** Undoes the modification configured in the implementation. */
	public void undo();

	/** Redoes the modification configured in the implementation. */
	public void redo();

}
