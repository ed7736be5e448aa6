/*
 * Stand-in for the LPEX editor's document location (com.ibm.lpex.core), which no registry serves:
 * written from this project's callers.
 */
package com.ibm.lpex.core;

/**
 * A place in an LPEX view: an element (line, from 1) and a position in it (column, from 1).
 */
public class LpexDocumentLocation {

	public int element;

	public int position;

	public LpexDocumentLocation(int element, int position) {
		this.element = element;
		this.position = position;
	}
}
