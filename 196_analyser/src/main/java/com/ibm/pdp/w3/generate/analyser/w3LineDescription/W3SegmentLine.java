/*
 * Builds one fixed-width segment description line from a program, a segment call and a data
 * aggregate, made of a common header part followed by a run of fixed-position fields. The
 * constructor creates the header and then calls init, which first writes a blank or zero default
 * into every field and then overwrites some of them from the aggregate's PacDataAggregate
 * extension, if one exists. Each public setter pads its value with _BLANCS and cuts it to the
 * width held in the field's {start, width} array, so every field keeps its fixed size.
 * compositionLines is only stored for callers to set and read back.
 */
package com.ibm.pdp.w3.generate.analyser.w3LineDescription;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3SegmentImpl;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Description Segment 
 */
public class W3SegmentLine extends W3SegmentImpl implements W3Interface {

	// Common description
	private W3CommonDescription w3Header = null;

	// One line ArrayList
	private ArrayList<W3DataElement> compositionLines;

	/**
	 * Each array is {start column, width}; only index 1 is read, by the matching get...Length
	 * method. The fields follow one another with no gaps, e.g. COFIC covers 1–2 and NUENR starts
	 * at 3, and the last, LIBSEG, covers 81–116.
	 */
	private int COFIC[] = { 1, 2 };
	private int NUENR[] = { 3, 2 };
	private int FILLER_C[] = { 5, 2 };
	private int FILLER_B[] = { 7, 5 };
	private int VALST[] = { 12, 10 };
	private int COMOU[] = { 22, 6 };
	private int VALMO1[] = { 28, 5 };
	private int VALMO2[] = { 33, 5 };
	private int VALMO3[] = { 38, 5 };
	private int VALMO4[] = { 43, 5 };
	private int VALMO5[] = { 48, 5 };
	private int VALMO6[] = { 53, 5 };
	private int STECO1[] = { 58, 1 };
	private int STECO2[] = { 59, 1 };
	private int STECO3[] = { 60, 1 };
	private int STECO4[] = { 61, 1 };
	private int STECO5[] = { 62, 1 };
	private int STECO6[] = { 63, 1 };
	private int NBENR[] = { 64, 4 };
	private int NBOCC[] = { 68, 9 };
	private int BLANC[] = { 77, 4 };
	private int LIBSEG[] = { 81, 36 };

	/**
	 * Used by init to tell whether a code value is already quoted, in single or double quotes,
	 * before it is wrapped.
	 */
	static final String _QUOTE = new String("'");
	static final String _QUOTEDOUBLE = new String("\"");
	/**
	 * Constructor
	 */
	public W3SegmentLine(PacProgram aPgm, PacCDLineDataStructure aMds, PacSegmentCall aMr, int aLenOfRecord, boolean isWLF, PacWLineF pwlf, DataAggregate aDataAggregate) {
		// The header is created before init runs because init fills the header and then copies its
		// text into the line.
		super();
		// Create the common header
		w3Header = new W3CommonDescription(aPgm);
		// Inititialize the one line
		init(aPgm, aMds, aMr, aLenOfRecord, isWLF, pwlf, aDataAggregate);
	}

