package com.ibm.pdp.util.undo;

import com.ibm.pdp.util.Iterators;
import com.ibm.pdp.util.events.ChangeEmitter;
import com.ibm.pdp.util.events.ChangeEventRedirector;
import com.ibm.pdp.util.events.DefaultEventRedirector;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Stack;

/**
 * Object used to manage user actions that can be undone/redone. Changes are
 * pushed as {@link Undoable}s to the undo stack and grouped into user actions
 * by separators.
 */
public class UndoManager implements ChangeEmitter, Serializable {

	/** For Serialization. */
	private static final long serialVersionUID = 1054696864972159024L;

	/** Duration of a short user action. */
	public static final long SHORT_USER_ACTION = 500;

	/*
	 * Fields
	 */
	/**
	 * Stack containing the {@link Undoable}s in the order to be consumed for
	 * undo.
	 */
	protected Stack<Undoable> undoStack;

	/**
	 * Stack containing the {@link Undoable}s in the order to be consumed for
	 * redo.
	 */
	protected Stack<Undoable> redoStack;

	/**
	 * Specify if this manager is enabled. When not enabled, pushing new actions
	 * to the stacks is disabled.
	 */
	protected boolean enabled;

	/**
	 * Time when last user action has ended.
	 */
	protected long lastUserActionEnd = Long.MIN_VALUE;

	/**
	 * Internal property change listener engine.
	 */
	protected ChangeEventRedirector redirector;

	/**
	 * Marker separating user actions in the undo/redo stacks.
	 */
	protected static class Separator implements Undoable {

		/**
		 * Last command name.
		 */
		protected String commandName;

		/**
		 * Constructor that does nothing to enable not defining a command name
		 * for default separators.
		 */
		public Separator() {
		}

		/**
		 * Constructor.
		 * 
		 * @param commandName name of the command to undo
		 */
		public Separator(String commandName) {
			this.commandName = commandName;
		}

		/**
		 * Gets the commandName from the Separator object.
		 * 
		 * @return the commandName
		 */
		public String getCommandName() {
			return commandName;
		}

		/**
		 * Updates the commandName.
		 * 
		 * @param newCommandName the commandName value to set.
		 */
		public void setCommandName(String newCommandName) {
			commandName = newCommandName;
		}

		// documented in parent
		@Override
		public void undo() {
		}

		// documented in parent
		@Override
		public void redo() {
		}

	}

	/**
	 * Default separator pushed when ending an user action.
	 */
	public static final Separator DEFAULT_SEPARATOR = new Separator("last");

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor 2010, 2011.   All rights reserved.";

	/*
	 * Constructors
	 */
	/**
	 * Constructs a new UndoManager.
	 */
	public UndoManager() {
		// Starts enabled with both stacks empty.
		enabled = true;
		undoStack = new Stack<Undoable>();
		redoStack = new Stack<Undoable>();
	}

	/*
	 * Target methods
	 */

	/**
	 * Pushes a user action to the undo list.<br/>
	 * Note than if a {@link Separator} is pushed, a new separator will be
	 * inserted only if an undoable modification has been done since the
	 * last separator. Therefore calling <code>endUserAction()</code> twice is
	 * like calling it once.
	 * 
	 * @param newAction new action to push
	 */
	public void push(Undoable newAction) {
		// undo and redo disable the manager while they run, so changes reported by the undone
		// actions are dropped here instead of being recorded again.
		if (!isEnabled()) {
			return;
		}
		// Separators never clear the redo stack; they only close the current user action.
		if (newAction instanceof Separator) {
			pushSeparator((Separator) newAction);
			return;
		}
		boolean oldUndoAvailable = isUndoAvailable();
		boolean oldRedoAvailable = isRedoAvailable();
		// Any real change discards the redo history, even when it joins an open user action.
		redoStack.clear(); // can't redo after pushing once
		// current user action already has changes
		if (!undoStack.isEmpty() && !(undoStack.peek() instanceof Separator)) {
			Undoable undoable = undoStack.peek();

			undoStack.push(newAction);
			fireUndoRedoAvailable(oldUndoAvailable, oldRedoAvailable);
			return;
		}
		// first change of a new user action
		undoStack.push(newAction);
		fireUndoRedoAvailable(oldUndoAvailable, oldRedoAvailable);
	}

