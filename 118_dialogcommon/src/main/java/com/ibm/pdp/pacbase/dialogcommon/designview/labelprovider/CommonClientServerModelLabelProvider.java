/*
 * Supplies the text of column 1 for client/server dialog model objects, layering four extra
 * providers on top of the dialog-level ones. A request goes first to the inherited dialog lookup.
 * Only when that yields null are logical view calls, dialog servers, servers and server calls
 * tried, each with its own provider held in a field.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacServer;

import org.eclipse.emf.ecore.EObject;

/**
 * Model label provider for client/server dialog objects
 *
 */
public class CommonClientServerModelLabelProvider extends DialogModelLabelProvider {

	/** The LabelProviderCSLineLogicalViewCall */
	protected PacCSLineLogicalViewCallLabelProvider pacCSLineLogicalViewCallLabelProvider = new PacCSLineLogicalViewCallLabelProvider();

	/** The LabelProviderDialogServer */
	protected PacDialogServerLabelProvider pacDialogServerLabelProvider = new PacDialogServerLabelProvider();

	/** The LabelProviderServer */
	protected PacServerLabelProvider pacServerLabelProvider = new PacServerLabelProvider();
	
	/** The LabelProviderServerCall */
	protected PacCSLineServerCallLabelProvider pacCSLineServerCallLabelProvider = new PacCSLineServerCallLabelProvider();	

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.designview.labelprovider.ModelLabelProvider#getColumnText(org.eclipse.emf.ecore.EObject, int)
	 */
	@Override
	public String getColumnText(EObject emfObj, int column) {
		// Only a non-null object in column 1 gets text; anything else yields null.
		if (emfObj != null && column == 1) {
			String s = super.getColumnText(emfObj, column);
			if (s != null) {
				return s;
			}

			// The type checks run in order and the first match returns, so an object matching more
			// than one check gets the earlier provider.
			if (emfObj instanceof PacCSLineLogicalViewCall) {
				return pacCSLineLogicalViewCallLabelProvider.getText((PacCSLineLogicalViewCall)emfObj);
			}
			if (emfObj instanceof PacDialogServer) {
				return pacDialogServerLabelProvider.getText((PacDialogServer)emfObj);
			}
			if (emfObj instanceof PacServer) {
				return pacServerLabelProvider.getText((PacServer)emfObj);
			}
			if (emfObj instanceof PacCSLineServerCall) {
				return pacCSLineServerCallLabelProvider.getText((PacCSLineServerCall)emfObj);
			}
		} else {
			return null;
		}
		// Reached when no provider claims the object, so unknown types show no text.
		return null;
	}

}
