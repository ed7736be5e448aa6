/*
 * Opens the cross-reference view for a macro's meta document and refreshes it with a new search.
 * initialize(RadicalEntity) resolves the entity's location and stores the document; run() and
 * isEnabled() both read it, so that call must come first. run() shows the view, builds a search
 * query for the document, swaps any earlier result for the same document for the new one, and
 * resets the view's input with the document's references.
 */
package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.query.PTSearchRefQuery;
import com.ibm.pdp.explorer.model.reference.PTReferenceItem;
import com.ibm.pdp.explorer.model.result.PTSearchRefResult;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.IPTReference;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.macro.pacbase.view.PTCrossReferenceView;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.editor.page.extension.IPTFlatPageActionContribution;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.pac.explorer.model.PacCrossRefManager;
import com.ibm.pdp.util.Util;

import java.util.List;

import org.eclipse.search.ui.ISearchResult;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.PartInitException;

/**
 * Action to open the cross reference view for a macro
 * 
 */
public class MacroCrossReferenceAction implements IPTFlatPageActionContribution {

  /** Action ID */
  public static final String _ID = MacroCrossReferenceAction.class.getName() + "_ID";

  /**
   * Set only by initialize(RadicalEntity), and only when the entity's location resolves; run() and
   * isEnabled() dereference it without a null check.
   */
  private Document _metaDocument;
  /**
   * Held only for getName/setName; nothing else in this class reads it.
   */
  private String   _name;

  @Override
  public void initialize(IEditorInput editorInput, String inputString) {
    // not used
  }

  @Override
  public void initialize(RadicalEntity re) {
    IPTLocation location = PTModelService.getLocation(re.getLocation());
    // When the location does not resolve, _metaDocument keeps its previous value.
    if (location != null) {
      PTElement el = (PTElement) location.getElement(re.getDesignId(re.getProject()));
      _metaDocument = el.getDocument();
    }
  }

  @Override
  public void run() {
    // These references are passed to the view as its new input at the end of run().
    List<IPTReference> superReferences = PTModelService.getReferences(_metaDocument.getId(), 1);
    PTResourceManager.getPath(_metaDocument);

    // focus on cross ref view
    try {
      // Showing the view first is what lets findView below return it; a PartInitException is
      // rethrown through Util.rethrow.
      PTExplorerPlugin.getActivePage().showView(PTCrossReferenceView._VIEW_ID);
    } catch (PartInitException e) {
      throw Util.rethrow(e);
    }

    // get cross ref view
    PTCrossReferenceView crossReferenceView = (PTCrossReferenceView) PTExplorerPlugin.getActivePage()
        .findView(PTCrossReferenceView._VIEW_ID);

    // init search query with given element
    PTSearchRefQuery searchQuery = new PTSearchRefQuery(crossReferenceView.getContext(), _metaDocument);

    // replace any previous result for this document with the new one
    List<ISearchResult> results = PacCrossRefManager.getSearchCrossRefResults();
    // Results are matched by platform URI. The loop stops at the first match, so at most one
    // earlier result is removed.
    for (int i = 0; i < results.size(); i++) {
      PTReferenceItem result = ((PTSearchRefResult) results.get(i)).getReferenceItem();
      if (result.getPlatformURI().equals(PTElement.getPlatformURI(_metaDocument))) {
        PacCrossRefManager.getSearchCrossRefResults().remove(i);
        break;
      }
    }
    // Inserting at index 0 puts the new result first in the shared result list.
    results.add(0, searchQuery.getSearchResult());

    // rebuild view content
    crossReferenceView.saveCurrentChanges();
    // This runs after saveCurrentChanges() on the old input. Afterwards the view is marked as
    // unmodified.
    crossReferenceView.setInput(_metaDocument, superReferences, true);
    crossReferenceView.setModification(false);
  }

  @Override
  public boolean isEnabled() {
    boolean enabled = false;
    // The action is enabled only when the project has a nature whose location resolves and is
    // opened; in every other case it stays false.
    PTNature nature = PTNature.getNature(_metaDocument.getProject());
    if (nature != null) {
      IPTLocation location = PTModelService.getLocation(nature.getLocation());
      if ((location != null) && location.isOpened())
        enabled = true;
    }
    return enabled;
  }

  @Override
  public boolean isValidFor(RadicalEntity currentEntity) {
    return true;
  }

  @Override
  public String getName() {
    return _name;
  }

  @Override
  public void setName(String name) {
    _name = name;
  }
}