	/**
	 * Ends an user action.
	 */
	public void endUserAction() {
		pushSeparator(DEFAULT_SEPARATOR);
	}

	/**
	 * Ends an user action with the specified action name.
	 * 
	 * @param commandName command->action name
	 */
	public void endUserAction(String commandName) {
		pushSeparator(new Separator(commandName));
	}

	/**
	 * Pushes a separator to the undo stack only if no separator is already
	 * there.
	 * 
	 * @param separator separator to push
	 */
	protected void pushSeparator(Separator separator) {
		// An empty stack is ignored too, so a user action is never empty and endUserAction called
		// twice acts once.
		if (!isEnabled() || undoStack.isEmpty()
				|| undoStack.peek() instanceof Separator) {
			return;
		}
		// keep track of the time of last command
		lastUserActionEnd = System.currentTimeMillis();
		// DEFAULT_SEPARATOR is one shared static instance, so calling setCommandName on it renames
		// every default separator.
		undoStack.push(separator);
	}

	/**
	 * Undoes last user action.
	 */
	public void undo() {
		if (!isEnabled() || undoStack.isEmpty()) {
			return;
		}
		boolean oldUndoAvailable = isUndoAvailable();
		boolean oldRedoAvailable = isRedoAvailable();
		// Example: an undo stack of S0, a, b, S1 (top last) becomes S0, and the redo stack becomes
		// b, a, S1. redo then rebuilds S0, a, b, S1.
		try {
			// While disabled, events fired by the undone actions cannot re-enter push. finally
			// re-enables even if an undo throws, but the stacks may then be only partly moved.
			setEnabled(false);
			// undo last action done and push it to last action for redo
			Undoable separator = undoStack.pop();
			if (!(separator instanceof Separator)) {
				separator.undo();
				redoStack.push(separator);
				separator = DEFAULT_SEPARATOR;
			}
			// undo all elements until separator
			while (!undoStack.isEmpty()
					&& !(undoStack.peek() instanceof Separator)) {
				Undoable action = undoStack.pop();
				action.undo();
				redoStack.push(action);
			}
			// force next push to the redo list to be a separator
			redoStack.push(separator);
		} finally {
			setEnabled(true);
		}
		fireUndoRedoAvailable(oldUndoAvailable, oldRedoAvailable);
	}

	/**
	 * Undoes all unsaved modifications of the last/actual user action without
	 * saving the final state. The separator is not consumed.
	 */
	public void undoRecover() {
		// Undone changes are not pushed to the redo stack, so they cannot be redone. An empty
		// stack or a separator on top leaves everything unchanged.
		if (!isEnabled()) {
			return;
		}
		boolean oldUndoAvailable = isUndoAvailable();
		boolean oldRedoAvailable = isRedoAvailable();
		try {
			setEnabled(false);
			// undo all elements until separator
			while (!undoStack.isEmpty()
					&& !(undoStack.peek() instanceof Separator)) {
				undoStack.pop().undo();
			}
		} finally {
			setEnabled(true);
		}
		fireUndoRedoAvailable(oldUndoAvailable, oldRedoAvailable);
	}

