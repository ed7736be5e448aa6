/*
 * Holds the position of one migration warning: a range in the generated text, a range in the
 * control code, and the pattern identifier and hash it belongs to. Equality and hash code use only
 * the four indexes, so warnings at the same positions compare equal whatever their pattern fields.
 */
package com.ibm.pdp.framework;

public class MigrationWarningIndexes {

    /**
     * The copyright string.
     */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    public int generatedBeginIndex;
    public int generatedEndIndex;
    public int controlBeginIndex;           // Control code
    public int controlEndIndex;             // Control code
    public String patternID;
    public String patternHashCode;

    public MigrationWarningIndexes(int generatedBeginIndex, int generatedEndIndex, int controlBeginIndex, int controlEndIndex, String patternID,
            String patternHashCode) {
        this.generatedBeginIndex = generatedBeginIndex;
        this.generatedEndIndex = generatedEndIndex;
        this.controlBeginIndex = controlBeginIndex;
        this.controlEndIndex = controlEndIndex;
        this.patternID = patternID;
        this.patternHashCode = patternHashCode;
    }

    @Override
    public boolean equals(Object object) {
        // patternID and patternHashCode are not compared, which keeps equals consistent with
        // hashCode.
        if (!(object instanceof MigrationWarningIndexes)) {
            return false;
        }
        MigrationWarningIndexes other = (MigrationWarningIndexes) object;
        
        if (generatedBeginIndex != other.generatedBeginIndex){
            return false;
        }
        
        if (generatedEndIndex != other.generatedEndIndex){
            return false;
        }
        
        if (controlBeginIndex != other.controlBeginIndex){
            return false;
        }
        
        if (controlEndIndex != other.controlEndIndex){
            return false;
        }
        
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same four indexes with the multiplier 31. For example all zeros give 0, and
        // indexes 1, 0, 0, 0 give 31 cubed, which is 29791.
        int result = generatedBeginIndex;
        result = 31 * result + generatedEndIndex;
        result = 31 * result + controlBeginIndex;
        result = 31 * result + controlEndIndex;
        return result;
    }
}
