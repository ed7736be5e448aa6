/*
 * Runs a reference search for a single document given by its platform URI and shows the outcome in
 * the reference view. run splits the URI into project, package, name and type, builds a Document
 * from them, wraps it in a PTElement and runs a PTSearchRefQuery in the stored direction. The
 * first earlier result for the same URI is removed from the PTModelManager result list, the new
 * result goes first, and the view opens on it.
 */
package com.ibm.pdp.references.actions;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.query.PTSearchRefQuery;
import com.ibm.pdp.explorer.model.reference.PTReferenceItem;
import com.ibm.pdp.explorer.model.result.PTSearchRefResult;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTReferenceView;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;

import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.Action;

/**
 * The Explorer Search Global Reference Action
 *
 */
public class PdpReferenceGlobalAction extends Action {

	/**
	 * The action identifier
	 */
	public static final String _ID = PdpReferenceGlobalAction.class.getName()
			+ "_ID"; //$NON-NLS-1$

	// Type of search
	public static int _SUB_REF = 0;
	public static int _SUPER_REF = 1;

	/**
	 * The PDP document uri concerned by the action
	 */
	private String _uri;

	/**
	 * The direction (SUB_REF or SUPER_REF)
	 */
	private int _direction;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n0000-X00\n(C) Copyright Example Vendor 2010.   All rights reserved."; //$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param uri
	 *            The URI of the document
	 * @param direction
	 *            The direction (SUB_REF or SUPER_REF)
	 */
	public PdpReferenceGlobalAction(String uri, int direction) {
		_uri = uri;
		_direction = direction;
		// Only the values 0 and 1 get a label and icon; any other direction leaves them unset,
		// though the id is still set.
		if (_direction == _SUB_REF) {
			setText("Sub-references"); //$NON-NLS-1$
			setToolTipText("Sub-references"); //$NON-NLS-1$
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor(
					"sub_ref")); //$NON-NLS-1$
		} else if (_direction == _SUPER_REF) {
			setText("Super-references"); //$NON-NLS-1$
			setToolTipText("Super-references"); //$NON-NLS-1$
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor(
					"super_ref")); //$NON-NLS-1$
		}
		setId(_ID);
	}
	
	/**
	 * Decompose a platform uri
	 * 
	 * @param platformURI
	 *            The URI to decompose
	 * @return the splitted uri
	 */
	private static String[] decomposePlatformURI(String platformURI) {

		// Slots hold, in order: project, dot-joined package, document name, document type.
		String[] parts = new String[4];

		Path uri = new Path(platformURI);

		parts[0] = uri.segment(0);

		// Segments between the first and the last form the package. For example, "P/a/b/N.t" gives
		// packageCount 3, package "a.b", name "N" and type "t"; with only two segments the package
		// is an empty string.
		int packageCount = uri.segmentCount() - 1;
		StringBuilder path = new StringBuilder();
		for (int i = 1; i < packageCount; i++) {
			if (path.length() > 0)
				path.append("."); //$NON-NLS-1$
			path.append(uri.segment(i));
		}
		parts[1] = path.toString();

		String endOfURI = uri.lastSegment();
		// The last segment needs a dot, because lastIndexOf returns -1 without one and
		// substring(0, -1) then throws.
		int lastDot = endOfURI.lastIndexOf("."); //$NON-NLS-1$
		parts[2] = endOfURI.substring(0, lastDot);
		parts[3] = endOfURI.substring(lastDot + 1);

		return parts;
	}

	/**
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {

		String[] refParts = decomposePlatformURI(_uri);

		Document document = MetaFactory.eINSTANCE.createDocument();

		document.setProject(refParts[0]);
		document.setPackage(refParts[1]);
		document.setName(refParts[2]);
		document.setType(refParts[3]);


		PTElement ref  = new PTElement( document, null);

		String locationName = null;
		PTSearchRefQuery query = new PTSearchRefQuery(locationName, ref);
		query.setDirection(_direction);
		// The query runs to completion here with a monitor that reports nothing, so its result is
		// ready for the list below.
		query.run(new NullProgressMonitor());

		
		// Removes the old result
		List results = PTModelManager.getSearchRefResults();
		// The loop stops after the first match, so only one old entry is removed and index i never
		// runs past a shifted element.
		for (int i = 0; i < results.size(); i++) {
			PTReferenceItem referenceItem = ((PTSearchRefResult) results.get(i)).getReferenceItem();
			if (referenceItem.getPlatformURI().equals(PTElement.getPlatformURI(ref.getDocument()))) {
				PTModelManager.getSearchRefResults().remove(i);
				break;
			}			
		}
		
		results.add( 0,query.getSearchResult());
		
		PTReferenceView referenceView = PTReferenceView.openInActivePerspective();
		referenceView.setViewDirection(_direction);
		// The view receives the search result object itself rather than the URI.
		referenceView.setInput(query.getSearchResult());

	}

}
