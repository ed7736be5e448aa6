package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fixed-width record of 62 characters with 1-based, contiguous positions: 1 + 10 + 6 + 3 + 6 + 36
 * = 62.
 */
public class GY8K extends PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		+ "5725-H03\n"       //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n"  //$NON-NLS-1$
		+ "US Government Users Restricted Rights - " //$NON-NLS-1$
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
		+ "Contract with IBM Corp."; //$NON-NLS-1$


	// NDMVT // 1 // AN-1 // 1 // //
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;

	/**
	 * Group at segment positions 2-11. Inner positions count from its own start.
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe {

	// GRTYENT3 group
	public class GRTYENT3 extends PacbaseSegmentGroupe {

		// X01A // 1 // AN-1 // 1 // //
		private int X01A_Position = 1;
		private int X01A_Length = 1;

		// X02A // 2 // AN-2 // 2 // //
		private int X02A_Position = 2;
		private int X02A_Length = 2;

		// GRTYENT3 constants
		private int Total_Length = 3;

		public GRTYENT3(GenericPacbaseSegment _aSegment, int _BegIndexInComp) {
			setMotherGroup(_aSegment);
			setBeginningIndexInGroup(_BegIndexInComp);
			setLengthGroup(Total_Length);
		}

		// get and set the value using the comp-name and entry format
		public int set_X01A_Value(String _X01A_value) {
			return setCharContentFor(X01A_Position, X02A_Position, _X01A_value, X01A_Length);
		}

		public String get_X01A_Value() {
			return getCompleteContentForSegment().substring(X01A_Position - 1, X02A_Position - 1);
		}

		// get and set the value using the comp-name and entry format
		public int set_X02A_Value(String _X02A_value) {
			return setCharContentFor(X02A_Position, Total_Length + 1, _X02A_value, X02A_Length);
		}

		public String get_X02A_Value() {
			return getCompleteContentForSegment().substring(X02A_Position - 1);
		}

	}

		private GRTYENT3 aGRTYENT3RubGroupe;
		private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3;

	// GRTYPAF3 group
	public class GRTYPAF3 extends PacbaseSegmentGroupe {

		// X01 // 1 // AN-1 // 1 // //
		private int X01_Position = 1;
		private int X01_Length = 1;

		// DUSEN // 2 // AN-2 // 2 // //
		private int DUSEN_Position = 2;
		private int DUSEN_Length = 2;

		// GRTYPAF3 constants
		private int Total_Length = 3;

		public GRTYPAF3(GenericPacbaseSegment _aSegment, int _BegIndexInComp) {
			setMotherGroup(_aSegment);
			setBeginningIndexInGroup(_BegIndexInComp);
			setLengthGroup(Total_Length);
		}

		// get and set the value using the comp-name and entry format
		public int set_X01_Value(String _X01_value) {
			return setCharContentFor(X01_Position, DUSEN_Position, _X01_value, X01_Length);
		}

		public String get_X01_Value() {
			return getCompleteContentForSegment().substring(X01_Position - 1, DUSEN_Position - 1);
		}

		// get and set the value using the comp-name and entry format
		public int set_DUSEN_Value(String _DUSEN_value) {
			return setCharContentFor(DUSEN_Position, Total_Length + 1, _DUSEN_value, DUSEN_Length);
		}

		public String get_DUSEN_Value() {
			return getCompleteContentForSegment().substring(DUSEN_Position - 1);
		}

	}

		private GRTYPAF3 aGRTYPAF3RubGroupe;
		private int GRTYPAF3_Position = 4;
		private int GRTYPAF3_Length = 3;

		// X04 // 7 // AN-4 // 4 // //
		private int X04_Position = 7;
		private int X04_Length = 4;

		// GRPAFTAB constants
		private int Total_Length = 10;

		public GRPAFTAB(GenericPacbaseSegment _aSegment, int _BegIndexInComp) {
			setMotherGroup(_aSegment);
			setBeginningIndexInGroup(_BegIndexInComp);
			setLengthGroup(Total_Length);
		}

			// get and set the value using the comp-name and entry format
			public int set_GRTYENT3_Value(String _GRTYENT3_value) {
				return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, _GRTYENT3_value, GRTYENT3_Length);
			}

			public GRTYENT3 get_GRTYENT3_Groupe_Value() {
				if (aGRTYENT3RubGroupe == null) {
					aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
				}
				return aGRTYENT3RubGroupe;
			}

			// get and set the value using the comp-name and entry format
			public int set_GRTYPAF3_Value(String _GRTYPAF3_value) {
				return setCharContentFor(GRTYPAF3_Position, X04_Position, _GRTYPAF3_value, GRTYPAF3_Length);
			}

			public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
				if (aGRTYPAF3RubGroupe == null) {
					// Cached after the first call. Positions nest, so X01 of GRTYPAF3 is segment
					// position 5 (2 + 4 - 1).
					aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
				}
				return aGRTYPAF3RubGroupe;
			}

		// get and set the value using the comp-name and entry format
		public int set_X04_Value(String _X04_value) {
			// Total_Length resolves to GRPAFTAB's 10, which shadows the segment's 62.
			return setCharContentFor(X04_Position, Total_Length + 1, _X04_value, X04_Length);
		}

		public String get_X04_Value() {
			return getCompleteContentForSegment().substring(X04_Position - 1);
		}

	}

		private GRPAFTAB aGRPAFTABRubGroupe;
		private static int GRPAFTAB_Position = 2;
		private static int GRPAFTAB_Length = 10;

		// CODEEU // 12 // AN-6 // 6 // //
		private static int CODEEU_Position = 12;
		private static int CODEEU_Length = 6;

		// NULIG // 18 // 9-3 // 3 // //
		private static int NULIG_Position = 18;
		private static int NULIG_Length = 3;

		// CODO1 // 21 // AN-6 // 6 // //
		private static int CODO1_Position = 21;
		private static int CODO1_Length = 6;

		// NOMO1 // 27 // AN-36 // 36 // //
		private static int NOMO1_Position = 27;
		private static int NOMO1_Length = 36;

		// GY8K constants
		private static int Total_Length = 62;

		public GY8K(String value) {
			// The prepended blank puts value's first character at position 2, past NDMVT.
			initializeWith(" " + value, Total_Length);
		}

		public GY8K() {
			String greaterString = "                                                                                                    ";
			// This 100-blank string is longer than the 62-character record. Total_Length is passed
			// as the record length.
			initializeWith(greaterString, Total_Length);
		}

		@Override
		public void acceptTransformation(Transformation t){
			// Dispatching here gives transform the concrete type GY8K.
			t.transform(this);
		}

		// get and set the value using the comp-name and entry format
		public int set_NDMVT_Value(String _NDMVT_value) {
			return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, _NDMVT_value, NDMVT_Length);
		}

		public String get_NDMVT_Value() {
			return getCompleteContentForSegment().substring(NDMVT_Position - 1, GRPAFTAB_Position - 1);
		}

			// get and set the value using the comp-name and entry format
			public int set_GRPAFTAB_Value(String _GRPAFTAB_value) {
				return setCharContentFor(GRPAFTAB_Position, CODEEU_Position, _GRPAFTAB_value, GRPAFTAB_Length);
			}

			public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
				if (aGRPAFTABRubGroupe == null) {
					aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
				}
				return aGRPAFTABRubGroupe;
			}

		// get and set the value using the comp-name and entry format
		public int set_CODEEU_Value(String _CODEEU_value) {
			return setCharContentFor(CODEEU_Position, NULIG_Position, _CODEEU_value, CODEEU_Length);
		}

		public String get_CODEEU_Value() {
			// CODEEU ends where NULIG starts, so it is positions 12-17.
			return getCompleteContentForSegment().substring(CODEEU_Position - 1, NULIG_Position - 1);
		}

			// get and set the value using the comp-name and entry format
			public int set_NULIG_Value(String _NULIG_value) {
				// NULIG is the only numeric field (9-3), so it uses the int helpers instead of the
				// char ones.
				return setIntContentFor(NULIG_Position, CODO1_Position, _NULIG_value, NULIG_Length);
			}

			public String get_NULIG_Value() {
				// Returns the raw three characters, without conversion.
				return getCompleteContentForSegment().substring(NULIG_Position - 1, CODO1_Position - 1);
			}

			// get and set the value using the comp-name and entry format
			public int set_NULIG_Value(int _NULIG_value) {
				// Overload taking an int. Three digits hold at most 999.
				return setIntContentFor(NULIG_Position, CODO1_Position, _NULIG_value, NULIG_Length);
			}

			public int get_NULIG_Int_Value() {
		// The raw slice is handed to getIntContentFor together with the field bounds and length.
		String result = getCompleteContentForSegment().substring(NULIG_Position - 1, CODO1_Position - 1);
				return getIntContentFor(NULIG_Position, CODO1_Position, result, NULIG_Length );
			}

		// get and set the value using the comp-name and entry format
		public int set_CODO1_Value(String _CODO1_value) {
			return setCharContentFor(CODO1_Position, NOMO1_Position, _CODO1_value, CODO1_Length);
		}

		public String get_CODO1_Value() {
			return getCompleteContentForSegment().substring(CODO1_Position - 1, NOMO1_Position - 1);
		}

		// get and set the value using the comp-name and entry format
		public int set_NOMO1_Value(String _NOMO1_value) {
			// Total_Length + 1 = 63 is one past NOMO1's last position (27 + 36).
			return setCharContentFor(NOMO1_Position, Total_Length + 1, _NOMO1_value, NOMO1_Length);
		}

		public String get_NOMO1_Value() {
			// The last field reads to the end of the content.
			return getCompleteContentForSegment().substring(NOMO1_Position - 1);
		}

	}
