package com.ibm.pdp.pac.explorer.model;

import com.ibm.pdp.explorer.associate.IPTDocumentWrapper;
import com.ibm.pdp.explorer.model.PTArtifact;
import com.ibm.pdp.mdl.meta.Document;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;

/**
 * 
 * Pac tree file item
 * 
 */
public class PacSearchInFile extends PacSearchInItem implements IAdaptable, IPTDocumentWrapper {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2013.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/** Meta Document */
	private Document _metaDocument;

	/** Access path to document, not part of Meta Data */
	private IPath _filePath;

	/** Number of matches */
	private int _matches;

	/** Is detail parsed ? */
	private boolean _isParsed;

	/** get document file name */
	private static String getName(Document metaDocument) {
		// The file name is name, dot, type: "PGM01" and "cbl" give "PGM01.cbl".
		StringBuilder buffer = new StringBuilder(metaDocument.getName());
		buffer.append(".").append(metaDocument.getType()); //$NON-NLS-1$
		return buffer.toString();
	}

	/**
	 * Constructor
	 * 
	 * @param parent       the parent folder or project
	 * @param filePath     the access path
	 * @param metaDocument the meta document
	 * @param matches      number of matches
	 */
	public PacSearchInFile(PacSearchInItem parent, IPath filePath, Document metaDocument, int matches) {
		// Registered in the parent under this file name, which getIdentifier also returns.
		super(parent, getName(metaDocument));
		_metaDocument = metaDocument;
		_filePath = filePath;
		// This count is what getMatches reports until the file is marked parsed.
		_matches = matches;
	}

	/**
	 * Get document
	 * 
	 * @return document
	 */
	public Document getDocument() {
		return _metaDocument;
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.explorer.associate.IPTDocumentWrapper#getFilePath()
	 */
	public IPath getFilePath() {
		return _filePath;
	}

	/**
	 * Get matches
	 * 
	 * @return matches
	 */
	public int getMatches() {
		// Once the file is parsed, the count is rebuilt from the children and overwrites the
		// constructor count. Details with 3 and 2 offsets give 5, and children that are not
		// details add nothing.
		if (isParsed()) {
			_matches = 0;
			for (PacSearchInItem item : getChildren().values()) {
				if (item instanceof PacSearchInDetail)
					_matches += ((PacSearchInDetail) item).getOffsets().size();
			}
		}
		return _matches;
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.pac.explorer.model.PacSearchInItem#getIdentifier()
	 */
	public String getIdentifier() {
		return getName();
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.explorer.associate.IPTDocumentWrapper#getName()
	 */
	public String getName() {
		return getName(getDocument());
	}

	/**
	 * Is detail parsed ?
	 * 
	 * @return true if detail is parsed, false otherwise
	 */
	public boolean isParsed() {
		return _isParsed;
	}

	/**
	 * Set to is detail parsed
	 * 
	 * @param isParsed the boolean value
	 */
	public void setParsed(boolean isParsed) {
		_isParsed = isParsed;
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) {
		// A new PTArtifact is built on each call. Every other adapter type gets null.
		if (adapter == PTArtifact.class)
			return new PTArtifact(getDocument());
		return null;
	}
}
