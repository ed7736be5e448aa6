package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.pdp.qualitycontrol.cobol.rules.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lpg.runtime.IAst;

/**
 *  Rule that checks for file name rules
 *
 *		Parameters:
 *          CONVENTION_MASK: String. Regular expression that is used to check the file names.
 */
@SuppressWarnings("restriction")
public class FileNameConventionRule extends AbstractRppCobolRule {

    public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2012. All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
    /**
     * Called when analyzing a given file
     */
	public List<IAst> performRule(ASTNode baseNode) {		
		List<IAst> tokens = new ArrayList<IAst>();
		
		// Get parameter 
		String CONVENTION_MASK = getParameter ("CONVENTION_MASK").getValue();
		// No mask means no violation.
		if (CONVENTION_MASK == null)
			return tokens;
		
		// Extract file name, and check if it matches the given regular expression
		String sourceName = getFileName();
		// lastIndexOf returns -1 when there is no separator, so the whole name is kept.
		sourceName = sourceName.substring(sourceName.lastIndexOf(File.separator) + 1);
		if (sourceName.contains(".")) {
            // Cut at the first dot, so "ABC.V1.cbl" becomes "ABC".
            sourceName = sourceName.substring(0, sourceName.indexOf("."));
        }		
  
        // The violation is reported on the base node, i.e. the whole file.
        if (!fileNameMatchesRegex(sourceName, CONVENTION_MASK))
        	tokens.add(baseNode);
				
		return tokens;
	}
	
	/**
	 * Check if sourceName is matched entirely by the regExString expression
	 */
	 private static boolean fileNameMatchesRegex(String sourceName, String regExString) {
		 // Create a pattern from the regular expression
         Pattern pattern;         
        
        // An invalid expression throws PatternSyntaxException out of performRule.
        pattern = Pattern.compile(regExString);
         
         // Create a matcher from the pattern, so that it can be matched to the files
         Matcher matcher = pattern.matcher(sourceName);
                   
         // Match the regular expression against the whole file name
         return matcher.matches();
	 }
}
