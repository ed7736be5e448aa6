/*
 * Overrides the inherited line formatting so each dragged or inserted snippet is indented by six
 * spaces, placed after the line separator only when the isNewLineNeeded flag, reset during editor
 * lookup, still asks for one.
 */
package com.ibm.pdp.macro.pacbase.snippets;

import org.eclipse.wst.common.snippets.core.ISnippetItem;

/**
 * PDP Snippets APIs
 * 
 */
public class MpSnippetInsertion extends SnippetInsertion {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2014.   All rights reserved.\n" +
                   "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String formatLine(String data, ISnippetItem item) {
		StringBuilder paramLine = new StringBuilder();
		if (isNewLineNeeded) {
			paramLine = paramLine.append(java.lang.System.getProperty("line.separator"));
		}
		// For example, "MOVE" at a nonzero offset becomes the line separator, six spaces, then
		// "MOVE"; at offset zero it becomes six spaces, then "MOVE".
		data = paramLine.append("      ").append(data).toString();
		return data;
	}
}
