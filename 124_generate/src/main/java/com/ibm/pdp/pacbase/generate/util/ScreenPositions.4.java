package com.ibm.pdp.pacbase.generate.util;

import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenCECategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;
import com.ibm.pdp.trace.PTTraceManager;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

/**
 * This class handles Screen Positions
 */
public class ScreenPositions {
	private boolean presentationLabelEmpty = false;
	private String XF1ILibini;
	private String XF1ILibec;
	private String XF2IPR1H;

	private int XF2IPOLEC2;
	private int XF2IL; // starting column offset
	private int XF2IM; // data element length
	private int XF2IR; // remaining space in line
	private int IXF2IM; // line offset for the current repetition
	private int IXF2IR; // index in working tables
	private String XF2IGROCC = "0"; // 0 if no group repetition; 1 for category R; 2 for category Z
	private String XF2ILIBEL; // current label capture
	char[] XF2IXC1; // character by character capture of label
	private int XF3IR;
	private int IXF4IR; // first table row of the repeated group
	private int IXF4IL; // number of repetitions remaining
	private int IXF4IM;
	private String XF4IPR1H;
	private String XF5ITYDAT;
	private String XF5ISUPIC;
	private String XF6ILIBEL;
	private StringBuilder XF6ICP;
	private int XF6IL = 0; // calculated picture length
	private int XF6IM = 0;
	private int XF6IM_R = 0;
	private int XF7IM_save;
	private int XF7IR;
	private int XF8IL;
	private CELineStructure ceLineXF8I = null;
	String[] XF9ILIBEL = new String[62]; // contains the label for each row of 160 characters
	private int XF9IL;
	private int XF9IM;
	private int XF9IR;
	private String XF9I0;
	char[] XF9IXC1;
	int IXF9IR;
	int IXF9IL;

	private String XF10CORUG;
	private String XF11TLIB;
	private String XF11TIPE1;
	private String XF11SIGNE;
	private int XF11NBCHA;
	private int XF11NBCHP;
	private int XF11NBCHQ;
	private String XF11TA;
	private String XF11ICAT; // category nature literal (R or Z)
	private String XF11XANFI = "0";

	String[][] TX1I = new String[4][201];
	int TX1ICORUB = 1; // element name
	int TX1IPOSEC = 2; // position on screen
	int TX1ILOZTR = 3; // length on display line
	int[][] XO20 = new int[2][200]; // 0 for table row, 1 for position (line * 160 +col + 1)
	int XO20R = 0;
	int XO20POSEC = 1;
	int IXO20R = 0;
	int WPR22NBLTC = 0;
	int WPR22LONTC = 0;
	int[] WPR22ADRC = new int[3];
	private boolean noDlineFound = false;
	private String[] WXF1ITLIB = new String[201];
	public String XUTPR = "0"; // 1 if an entry overlaps or overflows the screen

	// Indicates that the Label Nature was T
	private boolean labelNatureT = false;

	private ScreenModel XF7ICurrent = new ScreenModel();

	// A counter to determine the elements that are V
	private int CptCELineV = 0;
	// A counter to determine the elements that are P or F
	private int CptCELinePOrF = 0;

	/**
	 * A map of the elements that are V or P or F (CORUB as a key that determines the element)
	 */
	private HashMap<String, AllCpt> listCorubAllCpt = new HashMap<String, AllCpt>();

	/**
	 * In this object , we have the incrementation of the elements that are V or P or F
	 *
	 */
	public class AllCpt {
		public int cptLineV = 0;
		public int cptLinePOrF = 0;
		public boolean elementVAndPOrF = false;

		public int getCptlineV() {
			return cptLineV;
		}

		public int getCptlinePOrF() {
			return cptLinePOrF;
		}

		public void setCptlineV(int cptV) {
			cptLineV = cptV;
		}

		public void setCptlinePOrF(int cptPOrF) {
			cptLinePOrF = cptPOrF;
		}

		public boolean getElementVAndPOrF() {
			return elementVAndPOrF;
		}

