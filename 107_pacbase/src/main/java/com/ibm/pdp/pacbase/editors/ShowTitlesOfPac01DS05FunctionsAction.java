/*
 * Computes the character offsets that the inherited FilterAction uses to delimit hidden blocks, so
 * that the division titles, the 01-level data entries and the function headers stay visible. A
 * first line pass finds the IDENTIFICATION, ENVIRONMENT and DATA DIVISION headers. A second pass,
 * starting after the DATA DIVISION line, picks up 01 entries until PROCEDURE DIVISION. An
 * edit-tree scanner then runs from that offset to the end of the text and picks up the starts of
 * pac_function tags.
 */
package com.ibm.pdp.pacbase.editors;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.extension.IEditTreeExtension;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.framework.ControlerFactory;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IControler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class is in charge of the display of the COBOL division titles, the 01 level
 * data structures and the function titles in the PDP COBOL editor.
 */
public class ShowTitlesOfPac01DS05FunctionsAction extends FilterAction {

	
	// Menu text
	private static String TITLES_OF_DS_AND_FUNCTIONS = Messages.ShowTitlesOfPac01DS05FunctionsAction_TITLES_OF_DS_AND_FUNCTIONS;
	
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
	"5724-T07\n" + //$NON-NLS-1$
	"(C) Copyright Examplesoft 2010.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * Constructor.
	 */
	public ShowTitlesOfPac01DS05FunctionsAction (PdpCobolEditor pdpCobEditor, PdpCobolSourceViewer sourceViewer) {
		super (pdpCobEditor, sourceViewer);
	}
	
	protected boolean jumpFirstLine() {
		return true;
	}
	
	/**
	 * @see com.ibm.pdp.pacbase.editors.FilterAction#computeIndexes()
	 */
	protected List<Integer> computeIndexes() {
		// offsets delimiting the hidden blocks
		List<Integer> hiddenBlocksOffsets = new ArrayList<Integer>();
		
		ITextProcessor textProcessor = sourceViewer.getTextProcessor();
		CharSequence cs = textProcessor.getText();
				
		// Running sum of the lengths of the lines already visited; both loops and the scanner
		// start offset depend on it.
		int index = 0;
		List<String> lines = PdpTool.splitsInLine(cs);
		int linesSize = lines.size();
		int i;
		
		boolean finished = false;
		for (i = 0; (i < linesSize) && !finished; i++) {
			String aLine = lines.get(i);
			// The header must be preceded by a space and followed by a period, so "       DATA
			// DIVISION." matches but "DATA DIVISION" does not.
			if (aLine.indexOf(" " + "IDENTIFICATION DIVISION" + ".") != -1) { //$NON-NLS-1$ //$NON-NLS-2$
				// Adds a single offset, unlike the other headers, which each add a pair: index - 1
				// closes the previous block and index opens the next.
				hiddenBlocksOffsets.add(new Integer(index));
			} else if (aLine.indexOf(" " + "ENVIRONMENT DIVISION" + ".") != -1) { //$NON-NLS-1$ //$NON-NLS-2$
				hiddenBlocksOffsets.add(new Integer(index - 1));
				hiddenBlocksOffsets.add(new Integer(index));
			} else if (aLine.indexOf(" " + "DATA DIVISION" + ".") != -1) { //$NON-NLS-1$ //$NON-NLS-2$
				hiddenBlocksOffsets.add(new Integer(index - 1));
				hiddenBlocksOffsets.add(new Integer(index));
				// After this, the loop's i++ still runs, so the second loop resumes at the line
				// after DATA DIVISION; without that header, i equals linesSize and the second loop
				// is skipped.
				finished = true;
			}
			index += aLine.length();
		}
		for (; i < linesSize; i++) {
			String aLine = lines.get(i);
			// Drops the first six columns; lines of six characters or fewer give "" and never
			// match.
			String subStr = aLine.length() > 6 ? aLine.substring(6) : ""; //$NON-NLS-1$
			// Column 7 must be blank and the rest must start with "01 ", so "       01  W-A."
			// matches while a line with '*' in column 7 is skipped.
			if (subStr.length() > 0 && subStr.charAt(0) == ' ' && subStr.trim().startsWith("01 ")) { //$NON-NLS-1$
				hiddenBlocksOffsets.add(new Integer(index - 1));
				hiddenBlocksOffsets.add(new Integer(index));
			}
			
			if (aLine.indexOf(" " + "PROCEDURE DIVISION" + ".") != -1) { //$NON-NLS-1$ //$NON-NLS-2$
				hiddenBlocksOffsets.add(new Integer(index - 1));
				hiddenBlocksOffsets.add(new Integer(index));
				// The break skips the index update, so index stays at the start of the PROCEDURE
				// DIVISION line and the scanner starts there.
				break;
			}
			index += aLine.length();
		}
		
		// Scanner on the PdpCobolEditor
		String fileName = pdpCobolEditor.getFile().getFullPath().toString();
		IControler controler = ControlerFactory.getInstance().getControler(fileName);
		IEditTreeExtension iete = controler.getPattern().getTextProcessorExtension().getEditTreeExtension();
		ITextAnalyzer psta = iete.newTextAnalyzer();
		psta.setEditTree(textProcessor.getEditTree());
		psta.setText(textProcessor.getText());
		// Scans tags from index to the end of the text.
		ITextScanner scanner = psta.newScanner(index, textProcessor.getTextLength());
		
		while (scanner.scan()) {
			Map<String, String> properties = scanner.getTagProperties();
			if (properties != null) {
				String value = properties.get("category"); //$NON-NLS-1$
				if (value != null && value.equals("pac_function")) { //$NON-NLS-1$
					String tagName = scanner.getTagName();
					// Tags whose names are not three characters long are ignored.
					if (tagName.length() != 3) continue;
					boolean isBegin = scanner.isBeginIndex();
					if (isBegin) {
						int idx = scanner.index();
						// When present, this property replaces the scanner position; a non-numeric
						// value makes parseInt throw NumberFormatException.
						String value1 = properties.get("StartingOffsetWithoutComment"); //$NON-NLS-1$
						if (value1 != null) {
							idx = Integer.parseInt(value1);
						}
						hiddenBlocksOffsets.add(new Integer(idx - 1));
						hiddenBlocksOffsets.add(new Integer(idx));
					}				
				}
			}
		}

		// The final offset closes the last block at the last character of the text.
		hiddenBlocksOffsets.add(textProcessor.getTextLength() - 1);

		return hiddenBlocksOffsets;
	}

	/**
	 * @return the menu text
	 */
	public String getText() {
		// The menu text and the tooltip use the same message.
		return TITLES_OF_DS_AND_FUNCTIONS;
	}
	
	public String getToolTipText() {
		return TITLES_OF_DS_AND_FUNCTIONS;
	}
	
	public boolean isEnabled() {
		return true;
	}
}
