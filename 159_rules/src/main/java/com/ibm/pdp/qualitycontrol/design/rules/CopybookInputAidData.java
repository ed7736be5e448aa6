/*
 * Checks copybooks flagged as input-aid parameters against the DATA or DATASQ input aid that
 * matches their generation type. analyseCP looks up the copybook's model entity and walks the G
 * lines of its data structure. For each input-aid line naming the expected aid, it filters the
 * completed detail lines, asks the shared detail manager whether they call this copybook, and
 * collects the manager's validity warnings. It then turns the outcome into messages and a
 * concerned-data label held in instance fields. getExtraLabel reads those fields, so it reflects
 * only the most recent analyseCP call.
 */
package com.ibm.pdp.qualitycontrol.design.rules;

import com.ibm.pdp.maf.rpp.pac.copybook.Copybook;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacCopybookGenerationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetail;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.qualitycontrol.design.provider.AbstractDesignRule;
import com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CopybookInputAidData  extends AbstractDesignRule {
    /**
     * the copyright
     */
    public static final String      copyright         = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
                                                              + "5725-H03\n" //$NON-NLS-1$
                                                              + "(C) Copyright Example Vendor 2022.   All rights reserved.\n" //$NON-NLS-1$
                                                              + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
    /**
     * Static, so one manager serves every instance of the rule.
     */
    private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();
    /**
     * Filled by analyseCP and joined by getExtraLabel; an empty list means the copybook passed.
     */
    private List<String> _lsMessage = new ArrayList<String>();
    private String _sdConcerned = ""; //$NON-NLS-1$

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public boolean analyzeResource(DesignEntityResource resource) {
    	return analyzeSpecificType(resource);
    }
    
    /**
     * Copybooks that are not input-aid parameters are not checked and always pass.
     */
    protected boolean analyzePacCopybook(DesignEntityResource resource) {
    	Copybook c = resource.getCopybook();
    	if (c.isInputAidParameter()) {
    		return analyseCP(c);
    	}
    	else {
    		return true;
    	}
    }

	/**
	 * Analyzing a PacCopybook
	 * 
	 * @param cp
	 *            a copybook
	 * @return the status of analysis
	 */
	protected boolean analyseCP(Copybook cp) {
		// Both fields are reset here so messages from a previously analysed copybook do not carry
		// into this result.
		_lsMessage.clear();
		_sdConcerned="";
		boolean foundDataPia = false;
		boolean samecp = false;
		// When no model entity is found, no message is added and the method returns true.
		PacCopybook pcp = (PacCopybook) MAFModelManager.getInstance().searchRadicalEntity(cp.getProject(), null, null, cp.getName(),
				"paccopybook");
		if (pcp != null) {
			List<String> lsWarning = new ArrayList<String>();
			DataUnit du = pcp.getDataStructure();
			PacDataUnit pdu = getPacDataUnit(du);
			List<PacGLine> gLines = pdu.getGCLines();
			for (PacGLine gLine : gLines) {
				if (gLine instanceof PacInputAidGLine) {
					PacInputAidGLine iagline = (PacInputAidGLine) gLine;
					if (iagline.getPacInputAid() != null) {
						PacInputAid ia = iagline.getPacInputAid();
						// Only aids named DATA or DATASQ are looked up; other input-aid lines are
						// ignored.
						if (ia.getName().equals("DATA") || ia.getName().equals("DATASQ")) {
							PacInputAid pia = (PacInputAid) MAFModelManager.getInstance().searchRadicalEntity(ia.getProject(), null, null, ia.getName(),
									"pacinputaid");
							// The expected input aid depends on the generation type: DSQC1 expects
							// DATASQ, and any other type expects DATA. Only lines with the expected
							// input aid are processed.
							boolean matchingPia = false;
							if ((pcp.getGenerationType().equals(PacCopybookGenerationTypeValues._DSQC1_LITERAL) && pia.getName().equals("DATASQ"))
									|| (!pcp.getGenerationType().equals(PacCopybookGenerationTypeValues._DSQC1_LITERAL) && pia.getName().equals("DATA"))) {
								foundDataPia = true;
								matchingPia = true;
							}
							if (matchingPia) {
								// The loop keeps only detail lines whose description type is not C
								// and whose length is positive, so a line of length 0 is dropped.
								List list = detailManager.getIACLines(iagline, null, pia);
								Iterator it = list.iterator();
								List lsdetail = new ArrayList();
								while (it.hasNext()) {
									PacInputAidCompletedDetail detail = (PacInputAidCompletedDetail) it.next();
									if (!detail.getTypeDescriptionLine().equals(PacInputAidDescriptionLineTypeValues._C_LITERAL)) {
										if (detail.getLength() > 0) {
											lsdetail.add(detail);
										}
									}
								}
								// Each matching line overwrites samecp, so the last matching line
								// decides it; lsWarning is replaced only when that line's call
								// matches.
								samecp = detailManager.findPIACall(lsdetail, pcp);
								if (samecp) {
									// Non-DSQC1 copybooks are checked against DATA rules, DSQC1
									// against DATASQ rules, both with the component names from
									// getLsComp.
									if (!pcp.getGenerationType().equals(PacCopybookGenerationTypeValues._DSQC1_LITERAL)) {
										lsWarning = detailManager.checkDATAValidity(lsdetail, pcp, getLsComp(pdu));
									} else {
										lsWarning = detailManager.checkDATASQValidity(lsdetail, pcp, getLsComp(pdu));
									}
								}
							}
						}
				}
				}
			}
			// Holds the expected aid name as the parameter of the message text, e.g. DATASQ for
			// DSQC1 and DATA otherwise.
			String[] array= new String[] { "" };
				if (pcp.getGenerationType().equals(PacCopybookGenerationTypeValues._DSQC1_LITERAL)) {
					array= new String[] { "DATASQ" };
				} else {
					array= new String[] { "DATA" };
				}
				// At most one of these two messages is added: when no matching line exists, samecp
				// is still false, but only the missing message is reported.
				if (!foundDataPia) {
					_sdConcerned = PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_SD, new String[] { du.getProxyName() });
					_lsMessage.add(PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_MISSING_DATAPIA_DATA_UNIT, array));
				} else if (!samecp) {
					_sdConcerned = PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_SD, new String[] { du.getProxyName() });
					_lsMessage.add(PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_WRONGEXTNAME, array));
				}
				// Validity warnings are appended after any earlier message and set the same
				// concerned label.
				if (!lsWarning.isEmpty()) {
					_sdConcerned = PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_SD, new String[] { du.getProxyName() });
					for (String warn : lsWarning) {
						_lsMessage.add( warn);
					}
				}
		}
		// True means the rule passed, i.e. no message was recorded.
		return _lsMessage.isEmpty();

	}

    /**
     * Return the PacDataUnit
     * @param element the data unit
     * @return the PacDataUnit extension, or null if there is none
     */
    private PacDataUnit getPacDataUnit(DataUnit element) {
        // The first PacDataUnit among the extensions is returned; null when none is present.
        PacDataUnit pacdata = null;
        List<RadicalEntityExtension> extensions = element.getExtensions();
        for (int i = 0 ; i < extensions.size(); i++) {
            Object object = extensions.get (i);
            if (object instanceof PacDataUnit) {
                pacdata = (PacDataUnit) object;
                break;
            }
        }
        return pacdata;
    }

    private List getLsComp(PacDataUnit pdu) {
    	// Collects the proxy names of the data definitions called by the owning data unit, in
    	// component order; the list is empty when the unit has no component list.
    	DataUnit du = (DataUnit) pdu.getOwner();
		List lsdag = new ArrayList();
		if (du.getComponents() != null) {
			Iterator components = du.getComponents().iterator();
			while (components.hasNext()) {
				DataCall dataCall = (DataCall) components.next();
				DataDefinition definition = dataCall.getDataDefinition();
				lsdag.add(definition.getProxyName());
			}
			return lsdag;
		}
		else {
			return lsdag;
		}
    }


	@Override
	public String getExtraLabel() {
		// Builds the concerned label followed by the messages in brackets, joined by ", "; with
		// messages A and B the result is the label then "[A, B]", and with none it is the label
		// then "[]".
		StringBuilder sb = new StringBuilder(""); //$NON-NLS-1$
		sb.append(_sdConcerned);
		sb.append("["); //$NON-NLS-1$
		int i=0;
		for (String message:_lsMessage) {
			i++;
			sb.append(message);
			if (i<_lsMessage.size()) {
				sb.append(", "); //$NON-NLS-1$
			}
		}
		sb.append("]"); //$NON-NLS-1$
		return sb.toString();
	}

}
