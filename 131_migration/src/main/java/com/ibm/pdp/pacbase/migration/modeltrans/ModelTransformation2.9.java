package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCECategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY1I;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.HashMap;
import java.util.Iterator;
import org.eclipse.osgi.util.NLS;

/**
 * Turns each GY1I record into one CE line of its target screen, or merges it into the screen's
 * last CE line when it continues that line.
 */
@SuppressWarnings("restriction")
public class ModelTransformation2 extends Transformation {

	/** The imported entities transformation info photography. */
	protected TransformedEntities2 aTe;

	/** The current library. */
	protected String currentLibrary;

	/** The current project. */
	protected String currentProject;

	/**
	 * An unknown target is logged with severity 4. A target that is not a PacAbstractDialog is
	 * logged with severity 1 and gets no CE lines.
	 */
	@Override
	public void transform(GY1I sourceCE) {

		// Mark type O radical entity (target screen)
		String code = sourceCE.get_COECR_Value().trim();
		RadicalEntity entityO = aTe.searchEntityForTypeO(code, getCurrentLibrary3chars(), currentProject);

		// Associate CE lines to screen lines
		if (entityO == null) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY1I_ECR_NF,
					new String[] { code, currentProject }), 4);
		} else {
			if (entityO instanceof PacAbstractDialog) {

				createCELines(sourceCE, (PacAbstractDialog) entityO);
			} else {
				String message = "Project {1} - Server, Communication Monitor, Folder or Folder View {0} - Only Screens can have a CE description."; //$NON-NLS-1$
				message = NLS.bind(message,new String[]{code, currentProject});;
				logError(message, 1);
				return;
			}
		}

	}

	protected HashMap<String, Integer> levelLib;
	private String previousCorub;

	/**
	 * Appends at most one new CE line to the screen, built from the record's NARUE nature.
	 * Continuation records change the screen's last CE line instead of adding one.
	 */
	private void createCELines(GY1I sourceCE, PacAbstractDialog pad) {
		// From here on the dialog is handled as a PacScreen, including for self-references further
		// down.
		PacScreen ps = (PacScreen) pad;
		PacAbstractCELine ceLine = null;

		// First CE line ?
		if (levelLib.isEmpty()) {
			levelLib.put(currentLibrary, 1);
		}

		// This stays ahead of the previousCorub update, so the update only affects the next
		// record.
		boolean followingLine = isFollowingLine(sourceCE);

		// set the previous line CORUB
		previousCorub = sourceCE.get_CORUB_Value().trim();

		PacAbstractCELine lastCELine = null;

		/** *************** CE CATEGORY *************** **/
		if (sourceCE.get_NARUE_Value().trim().equals("R")
				|| sourceCE.get_NARUE_Value().trim().equals("Z")) {
			// A category cannot continue a previous line. The record is logged and dropped, and
			// nothing is added to the screen.
			if (followingLine) {
				String message = "";
				// This walk only finds the last CE line. With no lines, lastCELine stays null and
				// the message is empty.
				for (Iterator<?> cel = ps.getCELines().iterator(); cel.hasNext();) {
					PacAbstractCELine element = (PacAbstractCELine) cel.next();
					lastCELine = element;
				}
				if (lastCELine instanceof PacCELineCategory) {
					message = ((PacCELineCategory) lastCELine).getCategoryName();
				}

				logError(NLS.bind(
						ModelTransLabel.ModelTransformation_GY1I_CAT_ERR,
						new String[] { message, currentProject, pad.getName() }), 1);
				return;
			}
			PacCELineCategory CECat = PacbaseFactory.eINSTANCE.createPacCELineCategory();
			CECat.setCategoryNature(PacScreenCECategoryNatureValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_NARUE_Value().trim()));
			CECat.setCategoryName(sourceCE.get_CORUB_Value().trim());
			CECat.setHorizontalRepetition(sourceCE.get_REPETH_Int_Value());
			CECat.setVerticalRepetition(sourceCE.get_REPETV_Int_Value());
			CECat.setFieldColorAtt(PacColorAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRCR_Value().trim()));
			CECat.setFieldIntensityAtt(PacIntensityAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRIR_Value().trim()));
			CECat.setFieldPresentationAtt(PacPresentationAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRPR_Value().trim()));
			CECat.setLabelColorAtt(PacColorAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRCL_Value().trim()));
			CECat.setLabelIntensityAtt(PacIntensityAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRIL_Value().trim()));
			CECat.setLabelPresentationAtt(PacPresentationAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRPL_Value().trim()));

			ceLine = CECat;
		}
		
		/** *************** CE FIELD *************** **/
		if (!followingLine
				&& (sourceCE.get_NARUE_Value().trim().equals("F")//$NON-NLS-1$
						|| sourceCE.get_NARUE_Value().trim().equals("V")//$NON-NLS-1$
						|| sourceCE.get_NARUE_Value().trim().equals("P"))) {//$NON-NLS-1$
			// Only a record that is not a following line builds a new field. A following F, V or P
			// record is merged into the last field further down.
			PacCELineField CEFie = PacbaseFactory.eINSTANCE.createPacCELineField();
			CEFie.setFieldNature(PacScreenFieldNatureValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_NARUE_Value().trim()));
			// RUBRES is compared untrimmed, so only the exact value "1" selects a password field.
			if (sourceCE.get_RUBRES_Value().equals("1")) { //$NON-NLS-1$
				CEFie.setFieldType(PacScreenFieldTypeValues._PASSWORD_LITERAL);
				// Search Data Element
				DataElement deToSearch = ImportMigration2.getEntitiesInfo()
						.getNewDataElementFor(sourceCE.get_CORUB_Value().trim(), currentProject);
				if (deToSearch != null) {
					CEFie.setDataElement (deToSearch);
				}
			} else if (sourceCE.get_CORUB_Value().trim().equals("LIERR")) { //$NON-NLS-1$
				CEFie.setFieldType(PacScreenFieldTypeValues._LI_ERR_LITERAL);
				// Search Data Element
				DataElement deToSearch = ImportMigration2.getEntitiesInfo()
						.getNewDataElementFor(sourceCE.get_CORUB_Value().trim(), currentProject);
				if (deToSearch != null) {
					CEFie.setDataElement (deToSearch);
				}
			} else if (sourceCE.get_CORUB_Value().trim().equals("ERMSG")) { //$NON-NLS-1$
				CEFie.setFieldType(PacScreenFieldTypeValues._ERR_MSG_LITERAL);
				// Search Data Element
				DataElement deToSearch = ImportMigration2.getEntitiesInfo()
						.getNewDataElementFor(sourceCE.get_CORUB_Value().trim(), currentProject);
				if (deToSearch != null) {
					CEFie.setDataElement (deToSearch);
				}
			} else if (sourceCE.get_CORUB_Value().trim().equals("PFKEY")) { //$NON-NLS-1$
				CEFie.setFieldType(PacScreenFieldTypeValues._PF_KEY_LITERAL);
				// Search Data Element
				DataElement deToSearch = ImportMigration2.getEntitiesInfo()
						.getNewDataElementFor(sourceCE.get_CORUB_Value().trim(), currentProject);
				if (deToSearch != null) {
					CEFie.setDataElement (deToSearch);
				}
			} else {
				CEFie.setFieldType(PacScreenFieldTypeValues._STANDARD_LITERAL);
				// Search Data Element
				DataElement deToSearch = ImportMigration2.getEntitiesInfo()
						.getNewDataElementFor(sourceCE.get_CORUB_Value().trim(), currentProject);
				if (deToSearch == null) {
					
					logError(
							NLS.bind(
									ModelTransLabel.ModelTransformation_GY1I_DEL_NF_IN_ECR,
									new String[] { sourceCE.get_CORUB_Value().trim(),
											sourceCE.get_COECR_Value().trim(), currentProject }), 4);

					// The error is logged before the second lookup, so it is reported even when
					// that lookup returns an element.
					deToSearch = ImportMigration2.getEntitiesInfo()
							.getNewDataElementFor(sourceCE.get_CORUB_Value().trim(), currentProject,
									true);
				}

				CEFie.setDataElement (deToSearch);
			}

			CEFie.setFieldColorAtt(PacColorAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRCR_Value().trim()));
			CEFie.setFieldIntensityAtt(PacIntensityAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRIR_Value().trim()));
			CEFie.setFieldPresentationAtt(PacPresentationAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRPR_Value().trim()));
			CEFie.setLabelColorAtt(PacColorAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRCL_Value().trim()));
			CEFie.setLabelIntensityAtt(PacIntensityAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRIL_Value().trim()));
			CEFie.setLabelPresentationAtt(PacPresentationAttributeValues.get("_" //$NON-NLS-1$
					+ sourceCE.get_ATTRPL_Value().trim()));
			CEFie.setVerticalRepetition(sourceCE.get_REPETV_Int_Value());
			CEFie.setHorizontalRepetition(sourceCE.get_REPETH_Int_Value());
			// The cursor is set only for nature V, and the stored value is always "Y".
			if (sourceCE.get_NARUE_Value().trim().equals("V") //$NON-NLS-1$
					&& sourceCE.get_ATTRZR_Value().trim().equals("Y")) { //$NON-NLS-1$
				CEFie.setCursor(sourceCE.get_ATTRZR_Value().trim());
			}

			// LIBEC is kept untrimmed for the initial and simulation values but trimmed for the
			// attribute position.
			if (sourceCE.get_VAREC_Value().trim().equals("I")) { //$NON-NLS-1$
				CEFie.setInitialValue(sourceCE.get_LIBEC_Value());
			}
			if (sourceCE.get_VAREC_Value().trim().equals("P")) { //$NON-NLS-1$
				CEFie.setSimulationValue(sourceCE.get_LIBEC_Value());
			}
			if (sourceCE.get_VAREC_Value().trim().equals("Y")) { //$NON-NLS-1$
				CEFie.setIndAttributePosition((sourceCE.get_LIBEC_Value().trim()));
			}

			// Component Field
			if ((Integer.parseInt(sourceCE.get_NIVST_Value()) == 0)
					|| (sourceCE.get_STRCE_Value().trim().length() > 0)
					|| (sourceCE.get_OPEP_Value().trim().length() > 0)
					|| (sourceCE.get_OPMAJ_Value().trim().length() > 0)
					|| (sourceCE.get_GRZSOURM_Groupe_Value().get_FIENR_Value().trim().length() > 0)
					|| (sourceCE.get_GRZSOURM_Groupe_Value().get_CORUM_Value().trim().length() > 0)
					|| (sourceCE.get_TYSOUR_Value().trim().length() > 0)
					|| (sourceCE.get_GRZSOURA_Groupe_Value().get_COSEGA_Value().trim().length() > 0)
					|| (sourceCE.get_GRZSOURA_Groupe_Value().get_CORUBA_Value().trim().length() > 0)
					|| (Integer.parseInt(sourceCE.get_NIVST_Value().trim()) > 0)) {
				// NIVST goes through Integer.parseInt, the first time untrimmed. A blank or
				// non-numeric value throws NumberFormatException before any component is created.
				createCEFieComp(sourceCE, CEFie, ps);
			}

			// ceLine is positioned and added to the screen only at the end of the method.
			ceLine = CEFie;
		}
		
		
		
		/** *************** CE LABEL *************** **/
		if (sourceCE.get_NARUE_Value().trim().equals("L") //$NON-NLS-1$
				|| sourceCE.get_NARUE_Value().trim().equals("O") //$NON-NLS-1$
				|| sourceCE.get_NARUE_Value().trim().equals("T")) { //$NON-NLS-1$
			PacCELineLabel CELab = PacbaseFactory.eINSTANCE.createPacCELineLabel();
			if (sourceCE.get_NARUE_Value().trim().equals("O")) { //$NON-NLS-1$
				CELab.setLabelNature(PacScreenLabelNatureValues._O_LITERAL);

				DataElement deToSearch = ImportMigration2.getEntitiesInfo().getNewDataElementFor(
						sourceCE.get_CORUB_Value().trim(), currentProject);
				if (deToSearch == null) {
					logError(
							NLS.bind(
									ModelTransLabel.ModelTransformation_GY1I_DEL_NF_IN_ECR,
									new String[] { sourceCE.get_CORUB_Value().trim(),
											sourceCE.get_COECR_Value().trim(), currentProject }), 4);

					deToSearch = ImportMigration2.getEntitiesInfo()
							.getNewDataElementFor(sourceCE.get_CORUB_Value().trim(), currentProject,
									true);
				}
				CELab.setDataElement (deToSearch);
				CELab.setIntensityAtt(PacIntensityAttributeValues.get("_" //$NON-NLS-1$
						+ sourceCE.get_ATTRIL_Value().trim()));
				CELab.setPresentationAtt(PacPresentationAttributeValues.get("_" //$NON-NLS-1$
						+ sourceCE.get_ATTRPL_Value().trim()));
				CELab.setColorAtt(PacColorAttributeValues.get("_" //$NON-NLS-1$
						+ sourceCE.get_ATTRCL_Value().trim()));
			}
			if (sourceCE.get_NARUE_Value().trim().equals("L")) { //$NON-NLS-1$
				CELab.setLabelNature(PacScreenLabelNatureValues._L_LITERAL);

				if (sourceCE.get_VAREC_Value().trim().equals("A")) { //$NON-NLS-1$
					CELab.setLabel("");
					// LIBEC holds a 3-digit count followed by the repeated character. For example,
					// "080-" gives repetition 80 of '-'. A LIBEC shorter than 4 characters throws
					// StringIndexOutOfBoundsException.
					CELab.setRepeatedCharacter(sourceCE.get_LIBEC_Value().substring(3, 4));
					CELab.setRepetition(Integer.parseInt(sourceCE.get_LIBEC_Value().substring(0,
							3)));
				} else {
					CELab.setRepeatedCharacter("");
					CELab.setRepetition(0);

					// Check whether a '/' was added at the label end
					// => If yes, we have to check whether this '/' was the
					// last character saved in
					// the label
					String label = sourceCE.get_LIBEC_Value();
					int labelEndIndex = -1;
					// The position of the last '/' decides whether the label is cut after it.
					labelEndIndex = label.lastIndexOf('/');
					// If the label is completely empty (only spaces), it is
					// treated as an empty label
					if (label.trim().length() == 0)
						label = null;

					// An all-blank label has no '/', so this block never runs with a null label.
					if (labelEndIndex != -1) { // If we have a '/' at the label
												// end
						boolean noWhitespaceCharacterFound = false;
						// Check whether some non-whitespace characters are
						// found afterwards
						for (int i = labelEndIndex + 1; i < label.length(); i++) {
							// The flag becomes true as soon as a non-whitespace character follows
							// the '/'.
							if (!Character.isWhitespace(label.charAt(i))) { // If
																			// it
																			// is
																			// not
																			// a
																			// whitespace
																			// character
								noWhitespaceCharacterFound = true;
								break;
							}
						}
						// Only whitespace follows the '/', so the label is cut right after it. For
						// example, "TOTAL /   " becomes "TOTAL /".
						if (!noWhitespaceCharacterFound) { // If there is no
															// more
															// non-whitespace
															// character
							label = label.substring(0, labelEndIndex + 1); // We
																			// keep
																			// the
																			// trailing
																			// /
																			// preceded
																			// by
																			// possible
																			// whitespace
																			// characters
						}
					}
					// A blank label leaves the label unset. A label without a trailing '/' is
					// stored as read, with its trailing spaces.
					if (label != null)
						CELab.setLabel(label);
				}

				CELab.setIntensityAtt(PacIntensityAttributeValues.get("_" //$NON-NLS-1$
						+ sourceCE.get_ATTRIL_Value().trim()));
				CELab.setPresentationAtt(PacPresentationAttributeValues.get("_" //$NON-NLS-1$
						+ sourceCE.get_ATTRPL_Value().trim()));
				CELab.setColorAtt(PacColorAttributeValues.get("_" //$NON-NLS-1$
						+ sourceCE.get_ATTRCL_Value().trim()));
			}

			if (sourceCE.get_NARUE_Value().trim().equals("T")) { //$NON-NLS-1$
				CELab.setLabelNature(PacScreenLabelNatureValues._T_LITERAL);

				String screen = sourceCE.get_CORUB_Value().trim();
				// Only the first 6 characters of CORUB are used as the screen code. For example,
				// "ABCDEF12" is looked up as "ABCDEF".
				if (screen.length() > 6) {
					screen = screen.substring(0, 6);
				}
				PacAbstractDialog scrToSearch = ImportMigration2.getEntitiesInfo()
						.getNewPacAbstractDialog(screen, currentProject);

				// Search target window
				if (scrToSearch == null) {
					// A missing target is logged, and the label is still added without a screen.
					logError(
							NLS.bind(
									ModelTransLabel.ModelTransformation_GY1I_ECR_NF_IN_ECR,
									new String[] { sourceCE.get_CORUB_Value().trim(),
											sourceCE.get_COECR_Value().trim(), currentProject }), 4);
				} else {
					// A label pointing at its own screen is linked to the screen being built, not
					// to the one found by the lookup.
					if (scrToSearch.getName().equals(ps.getName()))
						scrToSearch = ps;

					if (scrToSearch instanceof PacScreen) {
						CELab.setScreen((PacScreen) scrToSearch);
					} else if (scrToSearch instanceof PacDialog) {
						CELab.setScreen((PacDialog) scrToSearch);
					}

				}
				CELab.setIntensityAtt(PacIntensityAttributeValues.get("_" //$NON-NLS-1$
						+ sourceCE.get_ATTRIL_Value().trim()));
				CELab.setPresentationAtt(PacPresentationAttributeValues.get("_" //$NON-NLS-1$
						+ sourceCE.get_ATTRPL_Value().trim()));
				CELab.setColorAtt(PacColorAttributeValues.get("_" //$NON-NLS-1$
						+ sourceCE.get_ATTRCL_Value().trim()));
			}
			ceLine = CELab;
		}
		/** *************** CE SCREEN CALL *************** **/
		if (sourceCE.get_NARUE_Value().trim().equals("S") //$NON-NLS-1$
				|| sourceCE.get_NARUE_Value().trim().equals("W")) { //$NON-NLS-1$
			// A following screen-call record is dropped without any log entry.
			if (followingLine) {
				return;
			}
			PacCELineScreenCall CEScr = PacbaseFactory.eINSTANCE.createPacCELineScreenCall();

			// Search Called Screen
			String screen = sourceCE.get_CORUB_Value().trim();
			if (screen.length() > 6) {
				screen = screen.substring(0, 6);
			}
			// The called screen is searched under getCurrentPackage(currentProject), whereas label
			// targets are searched under currentProject.
			PacAbstractDialog padCalled = ImportMigration2.getEntitiesInfo()
					.getNewPacAbstractDialog(screen, getCurrentPackage(currentProject));

			if (padCalled == null) {
				logError(
						NLS.bind(
								ModelTransLabel.ModelTransformation_GY1I_ECR_NF_IN_ECR,
								new String[] { sourceCE.get_CORUB_Value().trim(),
										sourceCE.get_COECR_Value().trim(), currentProject }), 4);
			} else {
				// A screen calling itself refers to the screen being built
				if (padCalled.getName().equals(ps.getName()))
					padCalled = ps;

				CEScr.setScreen((PacScreen) padCalled);
			}
			ceLine = CEScr;
		}

		// Following Line
		if ((sourceCE.get_NARUE_Value().trim().length() == 0)
				&& (sourceCE.get_CORUB_Value().trim().length() == 0)
				&& (sourceCE.get_GRPOCEC_Groupe_Value().get_QNOCOL_Int_Value() == 0)
				&& (sourceCE.get_GRPOLEC_Groupe_Value().get_QNOLIG_Int_Value() == 0)
				|| (followingLine
						&& (sourceCE.get_NARUE_Value().trim().equals("F") //$NON-NLS-1$
								|| sourceCE.get_NARUE_Value().trim().equals("V") || sourceCE
								.get_NARUE_Value().trim().equals("P")))) {

			// A following line is either a fully blank record (no nature, no code, column and line
			// 0) or an F, V or P record flagged as following. Its data goes to the screen's last
			// CE line.
			for (Iterator<?> cel = ps.getCELines().iterator(); cel.hasNext();) {
				PacAbstractCELine element = (PacAbstractCELine) cel.next();
				lastCELine = element;
			}
			// Only a field can take continuation data. Any other last line, or an empty screen, is
			// logged with severity 1.
			if (lastCELine instanceof PacCELineField) {
				// Following line of type Field
				if (sourceCE.get_VAREC_Value().trim().equals("I")) { //$NON-NLS-1$
					((PacCELineField) lastCELine).setInitialValue(sourceCE.get_LIBEC_Value());
				}
				if (sourceCE.get_VAREC_Value().trim().equals("P")) { //$NON-NLS-1$
					((PacCELineField) lastCELine).setSimulationValue(sourceCE.get_LIBEC_Value());
				}
				if (sourceCE.get_VAREC_Value().trim().equals("Y")) { //$NON-NLS-1$

					// The first 3-character value fills an empty attribute position. Every other
					// value goes to createCEFieInd.
					if ((((PacCELineField) lastCELine).getIndAttributePosition().trim()
							.length() == 0)
							&& (sourceCE.get_LIBEC_Value().trim().length() == 3)) {
						((PacCELineField) lastCELine).setIndAttributePosition(sourceCE
								.get_LIBEC_Value());
					} else {
						createCEFieInd(sourceCE.get_LIBEC_Value().trim(),
								(PacCELineField) lastCELine);
					}

				}

				// Component Field
				if ((sourceCE.get_OPEP_Value().trim().length() > 0)
						|| (sourceCE.get_OPMAJ_Value().trim().length() > 0)
						|| (sourceCE.get_GRZSOURM_Groupe_Value().get_FIENR_Value().trim()
								.length() > 0)
						|| (sourceCE.get_GRZSOURM_Groupe_Value().get_CORUM_Value().trim().length() > 0)
						|| (sourceCE.get_TYSOUR_Value().trim().length() > 0)
						|| (sourceCE.get_GRZSOURA_Groupe_Value().get_COSEGA_Value().trim()
								.length() > 0)
						|| (sourceCE.get_GRZSOURA_Groupe_Value().get_CORUBA_Value().trim()
								.length() > 0 || (Integer.parseInt(sourceCE.get_NIVST_Value()
								.trim()) > 0))) {
					createCEFieComp(sourceCE, (PacCELineField) lastCELine, ps);
				}
			} else {
				// The message shows the last label's text when the last line is a label, and is
				// empty otherwise.
				String message = "";
				if (lastCELine instanceof PacCELineLabel) {
					message = ((PacCELineLabel) lastCELine).getLabel();
				}
				logError(
						NLS.bind(
								ModelTransLabel.ModelTransformation_GY1I_LAB_ERR,
								new String[] { message, currentProject, pad.getName() }), 1);
			}
			// Following lines never reach the positioning code below. There ceLine would still be
			// null, and the line must not be added to the screen again.
			return;
		}

		// TYPOS is used untrimmed, unlike the other codes looked up with a "_" prefix.
		ceLine.setPositionType(PacScreenPositionTypeValues.get("_" //$NON-NLS-1$
				+ sourceCE.get_TYPOS_Value()));
		ceLine.setColumnPosition(sourceCE.get_GRPOCEC_Groupe_Value().get_QNOCOL_Int_Value());
		ceLine.setLinePosition(sourceCE.get_GRPOLEC_Groupe_Value().get_QNOLIG_Int_Value());

		ceLine.setLabelPresentation (PacLabelPresentationValues.get("_" //$NON-NLS-1$
				+ sourceCE.get_PRRUB_Value().trim()));

		// Lines are appended in record order. Later following lines rely on this to find their
		// parent as the last element.
		ps.getCELines().add(ceLine);
	}

}
