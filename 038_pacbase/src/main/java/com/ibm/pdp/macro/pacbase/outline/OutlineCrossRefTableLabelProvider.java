/*
 * Labels the rows of a cross-reference table whose items are ReferencedEntity objects. Column 0
 * shows the entity name with an icon for its document type, column 1 the value of getCpLineNumber,
 * and each later column one parameter value. The icon comes from the pacbase facet's label
 * provider when PTModelManager accepts the type, otherwise from the first artifact contributor
 * that accepts it. The listener methods keep nothing, so this provider never notifies a viewer of
 * label changes.
 */
package com.ibm.pdp.macro.pacbase.outline;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.macro.pacbase.view.ReferencedEntity;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class OutlineCrossRefTableLabelProvider implements ITableLabelProvider
{
  /**
   * The copyright
   */
  public final static String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
                                         "5725-H03\n" + //$NON-NLS-1$
                                         "(C) Copyright Examplesoft Ltd. 2012, 2015.   All rights reserved.\n" + //$NON-NLS-1$
                                         "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
   */
  public void addListener(ILabelProviderListener listener) 
  {
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
   */
  public void dispose() 
  {
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
   */
  public boolean isLabelProperty(Object element, String property) 
  {
    // Returning false means a property change on an element never by itself causes a relabel.
    return false;
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
   */
  public void removeListener(ILabelProviderListener listener) 
  {
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
   */
  public Image getColumnImage(Object element, int columnIndex) 
  {
    Image image = null;
    // Get the icon of the entity just for the first column
    if (columnIndex==0 && element instanceof ReferencedEntity) 
    {
      ReferencedEntity referencedEntity = (ReferencedEntity) element;
      String type = referencedEntity.getDocument().getType();
      // Looked up before the type check, although only the accepted branch uses it.
      PTFacet facet = PTModelManager.getFacet ("pacbase".toLowerCase ());
      // Case Pacbase facet
      if (PTModelManager.accept(type)) 
      {
        PTFacetLabelProvider labelProvider = facet.getLabelProvider (type);
        if (labelProvider != null)
        {
          image = labelProvider.getImage (referencedEntity.getDocument ());
        }
      }
      else
      {
        // Contributors are tried in their returned order and the first that accepts the type wins.
        // If none accepts it, the image stays null.
        for (IPTArtifactContributor artifactContributor : PTModelManager.getArtifactContributors ()) 
        {
          if (artifactContributor.accept (type))
          {
            image = artifactContributor.getImage (type);
            break;
          }
        }
      }
    }
    return image;
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
   */
  public String getColumnText(Object element, int columnIndex) 
  {
    // Unlike getColumnImage, this casts without an instanceof check, so every element must be a
    // ReferencedEntity.
    ReferencedEntity p = (ReferencedEntity) element;
    if(columnIndex == 0) 
    {
      return p.getName();
    }
    else
    if(columnIndex == 1) 
    {
        return p.getCpLineNumber();
    }
    else
    {
      // Parameter columns start at index 2, so column 2 shows parameter 0 and column 4 shows
      // parameter 2.
      return p.getParameter(columnIndex - 2).getValue();
    }
  }

}