	/**
	 * Init values
	 */
	private void init(PacProgram aPgm, PacCDLineDataStructure aPcdlds, PacSegmentCall aPsc, int aLenOfRecord, boolean isWLF, PacWLineF pwlf, DataAggregate aDataAggregate) {
		

		// Start preparing the one line
		// Initialize common header
		w3Header.setB1_Value("F");
		w3Header.setB3A_Value("S");
		w3Header.setIED_Value("00");
		// COFIC defaults to two spaces; pwlf is read only when isWLF is true, and then B2 and B4
		// of the header receive the same data structure name.
		String cofic = "  ";
		if (isWLF && pwlf.getDataStructure() != null) {
			cofic = pwlf.getDataStructure().getName();
			w3Header.setB2_Value(cofic);
			w3Header.setB4_Value(cofic);
		}
		// Drops the first two characters of the segment name, e.g. "CD10" gives "10", so the name
		// must be at least two characters long or substring throws.
		w3Header.setB6_Value(aPsc.getSegment().getName().substring(2));
		w3Header.setCOCA_Value("2");

		// Store common partie in a line
		setPartieCommune(w3Header.getCommonSegmentValue().toString());
		setCOFIC(cofic);
		setNUENR(aPsc.getSegment().getName().substring(2));
		// Every field gets a default here so that the line is complete even when init returns
		// early below.
		setFILLER_C(_BLANCS);
		setFILLER_B(_BLANCS);

		setVALST(_BLANCS);
		setCOMOU(_BLANCS);
		setVALMO1(_BLANCS);
		setVALMO2(_BLANCS);
		setVALMO3(_BLANCS);
		setVALMO4(_BLANCS);
		setVALMO5(_BLANCS);
		setVALMO6(_BLANCS);
		setSTECO1(_BLANCS);
		setSTECO2(_BLANCS);
		setSTECO3(_BLANCS);
		setSTECO4(_BLANCS);
		setSTECO5(_BLANCS);
		setSTECO6(_BLANCS);
		// Count fields default to zero digits rather than blanks.
		setNBENR("0000");
		setNBOCC("000000000");
		setBLANC(_BLANCS);
		setLIBSEG(aPsc.getSegment().getLabel());

		// After the loop pacdag holds the last extension that casts to PacDataAggregate; a failing
		// cast is swallowed and leaves the earlier value in place.
		PacDataAggregate pacdag = null;
		Iterator<RadicalEntityExtension> extensionsDA = aDataAggregate.getExtensions().iterator();
		while (extensionsDA.hasNext()) {
			try {
				pacdag = (PacDataAggregate) extensionsDA.next();

			} catch (ClassCastException e) {
			}
		}

		// No PacDataAggregate extension: the line keeps the defaults set above.
		if (pacdag == null)
			return;

		// For a non-literal type, an alias ending in "00" (characters from index 2 on) takes the
		// structure code, and any other alias takes the structure code value only when it is
		// non-empty.
		if (!pacdag.getDataAggregateType().equals(PacDataAggregateTypeValues._G_LITERAL)) {
			if (pacdag.getAlias().substring(2).equals("00"))
				setVALST(pacdag.getStructureCode());
			else if (pacdag.getStructureCodeValue().length() > 0)
				setVALST(pacdag.getStructureCodeValue());

		} else {
			// Literal type: the table number is padded or cut to six characters, e.g. "12" becomes
			// "12    ", and setVALST then pads it to ten.
			String tableNumber = pacdag.getTableAttributes().getTableNumber();
			String tableNumber06 = tableNumber + "      ";
			tableNumber06 = tableNumber06.substring(0, 6);
			setVALST(tableNumber06);
		}
		// The action code is written first so that COMOU holds it even when the action code value
		// below is empty.
		setCOMOU(pacdag.getActionCode());

		if (pacdag.getAlias().substring(2).equals("00"))
			setCOMOU(pacdag.getActionCode());
		else if (pacdag.getActionCodeValue().length() > 0)
			setCOMOU(pacdag.getActionCodeValue());

		// A code that is not blank is stored as is if it starts with a quote, otherwise wrapped in
		// single quotes, e.g. "A" becomes "'A'" padded to five; "ABCDE" becomes "'ABCDE'" and is
		// cut to "'ABCD".
		if (pacdag.getCreationCode().trim().length() > 0) {
			if (pacdag.getCreationCode().startsWith(_QUOTE) || (pacdag.getCreationCode().startsWith(_QUOTEDOUBLE))) {
				setVALMO1(pacdag.getCreationCode());
			} else {
				setVALMO1("'".concat(pacdag.getCreationCode()).concat("'"));
			}
		}

		// Same quoting rule as the creation code, for the modification code.
		if (pacdag.getModificationCode().trim().length() > 0) {
			if (pacdag.getModificationCode().startsWith(_QUOTE) || (pacdag.getModificationCode().startsWith(_QUOTEDOUBLE))) {
				setVALMO2(pacdag.getModificationCode());
			} else {
				setVALMO2("'".concat(pacdag.getModificationCode()).concat("'"));
			}
		}

		// Same quoting rule, for the deletion code.
		if (pacdag.getDeletionCode().trim().length() > 0) {
			if (pacdag.getDeletionCode().startsWith(_QUOTE) || (pacdag.getDeletionCode().startsWith(_QUOTEDOUBLE))) {
				setVALMO3(pacdag.getDeletionCode());
			} else {
				setVALMO3("'".concat(pacdag.getDeletionCode()).concat("'"));
			}
		}
		// Same quoting rule, for the type 4 code.
		if (pacdag.getInType4Code().trim().length() > 0) {
			if (pacdag.getInType4Code().startsWith(_QUOTE) || (pacdag.getInType4Code().startsWith(_QUOTEDOUBLE))) {
				setVALMO4(pacdag.getInType4Code());
			} else {
				setVALMO4("'".concat(pacdag.getInType4Code()).concat("'"));
			}
		}
		// Same quoting rule, for the type 5 code.
		if (pacdag.getInType5Code().trim().length() > 0) {
			if (pacdag.getInType5Code().startsWith(_QUOTE) || (pacdag.getInType5Code().startsWith(_QUOTEDOUBLE))) {
				setVALMO5(pacdag.getInType5Code());
			} else {
				setVALMO5("'".concat(pacdag.getInType5Code()).concat("'"));
			}
		}
		// Same quoting rule, for the type 6 code.
		if (pacdag.getInType6Code().trim().length() > 0) {
			if (pacdag.getInType6Code().startsWith(_QUOTE) || (pacdag.getInType6Code().startsWith(_QUOTEDOUBLE))) {
				setVALMO6(pacdag.getInType6Code());
			} else {
				setVALMO6("'".concat(pacdag.getInType6Code()).concat("'"));
			}
		}

		// Left-pads the size with zeros and keeps the last four digits, e.g. 25 gives "0025" and
		// 12345 gives "2345"; a size of zero or less leaves the "0000" default.
		if (pacdag.getTableSize() > 0) {
			String tableSizeValue = String.valueOf(pacdag.getTableSize());
			String paddedTableSize = "0000" + tableSizeValue;
			String tableSizeDigit = paddedTableSize.substring(paddedTableSize.length() - 4);
			setNBENR(String.valueOf(tableSizeDigit));
		}
		// For each of the six presence values the first character of its name is dropped, and the
		// setter keeps only the next character, since each STECO field is one wide.
		if (pacdag.getPresenceCheck() != null) {
			setSTECO1(pacdag.getPresenceCheck().getInCreation().getName().substring(1));
			setSTECO2(pacdag.getPresenceCheck().getInModification().getName().substring(1));
			setSTECO3(pacdag.getPresenceCheck().getInDeletion().getName().substring(1));
			setSTECO4(pacdag.getPresenceCheck().getInType4().getName().substring(1));
			setSTECO5(pacdag.getPresenceCheck().getInType5().getName().substring(1));
			setSTECO6(pacdag.getPresenceCheck().getInType6().getName().substring(1));
		}
	}

