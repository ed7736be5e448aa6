/*
 * Represents one row of the cross-reference table: a metadata Document rebuilt from a
 * RadicalEntity, plus the CP line's number, comment and 20 editable macro parameter slots. The
 * constructor copies what it needs at creation and keeps the entity's path, so getCPLine and
 * getElement can fetch the shared resource again later. Edits go through setParameter, which sets
 * the flag that isModified reports and setModified overwrites. Names shown in the table append the
 * line number padded to two digits.
 */
package com.ibm.pdp.macro.pacbase.view;

import com.ibm.pdp.explorer.associate.IPTContextualDocumentWrapper;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.IPTSortedItem;
import com.ibm.pdp.explorer.model.PTArtifact;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;

/**
 * Entry in cross-reference table 
 * Encapsulates a Document + cpLine information
 *
 */

public class ReferencedEntity implements IPTContextualDocumentWrapper, IPTSortedItem, IAdaptable {

	/**
	 * plug-in copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2012, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
		
	private Document metaDocument;	
	
	/**
	 * Cached result of getContext, computed on the first call.
	 */
	private String _context = null;
	
	/**
	 * Path kept so getCPLine and getElement can reload the entity from the shared resources.
	 */
	private IPath eltPath;
	
	private int cpLineNumber;
	private String cpLineComment;
	
	/**
	 * Set to true by setParameter; setModified sets it either way.
	 */
	private boolean cpLineToModify = false;
		
	/**
	 * Always 20 slots after construction, one per parameter column of the tree viewer.
	 */
	private MacroParameter[] parameters;
		
