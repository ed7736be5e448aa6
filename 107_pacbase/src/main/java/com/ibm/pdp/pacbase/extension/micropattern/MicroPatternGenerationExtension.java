/*
 * Maps micro-pattern identifiers to processor classes and hands out a processor for a comment
 * line. The first word of the line is extracted and, if it equals a registered identifier, a new
 * instance of the matching class is created by reflection. The constructor fills the table, so
 * subclasses that only inherit it share the same three identifiers.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.extension.IMicroPatternGenerationExtension;
import com.ibm.pdp.engine.extension.IMicroPatternProcessor;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.util.Util;

import java.util.HashMap;

public class MicroPatternGenerationExtension implements
		IMicroPatternGenerationExtension {

    /** The hash map of IMicroPatternProcessor class names by identifier */
    private HashMap<String, String> listOfMPP;
    
	/**
	 * Resource path that the processors' doIt uses as the model file searched for data elements;
	 * being static, one value serves every instance.
	 */
	public static String Reference ;
  /**
     * Search the micro-pattern line first word in the specified comment-line.
     * 
     * @param pCommentLine The comment line
     * @return The micro-pattern identifier found or null
     */
    private static String SearchIdentifier(String pCommentLine) {

        // Drops leading whitespace by starting at the trimmed text's position. The identifier ends
        // at the first blank or line delimiter, whichever comes first: "  PDPWI DataElement=X"
        // followed by a delimiter gives "PDPWI", and text with neither gives null.
        String commentLine = pCommentLine.substring(pCommentLine.indexOf(pCommentLine.trim()));
        int endI = commentLine.indexOf(" ");
        String EOL = PdpTool.determineDelimiterOfV2(pCommentLine);
        int endII = commentLine.indexOf(EOL);
        String identificator = null;
        if (endI != -1) {
            if (endII!= -1)
            {
            identificator = commentLine.substring(0, Math.min(endI, endII));
            }
            else
            	identificator = commentLine.substring(0, endI);
        } else if (endII!= -1) {
            identificator = commentLine.substring(0, endII);         
        } 
        return identificator;
    }

    public MicroPatternGenerationExtension() {
        super();
        initializeMicroPatternProcessors();
    }

    /**
     * Initialize the micro-pattern generation processors
     */
    protected void initializeMicroPatternProcessors() {

        listOfMPP = new HashMap<String, String>();
        listOfMPP.put(MPHwLineI.Identifier(),
                "com.ibm.pdp.pacbase.extension.micropattern.MPHwLineI");
		listOfMPP.put(MPHwLineE.Identifier(),
				"com.ibm.pdp.pacbase.extension.micropattern.MPHwLineE");
		listOfMPP.put(MPHwLineS.Identifier(),
				"com.ibm.pdp.pacbase.extension.micropattern.MPHwLineS");
    }

    /**
     * {@inheritDoc}
     */
    public IMicroPatternProcessor getMicroPatternProcessorFor(String pcomLine) {

        String mpComLine = SearchIdentifier(pcomLine);
        if (mpComLine == null)
            return null;

        for (String mpcid : listOfMPP.keySet()) {
            if (mpcid.equals(mpComLine)) {
                try {
                    // Each call builds a new processor, so the properties analyse stores are not
                    // shared between lines.
                    return (IMicroPatternProcessor) Util.classForName(
                            listOfMPP.get(mpcid)).newInstance();
                } catch (IllegalAccessException e) {
                    Util.rethrow(e);
                } catch (InstantiationException e) {
                    Util.rethrow(e);
                } catch (ClassNotFoundException e) {
                    Util.rethrow(e);
                }
            }
        }
        return null;
    }

}
