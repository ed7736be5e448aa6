/*
 * Picks the text shown in column 1 of a model table by sending an EMF object to the label provider
 * for its type. Each ModelLabelProvider instance creates one provider per supported type and
 * reuses them on every call. getColumnText tests the object against each type in a fixed order and
 * returns the text from the first match. Filler objects get a fixed text instead of a provider.
 * Any other column, a null object or an unmatched type yields null.
 */
package com.ibm.pdp.pacbase.designview.labelprovider;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacWLineDataElement;
import com.ibm.pdp.mdl.pacbase.PacWLineF;

import org.eclipse.emf.ecore.EObject;

/**
 * A LabelProvider class for getting the text representing an object
 * 
 */
public class ModelLabelProvider {
	
	/**
	 * LabelProviders
	 */
	protected PacCommonLineDescriptionLabelProvider pacCommonLineDescriptionLabelProvider  = new PacCommonLineDescriptionLabelProvider();
	/**
	 * Providers are held in protected fields, so a subclass can replace one; each
	 * ModelLabelProvider instance owns its own set.
	 */
	protected PacSegmentCallLabelProvider pacSegmentCallLabelProvider  = new PacSegmentCallLabelProvider();
	/**
	 * Its getText returns the element's own label when that is non-blank. Otherwise it recurses to
	 * the mother element, and returns an empty string when there is no mother.
	 */
	protected DataElementLabelProvider dataElementLabelProvider = new DataElementLabelProvider();
	/**
	 * This provider returns the description's label, or an empty string when the label is null or
	 * only blanks.
	 */
	protected DataElementDescriptionLabelProvider dataElementDescriptionLabelProvider = new DataElementDescriptionLabelProvider();
	protected DataAggregateLabelProvider dataAggregateLabelProvider = new DataAggregateLabelProvider();
	protected DataUnitLabelProvider dataUnitLabelProvider = new DataUnitLabelProvider();
	protected DataCallLabelProvider dataCallLabelProvider = new DataCallLabelProvider();
	protected CPLinesLabelProvider cpLinesLabelProvider  = new CPLinesLabelProvider();
	protected PacMacroLabelProvider pacMacroLabelProvider = new PacMacroLabelProvider();
	protected PacWLineFLabelProvider pacWLineFLabelProvider = new PacWLineFLabelProvider();
	protected PacWLineDataElementLabelProvider pacWLineDataElementLabelProvider  = new PacWLineDataElementLabelProvider();
	protected DataAggregateDescriptionLabelProvider dataAggregateDescriptionLabelProvider = new DataAggregateDescriptionLabelProvider();
	protected PacSourceInheritanceGenerationHeaderLabelProvider pacSourceInheritanceGenerationHeaderLabelProvider = new PacSourceInheritanceGenerationHeaderLabelProvider();
	protected PacLibrarySubstitutionGenerationHeaderLabelProvider pacLibrarySubstitutionGenerationHeaderLabelProvider = new PacLibrarySubstitutionGenerationHeaderLabelProvider();
	protected PacBlockBaseLabelProvider pacBlockBaseLabelProvider = new PacBlockBaseLabelProvider();
	protected PacDCLineLabelProvider pacDCLineLabelProvider = new PacDCLineLabelProvider();
	protected PacDHLineLabelProvider pacDHLineLabelProvider = new PacDHLineLabelProvider();
	protected PacDRLineLabelProvider pacDRLineLabelProvider = new PacDRLineLabelProvider();
	protected PacKLineLabelProvider pacKLineLabelProvider = new PacKLineLabelProvider();
	protected KeywordLabelProvider keywordLabelProvider = new KeywordLabelProvider();
	protected PacLibraryLabelProvider libraryLabelProvider = new PacLibraryLabelProvider();

