/*
 * Supplies the text and image for each element of a JFace viewer. An element that is an
 * ILightModelEditor is labelled with its file name, and any other element falls back to the
 * inherited LabelProvider text.
 */
package com.ibm.pdp.framework;

import com.ibm.pdp.framework.interfaces.ILightModelEditor;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class LightModelEditorDefaultLabelProvider extends LabelProvider {

	  /** The copyright */
	  public static final String copyright =  "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
	                              + "5724-T07\n" //$NON-NLS-1$
	                              + "(C) Copyright Example Corp. 2011."//$NON-NLS-1$
	                              + "   All rights reserved.\n" //$NON-NLS-1$
	                              + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";//$NON-NLS-1$
	  
	  public String getText(Object element) {
		  if (element instanceof ILightModelEditor) {
			  ILightModelEditor lme = (ILightModelEditor) element;
			  return lme.getFileName();
			  
		  }
		  return  super.getText(element);
	  }

	  /**
	   * Returns null for every element, so viewers using this provider show labels as text only,
	   * with no icon.
	   */
	  public Image getImage(Object element) {
		  return null;
	  }


}
