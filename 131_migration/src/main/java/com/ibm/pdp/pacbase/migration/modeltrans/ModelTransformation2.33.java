package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.mdl.kernel.AbstractValue;
import com.ibm.pdp.mdl.kernel.AggregateValue;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.IntegerValue;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.MultipleValue;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.ReferenceValue;
import com.ibm.pdp.mdl.kernel.StringValue;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacReportCall;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY11;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

public class ModelTransformation2 extends Transformation {

	/**
	 * The project name of the entity being transformed
	 */
	protected String currentProject;

	/**
	 * current cobol position
	 */
	private String cobolPosition = "";

	/**
	 * Real project of the magical macros, keyed by project name followed by macro name
	 */
	private HashMap<String, String> magicalMacroRealProject;
	
	
	
	
	/**
	 * In some cases, there is no link between shortProjectName and the library code<br>
	 * If the project ends with ".INTER", returns empty string<br>
	 * If the project is not a split one, returns the unchanged project name.
	 * 
	 * @param projectName the project name to convert
	 * @return the origin project name
	 */
	private String convertProjectToOriginProject(String projectName) {
		// The library code is the trimmed text after the last dot, or the whole name when there is
		// no dot.
		int beginIndex = projectName.lastIndexOf('.')+1;
		String lib = projectName.substring(beginIndex).trim();

		if (lib.equals("INTER")) {
			return "";
		}
		
		HashMap<String, String> _projetHierarchy = ImportMigration2.getEntitiesInfo().getProjetHierarchyTable();
		if (_projetHierarchy == null) {
			return projectName;//do nothing
		}

		String pack = ImportMigration2.getEntitiesInfo().getPackageForLib(lib);
		if (pack != null) { // not an ENTREPOT: do not modify the project name
			return projectName;
		}
		
		// Climbs the project hierarchy until it reaches a library that has a package. With a
		// parent chain A then B, where only B has a package, "X.A" becomes "X.B". A library with
		// no parent throws.
		while (true) {
			String parentShortProject = _projetHierarchy.get(lib);
			if (parentShortProject == null) {
				throw new RuntimeException("Error in convertShortProjectToLibraryCode(). The project name "+projectName+" is not a libray project and is not a split project");
			}
			pack = ImportMigration2.getEntitiesInfo().getPackageForLib(parentShortProject);
			if (pack != null) { // ENTREPOT found: return improved project name
				return projectName.substring(0,beginIndex) + parentShortProject;
			}
			lib = parentShortProject;
		}
	}
	
