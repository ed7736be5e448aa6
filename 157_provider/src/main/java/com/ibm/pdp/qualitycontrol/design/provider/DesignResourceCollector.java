package com.ibm.pdp.qualitycontrol.design.provider;

import com.ibm.rsaz.analysis.core.dataCollectors.AbstractArtifactDataCollector;

/**
 * data collector of resources taking into account only design entity types
 * 
 */
public class DesignResourceCollector extends AbstractArtifactDataCollector {

   /** The DESIGN_EXTENSIONS list constructed from entity handlers defined in <code>DesignEntityResource</code> */
   private static final String DESIGN_EXTENSIONS;

   public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
                                          "5724-T07\n" + //$NON-NLS-1$
                                          "(C) Copyright IBM Corp. 2011. All rights reserved.\n" + //$NON-NLS-1$
                                          "US Government Users Restricted Rights " + //$NON-NLS-1$
                                          "- Use, duplication or disclosure restricted by " + //$NON-NLS-1$
                                          "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

   static {
      // Joins the handler keys with a trailing comma, e.g. keys a and b give "a,b,". Order follows
      // the map's key iteration, and an empty map gives an empty string.
      StringBuilder result = new StringBuilder();
      for (String extension : DesignEntityResource.entityHandlers.keySet()) {
         result.append(extension).append(',');
      }
      DESIGN_EXTENSIONS = result.toString();
   }

   /**
    * Get the extensions value.
    * 
    * @return the extension value.
    */
   protected String getExtensions() {
      // Built once when the class loads; later changes to entityHandlers are not seen here.
      return DESIGN_EXTENSIONS;
   }
   
   public String getLabel() {
       return "Design Entity resource collector";
   }
}