		public void setElementVAndPOrF(boolean VPF) {
			elementVAndPOrF = VPF;
		}

	}

	/**
	 * Computes the attributes and the position of a CE line on the screen.
	 *
	 * @param ceLine
	 * @param screenModel
	 */
	private void treatmentDataElement(CELineStructure ceLine, ScreenModel screenModel) {
		XF11SIGNE = "";
		XF11NBCHA = 0;
		XF11NBCHP = 0;
		XF11NBCHQ = 0;
		XF11TIPE1 = "X";
		XF11TLIB = "L";
		XF11TA = "";
		XF5ITYDAT = "";
		XF5ISUPIC = "";
		labelNatureT = false;
		noDlineFound = false;
		XF7IM_save = 0;
		XF6IM_R = 0;

		if (ceLine.getFieldNature() != null
				&& (ceLine.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)
						|| ceLine.getFieldNature().equals(PacScreenFieldNatureValues._F_LITERAL)
						|| ceLine.getFieldNature().equals(PacScreenFieldNatureValues._P_LITERAL))) {
			String nameOfDE = null;
			AllCpt var;
			if (ceLine.getFieldType() != null
					&& (ceLine.getFieldType().equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL)
							|| ceLine.getFieldType().equals(PacScreenFieldTypeValues._LI_ERR_LITERAL))) {
				if (ceLine.getFieldType().equals(PacScreenFieldTypeValues._LI_ERR_LITERAL))
					nameOfDE = "LIERR";
				if (ceLine.getFieldType().equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL))
					nameOfDE = "ERMSG";

				if (ceLine.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
					var = new AllCpt();
					var.setCptlineV(CptCELineV);
					var.setCptlinePOrF(0);
					listCorubAllCpt.put(nameOfDE, var);
					CptCELineV++;
				}

