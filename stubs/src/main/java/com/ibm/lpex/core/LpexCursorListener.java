/*
 * Stand-in for the LPEX editor's cursor listener (com.ibm.lpex.core), which no registry serves:
 * written from this project's callers.
 */
package com.ibm.lpex.core;

/**
 * Told when the cursor of an LPEX view moves to another element or position.
 */
public interface LpexCursorListener {

	void elementChanged(LpexView view);
}
