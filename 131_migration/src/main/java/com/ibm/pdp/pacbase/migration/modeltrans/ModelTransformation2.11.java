package com.ibm.pdp.pacbase.migration.modeltrans;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Identifier;
import com.ibm.pdp.mdl.kernel.IntegerType;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.StringCaseValues;
import com.ibm.pdp.mdl.kernel.StringType;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidTypeValues;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY1T;
import com.ibm.pdp.pacbase.migration.segments.GY1U;
import com.ibm.pdp.pacbase.migration.segments.GY1V;
import com.ibm.pdp.pacbase.migration.segments.GY1Y;
import com.ibm.pdp.pacbase.migration.segments.GY2Y;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.HashMap;
import java.util.Iterator;
import org.eclipse.osgi.util.NLS;

/**
 * Converts Pacbase extraction segments (texts, volumes, input aids, meta entities and their
 * composition lines) into model entities. It keeps state between calls (last type, code and meta
 * type, the identifier flag, and the meta data per library), so segments must arrive in
 * source-file order, grouped by type.
 */
public class ModelTransformation2 extends Transformation {

	/** The default extension for an element of the entity. */
	private static String DATA_ELEMENT_EXTENSION = "dataelement"; //$NON-NLS-1$

	/** The data transformed. */
	protected TransformedEntities2 aTe;

	/** The current library in processing. */
	protected String currentLibrary;

	/** The current project. */
	protected String currentProject;

	/**
	 * The number of line for the last inputaid
	 */
	private int lastSubNumerLine;

	/**
	 * identification of a radical entity (type, project, code)
	 */
	private String lastDefinitionType = null;

	private String lastDefinitionCode = null;

	private String lastMetaType = null;

	/**
	 * Is true when a elementary data element is has already been found for an identifier.<br>
	 * The meta-solution only add one is not find in the source file
	 */
	private boolean hasElementaryElementInIdentifier;

	/** meta-entity data actually imported (key is lib) */
	private HashMap<String, Meta> metaEntityDatas;

	public HashMap<String, VolumeModelUtil.Volume> lsVolume = new HashMap<String, VolumeModelUtil.Volume>();

