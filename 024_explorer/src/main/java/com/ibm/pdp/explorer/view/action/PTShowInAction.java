package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.editor.PTFileEditorInput;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.reference.PTReferenceItem;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTNavigate;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTReferenceView;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.meta.Document;

import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Moves to the next or previous occurrence of the selected reference's relations in the flat
 * editor of the source document.
 */
public class PTShowInAction extends PTViewAction {

	/**	Copyright notice */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/** PTShowInAction ID */
	public static final String _ID = PTShowInAction.class.getName() + "_ID";

	/** Direction towards next matches */
	public static final int _NEXT_MATCHES = 0;

	/** Directon towards previous matches */
	public static final int _PREVIOUS_MATCHES = 1;

	/** Search direction */
	protected int _direction;

	/**
	 * One page properties
	 */
	protected class PTPageProperties {

		/** Page */
		public Object _page;

		/** Page ID */
		public String _pageId;

		/** Descendents paths */
		public SortedMap<String, Integer> _relationPaths;

		/** Number of matchings */
		public int _nbMatchings;

		/**
		 * Constructor
		 * 
		 * 
		 * @param page
		 *            The page
		 * @param pageId
		 *            The page ID
		 */
		public PTPageProperties(Object page, String pageId) {
			super();
			_page = page;
			_pageId = pageId;
			// A TreeMap keeps relation paths in sorted order, and in-page ranks are counted in
			// that order.
			_relationPaths = new TreeMap<String, Integer>();
		}
	}
	
