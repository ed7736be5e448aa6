/*
 * Hands the edit-tree engine screen text analyzers, each built around the text processor extension
 * supplied at construction, in the same way as the program variant.
 */
package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.extension.IEditTreeExtension;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;

/**
 * Screen EditTree extension.
 */
public class PacScreenEditTreeExtension  implements IEditTreeExtension {
	ITextProcessorExtension _textProcessorExtension;

	public PacScreenEditTreeExtension(ITextProcessorExtension textProcessorExtension){
		_textProcessorExtension = textProcessorExtension;
	}
	
	@Override
	/**
	 * @see IEditTreeExtension#newTextAnalyzer()
	 */
	public ITextAnalyzer newTextAnalyzer() {
		// Each call returns a new analyzer, and all of them share the stored extension.
		return new PacSpecificScreenTextAnalyzer(_textProcessorExtension);
	}//newTextAnalyzer
}
