package com.ibm.pdp.pacbase.migration.modeltrans;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitorCallTypeValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCalledMonitor;
import com.ibm.pdp.mdl.pacbase.PacSourceLine;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaSubSystemDefinition;
import com.ibm.pdp.mdl.pacbase.PacTableLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.converter.PacTypeConverter;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY16;
import com.ibm.pdp.pacbase.migration.segments.GY17;
import com.ibm.pdp.pacbase.migration.segments.GY19;
import com.ibm.pdp.pacbase.migration.segments.GY2G;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.HashMap;
import java.util.Iterator;
import org.eclipse.osgi.util.NLS;

public class ModelTransformation2 extends Transformation {
	private static String DATA_ELEMENT_EXTENSION = "dataelement"; //$NON-NLS-1$

	private boolean stopScan = false;

	protected TransformedEntities2 aTe;

	protected String currentLibrary;

	protected String currentProject;

	/*
	 * Map containing the names of the libraries and their level on which
	 * transformation was executed
	 */
	protected HashMap<String, Integer> levelLib;

	private int debColumn = 0;
	private String lastDefinitionType = null; // type of Record
	private String lastDefinitionCode = null; // record code
	private PacDialogMonitor lastMonitor; // current Monitor

	/**
	 * Create or update PacReport with Pac structures and source lines. A
	 * PacStructure is created for each different structure. PacTransfer are
	 * created with PacSourceLines.
	 * 
	 * @param strReport
	 *            report line record
	 * @param pr
	 *            current PacReport
	 */
	public void createCELines(GY16 strReport, PacReport pr) {
		// -1 marks "not yet decided". Any non-digit character in DEBRU, blanks included, forces
		// column 0. Only an all-digit value is read through the int getter. An empty value skips
		// the loop and also goes to the int getter.
		int debru = -1;

		for (int i = 0; i < strReport.get_DEBRU_Value().length(); i++) {
			if (!Character.isDigit(strReport.get_DEBRU_Value().charAt(i))) {
				debru = 0;
				break;
			}
		}

		if (debru == -1) {
			debru = strReport.get_DEBRU_Int_Value();
		}

		if (!pr.getCELines().isEmpty()) {
			// one or several CE lines have already been created
			Iterator<?> ist = pr.getCELines().iterator();
			// The loop only serves to reach the last structure in the list. A structure ID that
			// comes back after a different one gets a new PacStructure instead of being merged
			// with its earlier occurrence.
			PacStructure str = null;
			while (ist.hasNext()) {
				str = (PacStructure) ist.next();
			}
			if (strReport.get_STRUC_Int_Value() != str.getStructureID()) {
				// a different structure than the last line in PacReport
				PacStructure newstr = PacbaseFactory.eINSTANCE.createPacStructure();
				newstr.setStructureID(strReport.get_STRUC_Int_Value());
				pr.getCELines().add(newstr);
				createPacTransfer(strReport, newstr, pr, debru);
			} else {
				// Existing targets are searched only when the column equals debColumn. Any other
				// column always starts a new transfer in the current structure.
				if (debru == debColumn) {
					// look for an existing target with the same name and column

					Boolean isTargetCreated = false;
					Iterator<?> itg = str.getTargets().iterator();
					while (itg.hasNext()) {
						PacTarget targetRecup = (PacTarget) itg.next();

						// A target is matched by its data definition name, or by its data
						// description name when it has no definition, and also by column. The loop
						// does not stop at a match, so every matching target gets its own copy of
						// the source line.
						if (targetRecup.getDataDefinition() != null) {

							if (targetRecup.getDataDefinition().getName().equals(strReport.get_CORUB_Value().trim())) {
								if (targetRecup.getColumn() == debru) {
									// a new source line for an existing target
									PacSourceLine sourceLine = PacbaseFactory.eINSTANCE.createPacSourceLine();
									sourceLine.setCondition(trimRight(strReport.get_CONDIE_Value()));
									sourceLine.setContinued(strReport.get_SUCON_Value());
									String sourcel = strReport.get_GRRUSOU_Groupe_Value().get_GRRUSOUZ_Groupe_Value()
											.getCompleteContentForSegment()
											.concat(strReport.get_GRRUSOU_Groupe_Value().get_RUSOUI_Value());
									sourceLine.setSource(trimRight(sourcel));
									sourceLine.setOperation(strReport.get_OPERA_Value().trim());
									sourceLine
											.setWsPrefix(strReport.get_GRRUSOU_Groupe_Value().get_RUSOUW_Value().trim());
									targetRecup.getSourceLines().add(sourceLine);
									isTargetCreated = true;
								}
							}
						} else {
							if ((targetRecup.getDataDescription().getName().equals(strReport.get_CORUB_Value().trim()))
									&& (targetRecup.getColumn() == debru)) {

								PacSourceLine sourceLine = PacbaseFactory.eINSTANCE.createPacSourceLine();
								sourceLine.setCondition(trimRight(strReport.get_CONDIE_Value()));
								sourceLine.setContinued(strReport.get_SUCON_Value());
								String sourcel = strReport.get_GRRUSOU_Groupe_Value().get_GRRUSOUZ_Groupe_Value()
										.getCompleteContentForSegment()
										.concat(strReport.get_GRRUSOU_Groupe_Value().get_RUSOUI_Value());
								sourceLine.setSource(trimRight(sourcel));
								sourceLine.setOperation(strReport.get_OPERA_Value().trim());
								sourceLine.setWsPrefix(strReport.get_GRRUSOU_Groupe_Value().get_RUSOUW_Value().trim());
								targetRecup.getSourceLines().add(sourceLine);
								isTargetCreated = true;
							}
						}
					}
					// New target
					if (!isTargetCreated) {

						createPacTransfer(strReport, str, pr, debru);
					}

				} else {
					createPacTransfer(strReport, str, pr, debru);
				}
			}
		} else {
			// create the first CE line
			PacStructure str = PacbaseFactory.eINSTANCE.createPacStructure();
			str.setStructureID(strReport.get_STRUC_Int_Value());
			pr.getCELines().add(str);
			createPacTransfer(strReport, str, pr, debru);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void transform(GY17 sourceWorking) {

		PacAbstractDialog pad = null;
		PacAbstractDialogServer padCS = null;
		// we search the dialog/Screen related to working
		padCS = aTe.searchDialogServerOrServer(sourceWorking.get_PROGR_Value().trim(), currentProject);
		// Servers and dialog servers are only logged at severity 4. Monitor links are built for
		// dialogs and screens alone.
		if (padCS == null) { // it's not a Server or a dialog server
			pad = aTe.searchDialogOrScreen(sourceWorking.get_PROGR_Value().trim(), currentProject);
			if (pad == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY17_DIA_NF,
						new String[] { sourceWorking.get_PROGR_Value(), currentProject }), 4);

				return;
			}
			updateMonitors(sourceWorking, (PacDialog) pad);

		} else {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY17_DIA_NAV,
					new String[] { sourceWorking.get_PROGR_Value(), currentProject }), 4);
		}

	}

	/**
	 * Creates the link between a Dialog and a Screen
	 * 
	 * 
	 */
	private void updateMonitors(GY17 sourceWorking, PacDialog pad) {
		// Seeds the current library at level 1 when no level has been recorded yet. The same rule
		// is repeated in the data element transform.
		if (levelLib.isEmpty()) {
			// definitions have not been yet created
			levelLib.put(currentLibrary, 1);
		}
		// An "M" line becomes the current monitor only when its screen is found. Later "C" lines
		// attach to lastMonitor, so each "C" line depends on an earlier "M" line in the same scan.
		// If an "M" screen is missing, the "C" lines that follow go to the previous monitor.
		if (sourceWorking.get_SUITE_Value().trim().equals("M")) {
			// creation of a monitor (M level)
			PacDialogMonitor padMonitor = PacbaseFactory.eINSTANCE.createPacDialogMonitor();
			String monitorCode = findScreenCode(sourceWorking.get_GRDLINWD_Groupe_Value().get_NBNIV_Value().trim());
			RadicalEntity re = searchScreen(monitorCode, pad);
			PacScreen monitor = (PacScreen) re;
			if (monitor != null) {
				padMonitor.setMonitor(monitor);
				pad.getMonitors().add(padMonitor);
				lastMonitor = padMonitor;
			}

		}

		if (sourceWorking.get_SUITE_Value().trim().equals("C")) {
			// creation of a call (C level)
			PacDialogMonitor padMonitorSv = lastMonitor;
			PacScreenCalledMonitor screenCalled = PacbaseFactory.eINSTANCE.createPacScreenCalledMonitor();
			String callType = findCallType(sourceWorking.get_GRDLINWD_Groupe_Value().get_NBNIV_Value().trim());
			String screenCode = findScreenCode(sourceWorking.get_GRDLINWD_Groupe_Value().get_NBNIV_Value().trim());
			RadicalEntity re = searchScreen(screenCode, pad);
			PacScreen screen = (PacScreen) re;
			if (screen != null) {
				screenCalled.setPacScreen(screen);
				// The call type letter is turned into an enum literal by adding a leading
				// underscore, for example "N" becomes "_N".
				screenCalled.setCallType(PacDialogMonitorCallTypeValues.get("_" + callType)); //$NON-NLS-1$
				padMonitorSv.getPacScreensCalled().add(screenCalled);
			}

		}
	}

	/**
	 * returns the Screen code contained in GRDLINWD field values
	 * 
	 */
	private String findScreenCode(String compo) {
		// The screen code is the text before the first whitespace, for example "SC01 N" gives
		// "SC01". A value without whitespace is returned whole.
		int end = -1;

		for (int k = 0; k < compo.length(); k++) {
			char charact = compo.charAt(k);
			if (Character.isWhitespace(charact)) {
				end = k;
				break;
			}
		}
		if (end >= 0) {

			return compo.substring(0, end);
		}
		return compo;
	}

	/**
	 * returns the Call type contained in GRDLINWD field values No call type is
	 * equal to a "D" call type
	 * 
	 */
	private String findCallType(String compo) {
		// This is the counterpart of findScreenCode: everything after the first whitespace, so
		// "SC01 N" gives "N". Without whitespace the call type defaults to "D".
		int end = -1;

		for (int k = 0; k < compo.length(); k++) {
			char charact = compo.charAt(k);
			if (Character.isWhitespace(charact)) {
				end = k;
				break;
			}
		}
		if (end >= 0) {

			return compo.substring(end + 1);
		}
		return "D"; //$NON-NLS-1$
	}

	/**
	 * Transforms a GY19 data element record into a DataElement, linked to its
	 * parent data element when it has one.
	 * 
	 */
	@Override
	public void transform(GY19 sourceDataElement) {
		// In scan-only mode data elements are not transformed. The scan is only flagged to stop.
		if (ImportMigration2.onlyScanRQandBIBRES) {
			stopScan = true;
			return;
		}
		String type = "DataElement"; //$NON-NLS-1$
		String code = sourceDataElement.get_CORUB_Value().trim();
		if (!checkCode(code, type))
			return;

		// check if current processed entity is of the same Type of the previous
		// entity
		String parentCode = sourceDataElement.get_CORUG_Value();
		if (parentCode != null)
			parentCode = parentCode.trim();
		// lastDefinitionType and lastDefinitionCode track the family being built. A new code with
		// no parent closes and saves the family. A new code that has a parent keeps the family
		// open, so child elements stay grouped with the element that started it. A change of type
		// saves all pending entities of the previous type.
		if (type.equals(lastDefinitionType)) {
			// processing Dataelements
			if (!(code.equals(lastDefinitionCode))) {
				// different code
				if (parentCode == null || parentCode.length() == 0) {
					// Different records, save and clear the current entity
					endOfFamilyElement();
					saveAndRemove(type);
					lastDefinitionCode = code;
				}
			}
		} else {
			// different family - save and clear the current entity
			savePreviousDifferentTypeEntities();
			lastDefinitionType = type;
			lastDefinitionCode = code;
		}

		// The origin library is looked up with the element code followed by the three-character
		// library code. An unknown key is logged at severity 1 and the record is skipped.
		String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("RUB", //$NON-NLS-1$
				(sourceDataElement.get_CORUB_Value().trim().concat(getCurrentLibrary3chars())));
		if (oriLibrary == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY19_DEL_ORI,
					new String[] { sourceDataElement.get_CORUB_Value(), currentLibrary, currentProject }),
					1);
			return;
		}
		DataElement targetDataElement = aTe.searchDataElement(sourceDataElement.get_CORUB_Value().trim(),
				currentProject);

		// Only missing data elements are built. A record for an element that already exists in the
		// project changes nothing.
		if (targetDataElement == null) {
			// DataElement doesn't exist and must be created
			targetDataElement = KernelFactory.eINSTANCE.createDataElement();
			// we set description (Name, label, library, Location,
			// implementation)
			targetDataElement.setName(transformToUppercase(sourceDataElement.get_CORUB_Value().trim()));
			targetDataElement.setLabel(trimRight(sourceDataElement.get_LIRU_Value()));
			targetDataElement.setLocation(ImportMigration2.locationName);
			targetDataElement.setProject(currentProject);
			aTe.addRadicalEntityFromMemory(targetDataElement);

			PacDataElement pacDefinition = PacbaseFactory.eINSTANCE.createPacDataElement();
			pacDefinition.setAlias(sourceDataElement.get_CORUB_Value().trim()); // Alias
			PacLibrary lib = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(currentLibrary);

			pacDefinition.setGenerationParameter(lib);

			targetDataElement.getExtensions().add(pacDefinition);
			DataElementDescription ded = KernelFactory.eINSTANCE.createDataElementDescription();
			targetDataElement.setDataDescription(ded);
			PacDataElementDescription pdd = PacbaseFactory.eINSTANCE.createPacDataElementDescription();

			// Data element without parent
			if (sourceDataElement.get_CORUG_Value().trim().length() == 0) {
				if (sourceDataElement.get_PICTUA_Value() != null) {
					if (sourceDataElement.get_SUPIC_Value().trim().length() > 0) {
						pdd.setBlkWhenZero(PacBlankWhenZeroValues._TRUE_LITERAL);
					} else {
						pdd.setBlkWhenZero(PacBlankWhenZeroValues._FALSE_LITERAL);
					}
					pdd.setOutputFormat(sourceDataElement.get_PICTUA_Value().trim());
				}
				if (sourceDataElement.get_PICTUI_Value() != null) {
					pdd.setInternalFormat(sourceDataElement.get_PICTUI_Value().trim());
					pdd.setInternalUsage(
							PacDataElementInternalUsageValues.get("_" + sourceDataElement.get_USAGEI_Value())); //$NON-NLS-1$
				}
				if (sourceDataElement.get_PICTUE_Value() != null) {
					pdd.setInputFormat(sourceDataElement.get_PICTUE_Value().trim());
				}
			}
			pdd.setType(PacDataElementTypeValues.get("_" + sourceDataElement.get_TYRUB_Value())); //$NON-NLS-1$
			DataElement dem = null;
			PacDataElementDescription pdemd = null;
			if (sourceDataElement.get_CORUG_Value() != null && sourceDataElement.get_CORUG_Value().trim().length() > 0) {
				// Search for the parent data element in the current project
				dem = aTe.searchDataElementInProject(parentCode, currentProject);

				// When importing from a journal, the parent may only exist in the workspace. It is
				// resolved in the split project of the new element, or in the current project when
				// there is none.
				if (dem == null && isImportFromJournal()) {
					// the parent data element may already exist in the
					// workspace
					ImportMigration2.getEntitiesInfo().getNewDataElementFor(parentCode, currentProject);
					String splitProject = getSplitProject(targetDataElement);
					if (splitProject == null)
						splitProject = currentProject;
					dem = (DataElement) PTModelService.resolveResource(splitProject, "", parentCode, //$NON-NLS-1$
							DATA_ELEMENT_EXTENSION);

				}
				if (levelLib.isEmpty()) {
					levelLib.put(currentLibrary, 1);
				}
				if (dem != null) { // the parent data element was found
					// A label equal to the parent's label is blanked so the label is taken from
					// the parent.
					if (ModelTransformation2.trimRight(dem.getLabel())
							.equals(ModelTransformation2.trimRight((sourceDataElement.get_LIRU_Value())))) {
						targetDataElement.setLabel(""); //$NON-NLS-1$
						targetDataElement.getDataDescription().setLabel(""); //$NON-NLS-1$
					}

					// Test the values with the values of the parent
					Iterator<?> elements = dem.getDataDescription().getExtensions().iterator();
					while (elements.hasNext()) {
						// Every extension of the parent description is cast to
						// PacDataElementDescription. Values equal to the parent's are left unset
						// or marked as inherited, so only real differences are stored on the
						// child.
						pdemd = (PacDataElementDescription) elements.next();
						if (!((sourceDataElement.get_PICTUI_Value().trim()).equals(pdemd.getInternalFormat())))
							pdd.setInternalFormat(sourceDataElement.get_PICTUI_Value().trim());
						if (sourceDataElement.get_USAGEI_Value().trim().length() > 0) {
							if (!(PacDataElementInternalUsageValues
									.get("_" + sourceDataElement.get_USAGEI_Value())) //$NON-NLS-1$
											.equals(pdemd.getInternalUsage())) {
								pdd.setInternalUsage(PacDataElementInternalUsageValues
										.get("_" + sourceDataElement.get_USAGEI_Value())); //$NON-NLS-1$
							} else {
								pdd.setInternalUsage(PacDataElementInternalUsageValues._INHERITED_LITERAL);
							}
						} else {
							pdd.setInternalUsage(PacDataElementInternalUsageValues._INHERITED_LITERAL);
						}

						if (!((sourceDataElement.get_PICTUE_Value().trim()).equals(pdemd.getInputFormat())))
							pdd.setInputFormat(sourceDataElement.get_PICTUE_Value().trim());

						if (!((sourceDataElement.get_PICTUA_Value().trim()).equals(pdemd.getOutputFormat())))
							pdd.setOutputFormat(sourceDataElement.get_PICTUA_Value().trim());

						// "&" or "*" forces blank-when-zero off. Any other non-blank SUPIC sets it
						// on, or marks it inherited when the parent already has it on. A blank
						// SUPIC always means inherited.
						if (sourceDataElement.get_SUPIC_Value().trim().length() > 0) {
							if (sourceDataElement.get_SUPIC_Value().trim().equals("&") //$NON-NLS-1$
									|| sourceDataElement.get_SUPIC_Value().trim().equals("*")) //$NON-NLS-1$
								pdd.setBlkWhenZero(PacBlankWhenZeroValues._FALSE_LITERAL);
							else {
								if (pdemd.getBlkWhenZero().equals(PacBlankWhenZeroValues._TRUE_LITERAL))
									pdd.setBlkWhenZero(PacBlankWhenZeroValues._INHERITED_LITERAL);
								else
									pdd.setBlkWhenZero(PacBlankWhenZeroValues._TRUE_LITERAL);
							}
						} else
							pdd.setBlkWhenZero(PacBlankWhenZeroValues._INHERITED_LITERAL);

						pdd.setParent(dem);
						if (pdd.getType().equals(pdemd.getType()))
							pdd.setType(PacDataElementTypeValues._INHERITED_LITERAL);

					}
				} else {
					String parentName = (sourceDataElement.get_CORUG_Value().trim());

					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY19_DEL_NF_FOR_DEL,
							new String[] { parentName, sourceDataElement.get_CORUB_Value().trim(), currentProject }),
							4);
				}

			}

			// The description extension must be attached before the type is normalized, because
			// the normalized type is derived from the final pdd values.
			targetDataElement.getDataDescription().getExtensions().add(pdd);
			ded.setType(PacTypeConverter.normalize(pdd));
			transformCommonInformations(sourceDataElement.get_DEFSYN_Value().trim(), targetDataElement, currentLibrary);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void transform(GY2G sourceSS) {
		// The segment key is the segment code followed by the three-character library code.
		// Records with an unknown origin library are ignored without a log entry.
		String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("SEG", //$NON-NLS-1$
				(sourceSS.get_GRFIENR_Groupe_Value().getCompleteContentForSegment().trim())
						.concat(getCurrentLibrary3chars()));
		if (oriLibrary != null) {

			DataAggregate targetSegment = aTe.searchAbstractSegment(
					sourceSS.get_GRFIENR_Groupe_Value().getCompleteContentForSegment().trim(), currentProject);

			if (targetSegment != null) {
				PacDataAggregate pda = null;
				Iterator<?> extensions = targetSegment.getExtensions().iterator();
				while (extensions.hasNext()) {
					Object ob = extensions.next();
					if (ob instanceof PacDataAggregate) {
						pda = (PacDataAggregate) ob;
						break;
					}
				}

				// Segments that have no PacDataAggregate extension cannot hold sub-schema lines,
				// so the record is dropped.
				if (pda == null) {
					return;
				}

				PacSubSchemaSubSystemDefinition pSubSSDef = PacbaseFactory.eINSTANCE
						.createPacSubSchemaSubSystemDefinition();
				// NUSCY must be numeric, otherwise Integer.parseInt throws NumberFormatException
				// and the record is not added.
				pSubSSDef.setNumber(Integer.parseInt(sourceSS.get_NUSCY_Value()));
				// Only "S" maps to the S line type. Every other value, blank included, becomes Y.
				pSubSSDef.setTableLineType(
						(sourceSS.get_TYDSD_Value().equals("S")) ? PacTableLineTypeValues._S_LITERAL : PacTableLineTypeValues._Y_LITERAL); //$NON-NLS-1$
				pSubSSDef.setSubSchemaOrSystemName(sourceSS.get_LISTD_Value());
				pSubSSDef.setMaxOccurrencesNumber(sourceSS.get_NBENR_Int_Value());

				pda.getSsLines().add(pSubSSDef);
			} else {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY13_SEG_NF,
						new String[] { sourceSS.get_GRFIENR_Groupe_Value().getCompleteContentForSegment().trim(),
								currentProject }),
						4);
			}
		}
	}
}
