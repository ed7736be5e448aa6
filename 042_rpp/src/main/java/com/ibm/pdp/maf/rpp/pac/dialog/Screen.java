package com.ibm.pdp.maf.rpp.pac.dialog;

import com.ibm.pdp.maf.rpp.pac.common.dialog.AbstractCELine;

import java.util.List;

/**
 * A screen is part of the CSF dialect. It is used to generate screens.<BR>
 *
 */
public interface Screen
extends AbstractDialog {
	static final String copyright =
			"Licensed Materials - Property of IBM" + "\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "5724-T07" + "\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "(C) Copyright IBM Corp. 2011.   All rights reserved." + "\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " //$NON-NLS-1$
			+ "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * ScreenExternalName 
	 * @return screenExternalName
	 */
	public String getScreenExternalName();

	/**
	 * List of CE lines
	 * @return  CELines
	 */
	public List<AbstractCELine> getCELines();
	
	/**
	 * The dialog this screen belongs to if any
	 *  
	 * @return Dialog
	 */
	public Dialog getDialog();

}
