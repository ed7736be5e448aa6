/*
 * Generates COBOL lines for a W Micro-Pattern. It finds the referenced data structure and, when
 * that is a RadicalEntity, looks up the open mode, organization and access key for the first two
 * characters of the operands. It then appends a reset of IK, a WRITE or RELEASE of the operands,
 * and, for keyed organizations, an INVALID KEY clause. Each line is indented by eleven spaces and
 * ended with NEW_LINE.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacIOModeValues;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;

import org.eclipse.emf.ecore.EObject;

/**
 * Handling of W Micro-Pattern
 * 
 */
public class WMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

    /** MicroPattern special identifier */
    private static final String MPW_IDENTIFIER = "W";
    /** W1 */
    private static final String W1 = "MOVE 0 TO IK";
    /** WRITE */
    private static final String WRITE = "WRITE       ";
    /** RELEASE */
    private static final String RELEASE = "RELEASE     ";
    /** W2 */
    private static final String W2 = "INVALID KEY MOVE 1 TO IK";
    public static final String copyright = "Licensed Materials - Property of Example Vendor" + "\n" //$NON-NLS-1$ //$NON-NLS-2$
            + "5725-H03" + "\n" //$NON-NLS-1$ //$NON-NLS-2$
            + "(C) Copyright Example Vendor 2010, 2015. " + //$NON-NLS-1$
            "  All rights reserved." + "\n" //$NON-NLS-1$ //$NON-NLS-2$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

    /**
     * {@inheritDoc}
     */
    public String getId() {
        return MPW_IDENTIFIER;
    }

    /**
     * {@inheritDoc}
     */
    protected boolean isAnnotationsNeededInMacro() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
        if (checkStatus(microPattern.getProcessingContext())) { // do nothing if an error has been set
            // search the concerned data structure ( PacBase file, radical entity, etc.)
            EObject obj = searchReference(microPattern);
            if (obj instanceof RadicalEntity) {
                String operandes = operandes(microPattern);
                if (operandes != null) {
                    // build the DSName
                    String sdName = operandes;
                    // Only the first two characters name the data structure for the three lookups,
                    // so "FI-RECORD" is looked up as "FI", while the full operand text is still
                    // written after the verb.
                    if (sdName.length() > 2)
                        sdName = sdName.substring(0, 2);

                    PacIOModeValues ioMode = SearchOpenTypeFileFor((RadicalEntity) obj, sdName); // IO type
                    PacOrganizationValues organization = SearchOrganizationFileFor((RadicalEntity) obj, sdName);
                    String accessKeyDataElement = SearchAccessKeyFor((RadicalEntity) obj, sdName);

                    // W1
                    contribution.append("           "); //$NON-NLS-1$
                    // IK is set to 0 before the output statement, so after it runs IK is 1 only if
                    // the INVALID KEY clause below was generated and fired.
                    contribution.append(W1);
                    contribution.append(NEW_LINE);

                    // W
                    contribution.append("           "); //$NON-NLS-1$
                    // Mode T gives RELEASE; any other mode, including a null one, gives WRITE.
                    if (ioMode != null && ioMode.equals(PacIOModeValues._T_LITERAL)) {
                        contribution.append(RELEASE);
                    } else {
                        contribution.append(WRITE);
                    }
                    contribution.append(operandes);
                    contribution.append(NEW_LINE);

                    // W2
                    if (ioMode != null
                            && (organization != null
                                    && organization.equals(PacOrganizationValues._I_LITERAL) || (organization != null
                                    && organization.equals(PacOrganizationValues._V_LITERAL) && accessKeyDataElement.trim()
                                                                                                                    .length() > 0))) {
                        // Reached only when the mode is known and either the organization is I, or
                        // it is V with a non-blank access key, e.g. V with key "  " gets no
                        // INVALID KEY line.
                        contribution.append("           "); //$NON-NLS-1$
                        contribution.append(W2);
                        contribution.append(NEW_LINE);
                    }

                } else {
                    // With no operands nothing is appended and only a warning is logged; a
                    // reference that is not a RadicalEntity also appends nothing.
                    logWarning(Messages.MicroPatternHandler_OPERANDE_NOT_FOUND, microPattern);
                }
            }
        }
    }

}
