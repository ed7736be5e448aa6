package com.ibm.pdp.qualitycontrol.design.rules.templates;

import com.ibm.pdp.maf.rpp.pac.program.CDLine;
import com.ibm.pdp.maf.rpp.pac.program.ProgramOrganizationValues;
import com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;

import java.util.List;

/**
 * A check number of DS organisation.
 */
public class CheckNumberOfDSOrganisation extends AbstractDesignRuleTemplateWithThresholds {
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.pdp.qualitycontrol.design.rules.templates.AbstractDesignRuleTemplateWithThresholds#preAnalyze(com.ibm.
     * rsaz.analysis.core.history.AnalysisHistory)
     */
    @Override
    public void preAnalyze(AnalysisHistory history) {
      super.preAnalyze(history);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.pdp.qualitycontrol.design.rules.templates.AbstractDesignRuleTemplateWithThresholds#postAnalyze(com.ibm.
     * rsaz.analysis.core.history.AnalysisHistory)
     */
    @Override
    public void postAnalyze(AnalysisHistory history) {
      super.postAnalyze(history);
    }

    public boolean analyzeResource(DesignEntityResource resource) {
    	return analyzeSpecificType(resource);
    }

	/**
	 * Check the number DS lines without the organization W or L.
	 *
	 * @param resource
	 *           the design entity to analyze.
	 * @return whether the program is correct.
	 * @see #checkDeviation(int entity)
	 * @see #checkNormality(int entity)
	 */
	@Override
	protected boolean analyzeProgram(DesignEntityResource resource) {
		// Only CD lines whose organization is neither W nor L are counted.
		int count = 0;
		List<CDLine> cdLines = resource.getProgram().getCDLines();
		for ( CDLine cdLine : cdLines) {
			ProgramOrganizationValues organization = cdLine.getOrganization();	
			// Example: 5 CD lines, of which 2 are W and 1 is L, give a count of 2.
			if (!organization.equals(ProgramOrganizationValues._W) && !organization.equals(ProgramOrganizationValues._L))
				count++;
			}
		// The filtered count goes through the shared thresholds and also sets extraLabel.
		return checkEntityLines(count);
	}

	  public static final String copyright = "Licensed Materials - Property of IBM\n" + "5724-T07\n" + 
	  "(C) Copyright IBM Corp. 2013.   All rights reserved.\n" + 
	  "US Government Users Restricted Rights - Use, duplication or disclosure " + 
	  "restricted by GSA ADP Schedule Contract with IBM Corp.";
    
}
