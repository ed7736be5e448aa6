/*
 * Generates one COBOL ACCEPT statement for the ACC micro-pattern. It does so only when checkStatus
 * on the processing context returns true and the pattern's reference resolves to a RadicalEntity;
 * in that case the operand text follows ACCEPT on an indented line, and otherwise nothing is
 * appended.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler;

import org.eclipse.emf.ecore.EObject;

public class ACCMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

  public static final String copyright = "Licensed Materials - Property of Examplesoft\n"
      + "5725-H03\n"
      + "(C) Copyright Examplesoft Corp. 2014, 2015. "
      + "  All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure "
      + "restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

  /** The micro-pattern id. */
  private static final String MPACC_IDENTIFIER = "ACC";

  /**
   * The keyword keeps its trailing space so the operand text can be appended directly after it.
   */
  private static final String ACC = "ACCEPT ";

  @Override
  public String getId() {
    return MPACC_IDENTIFIER;
  }

  @Override
  protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
    if (checkStatus(microPattern.getProcessingContext())) {
      EObject obj = searchReference(microPattern);

      if (obj instanceof RadicalEntity) {
        String operandes = operandes(microPattern);
        // A null operand produces no statement at all, rather than an ACCEPT with nothing after
        // it.
        if (operandes != null) {
          contribution.append("           ");
          contribution.append(ACC);
          contribution.append(operandes);
          contribution.append(NEW_LINE);
        }
      }
    }
  }
}
