package com.ibm.pdp.server.provider;

import com.ibm.pdp.server.thesaurus.PTKeyword;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider of the thesaurus table: a keyword's name, description and synonyms, in the
 * columns of the thesaurus dialog.
 */
public class PTKeywordLabelProvider extends LabelProvider implements ITableLabelProvider {

  public Image getColumnImage(Object element, int columnIndex) {
    return null;
  }

  public String getColumnText(Object element, int columnIndex) {
    PTKeyword keyword = (PTKeyword) element;
    if (columnIndex == 0) {
      return keyword.getName();
    }
    if (columnIndex == 1) {
      return keyword.getDescription();
    }
    return keyword.getSynonymExpression();
  }
}
