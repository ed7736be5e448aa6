/*
 * Opens the cross-reference view for one meta document, given at construction. Running it gets the
 * document's references, opens and finds the view, and puts a fresh search result for the document
 * at the front of the shared list kept by PacCrossRefManager. It then loads the document into the
 * view. The action is enabled only while the document's project has a nature whose location is
 * found and open.
 */
package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.query.PTSearchRefQuery;
import com.ibm.pdp.explorer.model.reference.PTReferenceItem;
import com.ibm.pdp.explorer.model.result.PTSearchRefResult;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.IPTReference;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.macro.pacbase.view.PTCrossReferenceView;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.pac.explorer.model.PacCrossRefManager;
import com.ibm.pdp.util.Util;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.ui.PartInitException;

/**
 * The PAC Explorer cross-reference action on a PAC document.
 */
public class CrossReferenceAction extends Action {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2012, 2018.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** The action identifier. */
	public static final String _ID = CrossReferenceAction.class.getName() + "_ID"; //$NON-NLS-1$

	/** The meta document of active document. */
	private Document _metaDocument;

	/**
	 * Constructor.
	 * 
	 * @param metaDocument the active document
	 */
	public CrossReferenceAction(Document metaDocument) {
		setText(PdpMacroPacbaseLabels.CROSSREF_ACTION);
		setToolTipText(getText());
		setId(_ID);
		_metaDocument = metaDocument;
	}

	/**
	 * {@inheritDoc}
	 */
	public void run() {
		List<IPTReference> superReferences = PTModelService.getReferences(_metaDocument.getId(), 1);

		try {
			// Showing the view first makes sure it exists, so the findView call below can find it.
			PTExplorerPlugin.getActivePage().showView(PTCrossReferenceView._VIEW_ID);
		} catch (PartInitException e) {
			throw Util.rethrow(e);
		}

		PTCrossReferenceView crossReferenceView = (PTCrossReferenceView) PTExplorerPlugin.getActivePage()
				.findView(PTCrossReferenceView._VIEW_ID);

		PTSearchRefQuery searchQuery = new PTSearchRefQuery(crossReferenceView.getContext(), _metaDocument);
		List<ISearchResult> results = PacCrossRefManager.getSearchCrossRefResults();
		for (int i = 0; i < results.size(); i++) {
			// Each entry is cast to PTSearchRefResult, so the shared list is assumed to hold only
			// that type.
			PTReferenceItem result = ((PTSearchRefResult) results.get(i)).getReferenceItem();
			// At most one older entry with the same platform URI as this document is removed, so
			// the document appears once in the list; the break stops at the first match.
			if (result.getPlatformURI().equals(PTElement.getPlatformURI(_metaDocument))) {
				PacCrossRefManager.getSearchCrossRefResults().remove(i);
				break;
			}
		}
		// Index 0 puts the newest query's result ahead of all older ones.
		results.add(0, searchQuery.getSearchResult());

		// Pending changes for the view's current input are saved before setInput replaces it.
		crossReferenceView.saveCurrentChanges();
		crossReferenceView.setInput(_metaDocument, superReferences, true);
		crossReferenceView.setModification(false);
	}

	@Override
	public boolean isEnabled() {
		// Stays false when there is no nature, the location lookup returns null, or the location
		// is closed.
		boolean enabled = false;
		PTNature nature = PTNature.getNature(_metaDocument.getProject());
		if (nature != null) {
			IPTLocation location = PTModelService.getLocation(nature.getLocation());
			if (location != null && location.isOpened())
				enabled = true;
		}

		return enabled;
	}
}
