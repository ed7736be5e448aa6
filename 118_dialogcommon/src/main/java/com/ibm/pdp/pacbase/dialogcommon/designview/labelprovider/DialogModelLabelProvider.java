/*
 * Picks the column 1 text for dialog model objects by handing each object to a provider matched to
 * its type. The inherited lookup is consulted first, and its non-null answer is kept. Otherwise
 * segment calls, data element calls, dialogs and the four kinds of screen lines are tested in
 * turn. Each provider is created once per instance of this class and reused for every call. The
 * providers are protected, so subclasses can reach them.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.pacbase.designview.labelprovider.ModelLabelProvider;

import org.eclipse.emf.ecore.EObject;

/**
 * Model label provider for dialog objects.
 *
 */
public class DialogModelLabelProvider extends ModelLabelProvider {

	/**
	 * One provider per handled type; the client/server subclass adds further fields of this kind
	 * for its own types.
	 */
	protected PacCELineLabelLabelProvider pacCELineLabelLabelProvider = new PacCELineLabelLabelProvider();

	protected PacCELineFieldLabelProvider pacCELineFieldLabelProvider = new PacCELineFieldLabelProvider();

	protected PacAbstractDialogLabelProvider pacAbstractDialogLabelProvider = new PacAbstractDialogLabelProvider();

	protected PacCSLineSegmentCallLabelProvider pacCSLineSegmentCallLabelProvider = new PacCSLineSegmentCallLabelProvider();

	protected PacCSLineDataElementCallLabelProvider pacCSLineDataElementCallLabelProvider = new PacCSLineDataElementCallLabelProvider();

	protected PacCELineScreenCallLabelProvider pacCELineScreenCallLabelProvider = new PacCELineScreenCallLabelProvider();

	protected PacCELineCategoryLabelProvider pacCELineCategoryLabelProvider = new PacCELineCategoryLabelProvider();

	protected PacCELineFieldComplementLabelProvider pacCELineFieldComplementLabelProvider = new PacCELineFieldComplementLabelProvider();

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * Gets the column text for the specified column.
	 * 
	 * @param emfObj the object (should be a EObject)
	 * @param column the column index (beginning at 0)
	 * 
	 * @return the text to display
	 */
	@Override
	public String getColumnText(EObject emfObj, int column) {
		// Columns other than 1 and null objects fall straight through to the final null.
		if (emfObj != null && column == 1) {

			// Types known to the parent take priority, so a non-null result here stops the type
			// checks below.
			String s = super.getColumnText(emfObj, column);
			if (s != null) {
				return s;
			}

			// Checked in this order with the first match returning, so a type that matches several
			// tests gets the earliest provider.
			if (emfObj instanceof PacCSLineSegmentCall) {
				return pacCSLineSegmentCallLabelProvider.getText((PacCSLineSegmentCall)emfObj);
			}
			if (emfObj instanceof PacCSLineDataElementCall) {
				return pacCSLineDataElementCallLabelProvider.getText((PacCSLineDataElementCall)emfObj);
			}			
			if (emfObj instanceof PacAbstractDialog) {
				return pacAbstractDialogLabelProvider.getText((PacAbstractDialog)emfObj);
			}
			if (emfObj instanceof PacCELineLabel) {
				return pacCELineLabelLabelProvider.getText((PacCELineLabel)emfObj);
			}
			if (emfObj instanceof PacCELineField) {
				return pacCELineFieldLabelProvider.getText((PacCELineField)emfObj);
			}
			if (emfObj instanceof PacCELineFieldComplement) {
				return pacCELineFieldComplementLabelProvider.getText((PacCELineFieldComplement)emfObj);
			}
			if (emfObj instanceof PacCELineScreenCall) {
				return pacCELineScreenCallLabelProvider.getText((PacCELineScreenCall)emfObj);
			}
			if (emfObj instanceof PacCELineCategory) {
				return pacCELineCategoryLabelProvider.getText((PacCELineCategory)emfObj);
			}
		}
		// Also the answer for a column 1 object of no handled type; a subclass reads this null as
		// its cue to try its own types.
		return null;
		
		
	}
}
