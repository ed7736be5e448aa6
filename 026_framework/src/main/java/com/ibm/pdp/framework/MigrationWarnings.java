/*
 * Stores the control text produced for a migration, the chosen handling of constants and compile
 * date, and a lazily created list of warning index records.
 */
package com.ibm.pdp.framework;

import java.util.ArrayList;
import java.util.List;

public class MigrationWarnings {
    
    private String generatedText;
    /**
     * Defaults to keeping local constants; the setter accepts any int without checking it against
     * the three MigrationHelpTool choices.
     */
    private int dateAndConstantChoice = MigrationHelpTool.MIGRATION_CONSTANTS_KEEP_LOCAL;
    /**
     * The copyright string.
     */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    
    private List<MigrationWarningIndexes> warnings;
    
    public MigrationWarnings(String generatedControlText){
        generatedText = generatedControlText;
    }
    
    /**
     * Returns the text given to the constructor, or the one last set through setGeneratedText.
     */
    public String getGeneratedControlText(){
        return generatedText;
    }
    
    public int getDateAndConstantsChoice(){
        return dateAndConstantChoice;
    }
    
    public void setDateAndConstantsChoice(int dateAndConstantsChoice){
        this.dateAndConstantChoice = dateAndConstantsChoice;
    }
    
    public void setGeneratedText(String newGeneratedText){
        this.generatedText = newGeneratedText;
    }
    
    public List<MigrationWarningIndexes> getWarningsList() {
        // The list is created on first access, and the same mutable list is returned each time, so
        // callers add warnings through it.
        if (this.warnings == null) {
            this.warnings = new ArrayList<MigrationWarningIndexes>();
        }
        return this.warnings;
    }
}
