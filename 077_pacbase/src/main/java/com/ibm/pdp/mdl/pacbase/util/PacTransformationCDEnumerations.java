package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacAccessModeValues;
import com.ibm.pdp.mdl.pacbase.PacBlockModeValues;
import com.ibm.pdp.mdl.pacbase.PacBlockTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCobolRecordLevelValues;
import com.ibm.pdp.mdl.pacbase.PacFormatTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacIOModeValues;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacPhysicalUnitTypeComplementValues;
import com.ibm.pdp.mdl.pacbase.PacUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.PacUsageValues;

/**
 * This class is used to transform the different Enumeration of the CD into different string
 */
public class PacTransformationCDEnumerations {

    public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft 2010, 2012. All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    /**
     * Transforms the PacOrganization into a String.
     * 
     * @param pacOrganizationValue
     *            The given PacOrganization enumeration
     * @return String : The string corresponding to the PacOrganization enumeration of this MDL model
     */
    public static String transformOrganization(PacOrganizationValues pacOrganizationValue) {
        // A null argument throws NullPointerException at getValue(). Cases follow the integer
        // values 0 to 23 of PacOrganizationValues, and every mapped code is one character, some of
        // them digits.
        String organization;
        // cases are the integer values of the enumeration
        switch (pacOrganizationValue.getValue()) {
            case 0:
                organization = "S";
                break;
            case 1:
                organization = "V";
                break;
            case 2:
                organization = "I";
                break;
            case 3:
                organization = "G";
                break;
            case 4:
                organization = "L";
                break;
            case 5:
                organization = "W";
                break;
            case 6:
                organization = "Y";
                break;
            case 7:
                organization = "X";
                break;
            case 8:
                organization = "2";
                break;
            case 9:
                organization = "Q";
                break;
            case 10:
                organization = "D";
                break;
            case 11:
                organization = "B";
                break;
            case 12:
                organization = "A";
                break;
            case 13:
                organization = "T";
                break;
            case 14:
                organization = "O";
                break;
            case 15:
                organization = "C";
                break;
            case 16:
                organization = "R";
                break;
            case 17:
                organization = "4";
                break;
            case 18:
                organization = "M";
                break;
            case 19:
                organization = "N";
                break;
            case 20:
                organization = "P";
                break;
            case 21:
                organization = "9";
                break;
            case 22:
                organization = "Z";
                break;
            case 23:
                organization = "F";
                break;
            // The fallback is two blanks, one character wider than any mapped organization code.
            // The unknown value is only printed to standard output.
            default:
                organization = "  ";
                System.out.println("transformOrganization(...) - Unknown PacOrganization value: " + pacOrganizationValue.toString());
        }
        return organization;
    }

    /**
     * Transforms the PacAccessMode into a String.
     * 
     * @param pacAccessModeValue
     *            The given PacAccessMode enumeration
     * @return String : The string corresponding to the PacAccessMode enumeration of this MDL model
     */
    public static String transformAccessMode(PacAccessModeValues pacAccessModeValue) {
        // All transform methods in this class follow the same pattern. A null argument throws
        // NullPointerException, the cases are the enumeration's integer values, and an unmapped
        // value gives two blanks plus a line on standard output instead of an exception.
        String accessMode;
        switch (pacAccessModeValue.getValue()) {
            case 0:
                accessMode = "S";
                break;
            case 1:
                accessMode = "R";
                break;
            case 2:
                accessMode = "D";
                break;
            default:
                accessMode = "  ";
                System.out.println("transformAccessMode(...) - Unknown PacAccessMode value: " + pacAccessModeValue.toString());
        }
        return accessMode;
    }

