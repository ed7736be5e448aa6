package com.ibm.pdp.pacbase.migration.modeltrans;
import com.ibm.pdp.mdl.kernel.AggregateValue;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.MultipleValue;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY4Y;
import com.ibm.pdp.pacbase.migration.segments.GY5R;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import org.eclipse.osgi.util.NLS;

/**
 * Transformation class for all model transformation
 * A part of MDL model
 */
public class ModelTransformation2
extends Transformation {

	/**
	 * A second code accepted for screens besides "SCR".
	 */
	static String SCREEN_TYPE = "ECR";

	/**
	 * The project code registry
	 */
	protected TransformedEntities2 aTe;

	protected String currentProject;

	/**
	 * Read in the DBD branch to suppress the not-found error for a block just defined.
	 */
	private String lastDefinitionType = null;

	private String lastDefinitionCode = null;

	private HashMap<String, Meta> metaEntityDatas;

	/**
	 * The aggregate value being filled. It persists across calls to transform(GY4Y), so lines of
	 * one description must arrive consecutively.
	 */
	private AggregateValue currentAggregateValue;


	@Override
	public void transform(GY4Y sourceUserDescr) {
		// The description number selects the meta description; the filler holds the line
		// identifier and the value.
		String descriptionNumber = sourceUserDescr.get_GRPAFTAB_Groupe_Value().get_GRTYPAF3_Groupe_Value().get_DUSEN_Value();
		String entityCode = trimRight(sourceUserDescr.get_COENU_Value());
		String filler = sourceUserDescr.get_GRRUBVAL_Groupe_Value().get_FILLER0_Value();
		// Identifier of the composition line
		String metaFieldIdentifier = filler.substring(12, 14);
		// Saving of the value that will be the designation of the data
		String metaFieldValue = trimRightUnderscoreAndSpace(filler.substring(14, filler.length()));
		UserEntity userEntity = aTe.searchUserEntity(entityCode, currentProject);
		// Lines for an entity not found in the current project are dropped without logging.
		if (userEntity == null) {
			return;
		}
		MetaEntity metaEntity = userEntity.getMetaEntity();
		String metaLib = getLibraryFromProject(metaEntity.getProject());
		// Meta data is keyed by the library code of the meta entity's project.
		Meta metaEntityData = metaEntityDatas.get(metaLib);
		MetaDescription metaDescription = metaEntityData.getMetaDescription(descriptionNumber);
		// Rien a faire pour le blocs de descriptions
		if (metaDescription.getDescriptionType().equals("B")) {
			return;
		}

		MetaDescriptionCompositionLineInfo compositionLineInfo = metaDescription.getLineFromID(metaFieldIdentifier);
		MetaDescriptionCompositionLine compositionLine = compositionLineInfo.getLine();

		// Le code de l'agregat est l'identifiant si les principes de l'aggregat
		if ("I".equals(compositionLine.getNature())) {
			String fullIdentifier = metaFieldValue;
			ArrayList<IdentifierInfo> identInfo = getIdentifierInfos(metaEntityData, descriptionNumber, fullIdentifier, false);
			// Unspecified fields of the previous aggregate are initialised before
			// currentAggregateValue is replaced. Doing this after the replacement would leave them
			// unset.
			initUnspecifiedFieldsForCurrentAggregateValue();
			currentAggregateValue = getNewAggregateValue(userEntity, identInfo);
		} else {
			// A new aggregate is needed when none exists yet or when the current one belongs to
			// another description. The aggregate sits in a MultipleValue inside a Field named
			// after the description number, so that Field's name identifies the description.
			if (currentAggregateValue == null || !((Field)((MultipleValue)currentAggregateValue.eContainer()).eContainer()).getName().equals(descriptionNumber)) {
				// On est passe a une autre description : on initialise l'aggregat
				int identLength = metaDescription.getFullIdentifierLenght();
				if (identLength <= 0) {
					throw new RuntimeException("Internal error : aggregate value not initialized");
				} else {
					// With no identifier line, the identifier is all blanks at the description's
					// full length. For example, a length of 6 gives six spaces, so each identifier
					// slice below reads as blanks.
					String fullIdentifier = "";
					for (int i = 0; i < identLength; i++) {
						fullIdentifier += " ";
					}
					ArrayList<IdentifierInfo> identInfo = getIdentifierInfos(metaEntityData, descriptionNumber, fullIdentifier, false);
					initUnspecifiedFieldsForCurrentAggregateValue();
					currentAggregateValue = getNewAggregateValue(userEntity, identInfo);
					if (currentAggregateValue == null) {
						throw new RuntimeException("Internal error : aggregate value not well initialized");
					}
				}
			}
			DataAggregateDescription dad = getDescription(descriptionNumber, (DataAggregateDescription)userEntity.getMetaEntity().getDataDescription());
			// The filtered index counts only non-ignored composition lines, so it is the field's
			// position among the lines that are kept.
			Field field = createNewField(userEntity, dad, compositionLineInfo.getFileredIndex(), metaFieldValue, compositionLine.isShortIDRelationCall());
			currentAggregateValue.getFields().add(field);
		}
	}
	
	/**
	 * One data element's slice of an identifier, with its filtered line index (-1 until set).
	 */
	class DataElementIdentifier {
		private String dataElementCode;
		private String identifier;
		private int filteredIndex = -1;
		private boolean isShortReference; // Valeur toujours 'false' sauf si la ligne de description utilise un renvoi vers une ligne de l'identifiant
		private boolean isShortIdentifier; // True if the whole identifier is the description identifier
		
		DataElementIdentifier(String dataElementCode, String identifier, int filteredIndex, boolean isShortRefrence, boolean isShortIdentifier) {
			this.dataElementCode = dataElementCode;
			this.identifier = identifier;
			this.filteredIndex = filteredIndex;
			this.isShortReference = isShortRefrence;
			this.isShortIdentifier = isShortIdentifier;
		}
		
		public boolean isShortReference() {
			return isShortReference;
		}

		public boolean isShortIdentifier() {
			return isShortIdentifier;
		}

		public String getDataElementCode() {
			return dataElementCode;
		}
		public void setDataElementCode(String dataElementCode) {
			this.dataElementCode = dataElementCode;
		}
		public String getIdentifier() {
			return identifier;
		}
		public void setIdentifier(String identifier) {
			this.identifier = identifier;
		}
		public int getFilteredIndex() {
			return filteredIndex;
		}
		public void setFilteredIndex(int filteredIndex) {
			this.filteredIndex = filteredIndex;
		}
	}
	
	/**
	 * Structure pour stocker les informatuions sur les identifiants
	 * On stocke le code de la description ainsi que la liste des eléments de données concernés
	 */
	class IdentifierInfo {
				
		private String description;
		private ArrayList<DataElementIdentifier> identifiers;
		
		IdentifierInfo(String descriptionCode) {
			description = descriptionCode;
			identifiers = new ArrayList<DataElementIdentifier>(3);
		}
		
		IdentifierInfo(String descriptionCode, String dataElementCode, String identifier, int filteredIndex, boolean isShortReference, boolean isShortIdentifier) {
			description = descriptionCode;
			identifiers = new ArrayList<DataElementIdentifier>(1);
			identifiers.add(new DataElementIdentifier(dataElementCode, identifier, filteredIndex, isShortReference, isShortIdentifier));
		}
		
		public String getDescription() {
			return description;
		}
		public void setDescription(String description) {
			this.description = description;
		}
		public ArrayList<DataElementIdentifier> getIdentifier() {
			return identifiers;
		}
	}
	
	/**
	 * Retourne la liste des infos des identifiants concernés
	 */
	private ArrayList<IdentifierInfo> getIdentifierInfos(Meta meta, String descriptionCode, String fullIdentifier, boolean isShortIdentifier) {
		ArrayList<IdentifierInfo> result = null;
		MetaDescription description = meta.getMetaDescription(descriptionCode);
		int filteredIndex = -1;
		// Lines are read in order. Identifier lines (parent, E, I, S) must come first, because any
		// other nature ends the scan.
		Iterator<MetaDescriptionCompositionLine> lines = description.getLines().iterator();
		int position = 0;
		while (lines.hasNext()) {
			MetaDescriptionCompositionLine line = lines.next();
			// filteredIndex starts at -1, so the first kept line gets 0. Ignored lines still take
			// the index of the last kept line.
			if (!line.isToIgnore()) {
				filteredIndex++;
			}
			if (line.getParentID().length() != 0) {
				// Only E lines are padded. A parent slice needs fullIdentifier to reach position +
				// length, or substring throws.
				String parentIdentifier = fullIdentifier.substring(position, position + line.getLength());
				position += line.getLength();
				boolean isParentShortIdentifier = line.getParentID().equals("S");
				// A parent ID of "S" makes the parent description read its identifier in short
				// mode.
				ArrayList<IdentifierInfo> parentResult = getIdentifierInfos(meta, description.getParentDescriptionCode(), parentIdentifier, isParentShortIdentifier);
				if (result == null) {
					result = parentResult;
				} else {
					// Parent infos are placed first and the infos collected so far follow them, so
					// the list keeps parent-to-child order.
					Iterator<IdentifierInfo> identInfoIter = result.iterator();
					while (identInfoIter.hasNext()) {
						parentResult.add(identInfoIter.next());				
					}
					result = parentResult;
				}
			} else if (line.getNature().equals("E")) {
				if (result == null) {
					result = new ArrayList<IdentifierInfo>(1);
				}
				IdentifierInfo currentIdentifierInfo = null;
				// E lines of the same description are grouped under a single IdentifierInfo, one
				// DataElementIdentifier per line.
				Iterator<IdentifierInfo> identInfoIter = result.iterator();
				while (identInfoIter.hasNext()) {
					IdentifierInfo ii = identInfoIter.next();
					if (ii.getDescription().equals(descriptionCode)) {
						currentIdentifierInfo = ii;
						break;
					}
				}
				int end = position + line.getLength();
				// On rajoute des blancs éventuellement.
				while (end > fullIdentifier.length()) {
					fullIdentifier += " ";
				}
				String deIdentifier = fullIdentifier.substring(position, end);
				if (currentIdentifierInfo == null) {
					currentIdentifierInfo = new IdentifierInfo(descriptionCode,
							line.getDataElementCode(), deIdentifier, filteredIndex,
							line.isShortIDRelationCall(), false);
					result.add(currentIdentifierInfo);
				} else {
					currentIdentifierInfo.getIdentifier().add(new DataElementIdentifier(
							line.getDataElementCode(), deIdentifier, filteredIndex, line.isShortIDRelationCall(), false));
				}
				position += line.getLength();
			} else if (line.getNature().equals("I")) {
				if (line.isToIgnore() || isShortIdentifier) {
					continue;
				}
				// Un elt de l'identifiant
				result = new ArrayList<IdentifierInfo>(1);
				result.add(new IdentifierInfo(descriptionCode, line.getDataElementCode(),
						fullIdentifier, filteredIndex, 
						line.isShortIDRelationCall(), false));
				return result;
			} else if (line.getNature().equals("S") && isShortIdentifier) {
				// Identifiant court ==> il ne doit y avoir qu'une ligne
				if (result == null) {
					result = new ArrayList<IdentifierInfo>(1);
				}
				IdentifierInfo currentIdentifierInfo = null;
				Iterator<IdentifierInfo> identInfoIter = result.iterator();
				while (identInfoIter.hasNext()) {
					IdentifierInfo ii = identInfoIter.next();
					if (ii.getDescription().equals(descriptionCode)) {
						currentIdentifierInfo = ii;
						break;
					}
				}
				// Unlike E lines, this slice is not padded. The method returns after the first S
				// line.
				String deIdentifier = fullIdentifier.substring(position, position + line.getLength());
				if (currentIdentifierInfo == null) {
					currentIdentifierInfo = new IdentifierInfo(descriptionCode,
							line.getDataElementCode(), deIdentifier, filteredIndex,
							line.isShortIDRelationCall(), true);
					result.add(currentIdentifierInfo);
				} else {
					currentIdentifierInfo.getIdentifier().add(new DataElementIdentifier(
							line.getDataElementCode(), deIdentifier, filteredIndex, line.isShortIDRelationCall(), true));				
				}				
				return result;
			} else {
				// End of the identifier lines
				break;
			}
		}
		// This is null when no line produced identifier information.
		return result;
	}
	
	
	/**
	 * Returns the element's own type, or else the type of the parent element referenced by its
	 * Pacbase extension, or else null.
	 */
	private static SimpleType getSimpleTypeForDataElement(DataElement de) {
		SimpleType simpleType = null;
		DataElementDescription deDescription = (DataElementDescription)de.getDataDescription();
		simpleType = deDescription.getType();
		if (simpleType == null) {
			// test si extension qui pointe sur 1 element
			for (DataDescriptionExtension extension : deDescription.getExtensions()) {
				if (extension instanceof PacDataElementDescription) {
					PacDataElementDescription pded = (PacDataElementDescription)extension;
					DataElement parentDE = pded.getParent();
					if (parentDE != null) {
						simpleType = ((DataElementDescription)parentDE.getDataDescription()).getType();
					}
					break;
				}
			}
		}
		return simpleType;
	}



	/**
	 * Handles one cross-reference line by locating the calling entity for its type and passing the
	 * relation on.
	 */
	@Override
	public void transform(GY5R crLine) {
		// The line type decides which kind of target entity is searched. Each missing target is
		// logged at level 4.
		String typeOfLine = ((crLine.get_GRPAFTAB_Groupe_Value()).get_GRTYENT3_Groupe_Value()).getCompleteContentForSegment().trim();
		// "RLC" : don't do anything
		if (typeOfLine.equals("RLC")) {
			return;
		}
		String entityCode = trimRight((crLine.get_GRCDEEN_Groupe_Value()).getCompleteContentForSegment());
		String relation = trimRight(crLine.get_CRELA_Value());
		String entityCalled = trimRight(crLine.get_CDEENA_Value());
		String entityCalledType = trimRight(crLine.get_TYEN1_Value());
		if (typeOfLine.equals("DEL") || typeOfLine.equals("RUB")) {
			// "DEL" : data element
			// "RUB" : data element
			DataElement targetDataElement = aTe.searchDataElement(entityCode, currentProject);
			if (targetDataElement == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_DEL_NF, new String[] {entityCode, currentProject}), 4);
			} else {
				transformCRLine(relation, entityCalled, entityCalledType, targetDataElement, getCurrentLibrary3chars());
			}
		} else if (typeOfLine.equals("FOG") || typeOfLine.equals("PIA")) {
			// "FOG" : PacInputAid
			// "PIA" : PacInputAid
			PacInputAid pia = aTe.searchInputAid(entityCode, currentProject);
			if (pia == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_FOG_NF, new String[] {entityCode, currentProject}), 4);
			} else {
				transformCRLine(relation, entityCalled, entityCalledType, pia, getCurrentLibrary3chars());
			}
		} else if (typeOfLine.equals("DST") || typeOfLine.equals("SDO")) {
			// "DST" : data structure
			// "SDO" : data structure
			DataUnit targetDataStructure = aTe.searchDataStructure(entityCode, currentProject);
			if (targetDataStructure == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_DST_NF, new String[] {entityCode, currentProject}), 4);
			} else {
				transformCRLine(relation, entityCalled, entityCalledType, targetDataStructure, getCurrentLibrary3chars());
			}
		} else if (typeOfLine.equals("SEG")) {
			// "SEG" : segment
			String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("SEG", entityCode.concat(getCurrentLibrary3chars()));
			if (oriLibrary != null) {
				DataAggregate targetSegment = aTe.searchAbstractSegment(entityCode, currentProject);
				if (targetSegment == null) {
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_SEG_NF, new String[] {entityCode, currentProject}), 4);
				} else {
					transformCRLine(relation, entityCalled, entityCalledType, targetSegment, getCurrentLibrary3chars());
				}
			}
		} else if (typeOfLine.equals("PGM")) {
			// "PGM" : program
			PacStructuredLanguageEntity psle = aTe.searchProgram(entityCode, currentProject);
			if (psle == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_PGM_NF, new String[] {entityCode, currentProject}), 4);
			} else {
				transformCRLine(relation, entityCalled, entityCalledType, psle, getCurrentLibrary3chars());
			}
		} else if (typeOfLine.equals("RPT") || typeOfLine.equals("ETA")) {
			// "RPT" : report
			// "ETA" : report
			PacReport targetReport = aTe.searchReport(entityCode, currentProject);
			if (targetReport == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_RPT_NF, new String[] {entityCode, currentProject}), 4);
			} else {
				transformCRLine(relation, entityCalled, entityCalledType, targetReport, getCurrentLibrary3chars());
			}
		} else if (typeOfLine.equals("LIB") || typeOfLine.equals("BIB")) {
			// "LIB" : library
			// "BIB" : library
			PacLibrary targetBib = aTe.searchLibrary(entityCode);
			if (targetBib == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_LIB_NF, new String[] {entityCode, currentProject}), 4);
			} else {
				transformCRLine(relation, entityCalled, entityCalledType, targetBib, getCurrentLibrary3chars());
			}
		} else if (typeOfLine.equals("SCR") || typeOfLine.equals(SCREEN_TYPE)) {
			// "SCR" : screen
			// "ECR" : screen
			RadicalEntity entityO = aTe.searchEntityForTypeO(entityCode, getCurrentLibrary3chars(), currentProject);
			if (entityO != null) {
				transformCRLine(relation, entityCalled, entityCalledType, entityO, getCurrentLibrary3chars());
			} else {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_ECR_NF, new String[] {entityCode, currentProject}), 4);
			}
		} else if (typeOfLine.equals("DBD") || typeOfLine.equals("BDD")) {
			// "DBD" : database block
			// "BDD" : database block
			String blockCode = entityCode;
			PacBlockBase pbb = aTe.searchBlockBase(blockCode, currentProject);
			if (pbb == null) {
				// When the previous definition was this same block base, a missing block is not
				// reported and the line is skipped.
				if (lastDefinitionCode != null && lastDefinitionCode.equals(blockCode) && lastDefinitionType != null && lastDefinitionType.equals("PacBlockBase")) {
					// creation supplementaire (ajout de liens etc.))
				} else {
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_DBD_NF, new String[] {entityCode, currentProject}), 4);
				}
			} else {
				transformCRLine(relation, entityCalled, entityCalledType, pbb, getCurrentLibrary3chars());
			}
		} else if (typeOfLine.equals("TXT")) {
			// "TXT" : text
			PacText txt = aTe.searchText(entityCode, currentProject);
			if (txt == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_TXT_NF, new String[] {entityCode, currentProject}), 4);
			} else {
				transformCRLine(relation, entityCalled, entityCalledType, txt, getCurrentLibrary3chars());
			}
		} else if (typeOfLine.startsWith("$")) {
			// "$" : generic
			String userEntityCode = entityCode;
			// The metatype is the text after "$" and is used only in the error message.
			String metatype = typeOfLine.substring(1);
			UserEntity ue = aTe.searchUserEntity(userEntityCode, currentProject);
			if (ue == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_$_NF, new String[] {userEntityCode, currentProject, metatype}), 4);
			} else {
				transformCRLine(relation, entityCalled, entityCalledType, ue, getCurrentLibrary3chars());
			}
		} else if (typeOfLine.equals("MEC") || typeOfLine.equals("CME")) {
			// "MEC" : meta entity
			// "CME" : meta entity
			String metaEntityCode = entityCode;
			MetaEntity me = aTe.searchMeta(metaEntityCode, currentProject);
			if (me == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_MEC_NF, new String[] {metaEntityCode, currentProject}), 4);
			} else {
				transformCRLine(relation, entityCalled, entityCalledType, me, getCurrentLibrary3chars());
			}
		} else if (typeOfLine.equals("RAP") || typeOfLine.equals("VOL")) {
			PacVolume vol = aTe.searchVolume(entityCode, currentProject);
			if (vol == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_TXT_NF, new String[] {entityCode, currentProject}), 4);
			} else {
				transformCRLine(relation, entityCalled, entityCalledType, vol, getCurrentLibrary3chars());
			}
		} else {
			// Any line type not listed is reported as not handled.
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY5R_OTH_NA, new String[] {entityCode, currentProject}), 4);
		}
	}
	
}
