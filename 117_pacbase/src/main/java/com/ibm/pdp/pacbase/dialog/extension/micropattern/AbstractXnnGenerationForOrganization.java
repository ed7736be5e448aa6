package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.pacbase.dialog.extension.micropattern.DialogMicroPatternUtilities.CSLineForXnnMP;

/**
 * Methods to use into the handlers of this package for : <BR>
 *    - Adding specifics parts to the xnn05gen,xnn20gen,xnn40gen,xnn40opn,xnn50gen,xnn60gen,xnn65gen fragments <BR>
 *    - Generating the xnn80gen fragment <BR>
 *    - Generating the CLOSE statements
 */
public abstract class AbstractXnnGenerationForOrganization {

    /**
     * The copyrights string
     */
    public static final String copyright =
        "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Corp. 2013, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

    /**
     * Blank method to be implemented<BR>
     *   - for adding specific parts to the xnn05gen,xnn20gen,xnn40gen,xnn40opn,xnn50gen,xnn60gen,xnn65gen fragments <BR>
     **/
    protected void addSpecificsFragments(AccessTypeFileValues accessTypeFile,
            IMicroPattern macroPattern,
            IGenInfoBuilder genInfoBuilder,
            AbstractXnnMicroPatternHandler abstractXnnMicroPatternHandler) {
    }

    /**
     * Returns true if a generation of fragment xnn80gen must be performed even if there is no DESCRIPTION line
     */
    protected boolean isF80FragmentsToGenerate() {
        // The default is false. A subclass returns true to get the xnn80gen fragment even without
        // a DESCRIPTION line.
        return false;
    }

    /**
     * Implemented for generating the xnn80gen fragment <BR>
     * 	 - The corresponding inner procedure being or not CLOSE depending on the methods isCLGeneratedForXX <BR>
     */
    protected String generateF80nn(AccessTypeFileValues typeFile, String CAMasterKey, CSLineForXnnMP csLineForXnnMP) {

        // Every generateF80 method defaults to "", so this class alone yields an empty fragment.
        // An access type not listed below also leaves "".
        String inner = "";
        // A null typeFile throws NullPointerException on this enum switch.
        switch (typeFile) {
            case DELETE:
                inner = generateF80D(CAMasterKey, csLineForXnnMP);
                break;
            case READ:
                inner = generateF80R(CAMasterKey, csLineForXnnMP);
                break;
            case READUPDATE:
                inner = generateF80RU(CAMasterKey, csLineForXnnMP);
                break;
            case START:
                inner = generateF80P(CAMasterKey, csLineForXnnMP);
                break;
            case RESET_BR:
                inner = generateF80P1(CAMasterKey, csLineForXnnMP);
                break;
            case READNEXT:
                inner = generateF80RN(CAMasterKey, csLineForXnnMP);
                break;
            case REWRITE:
                inner = generateF80RW(CAMasterKey, csLineForXnnMP);
                break;
            case WRITE:
                inner = generateF80W(CAMasterKey, csLineForXnnMP);
                break;
            case UNLOCK:
                inner = generateF80UN(CAMasterKey, csLineForXnnMP);
                break;
            case CLOSE:
                // CLOSE is the only branch that receives just the master key, without the CS line.
                inner = generateF80CL(CAMasterKey);
                break;
            case CALL1:
                inner = generateF80CALL1(CAMasterKey, csLineForXnnMP);
                break;
            case CALL2:
                inner = generateF80CALL2(CAMasterKey, csLineForXnnMP);
                break;
            case CALL3:
                inner = generateF80CALL3(CAMasterKey, csLineForXnnMP);
                break;
        }
        return inner;
    }

