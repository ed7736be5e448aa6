/*
 * Builds the column text for EMF nodes in a server design view, for column 1 only: the shared
 * client/server label provider is asked first, then usage-and-organization nodes go to a dedicated
 * provider, and anything else falls back to toString.
 */
package com.ibm.pdp.pacbase.csserver.designview.labelprovider;

import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization;
import com.ibm.pdp.pacbase.dialogcommon.designview.labelprovider.CommonClientServerModelLabelProvider;

import org.eclipse.emf.ecore.EObject;

/**
* The CS Server model label provider
*
*/
public class CSServerModelLabelProvider extends CommonClientServerModelLabelProvider {
	/**
	 * One instance is reused for every usage-and-organization node.
	 */
	protected PacServerUsageAndOrganizationLabelProvider pacServerUsageAndOrganizationLabelProvider = new PacServerUsageAndOrganizationLabelProvider();
	
	/**
	 * Returns the text of the specific object
	 * 
	 * @param emfObj the EMF object
	 * @param columnIndex the column index
	 */
	public String getColumnText(EObject emfObj, int columnIndex) {
		// Null objects and any column other than 1 yield null.
		if (emfObj == null || columnIndex != 1) {
			return null;
		}
		String s = super.getColumnText(emfObj, columnIndex);
		// A non-null result from the parent wins, so types it already labels never reach the
		// checks below.
		if (s != null) {
			return s;
		}
		if (emfObj instanceof PacServerUsageAndOrganization) {
			return pacServerUsageAndOrganizationLabelProvider.getText((PacServerUsageAndOrganization)emfObj);
		} else {
			if (Trace.traceOn) {
				Trace.outPrintln("CSClientModelLabelProvider.getColumnText : unknown type " + emfObj.getClass().getName() + " for node " + emfObj.toString());
			}
			// Unknown types still get a label rather than null; the trace line prints only when
			// tracing is on.
			return emfObj.toString();
		}
	}

}
