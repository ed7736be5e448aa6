/*
 * Declares two text attributes for displaying skeleton text, a green one and a grey one, each
 * built from a fixed RGB value.
 */
package com.ibm.pdp.macro.common;

import org.eclipse.jface.text.TextAttribute;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * <p align="left">
 * Text attributes used to display skeletons.
 * </p>
 * 
 */
public interface PdpUIMacroConstants {

	public static final String copyright = "Licensed Materials - Property of Sample Software\n"
		+ "5724-T07\n" + "(C) Copyright Sample Software 2012.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA"
		+ " ADP Schedule Contract with Sample Software.";

	/**
	 * These fields are created when the interface is first initialized, and Display.getCurrent()
	 * returns null off the UI thread, so that first access should happen on the UI thread.
	 */
	static final TextAttribute SKEL_TA = new TextAttribute(new Color(Display.getCurrent(), new RGB(28,139,28)));
	static final TextAttribute PROPERTIES_TA = new TextAttribute(new Color(Display.getCurrent(), new RGB(128,128,128)));

}
