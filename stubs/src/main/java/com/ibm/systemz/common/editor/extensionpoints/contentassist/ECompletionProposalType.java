/*
 * Stand-in for the proposal kinds of the mainframe IDE's content assist extension point
 * (com.ibm.systemz.common.editor.extensionpoints.contentassist.ECompletionProposalType), which no
 * registry serves: written from this project's callers.
 */
package com.ibm.systemz.common.editor.extensionpoints.contentassist;

/**
 * The kind of COBOL element that a proposal inserts.
 */
public enum ECompletionProposalType {
	/** a text of the data description or of the procedure: a micro-pattern, its parameters */
	COBOL_DATA_DESC
}
