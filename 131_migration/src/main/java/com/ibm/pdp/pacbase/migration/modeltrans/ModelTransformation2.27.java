package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.MetaEntityType;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.ReferenceConstraint;
import com.ibm.pdp.mdl.kernel.ReferenceType;
import com.ibm.pdp.mdl.kernel.ReferenceTypeValues;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacAbstracttextLine;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMacroComment;
import com.ibm.pdp.mdl.pacbase.PacMergePriorityValues;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY24;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.HashMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Transforms GY24 (CP) lines by attaching them to the program or dialog-side entity named in the
 * line. Entities are resolved through the shared ImportMigration2 entities info within
 * currentProject and currentLibrary, which must be set before transform runs.
 */
public class ModelTransformation2 extends Transformation {

	static String SCREEN_TYPE = "ECR";
	
    protected TransformedEntities2 aTe;

    protected String currentLibrary;
    protected String currentProject;

    /**
     * Level per library code; getCorubInText gives currentLibrary level 1 only while the map is
     * still empty.
     */
    protected HashMap<String,Integer> levelLib;

    
	/**
	 * Create the user service macro.
	 */
	public PacMacro createPacMacroForUserServices() {
		PacMacro macro = PacbaseFactory.eINSTANCE.createPacMacro();
		macro.setName("££USER");
		macro.setMergePriority(PacMergePriorityValues._H_LITERAL);
		macro.setLabel("User service");
		PacMacroComment pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("User service for Logical View");
		macro.getComments().add(pcm);
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("Parameters :");
		macro.getComments().add(pcm);
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("$1 : Function code");
		macro.getComments().add(pcm);
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("$2 : Sub function code");
		macro.getComments().add(pcm);
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("$3 : Level");
		macro.getComments().add(pcm);
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("$4 : Title");
		macro.getComments().add(pcm);
		pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
		pcm.setCommentLine("$A : User service code");
		macro.getComments().add(pcm);
		// $1 to $4 and $A are the parameters listed in the comments above. Lines end in CRLF, and
		// the first line combines function and sub-function.
		String source = "F$1$2\r\n" +
				"000   *N$1$2.    NOTE *$4                                 *.\r\n" +
				"      *LV=$3 ACTION=*C REF=USER $A\r\n";
		macro.setSource(source);
    	// The macro is registered under this key with type "M" before it is added to the in-memory
    	// entities.
    	String key ="PGM££USER***";
		ImportMigration2.getEntitiesInfo().addEntityInformation(key, "", null);
		ImportMigration2.getEntitiesInfo().addTypeInformation(key,"M");		
        aTe.addRadicalEntityFromMemory(macro);
        
        // The project is set after registration, under locationName + ".INTER".
        String projectName = ImportMigration2.locationName 
        					+ "."
        					+ "INTER";                 		
        macro.setProject(projectName);
		return macro;
	}
	
