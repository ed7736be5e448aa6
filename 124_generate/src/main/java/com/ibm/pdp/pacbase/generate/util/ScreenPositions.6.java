package com.ibm.pdp.pacbase.generate.util;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDialog;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;
import com.ibm.pdp.trace.PTTraceManager;
import java.util.Date;

public class ScreenPositions {

	private PacScreen currentScreen;
	private String XF2IPR1H;
	private int XF2IPOLEC1;
	private int XF2IPOLEC2;
	private int XF2IPOCEC1;
	private int XF2IPOCEC2;
	private int XF2ITABUL;
	private String XF2IXSEGM;
	private String XF4IPR1H;
	private int XF4IPOLEC1;
	private int XF4IPOLEC2;
	private int XF4IPOCEC1;
	private int XF4IPOCEC2;
	private int XF4ITABUL;
	private String XF6ILIBEL;

	private int XF6IL = 0;
	private int XF6IM = 0;
	private int XF6IM_R = 0;
	private int XF7IL;
	private int XF7IM;
	private int XF7IM_save;
	private int XF7IR;
	private int XF8IL;
	private int XF8IM;
	private int XF8IR;
	private String XF8ILIRUB;
	private int XF8ICN;
	private String XF11TLIB;

	int WPR22NBLTC = 0;
	int WPR22LONTC = 0;
	/**
	 * One label break position for each of the three possible label lines.
	 */
	int[] WPR22ADRC = new int[3];

