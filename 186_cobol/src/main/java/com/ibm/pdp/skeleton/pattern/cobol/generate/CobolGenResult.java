/*
 * Builds the generation result for COBOL source code. It reports the COBOL pattern name and, by
 * overriding the base result class, decides the generated file's name and extension. The name is
 * the program id of a Program or the copy id of a Copy, and falls back to the element's name. The
 * extension is cpy for a Copy and cbl otherwise.
 */
package com.ibm.pdp.skeleton.pattern.cobol.generate;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.mdl.cobol.Copy;
import com.ibm.pdp.mdl.cobol.Program;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.skeleton.framework.pattern.SkeletonGenResult;
import com.ibm.pdp.skeleton.pattern.cobol.api.CobolConstants;

import java.util.Set;

public class CobolGenResult extends SkeletonGenResult  implements CobolConstants{

  public static final String copyright =        
      "Licensed Materials - Property of Example Software\n" //$NON-NLS-1$
          + "5725-H03\n" //$NON-NLS-1$
          + "(C) Copyright Example Software 2014.   All rights reserved.\n" //$NON-NLS-1$
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software."; //$NON-NLS-1$
  
  public CobolGenResult(SourceCode design, IGeneratedInfo generatedInfo,
      Set<RadicalEntity> references) {
    super(design, generatedInfo, references);
  }

  /** {@inheritDoc} */
  public String getPatternName() {
    return COBOL_PATTERN_NAME;
  }

  
  /** {@inheritDoc} */
  @Override
  protected String getSourceName(SourceCode sourceCode) {
    String sourceName = null;
    if(sourceCode instanceof Program) {
      sourceName = ((Program)sourceCode).getProgramId();
    }
    if(sourceCode instanceof Copy) {
      sourceName = ((Copy)sourceCode).getCopyId();
    }
    // Covers both a null id and source code that is neither a Program nor a Copy; e.g. a Copy with
    // a null copy id and name "CUSTREC" yields "CUSTREC".
    if(sourceName==null) {
      sourceName = sourceCode.getName();
    }
    return sourceName;
  }
  
  /** {@inheritDoc} */
  @Override
  protected String getSourceCodeExtension(SourceCode sourceCode) {
    // Everything that is not a Copy, a Program or any other kind of source, gets the cbl
    // extension.
    return sourceCode instanceof Copy?COPY_SOURCE_EXT:PROGRAM_SOURCE_EXT;
  }

}