				if (ceLine.getFieldNature().equals(PacScreenFieldNatureValues._P_LITERAL)
						|| ceLine.getFieldNature().equals(PacScreenFieldNatureValues._F_LITERAL)) {
					CptCELinePOrF++;
					var = new AllCpt();
					var.setCptlineV(0);
					var.setCptlinePOrF(CptCELinePOrF);
					listCorubAllCpt.put(nameOfDE, var);
				}

			}
			if (ceLine.getDataElement() != null && !ceLine.getDataElement().getName().equals("LIERR")
					&& !ceLine.getDataElement().getName().equals("ERMSG")) {
				nameOfDE = ceLine.getDataElement().getName();

				boolean corubFound = listCorubAllCpt.containsKey(nameOfDE);

				if (!corubFound) {
					// First occurrence of this element: register its counters
					if (ceLine.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
						CptCELineV++;
						var = new AllCpt();
						var.setCptlineV(CptCELineV);
						var.setCptlinePOrF(0);
						listCorubAllCpt.put(nameOfDE, var);
					}
					if (ceLine.getFieldNature().equals(PacScreenFieldNatureValues._P_LITERAL)
							|| ceLine.getFieldNature().equals(PacScreenFieldNatureValues._F_LITERAL)) {
						CptCELinePOrF++;
						var = new AllCpt();
						var.setCptlineV(0);
						var.setCptlinePOrF(CptCELinePOrF);
						listCorubAllCpt.put(nameOfDE, var);
					}
				} else {
					if (ceLine.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
						var = listCorubAllCpt.get(nameOfDE);
						if (var.getCptlineV() == 0) {
							if (var.getCptlinePOrF() != 0) {
								var.setCptlineV(++CptCELineV);
								var.setCptlinePOrF(0);
								var.setElementVAndPOrF(true);
							} else {
								CptCELineV++;
							}
						} else {

							CptCELineV++;
						}

					} else {
						CptCELinePOrF++;
					}
				}

			}
		}

		// Reset the label counters and addresses
		WPR22ADRC[2] = WPR22ADRC[1] = WPR22ADRC[0] = 0;
		WPR22NBLTC = WPR22LONTC = 0;
		if (ceLine.getLabelNature() != null && ceLine.getLabelNature().equals(PacScreenLabelNatureValues._T_LITERAL)) {
			ceLine.setLabelNature(PacScreenLabelNatureValues._L_LITERAL);
			if (ceLine.getScreen() != null && ceLine.getScreen().getLabel().length() > 0) {
				ceLine.setLabel(ceLine.getScreen().getLabel());
			} else {
				ceLine.setLabel("???????????????????????????????");
			}
			ceLine.setADRC(30);
			labelNatureT = true;
		}

		// Lines other than the repetition categories R and Z
		if (ceLine.getCategoryNature() == null
				|| (!ceLine.getCategoryNature().equals(PacScreenCECategoryNatureValues._R_LITERAL)
						&& !ceLine.getCategoryNature().equals(PacScreenCECategoryNatureValues._Z_LITERAL))) {

			EY1H lineGroup = new EY1H();
			lineGroup.set_GRPR1H_Value(XF2IPR1H);

			// Default the attributes not set on the line from the line group (GRPR1H)
			if (ceLine.getFieldType() == null || (!ceLine.getFieldType().equals(null)
					&& !ceLine.getFieldType().equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL)
					&& !ceLine.getFieldType().equals(PacScreenFieldTypeValues._LI_ERR_LITERAL))) {
				// Copy attributes from the repeated line while inside a repetition

				if (!XF2IGROCC.equals("0") && ceLineXF8I != null) {

					if (ceLine.getLabelPresentation() == PacLabelPresentationValues._NONE_LITERAL) {
						ceLine.setLabelPresentation(ceLineXF8I.getLabelPresentation());
					}
					if (ceLine.getLabelIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL)) {
						ceLine.setLabelIntensityAtt(ceLineXF8I.getLabelIntensityAtt());
					}
					if (ceLine.getFieldIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL)) {
						ceLine.setFieldIntensityAtt(ceLineXF8I.getFieldIntensityAtt());
					}
					if (ceLine.getLabelPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL)) {
						ceLine.setLabelPresentationAtt(ceLineXF8I.getLabelPresentationAtt());
					}
					if (ceLine.getFieldPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL)) {
						ceLine.setFieldPresentationAtt(ceLineXF8I.getFieldPresentationAtt());
					}
					if (ceLine.getLabelColorAtt().equals(PacColorAttributeValues._NONE_LITERAL)) {
						ceLine.setLabelColorAtt(ceLineXF8I.getLabelColorAtt());
					}
					if (ceLine.getFieldColorAtt().equals(PacColorAttributeValues._NONE_LITERAL)) {
						ceLine.setFieldColorAtt(ceLineXF8I.getFieldColorAtt());
					}
				}

				if (ceLine.getLabelPresentation() == PacLabelPresentationValues._NONE_LITERAL) {
					ceLine.setLabelPresentation(PacLabelPresentationValues
							.get("_" + lineGroup.get_GRPR1H_Groupe_Value().get_PRRUB_Value()));
				}
				if (ceLine.getLabelIntensityAtt() == PacIntensityAttributeValues._NONE_LITERAL) {
					ceLine.setLabelIntensityAtt(PacIntensityAttributeValues
							.get("_" + lineGroup.get_GRPR1H_Groupe_Value().get_ATTRIL_Value()));
				}
				if (ceLine.getLabelPresentationAtt() == PacPresentationAttributeValues._NONE_LITERAL) {
					ceLine.setLabelPresentationAtt(PacPresentationAttributeValues
							.get("_" + lineGroup.get_GRPR1H_Groupe_Value().get_ATTRPL_Value()));
				}
				if (ceLine.getLabelColorAtt() == PacColorAttributeValues._NONE_LITERAL) {
					ceLine.setLabelColorAtt(
							PacColorAttributeValues.get("_" + lineGroup.get_GRPR1H_Groupe_Value().get_ATTRCL_Value()));
				}

				if (ceLine.getFieldNature() != null
						&& ceLine.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
					if (ceLine.getFieldIntensityAtt() == PacIntensityAttributeValues._NONE_LITERAL) {
						ceLine.setFieldIntensityAtt(PacIntensityAttributeValues
								.get("_" + lineGroup.get_GRPR1H_Groupe_Value().get_ATTRIV_Value()));
					}
					if (ceLine.getFieldPresentationAtt() == PacPresentationAttributeValues._NONE_LITERAL) {
						ceLine.setFieldPresentationAtt(PacPresentationAttributeValues
								.get("_" + lineGroup.get_GRPR1H_Groupe_Value().get_ATTRPV_Value()));
					}
					if (ceLine.getFieldColorAtt() == PacColorAttributeValues._NONE_LITERAL) {
						ceLine.setFieldColorAtt(
								PacColorAttributeValues.get("_" + lineGroup.get_GRPR1H_Groupe_Value().get_ATTRCV_Value()));
					}
				} else {
					if (ceLine.getFieldIntensityAtt() == PacIntensityAttributeValues._NONE_LITERAL) {
						ceLine.setFieldIntensityAtt(PacIntensityAttributeValues
								.get("_" + lineGroup.get_GRPR1H_Groupe_Value().get_ATTRIF_Value()));
					}
					if (ceLine.getFieldPresentationAtt() == PacPresentationAttributeValues._NONE_LITERAL) {
						ceLine.setFieldPresentationAtt(PacPresentationAttributeValues
								.get("_" + lineGroup.get_GRPR1H_Groupe_Value().get_ATTRPF_Value()));
					}
					if (ceLine.getFieldColorAtt() == PacColorAttributeValues._NONE_LITERAL) {
						ceLine.setFieldColorAtt(
								PacColorAttributeValues.get("_" + lineGroup.get_GRPR1H_Groupe_Value().get_ATTRCF_Value()));
					}

				}
			}

			// Get Data Element
			DataElement currentDataElement = ceLine.getDataElement();
			Iterator<DataDescriptionExtension> extensions;
			PacDataElementDescription pacded = null;
			if (currentDataElement != null) {
				extensions = currentDataElement.getDataDescription().getExtensions().iterator();
				while (extensions.hasNext()) {
					try {
						pacded = (PacDataElementDescription) extensions.next();
					} catch (Exception e) {
					}
				}
			}

			PacDataElementDescription pacdedPar = null;
			if (pacded != null && pacded.getParent() != null) {
				DataElement parentDataElement = pacded.getParent();
				extensions = parentDataElement.getDataDescription().getExtensions().iterator();

				while (extensions.hasNext()) {
					try {
						pacdedPar = (PacDataElementDescription) extensions.next();
					} catch (Exception e) {
					}
				}
			}
			// Continue treatment of data element unless label nature L
			if (ceLine.getLabelNature() == null || (ceLine.getLabelNature() != null
					&& !ceLine.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL))) {
				if (ceLine.getFieldType() != null
						&& (ceLine.getFieldType().equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL)
								|| ceLine.getFieldType().equals(PacScreenFieldTypeValues._LI_ERR_LITERAL))) {

					EY1H errorGroup = new EY1H();
					errorGroup.set_GRPR1H_Value(XF4IPR1H);

					if (ceLine.getFieldIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL)) {
						ceLine.setFieldIntensityAtt(PacIntensityAttributeValues
								.get("_" + errorGroup.get_GRPR1H_Groupe_Value().get_ATTRIM_Value()));
					}
					if (ceLine.getFieldPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL)) {
						ceLine.setFieldPresentationAtt(PacPresentationAttributeValues
								.get("_" + errorGroup.get_GRPR1H_Groupe_Value().get_ATTRPM_Value()));
					}
					if (ceLine.getFieldColorAtt().equals(PacColorAttributeValues._NONE_LITERAL)) {
						ceLine.setFieldColorAtt(
								PacColorAttributeValues.get("_" + errorGroup.get_GRPR1H_Groupe_Value().get_ATTRCM_Value()));
					}
				}

				XF8IL = 36;

				if (ceLine.getDataElement() != null) {
					screenModel.setCORUB(ceLine.getDataElement().getName());
				} else {
					if (ceLine.getFieldType() != null
							&& ceLine.getFieldType().equals(PacScreenFieldTypeValues._LI_ERR_LITERAL)) {
						screenModel.setCORUB("LIERR");
					}
					if (ceLine.getFieldType() != null
							&& ceLine.getFieldType().equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL)) {
						screenModel.setCORUB("ERMSG");
					}
				}

				screenModel.setLIRUB("");
				screenModel.setCURSOR("");

				EY1C ey1cBlock = new EY1C();
				String labelDataElt = "";

				if (ceLine.getDataElement() != null) {
					if (ceLine.getDataElement().getName() != null) {
						ey1cBlock.get_GRPR19_Groupe_Value()
								.set_CORUB_Value(ceLine.getDataElement().getName());
					}
					// Include default data element label here
					EY1C.GRPR19.GRLIRUB9 grLibelAndFormat = ey1cBlock.get_GRPR19_Groupe_Value()
							.get_GRLIRUB9_Groupe_Value();

					if (!ceLine.getLabelPresentation().getLiteral().equals("_F")) {
						labelDataElt = ceLine.getDataElement().getLabel();

					}

					grLibelAndFormat.set_GRLIRU_Value(ceLine.getDataElement().getLabel());
					prepLineForDataElementAndHisMother(pacded, pacdedPar, ey1cBlock);

					if (pacded.getParent() != null) {
						ey1cBlock.get_GRPR19_Groupe_Value().set_CORUG_Value(pacded.getParent().getName());
						// Test for blank data element label and copy group label if there is one
						if (currentDataElement.getLabel().trim().length() == 0) {

							if (!ceLine.getLabelPresentation().getLiteral().equals("_F")) {
								labelDataElt = pacded.getParent().getLabel();
							}

							grLibelAndFormat.set_GRLIRU_Value(pacded.getParent().getLabel());
						}

					}

				}
				boolean error1906 = false;
				if (ey1cBlock.get_GRPR19_Groupe_Value().get_CORUB_Value().length() < 1
						&& !ceLine.getFieldType().equals(null)
						&& !ceLine.getFieldType().equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL)
						&& !ceLine.getFieldType().equals(PacScreenFieldTypeValues._LI_ERR_LITERAL)) {

					error1906 = true;
					XUTPR = "0";
					screenModel.setLIRUB("");
				}

				if (!error1906) {
					if (ey1cBlock.get_GRPR19_Groupe_Value().get_CORUB_Value().trim().length() < 1) {
						ey1cBlock.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUS_Value("072");
						ey1cBlock.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUC_Value("             ");
						XF6ILIBEL = "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX";
						XF6IM = 72;
						screenModel.setLOLIB(72);
					} else {
						// Not a "No data" scenario
						XF10CORUG = ey1cBlock.get_GRPR19_Groupe_Value().get_CORUG_Value();
						// Load LIRUB here from EY1C but will overlay with the data element label if one exists
						screenModel.setLIRUB(ey1cBlock.get_GRPR19_Groupe_Value()
							.get_GRLIRUB9_Groupe_Value().get_GRLIRU_Groupe_Value().get_LIRUB_Value());
						if(labelDataElt.trim().length()>0){
							screenModel.setLIRUB( labelDataElt);
						}
					}

					if (ceLine.getLabelNature() != null
							&& ceLine.getLabelNature().equals(PacScreenLabelNatureValues._O_LITERAL)) {
						// Indicates that there will be no label for this line
						screenModel.setLOLIB(0);
						XF6IL = 0;
						XF6IM = 0;
					} else {
						if (ceLine.getDataElement() != null) {

							// Initialize the Picture content
							XF6ICP = new StringBuilder(160);
							// Call to treatmentPicture method
							treatmentPicture(ceLine, screenModel, XF10CORUG, ey1cBlock, currentDataElement, pacded);
							screenModel.setLOLIB(XF6IL);
							XF6IM = XF6IL;
							XF6IM_R = XF6IM;

							// Fill the label with the initialization character for variable fields
							if (!lineGroup.get_GRPR1H_Groupe_Value().get_CINIT_Value().equals(null)
									&& lineGroup.get_GRPR1H_Groupe_Value().get_CINIT_Value().trim().length() > 0
									&& !ceLine.getFieldNature().equals(null)
									&& ceLine.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
								XF6ICP = new StringBuilder(160);
								for (int row = 1; row <= screenModel.getLOLIB(); row++) {
									XF6ICP.append(lineGroup.get_GRPR1H_Groupe_Value().get_CINIT_Value());
								}
								XF6ILIBEL = XF6ICP.toString();
							}

							if ((ceLine.getSimulationValue() != null && ceLine.getSimulationValue().length() > 0)
									|| (ceLine.getInitialValue() != null && ceLine.getInitialValue().length() > 0)) {
								XF6ILIBEL = XF1ILibec;
								if (ceLine.getInitialValue() != null && ceLine.getInitialValue().length() > 0) {
									XF6ILIBEL = XF1ILibini;
								}
							} else {
								String DLabel = presentationLabel(currentDataElement, pacded);
								if (!DLabel.equals(null) && DLabel.trim().length() > 0) {
									XF6ILIBEL = presentationLabel(currentDataElement, pacded);
								} else {
									if (XF6ICP != null)
										if (presentationLabelEmpty == true) {
											XF6ILIBEL = "";
										} else {
											XF6ILIBEL = XF6ICP.toString();
										}
								}
							}
						}
					}
				}
			}

			// If the label nature is not : L
			// Search for a short label
			if (ceLine.getLabelNature() == null || (ceLine.getLabelNature() != null
					&& !ceLine.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL))) {
				if (ceLine.getLabelPresentation().getLiteral().equals("_R")
						|| ceLine.getLabelPresentation().getLiteral().equals("_S")
						|| ceLine.getLabelPresentation().getLiteral().equals("_T")
						|| ceLine.getLabelPresentation().getLiteral().equals("_U")
						|| ceLine.getLabelPresentation().getLiteral().equals("_1")
						|| ceLine.getLabelPresentation().getLiteral().equals("_2")
						|| ceLine.getLabelPresentation().getLiteral().equals("_3")) {
					searchForShortLabel(ceLine, currentDataElement, pacded, screenModel);
				}
			}

			// Left label treatment
			if (!ceLine.getLabelPresentation().getLiteral().equals("_1")
					&& !ceLine.getLabelPresentation().getLiteral().equals("_2")
					&& !ceLine.getLabelPresentation().getLiteral().equals("_3")
					&& !ceLine.getLabelPresentation().getLiteral().equals("_F")
					&& (ceLine.getLabelNature() == null || (ceLine.getLabelNature() != null
							&& !ceLine.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL)))) {
				treatmentLeftLabel(ceLine, screenModel);
			}

			if (ceLine.getLabelNature() != null
					&& ceLine.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL)) {
				screenModel.setCURSOR("");
				// Manual label treatment
				treatmentManualLabel(ceLine, screenModel);
			}

			// Column label data element is referenced here
			if (ceLine.getLabelNature() == null || (ceLine.getLabelNature() != null
					&& !ceLine.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL))) {
				if (ceLine.getLabelPresentation().getLiteral().equals("_1")
						|| ceLine.getLabelPresentation().getLiteral().equals("_2")
						|| ceLine.getLabelPresentation().getLiteral().equals("_3")) {
					// Column label treatment
					treatmentColumnLabel(ceLine, screenModel);
				}
			}

			if (ceLine.getLabelNature() == null
					|| (ceLine.getLabelNature() != null
							&& !ceLine.getLabelNature().equals(PacScreenLabelNatureValues._O_LITERAL))
					&& !ceLine.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL)) {
				treatmentCELine(ceLine, screenModel);
			}
		}

		if (XF2IGROCC.equals("1")
				&& (ceLine.getCategoryNature() != null
						&& (ceLine.getCategoryNature().equals(PacScreenCECategoryNatureValues._R_LITERAL)
								|| ceLine.getCategoryNature().equals(PacScreenCECategoryNatureValues._Z_LITERAL))
						|| XF11XANFI.equals("1"))) {

			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
			if (engineTraceLevel > 0) {
				String message = "treatmentDataElement F917B:Fin Categorie R " + new Date();
				traceManager.trace(ScreenPositions.class, "com.ibm.pdp.pac", 1, message);
			}

			// So that next line is back to normal settings
			XF2IGROCC = "0";
			IXF2IM = 0;

			if (XF7ICurrent != null && XF7ICurrent.getPOLEC92() > 0) {
				screenModel = XF7ICurrent;
			}

			IXF4IM = screenModel.getPOLEC93() - screenModel.getPOLEC92() + 1;

			if (ceLineXF8I.getHorizontalRepetition() > 0
					&& IXF4IM < ceLineXF8I.getHorizontalRepetition()) {
				// Widen to the horizontal repetition
				IXF4IM = ceLineXF8I.getHorizontalRepetition();
				screenModel.setPOLEC93(screenModel.getPOLEC92() + ceLineXF8I.getHorizontalRepetition() - 1);
			}
			IXF4IL = ceLineXF8I.getVerticalRepetition() - 1;

			int col = 0;
			int charCount = 0;

			if (engineTraceLevel > 0) {
				String message = "treatmentDataElement F917D:Debut repetition pour ligne ou groupe de lignes "
						+ new Date();
				traceManager.trace(ScreenPositions.class, "com.ibm.pdp.pac", 1, message);
			}

			while (IXF4IL > 0) {

				IXF2IM = IXF2IM + IXF4IM;
				IXF2IR = IXF4IR;

				while (IXF2IR <= 200 && TX1I[TX1ICORUB][IXF2IR] != null
						&& TX1I[TX1ICORUB][IXF2IR].length() > 0) {

					if (engineTraceLevel > 0) {
						String message = "treatmentDataElement F917F:repetitionligne ou groupe de lignes "
								+ new Date();
						traceManager.trace(ScreenPositions.class, "com.ibm.pdp.pac", 1, message);
					}
					// The names of the dataElements are stored in TX1I
					String elementName = TX1I[TX1ICORUB][IXF2IR];
					// Get line of data element (from the table)
					int lineNumber = (Integer.parseInt(TX1I[TX1IPOSEC][IXF2IR]) / 160) + 1;
					screenModel.setPOLEC96(lineNumber);

					if (screenModel.getPOLEC96() >= screenModel.getPOLEC92()) {
						// Set column and length for element
						int columnInLine = Integer.parseInt(TX1I[TX1IPOSEC][IXF2IR])
								- (((screenModel.getPOLEC96() - 1) * 160));

						screenModel.setPOCEC96(columnInLine);
						XF2IL = (screenModel.getPOCEC96() - 1);
						XF2IM = Integer.parseInt(TX1I[TX1ILOZTR][IXF2IR]);
						XF2IR = 160 - XF2IL - XF2IM;

						XF9IL = XF2IL;
						XF9IM = XF2IM;
						XF9IR = XF2IR;
						IXF9IR = screenModel.getPOLEC96();

						IXF9IL = IXF9IR + IXF2IM;
						if (IXF9IL <= XF2IPOLEC2) {
							if (XF9ILIBEL[IXF9IR] != null) {
								XF2ILIBEL = XF9ILIBEL[IXF9IR];
								XF2IXC1 = XF2ILIBEL.toCharArray();
							}
							XF9I0 = XF9ILIBEL[IXF9IL];

							// Mark the repeated field with dots, copying the label characters where the entry
							// is a label
							col = XF2IL;
							charCount = 0;
							if (XF9I0 != null) {
								XF9IXC1 = XF9I0.toCharArray();
							} else {
								XF9IXC1 = new char[160];
							}
							if (col > 0 && XF9IXC1[col] != '\u0000') {
								XUTPR = "1";
							}
							charCount++;
							String labelBuilt = "";
							int indForFixLabel = XF2IL;
							String fixLabel = "";

							while (charCount <= XF2IM) {
								if (col < 160) {
									if (XF9IXC1[col] != '\u0000') {
										XUTPR = "1";
									}
									XF9IXC1[col] = '.';

									if (WXF1ITLIB[IXF2IR].equals("L") == false) {
										labelBuilt = labelBuilt.concat(".");
									} else {
										fixLabel = String.valueOf(XF2IXC1[indForFixLabel]);
										labelBuilt = labelBuilt.concat(fixLabel);
										indForFixLabel++;
									}

									if ((WXF1ITLIB[IXF2IR].equals("E") || WXF1ITLIB[IXF2IR].equals("L"))
											&& XF2IXC1[col] != '/') {
										XF9IXC1[col] = XF2IXC1[col];
									}
									col++;
								}
								charCount++;
							} // while
							if (col < 160 && XF9IXC1[col] != '\u0000') {
								XUTPR = "1";
							}

							XF9I0 = String.valueOf(XF9IXC1);

							XF9ILIBEL[IXF9IL] = XF9I0;
							IXF2IR--;

							screenModel.setLIBEL(labelBuilt);
							loadTX4I(screenModel, null, elementName, lineNumber, columnInLine);
							IXF2IR++;

							if (IXO20R < 199) {
								IXO20R++;
							}

							XO20[XO20POSEC][IXO20R] = ((IXF9IL - 1) * 160)
									+ XF2IL + 1;
							XO20[XO20R][IXO20R] = IXF2IR;

						} else {
							XUTPR = "1";

							loadTX4I(screenModel, null, null, lineNumber, columnInLine);
						}

					}
					IXF2IR++;
				}
				IXF4IL--;
			}
			int lineNumber = screenModel.getPOLEC92()
					+ ((screenModel.getPOLEC93() - screenModel.getPOLEC92() + 1)
							* ceLineXF8I.getVerticalRepetition())
					- 1;
			screenModel.setPOLEC91(lineNumber);
			screenModel.setPOCEC91(screenModel.getPOCEC93());

		}

		if (ceLine.getCategoryNature() != null
				&& (ceLine.getCategoryNature().equals(PacScreenCECategoryNatureValues._R_LITERAL)
						|| ceLine.getCategoryNature().equals(PacScreenCECategoryNatureValues._Z_LITERAL))) {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
			if (engineTraceLevel > 0) {
				String message = "treatmentDataElement F917L CATEG = R ou Z:" + new Date();
				traceManager.trace(ScreenPositions.class, "com.ibm.pdp.pac", 1, message);
			}

			XF11ICAT = ceLine.getCategoryNature().getLiteral();
			ceLineXF8I = ceLine; // Trouver la ligne indiquee avec R ou Z
			IXF4IR = XF3IR + 1;
			screenModel.setLOLIB(0);

			nextPosition(ceLine, screenModel);

			int pocec91 = screenModel.getPOCEC91();
			pocec91 = pocec91 - 1;
			screenModel.setPOCEC91(pocec91);
			screenModel.setPOCEC92(pocec91);
			screenModel.setPOCEC93(pocec91);
			int polec91 = screenModel.getPOLEC91();
			screenModel.setPOLEC92(polec91);
			screenModel.setPOLEC93(polec91);

			if (ceLine.getCategoryNature().equals(PacScreenCECategoryNatureValues._R_LITERAL)) {
				XF2IGROCC = "1";
			} else {
				XF2IGROCC = "2";
			}

			if (ceLineXF8I.getVerticalRepetition() == 0
					|| ceLine.getCategoryNature().equals(PacScreenCECategoryNatureValues._Z_LITERAL)) {
				ceLineXF8I.setVerticalRepetition(1);
			}

			if (ceLine.getVerticalRepetition() == 0) {
				ceLine.setVerticalRepetition(1);
			}
			if (ceLine.getHorizontalRepetition() == 0) {
				ceLine.setHorizontalRepetition(1);
			}

		}

	}
}