	/**
	 * Undoes all user actions.
	 */
	public void undoAll() {
		if (!isEnabled() || undoStack.isEmpty()) {
			return;
		}
		boolean oldUndoAvailable = isUndoAvailable();
		boolean oldRedoAvailable = isRedoAvailable();
		try {
			setEnabled(false);
			// undo last action done and push it to last action for redo
			Undoable separator = undoStack.pop();
			if (!(separator instanceof Separator)) {
				separator.undo();
				redoStack.push(separator);
				separator = DEFAULT_SEPARATOR;
			}
			// undo all elements/separator
			while (!undoStack.isEmpty()) {
				Undoable action = undoStack.pop();
				if (action instanceof Separator) {
					// Each separator is held back and pushed after the actions below it, so on the
					// redo stack every group sits under the separator that ended it. Example: a,
					// S1, b, S2 gives b, S2, a, S1.
					redoStack.push(separator);
					separator = (Separator) action;
				} else {
					action.undo();
					redoStack.push(action);
				}
			}
			// force next push to the redo list to be a separator
			redoStack.push(separator);
		} finally {
			setEnabled(true);
		}
		fireUndoRedoAvailable(oldUndoAvailable, oldRedoAvailable);
	}

	/**
	 * Redoes last user action.
	 */
	public void redo() {
		if (!isEnabled() || redoStack.isEmpty()) {
			return;
		}
		boolean oldUndoAvailable = isUndoAvailable();
		boolean oldRedoAvailable = isRedoAvailable();
		// The top of the redo stack is always a separator left by undo or undoAll; the cast below
		// relies on this.
		try {
			setEnabled(false);
			// redo last action undone
			Separator separator = (Separator) redoStack.pop();
			while (!redoStack.isEmpty()
					&& !(redoStack.peek() instanceof Separator)) {
				Undoable action = redoStack.pop();
				action.redo();
				undoStack.push(action);
			}
			undoStack.push(separator);
		} finally {
			setEnabled(true);
		}
		fireUndoRedoAvailable(oldUndoAvailable, oldRedoAvailable);
	}

	/**
	 * Redoes all user actions.
	 */
	public void redoAll() {
		if (!isEnabled() || redoStack.isEmpty()) {
			return;
		}
		boolean oldUndoAvailable = isUndoAvailable();
		boolean oldRedoAvailable = isRedoAvailable();
		try {
			setEnabled(false);
			// redo last action undone
			Separator separator = (Separator) redoStack.pop();
			while (!redoStack.isEmpty()) {
				Undoable action = redoStack.pop();
				if (action instanceof Separator) {
					// This mirrors undoAll: each separator is pushed after the actions that follow
					// it, restoring the original grouping.
					undoStack.push(separator);
					separator = (Separator) action;
				} else {
					action.redo();
					undoStack.push(action);
				}
			}
			undoStack.push(separator);
		} finally {
			setEnabled(true);
		}
		fireUndoRedoAvailable(oldUndoAvailable, oldRedoAvailable);
	}

	/**
	 * Clears the undo/redo stacks.
	 */
	public void clear() {
		// Clearing is ignored while the manager is disabled.
		if (!isEnabled()) {
			return;
		}
		boolean oldUndoAvailable = isUndoAvailable();
		boolean oldRedoAvailable = isRedoAvailable();
		undoStack.clear();
		redoStack.clear();
		fireUndoRedoAvailable(oldUndoAvailable, oldRedoAvailable);
	}

