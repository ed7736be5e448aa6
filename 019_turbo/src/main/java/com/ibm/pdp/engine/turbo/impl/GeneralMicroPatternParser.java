/*
 * Collects micro-pattern markers from syntactic tags and rewrites their bodies in the text.
 * analyseTag expects tags for each pattern in rank order 1 to 4: rank 1 opens a new record, rank 2
 * keeps the parameters after a "{PDP " prefix, rank 3 saves the original body, and rank 4 asks the
 * extension for a processor and stores its output. processTags then replaces the body of each
 * valid record in the text.
 */
package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.extension.IMicroPatternGenerationExtension;
import com.ibm.pdp.engine.extension.IMicroPatternProcessor;
import com.ibm.pdp.engine.turbo.core.SyntacticTag;

import java.util.ArrayList;
import java.util.Iterator;

public class GeneralMicroPatternParser {
	private ITextProcessor textProcessor;
	private IMicroPatternGenerationExtension microPatternExtension;
	private ArrayList<InternalMicroPattern> listofMP;
	private InternalMicroPattern currentMP;

	/**
	 * Constructor
	 * @param textProcessor the parsed text
	 * @param microPatternExtension Micro-Pattern extension
	 */
	public GeneralMicroPatternParser(TextProcessor textProcessor, IMicroPatternGenerationExtension microPatternExtension) {
		this.textProcessor = textProcessor;
		this.microPatternExtension = microPatternExtension;
		listofMP = new ArrayList<InternalMicroPattern>();
	}
	
	public ArrayList<InternalMicroPattern> getMPs() {
		return listofMP;
	}

	@SuppressWarnings("unchecked")
	public void analyseTag(SyntacticTag tag) {
		System.out.println("TAG " + tag.getName() + " :");
		System.out.println("    begin index     = " + tag.beginIndex());
		System.out.println("    end index       = " + tag.endIndex());

		Iterator<String>propertyNames = tag.propertyNames();
		while (propertyNames.hasNext()) {
			String propertyName = propertyNames.next();
			// Names of up to 16 characters are padded to a 16-column field; longer names are not
			// printed, only their value.
			if (propertyName.length() < 17 ) { System.out.print("    " + propertyName + "                ".substring(propertyName.length()) + "= "); } 
			System.out.println(tag.getProperty(propertyName));	
		}

		// tagRank must parse as an integer from 0 to 4 to fit the indexes array, and a rank 1 tag
		// must come before higher ranks so that currentMP exists.
		int rank = Integer.parseInt(tag.getProperty("tagRank"));
		if (rank == 1){
			currentMP = new InternalMicroPattern();
			listofMP.add(currentMP);
			
		}
		// The begin indexes of ranks 2 and 3 bound the body that is later replaced.
		currentMP.indexes[rank] = tag.beginIndex();

		if (rank == 2){
			String parameters = tag.getProperty("parameters");
			if (parameters.startsWith("{PDP ")){
				currentMP.parameters = parameters.substring(5);
			}
		}
		
		if (rank == 3){
			currentMP.oldContent = textProcessor.getText().subSequence(currentMP.indexes[2], currentMP.indexes[3]).toString();
		}

		if (rank == 4){
			IMicroPatternProcessor mpp = microPatternExtension.getMicroPatternProcessorFor(currentMP.parameters);
			if (mpp != null) {
				currentMP.valid = true;
				currentMP.newContent = mpp.doIt(currentMP.parameters);
			}
		}
	}
	public void processTags(TextProcessor textProcessor) {
		int lengthDifference = 0;
		for (InternalMicroPattern mp : getMPs()) {
			if (mp.isValid()) {
				// Each replacement shifts later offsets, so records must be in ascending text
				// order. For example, if a 10-character body becomes 14, lengthDifference is 4,
				// and the next span starts 4 characters later.
				textProcessor.replaceText(lengthDifference + mp.indexes[2], lengthDifference + mp.indexes[3], mp.newContent);
				lengthDifference += mp.newContent.length() - mp.oldContent.length();
			}
		}
	}
	class InternalMicroPattern {
		/**
		 * Attributes
		 * These attributes are used only in this class : to have the whole tags information
		 */
		int indexes[];
		String oldContent;
		String newContent;
		String parameters;
		boolean valid = false;

		public boolean isValid(){
			return valid;
		}
		
		/**
		 * Constructor
		 */
		public InternalMicroPattern() {
			indexes = new int[5];
		}
	}
}