	/**
	 * These width getters feed the setters below; changing a width in the arrays above changes the
	 * width of that field.
	 */
	private int getCOFICLength() {
		return this.COFIC[1];
	}

	private int getNUENRLength() {
		return this.NUENR[1];
	}

	private int getFILLER_CLength() {
		return this.FILLER_C[1];
	}

	private int getFILLER_BLength() {
		return this.FILLER_B[1];
	}

	private int getVALSTLength() {
		return this.VALST[1];
	}

	private int getCOMOULength() {
		return this.COMOU[1];
	}

	private int getVALMO1Length() {
		return this.VALMO1[1];
	}

	private int getVALMO2Length() {
		return this.VALMO2[1];
	}

	private int getVALMO3Length() {
		return this.VALMO3[1];
	}

	private int getVALMO4Length() {
		return this.VALMO4[1];
	}

	private int getVALMO5Length() {
		return this.VALMO5[1];
	}

	private int getVALMO6Length() {
		return this.VALMO6[1];
	}

	private int getSTECO1Length() {
		return this.STECO1[1];
	}

	private int getSTECO2Length() {
		return this.STECO2[1];
	}

	private int getSTECO3Length() {
		return this.STECO3[1];
	}

	private int getSTECO4Length() {
		return this.STECO4[1];
	}

	private int getSTECO5Length() {
		return this.STECO5[1];
	}

	private int getSTECO6Length() {
		return this.STECO6[1];
	}

	private int getNBENRLength() {
		return this.NBENR[1];
	}

	private int getNBOCCLength() {
		return this.NBOCC[1];
	}

	private int getBLANCLength() {
		return this.BLANC[1];
	}

	private int getLIBSEGLength() {
		return this.LIBSEG[1];
	}

	/**
	 * String.valueOf turns null into "null", so a null value is written as that text, padded or
	 * cut to width; e.g. setCOFIC("A") stores "A" followed by one blank.
	 */
	public void setCOFIC(String value) {
		super.setCOFIC((String.valueOf(value) + _BLANCS).substring(0, getCOFICLength()));
	}

