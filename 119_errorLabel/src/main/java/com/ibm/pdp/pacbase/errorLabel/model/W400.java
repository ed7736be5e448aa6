/*
 * Maps a fixed-width 105-character text record onto named fields, each given by a 1-based start
 * position and a length. Nested group classes view a slice of their parent: each is built with its
 * parent and the slice's start position. The parent creates it lazily on the first
 * get_..._Groupe_Value call and reuses it afterwards. Character fields are written through
 * setCharContentFor and numeric ones through setIntContentFor, while getters cut the field out of
 * getCompleteContentForSegment with substring, subtracting one to turn 1-based positions into Java
 * indexes. Record characters 101 to 105 can be reached through two different group layouts.
 */
package com.ibm.pdp.pacbase.errorLabel.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

@SuppressWarnings("all")
public class W400 extends PacbaseSegment {


	public static final String copyright = "Licensed Materials - Property of IBM\n" +
			"5725-H03\n" +
			"(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";


	/**
	 * Null until the first call to get_GRCLEX1_Groupe_Value, which creates it and keeps it for
	 * later calls.
	 */
	private GRCLEX1 aGRCLEX1RubGroupe;


	/**
	 * Positions here are 1-based offsets into the 105-character record; GRCLEX1 covers characters
	 * 1 to 29. These fields are static and not final, so every W400 instance shares them.
	 */
	private static int GRCLEX1_Position = 1;


	private static int GRCLEX1_Length = 29;


	/**
	 * View of the first 29 characters, split into APPLI (1-3), TYPEN (4), XLANG (5), GRCOECR
	 * (6-11), GRENTITE (12-21), TYLIG (22), GRERRCLS (23-26) and GRNULIGX (27-29); positions
	 * inside it count from the start of this group.
	 */
	public class GRCLEX1 extends PacbaseSegmentGroupe {


		/**
		 * Each Position is the previous field's Position plus its Length, so 1 + 3 puts TYPEN at
		 * 4; setters use the next field's Position as their exclusive end.
		 */
		private int APPLI_Position = 1;


		private int APPLI_Length = 3;


		private int TYPEN_Position = 4;


		private int TYPEN_Length = 1;


		private int XLANG_Position = 5;


		private int XLANG_Length = 1;


		private GRCOECR aGRCOECRRubGroupe;


		private int GRCOECR_Position = 6;


		private int GRCOECR_Length = 6;


		/**
		 * Six characters at GRCLEX1 positions 6 to 11, which are also record characters 6 to 11
		 * because GRCLEX1 starts at 1; CDIA takes the first two and COECR2 the last four.
		 */
		public class GRCOECR extends PacbaseSegmentGroupe {


			private int CDIA_Position = 1;


			private int CDIA_Length = 2;


			private int COECR2_Position = 3;


			private int COECR2_Length = 4;


			private int Total_Length = 6;


			/**
			 * Stores the parent and start position, so this view's field positions, which restart
			 * at 1, refer to that slice; setLengthGroup bounds it to six characters.
			 */
			public GRCOECR(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}


			/**
			 * Start 1, exclusive end 3 and length 2 all describe the same span, characters 1 to 2
			 * of the group.
			 */
			public int set_CDIA_Value(String content) {
				return setCharContentFor(CDIA_Position, COECR2_Position, content, CDIA_Length);
			}


			public String get_CDIA_Value() {
				// Subtracting one turns the 1-based bounds into substring(0, 2), the two CDIA
				// characters.
				return getCompleteContentForSegment().substring(CDIA_Position - 1, COECR2_Position - 1);
			}


			public int set_COECR2_Value(String content) {
				// As the last field in the group it has no following Position, so Total_Length + 1
				// = 7 is the exclusive end: 3 to 7 spans four characters.
				return setCharContentFor(COECR2_Position, (Total_Length + 1), content, COECR2_Length);
			}


			public String get_COECR2_Value() {
				// Takes everything from index 2 to the end of the returned content, which is
				// exactly COECR2 only if that content ends where this group ends.
				return getCompleteContentForSegment().substring(COECR2_Position - 1);
			}
		}