	@Override
	/**
	 * GY1T - TEXT
	 */
	public void transform(GY1T sourceTxt) {

		String type = "PacText"; //$NON-NLS-1$
		String code = trimRight(sourceTxt.get_COTEXT_Value());

		if (!checkCode(code, "PacText")) { //$NON-NLS-1$
			return;
		}

		// Repeated segments with the same type and code add nothing. A new code of the same type
		// first closes the family and saves the previous text. A different type saves the entities
		// of the earlier types.
		if (type.equals(lastDefinitionType)) {

			if (!code.equals(lastDefinitionCode)) {
				endOfFamilyElement();
				saveAndRemove(type);
				lastDefinitionCode = code;
			}
		} else {
			// some of previous types not saved remove
			savePreviousDifferentTypeEntities();
			// keep the current element type
			lastDefinitionType = type;
			lastDefinitionCode = code;
		}
		// get informations contains in .ori file (library, packagename)
		String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("TXT", //$NON-NLS-1$
				trimRight(sourceTxt.get_COTEXT_Value()).concat(getCurrentLibrary3chars()));
		// With no .ori entry, this logs at level 1 and creates no entity. The type and code
		// tracking above has already switched to this text.
		if (oriLibrary == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1T_TXT_ORI, new String[] {
					sourceTxt.get_COTEXT_Value(), currentLibrary, currentProject }), 1);
			return;
		}

		oriLibrary = oriLibrary.trim();

		// search if the text is already saved in model ? (memory or cache)
		PacText txt = aTe.searchText(trimRight(sourceTxt.get_COTEXT_Value()), currentProject);
		// A text is created only once per project. Later segments with the same code reuse it and
		// do not update its label or types.
		if (txt == null) {
			// Not still exist.
			// Create a new text in memory.
			txt = PacbaseFactory.eINSTANCE.createPacText();
			txt.setName(transformToUppercase(trimRight(sourceTxt.get_COTEXT_Value())));
			txt.setLabel(trimRight(sourceTxt.get_LIBT1_Value()));
			txt.setLocation(ImportMigration2.locationName);

			// A blank text type defaults to "T" and a blank section type to "U".
			if (sourceTxt.get_TYPT1_Value().trim().length() > 0) {
				txt.setTextType(sourceTxt.get_TYPT1_Value().trim());
			} else {
				txt.setTextType("T");
			}

			if (sourceTxt.get_TYPT3_Value().trim().length() > 0) {
				txt.setSectionType(sourceTxt.get_TYPT3_Value().trim());
			} else {
				txt.setSectionType("U");
			}

			transformCommonInformations(sourceTxt.get_DEFSYN_Value().trim(), txt, currentLibrary);
			txt.setProject(currentProject);
			aTe.addRadicalEntityFromMemory(txt);
		}
	}

	/**
	 * GY1U - VOLUME
	 */
	@Override
	public void transform(GY1U sourceVol) {

		String type = "PacVolume"; //$NON-NLS-1$
		String code = trimRight(sourceVol.get_COMAN_Value());

		if (!checkCode(code, "PacVolume")) { //$NON-NLS-1$
			return;
		}

		savePreviousEntities(type, code);

		// get informations contains in .ori file (library, packagename)
		String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("RAP", //$NON-NLS-1$
				trimRight(sourceVol.get_COMAN_Value()).concat(getCurrentLibrary3chars()));
		if (oriLibrary == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1U_RAP_ORI, new String[] {
					sourceVol.get_COMAN_Value(), currentLibrary, currentProject }), 1);
			return;
		}

		oriLibrary = oriLibrary.trim();

		// search if the volume is already saved in model ? (memory or cache)
		PacVolume vol = aTe.searchVolume(trimRight(sourceVol.get_COMAN_Value()), currentProject);
		if (vol == null) {
			// Not still exist.
			// Create a new volume in memory.
			vol = PacbaseFactory.eINSTANCE.createPacVolume();
			vol.setName(transformToUppercase(trimRight(sourceVol.get_COMAN_Value())));
			vol.setLabel(trimRight(sourceVol.get_NOMAN_Value()));
			vol.setLocation(ImportMigration2.locationName);
			transformCommonInformations(sourceVol.get_DEFSYN_Value().trim(), vol, currentLibrary);
			vol.setProject(currentProject);
			aTe.addRadicalEntityFromMemory(vol);
		}

		// create a volume for this application
		VolumeModelUtil.Volume vl = null;
		if (!lsVolume.isEmpty()) {
			// The lookup is skipped when no volume is registered yet.
			vl = getVolume(vol.getName(), getCurrentLibrary3chars());
		}

		if (vl == null) {
			vl = new VolumeModelUtil.Volume(vol.getName());
			// The key is the volume name followed by the current library's 3-character code, so
			// the same volume gets one entry per library.
			lsVolume.put(vol.getName() + (getCurrentLibrary3chars()), vl);
		}

	}

	/**
	 * GY1V - INPUT AID
	 */
	@Override
	public void transform(GY1V sourceFog) {
		// check and set currentLibrary
		String type = "PacInputAid"; //$NON-NLS-1$
		String code = trimRight(sourceFog.get_SYNCO_Value());

		if (!checkCode(code, "PacInputAid")) { //$NON-NLS-1$
			return;
		}
		// Save older segment type if a change
		savePreviousEntities(type, code);

		// get informations contains in .ori file (library, packagename)
		String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("FOG", //$NON-NLS-1$
				code.concat(getCurrentLibrary3chars()));
		if (oriLibrary == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1V_FOG_ORI, new String[] { code, currentLibrary,
					currentProject }), 1);
			return;
		}

		oriLibrary = oriLibrary.trim();

		// search if the InputAid is already saved in model ? (memory or cache)
		PacInputAid pia = aTe.searchInputAid(code, currentProject);
		if (pia == null) {
			// Not still exist.
			// Create a new inputaid in memory
			pia = PacbaseFactory.eINSTANCE.createPacInputAid();
			pia.setName(transformToUppercase(code));
			pia.setLabel(trimRight(sourceFog.get_SYNNO_Value()));
			// The input aid type literal is the SYNUT value prefixed with "_".
			pia.setType(PacInputAidTypeValues.get("_" //$NON-NLS-1$
					+ sourceFog.get_SYNUT_Value()));
			pia.setLocation(ImportMigration2.locationName);

			transformCommonInformations(sourceFog.get_DEFSYN_Value().trim(), pia, currentLibrary);
			pia.setProject(currentProject);
			aTe.addRadicalEntityFromMemory(pia);

		}

		// create an inputaid for this application
		EntitiesInformation.InputAid ia = null;
		if (!ImportMigration2.getEntitiesInfo().getLsInputAid().isEmpty()) {
			ia = getInputAid(sourceFog.get_SYNCO_Value(), getCurrentLibrary3chars());
		}

		// A newly registered input aid starts its line numbering at 0. The key uses the untrimmed
		// SYNCO value, while the input aid name is trimmed.
		if (ia == null) {
			ia = new EntitiesInformation.InputAid(sourceFog.get_SYNCO_Value().trim());
			ia.setLastNumberLine(0);
			ImportMigration2.getEntitiesInfo().getLsInputAid()
					.put(sourceFog.get_SYNCO_Value() + (getCurrentLibrary3chars()), ia);
			lastSubNumerLine = 0;
		}
	}

	@Override
	/**
	 * GY1Y - META ENTITY
	 */
	public void transform(GY1Y sourceMec) {

		String metaType = sourceMec.get_TUSEN_Value();
		String type = "Meta"; //$NON-NLS-1$
		String code = transformToUppercase(trimRight(sourceMec.get_CENTIT_Value()));

		if (!checkCode(code, "Meta")) { //$NON-NLS-1$
			return;
		}
		/*
		 * Two meta entities can have the same code if they have not the same
		 * type. Type is first key (before meta entity code) for sort source
		 * file.
		 */
		if (type.equals(lastDefinitionType)) {

			// Meta entities are grouped by meta type, not by code. A new code with the same meta
			// type does not save the previous one, and lastDefinitionCode is updated only when the
			// meta type changes.
			if (!metaType.equals(lastMetaType)) {
				endOfFamilyElement();
				saveAndRemove(type);
				lastDefinitionCode = code;
				lastMetaType = metaType;
			}
		} else {
			// some of previous types not saved remove
			savePreviousDifferentTypeEntities();
			// keep the current element type
			lastDefinitionType = type;
			lastDefinitionCode = code;
			lastMetaType = metaType;
		}
		// get informations contains in .ori file (library, packagename)
		String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("MEC", //$NON-NLS-1$
				trimRight(sourceMec.get_CENTIT_Value()).concat(getCurrentLibrary3chars()));
		if (oriLibrary == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1Y_MEC_ORI, new String[] {
					sourceMec.get_CENTIT_Value(), currentLibrary, currentProject }), 1);
			return;
		}

		oriLibrary = oriLibrary.trim();

		MetaEntity meta = aTe.searchMeta(trimRight(sourceMec.get_CENTIT_Value()), currentProject);
		if (meta == null) {
			// Entries are cleared whenever one has a different meta type, so every entry always
			// shares one meta type. Checking any single entry is therefore enough.
			if (metaEntityDatas == null) {
				metaEntityDatas = new HashMap<String, Meta>(3);
			} else {
				Iterator<String> keysIterator = metaEntityDatas.keySet().iterator();
				Meta metaDesc = null;
				if (keysIterator.hasNext()) {
					String key = keysIterator.next();
					metaDesc = metaEntityDatas.get(key);
				}
				if (metaDesc != null && !metaDesc.getMetaType().equals(metaType)) {
					metaEntityDatas.clear();
				}
			}
			Meta metaEntityData = new Meta();
			metaEntityData.setCode(code);
			metaEntityData.setLib(currentLibrary);
			metaEntityData.setMetaType(metaType);
			// The key is the library, so a later meta in the same library replaces the earlier
			// data. GY2Y lines can only be matched to the most recent meta of each library.
			metaEntityDatas.put(currentLibrary, metaEntityData);

			meta = KernelFactory.eINSTANCE.createMetaEntity();
			meta.setName(transformToUppercase(code));
			meta.setLabel(trimRight(sourceMec.get_LIUSEN_Value()));
			meta.setLocation(ImportMigration2.locationName);
			// Every migrated meta entity gets this fixed entity version.
			meta.setEntityVersion("9.1.2"); //$NON-NLS-1$

			transformCommonInformations(sourceMec.get_DEFSYN_Value().trim(), meta, currentLibrary);
			meta.setProject(currentProject);
			aTe.addRadicalEntityFromMemory(meta);

		}
	}

	@Override
	/**
	 * GY2Y - META ENTITY Composition Lines
	 */
	public void transform(GY2Y sourceMECRUB) {
		String metaCode = trimRight(sourceMECRUB.get_CENTIT_Value());

		MetaEntity meta = aTe.searchMeta(metaCode, currentProject);

		if (meta == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2Y_MEC_NF, new String[] {
					sourceMECRUB.get_CENTIT_Value().trim(), currentProject }), 4);
			return;
		}

		Meta metaEntityData = null;
		if (metaEntityDatas != null) {
			// The data is looked up by the library of the meta's project. The code check below
			// then requires that the last GY1Y processed for that library was this same meta. On a
			// mismatch it throws.
			metaEntityData = metaEntityDatas.get(getLibraryFromProject(meta.getProject()));
		}

		// the meta-entity data must match the current composition line
		if (!metaEntityData.getCode().equals(metaCode)) {
			throw new RuntimeException(
					"Internal error in ta2 import : MetaEntityData not compatible with current composition line");
		}

		String descriptionCode = sourceMECRUB.get_GRNULEU_Groupe_Value().get_DUSEN_Value().trim();
		MetaDescription md = metaEntityData.getMetaDescription(descriptionCode);

		// Lines of a type "B" description are not recorded and produce no data call.
		if (md.getDescriptionType().equals("B")) { //$NON-NLS-1$
			return;
		}

		MetaDescriptionCompositionLine metaDescriptionCompositionLine = new MetaDescriptionCompositionLine();
		metaDescriptionCompositionLine.setId(sourceMECRUB.get_RANRZ_Value());
		metaDescriptionCompositionLine.setLineNumber(sourceMECRUB.get_GRNULEU_Groupe_Value()
				.get_GR9NULIG_Groupe_Value().get_NULI8_Value());
		metaDescriptionCompositionLine.setLength(Integer.parseInt(sourceMECRUB.get_LORUBG_Value()));
		metaDescriptionCompositionLine.setParentID(trimRight(sourceMECRUB.get_IDENPE_Value()));

		String nature = sourceMECRUB.get_TOPNAT_Value();
		metaDescriptionCompositionLine.setNature(nature);

		md.getLines().add(metaDescriptionCompositionLine);

		boolean isParentIdent = sourceMECRUB.get_IDENPE_Value().trim().length() != 0;
		/*
		 * In PDT, parent must be defined before child, so we will need to
		 * resolve this later : so hold this in metaDescriptionCompositionLine
		 * and resolve in a second phase
		 */

		DataAggregateDescription dataAggregateDescription = findParentDataAggregateDescription(meta, descriptionCode);
		// The line is still recorded in its description even when there is no aggregate to attach
		// a data call to.
		if (dataAggregateDescription == null) {
			return;
		}

		if ("I".equals(nature)) { //$NON-NLS-1$
			// the full identifier length
			try {
				int lengthInt = Integer.parseInt(sourceMECRUB.get_LORUBG_Value());
				md.setFullIdentifierLenght(lengthInt);
			} catch (NumberFormatException nfe) {
				// will be ignored
			}
		}

		/*
		 * In PacBase, for an identifier, the meta-solution may omit to create
		 * an elementary data. (Sometimes the data re already existing) Here
		 * elementary data element is necessary to anchor the data type. So, if
		 * the meta solution does not define the elementary data element, at
		 * migration, we need to create one with the same name as the parent
		 * data, in order to get the data type of that parent.
		 */

		if ("E".equals(nature)) {
			// is it an elementary description
			if (descriptionCode.equals("00")) { // It's a dataelement of
				// Description 0, so we need
				// to ignore it
				metaDescriptionCompositionLine.setToIgnore(true);
				return;
			}
			// The first elementary line of an identifier drops the identifier's first call from
			// both the identifier and the aggregate, and marks the description's first line as
			// ignored. The flag set below makes this happen only once.
			if (!hasElementaryElementInIdentifier) {
				// There is no elementary in identifier yet

				DataCall dataCall = (DataCall) dataAggregateDescription.eContainer();
				Identifier identifier = dataCall.getIdentifier();
				DataCall call = identifier.getCalls().get(0);
				identifier.getCalls().remove(0);
				dataAggregateDescription.getComponents().remove(call);
				MetaDescriptionCompositionLine compositionLine = md.getLines().get(0);
				compositionLine.setToIgnore(true);
			}
			hasElementaryElementInIdentifier = true;

			// An elementary line with a parent still sets the flag, but it creates no data call.
			if (isParentIdent) {
				// an elementary with parent and is ignored : don't create dc
				metaDescriptionCompositionLine.setToIgnore(true);
				return;
			}
		}
		DataCall dataCall = KernelFactory.eINSTANCE.createDataCall();

		boolean valueConTrol = "E".equals(sourceMECRUB.get_GRCTRLGP_Groupe_Value().get_TOPVAL_Value()); //$NON-NLS-1$
		boolean presenceContol = "O".equals(sourceMECRUB.get_GRCTRLGP_Groupe_Value().get_TOPPRE_Value()); //$NON-NLS-1$

		// Elementary and identifier lines are always mandatory (cardinality 1..1). For other
		// natures without an "O" presence control, the cardinality is left unset.
		if (!presenceContol) {
			if ("E".equals(nature) || "I".equals(nature)) {
				presenceContol = true;
			}
		}

		dataCall.setControlValue(valueConTrol);
		if (presenceContol) {
			dataCall.setMinimumCardinality(1);
			dataCall.setMaximumCardinality(1);
		}

		String dataElementCode = trimRight(sourceMECRUB.get_CORUB_Value());

		if (descriptionCode.equals("00")) { //$NON-NLS-1$
			String lineNumber = sourceMECRUB.get_GRNULEU_Groupe_Value().get_GR9NULIG_Groupe_Value().get_NULI8_Value();
			// Lines "*00" and "*50" of description "00" stand for the whole meta and are dropped.
			// Line "*80" supplies the short-name id and is not turned into a data call.
			if ("*00".equals(lineNumber) || "*50".equals(lineNumber)) { //$NON-NLS-1$ //$NON-NLS-2$
				// The (synthetic) data element representing the whole meta is
				// not part of the meta
				metaDescriptionCompositionLine.setToIgnore(true);
				return;
			} else if ("*80".equals(lineNumber)) { //$NON-NLS-1$
				metaEntityData.setShortNameId(metaDescriptionCompositionLine.getID());
				metaDescriptionCompositionLine.setToIgnore(true);
				return;
			} else if ("L".equals(nature)) { //$NON-NLS-1$
				// A labeled constant is considered as a kind of a data
				// definition
				metaDescriptionCompositionLine.setToIgnore(true);
				return;
			}
		}

		if (dataElementCode != null && dataElementCode.trim().length() != 0) {
			metaDescriptionCompositionLine.setDataElementCode(dataElementCode);
			DataElement de = null;
			// figure out the reference type
			de = ImportMigration2.getEntitiesInfo().getNewDataElementFor(dataElementCode, currentProject);

			// The registered data element only tells whether a shared element exists. The element
			// actually referenced is resolved again in the meta's split project, or in the current
			// project when there is none, and a failed resolution throws.
			if (de != null) {
				String splitProject = getSplitProject(meta);
				if (splitProject == null) {
					splitProject = currentProject;
				}
				// check the elementary data element exists
				// if not will generate an error
				de = (DataElement) PTModelService.resolveResource(splitProject, "", dataElementCode, //$NON-NLS-1$
						DATA_ELEMENT_EXTENSION);
				if (de == null) {
					String[] binding = { dataElementCode, metaCode };
					String message = NLS
							.bind("Internal error : Error when reading the dataelement {0}. Data element not found from meta-entity {1}. ", //$NON-NLS-1$
									binding);
					throw new RuntimeException(message);
				}
				String relationCode = trimRight(sourceMECRUB.get_CRELA_Value());
				boolean hasRelation = (relationCode != null && relationCode.trim().length() != 0);
				if (!hasRelation) {
					dataCall.setDataDefinition(de);
				} else {
					manageRelation(sourceMECRUB, meta, metaDescriptionCompositionLine, dataAggregateDescription,
							dataCall, de, dataElementCode, relationCode);
				}
			} else {
				String relationCode = trimRight(sourceMECRUB.get_CRELA_Value());
				boolean hasRelation = (relationCode != null && relationCode.trim().length() != 0);
				// In the "***" library, a relation without a registered data element is still
				// handled. The relation code is passed with no data element.
				if (hasRelation && currentLibrary.equals("***")) {
					// relation in the "***" library, without a resolved data element
					manageRelation(sourceMECRUB, meta, metaDescriptionCompositionLine, dataAggregateDescription,
							dataCall, null, dataElementCode, relationCode);
				} else {
					DataElementDescription dataElementDescription = KernelFactory.eINSTANCE
							.createDataElementDescription();
					dataElementDescription.setName(dataElementCode);
					dataElementDescription.setLabel(trimRight(sourceMECRUB.get_TIRUB_Value()));

					String format = trimRight(sourceMECRUB.get_PICTUI_Value());
					// A "CLIG" line with no picture gets the format "X(3)". Any other empty
					// picture leaves the description without a type.
					if (format.length() == 0 && dataElementCode.equals("CLIG")) { //$NON-NLS-1$
						format = "X(3)"; //$NON-NLS-1$
					}
					if (format != null && format.length() != 0) {
						// A picture starting with "9" becomes an integer from 0 to as many nines
						// as the length. For example, a length of 5 gives a maximum of "99999".
						// Any other picture becomes a string of that maximum length. The length
						// must be numeric, or parseInt throws.
						if (format.startsWith("9")) { //$NON-NLS-1$
							// Integer
							int length = Integer.parseInt(sourceMECRUB.get_LORUBG_Value());
							StringBuilder sb = new StringBuilder();
							for (int i = 0; i < length; i++) {
								sb.append("9");
							}
							IntegerType integerType = KernelFactory.eINSTANCE.createIntegerType();
							integerType.setMinValue("0"); //$NON-NLS-1$
							integerType.setMaxValue(sb.toString());
							dataElementDescription.setType(integerType);
						} else {
							// Alphanumeric
							StringType stringType = KernelFactory.eINSTANCE.createStringType();
							stringType.setCase(StringCaseValues.ANY);
							stringType.setMaxLength(Integer.parseInt(sourceMECRUB.get_LORUBG_Value()));
							dataElementDescription.setType(stringType);
						}
					}
					dataCall.setDataDescription(dataElementDescription);
				}
			}

			// A data call is added only when the line carries a data element code. Lines with a
			// blank code are recorded in the description but add nothing to the aggregate.
			dataAggregateDescription.getComponents().add(dataCall);

			// Elementary and identifier calls also join the containing call's identifier, which is
			// created on first use.
			if ("E".equals(nature) || "I".equals(nature)) {
				DataCall dataCallContainer = (DataCall) dataAggregateDescription.eContainer();
				Identifier identifier = dataCallContainer.getIdentifier();
				if (identifier == null) {
					identifier = KernelFactory.eINSTANCE.createIdentifier();
					dataCallContainer.setIdentifier(identifier);
				}
				identifier.getCalls().add(dataCall);
			}
			return;
		}
	}
}