	public void setNUENR(String value) {
		super.setNUENR((String.valueOf(value) + _BLANCS).substring(0, getNUENRLength()));
	}

	public void setFILLER_C(String value) {
		super.setFILLER_C((String.valueOf(value) + _BLANCS).substring(0, getFILLER_CLength()));
	}

	public void setFILLER_B(String value) {
		super.setFILLER_B((String.valueOf(value) + _BLANCS).substring(0, getFILLER_BLength()));
	}

	/**
	 * VALST is ten wide, so the six-character table number or a longer structure code is padded or
	 * cut here.
	 */
	public void setVALST(String value) {
		super.setVALST((String.valueOf(value) + _BLANCS).substring(0, getVALSTLength()));
	}

	public void setCOMOU(String value) {
		super.setCOMOU((String.valueOf(value) + _BLANCS).substring(0, getCOMOULength()));
	}

	/**
	 * Quoted codes longer than five characters lose their closing quote and tail here.
	 */
	public void setVALMO1(String value) {
		super.setVALMO1((String.valueOf(value) + _BLANCS).substring(0, getVALMO1Length()));
	}

	public void setVALMO2(String value) {
		super.setVALMO2((String.valueOf(value) + _BLANCS).substring(0, getVALMO2Length()));
	}

	public void setVALMO3(String value) {
		super.setVALMO3((String.valueOf(value) + _BLANCS).substring(0, getVALMO3Length()));
	}

	public void setVALMO4(String value) {
		super.setVALMO4((String.valueOf(value) + _BLANCS).substring(0, getVALMO4Length()));
	}

	public void setVALMO5(String value) {
		super.setVALMO5((String.valueOf(value) + _BLANCS).substring(0, getVALMO5Length()));
	}

	public void setVALMO6(String value) {
		super.setVALMO6((String.valueOf(value) + _BLANCS).substring(0, getVALMO6Length()));
	}

	/**
	 * One wide: only the first character of the value is kept.
	 */
	public void setSTECO1(String value) {
		super.setSTECO1((String.valueOf(value) + _BLANCS).substring(0, getSTECO1Length()));
	}

	public void setSTECO2(String value) {
		super.setSTECO2((String.valueOf(value) + _BLANCS).substring(0, getSTECO2Length()));
	}

	public void setSTECO3(String value) {
		super.setSTECO3((String.valueOf(value) + _BLANCS).substring(0, getSTECO3Length()));
	}

	public void setSTECO4(String value) {
		super.setSTECO4((String.valueOf(value) + _BLANCS).substring(0, getSTECO4Length()));
	}

	public void setSTECO5(String value) {
		super.setSTECO5((String.valueOf(value) + _BLANCS).substring(0, getSTECO5Length()));
	}

	public void setSTECO6(String value) {
		super.setSTECO6((String.valueOf(value) + _BLANCS).substring(0, getSTECO6Length()));
	}

	/**
	 * Four wide; init always passes four digits.
	 */
	public void setNBENR(String value) {
		super.setNBENR((String.valueOf(value) + _BLANCS).substring(0, getNBENRLength()));
	}

	public void setNBOCC(String value) {
		super.setNBOCC((String.valueOf(value) + _BLANCS).substring(0, getNBOCCLength()));
	}

	public void setBLANC(String value) {
		super.setBLANC((String.valueOf(value) + _BLANCS).substring(0, getBLANCLength()));
	}

	/**
	 * The segment label is padded or cut to 36 characters.
	 */
	public void setLIBSEG(String value) {
		super.setLIBSEG((String.valueOf(value) + _BLANCS).substring(0, getLIBSEGLength()));
	}

	/**
	 * Returns the header filled by init; its text is already copied into the line, so later
	 * changes to it are not seen by the stored common part.
	 */
	public W3CommonDescription getW3Header() {
		return w3Header;
	}

	/**
	 * Null until setCompositionLines is called, as this class never fills the list itself.
	 */
	public ArrayList<W3DataElement> getCompositionLines() {
		return compositionLines;
	}

	public void setCompositionLines(ArrayList<W3DataElement> aCompositionLines) {
		this.compositionLines = aCompositionLines;
	}

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
				"5725-H03\n" +
				"(C) Copyright Example Vendor Corp. 2010, 2019.   All rights reserved.\n" +
				"US Government Users Restricted Rights - Use, duplication or disclosure " +
				"restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
}
