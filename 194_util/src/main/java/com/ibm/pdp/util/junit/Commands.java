/*
 * Builds the argument strings for command-line runs used by JUnit test processes. Each builder
 * starts with an action flag such as --generate, --import or --copy, then appends flag/value pairs
 * in a fixed order. Optional values like workspace and log file add their flag only when
 * non-empty, while required values are always appended, even if empty. Most builders have a
 * shorter overload that passes an empty workspace and the literal log name "logFileName" to the
 * full form. Every method is static and only concatenates strings, so no state is shared between
 * calls.
 */
package com.ibm.pdp.util.junit;

/**
 * This class gathers the command strings used by the JUnit test processes
 *
 */
public class Commands {

    /**
     * Property keys, one per test process, each ending in .junit.process; none of the builders in
     * this class takes a key argument.
     */
    public final static String JUNIT_PROPERTY_DIALOG_W1 = "DialogGeneration.w1.junit.process";
    public final static String JUNIT_PROPERTY_DIALOG_SERVER_W1 = "DialogServerGeneration.w1.junit.process";
    public final static String JUNIT_PROPERTY_PROGRAM_W1 = "ProgramGeneration.W1.junit.process";
    public final static String JUNIT_PROPERTY_PROGRAM_W2 = "ProgramGeneration.W2.junit.process";
    public final static String JUNIT_PROPERTY_EXTRACTION = "Extraction.junit.process";
    public final static String JUNIT_PROPERTY_IMPORT = "Import.junit.process";
    public final static String JUNIT_PROPERTY_DBD_SQL = "DbdSQL.junit.process";
    public final static String JUNIT_PROPERTY_WFMICROPATTERN = "WFMicroPattern.junit.process";
    public final static String JUNIT_PROPERTY_COPYBOOK_W1 = "CopyBookGeneration.W1.junit.process";

    /**
     * Plain values a caller can pass as type, language or option arguments; the builders accept
     * any string and do not check it against this list.
     */
    public final static String IMPORT_TA2 = "ta2";
    public final static String IMPORT_XMI = "xmi";
    public final static String ZIP = "zip";
    public static final String CBLGEN = "cblgen";
    public final static String PACSCREEN_GENERATION_TYPE = "pacscreen";
    public final static String PACPROGRAM_GENERATION_TYPE = "pacprogram";
    public final static String PACSERVER_GENERATION_TYPE = "pacserver";
    public final static String PACDIALOG_GENERATION_TYPE = "pacdialog";
    public final static String DATAUNIT_GENERATION_TYPE = "dataunit";
    public static final String EN_LANGUAGE = "EN";
    public static final String FR_LANGUAGE = "FR";
    public static final String C1_OPTION = "C1";
    public static final String C2_OPTION = "C2";
    public static final String C3_OPTION = "C3";
    public static final String C4_OPTION = "C4";

    /**
     * Semantic analysis and generation Create command strings
     */
    public static String getGenerateCommand(
            String workspace, 
            String logFileName,
            String projectName,
            String packageName,
            String entityName,
            String generationType, 
            String language,
            String destProject,
            String destFolder) {
        // An empty workspace yields no --data flag; the value must not be null, since length() on
        // null throws NullPointerException. Because each piece starts with a space, the result has
        // a double space after the action flag, e.g. workspace ws and log l give "--generate
        // --data ws --log l --project ...".
        String wks = "";
        if (workspace.length() > 0) {
            wks = " --data " + workspace;
        }
        String log = "";
        if (logFileName.length() > 0) {
            log = " --log " + logFileName; 
        }
        // destProject and destFolder are optional in the same way and go last, after --lang.
        String destP = "";
        if (destProject.length() > 0) {
            destP = " --destProject " + destProject; 
        }
        String destF = "";
        if (destFolder.length() > 0) {
            destF = " --destFolder " + destFolder; 
        }
        // Required values are appended as they are, so a null one appears as the text "null".
        // Example: project P, package a.b, name E, type pacprogram, lang EN and the other values
        // empty give "--generate  --project P --package a.b --name E --type pacprogram --lang EN".
        return 
            "--generate " + wks + log
            + " --project " + projectName
            + " --package " + packageName
            + " --name " + entityName 
            + " --type " + generationType 
            + " --lang " + language
            + destP
            + destF;
    }
        
    public static String getGenerateCommand(
            String projectName,
            String packageName,
            String entityName,
            String generationType,
            String language) {
        // Passes an empty workspace, so there is no --data flag, but a non-empty log name, so the
        // result always contains " --log logFileName"; the destination project and folder are left
        // out.
        return getGenerateCommand("", "logFileName", projectName, packageName,
                entityName, generationType, language, "", ""); 
        
    }
    
