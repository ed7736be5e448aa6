package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.extension.IMicroPattern;
import com.ibm.pdp.engine.extension.IMicroPatternFragmentContribution;
import com.ibm.pdp.engine.extension.ITextArtefactLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Contributes a single line, the local generation area. In user code that line sits between the
 * original header declaration and the closing sequence.
 */
public class DefaultSourceFragmentContribution implements IMicroPatternFragmentContribution
{
	ArrayList<String> lines = new ArrayList<String>(30);
	ITextArtefactLocation location;
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
	
    /**
     * Builds the fragment lines from the micro-pattern; in user code they are
     * surrounded by the original header declaration and the closing sequence.
     * @param microPattern the micro-pattern providing the fragment content
     */
    public DefaultSourceFragmentContribution(IMicroPattern microPattern) {
        location = microPattern.getLocation();

        boolean inUserCode = microPattern.getProcessingContext().inUserCode();

        // Order matters: header, then generated area, then closing sequence.
        if (inUserCode) {
            lines.add(microPattern.getOriginalHeaderDeclaration());
        }

        // creating fragment
        lines.add(microPattern.getLocalGenerationArea());

        if (inUserCode) {
            lines.add(microPattern.getClosingSequence());
        }
    }
    
    /**
     * This contribution carries no attributes, so every name gives null.
     */
    public String getAttribute(String name) 
    {
        return null;
    }

    public ITextArtefactLocation getContributionLocation()
    {
        return location;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<String> getLines()
    {
        return lines;
    }
}
