package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.explorer.model.service.PTMigrationService;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.AggregateValue;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DescriptionType;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.MultipleValue;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.ReferenceValue;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMergePriorityValues;
import com.ibm.pdp.mdl.pacbase.PacPresenceValidationValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationOptionValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY10;
import com.ibm.pdp.pacbase.migration.segments.GY11;
import com.ibm.pdp.pacbase.migration.segments.GY5Y;
import com.ibm.pdp.pacbase.migration.segments.GY6Y;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.HashMap;
import java.util.Iterator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;

/**
 * Turns migration segment lines into model entities for the current project. Relation definitions
 * (GY5Y) must be read before relation lines refer to them, parent descriptions (GY6Y) before their
 * children, and programs (GY10) before their CD lines (GY11).
 */
public class ModelTransformation2 extends Transformation {
	/** File extension of program resources */
	private static String PROGRAM_EXTENSION = "pacprogram";
	private boolean stopScan = false;
	/** Entities that have been transformed (to create link) */
	protected TransformedEntities2 aTe;
	/** The current library */
	protected String currentLibrary;
	protected String currentProject;
	private boolean hasElementaryElementInIdentifier;
	/**
	 * Meta data being built, keyed by the library of the meta's project.
	 */
	private HashMap<String, Meta> metaEntityDatas;

	private boolean isJournalImport;

