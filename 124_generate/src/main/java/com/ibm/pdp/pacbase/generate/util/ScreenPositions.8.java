package com.ibm.pdp.pacbase.generate.util;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues;

public class ScreenPositions {

	private int XF2IPOLEC1;

	private int XF2IPOLEC2;

	private int XF2IPOCEC1;

	private int XF2IPOCEC2;

	private int XF2ITABUL;

	private int XF2IL;

	private int XF2IM;

	private int XF2IR;

	private String XF2IGROCC = "0";

	private String XF2ILIBEL;

	char[] XF2IXC1;

	private int XF4IPOLEC2;

	private int XF4IPOCEC2;

	private int XF7IM;

	private int XF7IM_save;

	String[] XF9ILIBEL = new String[62];

	int IXF9IL;

	public String XUTPR = "0";

	/**
	 * Writes the label of the current element into the 160-character line buffer
	 * of its screen line and flags overlaps or overflows with a "<" token.
	 */
	private void formatScreen(CELineStructure ceLine, ScreenModel screenModel) {
		int labelPos = 0;
		int charIndex = 0;
		ScreenStructure scrStruct = loadTX1I(ceLine, screenModel);
		IXF9IL = screenModel.getPOLEC91();
		XF2IXC1 = new char[160];
		if (IXF9IL > XF4IPOLEC2) {
			XUTPR = "1";
		}
		// XUTPR "1" marks an overlap or overflow; once set, the label is not written and only the
		// "<" token is produced.
		if (!XUTPR.equals("1")) {
			XF2IL = screenModel.getPOCEC91() - 1;
			XF2IM = XF7IM;
			// The label must end within the right limit XF4IPOCEC2.
			if (XF2IL + XF2IM > XF4IPOCEC2) {
				XUTPR = "1";
			}
			if (!XUTPR.equals("1")) {
				XF2IR = 160 - XF2IL - XF2IM;
				XF2ILIBEL = XF9ILIBEL[IXF9IL];
				labelPos = XF2IL;
				if (XF2ILIBEL != null) {
					XF2IXC1 = XF2ILIBEL.toCharArray();
					// labelPos is the label's first cell (column POCEC91 counted from 1); a
					// non-zero cell there means another label already occupies it.
					if ((labelPos > 0) && (XF2IXC1[labelPos] != 0)) {
						XUTPR = "1";
					}
				}
				if ((screenModel.getLIBEL() != null) && (screenModel.getLIBEL().trim().length() > 0)) {
					char[] labelText = screenModel.getLIBEL().toCharArray();
					for (charIndex = 0; charIndex < XF2IM; charIndex++) {
						if ((XF2ILIBEL != null) && (XF2IXC1[labelPos] != 0)) {
							XUTPR = "1";
						}
						if (charIndex < labelText.length) {
							XF2IXC1[labelPos] = labelText[charIndex];
						}
						// empty positions of the field are marked as occupied
						if (XF2IXC1[labelPos] == 0) {
							XF2IXC1[labelPos] = (char) 65535;
						}
						labelPos++;
					}
				}
				// The cell just after the label must be free too, so adjacent labels are flagged.
				if (XF2IXC1[labelPos] != 0) {
					XUTPR = "1";
				}
				XF2ILIBEL = String.valueOf(XF2IXC1);
				XF9ILIBEL[IXF9IL] = XF2ILIBEL;
				// Moves the column past the label, e.g. column 10 with width 5 gives 15; a
				// differing saved width takes precedence.
				int y = screenModel.getPOCEC91() + XF7IM;
				if ((XF7IM_save != 0) && (XF7IM != XF7IM_save)) {
					y = screenModel.getPOCEC91() + XF7IM_save;
				}
				screenModel.setPOCEC91(y);
				// In group mode, POCEC93/POLEC93 keep the highest column and line reached.
				if ((XF2IGROCC.equals("1")) && (screenModel.getPOCEC91() > screenModel.getPOCEC93())) {
					screenModel.setPOCEC93(screenModel.getPOCEC91());
				}
				if ((XF2IGROCC.equals("1")) && (screenModel.getPOLEC91() > screenModel.getPOLEC93())) {
					screenModel.setPOLEC93(screenModel.getPOLEC91());
				}
			}
		}
		if (XUTPR != "0") {
			scrStruct.setTOKEN("<");
			// Reset so the next element starts unflagged.
			XUTPR = "0";
		}
	}

