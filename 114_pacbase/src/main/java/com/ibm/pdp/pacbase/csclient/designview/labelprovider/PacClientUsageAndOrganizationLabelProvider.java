/*
 * Builds the design-view text of a client usage-and-organization element by handing its
 * organization value to PacEnumerationLabel.getString.
 */
package com.ibm.pdp.pacbase.csclient.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;
import com.ibm.pdp.pacbase.designview.labelprovider.CommonLabelProvider;

/**
 * LabelProvider for the client usage and organization: the label of its organization.
 */
public class PacClientUsageAndOrganizationLabelProvider extends CommonLabelProvider {

	public String getText(PacClientUsageAndOrganization element) {
		// PacClientOrganizationValues names the enumeration whose display label is looked up.
		return PacEnumerationLabel.getString(PacClientOrganizationValues.class, element.getOrganization());
	}
}