	/*
	 * Transform Relation Line
	 */
	private void transformCRLine(String relation, String calledEntityName, String entityCalledType, RadicalEntity re, String currentLibrary) {

		//on recherche la relation dans les relations initialisees
		String library = ImportMigration2.getEntitiesInfo().getLibraryFromRQDescription("RLC", relation, getCurrentPackage(currentProject));
		// Relations are keyed by code followed by library, the same key transform(GY5Y) stores
		// under: code "AB" in library "XYZ" gives "ABXYZ". If the library lookup fails, no map
		// lookup is made and the CR line is only logged.
		EntitiesInformation.Relation rel = library == null ? null : (EntitiesInformation.Relation) ImportMigration2.getEntitiesInfo().getRelations().get(relation.concat(library));
		if (rel == null) { 
			String entityType = aTe.getEntityType(re);
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_RLC_NF, new String[] { relation, this.currentLibrary, currentProject, entityType, re.getName()}), IStatus.ERROR);
			return;
		}

		String xrefType = rel.getXReftype();
		// A blank cross-reference type means the called type from the CR line itself is used.
		if (xrefType == null || xrefType.trim().length() == 0) { // = free relation
			xrefType = entityCalledType;
		}
		
		
		RadicalEntity calledEntity = searchEntity(xrefType, calledEntityName);
		//if we call ourself, equal with our made entity
		if(calledEntity != null && calledEntity.getName().equals(re.getName()) && calledEntity.getProject().equals(re.getProject()) && 
		   calledEntity.getClass().getName().equals(re.getClass().getName())){
			// A self-call points at the instance being built, not at a separately resolved copy
			// with the same name, project and class.
			calledEntity = re;
		}

		// Check if the CR meta entity type already exists in the description types of the radical entity
		DescriptionType dt = null;
		if (re.getDescriptionTypes().size() != 0) {
			// The CR meta type is matched by identity. If several description types match, the
			// last one wins.
			for (Iterator<?> it = re.getDescriptionTypes().iterator(); it.hasNext();) {
				DescriptionType dt2 = (DescriptionType) it.next();
				if (dt2.getMetaEntityType() == ImportMigration2.getEntitiesInfo().getCrMetaEntityType()) {
					dt = dt2;
				}
			}
		}
		MultipleValue multipleValue = null;
		// The first CR line builds Field -> AggregateValue -> reference Field -> MultipleValue.
		// The else branch relies on this shape and reads the reference field at index 0 to append
		// to the same list.
		if (dt == null) {
			// Create  DescriptionType
			dt = KernelFactory.eINSTANCE.createDescriptionType();
			dt.setMetaEntityType(ImportMigration2.getEntitiesInfo().getCrMetaEntityType());
			Field field = KernelFactory.eINSTANCE.createField();
			DataAggregateDescription dad = (DataAggregateDescription) dt.getMetaEntityType().getDataDescription();
			field.setName(dad.getName());
			AggregateValue aggregateValue = KernelFactory.eINSTANCE.createAggregateValue();
			Field referenceField = KernelFactory.eINSTANCE.createField();
			DataCall dc = (DataCall) dad.getComponents().get(0);
			referenceField.setName(dc.getDataDescription().getName());
			multipleValue = KernelFactory.eINSTANCE.createMultipleValue();
				ReferenceValue refValue = KernelFactory.eINSTANCE.createReferenceValue();
			affectValueForCR(calledEntityName, entityCalledType, calledEntity, refValue, re);
					multipleValue.getValues().add(refValue);
			referenceField.setValue(multipleValue);
			aggregateValue.getFields().add(referenceField);
			field.setValue(aggregateValue);
			dt.setField(field);
			re.getDescriptionTypes().add(dt);
		} else {
			Field field = dt.getField();
			AggregateValue aggregateValue = (AggregateValue) field.getValue();
			field = (Field) aggregateValue.getFields().get(0);
			multipleValue = (MultipleValue) field.getValue();
			ReferenceValue refValue = KernelFactory.eINSTANCE.createReferenceValue();
			affectValueForCR(calledEntityName, entityCalledType, calledEntity, refValue, re);
				multipleValue.getValues().add(refValue);
			}
	}
	
	/*
	 * Sets the called entity on the reference value, or its type and name when it is not found
	 */
	private void affectValueForCR(String calledEntityName, String entityCalledType , RadicalEntity calledEntity, ReferenceValue refValue, RadicalEntity callerEntity) {
		if (calledEntity != null) {
			refValue.setEntity(calledEntity);
		} else {
			String callerType = aTe.getEntityType(callerEntity);
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_ENT_NF, new String[] { currentProject, calledEntityName, entityCalledType, callerType, callerEntity.getName()}), IStatus.INFO);
			// An unresolved target is kept as type followed by name: type "X", name "ABC" gives
			// "XABC". It is logged as INFO only.
			refValue.setValue(new StringBuilder(String.valueOf(entityCalledType)).append(calledEntityName).toString());
		}
	}
	
	/*
	 * Transform Relation Definition Line
	 */
	@Override
	public void transform(GY5Y rlcDef) {
		String code = trimRight(rlcDef.get_CRELA_Value());
		String label = trimRight(rlcDef.get_LIRELA_Value());
		String type1 = rlcDef.get_GRTYEN1_Groupe_Value().get_TYPEN_Value();
		// Only TUSEN is trimmed. TYPEN is used as read, and TUSEN is appended only when it is not
		// blank.
		String type2 = trimRight(rlcDef.get_GRTYEN1_Groupe_Value().get_TUSEN_Value());
		if (type2.length() != 0) {
			type1 =  new StringBuilder(String.valueOf(type1)).append(type2).toString();
		}

		boolean isFree = false;
		String relationType = rlcDef.get_TYREL_Value();
		if ("L".equals(relationType)) {// L = free relation
			isFree = true;
		}
		
		EntitiesInformation.Relation rel = ImportMigration2.getEntitiesInfo().new Relation();
		rel.setCode(code);
		rel.setLabel(label);
		rel.setXRefType(type1);
		rel.setFree(isFree);
		// A later definition with the same code in the same library replaces the earlier one. The
		// key must match the one built in transformCRLine.
		ImportMigration2.getEntitiesInfo().getRelations().put(new StringBuilder(String.valueOf(code)).append(getCurrentLibrary3chars()).toString(), rel);
	}
	
	/*
	 * Transform Meta Entity Description Line
	 */
	@Override
	public void transform(GY6Y sourceMECDSE) {
		
		String metaCode = trimRight(sourceMECDSE.get_CENTIT_Value());
		
		MetaEntity meta = aTe.searchMeta(metaCode, currentProject);
		if (meta == null) { // meta is not defined in this project
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY6Y_MEC_NF, new String[] { sourceMECDSE.get_CENTIT_Value().trim(), currentProject}), IStatus.ERROR);
			return;
		}
		
		String descriptionNumber = sourceMECDSE.get_DUSEN_Value();;
		Meta metaEntityData = null;
		if (metaEntityDatas != null) {
			metaEntityData = metaEntityDatas.get(getLibraryFromProject(meta.getProject()));
		}
		
		// Each description line must belong to the meta code of the current Meta data. A mismatch
		// aborts the import with a RuntimeException rather than being logged.
		if (!metaEntityData.getCode().equals(metaCode)) {
			throw new RuntimeException("ta2 import : MetaEntityData not compatible with current description line");
		}

		String descriptionType = sourceMECDSE.get_TYDESM_Value();
		
		// Reset on every description line.
		hasElementaryElementInIdentifier = false;
		// A "00" line rebuilds the meta's tree from scratch: a new "Root" aggregate holding
		// exactly one "00" call with cardinality 1..1. A second "00" line for the same meta drops
		// everything attached before it.
		if (descriptionNumber.equals("00")) {
			MetaDescription md = new MetaDescription();
			md.setDescriptionCode("00");
			md.setDescriptionType(descriptionType);
			metaEntityData.getDescriptions().add(md);

			DataAggregateDescription dataAggregateDescriptionRoot = KernelFactory.eINSTANCE.createDataAggregateDescription();
			dataAggregateDescriptionRoot.setName("Root");
			dataAggregateDescriptionRoot.setLabel("Root Description");
			meta.setDataDescription(dataAggregateDescriptionRoot);

			DataCall dataCallDesc00 = KernelFactory.eINSTANCE.createDataCall();
			dataCallDesc00.setMinimumCardinality(1);
			dataCallDesc00.setMaximumCardinality(1);
			DataAggregateDescription dataAggregateDescription00 = KernelFactory.eINSTANCE.createDataAggregateDescription();
			dataAggregateDescription00.setName("00");
			dataAggregateDescription00.setLabel(trimRight(sourceMECDSE.get_LIBDE_Value()));
			dataCallDesc00.setDataDescription(dataAggregateDescription00);
			dataAggregateDescriptionRoot.getComponents().add(dataCallDesc00);
		} else {

			// Every non-"00" description is recorded in the Meta data, type "B" included. Type "B"
			// gets no node in the data description tree.
			MetaDescription md = new MetaDescription();
			md.setDescriptionCode(descriptionNumber);
			md.setDescriptionType(descriptionType);
			metaEntityData.getDescriptions().add(md);
			
			String parentDescriptionCode = sourceMECDSE.get_DUSENP_Value().trim();
			md.setParentDescriptionCode(parentDescriptionCode);

			if (descriptionType.equals("B")) {
				return;
			}

			// The parent must already be in the tree, so a parent description line has to come
			// before its children. Otherwise the child is logged and skipped, but its
			// MetaDescription has already been recorded.
			DataAggregateDescription parentDataAggregateDescription = findParentDataAggregateDescription(meta, parentDescriptionCode);
			if (parentDataAggregateDescription == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY6Y_DESC_NF, new String[] { parentDescriptionCode, currentProject}), IStatus.ERROR);
				return;
			}
			DataCall dataCallDesc = KernelFactory.eINSTANCE.createDataCall();
			dataCallDesc.setMinimumCardinality(0);
			dataCallDesc.setMaximumCardinality(-1);
			DataAggregateDescription dataAggregateDescription = KernelFactory.eINSTANCE.createDataAggregateDescription();
			dataAggregateDescription.setName(descriptionNumber);
			dataAggregateDescription.setLabel(trimRight(sourceMECDSE.get_LIBDE_Value()));
			dataCallDesc.setDataDescription(dataAggregateDescription);
			parentDataAggregateDescription.getComponents().add(dataCallDesc);
		}
	}

	private DataAggregateDescription findParentDataAggregateDescription(MetaEntity meta, String parentDescriptionCode) {
		// A blank parent code attaches the description directly under the root.
		if (parentDescriptionCode.trim().length() == 0) {
			return (DataAggregateDescription) meta.getDataDescription();
		}
		DataAggregateDescription rootDescription = (DataAggregateDescription) meta.getDataDescription();
		return _findParentDataAggregateDescription(rootDescription, parentDescriptionCode);
	}

	/**
	 * The search is depth-first and returns the first aggregate whose name equals the code. The
	 * root is compared too, and null is returned when nothing matches.
	 */
	private DataAggregateDescription _findParentDataAggregateDescription(DataAggregateDescription currentDescription, String parentDescriptionCode) {
		if (currentDescription.getName().equals(parentDescriptionCode)) {
			return currentDescription;
		}
		for (Iterator<?> iter = currentDescription.getComponents().iterator(); iter.hasNext();) {
			DataComponent dataComponent = (DataComponent) iter.next();
			if (dataComponent instanceof DataCall) {
				DataCall dataCall = (DataCall) dataComponent;
				DataDescription dataDescription = dataCall.getDataDescription();
				if (dataDescription != null && dataDescription instanceof DataAggregateDescription) {
					DataAggregateDescription childDescription = (DataAggregateDescription) dataDescription;
					DataAggregateDescription result = _findParentDataAggregateDescription(childDescription, parentDescriptionCode);
					if (result != null) {
						return result;
					}
				}
			}
		}
		return null;
	}

	/*
	 * Transform Objects Definitions Line
	 */
	@Override
	public void transform(GY10 sourceProgram) {
		// In scan-only mode program lines only raise stopScan, and no entity is created.
		if (ImportMigration2.onlyScanRQandBIBRES) {
			stopScan = true;
			return;
		}
		String type = "PacProgram";
		String code = sourceProgram.get_PROGR_Value().trim();
		if (!checkCode(code, type)) {
			return;
		}
		savePreviousEntities(type, code);
		
		String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("PGM", sourceProgram.get_PROGR_Value().trim().concat(getCurrentLibrary3chars()));
		// A program without an origin library is logged as INFO and not created.
		if (oriLibrary == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY10_PGM_ORI, new String[] { sourceProgram.get_PROGR_Value(), this.currentLibrary, currentProject}), IStatus.INFO);
			return;
		}

		// Create the program if not already created due cross links
		PacStructuredLanguageEntity psle = aTe.searchProgram(sourceProgram.get_PROGR_Value().trim(), currentProject);
		if (psle == null) {
			
			// Nature M or N, in either case, gives a macro with merge priority L. Any other nature
			// gives a program.
			if (sourceProgram.get_NATECP_Value().equalsIgnoreCase("M") || sourceProgram.get_NATECP_Value().equalsIgnoreCase("N")) {
				psle = PacbaseFactory.eINSTANCE.createPacMacro();
				((PacStructuredLanguageEntity) psle).setName(transformToUppercase(sourceProgram.get_PROGR_Value().trim()));
				((PacMacro) psle).setMergePriority(PacMergePriorityValues._L_LITERAL);
				((PacStructuredLanguageEntity) psle).setLabel(sourceProgram.get_AUTEU_Value().trim());
				((PacStructuredLanguageEntity) psle).setLocation(ImportMigration2.locationName);
			} else {
				psle = PacbaseFactory.eINSTANCE.createPacProgram();
				PacProgram pp = (PacProgram) psle;
				
				// Language 'A' selects the English skeleton, and any other value selects French.
				pp.setSkeletonLanguage(ImportMigration2.lang == 'A' ? PacGeneratedSkeletonLanguageValues._EN_LITERAL : PacGeneratedSkeletonLanguageValues._FR_LITERAL);
				pp.setName(transformToUppercase(sourceProgram.get_PROGR_Value().trim()));
				pp.setLabel(sourceProgram.get_AUTEU_Value().trim());
				pp.setLocation(ImportMigration2.locationName);
				String programID = sourceProgram.get_CPCOB_Value().trim();
				// CPCOB takes precedence, and NOMEN is used only when CPCOB is blank.
				if (programID.length() == 0) {
					programID = sourceProgram.get_NOMEN_Value().trim();
				}
				pp.setProgramID(programID);

				// Enumerated values are looked up by "_" followed by the one-letter code, for
				// example "_N".
				pp.setVariante(PacProgramVariantValues.get(new StringBuilder("_").append(sourceProgram.get_VARIA_Value()).toString()));
				
				if (pp.getVariante().equals(PacProgramVariantValues._N_LITERAL)) {
					if (ImportMigration2.multiSessionImport || isJournalImport)   {
						//we are in a multi session import OR we are importing a journal
						//if the program on disk is not implicit and the imported one is,
						//the elements associated with it are deleted
						String splitProject = getSplitProject(psle);
						if (splitProject == null) {
							// no split
							splitProject = currentProject;
						}
						PacProgram programFromDisk = (PacProgram) PTModelService.resolveResource(splitProject,"",pp.getName(), PROGRAM_EXTENSION);
						// Associated elements are deleted only when a disk copy exists and its
						// variant is not N.
						if (programFromDisk != null && !programFromDisk.getVariante().equals(PacProgramVariantValues._N_LITERAL)) {
							
							String designId = pp.getDesignId(splitProject);
							PTMigrationService.deleteAssociatedElements(designId);
						}
					}
				}
				
				// Any non-blank XSQLRE marks the program as SQL. A blank value leaves the
				// indicator unchanged.
				if (sourceProgram.get_XSQLRE_Value().trim().length() > 0) {
					pp.setSQLIndicator(true);
				}
				
				pp.setPresenceValidation(PacPresenceValidationValues.get(new StringBuilder("_").append(sourceProgram.get_TYPRE_Value()).toString()));
				pp.setPresentationOption(PacPresentationOptionValues.get(new StringBuilder("_").append(sourceProgram.get_CONTI_Value()).toString())); 
				pp.setProgramStructure(PacProgramStructureValues.get(new StringBuilder("_").append(sourceProgram.get_NAPRO_Value()).toString()));

				// Nature D is carried as an O-type G line "SUBPRO=YES".
				if (sourceProgram.get_NATECP_Value().equalsIgnoreCase("D")) {
					PacGLine gline = PacbaseFactory.eINSTANCE.createPacGLine();
					gline.setLineType("O");
					gline.setDescription("SUBPRO=YES");
					pp.getGOLines().add(gline);
				}
			}
			// This runs for macros and programs alike. Registering the entity lets later CD lines
			// and cross links find it.
			PacLibrary lib = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(currentLibrary);
			
			psle.setGenerationParameter(lib);
			transformCommonInformations(sourceProgram.get_DEFSYN_Value().trim(), psle, currentLibrary);
			psle.setProject(this.currentProject);
			aTe.addRadicalEntityFromMemory(psle);
		}
	}
	
		
	/*
	 * Transform CD Line
	 */
	@Override
	public void transform(GY11 CDLine) {
		// A CD line is attached only to a program already transformed in this project. Otherwise
		// it is logged and dropped.
		PacStructuredLanguageEntity  psle = aTe.searchProgram(CDLine.get_PROGR_Value().trim(), currentProject);
		if (psle == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY11_PGM_NF, new String[] { CDLine.get_PROGR_Value().trim(), currentProject}), IStatus.ERROR);
		} else if (psle instanceof PacMacro) {// macro has no CD
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY11_MSP_INC, new String[] { CDLine.get_PROGR_Value().trim(), currentProject}), IStatus.ERROR);
		} else {
			createCDline(CDLine, psle);
		}
	}
	
}