	/**
	 * Computes the line and column of the current element, either from its explicit
	 * (absolute or relative) position or from the next free tabulation stop.
	 */
	private void nextPosition(CELineStructure ceLine, ScreenModel screenModel) {
		int candidate = 0;
		int done = 0;
		// With neither line nor column given, the element goes to the first tab stop at or after
		// the current column, e.g. margin 0, step 10, column 15 tries 1, 11, 21.
		if ((ceLine.getLinePosition() == 0) && (ceLine.getColumnPosition() == 0)) {
			while (done == 0) {
				if (!XF2IGROCC.equals("1")) {
					candidate = XF2IPOCEC1 + 1;
				} else {
					candidate = screenModel.getPOCEC92() + 1;
				}
				// A stop counts only if the whole label (LOLIB characters) fits before XF2IPOCEC2.
				while (((candidate + screenModel.getLOLIB() - 1) <= XF2IPOCEC2) && (done == 0)) {
					if (candidate < screenModel.getPOCEC91()) {
						candidate += XF2ITABUL;
					} else {
						done = 1;
					}
				}
				if (done == 0) {
					// No stop fits, so wrap to the next line, adding the digit read from the label
					// presentation literal as extra lines.
					screenModel.setPOLEC91(screenModel.getPOLEC91() + 1);
					if ((ceLine.getLabelPresentation()).equals(PacLabelPresentationValues._1_LITERAL)
							|| (ceLine.getLabelPresentation()).equals(PacLabelPresentationValues._2_LITERAL)
							|| (ceLine.getLabelPresentation()).equals(PacLabelPresentationValues._3_LITERAL)) {
						screenModel.setPOLEC91(screenModel.getPOLEC91() + Integer.parseInt(
								ceLine.getLabelPresentation().getLiteral().substring(1, 2)));
					}
					screenModel.setPOCEC91(XF2IPOCEC1 + 1);
					if (XF2IGROCC.equals("1")) {
						screenModel.setPOCEC91(screenModel.getPOCEC92() + 1);
					}
					if (screenModel.getPOLEC91() > XF4IPOLEC2) {
						XUTPR = "1";
						screenModel.setPOLEC91(XF2IPOLEC2);
						// Past the bottom limit: flag, clamp the line and stop searching.
						done = 2;
					}
				}
			}
			screenModel.setPOCEC91(candidate);
			if (screenModel.getPOLEC91() > XF4IPOLEC2) {
				XUTPR = "1";
				screenModel.setPOLEC91(XF2IPOLEC2);
			}
			// Extra presentation lines apply here only when the element lands in line 1 before
			// column 2.
			if (((ceLine.getLabelPresentation()).equals(PacLabelPresentationValues._1_LITERAL)
					|| (ceLine.getLabelPresentation()).equals(PacLabelPresentationValues._2_LITERAL)
					|| (ceLine.getLabelPresentation()).equals(PacLabelPresentationValues._3_LITERAL))
					&& (screenModel.getPOCEC91() < 2) && ((screenModel.getPOLEC91()) == 1)) {
				int lp = Integer.parseInt(String.valueOf(ceLine.getLabelPresentation()).substring(1));
				screenModel.setPOLEC91(screenModel.getPOLEC91() + lp);
			}
		} else {
			if (ceLine.getColumnPosition() == 0) {
				// An explicit line without a column defaults to column 2.
				ceLine.setColumnPosition(2);
			}
			// Absolute positions are offsets from the margins; relative ones move from the current
			// position.
			if ((ceLine.getPositionType()).equals(PacScreenPositionTypeValues._A_LITERAL)) {
				screenModel.setPOLEC91(ceLine.getLinePosition() + XF2IPOLEC1 - 1);
				screenModel.setPOCEC91(ceLine.getColumnPosition() + XF2IPOCEC1);
			} else {
				if (ceLine.getLinePosition() == 0) {
					screenModel.setPOCEC91(screenModel.getPOCEC91() + ceLine.getColumnPosition());
				} else {
					screenModel.setPOLEC91(screenModel.getPOLEC91() + ceLine.getLinePosition());
					if ((ceLine.getLabelPresentation()).equals(PacLabelPresentationValues._1_LITERAL)
							|| (ceLine.getLabelPresentation()).equals(PacLabelPresentationValues._2_LITERAL)
							|| (ceLine.getLabelPresentation()).equals(PacLabelPresentationValues._3_LITERAL)) {
						int lp = Integer.parseInt(String.valueOf(ceLine.getLabelPresentation()).substring(1));
						screenModel.setPOLEC91(screenModel.getPOLEC91() + lp);
					}
					screenModel.setPOCEC91(ceLine.getColumnPosition() + XF2IPOCEC1);
					if (XF2IGROCC.equals("1")) {
						screenModel.setPOCEC91(screenModel.getPOCEC92() + ceLine.getColumnPosition());
					}
				}
			}
		}
		// Fields of nature F, V or P and labels of nature O or L never start before column 2.
		if ((screenModel.getPOCEC91() < 2) && (ceLine.getColumnPosition() == 0)
				&& ((ceLine.getFieldNature() != null) && ((ceLine.getFieldNature())
						.equals(PacScreenFieldNatureValues._F_LITERAL)
				|| (ceLine.getFieldNature()).equals(PacScreenFieldNatureValues._V_LITERAL)
				|| (ceLine.getFieldNature()).equals(PacScreenFieldNatureValues._P_LITERAL))
				|| (ceLine.getLabelNature() != null)
						&& ((ceLine.getLabelNature()).equals(PacScreenLabelNatureValues._O_LITERAL)
								|| (ceLine.getLabelNature()).equals(PacScreenLabelNatureValues._L_LITERAL)))) {
			screenModel.setPOCEC91(2);
		}
		if (screenModel.getPOLEC91() > XF4IPOLEC2) {
			XUTPR = "1";
			screenModel.setPOLEC91(XF2IPOLEC2);
		}
		int pos = screenModel.getPOCEC91() + screenModel.getLOLIB() - 1;
		// A label overrunning the right limit is flagged and restarts at column 1.
		if (pos > XF4IPOCEC2) {
			XUTPR = "1";
			screenModel.setPOCEC91(1);
		}
		if (XF2IGROCC.equals("1")) {
			if (screenModel.getPOCEC91() > screenModel.getPOCEC93()) {
				screenModel.setPOCEC93(screenModel.getPOCEC91());
			}
			if (screenModel.getPOLEC91() > screenModel.getPOLEC93()) {
				screenModel.setPOLEC93(screenModel.getPOLEC91());
			}
		}
	}

}
