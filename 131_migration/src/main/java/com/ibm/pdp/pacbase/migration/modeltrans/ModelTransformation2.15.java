package com.ibm.pdp.pacbase.migration.modeltrans;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacAccessModeValues;
import com.ibm.pdp.mdl.pacbase.PacBlockModeValues;
import com.ibm.pdp.mdl.pacbase.PacBlockTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacCobolRecordLevelValues;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacFormatTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacIOModeValues;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacPhysicalUnitTypeComplementValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.PacUsageValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY11;
import com.ibm.pdp.pacbase.migration.segments.GY12;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.HashMap;
import java.util.Iterator;
import org.eclipse.osgi.util.NLS;

/**
 * Transforms migration segments: GY11 into program CD lines and GY12 into data aggregates of an
 * existing data structure.
 */
public class ModelTransformation2 extends Transformation {

    
    // Extension for data units
    private static String DATA_UNIT_EXTENSION = "dataunit"; //$NON-NLS-1$

    // Get entities from importation
    protected TransformedEntities2 aTe;

    // get the name of the current library
    protected String currentLibrary;
    
    // Get the name of the current project
    protected String currentProject;

    // Levels of the libraries
    protected HashMap<String, Integer> levelLib;

    // Previous CORUB value
    private String previousCorub;
        
    
    // Cobol Position to memorize the DS passed by the current program
    private String cobolPosition = ""; //$NON-NLS-1$

    
    /**
     * Creates a CD line.
     * @param CDLine the CD line.
     * @param pacES the Pacbase entity.
     */
    public void createCDline(GY11 CDLine, PacStructuredLanguageEntity pacES) {

        boolean isReport = false;
        /* Report activity */
        if (CDLine.get_UTFIC_Value().equals("I") || //$NON-NLS-1$
                CDLine.get_UTFIC_Value().equals("J")) {   //$NON-NLS-1$
            isReport = true;
        }
        
        PacAbstractCDLine pacAbstractCDLine = null;
        // A non-blank SUIT1 marks a continuation of an existing CD line. Only programs are
        // handled; for any other entity the method returns without changes.
        if (CDLine.get_SUIT1_Value().trim().length() > 0) {
            Iterator<?> pl = null;
            if (pacES instanceof PacProgram) {
                pl = ((PacProgram) pacES).getCDLines().iterator();
            } else {
                return;
            }
            // The loop does not stop at the first match, so every CD line with the same code in
            // program is updated by this continuation line.
            while (pl.hasNext()) {
                PacAbstractCDLine pacAbstractCDLineRecup = (PacAbstractCDLine) pl.next();
                if (pacAbstractCDLineRecup.getCommonDescription().getCodeInProgram()
                        .equals(CDLine.get_COFCB_Value())) {
                    pacAbstractCDLine = pacAbstractCDLineRecup;
                    // The type of the existing CD line decides report versus data structure. This
                    // overrides the value derived from UTFIC.
                    isReport = pacAbstractCDLine instanceof PacCDLineReport;
                    if (!isReport) {
                        if (!(pacAbstractCDLine instanceof PacCDLineDataStructure)) {
                            System.out.println(CDLine);
                            System.out.println(pacES);
                        }
                        PacCDLineDataStructure pCDLineDS = (PacCDLineDataStructure) pacAbstractCDLine;
                        DataUnit pds = ImportMigration2
                                .getEntitiesInfo()
                                .getNewDataUnitFor(
                                        CDLine.get_COFIC_Value().trim(),
                                        currentProject);
                        if (pds != null) {
                            PacDataStructureCall pacDSCall = null;
                            Boolean isSameDS = false;
                            Iterator<?> it = pCDLineDS
                                    .getDataStructureCalls().iterator();
                            while (it.hasNext()) {
                                PacDataStructureCall pacDSCallRecup = (PacDataStructureCall) it
                                        .next();
                                // No break here: if several calls name the same data structure,
                                // the last one is the one reused.
                                if (pacDSCallRecup.getDataStructure()
                                        .getName()
                                        .equals(CDLine.get_COFIC_Value()
                                                .trim())) {
                                    pacDSCall = pacDSCallRecup;
                                    isSameDS = true;
                                }
                            }
                            // A call is added only when none with this data structure name exists
                            // yet, so repeated continuation lines do not duplicate calls.
                            if (!isSameDS) {
                                pacDSCall = PacbaseFactory.eINSTANCE
                                        .createPacDataStructureCall();
                                pacDSCall.setDataStructure(pds);
                                pCDLineDS.getDataStructureCalls().add(
                                        pacDSCall);
                            }                          

                            /* Selections management */
                            manageCDLineSelection(CDLine, null, pacDSCall);
                            
                        } else {
                            logError(NLS
                                    .bind(ModelTransLabel.ModelTransformation_GY11_DST_NF_IN_PGM,
                                            new String[] {
                                                    CDLine
                                                            .get_COFIC_Value()
                                                            .trim(),
                                                    CDLine
                                                            .get_PROGR_Value()
                                                            .trim(),
                                                    currentProject }),
                                    4);
                        }                        
                        // In case of multiple "SUITE" lines
                        if (pacES instanceof PacProgram) {
                            ((PacProgram) pacES).getCDLines().add(
                                    pCDLineDS);
                        }
                    } else {
                        PacCDLineReport pacCDLineReport = (PacCDLineReport) pacAbstractCDLine;
                        /* Selections management */
                        manageCDLineSelection(CDLine, pacCDLineReport, null);
                    }
                }
            }
        } else {

            // The COBOL position is recorded only when a new CD line is created; continuation
            // lines leave it unchanged.
            cobolPosition = CDLine.get_EMPLA_Value();

            Object o = isReport ? PacbaseFactory.eINSTANCE
                    .createPacCDLineReport() : PacbaseFactory.eINSTANCE
                    .createPacCDLineDataStructure();

            PacCommonLineDescription pcld = PacbaseFactory.eINSTANCE
                    .createPacCommonLineDescription();

            pcld.setCodeInProgram(CDLine.get_COFCB_Value());

            // The enum literals are looked up by the Pacbase code prefixed with an underscore, so
            // the raw segment value must match a literal exactly.
            pcld.setOrganization(PacOrganizationValues.get("_" //$NON-NLS-1$
                    + CDLine.get_ORGAN_Value()));
            pcld.setFormatType(PacFormatTypeValues.get("_" //$NON-NLS-1$
                    + CDLine.get_TYPIC_Value()));

            // Subscheme
            if (CDLine.get_PRVER_Value().trim().length() > 0) {
                pcld.setSubScheme(CDLine.get_PRVER_Value() + ""); //$NON-NLS-1$
            }

            // Generated Description type
            if (((CDLine.get_TYDES_Value()).equals(""))) {
                pcld.setGeneratedDescriptionType(PacGeneratedDescriptionTypeValues._NONE_LITERAL);
            } else {
                pcld.setGeneratedDescriptionType(PacGeneratedDescriptionTypeValues.get("_" //$NON-NLS-1$
                        + CDLine.get_TYDES_Value()));
            }

            // COBOL level
            pcld.setCobolRecordLevel(PacCobolRecordLevelValues.get("_" //$NON-NLS-1$
                    + CDLine.get_NIVEN_Value()));

            // Block mode
            pcld.setBlockMode(PacBlockModeValues.get("_" //$NON-NLS-1$
                    + CDLine.get_RECMO_Value()));

            // set the common description
            ((PacAbstractCDLine) o).setCommonDescription(pcld);

            // transfer of usage (cobol)
            ((PacAbstractCDLine) o).setUsage(PacUsageValues.get("_" //$NON-NLS-1$
                    + CDLine.get_UTFIC_Value()));

            // transfer of Unit Type (cobol)
            ((PacAbstractCDLine) o).setUnitType(PacUnitTypeValues.get("_" //$NON-NLS-1$
                    + CDLine.get_UNITE_Value()));

            // transfer of open mode
            ((PacAbstractCDLine) o).setIOMode(PacIOModeValues.get("_" //$NON-NLS-1$
                    + CDLine.get_OUVER_Value()));

            // Allocation (DD extern name)
            ((PacAbstractCDLine) o).setExternalName(CDLine.get_NOEXT_Value()
                    .trim());

            // transfer of Access mode
            ((PacAbstractCDLine) o).setAccessMode(PacAccessModeValues.get("_" //$NON-NLS-1$
                    + CDLine.get_ACCES_Value()));

            // physical unit type
            if (CDLine.get_DOSNU_Value().trim().length() > 0) {
                ((PacAbstractCDLine) o)
                        .setPhysicalUnitType(trimRight(CDLine
                                .get_DOSNU_Value()));
            }

            // physical unit complement type
            if (CDLine.get_DOSLP_Value().trim().length() == 0) {
                ((PacAbstractCDLine) o)
                        .setPhysicalUnitTypeComplement(PacPhysicalUnitTypeComplementValues._NONE_LITERAL);
            } else {
                ((PacAbstractCDLine) o)
                        .setPhysicalUnitTypeComplement(PacPhysicalUnitTypeComplementValues.get("_" //$NON-NLS-1$
                                + CDLine.get_DOSLP_Value()));
            }

            // Access Key data element code
            if (CDLine.get_REKEY_Value().trim().length() > 0) {
                ((PacAbstractCDLine) o)
                        .setAccessKeyDataElementCode(CDLine
                                .get_REKEY_Value());
            }

            // Block factor
            ((PacAbstractCDLine) o).setBlockFactor(CDLine
                    .get_BLOCK_Int_Value());

            // Block type
            ((PacAbstractCDLine) o).setBlockType(PacBlockTypeValues.get("_" //$NON-NLS-1$
                    + CDLine.get_TYBLO_Value()));

            if (isReport) {

                PacCDLineReport pCDLineReport = (PacCDLineReport) o;

                /* Selections management */
                manageCDLineSelection(CDLine, pCDLineReport, null);

                ((PacProgram) pacES).getCDLines().add(pCDLineReport);

            } else {

                PacCDLineDataStructure pCDLineDS = (PacCDLineDataStructure) o;

                // transfer of fils status (cobol)
                if (CDLine.get_NOKEY_Value().trim().length() > 0) {
                    pCDLineDS.setFileStatus(CDLine.get_NOKEY_Value().trim());
                }

                // PREL result data structure code
                if (CDLine.get_COFIR_Value().trim().length() > 0) {
                    pCDLineDS
                            .setResultDataStructureCode(CDLine.get_COFIR_Value().trim());
                }

                // PREL source data structure code
                if (CDLine.get_COFIS_Value().trim().length() > 0) {
                    pCDLineDS
                            .setSourceDataStructureCode(CDLine.get_COFIS_Value().trim());
                }

                // PREL record type data element code
                if (CDLine.get_COSTR_Value().trim().length() > 0) {
                    pCDLineDS.setRecordTypeDataElementCode(CDLine
                            .get_COSTR_Value().trim());
                }
                // Transaction Break Level
                if (CDLine.get_NIVGR_Value().trim().length() > 0) {
                    // The untrimmed value is parsed, so it must contain digits only. Anything else
                    // throws NumberFormatException.
                    pCDLineDS.setTransactionBreakLevel(Integer.parseInt(CDLine
                            .get_NIVGR_Value()));
                }

                // Break level
                pCDLineDS.setBreakLevel(CDLine.get_NBCOU_Int_Value());

                // Synchronisation level
                pCDLineDS.setSyncLevel(CDLine.get_NBSYN_Int_Value());

                // Sort Keys
                if (CDLine.get_ARGUM_Value().trim().startsWith("*")) { //$NON-NLS-1$
                    pCDLineDS.setSortKeys(""); //$NON-NLS-1$
                } else {
                    pCDLineDS.setSortKeys(CDLine.get_ARGUM_Value().trim());
                }

                // Select the new package to get the data structure
                DataUnit pds = ImportMigration2.getEntitiesInfo()
                        .getNewDataUnitFor(CDLine.get_COFIC_Value().trim(),
                                currentProject);
                // A missing data structure is only logged. The new line is still added to the
                // program, but it has no data structure call.
                if (pds == null) {
                    logError(
                            NLS.bind(
                                    ModelTransLabel.ModelTransformation_GY11_DST_NF_IN_PGM,
                                    new String[] {
                                            CDLine.get_COFIC_Value().trim(),
                                            CDLine.get_PROGR_Value().trim(),
                                            currentProject }),
                            4);
                } else {

                    // A freshly created line has no calls yet, so no duplicate check is needed
                    // here.
                    PacDataStructureCall pacDSCall = PacbaseFactory.eINSTANCE
                            .createPacDataStructureCall();
                    pacDSCall.setDataStructure(pds);
                    pCDLineDS.getDataStructureCalls().add(pacDSCall);
                    
                    manageCDLineSelection(CDLine, null, pacDSCall);                   

                }
                ((PacProgram) pacES).getCDLines().add(pCDLineDS);
            }
        }
    }      
    /**
     * transform an object into a data structure content
     * @param sourceSeg source dataAggregate (GY12)
     */
    @Override
    public void transform(GY12 sourceSeg) {

        // Reset for every segment, so CORUB comparisons never carry over from the previous
        // aggregate.
        previousCorub = new String();
        // data aggregate code
        String code = sourceSeg.get_GRFIENR_Groupe_Value().getCompleteContentForSegment().trim();
        if (!checkCode(code, "DataAggregate")) { //$NON-NLS-1$
            return;
        }
        // get info of the current library
        String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("SEG", code.concat(getCurrentLibrary3chars())); //$NON-NLS-1$
        if (oriLibrary == null) {
            logError(NLS.bind(
                    ModelTransLabel.ModelTransformation_GY12_SEG_ORI,
                    new String[] { code, currentLibrary, currentProject }),
                    1);
            return;
        }
        String currentPackage = getCurrentPackage(oriLibrary);

        // The first library seen is seeded at level 1 only when no levels are known yet.
        if (levelLib.isEmpty()) {
            levelLib.put(currentLibrary, 1);
        }

        String dsCode = sourceSeg.get_GRFIENR_Groupe_Value().get_COFIC_Value()
                .trim();
        DataUnit targetDataStructure;
        // The previous entities are saved before the search, so this happens even when the segment
        // is abandoned below.
        savePreviousEntities("DataUnit", dsCode); //$NON-NLS-1$
        targetDataStructure = aTe.searchDataStructureInProject(
                dsCode, currentProject);
        // In a normal import a missing data structure is an error. In a journal import the global
        // archive is searched instead.
        if (!isImportFromJournal()) {
            if (targetDataStructure == null) {
                logError(NLS
                        .bind(ModelTransLabel.ModelTransformation_GY12_DST_NF,
                                new String[] {
                                        sourceSeg.get_GRFIENR_Groupe_Value()
                                                .get_COFIC_Value().trim(),
                                        currentProject }), 4);
                return;
            }
        } else {
            if (targetDataStructure == null) {
                // search in global archive if not in Pacbase
                String splitProject = getSplitProject(currentProject,
                        "SEG", code); //$NON-NLS-1$

                targetDataStructure = (DataUnit) PTModelService
                        .resolveResource(splitProject, "", dsCode, //$NON-NLS-1$
                                DATA_UNIT_EXTENSION);
                // Not found in the archive either: the segment is dropped without logging and the
                // aggregate is not created.
                if (targetDataStructure == null)
                    return; // do not manage the transfer at this step
                // If found in global archive put :
                // - the good library ,
                String dataStructureLibraryProject = convertProjectToOriginProject(targetDataStructure
                        .getProject());
                // The resolved unit is reassigned to its origin project before it is registered in
                // the transformed entities.
                targetDataStructure.setProject(dataStructureLibraryProject);
                // - write the entity in the Transformed Entities
                aTe.addRadicalEntityFromMemory(targetDataStructure);

                // Manage all same DS present in sub libraries also
                Iterator<String> subLibraryIterator = ImportMigration2
                        .getEntitiesInfo().getSubLibraries(currentLibrary);
                if (subLibraryIterator != null) {
                    while (subLibraryIterator.hasNext()) {
                        String subLib = subLibraryIterator.next();
                        String key = "SDO" + dsCode + subLib; //$NON-NLS-1$
                        // The key is "SDO", the data structure code, and the sub-library code.
                        // Sub-libraries without an entry are skipped.
                        EntitiesInformation.LibraryAndType lat = ImportMigration2.getEntitiesInfo()
                                .getLibraryAndType(key);
                        if (lat == null) {
                            continue;
                        }
                        splitProject = lat.getSplitProjectName();
                        // Everything up to and including the last '.' of the current project is
                        // kept and the sub-project name is appended; for example "A.B.LIB" with
                        // sub-library "XYZ" gives "A.B.XYZ". With no '.', lastIndexOf returns -1,
                        // so the prefix is empty.
                        int beginIndex = currentProject.lastIndexOf('.') + 1;
                        String subProject = currentProject.substring(0,
                                beginIndex)
                                + (splitProject != null ? splitProject : subLib);
                        // This lookup always uses the sub-library code, even when a split project
                        // name was used to build subProject. A data unit that has already been
                        // transformed for that sub-library is left untouched.
                        DataUnit subDataUnit = aTe
                                .searchDataStructure(
                                        dsCode,
                                        currentProject.substring(0,
                                                beginIndex)
                                                + subLib);
                        if (subDataUnit != null) {
                            continue;
                        }
                        // search in global archive if not in Pacbase
                        subDataUnit = (DataUnit) PTModelService
                                .resolveResource(subProject, "", dsCode, //$NON-NLS-1$
                                        DATA_UNIT_EXTENSION);
                        // A data unit is taken only if it is stored in exactly the computed
                        // sub-project. A match that resolves to any other project is skipped.
                        if (subDataUnit == null || !subDataUnit.getProject().equals(subProject)) {
                            continue;
                        }
                        // If found in global archive put :
                        // - the good library ,
                        String dataStructureLibraryProject1 = convertProjectToOriginProject(subDataUnit
                                .getProject());
                        subDataUnit.setProject(dataStructureLibraryProject1);
                        // - write the entity in the Transformed Entities
                        aTe.addRadicalEntityFromMemory(subDataUnit);
                    }
                }
            }
        }
        // In the journal branch the project was reset to the origin project, so it can differ from
        // the current one. In that case the aggregate is built on the copy returned by
        // duplicateDataStructure, not on the found instance.
        if (targetDataStructure.getProject().equals(currentProject)) {
            createDataAggregate(sourceSeg, targetDataStructure, currentPackage);
        } else {
            DataUnit duSup = duplicateDataStructure(targetDataStructure);
            createDataAggregate(sourceSeg, duSup, currentPackage);
        } 
    }
    
}
