/*
 * Builds the design-view text of a server usage-and-organization element by handing its
 * organization value to PacEnumerationLabel.getString.
 */
package com.ibm.pdp.pacbase.csserver.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;
import com.ibm.pdp.pacbase.designview.labelprovider.CommonLabelProvider;

/**
 * LabelProvider for the server usage and organization: the label of its organization.
 */
public class PacServerUsageAndOrganizationLabelProvider extends CommonLabelProvider {

	public String getText(PacServerUsageAndOrganization element) {
		// PacServerOrganizationValues names the enumeration whose display label is looked up.
		return PacEnumerationLabel.getString(PacServerOrganizationValues.class, element.getOrganization());
	}
}
