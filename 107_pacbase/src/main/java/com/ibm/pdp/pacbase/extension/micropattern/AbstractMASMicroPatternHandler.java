/*
 * Writes a statement line made of an 11-blank indent, the subclass operation label and the
 * analysed operands, with the subclass link label after the first operand. For example, operands
 * analysed as W-A and W-B under the A handler give ADD, padding, then W-A TO W-B.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

import java.util.ArrayList;
import java.util.List;


public abstract class AbstractMASMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n"
		+ "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted"
		+ " by GSA ADP Schedule Contract with IBM Corp.";

	protected void handleLocal(IMicroPattern microPattern, StringBuilder aContribution) {

		if (checkStatus(microPattern.getProcessingContext())) {

			List<String> paraml = new ArrayList<String>();
			String param = "";

			aContribution.append("           ");
			aContribution.append(getOperLabel());

			String textInComment = operandes(microPattern);
			String paramLine = textInComment.trim();
			
			// Missing parameters only log a warning; the label line is still written.
			if (paramLine.length()==0) 
				logWarning("Absence de paramètres", microPattern);

			paraml = analyseOperande(textInComment);
			int k=0;
			int l=paraml.size();
			for (k=0; k<l;k++) {
				param=paraml.get(k);
				// Each embedded newline is followed by 11 blanks so that continued operands stay
				// aligned. A later operand is followed by a blank only when it is single-line and
				// not the last one.
				param = param.replace(NEW_LINE,NEW_LINE+"           ");
				if (k == 0) {
					aContribution.append(param+getLinkLabel());
				} else {
					aContribution.append(param);
					if (param.indexOf(NEW_LINE)==-1 && k+1 < l) {
					     aContribution.append(" ");
					}
				}
			}
			aContribution.append(NEW_LINE);
		}
	}

	public abstract String getOperLabel();
	public abstract String getLinkLabel();
	
}