		private GRENTITE aGRENTITERubGroupe;


		private int GRENTITE_Position = 12;


		private int GRENTITE_Length = 10;


		/**
		 * Ten characters at GRCLEX1 positions 12 to 21; COSEG takes the first four and CORUB the
		 * remaining six.
		 */
		public class GRENTITE extends PacbaseSegmentGroupe {


			private int COSEG_Position = 1;


			private int COSEG_Length = 4;


			private int CORUB_Position = 5;


			private int CORUB_Length = 6;


			private int Total_Length = 10;


			public GRENTITE(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}


			public int set_COSEG_Value(String content) {
				return setCharContentFor(COSEG_Position, CORUB_Position, content, COSEG_Length);
			}


			public String get_COSEG_Value() {
				return getCompleteContentForSegment().substring(COSEG_Position - 1, CORUB_Position - 1);
			}


			public int set_CORUB_Value(String content) {
				// The end bound 11 (Total_Length + 1) makes 5 to 11 exclusive, the six CORUB
				// characters.
				return setCharContentFor(CORUB_Position, (Total_Length + 1), content, CORUB_Length);
			}


			public String get_CORUB_Value() {
				return getCompleteContentForSegment().substring(CORUB_Position - 1);
			}
		}


		/**
		 * One character between GRENTITE, which ends at 21, and GRERRCLS, which starts at 23; it
		 * has no group class of its own.
		 */
		private int TYLIG_Position = 22;


		private int TYLIG_Length = 1;


		private GRERRCLS aGRERRCLSRubGroupe;


		private int GRERRCLS_Position = 23;


		private int GRERRCLS_Length = 4;


		/**
		 * Four characters at GRCLEX1 positions 23 to 26: a one-character TYERR followed by the
		 * three-character GRNUERR group, nested one level deeper.
		 */
		public class GRERRCLS extends PacbaseSegmentGroupe {


			private int TYERR_Position = 1;


			private int TYERR_Length = 1;


			private GRNUERR aGRNUERRRubGroupe;


			private int GRNUERR_Position = 2;


			private int GRNUERR_Length = 3;


			/**
			 * Three-character numeric view at GRERRCLS positions 2 to 4; NUERR9 fills the whole
			 * group, so field and group cover the same characters.
			 */
			public class GRNUERR extends PacbaseSegmentGroupe {


				private int NUERR9_Position = 1;


				private int NUERR9_Length = 3;


				private int Total_Length = 3;


				public GRNUERR(GenericPacbaseSegment group, int beginningIndexInGroup) {
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}


				/**
				 * Numeric fields go through setIntContentFor; this overload takes the value as
				 * text, and the next one takes an int.
				 */
				public int set_NUERR9_Value(String content) {
					return setIntContentFor(NUERR9_Position, (Total_Length + 1), content, NUERR9_Length);
				}


				public String get_NUERR9_Value() {
					return getCompleteContentForSegment().substring(NUERR9_Position - 1);
				}


				public int set_NUERR9_Value(int content) {
					return setIntContentFor(NUERR9_Position, (Total_Length + 1), content, NUERR9_Length);
				}


				/**
				 * Converts the field to an int through getIntContentFor, passing the text from
				 * index 0 onward; get_NUERR9_Value returns the same characters unconverted.
				 */
				public int get_NUERR9_Int_Value() {
					return getIntContentFor(NUERR9_Position, Total_Length,
							getCompleteContentForSegment().substring(NUERR9_Position - 1), NUERR9_Length);
				}
			}


			/**
			 * Declared after the nested class but used by the constructor and by
			 * set_GRNUERR_Value, whose exclusive end is 4 + 1 = 5.
			 */
			private int Total_Length = 4;


			public GRERRCLS(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}


			public int set_TYERR_Value(String content) {
				return setCharContentFor(TYERR_Position, GRNUERR_Position, content, TYERR_Length);
			}


