/*
 * Supplies the column text for design-view nodes. It asks the common client-server provider first,
 * then handles client usage-and-organization objects itself. Any other object falls back to its
 * toString value.
 */
package com.ibm.pdp.pacbase.csclient.designview.labelprovider;

import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization;
import com.ibm.pdp.pacbase.dialogcommon.designview.labelprovider.CommonClientServerModelLabelProvider;

import org.eclipse.emf.ecore.EObject;

public class CSClientModelLabelProvider extends CommonClientServerModelLabelProvider {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //
			+ "5724-T07\n" //
			+ "(C) Copyright IBM Corp. 2010.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	protected PacClientUsageAndOrganizationLabelProvider pacClientUsageAndOrganizationLabelProvider = new PacClientUsageAndOrganizationLabelProvider();

	/**
	 * @see com.ibm.pdp.pacbase.dialogcommon.designview.labelprovider.CommonClientServerModelLabelProvider#getColumnText(org.eclipse.emf.ecore.EObject,
	 *      int)
	 */
	@Override
	public String getColumnText(EObject emfObj, int column)
	{
		// Only column 1 has text; a null object or any other column yields null.
		if (emfObj != null && column == 1)
		{
			String s = super.getColumnText(emfObj, column);
			// A null from the common provider means it has no label for this type, so the checks
			// below are tried.
			if (s != null)
			{
				return s;
			}
			else if (emfObj instanceof PacClientUsageAndOrganization)
			{
				return pacClientUsageAndOrganizationLabelProvider.getText((PacClientUsageAndOrganization) emfObj);
			}
			else {
				// Unknown types are logged only when tracing is on, but they still get their
				// toString text.
				if (Trace.traceOn)
				{
					Trace.outPrintln("CSClientModelLabelProvider.getColumnText : " //
									+ "unknown type " + emfObj.getClass().getName() //
									+ " for node " + emfObj.toString());
				}
				return emfObj.toString();
			}
		}
		return null;
	}
}
