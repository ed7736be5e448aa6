/*
 * Eclipse action that inserts a COBOL counting-loop skeleton into an LPEX view: run opens a new
 * line for the PERFORM VARYING header and a second line for END-PERFORM.
 */
package com.ibm.pdp.pacbase.extension;

import com.ibm.lpex.core.LpexView;

import org.eclipse.jface.action.Action;

public class WriteForLoopAction extends Action {

	LpexView _lpexView;

	@SuppressWarnings("unused")
	private WriteForLoopAction() {
	}

	public WriteForLoopAction(LpexView view) {
		_lpexView = view;
	}

	public String getText() {
		return "Insert a FOR loop";
	}

	public String getToolTipText() {
		return "Insert a FOR action";
	}

	public boolean isEnabled() {
		return true;
	}

	public void run() {
		_lpexView.doAction(_lpexView.actionId("openLine"));
		// Counts i from 1 by 1 and stops once i equals 100, so with COBOL's default test-before
		// the body runs 99 times.
		String text = "PERFORM VARYING i FROM 1 BY 1 UNTIL i = 100";
		_lpexView.doDefaultCommand("insertText " + text);
		_lpexView.doAction(_lpexView.actionId("openLine"));
		text = "END-PERFORM";
		_lpexView.doDefaultCommand("insertText " + text);
	}

}
