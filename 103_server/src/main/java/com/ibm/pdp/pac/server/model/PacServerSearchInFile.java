/*
 * Represents a search-result file for remote content. isRemote always returns true, and the node
 * can adapt to PTServerArtifact. For that adapter it walks up the tree to the enclosing server
 * project and pairs that project's stream and component IDs with the file's document. Every other
 * adapter request goes to the inherited implementation.
 */
package com.ibm.pdp.pac.server.model;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.pac.explorer.model.PacSearchInFile;
import com.ibm.pdp.pac.explorer.model.PacSearchInItem;
import com.ibm.pdp.server.model.PTServerArtifact;

import org.eclipse.core.runtime.IPath;

public class PacServerSearchInFile extends PacSearchInFile {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2013.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Constructor
	 * @param parent the parent folder
	 * @param filePath the file path
	 * @param metaDocument the document
	 * @param occurrences the total number of occurrences
	 */
	public PacServerSearchInFile(PacServerSearchInFolder parent, IPath filePath, Document metaDocument, int occurrences) {
		super(parent, filePath, metaDocument, occurrences);
	}

	/**
	 * Get project
	 */
	public PacServerSearchInProject getProject() {
		PacSearchInItem parent = getParent();
		// Climbing starts at the direct parent, a folder according to the constructor, and stops
		// at the first project node. The loop therefore relies on every file sitting below such a
		// project.
		while (!(parent instanceof PacServerSearchInProject)) {
			parent = parent.getParent();
		}
		return (PacServerSearchInProject) parent;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isRemote() {
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Object getAdapter(Class adapter) {
		Object result = null;
		if (adapter == PTServerArtifact.class) {
			PacServerSearchInProject project = getProject();
			// A new artifact is built on each request, so two calls return distinct but equivalent
			// objects.
			result = new PTServerArtifact(project.getStreamID(), project.getComponentID(), getDocument());
		} else {
			result = super.getAdapter(adapter);
		}
		return result;
	}

}
