package com.ibm.pdp.explorer.editor;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Editor input for RadicalEntity edition
 * 
 */
public class PTEditorInput implements IEditorInput {
  
  /**
   * copyright
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
      										 "5724-T07\n" + //$NON-NLS-1$
      										 "(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\n" + //$NON-NLS-1$
      										 "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
 
  // The PT element (PACBASE file)
  private PTElement _element;
  
  // The radical object with an editor
  private RadicalEntity _radicalObject;
  
  /**
   * Constructs an editor input for given radical object
   * 
   * @param element: The PT element (PACBASE file)
   * @param radicalObject: The radical object with an editor
   */
  public PTEditorInput(PTElement element, RadicalEntity radicalObject) {
  	_element = element;
  	_radicalObject = radicalObject;
  }
  
  /**
   * @return the PT element (PACBASE file)
   */
  public PTElement getElement() {
  	return _element;
  }
  
  /**
   * @return the RadicalEntity
   */
  public RadicalEntity getRadicalObject() {
  	return _radicalObject;
  }
  
  /* (non-Javadoc)
   * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
   */
  public Object getAdapter(Class adapter) {
    return null;
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.IEditorInput#exists()
   */
  public boolean exists() {
    return true;
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
   */
  public ImageDescriptor getImageDescriptor() {
    return null;
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.IEditorInput#getName()
   */
  public String getName() {
  	// Label is the entity name plus its lower-cased simple class name. For example, name "X" on an
  	// instance of class Entity gives "X.entity". The radical object must not be null here.
  	StringBuilder buffer = new StringBuilder(getRadicalObject().getName());
  	buffer.append("."); //$NON-NLS-1$
  	buffer.append(getRadicalObject().getClass().getSimpleName().toLowerCase());
    return buffer.toString();
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.IEditorInput#getPersistable()
   */
  public IPersistableElement getPersistable() {
    // With no persistable element, the workbench cannot restore this input, so the editor is not
    // reopened in the next session.
    return null;
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.IEditorInput#getToolTipText()
   */
  public String getToolTipText() {
    // The tooltip is the same text as the tab name.
    return getName();
  }
}
