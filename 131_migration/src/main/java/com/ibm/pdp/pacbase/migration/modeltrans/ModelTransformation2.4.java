package com.ibm.pdp.pacbase.migration.modeltrans;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.HashMap;
import java.util.Iterator;
import org.eclipse.osgi.util.NLS;

public class ModelTransformation2 extends Transformation {

	/**
	 * This project is assigned to every dialog built here.
	 */
	protected String currentProject;

	/**
	 * This holds the server dialog extensions, keyed by dialog name followed by library name. It
	 * may be null, in which case no extension data is applied.
	 */
	private HashMap<String, ServerDialogExtension> dialogServerExtension;

	/**
	 * Builds a client dialog copy of a server dialog, carrying over its attributes,
	 * server extension settings, keywords and lines, and records a duplicate-dialog message.
	 *
	 * @param dialogServer the server dialog to copy
	 * @return the new dialog
	 */
	private PacDialog getDuplicateDialogFrom(PacDialogServer dialogServer) {
		PacDialog newDialog = PacbaseFactory.eINSTANCE.createPacDialog();

		newDialog.setOptions(dialogServer.getOptions());
		newDialog.setErrorMessageFileExternalName(dialogServer.getErrorMessageFileExternalName());
		newDialog.setErrorMessageFileClientOrganization(dialogServer.getErrorMessageFileOrganization());
		newDialog.setPacBlockBase(dialogServer.getPacBlockBase());
		newDialog.setCommonArea(dialogServer.getCommonArea());
		newDialog.setName(dialogServer.getName());
		newDialog.setLabel(dialogServer.getLabel());
		// Location and project come from the current migration context, not from the server
		// dialog.
		newDialog.setLocation(ImportMigration2.locationName);
		newDialog.setProject(currentProject);

		newDialog.setCobolFolder(dialogServer.getCobolFolder());
		newDialog.setCobolProject(dialogServer.getCobolProject());
		newDialog.setCobolType(dialogServer.getCobolType());
		// The copy is always typed as a client dialog, whatever type the server dialog had.
		newDialog.setDialogType(PacDialogTypeValues._C_LITERAL);
		newDialog.setExportInfo(dialogServer.getExportInfo());
		newDialog.setFunctionalDocumentation(dialogServer.getFunctionalDocumentation());
		newDialog.setGenerationHeader(dialogServer.getGenerationHeader());

		newDialog.setMapType(dialogServer.getMapType());
		newDialog.setMasterStateId(dialogServer.getMasterStateId());
		newDialog.setModelVersion(dialogServer.getModelVersion());
		newDialog.setProgramExternalName(dialogServer.getProgramExternalName());
		newDialog.setSkeletonLanguage(dialogServer.getSkeletonLanguage());
		newDialog.setTechnicalDocumentation(dialogServer.getTechnicalDocumentation());
		newDialog.setTransactionCode(dialogServer.getTransactionCode());
		newDialog.setUserDocumentation(dialogServer.getUserDocumentation());
		newDialog.setUserInfo(dialogServer.getUserInfo());
		newDialog.setPackage(dialogServer.getPackage());

		String library = getLibraryFromProject(dialogServer.getProject());
		// The lookup key is the dialog name followed directly by the library of the server's
		// project, with no separator. It must be built the same way as the keys stored in
		// dialogServerExtension. For example, name "D1" and library "LIB" give "D1LIB".
		String key = dialogServer.getName() + library;
		// Specific data from server dialog extension
		if (dialogServerExtension != null) {
			ServerDialogExtension sde = dialogServerExtension.get(key);
			if (sde != null) {
				newDialog.setComplementCommonAreaLength(sde.getComplementCommonAreaLength());
				newDialog.setDisplayColorAtt(sde.getDisplayColorAtt());
				newDialog.setDisplayIntensityAtt(sde.getDisplayIntensityAtt());
				newDialog.setDisplayPresentationAtt(sde.getDisplayPresentationAtt());
				newDialog.setErrFieldColorAtt(sde.getErrFieldColorAtt());
				newDialog.setErrFieldIntensityAtt(sde.getErrFieldIntensityAtt());
				newDialog.setErrFieldPresentationAtt(sde.getErrFieldPresentationAtt());
				newDialog.setErrMessColorAtt(sde.getErrMessColorAtt());
				newDialog.setErrMessIntensityAtt(sde.getErrMessIntensityAtt());
				newDialog.setErrMessPresentationAtt(sde.getErrMessPresentationAtt());
				newDialog.setFirstScreenCode(sde.getFirstScreenCode());
				newDialog.setHelpCharacterElement(sde.getHelpCharacterElement());
				newDialog.setHelpCharacterScreen(sde.getHelpCharacterScreen());
				newDialog.setInitialCharacter(sde.getInitialCharacter());
				newDialog.setInputColorAtt(sde.getInputColorAtt());
				newDialog.setInputIntensityAtt(sde.getInputIntensityAtt());
				newDialog.setInputPresentationAtt(sde.getInputPresentationAtt());
				newDialog.setLabelColorAtt(sde.getLabelColorAtt());
				newDialog.setLabelIntensityAtt(sde.getLabelIntensityAtt());
				newDialog.setLabelPresentation(sde.getLabelPresentation());
				newDialog.setLabelPresentationAtt(sde.getLabelPresentationAtt());
				newDialog.setScreenColumnNumber(sde.getScreenColumnNumber());
				newDialog.setScreenLineNumber(sde.getScreenLineNumber());
				newDialog.setTabs(sde.getTabs());
			}
		}

		// Dialog keywords
		if (!dialogServer.getKeywords().isEmpty()) {
			for (Iterator<Keyword> it = dialogServer.getKeywords().iterator(); it.hasNext();) {
				Keyword kws = it.next();
				// Each keyword becomes a new Keyword carrying only the source name. Other keyword
				// fields are not carried over.
				Keyword kwt = KernelFactory.eINSTANCE.createKeyword();
				kwt.setName(kws.getName());
				newDialog.getKeywords().add(kwt);

			}
		}

		// Dialog Generator Parameters
		newDialog.setGenerationParameter(dialogServer.getGenerationParameter());

		// Dialog GC Lines
		if (!dialogServer.getGCLines().isEmpty()) {
			Iterator<?> itgc = dialogServer.getGCLines().iterator();
			for (; itgc.hasNext();) {
				Object obj = itgc.next();
				// Input-aid lines are tested before plain G lines so that they keep their input
				// aid, which the PacGLine branch does not copy. Lines of any other type are not
				// copied.
				if (obj instanceof PacInputAidGLine) {
					PacInputAidGLine piaGLine = (PacInputAidGLine) obj;
					PacInputAidGLine pacInputAid = PacbaseFactory.eINSTANCE.createPacInputAidGLine();
					pacInputAid.setDescription(piaGLine.getDescription());
					pacInputAid.setLineType(piaGLine.getLineType());
					pacInputAid.setLinkedEntity(piaGLine.getLinkedEntity());
					pacInputAid.setPacInputAid(piaGLine.getPacInputAid());
					newDialog.getGCLines().add(pacInputAid);
				} else if (obj instanceof PacGLine) {
					PacGLine gcls = (PacGLine) obj;
					PacGLine gclt = PacbaseFactory.eINSTANCE.createPacGLine();
					gclt.setDescription(gcls.getDescription());
					gclt.setLineType(gcls.getLineType());
					// In the plain G-line branch, the linked entity is only set when present. The
					// input-aid branch sets it even when it is null.
					if (gcls.getLinkedEntity() != null) {
						gclt.setLinkedEntity(gcls.getLinkedEntity());
					}
					newDialog.getGCLines().add(gclt);
				}
			}
		}

		// Dialog GE Lines
		if (!dialogServer.getGELines().isEmpty()) {
			Iterator<?> itge = dialogServer.getGELines().iterator();
			for (; itge.hasNext();) {
				Object obj = itge.next();
				if (obj instanceof PacInputAidGLine) {
					PacInputAidGLine piaGLine = (PacInputAidGLine) obj;
					PacInputAidGLine pacInputAid = PacbaseFactory.eINSTANCE.createPacInputAidGLine();
					pacInputAid.setDescription(piaGLine.getDescription());
					pacInputAid.setLineType(piaGLine.getLineType());
					pacInputAid.setLinkedEntity(piaGLine.getLinkedEntity());
					pacInputAid.setPacInputAid(piaGLine.getPacInputAid());
					newDialog.getGELines().add(pacInputAid);
				} else if (obj instanceof PacGLine) {
					PacGLine gels = (PacGLine) obj;
					PacGLine gelt = PacbaseFactory.eINSTANCE.createPacGLine();
					gelt.setDescription(gels.getDescription());
					gelt.setLineType(gels.getLineType());
					if (gels.getLinkedEntity() != null) {
						gelt.setLinkedEntity(gels.getLinkedEntity());
					}
					newDialog.getGELines().add(gelt);
				}
			}
		}

		// Dialog GO Lines
		if (!dialogServer.getGOLines().isEmpty()) {
			Iterator<?> itgo = dialogServer.getGOLines().iterator();
			for (; itgo.hasNext();) {
				Object obj = itgo.next();
				if (obj instanceof PacInputAidGLine) {
					PacInputAidGLine piaGLine = (PacInputAidGLine) obj;
					PacInputAidGLine pacInputAid = PacbaseFactory.eINSTANCE.createPacInputAidGLine();
					pacInputAid.setDescription(piaGLine.getDescription());
					pacInputAid.setLineType(piaGLine.getLineType());
					pacInputAid.setLinkedEntity(piaGLine.getLinkedEntity());
					pacInputAid.setPacInputAid(piaGLine.getPacInputAid());
					newDialog.getGOLines().add(pacInputAid);
				} else if (obj instanceof PacGLine) {
					PacGLine gels = (PacGLine) obj;
					PacGLine gelt = PacbaseFactory.eINSTANCE.createPacGLine();
					gelt.setDescription(gels.getDescription());
					gelt.setLineType(gels.getLineType());
					if (gels.getLinkedEntity() != null) {
						gelt.setLinkedEntity(gels.getLinkedEntity());
					}
					newDialog.getGOLines().add(gelt);
				}
			}
		}

		// Dialog GG Lines
		if (!dialogServer.getGGLines().isEmpty()) {
			Iterator<?> itgo = dialogServer.getGGLines().iterator();
			for (; itgo.hasNext();) {
				Object obj = itgo.next();
				if (obj instanceof PacInputAidGLine) {
					PacInputAidGLine piaGLine = (PacInputAidGLine) obj;
					PacInputAidGLine pacInputAid = PacbaseFactory.eINSTANCE.createPacInputAidGLine();
					pacInputAid.setDescription(piaGLine.getDescription());
					pacInputAid.setLineType(piaGLine.getLineType());
					pacInputAid.setLinkedEntity(piaGLine.getLinkedEntity());
					pacInputAid.setPacInputAid(piaGLine.getPacInputAid());
					newDialog.getGGLines().add(pacInputAid);
				} else if (obj instanceof PacGLine) {
					PacGLine gels = (PacGLine) obj;
					PacGLine gelt = PacbaseFactory.eINSTANCE.createPacGLine();
					gelt.setDescription(gels.getDescription());
					gelt.setLineType(gels.getLineType());
					if (gels.getLinkedEntity() != null) {
						gelt.setLinkedEntity(gels.getLinkedEntity());
					}
					newDialog.getGGLines().add(gelt);
				}
			}
		}

		// Dialog CP Lines
		if (!dialogServer.getCPLines().isEmpty()) {
			Iterator<?> itCP = dialogServer.getCPLines().iterator();
			while (itCP.hasNext()) {
				// Every CP line must be a PacCPLine, or the cast throws a ClassCastException and
				// the whole copy stops.
				PacCPLine dialogServerCPLine = (PacCPLine) itCP.next();

				PacCPLine newDialogCPline = PacbaseFactory.eINSTANCE.createPacCPLine();
				newDialogCPline.setLineNumber(dialogServerCPLine.getLineNumber());
				newDialogCPline.setMacro(dialogServerCPLine.getMacro());

				// Parameters are rebuilt one by one in source order, so the new CP line lists them
				// in the same sequence.
				Iterator<?> itParam = dialogServerCPLine.getParameters().iterator();
				while (itParam.hasNext()) {
					PacMacroParameter dialogServerParam = (PacMacroParameter) itParam.next();

					PacMacroParameter pmp = PacbaseFactory.eINSTANCE.createPacMacroParameter();
					pmp.setCallingElement(dialogServerParam.isCallingElement());
					pmp.setComment(dialogServerParam.getComment());
					pmp.setDataAggregate(dialogServerParam.getDataAggregate());
					pmp.setDataElement(dialogServerParam.getDataElement());
					pmp.setDataUnit(dialogServerParam.getDataUnit());
					pmp.setId(dialogServerParam.getId());
					pmp.setValue(dialogServerParam.getValue());

					newDialogCPline.getParameters().add(pmp);
				}

				newDialog.getCPLines().add(newDialogCPline);
			}
		}

		// Managing CS lines
		if (!dialogServer.getCSLines().isEmpty()) {
			// Dialog Server lines iterator
			Iterator<?> itCs = dialogServer.getCSLines().iterator();

			while (itCs.hasNext()) {
				// dialog server line
				PacAbstractCSLine dialogServerCSLine = (PacAbstractCSLine) itCs.next();

				// logical view call lines are not migrated: skip
				if (dialogServerCSLine instanceof PacCSLineLogicalViewCall) {
					continue;
				}

				// A CS line of any type other than the three handled below leaves this null and is
				// skipped by the check further down.
				PacAbstractCSLine dialogCSLine = null;
				if (dialogServerCSLine instanceof PacCSLineDataElementCall) {
					// A data element call needs no type-specific field. It only receives the
					// common fields copied below.
					PacCSLineDataElementCall csLineDEC = PacbaseFactory.eINSTANCE.createPacCSLineDataElementCall();
					dialogCSLine = csLineDEC;
				} else if (dialogServerCSLine instanceof PacCSLineSegmentCall) {
					PacCSLineSegmentCall csLineSC = PacbaseFactory.eINSTANCE.createPacCSLineSegmentCall();
					csLineSC.setSegment(((PacCSLineSegmentCall) dialogServerCSLine).getSegment());
					dialogCSLine = csLineSC;
				} else if (dialogServerCSLine instanceof PacCSLineServerCall) {
					PacCSLineServerCall dialogServerCSLineSC = (PacCSLineServerCall) dialogServerCSLine;
					PacCSLineServerCall csLineSC = PacbaseFactory.eINSTANCE.createPacCSLineServerCall();
					// A server call carries both its segment and its server. A segment call
					// carries only the segment.
					csLineSC.setSegment(dialogServerCSLineSC.getSegment());
					csLineSC.setServer(dialogServerCSLineSC.getServer());
					dialogCSLine = csLineSC;
				}

				if (dialogCSLine != null) {
					dialogCSLine.setAccessKey(dialogServerCSLine.getAccessKey());
					dialogCSLine.setAccessKeySource(dialogServerCSLine.getAccessKeySource());
					dialogCSLine.setBlockBase(dialogServerCSLine.getBlockBase());
					dialogCSLine.setCategoryNature(dialogServerCSLine.getCategoryNature());
					dialogCSLine.setClientUsageAndOrganization(null);

					// The server usage and its display, organization and reception values must all
					// be non-null here, or this code throws a NullPointerException. Each value is
					// mapped to the client enum with the same literal.
					PacServerUsageAndOrganization serverUsage = dialogServerCSLine.getServerUsageAndOrganization();
					PacClientUsageAndOrganization clientUsage = PacbaseFactory.eINSTANCE.createPacClientUsageAndOrganization();
					// A literal that has no client counterpart yields null for that client value.
					clientUsage.setDisplayUse(PacClientDisplayUseValues.get(serverUsage.getDisplayUse().getLiteral()));
					clientUsage.setOrganization(PacClientOrganizationValues.get(serverUsage.getOrganization().getLiteral()));
					clientUsage.setReceptionUse(PacClientReceptionUseValues.get(serverUsage.getReceptionUse().getLiteral()));

					dialogCSLine.setClientUsageAndOrganization(clientUsage);
					dialogCSLine.setControlBreak(dialogServerCSLine.getControlBreak());
					dialogCSLine.setDataElement(dialogServerCSLine.getDataElement());
					dialogCSLine.setDescriptionType(dialogServerCSLine.getDescriptionType());
					dialogCSLine.setDisplayUse(dialogServerCSLine.getDisplayUse());
					dialogCSLine.setExternalName(dialogServerCSLine.getExternalName());
					dialogCSLine.setGenerateLevel(dialogServerCSLine.getGenerateLevel());
					dialogCSLine.setGenerationLimit(dialogServerCSLine.getGenerationLimit());
					dialogCSLine.setLineNumber(dialogServerCSLine.getLineNumber());
					dialogCSLine.setOrganization(dialogServerCSLine.getOrganization());
					dialogCSLine.setPreviousSegmentCode(dialogServerCSLine.getPreviousSegmentCode());
					dialogCSLine.setReceptionUse(dialogServerCSLine.getReceptionUse());
					dialogCSLine.setRecordTypeValue(dialogServerCSLine.getRecordTypeValue());
					dialogCSLine.setSegmentCode(dialogServerCSLine.getSegmentCode());
					// The copied line keeps only the client usage built above. The server usage is
					// explicitly cleared.
					dialogCSLine.setServerUsageAndOrganization(null);
					dialogCSLine.setSubSchema(dialogServerCSLine.getSubSchema());

					// Add line
					newDialog.getCSLines().add(dialogCSLine);
				}
			}
		}

		// The split project code is used when there is one. Otherwise the message falls back to
		// the new dialog's project.
		String projectCode = getSplitProject(newDialog);
		if (projectCode  == null) {
			projectCode = newDialog.getProject();
		}
		String duplicatedDialogMessage = NLS.bind(ModelTransLabel.ModelTransformation_DUPLICATED_DETAILS, new String[] { newDialog.getName(), projectCode });
		// One message is appended per copied dialog. Calling this twice for the same server dialog
		// adds the message twice.
		getDuplicatedDialogMessages().add(duplicatedDialogMessage );

		return newDialog;
	}
}