	/**
	 * Create the meta entity type for CR lines.
	 */
	public MetaEntityType createMetaEntityTypeForCR() {
		MetaEntityType metaEntityType = KernelFactory.eINSTANCE.createMetaEntityType();
		metaEntityType.setLabel(KernelLabel._CR_LINES);
		metaEntityType.setName("CR");
		EList types = metaEntityType.getTypeNames();
		types.add("ALL_TYPE_NAME");
		DataAggregateDescription dad = KernelFactory.eINSTANCE.createDataAggregateDescription();
		dad.setLabel(ModelTransLabel.ModelTransformation_CALLED_ENTITIES);
		dad.setName("Called entities");
		DataCall dataCall = KernelFactory.eINSTANCE.createDataCall();
		// The called-entities aggregate holds a single reference element. It is typed with
		// constraint off and one ALL constraint, so it is not restricted to a particular entity
		// type.
		dataCall.setMaximumCardinality(-1);
		DataElementDescription ded = KernelFactory.eINSTANCE.createDataElementDescription();
		ded.setName("Reference");
		ded.setLabel(ModelTransLabel.ModelTransformation_REFERENCE);
		ReferenceType referenceType = KernelFactory.eINSTANCE.createReferenceType();
		referenceType.setConstraint(false);
		ReferenceConstraint rc = KernelFactory.eINSTANCE.createReferenceConstraint();
		rc.setReferenceType(ReferenceTypeValues.ALL);
		referenceType.getReferenceConstraints().add(rc);
		ded.setType(referenceType);
		dataCall.setDataDescription(ded);
		dad.getComponents().add(dataCall);
		metaEntityType.setDataDescription(dad);
		// Besides returning it, the new type is stored in the shared entities info as the CR meta
		// entity type.
		ImportMigration2.getEntitiesInfo().setCrMetaEntityType(metaEntityType);
		return metaEntityType;
	}

    
    /**
     * Generate the radical entity to create according to its type and its name.
     * @param entityType type of the radical entity
     * @param entityCode code of the entity to generate
     * @param targetPacText text returned when it is the searched text of the current library
     */
    private RadicalEntity searchEntity(String entityType, String entityCode, PacText targetPacText) {
        //Run the repertory again corresponding to the current package of our table
    	getCurrentPackage(currentProject);
        RadicalEntity re =null;
        // Only the first character of entityType picks the kind, so an empty type throws
        // StringIndexOutOfBoundsException. An unknown first character falls to default and returns
        // null.
        switch (entityType.charAt(0)) {
        case 'B' : // BLOCK BASE
            re = ImportMigration2.getEntitiesInfo()
            	.getNewPacBlockBaseFor(entityCode, currentProject, true);
            break;
		case 'D' : // DATA UNIT
			re = ImportMigration2.getEntitiesInfo()
				.getNewDataUnitFor(entityCode, currentProject, true);
			break;
        case 'E' : // DATA ELEMENT
        	re = ImportMigration2.getEntitiesInfo()
        		.getNewDataElementFor(entityCode, currentProject, true);
            break;
        case 'F' : // META ENTITY
        	re = ImportMigration2.getEntitiesInfo()
        		.getNewMetaEntityFor(entityCode, currentProject, true);
            break;
        case 'I' : // ASSISTANCE INPUT
        	re = ImportMigration2.getEntitiesInfo()
        		.getNewPacInputAidFor(entityCode, currentProject, true);
            break;
        case 'O' : // DIALOG 
        	// An 'O' code of exactly two characters is a dialog; any other length is read as a
        	// screen of that dialog.
        	if (entityCode.length() == 2) {
            	re = ImportMigration2.getEntitiesInfo()
            		.getNewDialogFor(entityCode, currentProject, true);
        		break;
        	}
        	// SCREEN
        	re = ImportMigration2.getEntitiesInfo()
        		.getNewScreenFor(entityCode, currentProject, true);
        	break;
        case 'P' : // PROGRAM
			re = ImportMigration2.getEntitiesInfo().getNewPacStructuredLanguageEntityFor(entityCode, 
        				currentProject, true);
        	break;
        case '$' : // USER SERVICE
        	// User service codes are split after two characters, e.g. "AB01" gives function "AB"
        	// and sub-function "01". Codes shorter than three characters return null without
        	// calling a lookup.
        	if (entityCode.length() < 3) {
        		// the name of the user service must be <usFunction:2><usSubFunction:S>
        		return null;
        	}
			re = ImportMigration2.getEntitiesInfo().getNewUserEntityFor(
					entityCode.substring(0, 2),
					entityCode.substring(2), currentProject);
        	break;
        case 'R' : // REPORT
        	re = ImportMigration2.getEntitiesInfo()
        		.getNewPacReportFor(entityCode, currentProject, true);
            break;
        case 'S' : //DATA AGGREGATE
        	re = ImportMigration2.getEntitiesInfo()
        		.getNewDataAggregateFor(entityCode, currentProject, true);
            break;
        case 'T' : // TEXT
			// The given text is returned only if its name matches, a library code is registered
			// under code + currentLibrary, and its project ends with currentLibrary. Otherwise the
			// lookup below runs as for any text.
			if (targetPacText != null && targetPacText.getName().equals(entityCode)) {
				// reuse the target text when it belongs to the current library
				String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("TXT",
					entityCode.concat(currentLibrary));
				if (oriLibrary != null && targetPacText.getProject().endsWith(currentLibrary))
					return targetPacText;
			}	
            re = ImportMigration2.getEntitiesInfo()
            			.getNewTextFor(entityCode, currentProject, true);
            break;
        case 'V' : // VOLUME
            re = ImportMigration2.getEntitiesInfo()
                    	.getNewVolumeFor(entityCode, currentProject, true);
            break;
        default:
        	break;
        }

        return re;

    }


