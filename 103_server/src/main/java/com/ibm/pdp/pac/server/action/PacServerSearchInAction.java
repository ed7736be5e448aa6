/*
 * Toolbar or menu action that asks for a search expression and runs a repository search for usages
 * of one document within a given stream and component. run pre-fills the dialog from the viewer
 * selection and then executes a new query under a progress dialog. It then stores the query's
 * result at the head of the plugin-wide result list and shows that result in the search view.
 * newQuery builds the pattern from the fields set by the constructor and from the expression the
 * user entered.
 */
package com.ibm.pdp.pac.server.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.pac.explorer.dialog.PacSearchInDialog;
import com.ibm.pdp.pac.explorer.view.PacViewLabel;
import com.ibm.pdp.pac.server.pattern.PacServerSearchInPattern;
import com.ibm.pdp.pac.server.plugin.PacServerPlugin;
import com.ibm.pdp.pac.server.query.PacServerSearchInQuery;
import com.ibm.pdp.pac.server.result.PacServerSearchInResult;
import com.ibm.pdp.pac.server.view.PacServerSearchInView;
import com.ibm.pdp.pac.server.view.PacServerViewLabel;
import com.ibm.pdp.server.model.reference.PTServerReferenceItem;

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

public class PacServerSearchInAction extends Action
{

	public static final String				copyright			= "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
																		+ "5725-H03\n" //$NON-NLS-1$
																		+ "(C) Copyright IBM Corp. 2013, 2015.   All rights reserved.\n" //$NON-NLS-1$
																		+ "US Government Users Restricted Rights - Use, duplication or disclosure" //$NON-NLS-1$
																		+ " restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	public static final String				_ID					= PacServerSearchInAction.class.getName() + "_ID";					//$NON-NLS-1$

	private Viewer							_viewer;
	private Document						_metaDocument;
	private String							_streamID;
	private String							_componentID;
	/**
	 * Both this field and the query below are written in run, and the anonymous operation and
	 * newQuery read them back.
	 */
	private String							_searchInExpression;
	private PacServerSearchInQuery			_searchInQuery;

	public PacServerSearchInAction(Viewer viewer, String streamID, String componentID, Document metaDocument)
	{
		_viewer = viewer;
		_metaDocument = metaDocument;
		_streamID = streamID;
		_componentID = componentID;
		setText(PacServerViewLabel.getString(PacServerViewLabel._SERVER_SEARCH_IN));
		setToolTipText(getText());
		setImageDescriptor(PacServerPlugin.getDefault().getImageDescriptor("serverSearchIn")); //$NON-NLS-1$ 
	}

	public void run()
	{
		final Shell shell = _viewer.getControl().getShell();

		String searchIn	= null;
		IStructuredSelection selection = (IStructuredSelection) _viewer.getSelection();
		// Only the first selected element is used, and only when it is a server reference item
		// that has a parent.
		if (selection.size() > 0)
		{
			Object selectedObject = selection.getFirstElement();
			if (selectedObject instanceof PTServerReferenceItem)
			{
				PTServerReferenceItem parentReference = ((PTServerReferenceItem) selectedObject).getParent();
				if (parentReference != null)
				{
					Document metaDocument = parentReference.getDocument();
					// The default search target is "name.type" taken from the parent's document.
					// Model types get it only when the type is "pacmacro", the lowercased simple
					// name of PacMacro. All other types always get it.
					if (PTModelManager.accept(metaDocument.getType()))
					{
						if (metaDocument.getType().equals(PacMacro.class.getSimpleName().toLowerCase()))
						{
							searchIn	= metaDocument.getName() + "." + metaDocument.getType();
						}
					}
					else
						searchIn	= metaDocument.getName() + "." + metaDocument.getType();
				}
			}
		}
		PacSearchInDialog dialog = new PacSearchInDialog(searchIn, shell);
		dialog.open();
		int returnCode = dialog.getReturnCode();
		// A cancelled dialog ends the action with no query run and the result list unchanged.
		if (returnCode == Window.OK)
		{
			_searchInExpression = dialog.getSearchIn();

			IRunnableWithProgress operation = new IRunnableWithProgress()
			{
				public void run(final IProgressMonitor monitor)
						throws InvocationTargetException, InterruptedException
				{
					monitor.beginTask(PacViewLabel.getString(PacViewLabel._SEARCH_IN_JOB, new String[]
					{ _metaDocument.getName(), _searchInExpression }), IProgressMonitor.UNKNOWN);
					_searchInQuery = newQuery();
					_searchInQuery.run(monitor);
				}
			};
			try
			{
				ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(shell);
				// The operation runs forked and cannot be cancelled, so the query always runs to
				// its end unless it throws.
				progressDialog.run(true, false, operation);
			}
			catch (InvocationTargetException e)
			{
				if (e.getCause() != null)
				{
					PTMessageManager.handleStackTrace(e.getCause());
				}
				else
				{
					PTMessageManager.handleStackTrace(e);
				}
				// After a failure the method returns before the result list or view is touched, so
				// the earlier result for this search stays shown.
				return;
			}
			catch (InterruptedException e)
			{
				if (e.getCause() != null)
				{
					PTMessageManager.handleStackTrace(e.getCause());
				}
				else
				{
					PTMessageManager.handleStackTrace(e);
				}
				return;
			}
			List<ISearchResult> searchResults = PacServerPlugin.getSearchInResults();
			for (int i = 0; i < searchResults.size(); i++)
			{
				PacServerSearchInResult			searchResult	= (PacServerSearchInResult) searchResults.get(i);
				PacServerSearchInPattern	searchPattern	= searchResult.getSearchPattern();
				// An earlier result is replaced when it has the same document id and the same
				// expression, compared case-sensitively. The break means at most one entry is
				// removed.
				if (searchPattern.getDocument().getId().equals(_metaDocument.getId())
						&& searchPattern._expression.equals(_searchInExpression))
				{
					searchResults.remove(i);
					break;
				}
			}
			// The new result goes to index 0, so the most recent search is first in the shared
			// list.
			searchResults.add(0, _searchInQuery.getSearchResult());
			PacServerSearchInView searchInView = PacServerSearchInView.openInActivePerspective();
			searchInView.setInput(_searchInQuery.getSearchResult());
		}
	}

	/**
	 * @return a new Query
	 */
	private PacServerSearchInQuery newQuery()
	{
		PacServerSearchInPattern pattern = new PacServerSearchInPattern(_streamID, _componentID, _metaDocument);
		pattern._expression = _searchInExpression;
		// Matching is always case-insensitive for searches started from this action.
		pattern._caseSensitive = false;
		return new PacServerSearchInQuery(pattern);
	}
}