    /**
     * Transforms the PacIOMode into a String.
     * 
     * @param pacIOModeValue
     *            The given PacIOMode enumeration
     * @return String : The string corresponding to the PacIOMode enumeration of this MDL model
     */
    public static String transformIOMode(PacIOModeValues pacIOModeValue) {
        String IOMode;
        switch (pacIOModeValue.getValue()) {
            case 0:
                IOMode = "I";
                break;
            case 1:
                IOMode = "O";
                break;
            case 2:
                IOMode = "E";
                break;
            case 3:
                IOMode = "R";
                break;
            case 4:
                IOMode = "T";
                break;
            default:
                IOMode = "  ";
                System.out.println("transformIOMode(...) - Unknown PacIOMode value: " + pacIOModeValue.toString());
        }
        return IOMode;
    }

    /**
     * Transforms the PacUnitType into a String.
     * 
     * @param pacUnitTypeValue
     *            The given PacUnitType enumeration
     * @return String : The string corresponding to the PacUnitType enumeration of this MDL model
     */
    public static String transformUnitType(PacUnitTypeValues pacUnitTypeValue) {
        String unitType;
        switch (pacUnitTypeValue.getValue()) {
            case 0:
                unitType = "U";
                break;
            case 1:
                unitType = "D";
                break;
            case 2:
                unitType = "R";
                break;
            default:
                unitType = "  ";
                System.out.println("transformUnitType(...) - Unknown PacUnitType value: " + pacUnitTypeValue.toString());
        }
        return unitType;
    }

    /**
     * Transforms the PacUsage into a String.
     * 
     * @param pacUsageValue
     *            The given PacUsage enumeration
     * @return String : The string corresponding to the PacUsage enumeration of this MDL model
     */
    public static String transformUsage(PacUsageValues pacUsageValue) {
        // There are thirteen codes for values 0 to 12, and the letters are not in alphabetical
        // order. A new enumeration value therefore needs its own explicit case here.
        String usage;
        switch (pacUsageValue.getValue()) {
            case 0:
                usage = "C";
                break;
            case 1:
                usage = "D";
                break;
            case 2:
                usage = "P";
                break;
            case 3:
                usage = "R";
                break;
            case 4:
                usage = "S";
                break;
            case 5:
                usage = "T";
                break;
            case 6:
                usage = "X";
                break;
            case 7:
                usage = "M";
                break;
            case 8:
                usage = "N";
                break;
            case 9:
                usage = "E";
                break;
            case 10:
                usage = "I";
                break;
            case 11:
                usage = "J";
                break;
            case 12:
                usage = "Y";
                break;
            default:
                usage = "  ";
                System.out.println("transformUsage(...) - Unknown PacUsage value: " + pacUsageValue.toString());
        }
        return usage;
    }

    /**
     * Transforms the PacFormatType into a String.
     * 
     * @param pacFormatTypeValue
     *            The given PacFormatType enumeration
     * @return String : The string corresponding to the PacFormatType enumeration of this MDL model
     */
    public static String transformFormatType(PacFormatTypeValues pacFormatTypeValue) {
        String usage;
        switch (pacFormatTypeValue.getValue()) {
            case 0:
                usage = "I";
                break;
            case 1:
                usage = "E";
                break;
            case 2:
                usage = "S";
                break;
            default:
                usage = "  ";
                System.out.println("transformUsage(...) - Unknown PacFormatType value: " + pacFormatTypeValue.toString());
        }
        return usage;
    }

    /**
     * Transforms the PacGeneratedDescriptionType into a String.
     * 
     * @param pacGeneratedDescriptionTypeValue
     *            The given PacGeneratedDescriptionType enumeration
     * @return String : The string corresponding to the PacGeneratedDescriptionType enumeration of this MDL model
     */
    public static String transformGeneratedDescriptionType(PacGeneratedDescriptionTypeValues pacGeneratedDescriptionTypeValue) {
        // Value 0 maps to a single blank, which is a valid code. It differs from the two-blank
        // fallback only by length, so telling them apart means comparing lengths; trimming turns
        // both into an empty string.
        String usage;
        switch (pacGeneratedDescriptionTypeValue.getValue()) {
            case 0:
                usage = " ";
                break;
            case 1:
                usage = "1";
                break;
            case 2:
                usage = "2";
                break;
            case 3:
                usage = "3";
                break;
            case 4:
                usage = "4";
                break;
            default:
                usage = "  ";
                System.out.println("transformUsage(...) - Unknown PacFormatType value: " + pacGeneratedDescriptionTypeValue.toString());
        }
        return usage;
    }

