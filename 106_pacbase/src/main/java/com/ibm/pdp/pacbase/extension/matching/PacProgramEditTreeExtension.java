/*
 * Hands the edit-tree engine program text analyzers, each built around the text processor
 * extension supplied at construction.
 */
package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.extension.IEditTreeExtension;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;

/**
 * Program EditTree extension.
 */
public class PacProgramEditTreeExtension implements IEditTreeExtension {
	ITextProcessorExtension _textProcessorExtension;
	
	public PacProgramEditTreeExtension(ITextProcessorExtension textProcessorExtension){
		_textProcessorExtension = textProcessorExtension;
	}//constructeur

	public ITextAnalyzer newTextAnalyzer() {
		// Each call builds a separate analyzer, and all of them share the one stored extension.
		return new PacSpecificProgramTextAnalyzer(_textProcessorExtension);
	}
}//PacProgramEditTreeExtension
