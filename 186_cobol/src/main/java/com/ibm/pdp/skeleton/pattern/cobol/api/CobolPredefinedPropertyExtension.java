/*
 * Supplies predefined properties for a source code element. A Program maps "programId" to its
 * program id, and a Copy maps "copyId" to its copy id. In both cases the element's name is used
 * when that id is null, and any other kind of source yields an empty map.
 */
package com.ibm.pdp.skeleton.pattern.cobol.api;

import com.ibm.pdp.mdl.cobol.Copy;
import com.ibm.pdp.mdl.cobol.Program;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.skeleton.framework.api.ISkeletonPredefinedPropertyExtension;

import java.util.HashMap;
import java.util.Map;

public class CobolPredefinedPropertyExtension implements ISkeletonPredefinedPropertyExtension {

  /** Default constructor */
  public CobolPredefinedPropertyExtension() {
    super();
  }

  /**
   * {@inheritDoc}
   */
  public Map<String, String> getPredefinedProperties(SourceCode sourceCode){

    // A fresh map per call. It stays empty when sourceCode is neither a Program nor a Copy, and
    // also when it is null, since instanceof is false for null.
    Map<String, String>result = new HashMap<String, String>();
    if(sourceCode instanceof Program) {
      Program program = (Program)sourceCode;
      // Example: a Program named "PAYROLL" with a null program id gives {programId=PAYROLL}.
      result.put(SkeletonPredefinedProperty.PROGRAM_ID.getName(),program.getProgramId()==null?program.getName():program.getProgramId());
    } else if(sourceCode instanceof Copy) {
      Copy copy = (Copy)sourceCode;
      result.put(SkeletonPredefinedProperty.COPY_ID.getName(),copy.getCopyId()==null?copy.getName():copy.getCopyId());
    }
    return result;


  }

  /**
   * Keys of the predefined properties; getName gives the exact string put into the map by
   * getPredefinedProperties.
   */
  public enum SkeletonPredefinedProperty {
    PROGRAM_ID("programId")
    ,COPY_ID("copyId")
    ;
    private String name;

    private SkeletonPredefinedProperty(String name) {
      this.name = name;
    }

    public String getName() {
      return name;
    }

  }
  public static final String copyright =        
      "Licensed Materials - Property of Example Software\n" //$NON-NLS-1$
          + "5725-H03\n" //$NON-NLS-1$
          + "(C) Copyright Example Software 2014.   All rights reserved.\n" //$NON-NLS-1$
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software."; //$NON-NLS-1$

}
