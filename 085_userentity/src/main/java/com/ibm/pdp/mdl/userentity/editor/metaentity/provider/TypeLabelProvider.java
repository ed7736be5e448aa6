/*
 * Supplies the single text column of a table whose rows are RelationTarget wrappers defined in
 * MetaEntityDescriptionDEDEditSection. EMF enumerator values are shown through
 * Util.getTypeDisplayName using the facet given to the constructor, and any other value is shown
 * through toString. No images, listeners or label properties are supported.
 */
package com.ibm.pdp.mdl.userentity.editor.metaentity.provider;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.mdl.kernel.editor.util.Util;
import com.ibm.pdp.mdl.userentity.editor.metaentity.section.MetaEntityDescriptionDEDEditSection;

import org.eclipse.emf.common.util.AbstractEnumerator;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class TypeLabelProvider implements ITableLabelProvider {

  /**
   * Passed to Util.getTypeDisplayName for every enumerator value. It is stored as given, including
   * null.
   */
  PTFacet facet = null;

  /**
   * copyright.
   */
  public static final String copyright = "IBM Confidential\r\n" //$NON-NLS-1$
      + "OCO Source Materials\r\n" //$NON-NLS-1$
      + "5725-H03\r\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2011, 2013\r\n" //$NON-NLS-1$
      + "The source code for this program is not published or \r\n" //$NON-NLS-1$
      + "otherwise divested of its trade secrets, irrespective of \r\n" //$NON-NLS-1$
      + "what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

  /**
   * Constructor.
   * 
   * @param facet
   *          the facet used to compute type display names
   */
  public TypeLabelProvider(PTFacet facet) {
    super();
    this.facet = facet;
  }

  public void addListener(ILabelProviderListener listener) {
  }

  public void dispose() {
  }

  public boolean isLabelProperty(Object element, String property) {
    return false;
  }

  public void removeListener(ILabelProviderListener listener) {
  }

  public Image getColumnImage(Object element, int columnIndex) {
    return null;
  }

  public String getColumnText(Object object, int columnIndex) {
    String value = ""; //$NON-NLS-1$
    // Every row must be a RelationTarget, or the cast throws. Its object field holds the value to
    // be shown.
    MetaEntityDescriptionDEDEditSection.RelationTarget valueTarget = (MetaEntityDescriptionDEDEditSection.RelationTarget) object;
    Object element = valueTarget.object;
    // AbstractEnumerator implements EMF's Enumerator, so it is tested first to reach the more
    // specific getTypeDisplayName overload.
    if (element instanceof AbstractEnumerator) {
      if (columnIndex == 0) {
        value = Util.getTypeDisplayName((AbstractEnumerator) element, facet);
      }
    }
    else if (element instanceof Enumerator) {
      if (columnIndex == 0) {
        value = Util.getTypeDisplayName((Enumerator) element, facet);
      }
    }
    else {
      // Only column 0 has text, and here the wrapped value must be non-null for toString. Every
      // other column gets "".
      if (columnIndex == 0) {
        value = element.toString();
      }
    }
    return value;
  }
}