    protected boolean isCLGenerated(AccessTypeFileValues accessTypeFile) {
        // CALL1, CALL2, CALL3 and any unlisted type keep false. A null argument throws
        // NullPointerException on the switch.
        boolean isCLGenerated = false;
        switch (accessTypeFile) {
            case DELETE:
                isCLGenerated = isCLGeneratedForD();
                break;
            case READ:
                isCLGenerated = isCLGeneratedForR();
                break;
            case READUPDATE:
                isCLGenerated = isCLGeneratedForRU();
                break;
            case START:
                isCLGenerated = isCLGeneratedForP();
                break;
            case RESET_BR:
                isCLGenerated = isCLGeneratedForP1();
                break;
            case READNEXT:
                isCLGenerated = isCLGeneratedForRN();
                break;
            case REWRITE:
                isCLGenerated = isCLGeneratedForRW();
                break;
            case WRITE:
                isCLGenerated = isCLGeneratedForW();
                break;
            case UNLOCK:
                isCLGenerated = isCLGeneratedForUN();
                break;
            case CLOSE:
                isCLGenerated = isCLGeneratedForCL();
                break;
        }
        return isCLGenerated;
    }


    /** @return true if CLOSE procedure is to be generated for D Statement */
    protected boolean isCLGeneratedForD() {
        // All isCLGeneratedFor methods default to false; a subclass overrides only the access
        // types that need the CLOSE procedure.
        return false;
    }
    /** @return true if CLOSE procedure is to be generated for R Statement */
    protected boolean isCLGeneratedForR() {
        return false;
    }
    /** @return true if CLOSE procedure is to be generated for RU Statement */
    protected boolean isCLGeneratedForRU() {
        return false;
    }
    /** @return true if CLOSE procedure is to be generated for P Statement */
    protected boolean isCLGeneratedForP() {
        return false;
    }
    /** @return true if CLOSE procedure is to be generated for P1 Statement */
    protected boolean isCLGeneratedForP1() {
        return false;
    }
    /** @return true if CLOSE procedure is to be generated for RN Statement */
    protected boolean isCLGeneratedForRN() {
        return false;
    }
    /** @return true if CLOSE procedure is to be generated for W Statement */
    protected boolean isCLGeneratedForW() {
        return false;
    }
    /** @return true if CLOSE procedure is to be generated for RW Statement */
    protected boolean isCLGeneratedForRW() {
        return false;
    }
    /** @return true if CLOSE procedure is to be generated for UN Statement */
    protected boolean isCLGeneratedForUN() {
        return false;
    }
    /** @return true if CLOSE procedure is to be generated for CL Statement */
    protected boolean isCLGeneratedForCL() {
        return false;
    }

    /** @return true if CALL is to be generated for P Statement */
    protected boolean isCALLGeneratedForP() {
        // All isCALLGeneratedFor methods default to false. This set covers P, R, RU, RW, RN, W, D
        // and UN, with none for P1 or CL.
        return false;
    }

    /** @return true if CALL is to be generated for R Statement */
    protected boolean isCALLGeneratedForR() {
        return false;
    }
    /** @return true if CALL is to be generated for RU Statement */
    protected boolean isCALLGeneratedForRU() {
        return false;
    }
    /** @return true if CALL is to be generated for RW Statement */
    protected boolean isCALLGeneratedForRW() {
        return false;
    }
    /** @return true if CALL is to be generated for RN Statement */
    protected boolean isCALLGeneratedForRN() {
        return false;
    }
    /** @return true if CALL is to be generated for W Statement */
    protected boolean isCALLGeneratedForW() {
        return false;
    }
    /** @return true if CALL is to be generated for D Statement */
    protected boolean isCALLGeneratedForD() {
        return false;
    }
    /** @return true if CALL is to be generated for UN Statement */
    protected boolean isCALLGeneratedForUN() {
        return false;
    }

    /**  Generate the CLOSE inner procedure */
    protected String generateF80CL(String CAMasterKey) {
        // Subclasses return the generated text. The default of "" adds nothing to the xnn80gen
        // fragment.
        return "";
    }

    /**  Generate the call to CLOSE procedure from DELETE procedure */
    protected String generateF80D(String CAMasterKey, CSLineForXnnMP csLineForXnnMP) {
        return "";
    }

    /**  Generate the call to CLOSE procedure from START procedure */
    protected String generateF80P(String CAMasterKey, CSLineForXnnMP csLineForXnnMP) {
        return "";
    }

    /**  Generate the call to CLOSE procedure from RESET BR procedure */
    protected String generateF80P1(String CAMasterKey, CSLineForXnnMP csLineForXnnMP) {
        return "";
    }