	public ReferencedEntity(RadicalEntity re, PacCPLine cpLine) {
		
		// Document for the referenced entity
		metaDocument = MetaFactory.eINSTANCE.createDocument();
		metaDocument.setProject(re.getProject());
		metaDocument.setPackage(re.getPackage());
		metaDocument.setName(re.getName());
		// The document type is the lowercase model class name, which getFolderName compares with
		// folder names.
		metaDocument.setType(re.eClass().getName().toLowerCase());
		metaDocument.setLabel(re.getLabel());
		
		eltPath = re.getPath(re.getProject());
		
		// cpLine of referenced entity
		cpLineNumber = cpLine.getLineNumber() ;
		cpLineComment = cpLine.getComment() ;
		
		initParameters(cpLine);
	}
	
	
	private void initParameters(PacCPLine cpLine) {
		// Copies up to 20 parameters from the CP line in order; missing ones become empty
		// value/comment pairs, and any beyond 20 are not kept.
		parameters = new MacroParameter[20];
		PacMacroParameter parameter;
		for (int i = 0; i < parameters.length; i++) {
			if (i < cpLine.getParameters().size()) {
				parameter = (PacMacroParameter) cpLine.getParameters().get(i);
				parameters[i] = new MacroParameter(parameter.getValue(), parameter.getComment());
			} else {
				parameters[i] = new MacroParameter("", ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}
		
	@Override
	public Document getDocument() {
		return metaDocument;
	}
	
	public String getCpLineNumber() {
		String lineNumber = "";
		// Line number 0 is returned as an empty string, so the table shows a blank cell.
		if (cpLineNumber != 0) {
			lineNumber = String.valueOf(cpLineNumber) ;
		}
		return lineNumber;
	}
	
	public String getCpLineComment() {
		// String.valueOf turns a null comment into the text "null".
		return String.valueOf(cpLineComment) ;
	}	
	
	public PacCPLine getCPLine(String macroName) {
		RadicalEntity re = PTEditorService.getSharedResource(eltPath);
		Iterator<?> cpLinesIterator = PTCrossReferenceView.SearchCPLinesFrom (re);
		if (cpLinesIterator != null) {
			while (cpLinesIterator.hasNext()) {
				Object obj = cpLinesIterator.next();
				if (obj instanceof PacCPLine) {
					PacCPLine cpLine = (PacCPLine) obj;
					// Matches both the macro name and the line number captured at construction;
					// returns null when the search yields no iterator or no match.
					if (cpLine.getMacro().getName().equals(macroName) && 
							cpLine.getLineNumber() == cpLineNumber)  {
						return cpLine;
					}
				}
			}	
		} 
		return null ;
	}
	
	public IPTElement getElement() {
		RadicalEntity re = PTEditorService.getSharedResource(eltPath);
		return ((IPTLocation) PTModelManager.getLocation(re.getLocation())).getElement(re.getDesignId(re.getProject()));
	}
		
	public MacroParameter getParameter(int i) {
		return parameters[i];
	}
	
	public int getNbNewParameter() {
		int nbNewParameter = 0;
		for ( MacroParameter parameter : parameters) {
			// Counts slots whose value or comment is non-blank after trimming; slots holding only
			// whitespace are not counted.
			if ( parameter.getValue().trim().length() > 0 || parameter.getComment().trim().length()>0) {
				nbNewParameter++;
			}
		}
		return nbNewParameter;
	}
	
	public boolean isModified() {
		return cpLineToModify;
	}
	
	public void setModified(boolean modified) {
		cpLineToModify = modified;
	}
	
	public void setParameter(int i, MacroParameter parameter) {
		// Any write marks the entry modified, even when the new parameter equals the old one.
		cpLineToModify = true;
		parameters[i] = parameter;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) {
		if (adapter == PTArtifact.class) {
			return new PTArtifact(getDocument());
		}
		return null;
	}


	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.associate.IPTContextualDocumentWrapper#getContext()
	 */
	public String getContext() {
		// Computed once per instance; later changes to the document are not reflected.
		if (_context == null) {
			_context = getContext(getDocument());
		}
		return _context;
	}

	/**
	 * Get context of a document
	 * 
	 * @param metaDocument
	 * @return the project of the document, or the first token of its entry point target
	 */
	public static String getContext(Document metaDocument) {
		String context = metaDocument.getProject();
		// For types the model manager does not accept, the context is the first token of the first
		// "entrypoint" reference's target id; with no such reference it stays the project.
		if (!PTModelManager.accept(metaDocument.getType())) {
			MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
			List<Reference> metaReferences = metadataAccess.readReferences("entrypoint", metaDocument.getId(), 0); //$NON-NLS-1$
			if (metaReferences.size() > 0) {
				String[] tokens = MetadataService.getTokens(metaReferences.get(0).getTargetId());
				context = tokens[0];
			}
		}
		return context;
	}

	public boolean isResolved() {
		// An entity counts as unresolved when its document has an empty project name.
		if (metaDocument.getProject().length() == 0) {
			return false;
		}
		return true;
	}

	public String getName() {
		return getDocument().getName() + completeWithZero (getCpLineNumber());
	}
	
	public String getPackageName() {
		return getDocument().getPackage();
	}

	public String getProjectName() {
		return getDocument().getProject();
	}
	
	
	public String getFolderName() {
		String folderName = "";
		PTFacet preferredFacet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
		Iterator<?> iterator = preferredFacet.getFolders().iterator();
		while (iterator.hasNext()) {
			PTPredefinedFolder folder = (PTPredefinedFolder) iterator.next();
			// Returns the display name of the preferred facet's folder whose name equals the
			// document type, plus the padded line number; returns an empty string if no folder
			// matches.
			if (getType().equals(folder.getName())) {
				return folder.getDisplayName() + completeWithZero(getCpLineNumber());
			}
		}
		return folderName;
	}

	
	private String completeWithZero(String lineNumber) {
		StringBuffer sb = new StringBuffer("");
		// Left-pads to at least two characters: "7" becomes "07", "" becomes "00", and "123" is
		// unchanged.
		for (int i=lineNumber.length(); i<2; i++) {
			sb.append("0");
		}
		sb.append(lineNumber);
		return sb.toString() ;
	}
	
	public String getType() {
		return getDocument().getType();
	}

}
