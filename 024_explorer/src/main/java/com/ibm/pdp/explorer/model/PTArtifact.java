package com.ibm.pdp.explorer.model;

import com.ibm.pdp.explorer.associate.IPTDocumentWrapper;
import com.ibm.pdp.mdl.meta.Document;

import org.eclipse.core.runtime.IAdaptable;

/**
 * Artifact definition as seen in the Artifacts section of the explorer.
 * 
 */
public class PTArtifact implements IAdaptable, IPTDocumentWrapper, IPTSortedItem {

  /**
   * The lic header
   */
  public final static String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * Every getter reads from this document, so a null document makes them throw.
   */
  private Document _metaDocument = null;

  /**
   * Create a PTArtifact.
   * 
   * @param metaDocument : the meta document
   */
  public PTArtifact(Document metaDocument) {
    _metaDocument = metaDocument;
  }

  /**
   * {@inheritDoc}
   */
  public Document getDocument() {
    return _metaDocument;
  }

  /**
   * 
   * @return the PAC artifact name
   */
  public String getName() {
    return getDocument().getName();
  }

  /**
   * 
   * @return the PAC object project
   */
  public String getProjectName() {
    return getDocument().getProject();
  }

  /**
   * 
   * @return the PAC object package
   */
  public String getPackageName() {
    return getDocument().getPackage();
  }

  /**
   * 
   * @return the PAC folder
   */
  public String getFolderName() {
    // The folder name is the document type.
    return getDocument().getType();
  }

  @SuppressWarnings("rawtypes")
  @Override
  public Object getAdapter(Class adapter) {
    // Adapts only to PTArtifact itself; any other class gives null.
    if (adapter == PTArtifact.class) {
      return this;
    }
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public String toString() {
    // The string form is the document id, not its name.
    return getDocument().getId();
  }

}
