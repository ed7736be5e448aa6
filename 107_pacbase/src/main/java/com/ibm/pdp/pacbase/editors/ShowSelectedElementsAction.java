/*
 * Shows only the lines covered by the ITextNode items of a structured selection. setSelection
 * stores the selection. applyGeneralFolding clears old marks, stores each node's begin/end offsets
 * on the viewer as a pair, and converts each pair to whole lines with the viewer's correction. It
 * then places one "pat" mark per non-empty line range with included filtering on, and records how
 * many marks it placed.
 */
package com.ibm.pdp.pacbase.editors;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.Trace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;

public class ShowSelectedElementsAction extends FilterAction{
	
	/**
	 * Null until setSelection is called; computeIndexes then returns an empty list, so nothing is
	 * shown beyond clearing the old marks.
	 */
	IStructuredSelection _selection;

	//calls the super constructor
	public ShowSelectedElementsAction(PdpCobolEditor pdpCobEditor,PdpCobolSourceViewer asourceViewer) {
		super( pdpCobEditor,asourceViewer);
	}

	@Override
	protected List<Integer> computeIndexes() {
		List<Integer> hiddenBlocksOffsets = new ArrayList<Integer>();
		if (_selection == null)
			return hiddenBlocksOffsets;
		
		ITextNode node;
		
		final Iterator<?> iter = _selection.iterator();
		while (iter.hasNext()) {
			Object o = iter.next();
			// Items that are not ITextNode are skipped; each node adds exactly two entries, so the
			// list length is even.
			if (o instanceof ITextNode) {
				node = (ITextNode) o;
				hiddenBlocksOffsets.add(Integer.valueOf(node.beginIndex()));
				hiddenBlocksOffsets.add(Integer.valueOf(node.endIndex()));
			}
		}
		return hiddenBlocksOffsets;
	}

	@Override
	protected boolean jumpFirstLine() {
		return false;
	}

	@Override
	protected String getMarkTypeString() {
		return "set markIncluded.pat"; //name of the mark that allows the filtering
	}
	
	@Override
	protected void applyGeneralFolding() {

		deleteOldMarks();
		
		// Stored on the viewer so the offsets stay available after this call.
		sourceViewer.hiddenBlocksOffsets=computeIndexes();

		int hiddenBlocksOffsetsSize = sourceViewer.hiddenBlocksOffsets .size();
		if (hiddenBlocksOffsetsSize == 0) {
			return;
		}
		
		if (hiddenBlocksOffsetsSize % 2 != 0) {
			if (Trace.traceOn) {
				Trace
						.errPrintln("FilterAction.applyGeneralFolding : The number of indexes to determine the regions to show is not even.");
			}
			return;
		}

		int i,j,nbOfBlock=0;

		
		for (int k = 0; k < hiddenBlocksOffsetsSize; k += 2) { //two indexes by iteration
			
			i = sourceViewer.convertWithCorrectionOffsetIntoLine(sourceViewer.hiddenBlocksOffsets.get(k), true);
			j = sourceViewer.convertWithCorrectionOffsetIntoLine(sourceViewer.hiddenBlocksOffsets.get(k + 1),false);
			
			// Pairs that cover no full line are skipped. nbOfBlock counts only placed marks, so
			// the names run pat0, pat1 and so on without gaps.
			if (i <= j) {
				
				doCommand("set mark.pat" + nbOfBlock + " element " + i + " "
						+ j);
				doCommand("set markIncluded.pat" + nbOfBlock + " on");
				
				nbOfBlock++;
			}

		}

		// Records how many pat marks were placed; the view is then redrawn.
		sourceViewer.nbOfGalHiddenBlocks = nbOfBlock;
		doCommand("screenShow");
	}
	
	public void setSelection(IStructuredSelection selection) {
		this._selection=selection;
	}


	
}
