package com.ibm.pdp.pacbase.dialogcommon.wizards;

import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.pacbase.IFunctionNode;
import com.ibm.pdp.pacbase.NodeLoader2;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.extension.matching.BasicPacLabelRecognizer;
import com.ibm.pdp.pacbase.extension.matching.CobolLabel;

/**
 * A Node loader, a used by the different function wizards
 *
 */
public class DialogNodeLoader extends NodeLoader2 {

	/*-*****************************************************
	 * Some constants ...                                  *
	 * ****************************************************/
	protected static String[] _CATEGORIES = { "A", "R", "Z" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/**
	 * Labels ending with these suffixes are excluded from the node list, in addition to what the
	 * parent excludes.
	 */
	private static final String DASH_BODY = "-BODY"; //$NON-NLS-1$
	private static final String DASH_FN = "-FN"; //$NON-NLS-1$

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2013, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Construct a node loader.
	 * @param editTree
	 */
	public DialogNodeLoader(IEditTree editTree) {
		super(editTree);
	}

	@Override
	protected boolean exclude(CobolLabel pacLabel) {
		boolean superResult = super.exclude(pacLabel);
		if (superResult) {
			return true;
		}
		String tagName = pacLabel.getPacLabel();
		if (tagName.endsWith(DASH_BODY) || tagName.endsWith(DASH_FN)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the Cobol label for a Pacbase label (Tag name).
	 * @return the Cobol label, null if label not available
	 */
	protected CobolLabel getCobolLabel(String name) {
		return BasicPacLabelRecognizer.findCobolLabelInTag(name);
	}

	/**
	 * Maps a syntactic tag position to an attachment action: "B" to "*A", "A" to "*P", "R" to
	 * "*R". Anything else, or null, gives null.
	 */
	protected String transcodeAction(String syntacticTagAction) {
		if (syntacticTagAction == null) {
			return null;
		}
		if (syntacticTagAction.equals("B")) { //$NON-NLS-1$
			return "*A"; //$NON-NLS-1$
		}
		if (syntacticTagAction.equals("A")) { //$NON-NLS-1$
			return "*P"; //$NON-NLS-1$
		}
		if (syntacticTagAction.equals("R")) { //$NON-NLS-1$
			return "*R"; //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * Build the tag name prefixed with the function (e.g. "F30")
	 * @param refEntity The reference entity
	 * @param fn 
	 * @return null if the refEntity is null, else the built name
	 */
	protected String buildTagName(String refEntity, IFunctionNode fn) {
		if (refEntity == null) {
			return null;
		}
		refEntity = refEntity.trim();
		// Takes the first three characters, e.g. "F30" from "F30BC"; the node name must have at
		// least three characters.
		String function = fn.getName().substring(0, 3);
		return PacTool.buildTagName(function, refEntity, _editTree);
	}

	/**
	 * Developed to obtain information about the reference.
	 * @param fn
	 * @param child
	 */
	protected void hookForExtraProperties(IFunctionNode fn, ITextNode child) {
		ITagProperties prop = child.getProperties();
		// Syntactic tags give TagName as the reference without rebuilding it, and their
		// TagPosition is transcoded; no category is set. For other tags the reference is rebuilt
		// with the function prefix, and the action is stored as read.
		if (child.isSyntacticTag()) {
			String refEnt = prop.getProperty("TagName"); //$NON-NLS-1$
			String attachType = transcodeAction(prop.getProperty("TagPosition")); //$NON-NLS-1$
			fn.setRefEntity(refEnt);
			fn.setAttachType(attachType);
		} else {
			String isMacro = prop.getProperty("msp"); //$NON-NLS-1$
			if (isMacro != null) {
				String refEnt = prop.getProperty("ref"); //$NON-NLS-1$
				String attachType = prop.getProperty("action"); //$NON-NLS-1$
				String category = prop.getProperty("categ"); //$NON-NLS-1$
				fn.setCategory(category);
				fn.setRefEntity(buildTagName(refEnt, fn));
				fn.setAttachType(attachType);
			} else {
				String refEnt = prop.getProperty("ref"); //$NON-NLS-1$
				String attachType = prop.getProperty("action"); //$NON-NLS-1$
				String category = prop.getProperty("categ"); //$NON-NLS-1$
				fn.setCategory(category);
				fn.setRefEntity(buildTagName(refEnt, fn));
				fn.setAttachType(attachType);
			}
		}
	}

}
