package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMetaEntity;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacUserEntity;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;
import com.ibm.pdp.pacbase.migration.segments.GY3V;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.Iterator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Resolves generation lines (GY3V) to model entities and to the lists of generation lines attached
 * to them. Both private methods dispatch on the same entity type codes, most of which are accepted
 * in two spellings, for example "DEL" or "RUB". A code added to one method must also be added to
 * the other.
 */
public class ModelTransformation2 extends Transformation {

	static String SCREEN_TYPE = "ECR";
	
	protected TransformedEntities2 aTe;
	protected String currentProject;

	/**
	 * Convert a generation line into a model entity
	 * 
	 * @param genLine the generation line
	 * @return the model entity
	 */
	private RadicalEntity getEntityForGLine(GY3V genLine) {
		// The type code is trimmed and compared exactly and case-sensitively.
		String tpent = genLine.get_GRPAFTAB_Groupe_Value().get_GRTYENT3_Groupe_Value().getCompleteContentForSegment()
				.trim();
		// DEL
		if (tpent.equals("DEL") || tpent.equals("RUB")) {
			// In every branch, a missing entity is logged as an error and null is still returned,
			// so the caller must expect null.
			DataElement de = aTe.searchDataElement(genLine
					.get_GRCOENU_Groupe_Value().getCompleteContentForSegment()
					.trim(), currentProject);
			if (de == null) {
				logError(
						NLS.bind(
								ModelTransLabel.ModelTransformation_GY3V_DEL_NF,
								new String[] { genLine
										.get_GRCOENU_Groupe_Value()
										.getCompleteContentForSegment().trim(),
										currentProject }), IStatus.ERROR);
			}
			return de;
		}
		// LIB
		else if (tpent.equals("LIB") || tpent.equals("BIB")) {
			PacLibrary library = aTe.searchLibrary(genLine
					.get_GRCOENU_Groupe_Value().getCompleteContentForSegment()
					.trim());
			if (library == null) {
				logError(NLS.bind(
						ModelTransLabel.ModelTransformation_GY3V_LIB_NF,
						new String[] { genLine.get_GRCOENU_Groupe_Value()
								.getCompleteContentForSegment().trim(),
								currentProject }), IStatus.ERROR);
			}
			return library;
		}
		// RPT
		else if (tpent.equals("RPT") || tpent.equals("ETA")) {
			PacReport targetReport = aTe.searchReport(genLine
					.get_GRCOENU_Groupe_Value()
					.getCompleteContentForSegment().trim(), currentProject);
			if (targetReport == null) {
				logError(
						NLS.bind(
								ModelTransLabel.ModelTransformation_GY3V_RPT_NF,
								new String[] { genLine
										.get_GRCOENU_Groupe_Value()
										.getCompleteContentForSegment().trim(),
										currentProject }), IStatus.ERROR);
			}
			return targetReport;
		}
		// DST
		else if (tpent.equals("DST") || tpent.equals("SDO")) {
			DataUnit targetDataUnit = aTe.searchDataStructure(genLine
					.get_GRCOENU_Groupe_Value()
					.getCompleteContentForSegment().trim(), currentProject);
			if (targetDataUnit == null) {
				logError(
						NLS.bind(
								ModelTransLabel.ModelTransformation_GY3V_DST_NF,
								new String[] { genLine
										.get_GRCOENU_Groupe_Value()
										.getCompleteContentForSegment().trim(),
										currentProject }), IStatus.ERROR);
			}
			return targetDataUnit;
		}
		// PGM
		else if (tpent.equals("PGM")) {
			PacStructuredLanguageEntity targetPsle = aTe.searchProgram(genLine
					.get_GRCOENU_Groupe_Value()
					.getCompleteContentForSegment().trim(), currentProject);
			if (targetPsle == null) {
				logError(
						NLS.bind(
								ModelTransLabel.ModelTransformation_GY3V_PGM_NF,
								new String[] { genLine
										.get_GRCOENU_Groupe_Value()
										.getCompleteContentForSegment().trim(),
										currentProject }), IStatus.ERROR);
			}
			return targetPsle;
		}
		// SEG
		else if (tpent.equals("SEG")) {
			DataAggregate targetSegment = aTe.searchAbstractSegment(genLine
					.get_GRCOENU_Groupe_Value()
					.getCompleteContentForSegment().trim(), currentProject);
			if (targetSegment == null) {
				logError(
						NLS.bind(
								ModelTransLabel.ModelTransformation_GY3V_SEG_NF,
								new String[] { genLine
										.get_GRCOENU_Groupe_Value()
										.getCompleteContentForSegment().trim(),
										currentProject }), IStatus.ERROR);
			}
			return targetSegment;
		}
		// TXT
		else if (tpent.equals("TXT")) {
			PacText pacText = aTe.searchText(genLine
					.get_GRCOENU_Groupe_Value().getCompleteContentForSegment()
					.trim(), currentProject);
			if (pacText == null) {
				logError(NLS.bind(
						ModelTransLabel.ModelTransformation_GY3V_TXT_NF,
						new String[] { genLine.get_GRCOENU_Groupe_Value()
								.getCompleteContentForSegment().trim(),
								currentProject }), IStatus.ERROR);
			}
			return pacText;
		}
		// ECR
		else if (tpent.equals(SCREEN_TYPE) || tpent.equals("SCR")) {
			String code = genLine.get_GRCOENU_Groupe_Value()
					.getCompleteContentForSegment().trim();
			// This is the only lookup that also depends on the current library's three-character
			// code.
			RadicalEntity entityO = aTe.searchEntityForTypeO(code,
					getCurrentLibrary3chars(), currentProject);
			if (entityO == null) {
				logError(
						NLS.bind(
								ModelTransLabel.ModelTransformation_GY3V_ECR_NF,
								new String[] {
										genLine.get_GRCOENU_Groupe_Value()
												.getCompleteContentForSegment()
												.trim(), currentProject }),
						IStatus.ERROR);
			}
			return entityO;
		}
		// DBD
		else if (tpent.equals("DBD") || tpent.equals("BDD")) {
			PacBlockBase pacDataBlock = aTe.searchBlockBase(genLine
					.get_GRCOENU_Groupe_Value().getCompleteContentForSegment()
					.trim(), currentProject);
			if (pacDataBlock == null) {
				logError(NLS.bind(
						ModelTransLabel.ModelTransformation_GY3V_DBD_NF,
						new String[] { genLine.get_GRCOENU_Groupe_Value()
								.getCompleteContentForSegment().trim(),
								currentProject }), IStatus.ERROR);
			}
			return pacDataBlock;
		}
		// FOG
		else if (tpent.equals("FOG") || tpent.equals("PIA")) {
			PacInputAid pacInputAid = aTe.searchInputAid(genLine
					.get_GRCOENU_Groupe_Value().getCompleteContentForSegment()
					.trim(), currentProject);
			if (pacInputAid == null) {
				logError(NLS.bind(
						ModelTransLabel.ModelTransformation_GY3V_FOG_NF,
						new String[] { genLine.get_GRCOENU_Groupe_Value()
								.getCompleteContentForSegment().trim(),
								currentProject }), IStatus.ERROR);
			}
			return pacInputAid;
		}
		// VOL
		else if (tpent.equals("VOL") || tpent.equals("RAP")) {
			PacVolume pacVolume = aTe.searchVolume(genLine
					.get_GRCOENU_Groupe_Value().getCompleteContentForSegment()
					.trim(), currentProject);
			if (pacVolume == null) {
				logError(NLS.bind(
						ModelTransLabel.ModelTransformation_GY3V_RAP_NF,
						new String[] { genLine.get_GRCOENU_Groupe_Value()
								.getCompleteContentForSegment().trim(),
								currentProject }), IStatus.ERROR);
			}
			return pacVolume;
		}
		// MEC
		else if (tpent.equals("MEC") || tpent.equals("CME")) {
			MetaEntity me = aTe.searchMeta(genLine
					.get_GRCOENU_Groupe_Value().getCompleteContentForSegment()
					.trim(), currentProject);
			if (me == null) {
				logError(NLS.bind(
						ModelTransLabel.ModelTransformation_GY3V_MEC_NF,
						new String[] { genLine.get_GRCOENU_Groupe_Value()
								.getCompleteContentForSegment().trim(),
								currentProject }), IStatus.ERROR);
			}
			return me;
		}
		// Complementary user entity
		else if (tpent.startsWith("$")) {
			UserEntity ue = aTe.searchUserEntity(genLine.get_GRCOENU_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
			if (ue == null) {
				logError(NLS.bind(
						ModelTransLabel.ModelTransformation_GY3V_$_NF,
						new String[] { genLine.get_GRCOENU_Groupe_Value().getCompleteContentForSegment().trim(), currentProject }), IStatus.ERROR);
			}
			return ue;
			
		}
		// An unrecognised type code returns null without logging anything.
		return null;
	}
	
	/**
	 * Get the description attached to a radical entity and corresponding to
	 * the generation line
	 * 
	 * @param re the radical entity
	 * @param genLine the generation line
	 * @param type the description type
	 * @return the description
	 */
	private EList<?> getDescriptionForGLine(RadicalEntity re, GY3V genLine, char type) {
		String tpent = genLine.get_GRPAFTAB_Groupe_Value().get_GRTYENT3_Groupe_Value().getCompleteContentForSegment().trim();
		// DEL
		if (tpent.equals("DEL") || tpent.equals("RUB")) {
			DataElement de = (DataElement)re;
			PacDataElement pacDataElement = null;
			// The labelled block lets the break leave both the loop and the null check. The first
			// PacDataElement extension found is the one used.
			elementSearch : if (de != null) {
				for (Object obj : de.getExtensions()) {
					if (obj instanceof PacDataElement) {
						pacDataElement = (PacDataElement)obj;
						break elementSearch;
					}
				}
			}
			switch (type) {
			case 'C' :
				return pacDataElement.getGCLines();
			case 'E' :
				return pacDataElement.getGELines();
			default :
				break;
			} 
		}
		// LIB
		else if (tpent.equals("LIB") || tpent.equals("BIB")) {
			PacLibrary lib = (PacLibrary)re;
			switch (type) {
			case 'C' :
				return lib.getGCLines();
			case 'O' :
				return lib.getGOLines();
			default :
				break;
			} 
		}
		// RPT	
		else if (tpent.equals("RPT") || tpent.equals("ETA")) {
			PacReport rep = (PacReport)re;
			switch (type) {
			case 'C' :
				return rep.getGCLines();
			default :
				break;
			}
		}
		// FOG
		else if (tpent.equals("FOG") || tpent.equals("PIA")) {
			PacInputAid pia = (PacInputAid)re;
			switch (type) {
			case 'C' :
				return pia.getGCLines();
			default :
				break;
			}
		}
		// VOL
		else if (tpent.equals("VOL") || tpent.equals("RAP")) {
			PacVolume vol = (PacVolume)re;
			switch (type) {
			case 'C' :
				return vol.getGCLines();
			default :
				break;
			}
		}
		// MEC
		else if (tpent.equals("MEC") || tpent.equals("CME")) {
			switch (type) {
			case 'C' :
				PacMetaEntity pacMetaEntity = null;
				for (RadicalEntityExtension extension : re.getExtensions()) {
					if (extension instanceof PacMetaEntity) {
						pacMetaEntity = (PacMetaEntity)extension;
						break;
					}
				}
				// When the entity has no PacMetaEntity extension yet, one is created and added. A
				// 'C' request therefore changes the model, while other letters leave it untouched.
				if (pacMetaEntity == null) {
					pacMetaEntity = PacbaseFactory.eINSTANCE.createPacMetaEntity();
					re.getExtensions().add(pacMetaEntity);
				}
				return pacMetaEntity.getGCLines();
			default :
				break;
			}
		}
		// Complementary user entity
		else if (tpent.startsWith("$")) {
			switch (type) {
			case 'C' :
				PacUserEntity pacUserEntity = null;
				for (RadicalEntityExtension extension : re.getExtensions()) {
					if (extension instanceof PacUserEntity) {
						pacUserEntity = (PacUserEntity)extension;
						break;
					}
				}
				// This has the same side effect as the meta entity branch: a missing PacUserEntity
				// extension is created and added to the entity.
				if (pacUserEntity == null) {
					pacUserEntity = PacbaseFactory.eINSTANCE.createPacUserEntity();
					re.getExtensions().add(pacUserEntity);
				}
				return pacUserEntity.getGCLines();
			default :
				break;
			}
		}
		// DST
		else if (tpent.equals("DST") || tpent.equals("SDO")) {
			DataUnit du = (DataUnit)re;
			PacDataUnit pacDS = null;
			unitSearch : if (du != null) {
				for (Object obj : du.getExtensions()) {
					if (obj instanceof PacDataUnit) {
						pacDS = (PacDataUnit)obj;
						break unitSearch;
					}
				}
			}
			switch (type) {
			case 'C' :
				return pacDS.getGCLines();
			case 'E' :
				return pacDS.getGELines();
			default :
				break;
			}
		}
		// PGM
		else if (tpent.equals("PGM")) {
			PacStructuredLanguageEntity psle = (PacStructuredLanguageEntity)re;
			switch (type) {
			case 'C' :
				return psle.getGCLines();
			case 'E' :
				return psle.getGELines();
			case 'O' :
				// Macros have no 'O' lines, so null is returned before the cast to PacProgram.
				if (psle instanceof PacMacro) {
					return null;
				}
				PacProgram pp = (PacProgram) psle;
				return pp.getGOLines();
			default :
				break;
			}
		}
		// SEG
		else if (tpent.equals("SEG")) {
			DataAggregate dataAggregate = (DataAggregate)re;
			PacDataAggregate pacSegment = null;
			segmentSearch : if (dataAggregate != null) {
				for (Object obj : dataAggregate.getExtensions()) {
					if (obj instanceof PacDataAggregate) {
						pacSegment = (PacDataAggregate)obj;
						break segmentSearch;
					}
				}
			}
			// Section
			if (genLine.get_GRPAFTAB_Groupe_Value().get_X04_Value().trim().length() > 0) {
				DataAggregateDescription descriptionSeg = (DataAggregateDescription)dataAggregate.getDataDescription();
				PacDataComponent pdc = lastPacDataComponent(descriptionSeg);
				switch (type) {
				case 'C' :
					return pdc.getGCLines();
				case 'E' :
					return pdc.getGELines();
				case 'G' :
					return pdc.getGGLines();
				default :
					break;
				}
			}
			else {	// Segment
				switch (type) {
				case 'C' :
					return pacSegment.getGCLines();
				case 'E' :
					return pacSegment.getGELines();
				case 'G' :
					return pacSegment.getGGLines();
				case 'O' :
					return pacSegment.getGOLines();
				default :
					break;
				}
			}
		}
		// TXT
		else if (tpent.equals("TXT")) {
			PacText pacText = (PacText)re;
			switch (type) {
			case 'C' :
				return pacText.getGCLines();
			default :
				break;
			}
		}
		// DBD
		else if (tpent.equals("DBD") || tpent.equals("BDD")) {
			PacBlockBase pacDataBlock = (PacBlockBase)re;
			// With a blank X04 the lines belong to the block itself. Otherwise they go to the last
			// description line, whose kind depends on the block type: DH lines for hierarchical or
			// Socrate blocks, DC lines for Codasyl blocks, and DR lines for relational blocks.
			if (genLine.get_GRPAFTAB_Groupe_Value().get_X04_Value().trim().length() <= 0) {
				switch (type) {
				case 'C' :
					return pacDataBlock.getGCLines();
				case 'G' :
					return pacDataBlock.getGGLines();
				case 'O' :
					return pacDataBlock.getGOLines();
				default :
					break;
				}
			}
			else { // Use the last description line of the block if it exists
				if (PacTransformationBlockBaseType.isHierarchicalBlockBaseType(pacDataBlock.getBlockType()) ||
						PacTransformationBlockBaseType.isSocrateBlockBaseType(pacDataBlock.getBlockType())) {
					PacDHLine lastdhl = null;
					// The loop walks the whole list only to keep its last element. An empty list
					// leaves it null, and the method then returns null.
					for (Iterator dhl = pacDataBlock.getDHLines().iterator(); dhl.hasNext();) {
						lastdhl = (PacDHLine) dhl.next();
					}
					if (lastdhl == null) return null;
					switch (type) {
					case 'G' :
						return lastdhl.getGGLines();
					default :
						break;
					}
					// DH and DC description lines only carry 'G' lines, so every other letter
					// returns null.
					return null;
				}
				else if (PacTransformationBlockBaseType.isCodasylBlockBaseType(pacDataBlock.getBlockType())) {
					PacDCLine lastdcl = null;
					for (Iterator dcl = pacDataBlock.getDCLines().iterator(); dcl.hasNext();) {
						lastdcl = (PacDCLine) dcl.next();
					}
					if (lastdcl == null) return null;
					switch (type) {
					case 'G' :
						return lastdcl.getGGLines();
					default :
						break;
					}
					return null;
				}
				else if (PacTransformationBlockBaseType.isRelationalBlockBaseType(pacDataBlock.getBlockType())) {
					PacDRLine lastdrl = null;
					for (Iterator drl = pacDataBlock.getDRLines().iterator(); drl.hasNext();) {
						lastdrl = (PacDRLine) drl.next();
					}
					if (lastdrl == null) return null;
					// Relational description lines accept 'C' as well as 'G'.
					switch (type) {
					case 'C' :
						return lastdrl.getGCLines();
					case 'G' :
						return lastdrl.getGGLines();
					default :
						break;
					}
					return null;
				}
			}
		}
		// ECR
		else if (tpent.equals(SCREEN_TYPE) || tpent.equals("SCR")) {
			PacAbstractDialog pad = null;
			PacAbstractDialogServer padCS = null;
			PacAbstractDialogCommunicationMonitor padcm = null;
			PacAbstractDialogFolder padf = null;
			// The concrete dialog kind is only known through instanceof. Communication monitors
			// and folders accept only 'C' and 'O', and any other kind returns null.
			if (re instanceof PacAbstractDialog) {
				pad = (PacAbstractDialog)re;
				switch (type) {
				case 'C' :
					return pad.getGCLines();
				case 'E' :
					return pad.getGELines();
				case 'G' :
					return pad.getGGLines();
				case 'O' :
					return pad.getGOLines();
				default :
					break;
				}
			}
			else if (re instanceof PacAbstractDialogServer) {
				padCS = (PacAbstractDialogServer)re;
				switch (type) {
				case 'C' :
					return padCS.getGCLines();
				case 'E' :
					return padCS.getGELines();
				case 'G' :
					return padCS.getGGLines();
				case 'O' :
					return padCS.getGOLines();
				default :
					break;
				}
			}
			else if (re instanceof PacAbstractDialogCommunicationMonitor) {
				padcm = (PacAbstractDialogCommunicationMonitor)re;
				switch (type) {
				case 'C' :
					return padcm.getGCLines();
				case 'O' :
					return padcm.getGOLines();
				default :
					break;
				}
			}
			else if (re instanceof PacAbstractDialogFolder) {
				padf = (PacAbstractDialogFolder)re;
				switch (type) {
				case 'C' :
					return padf.getGCLines();
				case 'O' :
					return padf.getGOLines();
				default :
					break;
				}
			}
		}
		return null;
	}

	/**
	 * Transform a symbolic parameter code into its symbolic value
	 * 
	 * @param value the code to convert
	 * @param ia the given data input aid
	 * @return the symbolic value, or a blank if the code is not found
	 */
	private String transformSymbolicParameter(String value, EntitiesInformation.InputAid ia) {
		// When no parameter matches, the result is a single space.
		String newValue = " ";
		for (Iterator symbolicvalues = ia.getIaSymbol().iterator(); symbolicvalues.hasNext();) {
			EntitiesInformation.SymbolicValueLine symbolicValue = (EntitiesInformation.SymbolicValueLine) symbolicvalues.next();
			// The input is trimmed before the comparison but the stored parameter is not, and case
			// is ignored. The first matching line wins.
			if (value.trim().equalsIgnoreCase(symbolicValue.getSymbolicParameter())) {
				newValue = symbolicValue.getSymbolicValue();
				break;
			}
		}
		return newValue;
	}
}