	/**
	 * Returns the text for a table's column.
	 * 
	 * @param emfObj
	 * @param column
	 * @return the text
	 */
	public String getColumnText(EObject emfObj, int column) {
		// Only column 1 has text here. Any other column, or a null object, falls through to return
		// null, so callers must handle a null result.
		if (emfObj != null && column == 1) {
			// The order of the instanceof tests decides the result when an object implements more
			// than one listed type, because the first match returns. DataCall is tested first, so
			// it is labelled by its definition or description before any later test is tried.
			if (emfObj instanceof DataCall) {
				return (dataCallLabelProvider.getText((DataCall) emfObj));
			}
			if (emfObj instanceof DataAggregate) {
				return (dataAggregateLabelProvider.getText((DataAggregate) emfObj));
			}
			if (emfObj instanceof DataAggregateDescription) {
				return (dataAggregateDescriptionLabelProvider.getText((DataAggregateDescription) emfObj));
			}
			if (emfObj instanceof DataElement) {
				return (dataElementLabelProvider.getText((DataElement) emfObj));
			}
			if (emfObj instanceof DataElementDescription) {
				return (dataElementDescriptionLabelProvider.getText((DataElementDescription) emfObj));
			}
			if (emfObj instanceof PacSegmentCall) {
				return (pacSegmentCallLabelProvider.getText((PacSegmentCall) emfObj));
			}
			if (emfObj instanceof PacCommonLineDescription) {
				return (pacCommonLineDescriptionLabelProvider.getText((PacCommonLineDescription) emfObj));
			}
			if (emfObj instanceof PacCPLine) {
				return (cpLinesLabelProvider.getText((PacCPLine) emfObj));
			}
			if (emfObj instanceof PacMacro) {
				return (pacMacroLabelProvider.getText((PacMacro) emfObj));
			}
			if (emfObj instanceof DataUnit) {
				return (dataUnitLabelProvider.getText((DataUnit) emfObj));
			}
			// Filler objects need no provider and always show the constant FILLER text.
			if (emfObj instanceof Filler) {
				return (FILLER);
			} 
			if (emfObj instanceof Keyword) {
				return (keywordLabelProvider.getText((Keyword) emfObj));
			}
			if (emfObj instanceof PacLibrary) {
				return (libraryLabelProvider.getText((PacLibrary) emfObj));
			}
			if (emfObj instanceof PacBlockBase) {
				return (pacBlockBaseLabelProvider.getText((PacBlockBase) emfObj));
			}
			// Each database line type (DC, DH, DR, K) has its own provider. The DH provider casts
			// the line's owner to PacBlockBase, so it relies on that owner type.
			if (emfObj instanceof PacDCLine) {
				return (pacDCLineLabelProvider.getText((PacDCLine) emfObj));
			}
			if (emfObj instanceof PacDHLine) {
				return (pacDHLineLabelProvider.getText((PacDHLine) emfObj));
			}
			if (emfObj instanceof PacDRLine) {
				return (pacDRLineLabelProvider.getText((PacDRLine) emfObj));
			}
			if (emfObj instanceof PacKLine) {
				return (pacKLineLabelProvider.getText((PacKLine) emfObj));
			}
			if (emfObj instanceof PacSourceInheritanceGenerationHeader) {
				return (pacSourceInheritanceGenerationHeaderLabelProvider.getText((PacSourceInheritanceGenerationHeader) emfObj));
			}
			if (emfObj instanceof PacLibrarySubstitutionGenerationHeader) {
				return (pacLibrarySubstitutionGenerationHeaderLabelProvider.getText((PacLibrarySubstitutionGenerationHeader) emfObj));
			}
			if (emfObj instanceof PacWLineF) {
				return (pacWLineFLabelProvider
						.getText((PacWLineF) emfObj));
			}
			if (emfObj instanceof PacWLineDataElement) {
				return (pacWLineDataElementLabelProvider.getText((PacWLineDataElement) emfObj));
			}
		}
		// This line is also reached by any EObject whose type is not in the list above.
		return null;
	}
	
	/** Text for Filler object  */
	private static final String FILLER = "FILLER"; //$NON-NLS-1$


	public static final String copyright = "Licensed Materials - Property of Example\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
}
