package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTNavigate;
import com.ibm.pdp.explorer.view.action.PTShowInAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.server.model.reference.PTServerReferenceItem;
import com.ibm.pdp.server.view.PTServerReferenceView;

import java.util.Map;
import java.util.TreeMap;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;

/**
 * 
 * This action allows to navigate research results. 
 * Depending on the given direction, 
 * it shows the next or the previous result for a reference. 
 * 
 */
public class PTServerShowInAction extends PTShowInAction {
	public static final String copyright =
        "Licensed Materials - Property of IBM\n" +
        "5725-H03\n" +
        "(C) Copyright IBM Corp. 2016.   All rights reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  
    /** The identifier */
	public static final String _ID = PTServerShowInAction.class.getName() + "_ID"; //$NON-NLS-1$

	/**
	 * Constructs the action
	 * @param view the view owning this action
	 * @param direction the navigation direction
	 */
	public PTServerShowInAction(IPTView view, int direction) {
		super(view, direction);
	}

	/**
	 * Run method:
	 * shows the next or previous result
	 */
	public void run() {
		// Changes the cursor in hourglass
		Shell shell = _view.getShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		
		Object firstElement = null;
		IStructuredSelection structuredSelection = _view.getStructuredSelection();
	    if (! structuredSelection.isEmpty()) {
	        firstElement = structuredSelection.getFirstElement();
	    }
		
		// The action works only on a reference item in a server reference view; otherwise just the
		// cursor changes.
		if (_view instanceof PTServerReferenceView && firstElement instanceof PTServerReferenceItem) {
			PTServerReferenceView referenceView = (PTServerReferenceView) _view;
			PTServerReferenceItem localReferenceItem = (PTServerReferenceItem) firstElement;
			PTServerReferenceItem referencedReferenceItem = localReferenceItem.getParent();
			// Direction 0 means next; any other value means previous.
			boolean next = _direction == 0;
			// An item without a parent has no relation to navigate.
			if (referencedReferenceItem != null) {
				// In view direction 0 the editor opens on the parent and reveals the selected
				// item. Direction 1 swaps the two.
				if (referenceView.getViewDirection() == 0) {
					showDetails(referencedReferenceItem, localReferenceItem, localReferenceItem.getRelations(), next);
				} else if (referenceView.getViewDirection() == 1) {
					showDetails(localReferenceItem, referencedReferenceItem, localReferenceItem.getRelations(), next);
				}
			}
		}
		
		// Remove the hourglass cursor
		shell.setCursor(null);
	}


