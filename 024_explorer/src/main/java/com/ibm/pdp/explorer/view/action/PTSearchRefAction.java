package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.associate.IPTContextualDocumentWrapper;
import com.ibm.pdp.explorer.associate.IPTDocumentWrapper;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.query.PTSearchRefQuery;
import com.ibm.pdp.explorer.model.reference.PTReferenceItem;
import com.ibm.pdp.explorer.model.result.PTSearchRefResult;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTReferenceView;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Property;

import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Runs a reference search on the single selected document, in the direction given at construction,
 * and shows the result in the reference view.
 */
public class PTSearchRefAction extends PTViewAction {

	/**	Copyright notice */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/** PTSearchRefAction ID */
	public static final String _ID = PTSearchRefAction.class.getName() + "_ID";

	/** Direction towards sub references */
	public static final int _SUB_REF = 0;

	/** Directon towards super references */
	public static final int _SUPER_REF = 1;
	
	/** Search direction */
	protected int _direction;
	
	/**
	 * Converts a document regarding the client : a same document is
	 * returned for the client model, but a copy with scoped project
	 * is returned for the server model
	 *
	 * @param inDocument the source document
	 * @return the converted document
	 */
	private static Document convertServerToLocal(Document inDocument) {
		// The input is returned unchanged for local-model types, when there is no "context"
		// property, or when the context equals the project. Otherwise a new document is built
		// whose project gets a '%' prefix (project "P1" becomes "%P1"). Only project, package,
		// name, meta type, type and label are carried over.
		Document outDocument = inDocument;
		if (! PTModelManager.accept(inDocument.getType())) {
			Property property = inDocument.getProperty("context"); //$NON-NLS-1$
			if ((property != null) && (! property.getValue().equals(inDocument.getProject()))) {
				outDocument = MetaFactory.eINSTANCE.createDocument();
				StringBuilder buffer = new StringBuilder(inDocument.getProject());
				buffer.insert(0, '%');
				outDocument.setProject(buffer.toString());
				outDocument.setPackage(inDocument.getPackage());
				outDocument.setName(inDocument.getName());
				outDocument.setMetaType(inDocument.getMetaType());
				outDocument.setType(inDocument.getType());
				outDocument.setLabel(inDocument.getLabel());
			}
		}
		return outDocument;
	}
	
	/**
	 * Constructor
	 * 
	 * @param view
	 *            The view used by this action
	 * @param direction
	 *            The search direction
	 */
	public PTSearchRefAction(IPTView view, int direction) {
		super(view);
		_direction = direction;
		// A direction other than _SUB_REF or _SUPER_REF leaves text, tooltip and image unset, but
		// the id is still set.
		if (_direction == _SUB_REF) {
			setText(PTViewLabel.getString(PTViewLabel._SUB_REFERENCES));
			setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_SUB_REFERENCES));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("sub_ref")); //$NON-NLS-1$
		} else if (_direction == _SUPER_REF) {
			setText(PTViewLabel.getString(PTViewLabel._SUPER_REFERENCES));
			setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_SUPER_REFERENCES));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("super_ref")); //$NON-NLS-1$
		}
		setId(_ID);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run() {
		IStructuredSelection selection = _view.getStructuredSelection();

		// Current selection validation
		if (selection.size() != 1) {
			return;
		}
		Object object = selection.getFirstElement();
		
		// Uses the selected object as starting point
		String context = null;
		Document document = null;
		if (object instanceof IPTDocumentWrapper) {
			if (object instanceof IPTContextualDocumentWrapper) {
				context = ((IPTContextualDocumentWrapper)object).getContext();
			}
			document = ((IPTDocumentWrapper)object).getDocument();
		}
		// Objects that do not wrap a document, or wrap a null one, stop here before the cursor is
		// changed.
		if (document == null) {
			return;
		}
		
		// Updates cursor
		Shell shell = _view.getShell();
		Display display = shell.getDisplay();
		shell.setCursor(display.getSystemCursor(SWT.CURSOR_WAIT));

		// Executes search referential action :
		// - sub referential : sources documents referenced by referential
		// - super referential : targets documents where referential is referenced
		// if a search result for the selected document is already in the references
		// list, just replace it
		// - changes document to convert it from server reference to local reference
		document = convertServerToLocal(document);
		// The document is converted first, so both the query and the URI comparison below use the
		// converted document.
		PTSearchRefQuery searchQuery = new PTSearchRefQuery(context, document);
		searchQuery.setDirection(_direction);
		searchQuery.run(new NullProgressMonitor());
		List<ISearchResult> results = PTModelManager.getSearchRefResults();
		// At most one earlier result with the same platform URI is removed, because the loop
		// breaks on the first hit.
		for (int i = 0; i < results.size(); i++) {
			PTReferenceItem result = ((PTSearchRefResult)results.get(i)).getReferenceItem();
			if (result.getPlatformURI().equals(PTElement.getPlatformURI(document))) {
				PTModelManager.getSearchRefResults().remove(i);
				break;
			}
		}
		// The newest search is inserted at the head of the result list.
		results.add(0, searchQuery.getSearchResult());

		// Opens the reference view with new input
		PTReferenceView referenceView = PTReferenceView.openInActivePerspective();
		// PTShowInAction reads this direction to tell the source item from the target item.
		referenceView.setViewDirection(_direction);
		referenceView.setInput(searchQuery.getSearchResult());

		// Restores cursor
		shell.setCursor(null);
	}

}
