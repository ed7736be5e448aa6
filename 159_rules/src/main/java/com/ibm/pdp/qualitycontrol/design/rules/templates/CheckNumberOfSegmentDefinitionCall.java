/*
 * Counts the CS lines whose line number is 0 in a screen, server, dialog or dialog-server entity,
 * and lets the inherited checkEntityLines judge that count against the template's thresholds.
 * analyzeResource hands the resource to the inherited analyzeSpecificType. Each per-type method
 * fetches the entity's CS lines, tallies the zero-numbered ones and returns the boolean from
 * checkEntityLines as the rule result.
 */
package com.ibm.pdp.qualitycontrol.design.rules.templates;

import com.ibm.pdp.maf.rpp.pac.common.dialog.AbstractCSLine;
import com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;

import java.util.List;

public class CheckNumberOfSegmentDefinitionCall extends AbstractDesignRuleTemplateWithThresholds {

	public static final String copyright = "Licensed Materials - Property of Example Vendor Inc.\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor Inc. 2013,2021.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc." ; //$NON-NLS-1$

	@Override
	public void postAnalyze(AnalysisHistory history) {
		super.postAnalyze(history);
	}

	@Override
	public void preAnalyze(AnalysisHistory history) {
		super.preAnalyze(history);
    }

	/**
	 * The result is whatever analyzeSpecificType returns for this resource.
	 */
	public boolean analyzeResource(DesignEntityResource resource) {
		return analyzeSpecificType(resource);
	}

	protected boolean analyzeScreen(DesignEntityResource resource) {
		int count = 0;
		// A null or empty list leaves the count at 0, so checkEntityLines still runs, with zero.
		List<AbstractCSLine> cslines = resource.getScreen().getCSLines();
		if(cslines != null && cslines.isEmpty() == false) {
			for (AbstractCSLine abstractCSLine : cslines) {
				// Only lines numbered 0 are counted. For example, lines numbered 0, 0 and 10 give
				// a count of 2.
				if (abstractCSLine.getLineNumber() == 0) {
					count++;
				}
			}
		}
		// The threshold comparison lives in the parent class, so changing limits means changing
		// parameters there, not here.
		return checkEntityLines(count);
	}

	protected boolean analyzeServer(DesignEntityResource resource) {
		int count = 0;
		List<AbstractCSLine> cslines = resource.getServer().getCSLines();
		// This loop, unlike the screen one, expects getCSLines to return a non-null list.
		for (AbstractCSLine abstractCSLine : cslines) {
			if (abstractCSLine.getLineNumber() == 0) {
				count++;
			}
		}
		return checkEntityLines(count);
	}

	protected boolean analyzeDialog(DesignEntityResource resource) {
		int count = 0;
		List<AbstractCSLine> cslines = resource.getDialog().getCSLines();
		for (AbstractCSLine abstractCSLine : cslines) {
			if (abstractCSLine.getLineNumber() == 0) {
				count++;
			}
		}
		return checkEntityLines(count);
	}

	protected boolean analyzeDialogServer(DesignEntityResource resource) {
		int count = 0;
		List<AbstractCSLine> cslines = resource.getDialogServer().getCSLines();
		for (AbstractCSLine abstractCSLine : cslines) {
			if (abstractCSLine.getLineNumber() == 0) {
				count++;
			}
		}
		return checkEntityLines(count);
	}
}
