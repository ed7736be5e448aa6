/*
 * Holds a pair of regular-expression strings as a value object, one for Pacbase code and one for
 * RPP code. Either string may be null, and both equals and isEqualTo treat two nulls as a match.
 * The setters change fields that equals and hashCode read, so an instance changed while held in a
 * hash-based collection is no longer found under its old hash.
 */
package com.ibm.pdp.pac.migration.help.validation;

public class ValidationTypeConditionRegex {

    /**
     * copyright statement
     */
    public static final String copyright = "Licensed Materials - Property of Example Vendor Inc.\n5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor Inc. 2014.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$

    /**
     * Null means no regex was given for this side; hashCode skips it, and the comparisons match it
     * only against another null.
     */
    private String regexForPacbaseCode;
    private String regexForRPPCode;

    public ValidationTypeConditionRegex(String regexForPacbase, String regexForRPP) {

        this.regexForPacbaseCode = regexForPacbase;
        this.regexForRPPCode = regexForRPP;

    }

    /**
     * Gets regexForPacbaseCode
     * @return The value of regexForPacbaseCode
     */
    public String getRegexForPacbaseCode() {
        return regexForPacbaseCode;
    }

    /**
     * Sets the value of regexForPacbaseCode
     */
    public void setRegexForPacbaseCode(String regexForPacbaseCode) {
        this.regexForPacbaseCode = regexForPacbaseCode;
    }

    /**
     * Gets regexForRPPCode
     * @return The value of regexForRPPCode
     */
    public String getRegexForRPPCode() {
        return regexForRPPCode;
    }

    /**
     * Sets the value of regexForRPPCode
     */
    public void setRegexForRPPCode(String regexForRPPCode) {
        this.regexForRPPCode = regexForRPPCode;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for a null argument, so equals(null) returns false instead of
        // throwing.
        if (!(obj instanceof ValidationTypeConditionRegex))
            return false;
        ValidationTypeConditionRegex other = (ValidationTypeConditionRegex) obj;
        if (regexForPacbaseCode == null && other.regexForPacbaseCode != null)
            return false;
        // A non-null value against a null one also fails here, because String.equals(null) returns
        // false.
        if (regexForPacbaseCode != null && !regexForPacbaseCode.equals(other.regexForPacbaseCode))
            return false;

        if (regexForRPPCode == null && other.regexForRPPCode != null)
            return false;
        if (regexForRPPCode != null && !regexForRPPCode.equals(other.regexForRPPCode))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the concatenated strings, so equal objects always build the same text; ("ab","c")
        // and ("a","bc") collide, as do (null,"x") and ("","x").
        StringBuilder s = new StringBuilder();
        if (regexForPacbaseCode != null)
            s.append(regexForPacbaseCode);
        if (regexForRPPCode != null)
            s.append(regexForRPPCode);
        return s.toString().hashCode();
    }

    /**
     * to handle cases when one regex is null
     */
    public boolean isEqualTo(ValidationTypeConditionRegex other) {
        // Reads other's fields directly, so the argument must not be null; for any non-null
        // argument the result matches equals.
        if (regexForPacbaseCode == null && other.regexForPacbaseCode != null || regexForPacbaseCode != null && other.regexForPacbaseCode == null)
            return false;
        if (regexForRPPCode == null && other.regexForRPPCode != null || regexForRPPCode != null && other.regexForRPPCode == null)
            return false;
        if (regexForPacbaseCode != null && !regexForPacbaseCode.equals(other.regexForPacbaseCode))
            return false;
        if (regexForRPPCode != null && !regexForRPPCode.equals(other.regexForRPPCode))
            return false;
        return true;
    }

}
