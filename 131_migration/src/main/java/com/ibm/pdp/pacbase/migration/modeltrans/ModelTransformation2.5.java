package com.ibm.pdp.pacbase.migration.modeltrans;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY1H;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.Iterator;
import org.eclipse.osgi.util.NLS;

/**
 * Builds pacbase model dialogs from migrated GY1H segments through the inherited Transformation
 * logic, and can duplicate a client dialog as a server dialog.
 */
public class ModelTransformation2 extends Transformation {

	protected String currentProject;

	/**
	 * Create a server dialog copied from a client dialog. This code must be adapted for any new dialog
	 * attribute.
	 *
	 * @param padSup
	 * @return the copied dialog
	 */
	private PacDialogServer getDuplicateServerDialogFrom(PacDialog padSup) {

		PacDialogServer newDialogServer = PacbaseFactory.eINSTANCE.createPacDialogServer();

		// Simple attributes
		newDialogServer.setOptions(padSup.getOptions());
		newDialogServer.setErrorMessageFileExternalName(padSup.getErrorMessageFileExternalName());
		// The client-side organization of the source fills the server-side organization of the
		// copy.
		newDialogServer.setErrorMessageFileOrganization(padSup.getErrorMessageFileClientOrganization());
		newDialogServer.setPacBlockBase(padSup.getPacBlockBase());
		newDialogServer.setCommonArea(padSup.getCommonArea());
		newDialogServer.setName(padSup.getName());
		newDialogServer.setLabel(padSup.getLabel());
		// Location and project come from the import context, not from the source dialog, so
		// currentProject must be set before this method runs.
		newDialogServer.setLocation(ImportMigration2.locationName);
		newDialogServer.setProject(currentProject);

		newDialogServer.setCobolFolder(padSup.getCobolFolder());
		newDialogServer.setCobolProject(padSup.getCobolProject());
		newDialogServer.setCobolType(padSup.getCobolType());
		newDialogServer.setExportInfo(padSup.getExportInfo());
		newDialogServer.setFunctionalDocumentation(padSup.getFunctionalDocumentation());
		newDialogServer.setGenerationHeader(padSup.getGenerationHeader());
		newDialogServer.setMapType(padSup.getMapType());
		newDialogServer.setMasterStateId(padSup.getMasterStateId());
		newDialogServer.setModelVersion(padSup.getModelVersion());
		newDialogServer.setProgramExternalName(padSup.getProgramExternalName());
		newDialogServer.setSkeletonLanguage(padSup.getSkeletonLanguage());
		newDialogServer.setTechnicalDocumentation(padSup.getTechnicalDocumentation());
		newDialogServer.setTransactionCode(padSup.getTransactionCode());
		newDialogServer.setUserDocumentation(padSup.getUserDocumentation());
		newDialogServer.setUserInfo(padSup.getUserInfo());
		newDialogServer.setPackage(padSup.getPackage());

		// Keyword
		if (!padSup.getKeywords().isEmpty()) {
			for (Iterator<Keyword> it = padSup.getKeywords().iterator(); it.hasNext();) {
				Keyword kws = it.next();
				// Only the keyword name is carried over to a newly created Keyword.
				Keyword kwt = KernelFactory.eINSTANCE.createKeyword();
				kwt.setName(kws.getName());
				newDialogServer.getKeywords().add(kwt);
			}
		}

		// GenerationParameter
		newDialogServer.setGenerationParameter(padSup.getGenerationParameter());

		// GC lines
		if (!padSup.getGCLines().isEmpty()) {
			for (Iterator<?> itgc = padSup.getGCLines().iterator(); itgc.hasNext();) {
				Object obj = itgc.next();
				// The input-aid check must stay ahead of the PacGLine check: an input-aid line
				// that also matched PacGLine would lose its PacInputAid reference. Lines of
				// neither type are not copied.
				if (obj instanceof PacInputAidGLine) {
					PacInputAidGLine piaGLine = (PacInputAidGLine) obj;
					PacInputAidGLine pacInputAid = PacbaseFactory.eINSTANCE.createPacInputAidGLine();
					pacInputAid.setDescription(piaGLine.getDescription());
					pacInputAid.setLineType(piaGLine.getLineType());
					pacInputAid.setLinkedEntity(piaGLine.getLinkedEntity());// Lien vers entité
					// provenance
					pacInputAid.setPacInputAid(piaGLine.getPacInputAid());
					newDialogServer.getGCLines().add(pacInputAid);
				} else if (obj instanceof PacGLine) {
					PacGLine gcls = (PacGLine) obj;
					PacGLine gclt = PacbaseFactory.eINSTANCE.createPacGLine();
					gclt.setDescription(gcls.getDescription());
					gclt.setLineType(gcls.getLineType());
					// A null linked entity leaves the new line's default in place instead of
					// setting null.
					if (gcls.getLinkedEntity() != null) {
						gclt.setLinkedEntity(gcls.getLinkedEntity());
					}
					newDialogServer.getGCLines().add(gclt);
				}
			}
		}

		// GE lines
		if (!padSup.getGELines().isEmpty()) {
			for (Iterator<?> itge = padSup.getGELines().iterator(); itge.hasNext();) {
				Object obj = itge.next();
				if (obj instanceof PacInputAidGLine) {
					PacInputAidGLine piaGLine = (PacInputAidGLine) obj;
					PacInputAidGLine pacInputAid = PacbaseFactory.eINSTANCE.createPacInputAidGLine();
					pacInputAid.setDescription(piaGLine.getDescription());
					pacInputAid.setLineType(piaGLine.getLineType());
					pacInputAid.setLinkedEntity(piaGLine.getLinkedEntity());// Lien vers entité
					// provenance
					pacInputAid.setPacInputAid(piaGLine.getPacInputAid());
					newDialogServer.getGELines().add(pacInputAid);
				} else if (obj instanceof PacGLine) {
					PacGLine gels = (PacGLine) obj;
					PacGLine gelt = PacbaseFactory.eINSTANCE.createPacGLine();
					gelt.setDescription(gels.getDescription());
					gelt.setLineType(gels.getLineType());
					if (gels.getLinkedEntity() != null) {
						gelt.setLinkedEntity(gels.getLinkedEntity());
					}
					newDialogServer.getGELines().add(gelt);
				}
			}
		}

		// GO lines
		if (!padSup.getGOLines().isEmpty()) {
			for (Iterator<?> itgo = padSup.getGOLines().iterator(); itgo.hasNext();) {
				Object obj = itgo.next();
				if (obj instanceof PacInputAidGLine) {
					PacInputAidGLine piaGLine = (PacInputAidGLine) obj;
					PacInputAidGLine pacInputAid = PacbaseFactory.eINSTANCE.createPacInputAidGLine();
					pacInputAid.setDescription(piaGLine.getDescription());
					pacInputAid.setLineType(piaGLine.getLineType());
					pacInputAid.setLinkedEntity(piaGLine.getLinkedEntity());// Lien vers entité
					// provenance
					pacInputAid.setPacInputAid(piaGLine.getPacInputAid());
					newDialogServer.getGOLines().add(pacInputAid);
				} else if (obj instanceof PacGLine) {
					PacGLine gels = (PacGLine) obj;
					PacGLine gelt = PacbaseFactory.eINSTANCE.createPacGLine();
					gelt.setDescription(gels.getDescription());
					gelt.setLineType(gels.getLineType());
					if (gels.getLinkedEntity() != null) {
						gelt.setLinkedEntity(gels.getLinkedEntity());
					}
					newDialogServer.getGOLines().add(gelt);
				}
			}
		}

		// GG lines
		if (!padSup.getGGLines().isEmpty()) {
			for (Iterator<?> itgo = padSup.getGGLines().iterator(); itgo.hasNext();) {
				Object obj = itgo.next();
				if (obj instanceof PacInputAidGLine) {
					PacInputAidGLine piaGLine = (PacInputAidGLine) obj;
					PacInputAidGLine pacInputAid = PacbaseFactory.eINSTANCE.createPacInputAidGLine();
					pacInputAid.setDescription(piaGLine.getDescription());
					pacInputAid.setLineType(piaGLine.getLineType());
					pacInputAid.setLinkedEntity(piaGLine.getLinkedEntity());// Lien vers entité
					// provenance
					pacInputAid.setPacInputAid(piaGLine.getPacInputAid());
					newDialogServer.getGGLines().add(pacInputAid);
				} else if (obj instanceof PacGLine) {
					PacGLine gels = (PacGLine) obj;
					PacGLine gelt = PacbaseFactory.eINSTANCE.createPacGLine();
					gelt.setDescription(gels.getDescription());
					gelt.setLineType(gels.getLineType());
					if (gels.getLinkedEntity() != null) {
						gelt.setLinkedEntity(gels.getLinkedEntity());
					}
					newDialogServer.getGGLines().add(gelt);
				}
			}
		}

		// Copy macro CPLines
		if (!padSup.getCPLines().isEmpty()) {
			for (Iterator<?> itCP = padSup.getCPLines().iterator(); itCP.hasNext();) {
				// Every CP line is cast to PacCPLine, so any other element type throws
				// ClassCastException. Each line and its parameters are rebuilt as new objects,
				// while the macro and the referenced data aggregate, element and unit are shared
				// with the source.
				PacCPLine dialogServerCPLine = (PacCPLine) itCP.next();
				PacCPLine newDialogCPline = PacbaseFactory.eINSTANCE.createPacCPLine();
				newDialogCPline.setLineNumber(dialogServerCPLine.getLineNumber());
				newDialogCPline.setMacro(dialogServerCPLine.getMacro());
				for (Iterator<?> itParam = dialogServerCPLine.getParameters().iterator(); itParam.hasNext();) {
					PacMacroParameter dialogServerParam = ((PacMacroParameter) itParam.next());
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
				newDialogServer.getCPLines().add(newDialogCPline);
			}
		}

		// Copy content calls
		if (!padSup.getCSLines().isEmpty()) {

			for (Iterator<?> itCs = padSup.getCSLines().iterator(); itCs.hasNext();) {

				PacAbstractCSLine dialogCSLine = ((PacAbstractCSLine) itCs.next());

				// Not treated
				if (dialogCSLine instanceof PacCSLineLogicalViewCall) {
					// Logical view calls are not carried into the server dialog. Copied lines keep
					// their source line numbers, so skipped lines leave gaps.
					continue;
				}

				// Stays null for any call type not handled below, and such a line is then dropped.
				PacAbstractCSLine dialogServerCSLine = null;
				if (dialogCSLine instanceof PacCSLineDataElementCall) {
					PacCSLineDataElementCall csLineDEC = PacbaseFactory.eINSTANCE.createPacCSLineDataElementCall();
					dialogServerCSLine = csLineDEC;
				}

				else if (dialogCSLine instanceof PacCSLineSegmentCall) {
					PacCSLineSegmentCall csLineSC = PacbaseFactory.eINSTANCE.createPacCSLineSegmentCall();
					csLineSC.setSegment(((PacCSLineSegmentCall) dialogCSLine).getSegment());
					dialogServerCSLine = csLineSC;
				}

				else if (dialogCSLine instanceof PacCSLineServerCall) {
					PacCSLineServerCall dialogServerCSLineSC = (PacCSLineServerCall) dialogCSLine;
					PacCSLineServerCall csLineSC = PacbaseFactory.eINSTANCE.createPacCSLineServerCall();
					csLineSC.setSegment(dialogServerCSLineSC.getSegment());
					csLineSC.setServer(dialogServerCSLineSC.getServer());
					dialogServerCSLine = csLineSC;
				}

				// Common properties
				if (dialogServerCSLine != null) {
					dialogServerCSLine.setAccessKey(dialogCSLine.getAccessKey());
					dialogServerCSLine.setAccessKeySource(dialogCSLine.getAccessKeySource());
					dialogServerCSLine.setBlockBase(dialogCSLine.getBlockBase());
					dialogServerCSLine.setCategoryNature(dialogCSLine.getCategoryNature());

					// The server line keeps only the server form of usage and organization built
					// below; the client form is explicitly cleared.
					dialogServerCSLine.setClientUsageAndOrganization(null);

					// Convert client usage and organization to server usage and organization
					PacClientUsageAndOrganization clientUsage = dialogCSLine.getClientUsageAndOrganization();
					PacServerUsageAndOrganization serverUsage = PacbaseFactory.eINSTANCE.createPacServerUsageAndOrganization();
					// The client value is mapped to the server enum by literal, so client and
					// server usage values must keep matching literals; a client literal with no
					// server counterpart gives null here.
					serverUsage.setDisplayUse(PacServerDisplayUseValues.get(clientUsage.getDisplayUse().getLiteral()));
					serverUsage.setOrganization(PacServerOrganizationValues.get(clientUsage.getOrganization().getLiteral()));
					serverUsage.setReceptionUse(PacServerReceptionUseValues.get(clientUsage.getReceptionUse().getLiteral()));
					dialogServerCSLine.setServerUsageAndOrganization(serverUsage);

					dialogServerCSLine.setControlBreak(dialogCSLine.getControlBreak());
					dialogServerCSLine.setDataElement(dialogCSLine.getDataElement());
					dialogServerCSLine.setDescriptionType(dialogCSLine.getDescriptionType());
					dialogServerCSLine.setDisplayUse(dialogCSLine.getDisplayUse());
					dialogServerCSLine.setExternalName(dialogCSLine.getExternalName());
					dialogServerCSLine.setGenerateLevel(dialogCSLine.getGenerateLevel());
					dialogServerCSLine.setGenerationLimit(dialogCSLine.getGenerationLimit());
					dialogServerCSLine.setLineNumber(dialogCSLine.getLineNumber());
					dialogServerCSLine.setOrganization(dialogCSLine.getOrganization());
					dialogServerCSLine.setPreviousSegmentCode(dialogCSLine.getPreviousSegmentCode());
					dialogServerCSLine.setReceptionUse(dialogCSLine.getReceptionUse());
					dialogServerCSLine.setRecordTypeValue(dialogCSLine.getRecordTypeValue());
					dialogServerCSLine.setSegmentCode(dialogCSLine.getSegmentCode());
					dialogServerCSLine.setSubSchema(dialogCSLine.getSubSchema());

					newDialogServer.getCSLines().add(dialogServerCSLine);
				}

			}
		}

		// Duplicate dialog message
		String projectCode = getSplitProject(newDialogServer);

		if (projectCode == null) {
			projectCode = newDialogServer.getProject();
		}

		// Records one message per duplicated dialog, binding the dialog name and the project code
		// into the label.
		String duplicatedDialogMessage = NLS.bind(ModelTransLabel.ModelTransformation_DUPLICATED_DETAILS, new String[] { newDialogServer.getName(), projectCode });
		getDuplicatedDialogMessages().add(duplicatedDialogMessage);

		return newDialogServer;
	}

	/**
	 * Fills an existing server dialog from the segment; the caller supplies the target dialog.
	 */
	public void transformServerDialog(GY1H sourceDialog, PacAbstractDialogServer dialogServer, String currentPackage) {
		createPacServerAbstractDialog(sourceDialog, dialogServer, currentPackage);
	}

	/**
	 * Get code of default library according the data structure. The code is based on DS name + last segment of the
	 * project of the data structure.
	 *
	 * @param du The data structure.
	 * @return The default library Code.
	 */
	public String getDefLibrary(DataUnit du) {
		// The library key is the trimmed DS name followed by the trimmed last dot segment of its
		// project. For example, name "DS01 " in project "x.y.PRJ" gives "DS01PRJ"; a project with
		// no dot gives lastIndexOf -1, so beginIndex is 0 and the whole project name is used.
		String dsProject = du.getProject();
		int beginIndex = dsProject.lastIndexOf('.') + 1;
		String lib = dsProject.substring(beginIndex);
		// The key is looked up under the "SDO" entity kind, and the result is whatever the package
		// library lookup returns for that key.
		return ImportMigration2.getEntitiesInfo().getPackageLibraryCode("SDO", du.getName().trim().concat(lib.trim()));
	}

	/**
	 * Fills new dialog with segment content
	 *
	 * @param sourceDialog : source dialog
	 * @param dial : target dialog
	 */
	public void transformClientDialog(GY1H sourceDialog, PacAbstractDialog dial, String currentPackage) {
		// Fills an existing client dialog from the segment; the caller supplies the target dialog.
		createPacAbstractDialog(sourceDialog, dial, currentPackage);
	}

}