    /**
     * Import command strings
     */
    public static String getImportCommand(
            String workspace, 
            String logFileName,
            String filename,
            String location,
            String importType,
            boolean overwrite) {
        String wks = "";
        if (workspace.length() > 0) {
            wks = " --data " + workspace;
        }
        String log = "";
        if (logFileName.length() > 0) {
            log = " --log " + logFileName; 
        }
        // When overwrite is true, " --overwrite " is added with a trailing space; when it is false
        // nothing is added, so the string ends at the import type.
        return 
            "--import " + wks + log
            + " --fromFile " + filename 
            + " --location " + location 
            + " --importType " + importType
            + (overwrite ? " --overwrite " : "");
    }    
        
    public static String getImportCommand(
            String filename,
            String location,
            String importType,
            boolean overwrite) {
        // Same defaults as the generate overload: no --data, and " --log logFileName".
        return getImportCommand("", "logFileName", filename, location,
                importType, overwrite);
        
    }

    
    /**
     * Dispatch Macro Command String
     */
    public static String getDispatchMacroCommand(
            String workspace, 
            String logFileName, 
            String filename, 
            String location) {
        String wks = "";
        if (workspace.length() > 0) {
            wks = " --data " + workspace;
        }
        String log = "";
        if (logFileName.length() > 0) {
            log = " --log " + logFileName; 
        }
        // Only --data and --log are optional here; the file and location are always written.
        return 
            "--dispatchMacro " + wks + log
            + " --fromFile " + filename 
            + " --location " + location;
    }
    
    public static String getDispatchMacroCommand(
            String filename, 
            String location) {
        // Delegates with an empty workspace and the log name "logFileName", as the other short
        // overloads do.
        return 
            getDispatchMacroCommand("", "logFileName", filename, location);
    }
    
    /**
     * Migration Help Generation
     */
    public static String getMigrationHelpCommand(
            String workspace, 
            String logFileName,
            String projectName,
            String packageName,
            String entityName,
            String generationType, 
            String cobolFileName,
            String cobolControlFileName,
            String constantsAndDate,
            String reportFileName,
            boolean append,
            String language) {
        String wks = "";
        if (workspace.length() > 0) {
            wks = " --data " + workspace;
        }
        String log = "";
        if (logFileName.length() > 0) {
            log = " --log " + logFileName; 
        }
        // Uses the same --generate action as getGenerateCommand but puts the COBOL file, control
        // file, constants-and-date and report flags between --type and --lang. When append is
        // true, " --append " is inserted just before --lang.
        return 
            "--generate " + wks + log
            + " --project " + projectName
            + " --package " + packageName
            + " --name " + entityName 
            + " --type " + generationType 
            + " --cobolFile " + cobolFileName
            + " --controlCobolFile " + cobolControlFileName
            + " --constantsAndDate " + constantsAndDate
            + " --report " + reportFileName
            + (append ? " --append " : "")
            + " --lang " + language;
    }

    /**
     * Error Messages Generation Create command string
     */
    public static String getGenerateErrorMsgsCommand(
            String workspace, 
            String logFileName,
            String projectName,
            String packageName,
            String entityName,
            String generationType, 
            String destinationFileName,
            String errorMessagesFileName,
            String language,
            String option) {
        String wks = "";
        if (workspace.length() > 0) {
            wks = " --data " + workspace;
        }
        String log = "";
        if (logFileName.length() > 0) {
            log = " --log " + logFileName; 
        }
        // The option value ends the string, after --lang.
        return 
            "--generate " + wks + log
            + " --project " + projectName
            + " --package " + packageName
            + " --name " + entityName 
            + " --type " + generationType 
            + " --lang " + language
            + " --option " + option;
    }

    /**
     * Data base Generation 
     */
    public static String getGenerateDataBlockBaseCommand(
            String workspace, 
            String logFileName,
            String projectName,
            String packageName,
            String entityName,
            String destinationFileName,
            String destinationProjectName,
            String destinationPackageName,
            String option) {
        String wks = "";
        if (workspace.length() > 0) {
            wks = " --data " + workspace;
        }
        String log = "";
        if (logFileName.length() > 0) {
            log = " --log " + logFileName; 
        }
        // Each of the three destination values is optional; present ones follow the order
        // --destination, --destProject, --destPackage, and --option is always last.
        String destProj = "";
        if (destinationProjectName.length() > 0) {
            destProj = " --destProject " + destinationProjectName; 
        }
        String destPack = "";
        if (destinationPackageName.length() > 0) {
            destPack = " --destPackage " + destinationPackageName; 
        }
        String destFile = "";
        if (destinationFileName.length() > 0) {
            destFile = " --destination " + destinationFileName; 
        }
        return 
            "--generateDataBlockBase " + wks + log
            + " --project " + projectName
            + " --package " + packageName
            + " --name " + entityName 
            + destFile
            + destProj
            + destPack
            + " --option " + option; 
    }
    
