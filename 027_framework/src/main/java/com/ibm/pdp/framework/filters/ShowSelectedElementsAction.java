package com.ibm.pdp.framework.filters;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.text.Position;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Folds everything outside the selected text nodes, so only the selected elements stay visible.
 */
public class ShowSelectedElementsAction
	extends
		CommonFoldingAction
{
	private final static String SHOW_SELECTED_ELEMENTS_ONLY = Messages.ShowSelectedElementsOnlyAction_SHOW_SELECTED_ELEMENTS_ONLY;
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public ShowSelectedElementsAction(IGeneratedCodeStructureTreeView gsv)
	{
		super(gsv);
	}

	/**
	 * findIndexes
	 * 
	 * @return a list made of couple of integers. Each couple of integer
	 *         represents an hidden bloc: the integer at an even index is the
	 *         begin index of the hidden bloc, and the following one is its
	 *         end index.
	 */
	protected List<Integer> findIndexes()
	{
		List<Integer> hiddenBlocksOffsets = new ArrayList<Integer>();
		IStructuredSelection selection = (IStructuredSelection) _gsv.getSelection();

		// A null selection gives an empty list, so nothing is folded.
		if (selection == null) return hiddenBlocksOffsets;
		// Starting with 0 makes each pair the gap between visible nodes: (end of the previous one,
		// begin of the next). With a document of length 100 and one node [10,40), the list is
		// [0,10,40,100]. That hides Position(0,10) and Position(40,60).
		hiddenBlocksOffsets.add(0); // begin index of hidden blocs always at
									// even index
		for (Iterator<?> iter = selection.iterator(); iter.hasNext();)
		{
			Object o = iter.next();
			// Selected elements that are not ITextNode are ignored. If none remain, the list is
			// [0,len] and the whole document is folded.
			if (o instanceof ITextNode)
			{
				ITextNode node = (ITextNode) o;
				// Nodes are paired in selection order. They must be in document order and disjoint
				// for each gap length end - begin to be non-negative.
				hiddenBlocksOffsets.add(node.beginIndex()); // hidden blocs end
															// index
															// always at odd
															// index
				hiddenBlocksOffsets.add(node.endIndex());
			}
		}

		int len = _gsv.getAssociatedEditor().getDocument().getLength();
		hiddenBlocksOffsets.add(len);
		return hiddenBlocksOffsets;
	}

	/**
	 * computeIndexes
	 * 
	 * @return the couple of int values converted into a list of Position
	 *         objects.
	 */
	@Override
	protected List<Position> computeIndexes()
	{
		List<Integer> values = findIndexes();
		List<Position> positions = convertList(values);
		return (positions);
	}

	public String getText()
	{
		return SHOW_SELECTED_ELEMENTS_ONLY;
	}

	public String getToolTipText()
	{
		return SHOW_SELECTED_ELEMENTS_ONLY;
	}
}
