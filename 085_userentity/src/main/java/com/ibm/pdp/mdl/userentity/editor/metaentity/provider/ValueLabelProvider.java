/*
 * Labels rows of a table of kernel Value objects. Column 0 gets an icon, which carries a
 * marker-severity overlay when the editor is editable. Column 1 shows the value and column 2 its
 * label, while other columns are empty. Severity comes from Util.checkAllowedValuesMarkers, with
 * no marker list collected.
 */
package com.ibm.pdp.mdl.userentity.editor.metaentity.provider;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.kernel.Value;
import com.ibm.pdp.mdl.kernel.editor.util.Util;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class ValueLabelProvider implements ITableLabelProvider {

  private PTDecorator _decorator   = PTDecorator.getInstance();

  private PTEditorData _editorData = null;

  /**
   * copyright.
   */
  public static final String copyright =
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted " + //$NON-NLS-1$
    "by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  public ValueLabelProvider(PTEditorData editorData) {
    super();
    _editorData = editorData;
  }

  @Override
  public void addListener(ILabelProviderListener listener) {
  }

  @Override
  public void dispose() {
  }

  @Override
  public boolean isLabelProperty(Object element, String property) {
    return false;
  }

  @Override
  public void removeListener(ILabelProviderListener listener) {
  }

  @Override
  public Image getColumnImage(Object element, int columnIndex) {
    Image image = null;

    if (columnIndex == 0) {
      // Unlike getColumnText, this casts without a type check, so every row must be a Value.
      Value value = (Value) element;

      int quadrant = 3;
      String overlayKey = ""; //$NON-NLS-1$

      // In a read-only editor no check runs, and overlayKey stays "".
      if (_editorData.isEditable()) {
        int severity = Util.checkAllowedValuesMarkers(true, false, value, _editorData.getResolvingPaths(), null);
        overlayKey = _decorator.getOverlayKey(severity);
      }

      image = _decorator.decorateImage(value, overlayKey, quadrant);
    }

    return image;
  }

  @Override
  public String getColumnText(Object element, int columnIndex) {
    String value = ""; //$NON-NLS-1$
    // Any other element gets empty text in every column.
    if (element instanceof Value) {
      Value valueObj = (Value)element;
      if (columnIndex == 1) { 
        value = valueObj.getValue();
      }
      else if (columnIndex == 2) { 
        value = valueObj.getLabel();
      }
    }
    return value;
  }

}