	/**
	 * Constructor
	 * 
	 * @param view
	 * 			  The view used by this action
	 * @param direction
	 * 			  The show direction
	 */
	public PTShowInAction(IPTView view, int direction) {
		super(view);
		_direction = direction;
		// A direction other than the two constants leaves text, tooltip and image unset.
		switch (_direction) {
		case _NEXT_MATCHES:
			setText(PTViewLabel.getString(PTViewLabel._NEXT_MATCH));
			setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_NEXT_MATCH));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("next_match")); //$NON-NLS-1$
			break;	
		case _PREVIOUS_MATCHES:
			setText(PTViewLabel.getString(PTViewLabel._PREVIOUS_MATCH));
			setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_PREVIOUS_MATCH));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("previous_match")); //$NON-NLS-1$
			break;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run() {

		// Updates cursor
		Shell shell = _view.getShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

		// Retrieves element
		Object element = null;
		IStructuredSelection selection = _view.getStructuredSelection();
		if (! selection.isEmpty()) {
			element = selection.getFirstElement();
		}
		
		// Shows the details according to the reference view direction
		if ((_view instanceof PTReferenceView) && (element instanceof PTReferenceItem)) {
			PTReferenceView referenceView = (PTReferenceView) _view;
			PTReferenceItem targetItem = (PTReferenceItem) element;
			PTReferenceItem sourceItem = targetItem.getParent();
			boolean forward = _direction == _NEXT_MATCHES;
			// A top-level item has no parent, so nothing is shown for it.
			if (sourceItem != null) {
				// In the sub-reference view the parent's document opens and the selected item is
				// the target; in the super-reference view the roles swap. Relations always come
				// from the selected item.
				if (referenceView.getViewDirection() == PTSearchRefAction._SUB_REF) {
					showDetails(sourceItem, targetItem, targetItem.getRelations(), forward);
				} else if (referenceView.getViewDirection() == PTSearchRefAction._SUPER_REF) {
					showDetails(targetItem, sourceItem, targetItem.getRelations(), forward);
				}
			}
		}

		// Restores cursor
		shell.setCursor(null);
	}

	/**
	 * Shows matchings details in the source editor
	 * 
	 * @param sourceItem
	 * 			The source reference item
	 * @param targetItem
	 * 			The target reference item
	 * @param relationPaths
	 * 			The relation paths from the target to the source items
	 * @param forward
	 * 		    The navigation direction (forward or backward)
	 */
	private void showDetails(PTReferenceItem sourceItem, PTReferenceItem targetItem, Map<String,Integer> relationPaths, boolean forward) {

		// Accepts only documents of the local model
		if (! (PTModelManager.accept(sourceItem.getDocument().getType()) && 
			   PTModelManager.accept(targetItem.getDocument().getType()))) {
			return;
		}

		// Validates source document
		Document document = sourceItem.getDocument();
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IResource resource = root.findMember(PTElement.getPlatformURI(document));
		// A missing workspace member, or a member that is not a file, ends the navigation.
		if (! (resource instanceof IFile)) {
			return;
		}

		// Opens the related editor
		IWorkbenchWindow window = PTExplorerPlugin.getActiveWorkbenchWindow();
		String editorId = PTExplorerPlugin.getDefault().getEditorID(document.getType());
		PTNature nature = PTNature.getNature(document.getProject());
		PTLocation location = PTModelManager.getLocation(nature.getLocation());
		PTElement element = location.getWrapper(document.getId());
		List<String> resolvingPaths = nature.getMergedPaths();
		IEditorInput input = new PTFileEditorInput(element, resolvingPaths);
		// Get the navigate implementor plugged in
		IPTNavigate navigateImpl = PTModelManager.getNavigateImplementors().get(
				PTModelManager.getPreferredFacet());
		// When no navigate implementor is registered for the preferred facet, no editor is opened.
		if (navigateImpl == null) {
			return;
		}
		IWorkbenchPage page = window.getActivePage();
		IEditorPart editor = null;
		try {
			// Finds the flat editor, matching by input and by editor ID
			int matchFlags = IWorkbenchPage.MATCH_INPUT | IWorkbenchPage.MATCH_ID;
			// An editor already open is reused only when both the input and the editor id match.
			// The editor is also activated.
			editor = page.openEditor(input, editorId, true, matchFlags);
			if (editor instanceof PTFlatEditor) {
				PTFlatEditor flatEditor = (PTFlatEditor) editor;
				// A pageIndex of -1 means no target page was found; nothing is selected then.
				int pageIndex = -1;
				int rankInPage = 0;

				// Sorts pages and keyed pages in a tree-map regarding the in-page proximity
				TreeMap<Integer, PTPageProperties> sortedPages = sortPages(flatEditor, navigateImpl, relationPaths);

				// For the current active page
				// - finds the next(resp. previous) page relatively to the active page
				// - if the forward is not possible, finds the first(resp. the last) page containing a relation
				// - if the forward is still not possible, nothing changes
				int nbMatchings = getPageNbMatchings(flatEditor.getActivePage(), sortedPages);
				if (forward) {
					// Forward leaves the page when it holds at most one match or the rank is
					// already on the last one. For example, with 3 matchings, rank 2 moves on and
					// rank 1 goes to rank 2. The target is the first page key after the active
					// page, wrapping to the lowest key.
					if ((nbMatchings <= 1) || (flatEditor.getActiveRankInPage() >= nbMatchings - 1)) {
						for (Integer i : sortedPages.keySet()) {
							if (i > flatEditor.getActivePage() ) {
								pageIndex = i.intValue();
								rankInPage = 0;
								break;
							}
						}
						if ((pageIndex == -1) && (sortedPages.size() > 0)) {
							pageIndex = sortedPages.firstKey().intValue();
							rankInPage = 0;
						}
					} else {
						// One active page remains
						pageIndex = flatEditor.getActivePage();
						rankInPage = flatEditor.getActiveRankInPage() + 1;
					}
				} else {
					// Backward leaves the page at rank 0 and lands on the last match of the
					// previous page. For example, a page with 4 matchings is entered at rank 3. It
					// wraps to the highest key.
					if (flatEditor.getActiveRankInPage() <= 0) {
						for (Integer i : sortedPages.descendingKeySet()) {
							if (i < flatEditor.getActivePage() ) {
								pageIndex = i.intValue();
								rankInPage = getPageNbMatchings(pageIndex, sortedPages) - 1;
								break;
							}
						}
						if ((pageIndex == -1) && (sortedPages.size() > 0)) {
							pageIndex = sortedPages.lastKey().intValue();
							rankInPage = getPageNbMatchings(pageIndex, sortedPages) - 1;
						}
					} else {
						// One active page remains
						pageIndex = flatEditor.getActivePage();
						rankInPage = flatEditor.getActiveRankInPage() - 1;
					}
				}

				// Extracts navigation info
				if ((pageIndex != -1) && sortedPages.containsKey(pageIndex)) {
					PTPageProperties pageProperties = sortedPages.get(pageIndex);
					// Ranks are flattened across paths in sorted order. For example, {"a"=2,
					// "b"=1} gives ranks 0 and 1 on "a" and rank 2 on "b".
					int i = 0;
					for (Map.Entry<String, Integer> e : pageProperties._relationPaths.entrySet()) {
						String relationPath = e.getKey();
						int nbExpressions = e.getValue().intValue();
						// Updates the active page index rank if possible
						for (int index = 0; index < nbExpressions; index++) {
							if (i == rankInPage) {
								// Triggers the target selection
								if (flatEditor.selectAndReveal(pageProperties._page, targetItem.getDocument(), relationPath, rankInPage)) {
									flatEditor.setActiveRankInPage(rankInPage);
								}
								return;
							}
							i++;
						}
					}
				}
			}
		} catch (Throwable t) {
			// Any throwable, including one from openEditor, is reported here; editor may still be
			// null.
			PTMessageManager.handleError(editor, t, true);
		}
	}

	/**
	 * Sorts pages and keyed pages in a tree-map regarding the in-page proximity
	 * 
	 * @param flatEditor
	 *            The flat editor
	 * @param navigateImpl
	 *            The navigate implementor
	 * @param relationPaths
	 *            The relations paths
	 * @return a map containing sorted (expression path, occurrences count) pages
	 */
	private TreeMap<Integer, PTPageProperties> sortPages(PTFlatEditor flatEditor, IPTNavigate navigateImpl,
			Map<String, Integer> relationPaths) {
		// Sorts pages and keyed pages in a tree-map
		TreeMap<Integer, PTPageProperties> sortedPages = new TreeMap<Integer, PTPageProperties>();
		// Pages are keyed by editor page index, so TreeMap order follows page order. Paths whose
		// page id matches neither a keyed page nor a keyed editor are dropped.
		for (Map.Entry<String, Integer> e : relationPaths.entrySet()) {
			String relationPath = e.getKey();
			int nbExpressions = e.getValue().intValue();
			// Finds related page in a keyed map
			String pageId = navigateImpl.getPageId(flatEditor, relationPath);
			Object page = flatEditor.getKeyedPages().get(pageId);
			// Not found ? Looks for keyed editor
			if (page == null) {
				page = flatEditor.getKeyedEditors().get(pageId);
			}
			if (page != null) {
				// Page was found : retrieves page properties
				PTPageProperties pageProperties = sortedPages.get(flatEditor.getPageIndex(page));
				if (pageProperties == null) {
					pageProperties = new PTPageProperties(page, pageId);
					sortedPages.put(flatEditor.getPageIndex(page), pageProperties);
				}
				// Creates the relation path entry / updates the occurrences count
				if (pageProperties._relationPaths.containsKey(relationPath)) {
					int value = pageProperties._relationPaths.get(relationPath);
					pageProperties._relationPaths.put(relationPath, value + nbExpressions);
				} else {
					pageProperties._relationPaths.put(relationPath, nbExpressions);
				}
				// Updates the matchings count
				pageProperties._nbMatchings += nbExpressions;
			}
		}
		return sortedPages;
	}

	/**
	 * Retrieves the page matchings count from the page index passed as parameter
	 * 
	 * @param pageIndex
	 *            The page index
	 * @param pageProperties
	 *            The pages properties
	 * @return the page matchings count
	 */
	private int getPageNbMatchings(int pageIndex, Map<Integer, PTPageProperties> pageProperties) {
		// An index with no relation yields 0.
		int nbMatchings = 0;
		if (pageProperties.containsKey(pageIndex)) {
			// The pageIndex is valid : retrieves the page expressions count
			PTPageProperties property = pageProperties.get(pageIndex);
			nbMatchings = property._nbMatchings;
		}
		return nbMatchings;
	}
}