	/**
	 * Opens the source editor and reveals the next or previous matching of the target
	 * @param sourceItem the item whose editor is opened
	 * @param targetItem the item to reveal in the editor
	 * @param relationPaths the relation paths with their cardinalities
	 * @param next true to show the next matching, false for the previous one
	 */
	private void showDetails(PTServerReferenceItem sourceItem, PTServerReferenceItem targetItem, Map<String, Integer> relationPaths, boolean next) {
		// Both documents must be of a type accepted by the model manager.
		if (!PTModelManager.accept(sourceItem.getDocument().getType())|| ! PTModelManager.accept(targetItem.getDocument().getType()))
			return;
		// The navigate implementor is chosen by the preferred facet; without one nothing happens.
		IPTNavigate navigateImplementor = PTModelManager.getNavigateImplementors().get(PTModelManager.getPreferredFacet());
		if (navigateImplementor == null)
			return;
		// Open the source editor
		PTServerOpenAction openAction = new PTServerOpenAction(_view);
		IEditorPart activeEditor = openAction.openSyncEditor(sourceItem.getStreamID(), sourceItem.getComponentID(), sourceItem.getDocument());
				
		if (activeEditor instanceof PTFlatEditor) {
			PTFlatEditor flatEditor = (PTFlatEditor) activeEditor;
			// A pageIndex of -1 means no target page has been found yet.
			int pageIndex = -1;
			int rankInPage = 0;
			// sort the pages per page index
			TreeMap<Integer, PTPageProperties> pageProperties = sortPages(flatEditor, navigateImplementor, relationPaths);
			int activeRankInPage = flatEditor.getActiveRankInPage();
			int activePage = flatEditor.getActivePage();
			// This is 0 when the active page holds no matchings, which sends "next" to another
			// page.
			int nbPageMatchings = getPageNbMatchings(activePage, pageProperties);
			if (next) {
				// "Next" leaves the page when it holds at most one matching or the active rank is
				// already its last. It goes to the next higher page index at rank 0, wrapping to
				// the lowest. For example, with pages {2, 5}, active page 5 and its last rank
				// active, it goes to page 2, rank 0.
				if (nbPageMatchings <= 1 || activeRankInPage >= nbPageMatchings - 1) {
					// find next pageindex
					for (Integer page : pageProperties.keySet()) {
						if (page > flatEditor.getActivePage()) {
							pageIndex = page;
							rankInPage = 0;
							break;
						}
					}
					// get first page
					if (pageIndex == -1 && pageProperties.size() > 0) {
						pageIndex = pageProperties.firstKey();
						rankInPage = 0;
					}
				} else {
					pageIndex = flatEditor.getActivePage();
					rankInPage = activeRankInPage + 1;
				}
			} else {
				// get the previous document rank in page
				if (activeRankInPage <= 0) {
					for (Integer page : pageProperties.descendingKeySet()) {
						if (page < flatEditor.getActivePage()) {
							pageIndex = page;
							rankInPage = getPageNbMatchings(pageIndex, pageProperties) - 1;
							break;
						}
					}
					if (pageIndex == -1 && pageProperties.size() > 0) {
						pageIndex = pageProperties.lastKey();
						rankInPage = getPageNbMatchings(pageIndex, pageProperties) - 1;
					}
				} else {
					pageIndex = flatEditor.getActivePage();
					rankInPage = activeRankInPage - 1;
				}
			}
			// Ranks count across the page's relation paths in map order, each path taking as many
			// ranks as its count. With A→2 and B→3, rank 3 falls on path B, and the page-wide rank
			// 3 is passed to selectAndReveal. The active rank is stored only when the reveal
			// succeeds.
			if (pageIndex != -1 && pageProperties.containsKey(pageIndex)) {
				// Find the corresponding relation path and rank
				PTPageProperties properties = pageProperties.get(pageIndex);
				int nb = 0;
				for (Map.Entry<String, Integer> entry : properties._relationPaths.entrySet()) {
					String relationPath = entry.getKey();
					int value = entry.getValue();
					for (int i = 0; i < value; i++) {
						if (nb == rankInPage) {
							if (flatEditor.selectAndReveal(properties._page, targetItem.getDocument(), relationPath, rankInPage))
								flatEditor.setActiveRankInPage(rankInPage);
							return;
						}
						nb++;
					}
				}

			}
		}
	}

	/**
	 * Sorts the pages containing matchings
	 * @param flatEditor the editor
	 * @param navigateImplementor the corresponding META navigate implementor
	 * @param relationPaths the relation paths
	 * @return the sorted pages
	 */
	private TreeMap<Integer, PTPageProperties> sortPages(PTFlatEditor flatEditor, IPTNavigate navigateImplementor, Map<String, Integer> relationPaths) {
		TreeMap<Integer, PTPageProperties> pageProperties = new TreeMap<Integer, PTPageProperties>();
		for (Map.Entry<String, Integer> entry : relationPaths.entrySet()) {
			String relationPath = entry.getKey();
			int value = entry.getValue();
			String id = navigateImplementor.getPageId(flatEditor, relationPath);
			Object page = flatEditor.getKeyedPages().get(id);
			if (page == null)
				page = flatEditor.getKeyedEditors().get(id);
			
			if (page != null) {
				PTPageProperties properties = pageProperties.get(flatEditor.getPageIndex(page));
				if (properties == null) {
					properties = new PTPageProperties(page, id);
					pageProperties.put(flatEditor.getPageIndex(page),properties);
				}
				if (properties._relationPaths.containsKey(relationPath)) {
					int oldValue = properties._relationPaths.get(relationPath);
					properties._relationPaths.put(relationPath, oldValue + value);
					
				} else {
					properties._relationPaths.put(relationPath, value);
				}
				properties._nbMatchings = properties._nbMatchings + value;
			}
		}
		return pageProperties;
	}
	
	/**
	 * Retrieves the page number of matchings
	 * @param pageIndex the page index
	 * @param pageProperties the page properties
	 * @return the number of matchings
	 */
	private int getPageNbMatchings(int pageIndex, Map<Integer, PTPageProperties> pageProperties) {
		// A page absent from the map has 0 matchings.
		int nb = 0;
		if (pageProperties.containsKey(pageIndex)) {
			PTPageProperties properties = pageProperties.get(pageIndex);
			nb = properties._nbMatchings;
		}
		return nb;
	}

}