    public static String getGenerateDataBlockBaseCommand(
            String projectName,
            String packageName,
            String entityName,
            String destinationFileName,
            String destinationProjectName,
            String destinationPackageName,
            String option) {
        // Passes an empty workspace and the log name "logFileName"; the destination values pass
        // through unchanged, so empty ones still drop their flags.
        return getGenerateDataBlockBaseCommand("", "logFileName", projectName, packageName,
                entityName, destinationFileName, destinationProjectName, destinationPackageName, option); 
        
    }

    /**
     * CopyBook Generation
     */
     public static String getGenerateCopyBookCommand(
            String workspace, 
            String logFileName,
            String projectName,
            String packageName,
            String entityName,
            String genType,
            String dsCode,
            String dsExtName,
            String cobolLocCode,
            String cobolType,
            String formatType,
            String recordType,
            String recordLevel,
            String segment,
            String destinationFileName ) {
            
        String wks = "";
        if (workspace.length() > 0) {
            wks = " --data " + workspace;
        }
        String log = "";
        if (logFileName.length() > 0) {
            log = " --log " + logFileName; 
        }
        // recordType and segment are optional here, unlike the other COBOL values, which are
        // always appended even when empty.
        String recTyp = "";
        if (recordType.length() > 0) {
            recTyp = " --recordType " + recordType; 
        }
        String seg = "";
        if (segment.length() > 0) {
            seg = " --segment " + segment; 
        }
        // A blank destination is replaced by a path built from the workspace, project, package and
        // entity; because of trim(), a whitespace-only value such as "  " also counts as blank.
        if ( destinationFileName.trim().length() < 1 ) {
            // Dots in the package become backslashes, e.g. workspace "", project P, package a.b
            // and name E give "/P/a\b/E.cpy".
            String destination = workspace + "/" + projectName + "/" +
              packageName.replace(".", "\\" ) + "/" + entityName + ".cpy";
            String destFile = "C://workspace//junit-workspace".concat(destination);
            destinationFileName = destFile;
             
        }
        return 
            "--generateCopyBook " + wks + log
            + " --project " + projectName
            + " --package " + packageName
            + " --name " + entityName
            + " --genType " + genType 
            + " --dsCode " + dsCode
            + " --dsExtName " + dsExtName
            + " --cobolLocCode " + cobolLocCode 
            + " --cobolType " + cobolType
            + " --formatType " + formatType 
            + recTyp
            + " --recordLevel " + recordLevel
            + seg
            + " --destination " + destinationFileName;
    }
              
    public static String getGenerateCopyBookCommand(
            String projectName,
            String packageName,
            String entityName,
            String genType,
            String dsCode,
            String dsExtName,
            String cobolLocCode,
            String cobolType,
            String formatType,
            String recordType,
            String recordLevel,
            String segment) {
            // An empty destination makes the full form build a default .cpy path; with the empty
            // workspace passed here, that path starts with "/" followed by the project name.
            String destinationFileName = "";
            return getGenerateCopyBookCommand("", "logFileName", projectName, packageName,
                entityName, genType, dsCode, dsExtName, cobolLocCode, 
                cobolType, formatType, recordType, recordLevel, segment, destinationFileName); 
            
    }

    /**
     * Mainframe Component Creation
     */
    public static String getZCompCreationCommand(
            String workspace, 
            String logFileName,
            String projectName,
            String folderName) {
        String wks = "";
        if (workspace.length() > 0) {
            wks = " --data " + workspace;
        }
        String log = "";
        if (logFileName.length() > 0) {
            log = " --log " + logFileName; 
        }
        // Unlike the other builders, project and folder go under --zProject and --zFolder; both
        // are always written.
        return 
            "--zCompCreation " + wks + log
            + " --zProject " + projectName
            + " --zFolder " + folderName;        
    }
    
    /**
     * Copy resources
     */
    public static String getCopyCommand(
            String workspace, 
            String logFileName,
            String source,
            String destProject,
            String destFolder,
            String destination,
            boolean depth,
            boolean overwrite) {
        String wks = "";
        if (workspace.length() > 0) {
            wks = " --data " + workspace;
        }
        String log = "";
        if (logFileName.length() > 0) {
            log = " --log " + logFileName; 
        }
        // All four location values are required and always written; depth and overwrite add "
        // --depth " and " --overwrite ", in that order, only when true.
        return 
            "--copy " + wks + log
            + " --source " + source
            + " --destProject " + destProject 
            + " --destFolder " + destFolder 
            + " --destination " + destination
            + (depth ? " --depth " : "") 
            + (overwrite ? " --overwrite " : "");
    }    

    public static final String copyright =
        "Licensed Materials - Property of Example Corp\n" +
        "5724-T07\n" +
        "(C) Copyright Example Corp.  2011." +
        "   All rights reserved.\n" +
        "US Government Users Restricted Rights - " +
        "Use, duplication or disclosure restricted by GSA ADP Schedule " +
        "Contract with Example Corp.";
}
