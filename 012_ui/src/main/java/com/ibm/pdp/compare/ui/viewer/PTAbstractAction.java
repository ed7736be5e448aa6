/*
 * Base for toolbar actions that carry only a tooltip and an image and leave run to subclasses.
 */
package com.ibm.pdp.compare.ui.viewer;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Abstract action.
 * 
 */
public abstract class PTAbstractAction extends Action {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2012.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** The ID */
	public static final String 	_ID = PTAbstractAction.class.getName() + "_ID"; //$NON-NLS-1$
	
	/**
	 * Constructor on image
	 */
	public PTAbstractAction(String toolTip, ImageDescriptor imageDesc, int style) {
		// Empty text, so the action is identified by its tooltip and image; style is passed
		// through, for example a push or radio style.
		super("", style);
		setToolTipText(toolTip);
		setImageDescriptor(imageDesc);
	}
	
	/**
	 * Run the action
	 */
	public abstract void run();
	
}