			public String get_TYERR_Value() {
				return getCompleteContentForSegment().substring(TYERR_Position - 1, GRNUERR_Position - 1);
			}


			/**
			 * Writes the three-character numeric group through setCharContentFor, not through the
			 * int handling that set_NUERR9_Value uses.
			 */
			public int set_GRNUERR_Value(String content) {
				return setCharContentFor(GRNUERR_Position, (Total_Length + 1), content, GRNUERR_Length);
			}


			/**
			 * Builds the nested view with this group as its mother and start position 2 on first
			 * use, then returns that same object on later calls.
			 */
			public GRNUERR get_GRNUERR_Groupe_Value() {
				if (aGRNUERRRubGroupe == null) {
					aGRNUERRRubGroupe = new GRNUERR(this, GRNUERR_Position);
				}
				return aGRNUERRRubGroupe;
			}
		}


		private GRNULIGX aGRNULIGXRubGroupe;


		private int GRNULIGX_Position = 27;


		private int GRNULIGX_Length = 3;


		/**
		 * Three-character numeric view at GRCLEX1 positions 27 to 29, the last part of GRCLEX1;
		 * NULIG fills all of it.
		 */
		public class GRNULIGX extends PacbaseSegmentGroupe {


			private int NULIG_Position = 1;


			private int NULIG_Length = 3;


			private int Total_Length = 3;


			public GRNULIGX(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}


			public int set_NULIG_Value(String content) {
				return setIntContentFor(NULIG_Position, (Total_Length + 1), content, NULIG_Length);
			}


			public String get_NULIG_Value() {
				return getCompleteContentForSegment().substring(NULIG_Position - 1);
			}


			public int set_NULIG_Value(int content) {
				return setIntContentFor(NULIG_Position, (Total_Length + 1), content, NULIG_Length);
			}


			public int get_NULIG_Int_Value() {
				return getIntContentFor(NULIG_Position, Total_Length,
						getCompleteContentForSegment().substring(NULIG_Position - 1), NULIG_Length);
			}
		}


		/**
		 * Equals the outer GRCLEX1_Length of 29, so the group ends at record character 29, just
		 * before GRAER at 30.
		 */
		private int Total_Length = 29;


		public GRCLEX1(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}


		public int set_APPLI_Value(String content) {
			return setCharContentFor(APPLI_Position, TYPEN_Position, content, APPLI_Length);
		}


		public String get_APPLI_Value() {
			return getCompleteContentForSegment().substring(APPLI_Position - 1, TYPEN_Position - 1);
		}


		public int set_TYPEN_Value(String content) {
			return setCharContentFor(TYPEN_Position, XLANG_Position, content, TYPEN_Length);
		}


		public String get_TYPEN_Value() {
			return getCompleteContentForSegment().substring(TYPEN_Position - 1, XLANG_Position - 1);
		}


		public int set_XLANG_Value(String content) {
			return setCharContentFor(XLANG_Position, GRCOECR_Position, content, XLANG_Length);
		}


		public String get_XLANG_Value() {
			return getCompleteContentForSegment().substring(XLANG_Position - 1, GRCOECR_Position - 1);
		}


		public int set_GRCOECR_Value(String content) {
			// Writes all six GRCOECR characters in one call; the end bound is GRENTITE_Position,
			// the start of the following field.
			return setCharContentFor(GRCOECR_Position, GRENTITE_Position, content, GRCOECR_Length);
		}


		/**
		 * Creates the GRCOECR view on first use with this GRCLEX1 as its mother and position 6,
		 * and caches it in aGRCOECRRubGroupe.
		 */
		public GRCOECR get_GRCOECR_Groupe_Value() {
			if (aGRCOECRRubGroupe == null) {
				aGRCOECRRubGroupe = new GRCOECR(this, GRCOECR_Position);
			}
			return aGRCOECRRubGroupe;
		}


		public int set_GRENTITE_Value(String content) {
			return setCharContentFor(GRENTITE_Position, TYLIG_Position, content, GRENTITE_Length);
		}


