package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to transform the PacBlockBaseTypeValues enumeration into a two characters string
 */
public class PacTransformationBlockBaseType {

    public static final String         copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    /**
     * Transforms the PacBlockBaseTypeValues into a two characters string.
     * 
     * @param pacBlockBaseType
     *            The given PacBlockBaseTypeValues enumeration
     * @return String : The two characters string corresponding to the PacBlockBaseTypeValues enumeration of this MDL
     *         model
     */
    public static String transformBlockBaseType(PacBlockBaseTypeValues pacBlockBaseType) {
        // The argument must not be null, because the switch calls getValue() on it and throws
        // NullPointerException first. Each code depends only on the enumeration's integer value,
        // so renumbering PacBlockBaseTypeValues silently shifts every code after the change.
        String blockBaseType;
        // cases are the integer values of the enumeration
        switch (pacBlockBaseType.getValue()) {
            // Cases 0 to 37 must stay aligned with the integer values of PacBlockBaseTypeValues.
            // Every mapped code is exactly two characters, and "20" at case 19 is returned as text
            // like the letter codes.
            case 0:
                blockBaseType = "DP";
                break;
            case 1:
                blockBaseType = "DR";
                break;
            case 2:
                blockBaseType = "DL";
                break;
            case 3:
                blockBaseType = "IP";
                break;
            case 4:
                blockBaseType = "IS";
                break;
            case 5:
                blockBaseType = "PC";
                break;
            case 6:
                blockBaseType = "PS";
                break;
            case 7:
                blockBaseType = "M1";
                break;
            case 8:
                blockBaseType = "M2";
                break;
            case 9:
                blockBaseType = "M3";
                break;
            case 10:
                blockBaseType = "M4";
                break;
            case 11:
                blockBaseType = "I1";
                break;
            case 12:
                blockBaseType = "I2";
                break;
            case 13:
                blockBaseType = "I3";
                break;
            case 14:
                blockBaseType = "D0";
                break;
            case 15:
                blockBaseType = "D2";
                break;
            case 16:
                blockBaseType = "D4";
                break;
            case 17:
                blockBaseType = "S1";
                break;
            case 18:
                blockBaseType = "S3";
                break;
            case 19:
                blockBaseType = "20";
                break;
            case 20:
                blockBaseType = "SA";
                break;
            case 21:
                blockBaseType = "SS";
                break;
            case 22:
                blockBaseType = "DB";
                break;
            case 23:
                blockBaseType = "LF";
                break;
            case 24:
                blockBaseType = "PF";
                break;
            case 25:
                blockBaseType = "Q2";
                break;
            case 26:
                blockBaseType = "Q3";
                break;
            case 27:
                blockBaseType = "QB";
                break;
            case 28:
                blockBaseType = "QC";
                break;
            case 29:
                blockBaseType = "QN";
                break;
            case 30:
                blockBaseType = "QP";
                break;
            case 31:
                blockBaseType = "QR";
                break;
            case 32:
                blockBaseType = "QS";
                break;
            case 33:
                blockBaseType = "QT";
                break;
            case 34:
                blockBaseType = "QU";
                break;
            case 35:
                blockBaseType = "QY";
                break;
            case 36:
                blockBaseType = "SO";
                break;
            case 37:
                blockBaseType = "TD";
                break;
            // An unmapped value still yields two characters (two blanks), keeping the
            // two-character width. The value is only printed to standard output and no exception
            // is raised.
            default:
                blockBaseType = "  ";
                System.out.println("transformBlockBaseType(...) - Unknown BlockBaseType value: " + pacBlockBaseType.toString());
        }
        return blockBaseType;
    }

    /**
     * Returns true if the given {@link PacBlockBaseTypeValues} is a member of the group of the <code>Relational</code> types:<br>
     * <b>Q2, Q3, QC, QN, QS, QT, QR, QP, QB, QU, QY</b>
     * 
     * @param pacBlockBaseType
     *            The given PacBlockBaseTypeValues enumeration
     * @return True if the given {@link PacBlockBaseTypeValues} is a member of the group of the <code>Relational</code> types and false otherwise.
     */
    public static boolean isRelationalBlockBaseType(PacBlockBaseTypeValues pacBlockBaseType) {
        // Null is accepted and yields false. Membership is decided by reference identity (==)
        // against the literal constants.
        if ((pacBlockBaseType != null)
            && ((pacBlockBaseType == PacBlockBaseTypeValues._Q2_LITERAL) || (pacBlockBaseType == PacBlockBaseTypeValues._Q3_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._QC_LITERAL) || (pacBlockBaseType == PacBlockBaseTypeValues._QN_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._QS_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._QT_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._QR_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._QP_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._QB_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._QU_LITERAL) || (pacBlockBaseType == PacBlockBaseTypeValues._QY_LITERAL))) {
            return true;
        }

        return false;
    }

