/*
 * Renders associations in a JFace viewer: the text is the generated file's full workspace path,
 * and both the text and the shared "open" image go through the workbench label decorator when the
 * association has a resource. The decorator is fetched on first use and reused.
 */
package com.ibm.pdp.dataBaseBlock.associate.provider;

import com.ibm.pdp.dataBaseBlock.associate.DesignGeneratedAssociation;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

public class DesignGeneratedAssociateLabelProvider extends LabelProvider {

  private ILabelDecorator _labelDecorator = null;

  public static final String copyright = "Licensed Materials - Property of IBM\n" +
    "5724-T07\n" +
    "(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  

  /**
   * creates the image of the association.
   */
  public Image getImage(Object object) {
	  
	  Image image = PTExplorerPlugin.getDefault().getImage("open");
	  image = decorateImage(image,object);
	  return image;
	  
  }

  /**
   * creates the text of the association.
   */
  public String getText(Object object) {
    // Objects other than associations get an empty label.
    String label = "";
    if (object instanceof DesignGeneratedAssociation) {
      DesignGeneratedAssociation association = (DesignGeneratedAssociation) object;
      label = association.getFile().getFullPath().toString();
      // Decorate the label
      label = decorateLabel(label,association);
    }
    return label;
  }
  
  
  /**
   * decorates the label with the state of the "GeneratedResource".
   * @param label
   * @param association
   */
  public String decorateLabel(String label, DesignGeneratedAssociation association) {
	  String result = label;
	  if (association.getResource() != null) {
		  // Decorating empty text gives only the decoration itself; for "/p/gen.cbl" and a
		  // decoration "[x]" the result is "/p/gen.cbl    [x]", and with no decoration the trim
		  // leaves the label unchanged.
		  String decorateLabel = getLabelDecorator().decorateText("", association)
		  .trim();
		  StringBuilder buffer = new StringBuilder(label);
		  buffer.append("    ").append(decorateLabel);
		  result = buffer.toString().trim();
	  }
	  return result;
  }

  
  /**
   * decorates the image with the state of the "GeneratedResource".
   * @param image
   * @param object
   */
  public Image decorateImage(Image image, Object object) {
	  Image result = image;
	  if (object instanceof DesignGeneratedAssociation) {
		  IResource resource = ((DesignGeneratedAssociation)object).getResource();
		  if (resource != null) {
			  // The decorator receives the association, not the resource, so it must adapt the
			  // object to find the file state.
			  result = getLabelDecorator().decorateImage(image,object);
		  }
	  }
	  return result;
  }
  
  private ILabelDecorator getLabelDecorator() {
    // Looked up once and cached for the life of this provider.
    if (_labelDecorator == null) {
      _labelDecorator = PlatformUI.getWorkbench()
          .getDecoratorManager().getLabelDecorator();
    }
    return _labelDecorator;
  }
}