		public GRENTITE get_GRENTITE_Groupe_Value() {
			if (aGRENTITERubGroupe == null) {
				aGRENTITERubGroupe = new GRENTITE(this, GRENTITE_Position);
			}
			return aGRENTITERubGroupe;
		}


		public int set_TYLIG_Value(String content) {
			return setCharContentFor(TYLIG_Position, GRERRCLS_Position, content, TYLIG_Length);
		}


		public String get_TYLIG_Value() {
			return getCompleteContentForSegment().substring(TYLIG_Position - 1, GRERRCLS_Position - 1);
		}


		public int set_GRERRCLS_Value(String content) {
			return setCharContentFor(GRERRCLS_Position, GRNULIGX_Position, content, GRERRCLS_Length);
		}


		public GRERRCLS get_GRERRCLS_Groupe_Value() {
			if (aGRERRCLSRubGroupe == null) {
				aGRERRCLSRubGroupe = new GRERRCLS(this, GRERRCLS_Position);
			}
			return aGRERRCLSRubGroupe;
		}


		public int set_GRNULIGX_Value(String content) {
			// GRNULIGX is the last area of GRCLEX1, so the exclusive end is Total_Length + 1 = 30.
			return setCharContentFor(GRNULIGX_Position, (Total_Length + 1), content, GRNULIGX_Length);
		}


		public GRNULIGX get_GRNULIGX_Groupe_Value() {
			if (aGRNULIGXRubGroupe == null) {
				aGRNULIGXRubGroupe = new GRNULIGX(this, GRNULIGX_Position);
			}
			return aGRNULIGXRubGroupe;
		}
	}


	/**
	 * One character at record position 30, between GRCLEX1 and GRLIER.
	 */
	private static int GRAER_Position = 30;


	private static int GRAER_Length = 1;


	private GRLIER aGRLIERRubGroupe;


	private static int GRLIER_Position = 31;


	private static int GRLIER_Length = 66;


	/**
	 * Sixty-six characters at record positions 31 to 96: the 30-character GRLIERR group (LIERR1 of
	 * 12, LIERR2 of 18) followed by the 36-character LIERC.
	 */
	public class GRLIER extends PacbaseSegmentGroupe {


		private GRLIERR aGRLIERRRubGroupe;


		private int GRLIERR_Position = 1;


		private int GRLIERR_Length = 30;


		public class GRLIERR extends PacbaseSegmentGroupe {


			private int LIERR1_Position = 1;


			private int LIERR1_Length = 12;


			/**
			 * 13 = 1 + 12, so LIERR1 covers group characters 1 to 12 and LIERR2 runs from 13 to 30
			 * (12 + 18).
			 */
			private int LIERR2_Position = 13;


			private int LIERR2_Length = 18;


			private int Total_Length = 30;


			public GRLIERR(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}


			public int set_LIERR1_Value(String content) {
				return setCharContentFor(LIERR1_Position, LIERR2_Position, content, LIERR1_Length);
			}


			public String get_LIERR1_Value() {
				return getCompleteContentForSegment().substring(LIERR1_Position - 1, LIERR2_Position - 1);
			}


			public int set_LIERR2_Value(String content) {
				return setCharContentFor(LIERR2_Position, (Total_Length + 1), content, LIERR2_Length);
			}


			public String get_LIERR2_Value() {
				return getCompleteContentForSegment().substring(LIERR2_Position - 1);
			}
		}


		/**
		 * GRLIER starts at record position 31, so group position 31 is record character 31 + 31 -
		 * 1 = 61, and its 36 characters reach 96.
		 */
		private int LIERC_Position = 31;


		private int LIERC_Length = 36;


		private int Total_Length = 66;


		public GRLIER(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}


		public int set_GRLIERR_Value(String content) {
			// The end bound is LIERC_Position (31), so this writes group characters 1 to 30, all
			// of GRLIERR.
			return setCharContentFor(GRLIERR_Position, LIERC_Position, content, GRLIERR_Length);
		}


