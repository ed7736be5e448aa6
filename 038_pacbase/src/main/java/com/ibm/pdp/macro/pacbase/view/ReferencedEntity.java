package com.ibm.pdp.macro.pacbase.view;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;

import java.util.Iterator;

import org.eclipse.core.runtime.IPath;

/**
 * Cross reference element definition
 */
public class ReferencedEntity {

    public static final String copyright =
            "Licensed Materials - Property of Example Vendor\n" +
            "5725-H03\n" +	// NLS_ENCODE_OFF
            "(C) Copyright Example Vendor 2012, 2015.   All rights reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; // NLS_ENCODE_ON

	/**
	 * Meta document for this referenced entity (entity using the macro)
	 */
	private Document metaDocument;

	/**
	 * Path for this referenced entity (entity using the macro)
	 */
	private IPath eltPath;

	/**
	 * Line number for the calling CPLINE in the referenced entity
	 */
	private int cpLineNumber;

	/**
	 * Indicates that a CPLINE line found in the element needs to be modified
	 */
	private boolean cpLineToModify = false;

	/**
	 * Macro parameters list (fixed size of 20)
	 */
	private MacroParameter[] parameters;

	/**
	 * Constructor
	 * @param re The referenced entity
	 * @param cpLine The CPLine from the file that references the macros
	 */
	public ReferencedEntity(RadicalEntity re, PacCPLine cpLine) {
		// The type is the entity's EMF class name in lower case, so it follows the model class
		// name rather than any stored type field.
		metaDocument = MetaFactory.eINSTANCE.createDocument();
		metaDocument.setProject(re.getProject());
		metaDocument.setPackage(re.getPackage());
		metaDocument.setName(re.getName());
		metaDocument.setType(re.eClass().getName().toLowerCase());

		// The path is resolved against the entity's own project. Its first segment is the project
		// label in getName, and getCPLine and getElement reload the entity from it on each call.
		eltPath = re.getPath(re.getProject());

		cpLineNumber = cpLine.getLineNumber();

		initParameters(cpLine);
	}

	/**
	 * Initialize parameters
	 * @param cpLine the CPLine element
	 */
	private void initParameters(PacCPLine cpLine) {
		// Always 20 slots, whatever the CPLINE holds. Parameters past the 20th are dropped, and
		// missing ones get an empty value and comment so no slot is null. An index outside 0..19
		// in getParameter or setParameter throws ArrayIndexOutOfBoundsException.
		parameters = new MacroParameter[20];
		for (int i = 0; i < parameters.length; i++) {
			if (i < cpLine.getParameters().size()) {
				PacMacroParameter parameter = (PacMacroParameter) cpLine.getParameters().get(i);
				parameters[i] = new MacroParameter(parameter.getValue(), parameter.getComment());
			} else {
				parameters[i] = new MacroParameter("", "");
			}
		}
	}

	/**
	 * @return the meta document representing the current referenced entity
	 */
	public Document getDocument() {
		return metaDocument;
	}

	/**
	 * @return the entity name followed by its project between brackets
	 */
	public String getName() {
		// For example, a name ABC under a path whose first segment is P1 gives "ABC [P1] ", with a
		// trailing space.
		return metaDocument.getName().concat(" [").concat(eltPath.segment(0)).concat("] ");
	}

	/**
	 * @return the cpLineNumber
	 */
	public String getCpLineNumber() {
		return String.valueOf(cpLineNumber);
	}

	/**
	 * @return The macro call CPLINE in the file
	 */
	public PacCPLine getCPLine(String macroName) {
		RadicalEntity re = PTEditorService.getSharedResource(eltPath);
		// A null iterator is treated as no lines. A match needs both the macro name and the line
		// number recorded at construction, so this returns null once that line has moved or been
		// removed.
		for (Iterator<?> iterator = PTCrossReferenceView.SearchCPLinesFrom(re); iterator != null && iterator.hasNext();) {
			Object obj = iterator.next();
			if (obj instanceof PacCPLine) {
				PacCPLine cpLine = (PacCPLine)obj;
				if ( cpLine.getMacro().getName().equals(macroName) && cpLine.getLineNumber()==cpLineNumber) {
					return cpLine;
				}
			}
		}

		return null;
	}

	/**
	 * @return The element (from resource stack) to be modified if needed (values have been updated)
	 */
	public IPTElement getElement() {
		RadicalEntity re = PTEditorService.getSharedResource(eltPath);
		return ((IPTLocation)PTModelManager.getLocation(re.getLocation())).getElement(re.getDesignId(re.getProject()));
	}

	/**
	 * @param i Parameter position
	 * @return An element of the parameters list
	 */
	public MacroParameter getParameter(int i) {
		return parameters[i];
	}

	/**
	 * @return The number of non-blank parameters in this macro call CPLine
	 */
	public int getNbNewParameter() {
		// Counts non-blank slots, not the position of the last filled one. A slot counts if either
		// its value or its comment has non-whitespace text.
		int nbNewParameter = 0;
		for (MacroParameter parameter : parameters) {
			if (parameter.getValue().trim().length() > 0
					|| parameter.getComment().trim().length() > 0) {
				nbNewParameter++;
			}
		}
		return nbNewParameter;
	}

	/**
	 * @return whether a CPLine found in the element must be modified
	 */
	public boolean isModified() {
		return cpLineToModify;
	}

	/**
	 * Update a parameter of a particular macro call
	 * @param i the rank of the parameter
	 * @param parameter the parameter to replace
	 */
	public void setParameter(int i, MacroParameter parameter) {
		// Set even when the new parameter equals the old one, and never reset in this class.
		cpLineToModify = true;

		parameters[i] = parameter;
	}
}
