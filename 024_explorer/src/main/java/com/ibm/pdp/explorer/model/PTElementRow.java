/*
 * Table row built from one explorer element. The constructor copies the element's folder and
 * location, plus its meta document's project, package, name, label and properties, into the string
 * field map inherited from PTAbstractElementRow. Resource and adapter requests are delegated to
 * the wrapped element, and toString shows the stored name.
 */
package com.ibm.pdp.explorer.model;

import com.ibm.pdp.explorer.model.service.IPTResource;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.meta.Property;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;

/**
 * A PAC element.
 * 
 */

public class PTElementRow extends PTAbstractElementRow implements IPTResource, IAdaptable {

  /**
   * The lic header
   */
  public final static String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2018, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * The element
   */
  private PTElement _element = null;

  /**
   * Create a PTElementRow.
   * 
   * @param element : the PT element
   * 
   */
  public PTElementRow(PTElement element) {
    super(element.getDocument());
    _element = element;


    // For user-entity documents, the folder field holds the document's meta type instead of the
    // element's folder name; the type is compared case-insensitively with the simple class name
    // UserEntity.
    if (UserEntity.class.getSimpleName().equalsIgnoreCase(getDocument().getType())) {
      getFields().put("rpp.folder", getDocument().getMetaType());
    } else {
      getFields().put("rpp.folder", element.getFolderName());
    }
    getFields().put("rpp.location", element.getLocationName());
    getFields().put("rpp.project", getDocument().getProject());
    getFields().put("rpp.package", getDocument().getPackage());
    getFields().put("rpp.name", getDocument().getName());
    getFields().put("rpp.label", getDocument().getLabel());
    // Properties are copied after the fixed keys, so a property whose name equals one of them,
    // such as rpp.name, overwrites it; the property named decoration is never copied.
    for (Property metaProperty : element.getDocument().getProperties()) {
      if (!metaProperty.getName().equals("decoration")) {
        getFields().put(metaProperty.getName(), metaProperty.getValue());
      }
    }
  }

  /**
   * Getter of element
   * 
   * @return the element
   */
  public PTElement getElement() {
    return _element;
  }

  /**
   * {@inheritDoc}
   */
  public IResource getResource() {
    return getElement().getResource();
  }

  /**
   * {@inheritDoc}
   */
  @SuppressWarnings("rawtypes")
  public Object getAdapter(Class adapter) {
    return getElement().getAdapter(adapter);
  }

  /**
   * {@inheritDoc}
   */
  public String toString() {
    // getFieldValue turns a missing name into an empty string, so toString does not return null.
    StringBuilder buffer = new StringBuilder(getFieldValue("rpp.name"));
    return buffer.toString();
  }

}
