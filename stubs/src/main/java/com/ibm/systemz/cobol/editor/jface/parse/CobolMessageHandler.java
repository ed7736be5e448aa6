/*
 * Stand-in for the parse message handler of the mainframe IDE's COBOL editor
 * (com.ibm.systemz.cobol.editor.jface.parse.CobolMessageHandler), which no registry serves: written
 * from this project's callers.
 */
package com.ibm.systemz.cobol.editor.jface.parse;

import org.eclipse.ui.texteditor.ITextEditor;

/**
 * Receives, for an editor, the messages of the parses of its COBOL source. The stand-in's
 * reconciler does not parse the source, so it gives none.
 */
public class CobolMessageHandler {

	public CobolMessageHandler(ITextEditor editor) {
	}
}
