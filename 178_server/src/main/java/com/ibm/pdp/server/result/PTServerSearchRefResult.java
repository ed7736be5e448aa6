/*
 * Presents a search for references to one server item as an Eclipse search result, taking
 * everything from the query's reference item. The label and image are built from that item's
 * document, and an unresolved item is shown without its project part and with a grayed image.
 * Equality and hashing follow the reference item, so two results for the same item compare equal.
 * Listeners are accepted but not kept.
 */
package com.ibm.pdp.server.result;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.server.model.reference.PTServerReferenceItem;
import com.ibm.pdp.server.query.PTServerSearchRefQuery;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.search.ui.ISearchResultListener;

/**
 * A search result for a reference set containing a reference to a Workspace item.
 */
public class PTServerSearchRefResult implements ISearchResult {

  /** Copyright notice. */
  public static final String copyright =
  "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
    + "5725-H03\n" //$NON-NLS-1$
    + "(C) Copyright Example Corp. 2010, 2016.   All rights reserved.\n" //$NON-NLS-1$
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /** The search query. */
  private PTServerSearchRefQuery _searchQuery;

  /**
   * Instantiates a new server search reference result.
   *
   * @param searchQuery the search query
   */
  public PTServerSearchRefResult(PTServerSearchRefQuery searchQuery) {
    _searchQuery = searchQuery;
  }

  /**
   * {@inheritDoc}
   */
  public String getLabel() {
    // The label starts from the document name; the project and package are added only when the
    // reference item is resolved.
    Document metaDocument = _searchQuery.getServerReferenceItem().getDocument();

    StringBuilder buffer = new StringBuilder(metaDocument.getName());
    // For example, name DOC in project PROJ with package PKG gives "DOC  [PROJ/PKG]", and an empty
    // package gives "DOC  [PROJ]".
    if (getServerReferenceItem().isResolved()) {
      buffer.append("  [") //$NON-NLS-1$
            .append(metaDocument.getProject());
      if (metaDocument.getPackage().length() > 0) {
        buffer.append("/") //$NON-NLS-1$
              .append(metaDocument.getPackage());
      }
      buffer.append("]"); //$NON-NLS-1$
    }
    return buffer.toString();
  }

  /**
   * {@inheritDoc}
   */
  public String getTooltip() {
    return getLabel();
  }

  /**
   * {@inheritDoc}
   */
  public ImageDescriptor getImageDescriptor() {
    // The "unknown" image is kept when no branch below finds an image for the type.
    ImageDescriptor imageDesc = PTExplorerPlugin.getDefault().getImageDescriptor("unknown"); //$NON-NLS-1$
    String type = getServerReferenceItem().getDocument().getType();
    // Types the model manager accepts take their image from the preferred facet; other types ask
    // the artifact contributors in order, and the first that accepts the type supplies it.
    if (!PTModelManager.accept(type)) {
      for (IPTArtifactContributor artifactContributor : PTModelManager.getArtifactContributors()) {
        if (artifactContributor.accept(type)) {
          imageDesc = artifactContributor.getImageDescriptor(type);
          break;
        }
      }
    } else {
      PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
      imageDesc = facet.getImageDescriptor(type);
    }
    // Graying is applied last, so it covers whichever image was chosen above.
    if (!getServerReferenceItem().isResolved()) {
      imageDesc = PTDecorator.getInstance().grayImageDescriptor(imageDesc);
    }
    return imageDesc;
  }

  @Override
  public ISearchQuery getQuery() {
    return _searchQuery;
  }

  /**
   * {@inheritDoc}
   */
  public void addListener(ISearchResultListener listener) {
  }

  /**
   * {@inheritDoc}
   */
  public void removeListener(ISearchResultListener listener) {
  }

  /**
   * Gets the server reference item.
   *
   * @return the server reference item
   */
  public PTServerReferenceItem getServerReferenceItem() {
    return _searchQuery.getServerReferenceItem();
  }

  /**
   * Equals.
   *
   * @param inputObject the input object
   * @return true, if successful
   */
  @Override
  public boolean equals(Object inputObject) {
    // Two results are equal when their reference items are equal, even if they come from different
    // queries.
    if (inputObject instanceof PTServerSearchRefResult) {
      PTServerSearchRefResult inputResult = (PTServerSearchRefResult) inputObject;
      return getServerReferenceItem().equals(inputResult.getServerReferenceItem());
    }
    // The class declares no superclass, so any other object is compared by identity.
    return super.equals(inputObject);
  }

  /**
   * Hash code.
   *
   * @return the int
   */
  @Override
  public int hashCode() {
    // The hash comes from the same reference item that equals compares, so equal results get equal
    // hashes.
    return getServerReferenceItem().hashCode();
  }
}