    /**
     * Returns true if the given {@link PacBlockBaseTypeValues} is a member of the group of the <code>Hierarchical</code> types:<br>
     * <b>DL, DP, DR, IP, PF, LF, IS, PS, PC</b>
     * 
     * @param pacBlockBaseType
     *            The given PacBlockBaseTypeValues enumeration
     * @return True if the given {@link PacBlockBaseTypeValues} is a member of the group of the <code>Hierarchical</code> types and false otherwise.
     */
    public static boolean isHierarchicalBlockBaseType(PacBlockBaseTypeValues pacBlockBaseType) {
        // Null handling and the identity test work as in isRelationalBlockBaseType. These nine
        // literals must match the list built by getHierarchicalFamilyBlockBaseType.
        if ((pacBlockBaseType != null)
            && ((pacBlockBaseType == PacBlockBaseTypeValues._DL_LITERAL) || (pacBlockBaseType == PacBlockBaseTypeValues._DP_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._DR_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._IP_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._PF_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._LF_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._IS_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._PS_LITERAL) || (pacBlockBaseType == PacBlockBaseTypeValues._PC_LITERAL))) {
            return true;
        }

        return false;
    }

    /**
     * Returns true if the given {@link PacBlockBaseTypeValues} is a member of the group of the <code>CODASYL</code> types:<br>
     * <b>DB, 20, D0, D2, D4, I1, I2, I3, M1, M2, M3, M4, S1, S3, TD</b>
     * 
     * @param pacBlockBaseType
     *            The given PacBlockBaseTypeValues enumeration
     * @return True if the given {@link PacBlockBaseTypeValues} is a member of the group of the <code>Codasyl</code> types and false otherwise.
     */
    public static boolean isCodasylBlockBaseType(PacBlockBaseTypeValues pacBlockBaseType) {
        // These fifteen literals must match getCodasylFamilyBlockBaseType, which adds the same
        // ones in a different order.
        if ((pacBlockBaseType != null)
            && ((pacBlockBaseType == PacBlockBaseTypeValues._DB_LITERAL) || (pacBlockBaseType == PacBlockBaseTypeValues._20_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._D0_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._D2_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._D4_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._I1_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._I2_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._I3_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._M1_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._M2_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._M3_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._M4_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._S1_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._S3_LITERAL)
                || (pacBlockBaseType == PacBlockBaseTypeValues._TD_LITERAL))) {
            return true;
        }

        return false;
    }

    /**
     * Returns true if the given {@link PacBlockBaseTypeValues} is a member of the group of the <code>Socrate</code> types:<br>
     * <b>SO, SA, SS</b>
     * 
     * @param pacBlockBaseType
     *            The given PacBlockBaseTypeValues enumeration
     * @return True if the given {@link PacBlockBaseTypeValues} is a member of the group of the <code>Socrate</code> types and false otherwise.
     */
    public static boolean isSocrateBlockBaseType(PacBlockBaseTypeValues pacBlockBaseType) {
        // Null yields false. Keep these three literals in step with getSocrateFamilyBlockBaseType.
        if ((pacBlockBaseType != null)
            && ((pacBlockBaseType == PacBlockBaseTypeValues._SO_LITERAL) || (pacBlockBaseType == PacBlockBaseTypeValues._SA_LITERAL) || (pacBlockBaseType == PacBlockBaseTypeValues._SS_LITERAL))) {
            return true;
        }

        return false;

    }

    /**
     * Gives the List of the Relational family
     * 
     * @return The List which contains the value of the Relational family <b> (Q2, Q3, QC, QN, QS, QT, QR, QP, QB, QU, QY) </b>
     */
    public static List<PacBlockBaseTypeValues> getRelationalFamilyBlockBaseType() {

        // Each call builds a new mutable list, so a caller may add or remove entries without
        // affecting other callers. Its order is the order of the add calls below, and its content
        // must match isRelationalBlockBaseType.
        List<PacBlockBaseTypeValues> relationalBlocks = new ArrayList<PacBlockBaseTypeValues>();

        relationalBlocks.add(PacBlockBaseTypeValues._Q2_LITERAL);
        relationalBlocks.add(PacBlockBaseTypeValues._Q3_LITERAL);
        relationalBlocks.add(PacBlockBaseTypeValues._QC_LITERAL);
        relationalBlocks.add(PacBlockBaseTypeValues._QN_LITERAL);
        relationalBlocks.add(PacBlockBaseTypeValues._QS_LITERAL);
        relationalBlocks.add(PacBlockBaseTypeValues._QT_LITERAL);
        relationalBlocks.add(PacBlockBaseTypeValues._QR_LITERAL);
        relationalBlocks.add(PacBlockBaseTypeValues._QP_LITERAL);
        relationalBlocks.add(PacBlockBaseTypeValues._QB_LITERAL);
        relationalBlocks.add(PacBlockBaseTypeValues._QU_LITERAL);
        relationalBlocks.add(PacBlockBaseTypeValues._QY_LITERAL);

        return relationalBlocks;

    }

