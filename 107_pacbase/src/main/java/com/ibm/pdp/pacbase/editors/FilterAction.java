/*
 * Folds away regions of the COBOL source in the LPEX view. A subclass supplies computeIndexes, a
 * flat list of begin and end character offsets. applyGeneralFolding first clears the marks left by
 * the previous run, then turns each offset pair into a line range, defines a numbered mark over it
 * and switches that mark on with the mark type from getMarkTypeString. The number of marks created
 * is stored on the shared source viewer, so the next run, or DeactivateFilterModeAction, can clear
 * exactly those.
 */
package com.ibm.pdp.pacbase.editors;

import com.ibm.pdp.framework.Trace;

import java.util.List;

public abstract class FilterAction extends FilterActionCommonAncestor {
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
			"Contract with Example Vendor."; //$NON-NLS-1$

	protected static final String IDENTIFICATION_DIVISION = " IDENTIFICATION DIVISION."; //$NON-NLS-1$

	protected static final String ENVIRONMENT_DIVISION = " ENVIRONMENT DIVISION."; //$NON-NLS-1$

	protected static final String DATA_DIVISION = " DATA DIVISION."; //$NON-NLS-1$

	protected static final String PROCEDURE_DIVISION = " PROCEDURE DIVISION."; //$NON-NLS-1$
	
	protected static final String ELEMENT = " element "; //$NON-NLS-1$

	protected static final String ON = " on"; //$NON-NLS-1$
	
	protected static final String SET_EXPAND_HIDE_ON = "set expandHide on"; //$NON-NLS-1$	
	
	public FilterAction(PdpCobolEditor pdpCobEditor, PdpCobolSourceViewer sourceViewer) {
		super(pdpCobEditor, sourceViewer);
	}

	/**
	 * Must return an even-length list laid out as begin0, end0, begin1, end1 and so on; an odd
	 * length makes applyGeneralFolding skip folding entirely.
	 */
	protected abstract List<Integer> computeIndexes();
	
	protected boolean jumpFirstLine() {
		return false;
	}

	protected String getMarkTypeString() {
		return SET_MARK_EXCLUDED;		
	}

	protected void applyGeneralFolding() {

		deleteOldMarks();

		// See subclasses to see the method used to compute the indexes
		sourceViewer.hiddenBlocksOffsets = computeIndexes();

		int hiddenBlocksOffsetsSize = sourceViewer.hiddenBlocksOffsets.size();

		// An empty list leaves the view with the old marks cleared and no new ones, so nothing is
		// hidden.
		if (hiddenBlocksOffsetsSize == 0)
			return;
		
		if (hiddenBlocksOffsetsSize % 2 != 0) {
			if (Trace.traceOn)
				Trace.errPrintln("FilterAction.applyGeneralFolding : The number of indexes to determine the regions to hide is not even."); //$NON-NLS-1$
			return;
		}

		int nbOfBlock = 0;

		for (int k = 0; k < hiddenBlocksOffsetsSize; k += 2) {

			int i = sourceViewer.convertWithCorrectionOffsetIntoLine(sourceViewer.hiddenBlocksOffsets
					.get(k).intValue(), true);
			int j = sourceViewer.convertWithCorrectionOffsetIntoLine(sourceViewer.hiddenBlocksOffsets
					.get(k + 1).intValue(), false);

			// If asked, jump the first line
			if (jumpFirstLine()) i++;
			
			if (i <= j) {
				doCommand(new StringBuilder(SET_MARK_FOR_FOLDING).append(nbOfBlock).append(ELEMENT).append(i).append(" ").append(j).toString()); //$NON-NLS-1$

				doCommand(new StringBuilder(String.valueOf(getMarkTypeString())).append(nbOfBlock).append(ON).toString());

				nbOfBlock++;
			}
		}
		
		sourceViewer.nbOfGalHiddenBlocks = nbOfBlock;

		doCommand(SCREEN_SHOW);
	}

	protected void deleteOldMarks() {
		// Delete the existing marks
		doCommand(SET_EXPAND_HIDE_ON);
		int max = sourceViewer.nbOfGalHiddenBlocks;
		for (int i = 0; i < max; i++) {
			doCommand(new StringBuilder(SET_MARK_FOR_FOLDING).append(i).append(CLEAR).toString());
		}
		sourceViewer.nbOfGalHiddenBlocks = 0;
	}
	
	public void run() {
		applyGeneralFolding();
		super.run(); 
		}
}