	private void treatmentColumnLabel(CELineStructure line,
			ScreenModel screenModel) {

		if (line.getDataElement() != null) {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			String engine4Pleac = "com.ibm.pdp.pac";
			int customTraceLevel = traceManager.getTraceLevel(engine4Pleac);
			if (customTraceLevel > 0)
				traceManager.trace(ScreenPositions.class, engine4Pleac, 1,
						"treatmentColumnLabel F916K:"
								+ line.getDataElement().getName() + new Date());
		} else {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			String engine4Pleac = "com.ibm.pdp.pac";
			int customTraceLevel = traceManager.getTraceLevel(engine4Pleac);
			if (customTraceLevel > 0)
				traceManager.trace(ScreenPositions.class, engine4Pleac, 1,
						"treatmentColumnLabel F916K:LIERR???" + new Date());
		}

		int wkRange = 0;

		if (line.getHorizontalRepetition() == 0) {
			line.setHorizontalRepetition(1);
		}

		// The second character of the label presentation literal must be a digit (the label line
		// count). A non-digit throws NumberFormatException, and a literal shorter than two
		// characters throws StringIndexOutOfBoundsException.
		int wkRepet =
				Integer.parseInt(
						line.getLabelPresentation().getLiteral().substring(1, 2)
				);

		this.XF8ICN = wkRepet;

		// The number of label lines never exceeds WPR22NBLTC.
		if (this.WPR22NBLTC < this.XF8ICN) {
			this.XF8ICN = this.WPR22NBLTC;
		}

		// After this step, XF6IL and WPR22LONTC both hold the larger of the two widths. When
		// WPR22LONTC wins, XF6IM is reset to it as well.
		if (this.XF6IL > this.WPR22LONTC) {
			this.WPR22LONTC = this.XF6IL;
		} else {
			this.XF6IL = this.WPR22LONTC;
			this.XF6IM = this.WPR22LONTC;
		}

		this.XF7IR = 0;

		wkRange = this.WPR22LONTC;
		screenModel.setLOLIB(wkRange);

		nextPosition(line, screenModel);

		// Save the position that nextPosition produced. The lines below move POLEC91 and POCEC91,
		// and the end of the method restores them from this saved copy.
		screenModel.setPOLEC94(screenModel.getPOLEC91());
		screenModel.setPOCEC94(screenModel.getPOCEC91());

		boolean wkReplace;
		wkReplace = false;
		for (int indLigne = 1; indLigne <= this.XF8ICN; indLigne++) {
			this.XF8IL = indLigne;
			if (indLigne == 1) {
				// XF7IL is the last source index copied for this line. The character at
				// WPR22ADRC[i] itself is never copied, and the next line resumes at WPR22ADRC[i] +
				// 1. Only three break positions exist, so from line 4 on, XF7IL keeps its previous
				// value.
				this.XF7IL = this.WPR22ADRC[0] - 1;
			} else if (indLigne == 2) {
				this.XF7IL = this.WPR22ADRC[1] - 1;
			} else if (indLigne == 3) {
				this.XF7IL = this.WPR22ADRC[2] - 1;
			}

			this.XF8IR = 0;
			this.XF8ILIRUB = "";

			String bBufLRUb;
			bBufLRUb = screenModel.getLIRUB();

			char[] cRUBRUBuffer = bBufLRUb.toCharArray();

			char[] cBufLabel = new char[133];
			String bBufLabel = this.XF8ILIRUB;
			System.arraycopy(bBufLabel.toCharArray(), 0, cBufLabel, 0, bBufLabel.length());

			// copy the label part of this line, at most 18 characters
			while ((this.XF7IR < 18) && (!((this.XF7IR > this.XF7IL) || (this.XF7IR >= cRUBRUBuffer.length)))) {
				cBufLabel[this.XF8IR] = cRUBRUBuffer[this.XF7IR];
				this.XF8IR++;
				this.XF7IR++;
			}
			this.XF8ILIRUB = String.valueOf(cBufLabel);

			int colId2compute;
			this.XF7IM = this.WPR22LONTC;

			String wcpcolib;
			wcpcolib = this.XF8ILIRUB;
			screenModel.setLIBEL(wcpcolib);

			wkRange = screenModel.getPOLEC94();
			// The label lines sit just above the saved row. With POLEC94 = 5 and XF8ICN = 2, line
			// 1 goes to row 5+1-2-1 = 3 and line 2 to row 4. If a line would land on row 1 or
			// above, the else branch runs instead.
			if (wkRange + indLigne > this.XF8ICN + 1) {
				wkRange = screenModel.getPOLEC94() + indLigne;
				wkRange = wkRange - this.XF8ICN - 1;
				screenModel.setPOLEC91(wkRange);

				wkRange = screenModel.getPOCEC94();
				screenModel.setPOCEC91(wkRange);

				this.XF8IM = 1;
			} else {
				// wkReplace is never reset inside the loop, so once it is set, this line and every
				// later label line are skipped.
				wkReplace = true;
			}

			if (!wkReplace) {
				this.XF8IM = 1;
				while (this.XF8IM <= line.getHorizontalRepetition()) {
					// A repetition is placed only if the label, at its full width WPR22LONTC, ends
					// before the right column bound XF2IPOCEC2.
					colId2compute = line.getColumnPosition() + this.WPR22LONTC - 1;
					if (colId2compute < this.XF2IPOCEC2) {
						formatScreen(line, screenModel);

						// Columns are advanced between repetitions but not after the last one.
						if (this.XF8IM <= (line.getHorizontalRepetition() - 1)) {
							wkRange = screenModel.getPOCEC91();
							wkRange++;
							screenModel.setPOCEC91(wkRange);
						}
					}
					this.XF8IM++;
				}

				if (indLigne == 1) {
					this.XF7IR = this.WPR22ADRC[0] + 1;
				} else if (indLigne == 2) {
					this.XF7IR = this.WPR22ADRC[1] + 1;
				} else if (indLigne == 3) {
					this.XF7IR = this.WPR22ADRC[2] + 1;
				}
			}
		}

		screenModel.setPOLEC91(screenModel.getPOLEC94());
		screenModel.setPOCEC91(screenModel.getPOCEC94());
	}

