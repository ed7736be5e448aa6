/*
 * Eclipse action, always enabled, that inserts a COBOL condition-loop skeleton into the LPEX view
 * given at construction. run writes a PERFORM TEST BEFORE header on a new line and END-PERFORM on
 * the next.
 */
package com.ibm.pdp.pacbase.extension;

import com.ibm.lpex.core.LpexView;

import org.eclipse.jface.action.Action;

public class WriteWhileLoopAction extends Action {

	LpexView _lpexView;

	@SuppressWarnings("unused")
	private WriteWhileLoopAction() {
	}

	public WriteWhileLoopAction(LpexView view) {
		_lpexView = view;
	}

	public boolean isEnabled() {
		return true;
	}

	public String getText() {
		return "Insert a WHILE loop";
	}

	public String getToolTipText() {
		return "Insert a WHILE loop";
	}

	public void run() {
		// This call issues a command
		// invokeAction openLine
		_lpexView.doAction(_lpexView.actionId("openLine"));
		// TEST BEFORE evaluates the condition before each pass, so the body may run zero times;
		// the word aCondition is inserted exactly as written.
		String text = "PERFORM TEST BEFORE UNTIL aCondition";
		// This call writes text within the opened line
		_lpexView.doDefaultCommand("insertText " + text);
		// A second new line keeps END-PERFORM separate from the header.
		_lpexView.doAction(_lpexView.actionId("openLine"));
		text = "END-PERFORM";
		_lpexView.doDefaultCommand("insertText " + text);
	}

}