	/**
	 * Check that the code does not contain special characters and is not a reserved code
	 * 
	 * @param code the code to check
	 * @param type the type of entity
	 * @return true if the code is valid
	 */
	private boolean checkCode(String code, String type) {
		String entityType = getTypeDisplayName(type, null);
		// first check if "/\:*?"<>|"
		String s = "/\\:*?\"<>|";
		int size = s.length();
		for (int i = 0; i < size; i++) {
			// Each of these characters makes the code invalid as a Windows file name.
			if (code.indexOf(s.charAt(i)) != -1) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_SPEC_CHAR, new String[] {entityType, code, currentProject}),
						 IStatus.ERROR);
				return false;
			}
		}
		// then reserved windows codes
		String[] s2 = {
				"CON","PRN","AUX","NUL",
				"COM1","COM2","COM3","COM4","COM5","COM6","COM7","COM8","COM9",
				"LPT1","LPT2","LPT3","LPT4","LPT5","LPT6","LPT7","LPT8","LPT9"} ;
		size = s2.length;
		for (int i = 0; i < size; i++) {
			// Compared with equals, so only exact upper-case device names are rejected.
			if (s2[i].equals(code)) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_RESE_CODE, new String[] {entityType, code, currentProject}),
						 IStatus.ERROR);
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Parses the selection in ARGUM into segment or report calls. Segment codes take two
	 * characters and report codes one, and "X=Y" renames origin X to target Y. With the segment
	 * selection "*AB=XYCD", AB becomes XY and CD keeps its code.
	 */
	private void manageCDLineSelection(GY11 CDLine, 
			PacCDLineReport pacCDLineReport, 
			PacDataStructureCall pacDSCall) {
		boolean isReport = pacCDLineReport != null;
		String selection = CDLine.get_ARGUM_Value().trim();
		String cobPos = CDLine.get_EMPLA_Value();
		if (selection.equals("") || selection.equals("*")) {
			if (!isReport) {
				pacDSCall.setCobolPosition(cobolPosition);
			}
			else {
				// Every new report whose code begins with the data structure code in this project
				// gets a call. The third character of the report name is its suffix, so a name
				// shorter than three characters throws.
				String dsCode = CDLine.get_COFIC_Value();
				List<PacReport> reportList = ImportMigration2.getEntitiesInfo().getNewReportsBeginingWith(dsCode, currentProject);
				Iterator<PacReport> elements = reportList.iterator();
				while (elements.hasNext()) {
					PacReport pRep = elements.next();
					PacReportCall pReportCall = PacbaseFactory.eINSTANCE.createPacReportCall();
					pReportCall.setReport(pRep);
					pReportCall.setSuffixInProgram(pRep.getName().substring(2,3));
					((PacCDLineReport)pacCDLineReport).getReportCalls().add(pReportCall);
				}
			}
			return;
		}
		int step = isReport ? 1:2;
		if (!isReport) {
			// A segment selection without a leading "*" selects no segments. Only the COBOL
			// position is set, and "00" falls back to the current position.
			if (!selection.startsWith("*")) {
				if (cobPos.equals("00")) {
					pacDSCall.setCobolPosition(cobolPosition);
				}
				else {
					pacDSCall.setCobolPosition(cobPos);
				}
				return;
			}
			selection = selection.substring(1);
		}
		
		int i = 0;
		int length = selection.length();
		while (i < length){
			int i1 = i + step;
			if ((i1 < length) && (selection.charAt(i1) == '=')) {
				String segmentReportOrigine = selection.substring(i,i1);
				// A rename is honoured only at the start of the selection. A later "=" creates a
				// call for its origin alone and drops the rest of the selection.
				if (i == 0) {
					// If the target after "=" is shorter than one code, parsing stops and no call
					// is created.
					if (i1+1+step > length) {
						return;
					}
					String segmentReportTarget = selection.substring(i1+1, i1+1+step);

					if (isReport) {
						createPacCDLineReport(CDLine, (PacCDLineReport)pacCDLineReport, segmentReportOrigine, segmentReportTarget);
					}
					else {
						createPacSegmentCall(CDLine, pacDSCall, segmentReportOrigine, segmentReportTarget);
					}
					
					i = i1+1+step;
					continue;
				}
				else { // ??? erreur => arret
					if (isReport) {
						createPacCDLineReport(CDLine, (PacCDLineReport)pacCDLineReport, segmentReportOrigine, segmentReportOrigine);
					}
					else {
						createPacSegmentCall(CDLine, pacDSCall, segmentReportOrigine, null);
					}
					
					return;
				}
			}
			// A trailing fragment shorter than one code is dropped. For the segment selection
			// "*ABC", only AB is kept.
			if (i1 > length) {
				break;
			}
			String segmentReportSelectionPart = selection.substring(i,i1);
			if (segmentReportSelectionPart.equals("")) {
			}
			else {
				if (isReport) {
					createPacCDLineReport(CDLine, (PacCDLineReport)pacCDLineReport, segmentReportSelectionPart, segmentReportSelectionPart);
				}
				else {
					createPacSegmentCall(CDLine, pacDSCall, segmentReportSelectionPart, null);
				}
			}
			i = i1;
		}
	}
	
	private void createPacSegmentCall(GY11 CDLine, PacDataStructureCall pacDSCall, String segmentOrigine, String segmentTarget) {
		String cobPos = CDLine.get_EMPLA_Value();
		PacSegmentCall pSegmentCall = PacbaseFactory.eINSTANCE.createPacSegmentCall();
		// A null target leaves the code in program unset, so the segment keeps its own code.
		if (segmentTarget != null) {
			pSegmentCall.setCodeInProgram(segmentTarget);
		}
		// A position of "00" means the call inherits the current COBOL position.
		if (cobPos.equals("00")) {
			pSegmentCall.setCobolPosition(cobolPosition);
		}
		else {
			pSegmentCall.setCobolPosition(cobPos);
		}
		
		// The segment code is the data structure code followed by the selected segment, trimmed
		// before lookup.
		String segmentCode = CDLine.get_COFIC_Value() + segmentOrigine;
		DataAggregate pSeg = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(segmentCode.trim(), currentProject , true);
		// When the segment is not found, an error is logged and no call is added to the data
		// structure call.
		if (pSeg == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY11_SEG_NF_IN_PGM,
					new String[] {segmentCode, CDLine.get_PROGR_Value().trim(), currentProject}),
					IStatus.ERROR);
		}
		else {
			pSegmentCall.setSegment(pSeg);
			pacDSCall.getSegmentCalls().add(pSegmentCall);
		}
	}
	
	private void createPacCDLineReport(GY11 CDLine, PacCDLineReport pacCDLineReport, String reportOrigine, String reportTarget) {
		PacReportCall pReportCall = PacbaseFactory.eINSTANCE.createPacReportCall();
		// The suffix is set before the lookup, but the call is added only when the report is
		// found.
		pReportCall.setSuffixInProgram(reportTarget);
		String reportCode = CDLine.get_COFIC_Value() + reportOrigine;
		PacReport pRep = ImportMigration2.getEntitiesInfo().getNewPacReportFor(reportCode.trim(), currentProject, true);
		if (pRep == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY11_RPT_NF_IN_PGM,
					new String[] {reportCode, CDLine.get_PROGR_Value().trim(), currentProject}),
					IStatus.ERROR);
		}
		else {
			pReportCall.setReport(pRep);
			pacCDLineReport.getReportCalls().add(pReportCall);
		}
	}
	
	/**
	 * May change the project name of this entity
	 * 
	 * @param re the entity
	 */
	private void modifySplitProject(RadicalEntity re) {
		String realProjectName = getRealProjectName(re);
		// The project is rewritten only when the real project differs.
		if (!realProjectName.equals(re.getProject())) {
			re.setProject(realProjectName);
		}
	}

	/**
	 * Obtains the project name to store in the entity:
	 * - if re is a magical macro with a known real project, returns that project
	 * - if re is in a split project, replaces the original project name by the 
	 *   real library project name 
	 * 
	 * @param re the current entity
	 * @return the project name
	 */
	private String getRealProjectName(RadicalEntity re) {
		if (re instanceof PacMacro && magicalMacroRealProject != null) {
			// The key is project and macro name joined with no separator.
			String realProject =  magicalMacroRealProject.get(re.getProject() + re.getName());
			if (realProject != null) {
				return realProject;
			}
			
		}

		// A split project, when there is one, replaces the entity's own project.
		String projectCode = getSplitProject(re);
		if (projectCode != null) {
			return projectCode;
		}
		
		return re.getProject();
	}

	private String getSplitProject(RadicalEntity re) {
		return ImportMigration2.getSplitProject(re);
	}


	private String getSplitProject(String projectName, String entType, String code) {
		return ImportMigration2.getSplitProject(projectName, entType, code);
	}
	
	
	public String getTypeDisplayName(String type, String argument) {
		String displayName = PTModelLabel.getString(PTModelLabel._UNKNOWN);
		if (type.equalsIgnoreCase("DataElement")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("DataAggregate")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("DataUnit")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("PacProgram")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("PacReport")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("PacLibrary")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("PacBlockBase")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("PacDialog")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("PacScreen")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("PacText")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("PacDialogServer")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("PacServer")) {
			displayName = "";
		} else if (type.equalsIgnoreCase("Meta")) {
			displayName = ModelTransLabel.ModelTransformation_META;
		} else if (type.equals("UserEntity")) {
			displayName = ModelTransLabel.ModelTransformation_USER;
			if (argument != null) {
				displayName += argument;
			}
		}
		return displayName;
	}
	
	/**
	 * Recherche dans les composants de la DataAggregateDescription
	 * soit passee (dad) soit une sous dataaggregatedescription, si le code de
	 * description passe (descriptionCode) correspond. 
	 * Utilisee pour les cas ou la description 00 ne contient que des containers
	 * (tournant avec 1, 2 ou +, par exemple).
	 * 
	 * @param descriptionCode code de la description recherchee
	 * @param dad description de depart
	 * @return la description trouvee, ou null
	 */

	static DataAggregateDescription getDescription(String descriptionCode, DataAggregateDescription dad) {
		
		if (dad.getName().equals(descriptionCode)) {
			return dad;
		}
		
		// Depth first, and the first match wins. Only components without a data definition, which
		// hold inline sub descriptions, are searched.
		EList<?> components = dad.getComponents();
		Iterator<?> iter = components.iterator();
		while (iter.hasNext()) {
			DataCall dataCall = (DataCall)iter.next();
			if (dataCall.getDataDefinition() == null) {
				DataDescription dd = dataCall.getDataDescription();
				if (dd instanceof DataAggregateDescription) {
					DataAggregateDescription result = getDescription(descriptionCode, (DataAggregateDescription)dd);
					if (result != null) {
						return result;
					}
				}
			}
		}
		
		return null;
	}
	
	static AggregateValue getAggregateValue00(Field field) {
		
		// A field named "00" counts only when its value is an aggregate. Otherwise the search goes
		// on depth first through nested aggregate fields.
		if (field.getName().equals("00")) {
			AbstractValue value = field.getValue();
			if (value instanceof AggregateValue) {
				return (AggregateValue)value;
			}
		}
		
		AbstractValue value = field.getValue();
		if (value instanceof AggregateValue) {
			AggregateValue childValue = (AggregateValue)value;
			Iterator<?> fields = childValue.getFields().iterator();
			while (fields.hasNext()) {
				Field f = (Field)fields.next();
				AggregateValue result = getAggregateValue00(f);
				if (result != null) {
					return result;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Walks identInfos level by level, reusing each existing sub value. At the first level with no
	 * match, it creates one new value under that description's multiple value and returns it
	 * without looking at the remaining levels. Returns null when every level already exists.
	 */
	private AggregateValue getNewAggregateValue(UserEntity userEntity, ArrayList<IdentifierInfo> identInfos) {
		
		MetaEntity metaEntity = userEntity.getMetaEntity();
		// The root field of a user entity must hold an aggregate value, or this cast throws.
		AggregateValue aggregateValue = (AggregateValue)userEntity.getField().getValue();// begin
		
		Iterator<IdentifierInfo> identifierInfosIter = identInfos.iterator();
		DataAggregateDescription dad = (DataAggregateDescription)metaEntity.getDataDescription();
		while (identifierInfosIter.hasNext()) {
			IdentifierInfo identifierInfo = identifierInfosIter.next();

			AggregateValue subAggregateValue = findSubAggregateValue(aggregateValue, identifierInfo);
			if (subAggregateValue == null) {
				
				// Creer la sous aggregate value 
				// Ajouter cette description dans aggregatevalue courant
				String descriptionCode = identifierInfo.getDescription();
				Field descriptionField = aggregateValue.getField(descriptionCode);
				// The first value for a description also creates its field and an empty multiple
				// value.
				if (descriptionField == null) {
					descriptionField = KernelFactory.eINSTANCE.createField();
					descriptionField.setName(descriptionCode);
					aggregateValue.getFields().add(descriptionField);
					MultipleValue mv = KernelFactory.eINSTANCE.createMultipleValue();
					descriptionField.setValue(mv);
				}
				MultipleValue mv = (MultipleValue)descriptionField.getValue();

				// creer les aggregatevalue associees a la description dans MultipleValue
				AggregateValue aggregateValueToReturn = (AggregateValue)KernelFactory.eINSTANCE.createAggregateValue();
				Iterator<DataElementIdentifier> dataElementIdentifiers = identifierInfo.getIdentifier().iterator();

				// The description is narrowed to the one named by this level. Later fields are
				// built against that narrower description.
				dad = getDescription(descriptionCode, dad);
				while (dataElementIdentifiers.hasNext()) {
					DataElementIdentifier dataElementIdentifier = dataElementIdentifiers.next();
					Field field = createNewField(userEntity, dad, dataElementIdentifier.getFilteredIndex(), 
							dataElementIdentifier.getIdentifier(), dataElementIdentifier.isShortReference);
					aggregateValueToReturn.getFields().add(field);
				}
				mv.getValues().add(aggregateValueToReturn);
				
				return aggregateValueToReturn;
			}
			else {
				aggregateValue = subAggregateValue;
			}
		}
		
		return null;
	}

	private AggregateValue findSubAggregateValue(AggregateValue aggregateValue, IdentifierInfo identInfo) {
		
		String descriptionCode = identInfo.getDescription();
		Field descriptionField = aggregateValue.getField(descriptionCode);
		if (descriptionField == null) {
			return null;
		}
		MultipleValue mValue = (MultipleValue)descriptionField.getValue();
		Iterator<?> values = mValue.getValues().iterator();
		while (values.hasNext()) {
			AggregateValue av = (AggregateValue)values.next();
			// An element matches only if every identifier field is present and its text equals the
			// identifier. With no identifiers, the first element matches.
			Iterator<DataElementIdentifier> dataElementIdentifiers = identInfo.getIdentifier().iterator();
			boolean areAllIdentifierEquals = true;
			while (dataElementIdentifiers.hasNext()) {
				DataElementIdentifier dataElementIdentifier = dataElementIdentifiers.next();
				Field field = av.getField(dataElementIdentifier.getDataElementCode());
				if (field == null) {
					areAllIdentifierEquals = false;
					break;
				}
				else {
					AbstractValue abstractValue = field.getValue();
					if (!getStringForValue(abstractValue).equals(dataElementIdentifier.getIdentifier())) {
						areAllIdentifierEquals = false;
						break;
					}
				}
			}
			if (areAllIdentifierEquals) {
				return av;
			}
		}
		
		return null;
	}
	
	private String getStringForValue(AbstractValue abstractValue) {
		
		if (abstractValue instanceof IntegerValue) {
			// Integer values are compared by their text form, the same as string values.
			return ((IntegerValue)abstractValue).getValue();
		}
		else if (abstractValue instanceof StringValue) {
			return ((StringValue)abstractValue).getValue();
		}
		else if (abstractValue instanceof ReferenceValue) {
			return ((ReferenceValue)abstractValue).getEntity().getName();
		}
		
		return null;
	}

	
}
