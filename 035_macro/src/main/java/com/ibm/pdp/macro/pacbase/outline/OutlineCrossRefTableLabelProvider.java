package com.ibm.pdp.macro.pacbase.outline;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.explorer.view.provider.PTElementLabelProvider;
import com.ibm.pdp.macro.pacbase.view.ReferencedEntity;
import com.ibm.pdp.mdl.pacbase.editor.page.section.ITableToolTipLabelProvider;

import java.util.Iterator;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Outline cross reference table label provider
 *
 */
public class OutlineCrossRefTableLabelProvider extends PTElementLabelProvider
    implements ITableLabelProvider, ITableToolTipLabelProvider {

  /**
   * Copyright message
   */
  public final static String copyright = "Licensed Materials - Property of IBM\n"
      + "5725-H03\n"
      + "(C) Copyright IBM Corp. 2012, 2017.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Creates a new OutlineCrossRefTableLabelProvider instance.
   * 
   * @param displayMode the display mode
   */
  public OutlineCrossRefTableLabelProvider(int displayMode) {
    super(displayMode);
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.explorer.view.provider.PTElementLabelProvider#getText(java.lang.Object)
   */
  @Override
  public String getText(Object object) {

    // Plain strings, such as the "E=", "D=", "S=" prefixes proposed by PDPFreeRefForXP, are shown
    // as they are.
    if (object instanceof String) {
      return object.toString();
    }

    return super.getText(object);

  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.explorer.view.provider.PTElementLabelProvider#getImage(java.lang.Object)
   */
  @Override
  public Image getImage(Object object) {

    Image image = null;

    // Strings get no image.
    if (object instanceof String) {
      return image;
    }

    return super.getImage(object);

  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
   */
  public Image getColumnImage(Object element, int columnIndex) {

    // Only column 0 of a ReferencedEntity gets an image; every other cell gets null.
    Image image = null;
    // Called entitities field
    if (columnIndex == 0 && element instanceof ReferencedEntity) {

      ReferencedEntity referencedEntity = (ReferencedEntity) element;
      // Get document type
      String type = referencedEntity.getDocument().getType();
      // Get pacbase facet
      PTFacet facet = PTModelManager.getFacet("pacbase".toLowerCase());
      // If it is not known in PDP Explorer, ask the artifact contributors
      if (!PTModelManager.accept(type)) {
        // For a type unknown to the model manager, the first contributor that accepts it supplies
        // the image. If none does, the result is null.
        Iterator<?> iterator = PTModelManager.getArtifactContributors().iterator();
        while (iterator.hasNext()) {
          IPTArtifactContributor artifactContributor = (IPTArtifactContributor) iterator.next();
          if (artifactContributor.accept(type)) {
            image = artifactContributor.getImage(type);
            break;
          }
        }
      } else {
        // A type without a label provider in the pacbase facet gets no image.
        PTFacetLabelProvider labelProvider = facet.getLabelProvider(type);
        if (labelProvider != null) {
          image = labelProvider.getImage(referencedEntity.getDocument());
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
  public String getColumnText(Object element, int columnIndex) {
    // Column layout: 0 is the entity, 1 the line number, 2 the comment, and 3 onwards the
    // parameters. So column 5 shows getParameter(2). Any element that is not a ReferencedEntity
    // fails on this cast.
    ReferencedEntity referencedEntity = (ReferencedEntity) element;
    // Called entitities field
    if (columnIndex == 0) {
      return super.getText(referencedEntity.getElement());
    }
    // Line number
    if (columnIndex == 1) {
      return referencedEntity.getCpLineNumber();
    }
    // Comment
    if (columnIndex == 2) {
      return referencedEntity.getCpLineComment();
    }
    // Parameter values/parameter
    return referencedEntity.getParameter(columnIndex - 3).getValue();
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
   */
  public void addListener(ILabelProviderListener listener) {
    // Empty body
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
   */
  public void dispose() {
    // Empty body

  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object,
   *      java.lang.String)
   */
  public boolean isLabelProperty(Object element, String property) {
    return false;
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
   */
  public void removeListener(ILabelProviderListener listener) {
    // Empty body
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.mdl.pacbase.editor.page.section.ITableToolTipLabelProvider#getColumnToolTipText(java.lang.Object,
   *      int, int)
   */
  public String getColumnToolTipText(Object obj, int index, int severity) {
    // Get referencedEntity object
    ReferencedEntity referencedEntity = (ReferencedEntity) obj;
    // Get the document type and name
    String type = referencedEntity.getDocument().getType();
    String name = referencedEntity.getDocument().getName();
    // ReferenceEntity name in tooltip
    StringBuilder buffer = new StringBuilder();
    // The column 0 tooltip is the folder display name, or the upper-cased type for types unknown
    // to the model manager, then two spaces, then the document name.
    if (index == 0) {
      if (PTModelManager.accept(type)) {
        buffer.append(getFolderName(type));
      } else {
        buffer.append(referencedEntity.getDocument().getType().toUpperCase());
      }
      buffer.append("  ").append(name);
      // Parameter comment in tooltip
    } else if (index > 2) {
      // Parameter columns use the same offset of 3. A missing parameter, and columns 1 and 2, give
      // an empty tooltip.
      if (referencedEntity.getParameter(index - 3) != null) {
        String paramComment = referencedEntity.getParameter(index - 3).getComment();
        buffer.append(paramComment);
      }
    }

    return buffer.toString();
  }

  /**
   * Get the folder name
   * 
   * @param type the artefact type
   * @return the display name of the matching folder, or an empty string
   */
  public String getFolderName(String type) {
    // Stays empty when no folder of the preferred facet matches the type.
    String folderName = "";

    PTFacet preferredFacet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());

    Iterator<?> iterator = preferredFacet.getFolders().iterator();
    PTPredefinedFolder folder;
    while (iterator.hasNext()) {
      folder = (PTPredefinedFolder) iterator.next();
      // The folder name must equal the type exactly, including case.
      if (type.equals(folder.getName())) {
        folderName = folder.getDisplayName();
        break;
      }
    }

    return folderName;
  }
}