    /**
     * Transforms the PacCobolRecordLevel into a String.
     * 
     * @param pacCobolRecordLevelValue
     *            The given PacCobolRecordLevel enumeration
     * @return String : The string corresponding to the PacCobolRecordLevel enumeration of this MDL model
     */
    public static String transformCobolRecordLevel(PacCobolRecordLevelValues pacCobolRecordLevelValue) {
        // Value n maps to the digit n + 1; for example, 0 gives "1" and 4 gives "5".
        String usage;
        switch (pacCobolRecordLevelValue.getValue()) {
            case 0:
                usage = "1";
                break;
            case 1:
                usage = "2";
                break;
            case 2:
                usage = "3";
                break;
            case 3:
                usage = "4";
                break;
            case 4:
                usage = "5";
                break;
            default:
                usage = "  ";
                System.out.println("transformUsage(...) - Unknown PacCobolRecordLevel value: " + pacCobolRecordLevelValue.toString());
        }
        return usage;
    }

    /**
     * Transforms the PacBlockMode into a String.
     * 
     * @param pacBlockModeValue
     *            The given PacBlockMode enumeration
     * @return String : The string corresponding to the PacBlockMode enumeration of this MDL model
     */
    public static String transformBlockMode(PacBlockModeValues pacBlockModeValue) {
        String blockMode;
        switch (pacBlockModeValue.getValue()) {
            case 0:
                blockMode = "F";
                break;
            case 1:
                blockMode = "V";
                break;
            case 2:
                blockMode = "U";
                break;
            case 3:
                blockMode = "S";
                break;
            case 4:
                blockMode = "C";
                break;
            default:
                blockMode = "  ";
                System.out.println("transformBlockMode(...) - Unknown PacBlockMode value: " + pacBlockModeValue.toString());
        }
        return blockMode;
    }

    /**
     * Transforms the PacBlockType into a String.
     * 
     * @param pacBlockTypeValue
     *            The given PacBlockType enumeration
     * @return String : The string corresponding to the PacBlockType enumeration of this MDL model
     */
    public static String transformBlockType(PacBlockTypeValues pacBlockTypeValue) {
        String blockType;
        switch (pacBlockTypeValue.getValue()) {
            case 0:
                blockType = "R";
                break;
            case 1:
                blockType = "C";
                break;
            case 2:
                blockType = "N";
                break;
            default:
                blockType = "  ";
                System.out.println("transformBlockType(...) - Unknown PacBlockType value: " + pacBlockTypeValue.toString());
        }
        return blockType;
    }

    /**
     * Maps PacPhysicalUnitTypeComplementValues to a one-character code. A null argument throws
     * NullPointerException at getValue().
     */
    public static String transformPhysicalUnitTypeComplement(PacPhysicalUnitTypeComplementValues pacPhysicalUnitTypeComplementValue) {
        String physicalUnitTypeComplement;
        switch (pacPhysicalUnitTypeComplementValue.getValue()) {
            // As in transformGeneratedDescriptionType, value 0 yields a single blank as a real
            // code, while an unknown value yields two blanks.
            case 0:
                physicalUnitTypeComplement = " ";
                break;
            case 1:
                physicalUnitTypeComplement = "R";
                break;
            case 2:
                physicalUnitTypeComplement = "P";
                break;
            case 3:
                physicalUnitTypeComplement = "S";
                break;
            case 4:
                physicalUnitTypeComplement = "C";
                break;
            case 5:
                physicalUnitTypeComplement = "O";
                break;
            case 6:
                physicalUnitTypeComplement = "A";
                break;
            default:
                physicalUnitTypeComplement = "  ";
                System.out.println("transformPhysicalUnitTypeComplement(...) - Unknown PhysicalUnitTypeComplement value: " + pacPhysicalUnitTypeComplementValue.toString());
        }
        return physicalUnitTypeComplement;
    }

}