		public GRLIERR get_GRLIERR_Groupe_Value() {
			if (aGRLIERRRubGroupe == null) {
				aGRLIERRRubGroupe = new GRLIERR(this, GRLIERR_Position);
			}
			return aGRLIERRRubGroupe;
		}


		public int set_LIERC_Value(String content) {
			return setCharContentFor(LIERC_Position, (Total_Length + 1), content, LIERC_Length);
		}


		public String get_LIERC_Value() {
			return getCompleteContentForSegment().substring(LIERC_Position - 1);
		}
	}


	/**
	 * Record character 97, right after GRLIER's last character at 96.
	 */
	private static int TYLIB_Position = 97;


	private static int TYLIB_Length = 1;


	/**
	 * Three filler characters at 98 to 100 that still have their own setter and getter.
	 */
	private static int FILLER0_Position = 98;


	private static int FILLER0_Length = 3;


	private GRNUPAGX aGRNUPAGXRubGroupe;


	private static int GRNUPAGX_Position = 101;


	private static int GRNUPAGX_Length = 5;


	/**
	 * Numeric view of record characters 101 to 105 in which NUPAG fills all five; GRNURUBG divides
	 * the same characters differently.
	 */
	public class GRNUPAGX extends PacbaseSegmentGroupe {


		private int NUPAG_Position = 1;


		private int NUPAG_Length = 5;


		private int Total_Length = 5;


		public GRNUPAGX(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}


		public int set_NUPAG_Value(String content) {
			return setIntContentFor(NUPAG_Position, (Total_Length + 1), content, NUPAG_Length);
		}


		public String get_NUPAG_Value() {
			return getCompleteContentForSegment().substring(NUPAG_Position - 1);
		}


		public int set_NUPAG_Value(int content) {
			return setIntContentFor(NUPAG_Position, (Total_Length + 1), content, NUPAG_Length);
		}


		/**
		 * Converts the five NUPAG characters to an int through getIntContentFor.
		 */
		public int get_NUPAG_Int_Value() {
			return getIntContentFor(NUPAG_Position, Total_Length,
					getCompleteContentForSegment().substring(NUPAG_Position - 1), NUPAG_Length);
		}
	}


	private GRNURUBG aGRNURUBGRubGroupe;


	// Redefines the same area as GRNUPAGX
	private static int GRNURUBG_Position = 101;


	private static int GRNURUBG_Length = 5;


	/**
	 * Second layout of characters 101 to 105: a two-character filler at 101-102 and a three-digit
	 * numeric NURUBD at 103-105. If both views work on this record's content, writing through one
	 * changes what the other reads.
	 */
	public class GRNURUBG extends PacbaseSegmentGroupe {


		private int FILLER1_Position = 1;


		private int FILLER1_Length = 2;


		private int NURUBD_Position = 3;


		private int NURUBD_Length = 3;


		private int Total_Length = 5;


		public GRNURUBG(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}


		public int set_FILLER1_Value(String content) {
			return setCharContentFor(FILLER1_Position, NURUBD_Position, content, FILLER1_Length);
		}


		public String get_FILLER1_Value() {
			return getCompleteContentForSegment().substring(FILLER1_Position - 1, NURUBD_Position - 1);
		}


		/**
		 * NURUBD starts at 3 and runs to the exclusive end 6, so it holds the last three
		 * characters of the group.
		 */
		public int set_NURUBD_Value(String content) {
			return setIntContentFor(NURUBD_Position, (Total_Length + 1), content, NURUBD_Length);
		}


		public String get_NURUBD_Value() {
			return getCompleteContentForSegment().substring(NURUBD_Position - 1);
		}


		public int set_NURUBD_Value(int content) {
			return setIntContentFor(NURUBD_Position, (Total_Length + 1), content, NURUBD_Length);
		}


		public int get_NURUBD_Int_Value() {
			return getIntContentFor(NURUBD_Position, Total_Length,
					getCompleteContentForSegment().substring(NURUBD_Position - 1), NURUBD_Length);
		}
	}