	private void treatmentCELine(CELineStructure line, ScreenModel screenModel) {

		if (line.getDataElement() != null) {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			String engine4Pleac = "com.ibm.pdp.pac";
			int customTraceLevel = traceManager.getTraceLevel(engine4Pleac);
			if (customTraceLevel > 0)
				traceManager.trace(ScreenPositions.class, engine4Pleac, 1,
						"treatmentCELine F916O:"
								+ line.getDataElement().getName() + new Date());
		} else {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			String engine4Pleac = "com.ibm.pdp.pac";
			int customTraceLevel = traceManager.getTraceLevel(engine4Pleac);
			if (customTraceLevel > 0)
				traceManager.trace(ScreenPositions.class, engine4Pleac, 1,
						"treatmentCELine F916O:LIERR???" + new Date());
		}

		this.XF11TLIB = "R";

		// A repetition count of 0 is treated as 1 and written back to the line.
		if (line.getHorizontalRepetition() == 0) {
			line.setHorizontalRepetition(1);
		}
		if (line.getVerticalRepetition() == 0) {
			line.setVerticalRepetition(1);
		}

		screenModel.setCURSOR(line.getCursor());

		screenModel.setLIBEL(this.XF6ILIBEL);

		this.XF7IM = this.XF6IM;

		this.XF7IM_save = 0;

		// XF6IM_R replaces XF6IM only when it lies strictly between 0 and XF6IM. XF7IM_save then
		// keeps the original XF6IM.
		if (!(this.XF6IM_R <= 0 || this.XF6IM_R >= this.XF6IM)) {
			this.XF7IM_save = this.XF6IM;
			this.XF7IM = this.XF6IM_R;
		}

		this.XF8IM = 1;
		// Only the "_F" presentation advances to the next position before the field is placed.
		if (line.getLabelPresentation().getLiteral().equals("_F")) {
			this.nextPosition(line, screenModel);
		}

		// The inner loop stacks vertical repetitions downward from POLEC95. The outer loop steps
		// across for each horizontal repetition.
		screenModel.setPOLEC95(screenModel.getPOLEC91());
		this.XF8IM = 1;
		while (this.XF8IM <= line.getHorizontalRepetition()) {
			screenModel.setPOCEC95(screenModel.getPOCEC91());

			this.XF8IL = 1;
			this.XF8IL = 1;
			while (this.XF8IL <= line.getVerticalRepetition()) {
				screenModel.setPOCEC91(screenModel.getPOCEC95());
				formatScreen(line, screenModel);

				screenModel.setPOLEC91((screenModel.getPOLEC91() + 1));

				this.XF8IL++;
			}

			screenModel.setPOLEC91(screenModel.getPOLEC95());

			// Step past the field. With XF6IL = 10 and XF6IM = 4, the column moves by 6, plus 1 as
			// a gap when the field repeats horizontally.
			screenModel.setPOCEC91((screenModel.getPOCEC91() + this.XF6IL - this.XF6IM));

			if (this.XF8IM <= line.getHorizontalRepetition()) {
				if (line.getHorizontalRepetition() > 1) {
					screenModel.setPOCEC91((screenModel.getPOCEC91() + 1));
				} else {
					screenModel.setPOCEC91((screenModel.getPOCEC91()));
				}
			}
			this.XF8IM++;
		}

		// Take back the gap added after the last horizontal repetition.
		if (line.getHorizontalRepetition() > 1) {
			screenModel.setPOCEC91((screenModel.getPOCEC91() - 1));
		}

		screenModel.setPOLEC91(screenModel.getPOLEC95());
	}

