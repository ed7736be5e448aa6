package com.ibm.pdp.pacbase.migration.modeltrans;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseFactoryImpl;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY2H;
import com.ibm.pdp.pacbase.migration.segments.GY2L;
import com.ibm.pdp.pacbase.migration.segments.GY2U;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import com.ibm.pdp.pacbase.util.PacGenerationElementManager;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import org.eclipse.osgi.util.NLS;

/**
 * Turns GY2L, GY2H and GY2U source segments into DH, CS and volume lines of the model entities
 * found for currentProject.
 */
public class ModelTransformation2 extends Transformation {

	protected TransformedEntities2 aTe;

	protected String currentLibrary;

	protected String currentProject;

	/**
	 * Maps a library to its level. It is seeded with currentLibrary at level 1 by the first line
	 * created, and later calls leave existing entries alone.
	 */
	protected HashMap<String, Integer> levelLib; 

	private String lastGGDxLineNumber;

	/**
	 * Read by transform(GY2L) to decide whether a missing block base is reported.
	 */
	private String lastDefinitionType = null;

	private String lastDefinitionCode = null;

	/** Hashmap containing all volume info. */
	public HashMap<String, VolumeModelUtil.Volume> lsVolume = new HashMap<String, VolumeModelUtil.Volume>();

	/**
	 * Update properties shared between different types of display line from the source one
	 * @param sourceCS the source line
	 * @param cs the display line to update
	 * @param pad the dialog owning the line
	 */
	private void updateCSLine(GY2H sourceCS, PacAbstractCSLine cs, PacAbstractDialog pad) {
		// segment code

		cs.setSegmentCode(sourceCS.get_GRCOSEGE_Groupe_Value().getCompleteContentForSegment().trim());
		// category + nature

		if (sourceCS.get_ICAT_Value().trim().length() == 0) {
			// A blank code maps to the NONE literal. A non-blank code is looked up with a "_"
			// prefix, so "R" becomes "_R". The other enumerated fields below follow the same rule.
			cs.setCategoryNature(PacScreenCategoryNatureValues._NONE_LITERAL);
		} else {
			cs.setCategoryNature(PacScreenCategoryNatureValues.get("_" + sourceCS.get_ICAT_Value().trim()));
		}
		// line number

		cs.setLineNumber(sourceCS.get_GR9NULIG_Groupe_Value().get_NULIM_Int_Value());
		// Generation Limit

		if (sourceCS.get_ACCESS_Value().trim().length() == 0) {
			cs.setGenerationLimit(PacScreenGenerationLimitValues._NONE_LITERAL);
		} else {
			cs.setGenerationLimit(PacScreenGenerationLimitValues.get("_" + sourceCS.get_ACCESS_Value().trim()));
		}
		// previous segment

		cs.setPreviousSegmentCode(trimRight(sourceCS.get_COSEGR_Value()));
		// key source

		cs.setAccessKeySource(trimRight(sourceCS.get_GRZACLE_Groupe_Value().getCompleteContentForSegment()));
		// key dataElement

		if (sourceCS.get_CLENM_Value().trim().length() > 0) {
			// Get the data element present in the transformed entities

			String dataElementToSearch = transformToUppercase(sourceCS.get_CLENM_Value().trim());
			// The upper-cased name is looked up as a data element. If none is found, the name is
			// kept as plain access-key text instead.
			DataElement de = ImportMigration2.getEntitiesInfo().getNewDataElementFor(dataElementToSearch,
					currentProject);
			if (de == null)
				cs.setAccessKey(dataElementToSearch);
			else
				cs.setDataElement(de);
		}

		// control break

		if (sourceCS.get_TOPRUP_Value().trim().length() == 0) {
			cs.setControlBreak(PacScreenControlBreakValues._NONE_LITERAL);
		} else {
			cs.setControlBreak(PacScreenControlBreakValues.get("_" + sourceCS.get_TOPRUP_Value().trim()));
		}
		// Description Type

		if (sourceCS.get_DESCR_Value().trim().length() == 0) {
			cs.setDescriptionType(PacScreenDescriptionTypeValues._NONE_LITERAL);
		} else {
			cs.setDescriptionType(PacScreenDescriptionTypeValues.get("_" + sourceCS.get_DESCR_Value().trim()));
		}
		// Subschema

		if (sourceCS.get_NUSSC_Value().trim().length() > 0) {
			// A blank subschema leaves the property unchanged and does not reset it to NONE.
			cs.setSubSchema(PacScreenSubSchemaValues.get("_" + sourceCS.get_NUSSC_Value().trim()));
		}
		// Generate Level

		if (sourceCS.get_NIVST_Value().trim().length() > 0) {
			// Integer.parseInt throws NumberFormatException on a non-numeric level. A blank level
			// leaves the property unchanged.
			cs.setGenerateLevel((Integer.parseInt(sourceCS.get_NIVST_Value().trim())));
		}
	}

