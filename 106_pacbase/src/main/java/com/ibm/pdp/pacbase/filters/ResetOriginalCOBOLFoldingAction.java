package com.ibm.pdp.pacbase.filters;

import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.pacbase.PacTool;

import java.util.List;

import org.eclipse.jface.text.Position;

/**
 * The Class ResetOriginalCOBOLFoldingAction is an Action class to collapse to
 * default over whole generation.
 * 
 */
public class ResetOriginalCOBOLFoldingAction extends CommonPacFoldingAction {

	public static final String copyright = "Licensed Materials - Property of Acme Software Ltd.\n5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Acme Software Ltd. 2011, 2014.  " + //$NON-NLS-1$
			" All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
			"Contract with Acme Software Ltd."; //$NON-NLS-1$

	private static final String RESET_DEFAULT_FOLDING = Messages.ResetOriginalCOBOLFoldingAction_RESET_DEFAULT_FOLDING;

	/**
	 * Instantiates a new reset original COBOL folding action.
	 */
	public ResetOriginalCOBOLFoldingAction(IGeneratedCodeStructureTreeView gsv) {
		super(gsv);
	}

	protected List<Integer> findIndexes() {
		// Reads the editor document, not the text processor that the title actions scan.
		CharSequence cs = _gsv.getAssociatedEditor().getDocument().get();
		// Offsets of the COBOL division headers are the only boundaries. No Pacbase tags are used
		// here.
		return PacTool.findCOBOLDivisionsIndexes(cs);
	}

	protected List<Position> computeIndexes() {
		List<Integer> values = findIndexes();
		// convertList from the superclass turns the offsets into positions.
		return convertList(values);
	}

	/**
	 * Returns the action's text.
	 * 
	 * @return the action's text
	 */
	public String getText() {
		return RESET_DEFAULT_FOLDING;
	}

	public String getToolTipText() {
		return RESET_DEFAULT_FOLDING;
	}

	/**
	 * Returns false, so this action marks its blocks as not to be collapsed.
	 */
	protected boolean areBlocksToBeCollapsed() {
		return false;
	}

	/**
	 * Enabled whatever the document contains.
	 */
	public boolean isEnabled() {
		return true;
	}
}
