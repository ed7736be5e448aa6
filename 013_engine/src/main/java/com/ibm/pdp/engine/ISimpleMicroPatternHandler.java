package com.ibm.pdp.engine;

/**
 * PDP text generation: simple micro pattern handler. 
 */
public interface ISimpleMicroPatternHandler extends ICommonMicroPatternHandler {
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2011.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    /**
     * Process a micro pattern attached to a single artifact
     *
     * @param microPattern a micro pattern
     *
     * @return the result of processing the micro pattern attached to a single
     * artifact
     */
    public String process(IMicroPattern microPattern);
}
