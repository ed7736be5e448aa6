/*
 * Folding action that shows the whole text. Its computeIndexes returns no positions, so run()
 * hands the editor an empty region list and nothing stays folded.
 */
package com.ibm.pdp.framework.filters;

import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.Position;

public class ShowWholeTextAction
	extends
		CommonFoldingAction
{
	/**
	 * Label read from the filters Messages bundle at class initialization; it is used for both the
	 * text and the tooltip.
	 */
	private final static String SHOW_WHOLE_TEXT = Messages.ShowWholeTextAction_SHOW_WHOLE_TEXT;
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public ShowWholeTextAction(IGeneratedCodeStructureTreeView gsv)
	{
		super(gsv);
	}

	@Override
	protected List<Position> computeIndexes()
	{
		// A new empty list is built on each call.
		return new ArrayList<Position>(0);
	}

	public String getText()
	{
		return SHOW_WHOLE_TEXT;
	}

	public String getToolTipText()
	{
		return SHOW_WHOLE_TEXT;
	}

}
