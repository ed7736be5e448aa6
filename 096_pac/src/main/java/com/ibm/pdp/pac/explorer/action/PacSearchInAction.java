/*
 * Runs a "search in" over one fixed document. The user types an expression in a dialog, which is
 * prefilled from the viewer's current selection, and the query runs under a modal progress dialog.
 * Its result is placed at the head of the plugin-wide list of search-in results and shown in the
 * search-in view. The searched document is set at construction, while the selection only supplies
 * the default expression. The expression and query are kept in fields so that the worker-thread
 * operation and the code after it share them.
 */
package com.ibm.pdp.pac.explorer.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.reference.PTReferenceItem;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.pac.explorer.dialog.PacSearchInDialog;
import com.ibm.pdp.pac.explorer.pattern.PacSearchInPattern;
import com.ibm.pdp.pac.explorer.plugin.PacExplorerPlugin;
import com.ibm.pdp.pac.explorer.query.PacSearchInQuery;
import com.ibm.pdp.pac.explorer.result.PacSearchInResult;
import com.ibm.pdp.pac.explorer.view.PacSearchInView;
import com.ibm.pdp.pac.explorer.view.PacViewLabel;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.swt.widgets.Shell;

/**
 * Action for search in feature
 * 
 *
 */
public class PacSearchInAction extends Action {
	
	//  ============================================================ //
	//         Identification of the class in the repository         //
	//  ============================================================ //

	/** Copyright notice */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$ 
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2013, 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure" + //$NON-NLS-1$
			" restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** Identifier of this class */
	public static final String _ID = PacSearchInAction.class.getName() + "_ID"; //$NON-NLS-1$

	// ============================================================ //
	//                          Attributes                          //
	// ============================================================ //

	/** _viewer, the viewer */
	private Viewer _viewer;

	/** _metaDocument, the metadoc entry point */
	private Document _metaDocument;

	/** _searchInExpression, the pattern expression */
	private String _searchInExpression;

	/** _searchInQuery, the search in query */
	private PacSearchInQuery _searchInQuery;

	// ============================================================ //
	//                            Methods                           //
	// ============================================================ //

	/**
	 * Constructor.
	 * 
	 * @param viewer         The viewer
	 * @param metaDocument   The metadoc entry selection point
	 */
	public PacSearchInAction(Viewer viewer,
			Document   metaDocument)
	{
		// _viewer supplies the shell and the selection at each run. _metaDocument is the document
		// that every query from this action searches.
		_viewer             = viewer;
		_metaDocument       = metaDocument;
		setText(PacViewLabel.getString(PacViewLabel._SEARCH_IN));
		setToolTipText(getText());
		setImageDescriptor(PacExplorerPlugin.getDefault().getImageDescriptor("searchIn")); //$NON-NLS-1$ 
	}

	/**
	 * Launch the Search In job
	 */
	public void run()
	{
		Shell shell = _viewer.getControl().getShell();

		String searchIn = null;
		// Only the first element of a non-empty selection is used. The default text comes from the
		// parent reference's document, not from the selected item itself.
		IStructuredSelection selection = (IStructuredSelection) _viewer.getSelection();
		if (selection.size() > 0) {
			Object selectedObject = selection.getFirstElement();
			if (selectedObject instanceof PTReferenceItem) {
				PTReferenceItem parentReference = ((PTReferenceItem) selectedObject).getParent();
				if (parentReference != null) {
					Document metaDocument = parentReference.getDocument();
					// Model-managed types prefill only for the macro type, the lowercased PacMacro
					// class name. Other model types leave no default, and types outside the model
					// always prefill. For example, document ABC of type pacmacro gives
					// "ABC.pacmacro".
					if (PTModelManager.accept(metaDocument.getType())) {
						if (metaDocument.getType().equals(PacMacro.class.getSimpleName().toLowerCase())) {
							searchIn = new StringBuilder(String.valueOf(metaDocument.getName())).append(".").append(metaDocument.getType()).toString();
						}
					}
					else {
						searchIn = new StringBuilder(String.valueOf(metaDocument.getName())).append(".").append(metaDocument.getType()).toString();
					}
				}
			}
		}
		// searchIn is still null when nothing applied, and the dialog then opens without a
		// default.
		PacSearchInDialog dialog = new PacSearchInDialog(searchIn, shell);
		dialog.open();
		if (dialog.getReturnCode() == Window.OK) {			
			_searchInExpression = dialog.getSearchIn();
			final IRunnableWithProgress operation = new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
				{
					String[] params = {_metaDocument.getName(), _searchInExpression};
					String message = PacViewLabel.getString(PacViewLabel._SEARCH_IN_JOB, params);
					monitor.beginTask(message, IProgressMonitor.UNKNOWN);
					// The query is created and stored inside the operation. Its result is read
					// after the dialog returns, and that code is reached only if the run threw
					// nothing.
					_searchInQuery = newQuery();
					_searchInQuery.run(monitor);					
				}
			};

			try {
				ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(shell);
				// Forked (true) and not cancellable (false), so the user can only wait for the
				// query to end.
				progressDialog.run(true, false, operation);
			}
			catch (InvocationTargetException e) {	
				if (e.getCause() != null) {
					PTMessageManager.handleStackTrace(e.getCause());
				} else {
					PTMessageManager.handleStackTrace(e);
				}
				// After a failure is reported, the list of results and the view are left as they
				// were.
				return;
			}
			catch (InterruptedException e) {	
				if (e.getCause() != null) {
					PTMessageManager.handleStackTrace(e.getCause());
				} else {
					PTMessageManager.handleStackTrace(e);
				}
				return;
			}

			// Every entry of the plugin's list is cast to PacSearchInResult. The first earlier
			// result with the same document id and exactly the same expression is removed, and the
			// new result is inserted at index 0. Repeating a search therefore replaces its old
			// result, and the newest result comes first.
			List<ISearchResult> searchResults = PacExplorerPlugin.getSearchInResults();
			for (int i = 0; i < searchResults.size(); i++) {
				PacSearchInResult searchResult = (PacSearchInResult) searchResults.get(i);				
				PacSearchInPattern searchPattern = searchResult.getSearchPattern();
				if (searchPattern.getDocument().getId().equals(_metaDocument.getId()) && searchPattern._expression.equals(_searchInExpression)) {
					searchResults.remove(i);
					break;
				}
			}
			searchResults.add(0, _searchInQuery.getSearchResult());

			// The view is opened in the active perspective and bound to the result that was just
			// added.
			PacSearchInView searchInView = PacSearchInView.openInActivePerspective();
			searchInView.setInput(_searchInQuery.getSearchResult());
		}
	}

	/**
	 * @return a new search in query
	 */
	private PacSearchInQuery newQuery()
	{
		PacSearchInPattern searchInPattern = new PacSearchInPattern(_metaDocument);
		searchInPattern._expression = _searchInExpression;
		// Queries from this action are always case-insensitive, whatever the expression contains.
		searchInPattern._caseSensitive = false;
		return new PacSearchInQuery(searchInPattern);
	}

}