	/**
	 * Update properties shared between different types of a Client display line from the source one
	 * @param sourceCS the source line
	 * @param cs the display line to update
	 * @param padCS the dialog server owning the line
	 */
	private void updateCSLine(GY2H sourceCS, PacAbstractCSLine cs, PacAbstractDialogServer padCS) {
		// segment code

		cs.setSegmentCode(sourceCS.get_GRCOSEGE_Groupe_Value().getCompleteContentForSegment().trim());
		// category + nature

		if (sourceCS.get_ICAT_Value().trim().length() == 0) {
			cs.setCategoryNature(PacScreenCategoryNatureValues._NONE_LITERAL);
		} else {
			cs.setCategoryNature(PacScreenCategoryNatureValues.get("_" + sourceCS.get_ICAT_Value().trim()));
		}
		// line number

		cs.setLineNumber(sourceCS.get_GR9NULIG_Groupe_Value().get_NULIM_Int_Value());
		// Generation Limit

		if (sourceCS.get_ACCESS_Value().trim().length() == 0) {
			cs.setGenerationLimit(PacScreenGenerationLimitValues._NONE_LITERAL);
		} else {
			cs.setGenerationLimit(PacScreenGenerationLimitValues.get("_" + sourceCS.get_ACCESS_Value().trim()));
		}
		// previous segment

		cs.setPreviousSegmentCode(trimRight(sourceCS.get_COSEGR_Value()));
		// key source

		cs.setAccessKeySource(trimRight(sourceCS.get_GRZACLE_Groupe_Value().getCompleteContentForSegment()));
		// key dataElement

		if (sourceCS.get_CLENM_Value().trim().length() > 0) {
			// Get the data element present in the transformed entities

			String dataElementToSearch = transformToUppercase(sourceCS.get_CLENM_Value().trim());
			DataElement de = ImportMigration2.getEntitiesInfo().getNewDataElementFor(dataElementToSearch,
					currentProject);
			if (de == null)
				cs.setAccessKey(dataElementToSearch);
			else
				cs.setDataElement(de);
		}

		// control break

		if (sourceCS.get_TOPRUP_Value().trim().length() == 0) {
			cs.setControlBreak(PacScreenControlBreakValues._NONE_LITERAL);
		} else {
			cs.setControlBreak(PacScreenControlBreakValues.get("_" + sourceCS.get_TOPRUP_Value().trim()));
		}
		// Description Type

		if (sourceCS.get_DESCR_Value().trim().length() == 0) {
			cs.setDescriptionType(PacScreenDescriptionTypeValues._NONE_LITERAL);
		} else {
			cs.setDescriptionType(PacScreenDescriptionTypeValues.get("_" + sourceCS.get_DESCR_Value().trim()));
		}
		// Subschema

		if (sourceCS.get_NUSSC_Value().trim().length() > 0) {
			cs.setSubSchema(PacScreenSubSchemaValues.get("_" + sourceCS.get_NUSSC_Value().trim()));
		}
		// Generate Level

		if (sourceCS.get_NIVST_Value().trim().length() > 0) {
			cs.setGenerateLevel((Integer.parseInt(sourceCS.get_NIVST_Value().trim())));
		}
	}