    /**
     * Search the screen with the given code.
     * @param entityCode code of the screen
     * @param pad dialog of the screen
     * @return the screen entity
     */
    private RadicalEntity searchScreen( String entityCode, PacDialog pad ){
        getCurrentPackage(currentProject);
        RadicalEntity re = ImportMigration2.getEntitiesInfo()
    		.getNewScreenFor(entityCode, currentProject, true);
     	return re;

    }

    /**
     * Generate the RadicalEntity to create according to its type and its name.
     * @param entityType type of the radical entity
     * @param entityCode code of the entity to generate
     * @param targetVolume volume returned when it is the searched volume of the current library
     */
    private RadicalEntity searchEntity(String entityType, String entityCode, PacVolume targetVolume) {
       //Run the directory again corresponding to the current package of our table
       getCurrentPackage(currentProject);
       RadicalEntity re =null;
       switch (entityType.charAt(0)) {
       // Apart from the volume reuse, this differs from the text overload only in passing false
       // instead of true to each lookup.
       case 'B' : // BLOCK BASE
           re = ImportMigration2.getEntitiesInfo()
           				.getNewPacBlockBaseFor(entityCode, currentProject, false);
           break;
       case 'D' : // DATA UNIT
    	   re = ImportMigration2.getEntitiesInfo()
           				.getNewDataUnitFor(entityCode, currentProject, false);
           break;
       case 'E' : // DATA ELEMENT
       	re = ImportMigration2.getEntitiesInfo()
       						.getNewDataElementFor(entityCode, currentProject, false);
           break;
       case 'F' : // META ENTITY
       	re = ImportMigration2.getEntitiesInfo()
       						.getNewMetaEntityFor(entityCode, currentProject, false);
           break;
       case 'I' : // ASSISTANCE INPUT
       	re = ImportMigration2.getEntitiesInfo()
       						.getNewPacInputAidFor(entityCode, currentProject, false);
           break;
       case 'O' : // DIALOG
        if (entityCode.length() == 2) {
           	re = ImportMigration2.getEntitiesInfo()
           				.getNewDialogFor(entityCode, currentProject, false);
       		break;
       	}
       	// SCREEN
       	re = ImportMigration2.getEntitiesInfo()
       				.getNewScreenFor(entityCode, currentProject, false);
       	break;
       case 'P' : // PROGRAM
			re = ImportMigration2.getEntitiesInfo().getNewPacStructuredLanguageEntityFor(entityCode,
						currentProject, false);
			break;
       case '$' : // USER SERVICE
       	if (entityCode.length() < 3) {
       		// the name of the user service must be <usFunction:2><usSubFunction:S>
       		return null;
       	}
			re = ImportMigration2.getEntitiesInfo().getNewUserEntityFor(
					entityCode.substring(0, 2),
					entityCode.substring(2), currentProject);
       	break;
       case 'R' : // REPORT
       	re = ImportMigration2.getEntitiesInfo()
       					.getNewPacReportFor(entityCode, currentProject, false);
           break;
       case 'S' : //DATA AGGREGATE
       	re = ImportMigration2.getEntitiesInfo()
       					.getNewDataAggregateFor(entityCode, currentProject, false);
           break;
       case 'T' : // TEXT
           re = ImportMigration2.getEntitiesInfo()
           				.getNewTextFor(entityCode, currentProject, false);
           break;
       case 'V' : // VOLUME
    	   // This is the volume counterpart of the text reuse: the registration is looked up under
    	   // "RAP" with code + currentLibrary, and the project must end with currentLibrary.
    	   if (targetVolume != null && targetVolume.getName().equals(entityCode)) {
				// reuse the target volume when it belongs to the current library
				String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("RAP",
					entityCode.concat(currentLibrary));
				if (oriLibrary != null && targetVolume.getProject().endsWith(currentLibrary))
					return targetVolume;
			}	
            re = ImportMigration2.getEntitiesInfo()
            			.getNewVolumeFor(entityCode, currentProject, false);
            break;
       default:
       	break;
       }
       return re;

   }
    