    /**
     * Gives the List of the Hierarchical family
     * 
     * @return The List which contains the value of the Hierarchical family <b> (DL, DP, DR, IP, PF, LF, IS, PS, PC) </b>
     */
    public static List<PacBlockBaseTypeValues> getHierarchicalFamilyBlockBaseType() {

        // Each call builds a new list, holding the same nine literals that
        // isHierarchicalBlockBaseType accepts.
        List<PacBlockBaseTypeValues> hierarchicalBlocks = new ArrayList<PacBlockBaseTypeValues>();

        hierarchicalBlocks.add(PacBlockBaseTypeValues._DL_LITERAL);
        hierarchicalBlocks.add(PacBlockBaseTypeValues._DP_LITERAL);
        hierarchicalBlocks.add(PacBlockBaseTypeValues._DR_LITERAL);
        hierarchicalBlocks.add(PacBlockBaseTypeValues._IP_LITERAL);
        hierarchicalBlocks.add(PacBlockBaseTypeValues._PF_LITERAL);
        hierarchicalBlocks.add(PacBlockBaseTypeValues._LF_LITERAL);
        hierarchicalBlocks.add(PacBlockBaseTypeValues._IS_LITERAL);
        hierarchicalBlocks.add(PacBlockBaseTypeValues._PS_LITERAL);
        hierarchicalBlocks.add(PacBlockBaseTypeValues._PC_LITERAL);

        return hierarchicalBlocks;

    }

    /**
     * Gives the List of the Codasyl family
     * 
     * @return The List which contains the value of the Codasyl family <b> (20, D0, D2, D4, I1, I2, I3, M1, M2, M3, M4, S1, S3, DB, TD) </b>
     */
    public static List<PacBlockBaseTypeValues> getCodasylFamilyBlockBaseType() {

        // Each call builds a new list. DB comes near the end here, unlike in the javadoc of
        // isCodasylBlockBaseType, so callers should rely only on this add order.
        List<PacBlockBaseTypeValues> codasylBlocks = new ArrayList<PacBlockBaseTypeValues>();

        codasylBlocks.add(PacBlockBaseTypeValues._20_LITERAL);
        codasylBlocks.add(PacBlockBaseTypeValues._D0_LITERAL);
        codasylBlocks.add(PacBlockBaseTypeValues._D2_LITERAL);
        codasylBlocks.add(PacBlockBaseTypeValues._D4_LITERAL);
        codasylBlocks.add(PacBlockBaseTypeValues._I1_LITERAL);
        codasylBlocks.add(PacBlockBaseTypeValues._I2_LITERAL);
        codasylBlocks.add(PacBlockBaseTypeValues._I3_LITERAL);
        codasylBlocks.add(PacBlockBaseTypeValues._M1_LITERAL);
        codasylBlocks.add(PacBlockBaseTypeValues._M2_LITERAL);
        codasylBlocks.add(PacBlockBaseTypeValues._M3_LITERAL);
        codasylBlocks.add(PacBlockBaseTypeValues._M4_LITERAL);
        codasylBlocks.add(PacBlockBaseTypeValues._S1_LITERAL);
        codasylBlocks.add(PacBlockBaseTypeValues._S3_LITERAL);
        codasylBlocks.add(PacBlockBaseTypeValues._DB_LITERAL);
        codasylBlocks.add(PacBlockBaseTypeValues._TD_LITERAL);

        return codasylBlocks;

    }

    /**
     * Gives the List of the Socrate family
     * 
     * @return The List which contains the value of the Socrate family <b> (SO, SA, SS) </b>
     */
    public static List<PacBlockBaseTypeValues> getSocrateFamilyBlockBaseType() {

        // Each call builds a new list with the three Socrate literals.
        List<PacBlockBaseTypeValues> socrateBlocks = new ArrayList<PacBlockBaseTypeValues>();

        socrateBlocks.add(PacBlockBaseTypeValues._SO_LITERAL);
        socrateBlocks.add(PacBlockBaseTypeValues._SA_LITERAL);
        socrateBlocks.add(PacBlockBaseTypeValues._SS_LITERAL);

        return socrateBlocks;

    }

    /**
     * Returns the block base family corresponding to the given block base type.
     * 
     * @param pacBlockBaseType
     *            The given PacBlockBaseTypeValues enumeration
     * @return One of:
     *         <ol>
     *         <li> 0 if block base type corresponds to the RELATIONAL family </li>
     *         <li> 1 if block base type corresponds to the HIERARCHICAL family </li>
     *         <li> 2 if block base type corresponds to the CODASYL family </li>
     *         <li> 3 if block base type corresponds to the SOCRATE family </li>
     *         <li> -1 if block base type doesn't correspond to any family </li>
     *         </ol>
     */
    public static int getBlockBaseFamily(PacBlockBaseTypeValues pacBlockBaseType) {

        // The first matching family wins. The four families hold 11 + 9 + 15 + 3 = 38 literals
        // with no overlap, the same count as cases 0 to 37 of transformBlockBaseType. So the order
        // of these checks does not change the result today; it would if one literal were placed in
        // two families.
        if (isRelationalBlockBaseType(pacBlockBaseType))
            return 0;
        if (isHierarchicalBlockBaseType(pacBlockBaseType))
            return 1;
        if (isCodasylBlockBaseType(pacBlockBaseType))
            return 2;
        if (isSocrateBlockBaseType(pacBlockBaseType))
            return 3;

        // Null also ends here, because every family check returns false on null.
        return -1;
    }

}
