package com.ibm.pdp.explorer.view.context;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.texteditor.IStatusField;

/**
 * Interface for a status line item
 */
public interface IPTStatusLineItem extends IContributionItem, IStatusField {

	/**
	 * Returns the image to be displayed in the status line
	 * 
	 * @return the image displayed in the status bar
	 */
	Image getImage();

	/**
	 * Returns the text to be displayed in the status line
	 * 
	 * @return the text displayed in the status bar
	 */
	String getText();

	/** Copyright */
	static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
}
