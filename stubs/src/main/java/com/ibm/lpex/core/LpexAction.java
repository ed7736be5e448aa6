/*
 * Stand-in for the LPEX editor's action interface (com.ibm.lpex.core), which no registry serves:
 * written from this project's callers.
 */
package com.ibm.lpex.core;

/**
 * An action a parser defines on an LPEX view under a name (LpexView.defineAction); it replaces the
 * view's default action of that name.
 */
public interface LpexAction {

	void doAction(LpexView view);

	boolean available(LpexView view);
}