	/*
	 * Inheritance documented in parent
	 */
	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		// The redirector is created only when the first listener is added. Every use of it is
		// therefore guarded by a null check or hasListener.
		if (redirector == null) {
			redirector = newEventRedirector();
		}
		redirector.addPropertyChangeListener(listener);
	}

	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		if (hasListener()) {
			redirector.removePropertyChangeListener(listener);
		}
	}

	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener,
			boolean isTransient, boolean isWeak) {
		if (redirector == null) {
			redirector = newEventRedirector();
		}
		redirector.addPropertyChangeListener(listener, isTransient, isWeak);
	}

	@Override
	public boolean hasListener() {
		if (redirector != null) {
			if (redirector.hasListener()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Iterator<PropertyChangeListener> propertyChangeListeners() {
		if (hasListener()) {
			return redirector.propertyChangeListeners();
		}
		return Iterators.emptyIterator();
	}

	/*
	 * Getters & setters
	 */
	/**
	 * Creates the internal event redirector than forwards the events to the
	 * listeners. Children can override this method for efficiency or to change
	 * its default behavior.
	 * 
	 * @return the new ChangeEventRedirector
	 */
	protected ChangeEventRedirector newEventRedirector() {
		return new DefaultEventRedirector();
	}

	/**
	 * Returns true if undo stack is not empty.
	 * 
	 * @return true if undo stack is not empty.
	 */
	public boolean isUndoAvailable() {
		return !undoStack.isEmpty();
	}

	/**
	 * Returns true is redo stack is not empty.
	 * 
	 * @return true if redo stack is not empty.
	 */
	public boolean isRedoAvailable() {
		return !redoStack.isEmpty();
	}

	/**
	 * Gets the user command name to undo.
	 * 
	 * @return the command name or <code>null</code> if asked on an empty stack
	 */
	public String getUndoCommandName() {
		try {
			// When the stack is empty (EmptyStackException) or its top is a plain change
			// (ClassCastException), the catch leads to null. An unnamed separator reports
			// "lastdone".
			String lastCommandName = ((Separator) undoStack.peek())
					.getCommandName();
			return lastCommandName != null ? lastCommandName : "lastdone";
		} catch (Throwable e) {
		}
		return null;
	}

	/**
	 * Gets the user command name to redo.
	 * 
	 * @return the command name or <code>null</code> if asked on an empty stack
	 */
	public String getRedoCommandName() {
		try {
			// Same rule as for undo; an unnamed separator reports "lastundone".
			String lastCommandName = ((Separator) redoStack.peek())
					.getCommandName();
			return lastCommandName != null ? lastCommandName : "lastundone";
		} catch (Throwable e) {
		}
		return null;
	}

	/**
	 * Triggers property change events if some changed on undo/redo
	 * availability.
	 * 
	 * @param oldUndoAvailable undoAvailable previous value
	 * @param oldRedoAvailable redoAvailable previous value
	 */
	protected void fireUndoRedoAvailable(boolean oldUndoAvailable,
			boolean oldRedoAvailable) {
		if (!hasListener()) {
			return;
		}
		// Each flag is checked on its own and fires only when its availability flipped.
		fireUndoAvailable(oldUndoAvailable);
		fireRedoAvailable(oldRedoAvailable);
	}

	/**
	 * Triggers property change events only when undoAvailable is different.
	 * 
	 * @param oldValue former undoAvailable value
	 */
	protected void fireUndoAvailable(boolean oldValue) {
		boolean newValue = isUndoAvailable();
		if (newValue == oldValue) {
			// don't fire unless different
			return;
		}
		PropertyChangeEvent pce = oldValue ? new PropertyChangeEvent(this,
				"undoAvailable", Boolean.TRUE, Boolean.FALSE)
				: new PropertyChangeEvent(this, "undoAvailable",
						Boolean.FALSE, Boolean.TRUE);
		redirector.propertyChange(pce);
	}

	/**
	 * Triggers property change events only when redoAvailable is different.
	 * 
	 * @param oldValue former redoAvailable value
	 */
	protected void fireRedoAvailable(boolean oldValue) {
		boolean newValue = isRedoAvailable();
		if (newValue == oldValue) {
			// don't fire unless different
			return;
		}
		PropertyChangeEvent pce = oldValue ? new PropertyChangeEvent(this,
				"redoAvailable", Boolean.TRUE, Boolean.FALSE)
				: new PropertyChangeEvent(this, "redoAvailable",
						Boolean.FALSE, Boolean.TRUE);
		redirector.propertyChange(pce);
	}

	/**
	 * Gets the enabled from the UndoManager object.
	 * 
	 * @return the enabled
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Sets the enabled status.
	 * 
	 * @param enabled the enabled to set
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}