    /**
     * Search the entity in the reference directory.
     * 
     * @param entityType contains the type of our entity
     * @param entityCode contains the code of our entity
     * @return null if the entity is not found.
     */
    private RadicalEntity searchEntity(String entityType, String entityCode) {
       //Run the repertory again corresponding to the current package of our table
       getCurrentPackage(currentProject);
       RadicalEntity re =null;
       switch (entityType.charAt(0)) {
       // Only this overload resolves libraries; the other two have no '*' case and return null for
       // it.
       case '*' : // PACLIBRARY
           re = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(entityCode);
           break;
       case 'B' : // BLOCK BASE
           re = ImportMigration2.getEntitiesInfo()
           				.getNewPacBlockBaseFor(entityCode, currentProject);
           break;
       case 'D' : // DATA UNIT
    	   re = ImportMigration2.getEntitiesInfo()
           				.getNewDataUnitFor(entityCode, currentProject);
           break;
       case 'E' : // DATA ELEMENT
       	re = ImportMigration2.getEntitiesInfo()
       						.getNewDataElementFor(entityCode, currentProject);
           break;
       case 'F' : // META ENTITY
       	re = ImportMigration2.getEntitiesInfo()
       						.getNewMetaEntityFor(entityCode, currentProject);
       	break;
       case 'I' : // ASSISTANCE INPUT
       	re = ImportMigration2.getEntitiesInfo()
       						.getNewPacInputAidFor(entityCode, currentProject);
       	break;
       case 'O' : // DIALOG
       	if (entityCode.length() == 2) {
           	re = ImportMigration2.getEntitiesInfo()
           				.getNewDialogFor(entityCode, currentProject);
       		break;
       	}
       	// SCREEN
       	re = ImportMigration2.getEntitiesInfo()
       				.getNewScreenFor(entityCode, currentProject);
       	break;
       case 'P' : // PROGRAM
			re = ImportMigration2.getEntitiesInfo().getNewPacStructuredLanguageEntityFor(entityCode,
					currentProject);
    		break;
       case '$' : // USER SERVICE
       	if (entityCode.length() < 3) {
       		return null;
       	}
			// Unlike the other overloads, the function comes from the characters of entityType
			// after '$', and the whole code is the sub-function. For example, type "$AB" with code
			// "001" gives "AB" and "001".
			re = ImportMigration2.getEntitiesInfo().getNewUserEntityFor(
					entityType.substring(1), entityCode, currentProject);
       	break;
       case 'R' : // REPORT
       	re = ImportMigration2.getEntitiesInfo()
       					.getNewPacReportFor(entityCode, currentProject);
       	break;
       case 'S' : //DATA AGGREGATE
       	re = ImportMigration2.getEntitiesInfo()
       					.getNewDataAggregateFor(entityCode, currentProject);
       	break;
       case 'T' : // TEXT
           re = ImportMigration2.getEntitiesInfo()
           				.getNewTextFor(entityCode, currentProject);
           break;
       case 'V' : // VOLUME
           re = ImportMigration2.getEntitiesInfo()
           			.getNewVolumeFor(entityCode, currentProject);
           break;
       default:
       	break;
       }
       return re;

   }



