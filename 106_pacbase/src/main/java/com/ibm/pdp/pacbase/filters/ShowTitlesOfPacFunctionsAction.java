/*
 * Computes folding offsets that keep visible the four COBOL division headers and the start of each
 * Pacbase function. One pass over the lines records division offsets up to PROCEDURE DIVISION. A
 * tag scanner from the pattern's edit tree extension then finds function begin tags from there to
 * the end, and the text length closes the list. Unlike the DS-and-functions action, it adds no
 * level-01 records.
 */
package com.ibm.pdp.pacbase.filters;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.extension.IEditTreeExtension;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.text.Position;

/**
 * The Class ShowTitlesOfPacFunctionsAction is an Action class to show titles of
 * PAC functions.
 * 
 */
public class ShowTitlesOfPacFunctionsAction extends CommonPacFoldingAction {

	public static final String copyright = "Licensed Materials - Property of Acme Software Ltd.\n5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Acme Software Ltd. 2011, 2014.  " + //$NON-NLS-1$
			" All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
			"Contract with Acme Software Ltd."; //$NON-NLS-1$

	private static String TITLES_OF_FUNCTIONS = Messages.ShowTitlesOfPacFunctionsAction_TITLES_OF_FUNCTIONS;

	/**
	 * Instantiates a new show titles of pac functions.
	 */
	public ShowTitlesOfPacFunctionsAction(IGeneratedCodeStructureTreeView gsv) {
		super(gsv);
	}

	/**
	 * The first offset is added once, later ones twice and the text length last. Headers at 0, 80,
	 * 160 and 300 plus one function at 500 in 900 characters give 0, 80, 80, 160, 160, 300, 300,
	 * 500, 500, 900.
	 */
	protected List<Integer> findIndexes() {
		List<Integer> hiddenBlocksOffsets = new ArrayList<Integer>();
		ITextProcessor textProcessor = _gsv.getController().getTextProcessor();
		CharSequence cs = textProcessor.getText();
		int index = 0;
		// by steps of line-length, mark all the offsets to collapse
		List<String> lines = PdpTool.splitsInLine(cs);
		int linesSize = lines.size();
		boolean finished = false;
		// General COBOL folding
		for (int i = 0; i < linesSize && !finished; i++) {
			String aLine = lines.get(i);
			if (aLine.indexOf(IDENTIFICATION_DIVISION) != -1) {
				hiddenBlocksOffsets.add(new Integer(index));
			} else if (aLine.indexOf(ENVIRONMENT_DIVISION) != -1) {
				hiddenBlocksOffsets.add(new Integer(index));
				hiddenBlocksOffsets.add(new Integer(index));
			} else if (aLine.indexOf(DATA_DIVISION) != -1) {
				hiddenBlocksOffsets.add(new Integer(index));
				hiddenBlocksOffsets.add(new Integer(index));
			} else if (aLine.indexOf(PROCEDURE_DIVISION) != -1) {
				hiddenBlocksOffsets.add(new Integer(index));
				hiddenBlocksOffsets.add(new Integer(index));
				// The PROCEDURE DIVISION line's length is still added, so scanning starts on the
				// following line. Without that header, the whole text is consumed and the scan
				// range is empty.
				finished = true;
			}
			index += aLine.length();
		}
		// Pacbase folding
		String fileName = _gsv.getController().getResourceName();
		IController controler = ControllerFactory.getInstance().getController(fileName);
		IEditTreeExtension iete = controler.getPattern().getTextProcessorExtension().getEditTreeExtension();
		ITextAnalyzer psta = iete.newTextAnalyzer();
		psta.setEditTree(textProcessor.getEditTree());
		psta.setText(textProcessor.getText());
		// The scanner is fed the edit tree and the full text, but only walks from index to the
		// text length.
		ITextScanner scanner = psta.newScanner(index, textProcessor.getTextLength());
		while (scanner.scan()) {
			Map<String, String> properties = scanner.getTagProperties();
			if (properties != null) {
				String value = properties.get("category"); //$NON-NLS-1$
				if (value != null && value
						.equals("pac_function")) {
					String tagName = scanner.getTagName();
					// Only three-character function tag names mark a fold; other function tags are
					// skipped.
					if (tagName.length() != 3) {
						continue;
					}
					boolean b = scanner.isBeginIndex();
					if (b) {
						int idx = scanner.index();
						// When present, this value replaces the scanner index, and it must parse
						// as an int or parseInt throws.
						String value1 = properties.get("StartingOffsetWithoutComment"); //$NON-NLS-1$
						if (value1 != null) {
							idx = Integer.parseInt(value1);
						}
						hiddenBlocksOffsets.add(new Integer(idx));
						hiddenBlocksOffsets.add(new Integer(idx));
					}
				}
			}
		}
		// Closes the last pair at the end of the text.
		hiddenBlocksOffsets.add(Integer.valueOf(textProcessor.getTextLength()));
		return hiddenBlocksOffsets;
	}

	protected List<Position> computeIndexes() {
		List<Integer> values = findIndexes();
		return convertList(values);
	}

	/**
	 * Returns the action's text.
	 * 
	 * @return the action's text
	 */
	public String getText() {
		return TITLES_OF_FUNCTIONS;
	}

	public String getToolTipText() {
		return TITLES_OF_FUNCTIONS;
	}

	public boolean isEnabled() {
		return true;
	}
}