    /**  Generate the call to CLOSE procedure from READNEXT procedure */
    protected String generateF80RN(String CAMasterKey, CSLineForXnnMP csLineForXnnMP) {
        return "";
    }

    /**  Generate the call to CLOSE procedure from READ procedure */
    protected String generateF80R(String CAMasterKey, CSLineForXnnMP csLineForXnnMP) {
        return "";
    }

    /**  Generate the call to CLOSE procedure from READ UPDATE procedure */
    protected String generateF80RU(String CAMasterKey, CSLineForXnnMP csLineForXnnMP) {
        return "";
    }

    /**  Generate the call to CLOSE procedure from REWRITE procedure */
    protected String generateF80RW(String CAMasterKey, CSLineForXnnMP csLineForXnnMP) {
        return "";
    }

    /**  Generate the call to CLOSE procedure from WRITE procedure */
    protected String generateF80W(String CAMasterKey, CSLineForXnnMP csLineForXnnMP) {
        return "";
    }

    /**  Generate the call to CLOSE procedure from UNLOCK procedure */
    protected String generateF80UN(String CAMasterKey, CSLineForXnnMP csLineForXnnMP) {
        return "";
    }

    /**  Generate the xnn80gen part for the CALL1 access */
    protected String generateF80CALL1(String CAMasterKey, CSLineForXnnMP csLineForXnnMP) {
        return "";
    }

    /**  Generate the xnn80gen part for the CALL2 access */
    protected String generateF80CALL2(String CAMasterKey, CSLineForXnnMP csLineForXnnMP) {
        return "";
    }

    /**  Generate the xnn80gen part for the CALL3 access */
    protected String generateF80CALL3(String CAMasterKey, CSLineForXnnMP csLineForXnnMP) {
        return "";
    }

    /**
     * 	Use to specify the hierarchy of the statuses splited in 2
     * 	@return an array of 2 or 3 elements : the status, logical operator, status
     * 	Example :
     *  String[] {"VS-3403-CAS", "OR", "VS-3994-CAS" } or
     *  String[] {"VS-3403-CAS", "AND", "VS-3994-CAS" }
     */
    protected String[] getHierarchyForF80() {
        // The default is null, not an empty array, when no status hierarchy is given.
        return null;
    }

    /**  Return a special name for the xnn40 fragment */
    protected String getSpecialNameForF40() {
        // An empty string means no special name.
        return "";
    }

    /**
     * 	 * Return the externalName of the CSLineForXnnMP
     * */
    protected static String getExternalName(CSLineForXnnMP csLineForXnnMP) {
        // A null external name becomes "", so the result is never null.
        return (csLineForXnnMP.getCsLine().getExternalName() != null) ? csLineForXnnMP.getCsLine().getExternalName() : "";
    }

    /**
     * 	 * Return the access key of the CSLineForXnnMP
     * */
    protected static String getAccessKey(CSLineForXnnMP csLineForXnnMP) {
        // The data element name takes priority. Only without a data element is the stored access
        // key returned, with no null replacement.
        return (csLineForXnnMP.getCsLine().getDataElement() != null ? csLineForXnnMP.getCsLine().getDataElement().getName() : csLineForXnnMP.getCsLine().getAccessKey());
    }

    /**
     * 	 * Return the seg00 key of the CSLineForXnnMP
     * @param CAMasterKey
     * @return
     */
    protected static String getSeg00(CSLineForXnnMP csLineForXnnMP, String CAMasterKey) {
        // The seg00 key is the first two characters of the master key plus "00", e.g. "AB12" gives
        // "AB00". This runs even for literal descriptions, so a key shorter than 2 characters
        // throws StringIndexOutOfBoundsException and a null key throws NullPointerException.
        String seg00 = CAMasterKey.substring(0, 2) + "00";
        // For the _1_LITERAL description type the whole master key is used unchanged.
        if (csLineForXnnMP.getDescriptionType() == PacScreenDescriptionTypeValues._1_LITERAL) {
            seg00 = CAMasterKey;
        }
        return seg00;
    }

}