	/**
	 * Check if a library with the specified code already exists.
	 */
	public boolean existLibraryCode(String libraryCode) {
		PacLibrary pacLib = aTe.searchLibrary(libraryCode);
		if (pacLib == null) {
			return false;
		}
		return true;
	}

	private void getCorubInText(PacAbstracttextLine patl, String corub, PacText pt) {
		// Seeds the current library at level 1 only on first use; later libraries are never added
		// here.
		if (levelLib.isEmpty()) {
			levelLib.put(currentLibrary, 1);
		}

		// Exactly one of the two is set on the line. A known data element becomes the definition.
		// An unknown corub gets a local description whose name and label are the corub, with a
		// Pacbase extension attached.
		DataElement targetDataElement = ImportMigration2.getEntitiesInfo().getNewDataElementFor(corub, currentProject);
		if (targetDataElement == null) {
			// Create data element description
			DataElementDescription ded = KernelFactory.eINSTANCE.createDataElementDescription();
			ded.setName(corub);
			ded.setLabel(corub);
			PacDataElementDescription pded = PacbaseFactory.eINSTANCE.createPacDataElementDescription();
			ded.getExtensions().add(pded);
			patl.setDataDescription(ded);
		} else {
			patl.setDataDefinition(targetDataElement);
		}
	}

    /**
     * Transformation of CP lines 
     */
    @Override
    public void transform(GY24 CPLine) {
     	// The entity type is trimmed before comparison, so padded values such as "PGM " still
     	// match.
     	String tpent = CPLine.get_GRPAFTAB_Groupe_Value().get_GRTYENT3_Groupe_Value().getCompleteContentForSegment().trim() ;
		if (tpent.equals("PGM"))
		{
			PacStructuredLanguageEntity psle = aTe.searchProgram(CPLine.get_PROGR_Value().trim(), currentProject); 
			if(psle==null){
		    	String logMsg = NLS.bind(ModelTransLabel.ModelTransformation_GY24_PGM_NF, 
		    			new String[] {
		    					CPLine.get_PROGR_Value().trim(),
		    					currentProject
		    			}
		    		);
				// An unresolved program is logged with severity 4 and the line is dropped.
				logError(logMsg,4);
			} else {
				createCPLines(CPLine, psle,"Program");
			}
		}
		// Both the SCREEN_TYPE value and "SCR" name a screen-side entity. This check is separate
		// from the "PGM" one, but a single tpent can match only one of them.
		if (tpent.equals(SCREEN_TYPE)
				|| tpent.equals("SCR")) {
	    		        	String code = CPLine.get_PROGR_Value().trim();
		// The entity is resolved with the 3-character library code. A null result, or any type not
		// listed, is logged as not found with severity 4.
		RadicalEntity entityO = aTe.searchEntityForTypeO(code,
				getCurrentLibrary3chars(), currentProject);
		if (entityO instanceof PacAbstractDialog) {
			createCPLines(CPLine, (PacAbstractDialog) entityO, "Screen");
		} else if (entityO instanceof PacAbstractDialogServer) {
			createCPLines(CPLine,
					(PacAbstractDialogServer) entityO, "Server");
		} else if (entityO instanceof PacAbstractDialogCommunicationMonitor) {
			createCPLines(CPLine, entityO,
					"Communication Monitor");
		} else if (entityO instanceof PacAbstractDialogFolder) {
			createCPLines(CPLine, entityO, "Folder");
		} else {
	    	String logMsg = NLS.bind(ModelTransLabel.ModelTransformation_GY24_ECR_NF, 
	    			new String[] {
	    					code,
	    					currentProject
	    			}
	    		);
			logError(logMsg,4);
		}
		}
     }

}
