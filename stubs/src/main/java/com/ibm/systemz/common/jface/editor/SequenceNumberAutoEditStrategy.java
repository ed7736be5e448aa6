/*
 * Stand-in for the sequence number edit strategy of the mainframe IDE's editors
 * (com.ibm.systemz.common.jface.editor.SequenceNumberAutoEditStrategy), which no registry serves:
 * written from this project's callers, on Eclipse's text editor (org.eclipse.jface.text).
 */
package com.ibm.systemz.common.jface.editor;

import org.eclipse.jface.text.DefaultIndentLineAutoEditStrategy;

/**
 * The edit strategy of the COBOL editors: keeps the indentation of a line on the next one, as the
 * areas of fixed-format COBOL need.
 */
public class SequenceNumberAutoEditStrategy extends DefaultIndentLineAutoEditStrategy {
}