	/**
	 * Transform a GY2L element into a PacDHLine of the matching block base.
	 * 
	 * <GY2L>........</GY2L> ==&gt; PacDHLine
	 * 
	 */
	@Override
	public void transform(GY2L sourceDes) {
		String blockCode = sourceDes.get_COBLOC_Value().trim();

		/* Get the block base transformed elements*/
		PacBlockBase pbb = aTe.searchBlockBase(blockCode, currentProject);

		// Recorded before the block base lookup, so it tracks the latest GY2L line even when that
		// line is dropped.
		lastGGDxLineNumber = sourceDes.get_GR9NULIG_Groupe_Value().get_NULIG_Value();
		if (pbb == null) {

			// A missing block base is not reported when the last definition recorded is a
			// PacBlockBase with this same code. Such lines are dropped silently, and any other
			// miss is logged at level 4.
			if ((lastDefinitionCode != null) && (lastDefinitionCode.equals(blockCode))
					&& (lastDefinitionType != null) && (lastDefinitionType.equals("PacBlockBase"))) {
				return;
			}

			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2L_DBD_NF, new String[] {
					sourceDes.get_COBLOC_Value().trim(), currentProject }), 4);

		} else {
			createDHLines(sourceDes, pbb);

		}

	}

	/**
	 * Create PacDHLines for an unique PacDBDElement
	 * @param  sourceDes the source line
	 * @param  pbb the block base receiving the line
	 */
	public void createDHLines(GY2L sourceDes, PacBlockBase pbb) {

		// These stay null when the segment or parent code is blank.
		DataAggregate pSeg = null;
		DataAggregate pSegp = null;
		// init versioning

		if (levelLib.isEmpty()) {
			// Add version dictionary
			levelLib.put(currentLibrary, 1);
		}

		PacDHLine dhLine = PacbaseFactoryImpl.eINSTANCE.createPacDHLine();

		// The line is attached before its fields are filled. A failed segment or PSB/PCB lookup is
		// logged, and the line stays in the block base with that field unset.
		pbb.getDHLines().add(dhLine);

		// Only PC and PS block types link a PSB or PCB. For other types, COPCB is ignored.
		if (pbb.getBlockType().equals(PacBlockBaseTypeValues._PC_LITERAL)
				|| pbb.getBlockType().equals(PacBlockBaseTypeValues._PS_LITERAL)) {
			String pcbOrPsbCode = sourceDes.get_COPCB_Value().trim();
			if (pcbOrPsbCode != null && pcbOrPsbCode.trim().length() != 0) {
				// Update the PacBlockBase associated to the DBD

				PacBlockBase pcbOrPsb = ImportMigration2.getEntitiesInfo().getNewPacBlockBaseFor(pcbOrPsbCode,
						currentProject);
				if (pcbOrPsb == null)
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2L_DBD_NF_IN_DBD, new String[] {
							pcbOrPsbCode, sourceDes.get_COBLOC_Value().trim(), currentProject }), 4);
				else
					dhLine.setPsbOrPcb(pcbOrPsb);
			}
		}
		dhLine.setCommentRelatKeyLength(sourceDes.get_COMME_Value().trim());
		dhLine.setEstimatedNumberOfLinks(sourceDes.get_NBCAZ_Int_Value());

		dhLine.setKeyIndicatorOrOption(new String(sourceDes.get_INDCLE_Value().trim() + ""));
		// Segment Code

		String segmentCode = sourceDes.get_COSEGF_Value().trim();
		if (segmentCode != null && segmentCode.trim().length() != 0) {
			// Update the segment code of the line

			pSeg = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(segmentCode, currentProject);
			if (pSeg == null)
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2L_SEG_NF_IN_DBD, new String[] {
						segmentCode, sourceDes.get_COBLOC_Value().trim(), currentProject }), 4);
			else
				dhLine.setSegment(pSeg);
		}

		segmentCode = sourceDes.get_COSEGP_Value().trim();
		if (segmentCode != null && segmentCode.trim().length() != 0) {
			// Update the parent segment of the line

			pSegp = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(segmentCode, currentProject);
			if (pSegp == null)
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2L_SEG_NF_IN_DBD, new String[] {
						segmentCode, sourceDes.get_COBLOC_Value().trim(), currentProject }), 4);
			else
				dhLine.setParent(pSegp);
		}

		// Every new DH line receives the "L" generation elements for the block base's type.
		Collection<?> glines = PacGenerationElementManager.getNewGUIDAndVIRTFor(pbb.getBlockType(), "L");
		Iterator<?> it = glines.iterator();
		while (it.hasNext()) {
			PacBlockBaseGenerationElement line = (PacBlockBaseGenerationElement) it.next();
			dhLine.getGGLines().add(line);
		}

	}

	/**
	 * Create a PacAbstractCSLine for a PacAbstractDialog from a GY2H source line.
	 * 
	 * @param sourceCS the source line
	 * @param pad the dialog receiving the line
	 */

	private void createCSLinesForClient(GY2H sourceCS, PacAbstractDialog pad) {

		// init versioning

		if (levelLib.isEmpty()) {
			// Add version dictionary
			levelLib.put(currentLibrary, 1);
		}
		
		PacClientUsageAndOrganization pcuo = PacbaseFactory.eINSTANCE.createPacClientUsageAndOrganization();
		
		// Organization is always set from ORGA. Reception use is set only when present. Display
		// use defaults to NONE when blank.
		pcuo.setOrganization(PacClientOrganizationValues.get("_" + sourceCS.get_ORGA_Value().trim()));
		if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIR_Value().trim().length() > 0) {
			// Reception Use

			pcuo.setReceptionUse(PacClientReceptionUseValues.get("_"
					+ sourceCS.get_GRUTFI_Groupe_Value().get_UTFIR_Value()));
		}
		if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value().trim().length() == 0) {
			// Display Use

			pcuo.setDisplayUse(PacClientDisplayUseValues._NONE_LITERAL);
		}
		
		if (sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value().trim().length() > 0) {
			// Display Use

			pcuo.setDisplayUse(PacClientDisplayUseValues.get("_"
					+ sourceCS.get_GRUTFI_Groupe_Value().get_UTFIA_Value()));
		}
		// PacCSLineServerCall 'X'


		if (!sourceCS.get_ORGA_Value().trim().equals("X")) {

			if (sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim().length() > 0) {

				PacCSLineSegmentCall csseg = PacbaseFactory.eINSTANCE.createPacCSLineSegmentCall();

				updateCSLine(sourceCS, csseg, pad);
				String externalName = sourceCS.get_NOMEXT_Value().trim();

				// Sous programme "H"

				if (sourceCS.get_ORGA_Value().trim().equals("H")) {
					// Search if there is a "blank"
					// Format is "DBD V/T"

					int lastBlankIndex = externalName.lastIndexOf(' ');
					// Strips a trailing record type only when the name ends in a blank plus one
					// letter, V or T. "ORDERS V" has its last blank at 6 and length 8, so the type
					// becomes "_V" and the name "ORDERS". "ORDERS X" keeps its full name and gets
					// no record type.
					if (lastBlankIndex != -1 && lastBlankIndex == (externalName.length() - 2)
							&& ((externalName.charAt(lastBlankIndex + 1) == 'V')
							|| (externalName.charAt(lastBlankIndex + 1) == 'T'))) {
						csseg.setRecordTypeValue(PacScreenRecordTypeValues.get("_"
								+ externalName.substring(lastBlankIndex + 1)));
						externalName = externalName.substring(0, lastBlankIndex);
					}

					else {
						csseg.setRecordTypeValue(PacScreenRecordTypeValues._NONE_LITERAL);
					}

					// Block BASE PacBlockBase

					String dbdCode = externalName;
					// Block base codes are limited to 6 characters. "CUSTDBD01" is looked up as
					// "CUSTDB". A missing block base is not logged, and the line simply has none.
					if (externalName.length() > 6)
						dbdCode = externalName.substring(0, 6);

					PacBlockBase pbb = ImportMigration2.getEntitiesInfo()
							.getNewPacBlockBaseFor(dbdCode, currentProject);

					// There is a valid block base code

					if (pbb != null)
						csseg.setBlockBase(pbb);

				}

				// An external name that is blank after stripping the record type is not stored.
				if (externalName.trim().length() != 0) {
					csseg.setExternalName(externalName);

				}

				DataAggregate dag = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(
						sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
				if (dag == null)
					// CASE: First level entity not found
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_SEG_NF_IN_ECR, new String[] {
							sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(),
							sourceCS.get_COECR_Value().trim(), currentProject }), 4);
				else
					csseg.setSegment(dag);

				csseg.setClientUsageAndOrganization(pcuo);

				pad.getCSLines().add(csseg);
			}

			else {
				PacCSLineDataElementCall csde = PacbaseFactory.eINSTANCE.createPacCSLineDataElementCall();

				updateCSLine(sourceCS, csde, pad);
				csde.setClientUsageAndOrganization(pcuo);
				pad.getCSLines().add(csde);
			}
		} else {
			PacCSLineServerCall cssc = PacbaseFactory.eINSTANCE.createPacCSLineServerCall();
			updateCSLine(sourceCS, cssc, pad);
			cssc.setClientUsageAndOrganization(pcuo);

			String padcsCode = sourceCS.get_NOMEXT_Value().trim();
			// Server codes are limited to 6 characters, so a longer external name is cut to its
			// first 6.
			if (padcsCode.length() > 6)
				padcsCode = sourceCS.get_NOMEXT_Value().substring(0, 6);

			if (padcsCode.length() == 0)
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_SERVER_NF_IN_SCR, new String[] {
						sourceCS.get_COECR_Value().trim(), currentProject }), 4);
			else {
				// CASE 1: Search for a local server


				PacAbstractDialogServer pads = ImportMigration2.getEntitiesInfo().getNewPacAbstractDialogServer(
						padcsCode, currentProject);

				// The lookup runs twice, first with the default search and then with the extra
				// flag set. An error is logged only when both searches fail.
				if (pads == null) {

					// CASE 2: Search again with the extra flag set


					pads = ImportMigration2.getEntitiesInfo().getNewPacAbstractDialogServer(padcsCode, currentProject,
							true);
					cssc.setServer((PacServer) pads);
					if (pads == null) {

						// CASE 3: No server found

						logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_SRV_NF_IN_ECR, new String[] {
								sourceCS.get_NOMEXT_Value().trim(), sourceCS.get_COECR_Value().trim(), currentProject }),
								4);
					}
				} else {
					cssc.setServer((PacServer) pads);
				}
			}

			DataAggregate dag = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(
					sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);
			if (dag == null)
				// CASE: First level entity not found
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_SEG_NF_IN_ECR, new String[] {
						sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim(),
						sourceCS.get_COECR_Value().trim(), currentProject }), 4);
			else
				cssc.setSegment(dag);

			cssc.setClientUsageAndOrganization(pcuo);
			pad.getCSLines().add(cssc);
		}
	}

	/**
	 * Transform a GY2U element into the lines of the matching volume.
	 * 
	 * <GY2U>...........</GY2U> ==&gt; PacDLine
	 * 
	 */
	@Override
	public void transform(GY2U sourceVol) {

		// The volume is matched on COMAN within the current project. When none is found, the line
		// is logged at level 4 and skipped.
		PacVolume targetVolume = aTe.searchVolume(sourceVol.get_GRIMAG77_Groupe_Value().get_COMAN_Value().trim(),
				currentProject);

		if (targetVolume == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2U_RAP_NF, new String[] {
					sourceVol.get_GRIMAG77_Groupe_Value().get_COMAN_Value().trim(), currentProject }),
					4);
		} else
			createDLines(sourceVol, targetVolume);

	}

	private void createDLines(GY2U sourceVol, PacVolume targetVolume) {

		// init levels library

		if (levelLib.isEmpty()) {
			// Add version dictionary
			levelLib.put(currentLibrary, 1);
		}

		// Option lines are handled only once volume info has been collected in lsVolume.
		if (!lsVolume.isEmpty()) {
			// Manage OPTION

			if (sourceVol.get_GRIMAG77_Groupe_Value().get_PTYP1_Value().equals("O")) {
				manageOptions(sourceVol, targetVolume);
			}

		}
		if (sourceVol.get_GRIMAG77_Groupe_Value().get_PTYP1_Value().equals("T")) {
			// Manage TITLE

			createPacTitleLine(sourceVol, targetVolume);
		}
		// Manage Request or Call

		if (sourceVol.get_GRIMAG77_Groupe_Value().get_PTYP1_Value().equals("S")) {

			// Lines starting with these prefixes cannot be recovered

			if (sourceVol.get_GRIMAG77_Groupe_Value().get_COMPO_Value().trim().length() > 4) {
				// The prefixes are tested on the untrimmed value, and only when the trimmed value
				// is longer than 4 characters. A matching line is logged at level 1 and produces
				// nothing.
				if (sourceVol.get_GRIMAG77_Groupe_Value().get_COMPO_Value().startsWith("//M ") //$NON-NLS-1$
						|| sourceVol.get_GRIMAG77_Groupe_Value().get_COMPO_Value().startsWith("Y") //$NON-NLS-1$
						|| sourceVol.get_GRIMAG77_Groupe_Value().get_COMPO_Value().startsWith("M") //$NON-NLS-1$
						|| sourceVol.get_GRIMAG77_Groupe_Value().get_COMPO_Value().startsWith("1")) {
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2U_INV_REQ, new String[] {
							targetVolume.getName(), sourceVol.get_GRIMAG77_Groupe_Value().get_COMPO_Value(), 
							"", currentProject }), //$NON-NLS-1$
							1);

					return;
				}
			}

			// Only these first characters can make a call line. Any other type, except K and L, is
			// rejected.
			String allowedEntities = "*BORIF$PESDTV";

			String realcompo = findFirstElement(sourceVol.get_GRIMAG77_Groupe_Value().get_COMPO_Value()); // first word of compo

			// The first character is the entity type and the rest of the first word is the code.
			// For "BCUST01", the type is "B" and the code is "CUST01".
			String entityType = realcompo.substring(0, 1); // first char of compo

			String compo = trimRight(realcompo.substring(1)); // first word of compo without first char

			boolean isCallLine = false; // init callLine to false, if type is allowed check if it's a call

			if (allowedEntities.contains(entityType)) {
				isCallLine = isCallOrRequest(compo, entityType);
			}

			// First, check if the line can be a call line.

			if (isCallLine) {
				// The order of these branches matters. K and L are not in allowedEntities, so they
				// must be tested before the rejection branch or they would be logged as invalid.
				createPacCallLine(compo, targetVolume, entityType);
			}

			// then check for keys

			else if (entityType.equals("K") || entityType.equals("L"))
				createPacRequestLine(entityType, compo, targetVolume);

			// finally check for unallowed entities for call line

			else if (!allowedEntities.contains(entityType))
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2U_INV_REQ, new String[] {
						targetVolume.getName(), compo, "", currentProject }), 1); //$NON-NLS-1$

			// don't check for unallowed entities for the following part

			else if (entityType.equals("T")) {
				// T is an allowed type, so it still becomes a call line even when isCallOrRequest
				// did not accept it. Any other allowed type falls through to a request line.
				createPacCallLine(compo, targetVolume, entityType);
			} else
				createPacRequestLine(entityType, compo, targetVolume);
		}
	}

}
