package com.ibm.pdp.util.undo;

import com.ibm.pdp.util.events.ChangeEvent;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * {@link PropertyChangeListener} that pushes the Undoable elements to the
 * {@link UndoManager} if one found in the {@link ChangeEvent}.
 * 
 */
public class UndoListener implements PropertyChangeListener {

	/*
	 * Fields
	 */
	/**
	 * Internal undo manager where to push the undo/redo data.
	 */
	protected UndoManager undoManager;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor 2010.   All rights reserved.";

	/*
	 * Constructors.
	 */
	/**
	 * Constructor with no argument for member instantiation.
	 */
	public UndoListener() {
	}

	/**
	 * Constructor with linked {@link UndoManager}.
	 * 
	 * @param mgr {@link UndoManager} to which changes should be pushed
	 */
	public UndoListener(UndoManager mgr) {
		undoManager = mgr;
	}

	/*
	 * Getters & setters
	 */
	/**
	 * Gets the undoManager from the UndoListener object.
	 * 
	 * @return the undoManager
	 */
	public UndoManager getUndoManager() {
		return undoManager;
	}

	/**
	 * Updates the linked {@link UndoManager}.
	 * 
	 * @param mgr {@link UndoManager} to which changes should be forwarded
	 */
	public void setUndoManager(UndoManager mgr) {
		undoManager = mgr;
	}

	/*
	 * Target methods
	 */

	// documented in parent
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Every event is converted, but only events reporting isUndoable reach the manager.
		ChangeEvent ce = ChangeEvent.fromPropertyChangeEvent(event);
		UndoManager mgr = getUndoManager();
		if (!ce.isUndoable() || mgr == null) {
			return;
		}
		// Undoable events arriving before an undo manager is set are ignored. While the manager is
		// disabled, including during its own undo and redo, push drops the change.
		mgr.push(ce.getUndo());
	}

}
