package com.ibm.pdp.pac.explorer.view.provider;

import com.ibm.pdp.explorer.plugin.IPTAdvancedSearchPattern;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Labels of the advanced search page's pattern table: each pattern's description.
 */
public class PacSearchPatternLabelProvider extends LabelProvider {

	@Override
	public String getText(Object object) {
		if (object instanceof IPTAdvancedSearchPattern)
			return ((IPTAdvancedSearchPattern) object).getDescription();
		return ""; //$NON-NLS-1$
	}
}
