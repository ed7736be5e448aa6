/*
 * Widget factory whose createButton builds the button through the inherited factory, then sets the
 * key string itself as the button's tooltip text, so the key passed in doubles as the hover text.
 */
package com.ibm.pdp.explorer.editor.tool;

import com.ibm.etools.webtools.flatui.WidgetFactory;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

//=====================================================================================
//Implementation of Widget Factory (allow to customize the appearance of controls)

//=====================================================================================
public class PTWidgetFactory extends WidgetFactory {
	
	//=====================================================================================
	//Widget Factory
	//=====================================================================================
	public static final String copyright = "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

	//=====================================================================================
	//Create a button
	//=====================================================================================
	public Button createButton(Composite container, String key, int flag) {
		// The same key is passed to the inherited factory and reused below as the tooltip; the
		// button is returned otherwise unchanged.
		Button button = super.createButton(container,key,flag);
		button.setToolTipText(key);
		return button;
	}
	
}