	/**
	 * Sum of the non-overlapping areas: 29 + 1 + 66 + 1 + 3 + 5 = 105; GRNURUBG adds nothing
	 * because it covers the same characters as GRNUPAGX.
	 */
	private static int Total_Length = 105;


	/**
	 * Starts from a string of spaces and the 105-character total; no field is set one by one.
	 */
	public W400() {
		initializeWith("                                                                                                    "
				, Total_Length);
	}


	/**
	 * Puts one space in front of the supplied content, so initializeWith receives text one
	 * character longer than the argument, along with the 105-character total.
	 */
	public W400(String content) {
		initializeWith(" " + content, Total_Length);
	}


	public int set_GRCLEX1_Value(String content) {
		// Writes the first 29 characters in one call; the exclusive end is GRAER_Position (30).
		return setCharContentFor(GRCLEX1_Position, GRAER_Position, content, GRCLEX1_Length);
	}


	/**
	 * Builds the GRCLEX1 view on first use with this record as its mother and start position 1,
	 * then reuses it.
	 */
	public GRCLEX1 get_GRCLEX1_Groupe_Value() {
		if (aGRCLEX1RubGroupe == null) {
			aGRCLEX1RubGroupe = new GRCLEX1(this, GRCLEX1_Position);
		}
		return aGRCLEX1RubGroupe;
	}


	public int set_GRAER_Value(String content) {
		return setCharContentFor(GRAER_Position, GRLIER_Position, content, GRAER_Length);
	}


	public String get_GRAER_Value() {
		return getCompleteContentForSegment().substring(GRAER_Position - 1, GRLIER_Position - 1);
	}


	public int set_GRLIER_Value(String content) {
		// Covers record characters 31 to 96, ending just before TYLIB at 97.
		return setCharContentFor(GRLIER_Position, TYLIB_Position, content, GRLIER_Length);
	}


	public GRLIER get_GRLIER_Groupe_Value() {
		if (aGRLIERRubGroupe == null) {
			aGRLIERRubGroupe = new GRLIER(this, GRLIER_Position);
		}
		return aGRLIERRubGroupe;
	}


	public int set_TYLIB_Value(String content) {
		return setCharContentFor(TYLIB_Position, FILLER0_Position, content, TYLIB_Length);
	}


	public String get_TYLIB_Value() {
		return getCompleteContentForSegment().substring(TYLIB_Position - 1, FILLER0_Position - 1);
	}


	public int set_FILLER0_Value(String content) {
		return setCharContentFor(FILLER0_Position, GRNUPAGX_Position, content, FILLER0_Length);
	}


	public String get_FILLER0_Value() {
		return getCompleteContentForSegment().substring(FILLER0_Position - 1, GRNUPAGX_Position - 1);
	}


	public int set_GRNUPAGX_Value(String content) {
		return setCharContentFor(GRNUPAGX_Position, GRNURUBG_Position, content, GRNUPAGX_Length);
	}


	public GRNUPAGX get_GRNUPAGX_Groupe_Value() {
		if (aGRNUPAGXRubGroupe == null) {
			aGRNUPAGXRubGroupe = new GRNUPAGX(this, GRNUPAGX_Position);
		}
		return aGRNUPAGXRubGroupe;
	}


	public int set_GRNURUBG_Value(String content) {
		// The last area of the record, so the exclusive end is Total_Length + 1 = 106.
		return setCharContentFor(GRNURUBG_Position, (Total_Length + 1), content, GRNURUBG_Length);
	}


	/**
	 * Returns a cached view over the same five characters as get_GRNUPAGX_Groupe_Value, but it is
	 * a separate object with its own field layout.
	 */
	public GRNURUBG get_GRNURUBG_Groupe_Value() {
		if (aGRNURUBGRubGroupe == null) {
			aGRNURUBGRubGroupe = new GRNURUBG(this, GRNURUBG_Position);
		}
		return aGRNURUBGRubGroupe;
	}
}