	private void initScreen(PacScreen aPacScr, ScreenModel screenModel, CELineStructure line) {

		String wCPCOB1;

		EY1H objScr = new EY1H();
		EY1H.GRPR1H grPR1H = objScr.get_GRPR1H_Groupe_Value();

		PacDialog dialog = aPacScr.getDialog();

		grPR1H.set_LIECR_Value(aPacScr.getLabel());

		// The screen's dialog type is used unless it is NONE or INHERITED. Then the dialog's own
		// type is used unless that is NONE. Otherwise the value is two spaces.
		if (!aPacScr.getDialogType().equals(
				PacDialogTypeValues._NONE_LITERAL)
				&& !aPacScr.getDialogType().equals(
						PacDialogTypeValues._INHERITED_LITERAL)) {
			grPR1H.set_TECR_Value(PacTransformationDialog
					.transformDialogType(aPacScr.getDialogType()));
		} else if (!dialog.getDialogType().equals(
				PacDialogTypeValues._NONE_LITERAL)) {
			grPR1H
					.set_TECR_Value(PacTransformationDialog
							.transformDialogType(dialog.getDialogType()));
		} else {
			grPR1H.set_TECR_Value("  ");
		}

		// A value of 0 on the screen means the dialog's value is inherited. The "_None" and empty
		// checks below follow the same rule. substring(1) drops the first character of the
		// literal's text.
		if (aPacScr.getScreenLineNumber() == 0) {
			grPR1H.set_GRNBLEC_Value(String.valueOf(dialog
					.getScreenLineNumber()));
		} else {
			grPR1H.set_GRNBLEC_Value(String.valueOf(aPacScr
					.getScreenLineNumber()));
		}

		String xxx;
		if (aPacScr.getScreenColumnNumber() == 0) {
			String wValueNew = String
					.valueOf(dialog.getScreenColumnNumber());
			// Left-pad to three digits and keep the last three. For example, 80 gives "00080",
			// which becomes "080", and 1234 becomes "234".
			String wValChanged = "000" + wValueNew;
			xxx = wValChanged.substring(wValChanged.length() - 3);
			grPR1H.set_GRNBCEC_Value(xxx);
		} else {
			String wValueNew = String.valueOf(aPacScr
					.getScreenColumnNumber());
			String wValChanged = "000" + wValueNew;
			xxx = wValChanged.substring(wValChanged.length() - 3);
			grPR1H.set_GRNBCEC_Value(xxx);
		}

		if (String.valueOf(aPacScr.getLabelPresentation()).equals("_None")) {
			grPR1H.set_PRRUB_Value(String.valueOf(
					dialog.getLabelPresentation()).substring(1));
		} else {
			grPR1H.set_PRRUB_Value(String.valueOf(
					aPacScr.getLabelPresentation()).substring(1));
		}

		if (aPacScr.getTabs() < 1) {
			String wValueNew = String.valueOf(dialog.getTabs());
			// Same padding to two digits, so 5 becomes "05".
			String wValChanged = "00" + wValueNew;
			xxx = wValChanged.substring(wValChanged.length() - 2);
			grPR1H.set_GRNBPTL_Value(xxx);
		} else {
			String wValueNew = String.valueOf(aPacScr.getTabs());
			String wValChanged = "00" + wValueNew;
			xxx = wValChanged.substring(wValChanged.length() - 2);
			grPR1H.set_GRNBPTL_Value(xxx);
		}

		if (aPacScr.getHelpCharacterScreen().length() < 1) {
			grPR1H.set_CDOCE_Value(dialog.getHelpCharacterScreen());
		} else {
			grPR1H.set_CDOCE_Value(aPacScr.getHelpCharacterScreen());
		}

		if (aPacScr.getHelpCharacterElement().length() < 1) {
			grPR1H.set_CDOCR_Value(dialog.getHelpCharacterElement());
		} else {
			grPR1H.set_CDOCR_Value(aPacScr.getHelpCharacterElement());
		}

		if (String.valueOf(aPacScr.getLabelIntensityAtt()).equals("_None")) {
			grPR1H.set_ATTRIL_Value(String.valueOf(
					dialog.getLabelIntensityAtt()).substring(1));
		} else {
			grPR1H.set_ATTRIL_Value(String.valueOf(
					aPacScr.getLabelIntensityAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getDisplayIntensityAtt())
				.equals("_None")) {
			grPR1H.set_ATTRIF_Value(String.valueOf(
					dialog.getDisplayIntensityAtt()).substring(1));
		} else {
			grPR1H.set_ATTRIF_Value(String.valueOf(
					aPacScr.getDisplayIntensityAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getInputIntensityAtt()).equals("_None")) {
			grPR1H.set_ATTRIV_Value(String.valueOf(
					dialog.getInputIntensityAtt()).substring(1));
		} else {
			grPR1H.set_ATTRIV_Value(String.valueOf(
					aPacScr.getInputIntensityAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getErrMessIntensityAtt())
				.equals("_None")) {
			grPR1H.set_ATTRIM_Value(String.valueOf(
					dialog.getErrMessIntensityAtt()).substring(1));
		} else {
			grPR1H.set_ATTRIM_Value(String.valueOf(
					aPacScr.getErrMessIntensityAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getErrFieldIntensityAtt()).equals(
				"_None")) {
			grPR1H.set_ATTRIE_Value(String.valueOf(
					dialog.getErrFieldIntensityAtt()).substring(1));
		} else {
			grPR1H.set_ATTRIE_Value(String.valueOf(
					aPacScr.getErrFieldIntensityAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getLabelPresentationAtt()).equals(
				"_None")) {
			grPR1H.set_ATTRPL_Value(String.valueOf(
					dialog.getLabelPresentationAtt()).substring(1));
		} else {
			grPR1H.set_ATTRPL_Value(String.valueOf(
					aPacScr.getLabelPresentationAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getDisplayPresentationAtt()).equals(
				"_None")) {
			grPR1H.set_ATTRPF_Value(String.valueOf(
					dialog.getDisplayPresentationAtt()).substring(1));
		} else {
			grPR1H.set_ATTRPF_Value(String.valueOf(
					aPacScr.getDisplayPresentationAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getInputPresentationAtt()).equals(
				"_None")) {
			grPR1H.set_ATTRPV_Value(String.valueOf(
					dialog.getInputPresentationAtt()).substring(1));
		} else {
			grPR1H.set_ATTRPV_Value(String.valueOf(
					aPacScr.getInputPresentationAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getErrMessPresentationAtt()).equals(
				"_None")) {
			grPR1H.set_ATTRPM_Value(String.valueOf(
					dialog.getErrMessPresentationAtt()).substring(1));
		} else {
			grPR1H.set_ATTRPM_Value(String.valueOf(
					aPacScr.getErrMessPresentationAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getErrFieldPresentationAtt()).equals(
				"_None")) {
			grPR1H.set_ATTRPE_Value(String.valueOf(
					dialog.getErrFieldPresentationAtt()).substring(1));
		} else {
			grPR1H.set_ATTRPE_Value(String.valueOf(
					aPacScr.getErrFieldPresentationAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getLabelColorAtt()).equals("_None")) {
			grPR1H.set_ATTRCL_Value(String.valueOf(
					dialog.getLabelColorAtt()).substring(1));
		} else {
			grPR1H.set_ATTRCL_Value(String.valueOf(
					aPacScr.getLabelColorAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getDisplayColorAtt()).equals("_None")) {
			grPR1H.set_ATTRCF_Value(String.valueOf(
					dialog.getDisplayColorAtt()).substring(1));
		} else {
			grPR1H.set_ATTRCF_Value(String.valueOf(
					aPacScr.getDisplayColorAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getInputColorAtt()).equals("_None")) {
			grPR1H.set_ATTRCV_Value(String.valueOf(
					dialog.getInputColorAtt()).substring(1));
		} else {
			grPR1H.set_ATTRCV_Value(String.valueOf(
					aPacScr.getInputColorAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getErrMessColorAtt()).equals("_None")) {
			grPR1H.set_ATTRCM_Value(String.valueOf(
					dialog.getErrMessColorAtt()).substring(1));
		} else {
			grPR1H.set_ATTRCM_Value(String.valueOf(
					aPacScr.getErrMessColorAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getErrFieldColorAtt()).equals("_None")) {
			grPR1H.set_ATTRCE_Value(String.valueOf(
					dialog.getErrFieldColorAtt()).substring(1));
		} else {
			grPR1H.set_ATTRCE_Value(String.valueOf(
					aPacScr.getErrFieldColorAtt()).substring(1));
		}

		if (String.valueOf(aPacScr.getCobolType()).equals("_None")) {
			grPR1H.get_GRVARI_Groupe_Value().set_VARIA_Value(
					String.valueOf(dialog.getCobolType())
							.substring(1));
		} else {
			grPR1H.get_GRVARI_Groupe_Value().set_VARIA_Value(
					String.valueOf(aPacScr.getCobolType()).substring(
							1));
		}
		if (String.valueOf(aPacScr.getMapType()).equals("_None")) {
			grPR1H.get_GRVARI_Groupe_Value().set_VARIB_Value(
					String.valueOf(dialog.getMapType()).substring(1));
		} else {
			grPR1H.get_GRVARI_Groupe_Value().set_VARIB_Value(
					String.valueOf(aPacScr.getMapType()).substring(1));
		}

		// Screens whose name from index 2 onward is "HELP" get no initial character here. Names
		// shorter than two characters throw StringIndexOutOfBoundsException.
		if (!(this.currentScreen.getName().substring(2).equals("HELP"))) {
			if (aPacScr.getInitialCharacter().trim().length() > 0) {
				grPR1H.set_CINIT_Value(aPacScr.getInitialCharacter());
			} else {
				grPR1H.set_CINIT_Value(dialog.getInitialCharacter());
			}
		}

		if (aPacScr.getProgramExternalName().trim().length() > 0) {
			grPR1H.set_CPCOB1_Value(aPacScr.getProgramExternalName());
		}

		wCPCOB1 = aPacScr.getScreenExternalName();
		grPR1H.set_CPCOBM_Value(wCPCOB1);

		if (aPacScr.getTransactionCode().length() < 1) {
			grPR1H.set_CPCOBT_Value(dialog.getTransactionCode());
		} else {
			grPR1H.set_CPCOBT_Value(aPacScr.getTransactionCode());
		}

		// HELP screens fall back to fixed external names when their own are blank. The transaction
		// code comes from the dialog first, then from "PACH".
		if (this.currentScreen.getName().substring(2).equals("HELP")) {
			if (aPacScr.getProgramExternalName().trim().length() < 1) {
				grPR1H.set_CPCOB1_Value("PACHELP");
			}
			if (aPacScr.getScreenExternalName().trim().length() < 1) {
				grPR1H.set_CPCOBM_Value("PACHELM");
			}
			if (aPacScr.getTransactionCode().trim().length() < 1) {
				if (dialog.getTransactionCode().trim().length() < 1) {
					grPR1H.set_CPCOBT_Value("PACH");
				} else {
					grPR1H.set_CPCOBT_Value(dialog.getTransactionCode());
				}
			}
		}

		// The segment text is taken before the tab count fallback below, so a tab count that was 0
		// stays 0 in XF2IPR1H.
		this.XF2IPR1H = grPR1H.getCompleteContentForSegment();

		int wPOGTABB;

		// Segment "1" positions the screen after the previous content, using the column count as
		// the width. Any other value starts at row 1, column 1.
		if (this.XF2IXSEGM.equals("1")) {
			screenModel.setLOLIB(grPR1H.get_GRNBCEC_Groupe_Value()
					.get_NBCEC9_Int_Value());
			nextPosition(line, screenModel);
		} else {
			screenModel.setPOLEC91(1);
			screenModel.setPOCEC91(1);
		}

		// The start column is one less than the position, so columns 1 to 80 give XF2IPOCEC1 = 0
		// and XF2IPOCEC2 = 80.
		wPOGTABB = screenModel.getPOCEC91();
		wPOGTABB--;
		screenModel.setPOCEC91(wPOGTABB);

		this.XF2IPOLEC1 = screenModel.getPOLEC91();
		this.XF2IPOCEC1 = screenModel.getPOCEC91();
		// A tab count of 0 falls back to the line count. If that is also 0, the division below
		// throws ArithmeticException.
		if (grPR1H.get_GRNBPTL_Groupe_Value().get_NBPTL9_Int_Value() < 1) {
			grPR1H.get_GRNBPTL_Groupe_Value().set_NBPTL9_Value(
					grPR1H.get_GRNBLEC_Groupe_Value()
							.get_NBLEC9_Value());
		}

		// For example, start row 1 with 24 lines gives an end row of 24. With 80 columns and 8
		// tabs, XF2ITABUL is 10.
		this.XF2IPOLEC2 = this.XF2IPOLEC1
				+ grPR1H.get_GRNBLEC_Groupe_Value().get_NBLEC9_Int_Value()
				- 1;
		this.XF2IPOCEC2 = this.XF2IPOCEC1
				+ grPR1H.get_GRNBCEC_Groupe_Value().get_NBCEC9_Int_Value();
		this.XF2ITABUL = grPR1H.get_GRNBCEC_Groupe_Value().get_NBCEC9_Int_Value()
				/ grPR1H.get_GRNBPTL_Groupe_Value().get_NBPTL9_Int_Value();

		// Segment "0" also stores the bounds as the XF4 set.
		if (this.XF2IXSEGM.equals("0")) {
			this.XF4IPR1H = this.XF2IPR1H;
			this.XF4IPOLEC1 = this.XF2IPOLEC1;
			this.XF4IPOLEC2 = this.XF2IPOLEC2;
			this.XF4IPOCEC1 = this.XF2IPOCEC1;
			this.XF4IPOCEC2 = this.XF2IPOCEC2;
			this.XF4ITABUL = this.XF2ITABUL;
		}

		// Line and column numbers are published only for the screen being generated. currentScreen
		// must be set before this method runs.
		if (this.currentScreen.getName().equals(aPacScr.getName())) {
			this.setLineNumber(this.XF2IPOLEC2);
			this.setColumnNumber(this.XF2IPOCEC2);
		}
	}

}
