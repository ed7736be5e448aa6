/*
 * Maps one fixed-width record of 244 characters onto named fields, each set by a 1-based start
 * position and a length, with nested inner classes for groups of fields. Each setter passes the
 * superclass a start position, the next field's start as an exclusive end, the content and the
 * length, through setIntContentFor or setCharContentFor. Fields written through setIntContentFor
 * also have an int overload and an int getter. Each String getter cuts the field out of
 * getCompleteContentForSegment(), ending at the next field's start or, for a last field, at the
 * end of that content. Group getters build their inner group object on the first call and return
 * that same object afterwards.
 */
package com.ibm.pdp.pacbase.tablesegment.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class NR10 extends PacbaseSegment {
	/**
	 * Legal notice kept as a public constant; no method in the record layout reads it.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n" + "(C) Copyright IBM Corp. 2015. "
			+ "  All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with IBM Corp.";
	//GRNULI8
	public class GRNULI8 extends PacbaseSegmentGroupe {
		/**
		 * NULIG fills the whole of GRNULI8, so the group and its only field share position 1 and
		 * length 3, which is record positions 1 to 3.
		 */
		private int NULIG_Position=1;
		private int NULIG_Length=3;
		private int Total_Length = 3;
		public GRNULI8(GenericPacbaseSegment group, int beginningIndexInGroup) {
			super();
			this.setMotherGroup(group);
			this.setBeginningIndexInGroup(beginningIndexInGroup);
			this.setLengthGroup(Total_Length);
		}

		public int set_NULIG_Value(String content) {
			// NULIG is the last field of its group, so the exclusive end is Total_Length+1: start
			// 1, end 4, which spans 3 characters.
			return this.setIntContentFor(NULIG_Position,Total_Length+1,content,NULIG_Length);
		}

		public String get_NULIG_Value() {
			// No end index is given, so the result holds everything from the field start to the
			// end of the content returned for this group.
			return this.getCompleteContentForSegment().substring(NULIG_Position-1);
		}

		public int set_NULIG_Value(int content) {
			return this.setIntContentFor(NULIG_Position,Total_Length+1,content,NULIG_Length);
		}

		public int get_NULIG_Int_Value() {
			// Reads the same span as get_NULIG_Value and passes it to getIntContentFor with the
			// field's bounds and length.
			return this.getIntContentFor(NULIG_Position,Total_Length,this.getCompleteContentForSegment().substring(NULIG_Position-1),NULIG_Length);
		}
	}

	/**
	 * Static, not final, and shared by every NR10 instance; the next field's position doubles as
	 * this field's exclusive end, so 1 + 3 gives COSNM its start at 4.
	 */
	private static int GRNULI8_Position = 1;
	private static int GRNULI8_Length = 3;
	/**
	 * Built by get_GRNULI8_Groupe_Value on its first call; stays null until then.
	 */
	private GRNULI8 aGRNULI8RubGroupe;

	//COSNM
	private static int COSNM_Position = 4;
	private static int COSNM_Length = 1;
	//GRDT00
	public class GRDT00 extends PacbaseSegmentGroupe {
		//GRCLEDT
		public class GRCLEDT extends PacbaseSegmentGroupe {
			//GRCLEDTP
			public class GRCLEDTP extends PacbaseSegmentGroupe {
				//COSDT
				private int COSDT_Position=1;
				/**
				 * COSDT takes position 1 of GRCLEDTP and NUTAB positions 2 to 7; each field ends
				 * where the next one starts.
				 */
				private int COSDT_Length=1;
				//NUTAB
				private int NUTAB_Position=2;
				private int NUTAB_Length=6;
				//GRRANR
				public class GRRANR extends PacbaseSegmentGroupe {
					//RANRU
					private int RANRU_Position=1;
					private int RANRU_Length=2;
					/**
					 * RANRU fills GRRANR, which covers record positions 12 and 13: GRDT00 starts
					 * at 5, GRCLEDT and GRCLEDTP at its first character, and GRRANR at offset 8,
					 * so 5 + 7 = 12.
					 */
					private int Total_Length = 2;
					public GRRANR(GenericPacbaseSegment group, int beginningIndexInGroup) {
						// super() runs before the field initializers, so Total_Length already
						// holds 2 when setLengthGroup is called below.
						super();
						this.setMotherGroup(group);
						this.setBeginningIndexInGroup(beginningIndexInGroup);
						this.setLengthGroup(Total_Length);
					}

					public int set_RANRU_Value(String content) {
						return this.setIntContentFor(RANRU_Position,Total_Length+1,content,RANRU_Length);
					}

					public String get_RANRU_Value() {
						return this.getCompleteContentForSegment().substring(RANRU_Position-1);
					}

					public int set_RANRU_Value(int content) {
						return this.setIntContentFor(RANRU_Position,Total_Length+1,content,RANRU_Length);
					}

					public int get_RANRU_Int_Value() {
						return this.getIntContentFor(RANRU_Position,Total_Length,this.getCompleteContentForSegment().substring(RANRU_Position-1),RANRU_Length);
					}
				}

				/**
				 * GRRANR takes positions 8 and 9, the last two of the 9 characters in GRCLEDTP.
				 */
				private int GRRANR_Position=8;
				private int GRRANR_Length=2;
				private GRRANR aGRRANRRubGroupe;
				/**
				 * Sum of the field lengths 1 + 6 + 2; setters of the last field use Total_Length+1
				 * as their exclusive end.
				 */
				private int Total_Length = 9;
				public GRCLEDTP(GenericPacbaseSegment group, int beginningIndexInGroup) {
					super();
					this.setMotherGroup(group);
					this.setBeginningIndexInGroup(beginningIndexInGroup);
					this.setLengthGroup(Total_Length);
				}

				public int set_COSDT_Value(String content) {
					// COSDT ends where NUTAB starts, so the write spans position 1 only.
					return this.setCharContentFor(COSDT_Position,NUTAB_Position,content,COSDT_Length);
				}

				public String get_COSDT_Value() {
					// substring(0, 1): positions are 1-based, so both bounds drop by one to form
					// string indexes.
					return this.getCompleteContentForSegment().substring(COSDT_Position-1,NUTAB_Position-1);
				}

				public int set_NUTAB_Value(String content) {
					// Bounded by GRRANR_Position, so NUTAB covers 8 - 2 = 6 characters.
					return this.setCharContentFor(NUTAB_Position,GRRANR_Position,content,NUTAB_Length);
				}

				public String get_NUTAB_Value() {
					return this.getCompleteContentForSegment().substring(NUTAB_Position-1,GRRANR_Position-1);
				}

				public int set_GRRANR_Value(String content) {
					// Writes both characters of GRRANR as one string; get_GRRANR_Groupe_Value
					// gives access to its RANRU field.
					return this.setCharContentFor(GRRANR_Position,Total_Length+1,content,GRRANR_Length);
				}

				public GRRANR get_GRRANR_Groupe_Value() {
					// Lazy creation: repeated calls return the same GRRANR, placed at
					// GRRANR_Position inside this group.
					if (aGRRANRRubGroupe==null) {
						aGRRANRRubGroupe=new GRRANR(this,GRRANR_Position);
					}
					return aGRRANRRubGroupe;
				}
			}

			//CLHTA
			private int CLHTA_Position=10;
			/**
			 * CLHTA covers positions 10 to 17 of GRCLEDT, between GRCLEDTP (1 to 9) and GRNULDTX.
			 */
			private int CLHTA_Length=8;
			//GRNULDTX
			public class GRNULDTX extends PacbaseSegmentGroupe {
				//NULDT
				private int NULDT_Position=1;
				private int NULDT_Length=4;
				/**
				 * NULDT fills the whole of GRNULDTX, 4 characters.
				 */
				private int Total_Length = 4;
				public GRNULDTX(GenericPacbaseSegment group, int beginningIndexInGroup) {
					super();
					this.setMotherGroup(group);
					this.setBeginningIndexInGroup(beginningIndexInGroup);
					this.setLengthGroup(Total_Length);
				}

				public int set_NULDT_Value(String content) {
					return this.setIntContentFor(NULDT_Position,Total_Length+1,content,NULDT_Length);
				}

				public String get_NULDT_Value() {
					return this.getCompleteContentForSegment().substring(NULDT_Position-1);
				}

				public int set_NULDT_Value(int content) {
					return this.setIntContentFor(NULDT_Position,Total_Length+1,content,NULDT_Length);
				}

				public int get_NULDT_Int_Value() {
					return this.getIntContentFor(NULDT_Position,Total_Length,this.getCompleteContentForSegment().substring(NULDT_Position-1),NULDT_Length);
				}
			}

			/**
			 * GRNULDTX takes positions 18 to 21, the end of GRCLEDT.
			 */
			private int GRNULDTX_Position=18;
			private int GRNULDTX_Length=4;
			private GRNULDTX aGRNULDTXRubGroupe;
			/**
			 * Sum of the parts 9 + 8 + 4.
			 */
			private int Total_Length = 21;
			public GRCLEDT(GenericPacbaseSegment group, int beginningIndexInGroup) {
				super();
				this.setMotherGroup(group);
				this.setBeginningIndexInGroup(beginningIndexInGroup);
				this.setLengthGroup(Total_Length);
			}

			public int set_GRCLEDTP_Value(String content) {
				// Writes all of GRCLEDTP as one string, bounded by CLHTA_Position, so positions 1
				// to 9.
				return this.setCharContentFor(GRCLEDTP_Position,CLHTA_Position,content,GRCLEDTP_Length);
			}

			/**
			 * Declared after the constructor, but instance initializers run in textual order
			 * before the constructor body's own statements, so these values are set by the time
			 * any method runs.
			 */
			private int GRCLEDTP_Position=1;
			private int GRCLEDTP_Length=9;
			private GRCLEDTP aGRCLEDTPRubGroupe;
			public GRCLEDTP get_GRCLEDTP_Groupe_Value() {
				if (aGRCLEDTPRubGroupe==null) {
					aGRCLEDTPRubGroupe=new GRCLEDTP(this,GRCLEDTP_Position);
				}
				return aGRCLEDTPRubGroupe;
			}

			public int set_CLHTA_Value(String content) {
				// Bounded by GRNULDTX_Position: 18 - 10 = 8 characters.
				return this.setCharContentFor(CLHTA_Position,GRNULDTX_Position,content,CLHTA_Length);
			}

			public String get_CLHTA_Value() {
				return this.getCompleteContentForSegment().substring(CLHTA_Position-1,GRNULDTX_Position-1);
			}

			public int set_GRNULDTX_Value(String content) {
				// The last field ends at Total_Length+1, which is 22, so positions 18 to 21.
				return this.setCharContentFor(GRNULDTX_Position,Total_Length+1,content,GRNULDTX_Length);
			}

			public GRNULDTX get_GRNULDTX_Groupe_Value() {
				if (aGRNULDTXRubGroupe==null) {
					aGRNULDTXRubGroupe=new GRNULDTX(this,GRNULDTX_Position);
				}
				return aGRNULDTXRubGroupe;
			}
		}

		/**
		 * GRCLEDT fills positions 1 to 21 of GRDT00, so it covers record positions 5 to 25.
		 */
		private int GRCLEDT_Position=1;
		private int GRCLEDT_Length=21;
		private GRCLEDT aGRCLEDTRubGroupe;
		//CODDT
		private int CODDT_Position=22;
		private int CODDT_Length=1;
		/**
		 * 21 for GRCLEDT plus 1 for CODDT.
		 */
		private int Total_Length = 22;
		public GRDT00(GenericPacbaseSegment group, int beginningIndexInGroup) {
			super();
			this.setMotherGroup(group);
			this.setBeginningIndexInGroup(beginningIndexInGroup);
			this.setLengthGroup(Total_Length);
		}

		public int set_GRCLEDT_Value(String content) {
			// Bounded by CODDT_Position, so the write spans 21 characters.
			return this.setCharContentFor(GRCLEDT_Position,CODDT_Position,content,GRCLEDT_Length);
		}

		public GRCLEDT get_GRCLEDT_Groupe_Value() {
			if (aGRCLEDTRubGroupe==null) {
				aGRCLEDTRubGroupe=new GRCLEDT(this,GRCLEDT_Position);
			}
			return aGRCLEDTRubGroupe;
		}

		public int set_CODDT_Value(String content) {
			return this.setCharContentFor(CODDT_Position,Total_Length+1,content,CODDT_Length);
		}

		public String get_CODDT_Value() {
			// CODDT is last in GRDT00, so the substring has no end index.
			return this.getCompleteContentForSegment().substring(CODDT_Position-1);
		}
	}

	/**
	 * GRDT00 covers record positions 5 to 26; the next field, GRGADRRU, starts at 27.
	 */
	private static int GRDT00_Position = 5;
	private static int GRDT00_Length = 22;
	private GRDT00 aGRDT00RubGroupe;
	//GRGADRRU
	public class GRGADRRU extends PacbaseSegmentGroupe {
		//RANRA
		private int RANRA_Position=1;
		/**
		 * RANRA covers positions 1 to 80 of GRGADRRU, which is record positions 27 to 106.
		 */
		private int RANRA_Length=80;
		//GRLITAB
		public class GRLITAB extends PacbaseSegmentGroupe {
			//ADRRU
			private int ADRRU_Position=1;
			private int ADRRU_Length=120;
			/**
			 * ADRRU fills the whole of GRLITAB, 120 characters.
			 */
			private int Total_Length = 120;
			public GRLITAB(GenericPacbaseSegment group, int beginningIndexInGroup) {
				super();
				this.setMotherGroup(group);
				this.setBeginningIndexInGroup(beginningIndexInGroup);
				this.setLengthGroup(Total_Length);
			}

			public int set_ADRRU_Value(String content) {
				return this.setIntContentFor(ADRRU_Position,Total_Length+1,content,ADRRU_Length);
			}

			public String get_ADRRU_Value() {
				return this.getCompleteContentForSegment().substring(ADRRU_Position-1);
			}

			public int set_ADRRU_Value(int content) {
				return this.setIntContentFor(ADRRU_Position,Total_Length+1,content,ADRRU_Length);
			}

			public int get_ADRRU_Int_Value() {
				return this.getIntContentFor(ADRRU_Position,Total_Length,this.getCompleteContentForSegment().substring(ADRRU_Position-1),ADRRU_Length);
			}
		}

		/**
		 * GRLITAB takes positions 81 to 200 of GRGADRRU, which is record positions 107 to 226.
		 */
		private int GRLITAB_Position=81;
		private int GRLITAB_Length=120;
		private GRLITAB aGRLITABRubGroupe;
		/**
		 * 80 for RANRA plus 120 for GRLITAB.
		 */
		private int Total_Length = 200;
		public GRGADRRU(GenericPacbaseSegment group, int beginningIndexInGroup) {
			super();
			this.setMotherGroup(group);
			this.setBeginningIndexInGroup(beginningIndexInGroup);
			this.setLengthGroup(Total_Length);
		}

		public int set_RANRA_Value(String content) {
			// Bounded by GRLITAB_Position 81: 81 - 1 = 80 characters.
			return this.setIntContentFor(RANRA_Position,GRLITAB_Position,content,RANRA_Length);
		}

		public String get_RANRA_Value() {
			return this.getCompleteContentForSegment().substring(RANRA_Position-1,GRLITAB_Position-1);
		}

		public int set_RANRA_Value(int content) {
			return this.setIntContentFor(RANRA_Position,GRLITAB_Position,content,RANRA_Length);
		}

		public int get_RANRA_Int_Value() {
			// The substring is indexes 0 to 80, the same span the setter writes.
			return this.getIntContentFor(RANRA_Position,GRLITAB_Position,this.getCompleteContentForSegment().substring(RANRA_Position-1,GRLITAB_Position-1),RANRA_Length);
		}

		public int set_GRLITAB_Value(String content) {
			// Writes all 120 characters of GRLITAB as one string; use get_GRLITAB_Groupe_Value to
			// reach ADRRU.
			return this.setCharContentFor(GRLITAB_Position,Total_Length+1,content,GRLITAB_Length);
		}

		public GRLITAB get_GRLITAB_Groupe_Value() {
			if (aGRLITABRubGroupe==null) {
				aGRLITABRubGroupe=new GRLITAB(this,GRLITAB_Position);
			}
			return aGRLITABRubGroupe;
		}
	}

	/**
	 * Record positions 27 to 226; RANRC follows at 227.
	 */
	private static int GRGADRRU_Position = 27;
	private static int GRGADRRU_Length = 200;
	private GRGADRRU aGRGADRRURubGroupe;
	//RANRC
	private static int RANRC_Position = 227;
	/**
	 * RANRC takes record positions 227 and 228.
	 */
	private static int RANRC_Length = 2;
	//RANRS
	private static int RANRS_Position = 229;
	/**
	 * RANRS takes record positions 229 and 230.
	 */
	private static int RANRS_Length = 2;
	//LOZTRE
	private static int LOZTRE_Position = 231;
	/**
	 * LOZTRE takes record positions 231 to 234.
	 */
	private static int LOZTRE_Length = 4;
	//TYAFF
	private static int TYAFF_Position = 235;
	private static int TYAFF_Length = 1;
	//NBLIB
	private static int NBLIB_Position = 236;
	/**
	 * TYAFF at 235 and NBLIB at 236 are one character each.
	 */
	private static int NBLIB_Length = 1;
	//GRDABUT
	public class GRDABUT extends PacbaseSegmentGroupe {
		//DABUTS
		private int DABUTS_Position=1;
		/**
		 * Four 2-character fields laid end to end: DABUTS 1 to 2, DABUTA 3 to 4, DABUTM 5 to 6 and
		 * DABUTJ 7 to 8.
		 */
		private int DABUTS_Length=2;
		//DABUTA
		private int DABUTA_Position=3;
		private int DABUTA_Length=2;
		//DABUTM
		private int DABUTM_Position=5;
		private int DABUTM_Length=2;
		//DABUTJ
		private int DABUTJ_Position=7;
		private int DABUTJ_Length=2;
		/**
		 * 4 fields of 2 characters each.
		 */
		private int Total_Length = 8;
		public GRDABUT(GenericPacbaseSegment group, int beginningIndexInGroup) {
			super();
			this.setMotherGroup(group);
			this.setBeginningIndexInGroup(beginningIndexInGroup);
			this.setLengthGroup(Total_Length);
		}

		public int set_DABUTS_Value(String content) {
			return this.setCharContentFor(DABUTS_Position,DABUTA_Position,content,DABUTS_Length);
		}

		public String get_DABUTS_Value() {
			return this.getCompleteContentForSegment().substring(DABUTS_Position-1,DABUTA_Position-1);
		}

		public int set_DABUTA_Value(String content) {
			return this.setCharContentFor(DABUTA_Position,DABUTM_Position,content,DABUTA_Length);
		}

		public String get_DABUTA_Value() {
			return this.getCompleteContentForSegment().substring(DABUTA_Position-1,DABUTM_Position-1);
		}

		public int set_DABUTM_Value(String content) {
			return this.setCharContentFor(DABUTM_Position,DABUTJ_Position,content,DABUTM_Length);
		}

		public String get_DABUTM_Value() {
			return this.getCompleteContentForSegment().substring(DABUTM_Position-1,DABUTJ_Position-1);
		}

		public int set_DABUTJ_Value(String content) {
			// Last field, so the exclusive end is 9 and the write spans positions 7 and 8.
			return this.setCharContentFor(DABUTJ_Position,Total_Length+1,content,DABUTJ_Length);
		}

		public String get_DABUTJ_Value() {
			return this.getCompleteContentForSegment().substring(DABUTJ_Position-1);
		}
	}

	/**
	 * Record positions 237 to 244, the end of the record.
	 */
	private static int GRDABUT_Position = 237;
	private static int GRDABUT_Length = 8;
	private GRDABUT aGRDABUTRubGroupe;
	/**
	 * Record length: the last field starts at 237 and is 8 long, so 237 + 8 - 1 = 244.
	 */
	private static int Total_Length = 244;
	public NR10() {
		super();
		// Starts from a string of spaces and Total_Length; initializeWith in the superclass sets
		// up the content.
		this.initializeWith("                                                                                                    ",Total_Length);
	}

	public NR10(String content) {
		super();
		// A single space is put before the given content before it reaches initializeWith.
		this.initializeWith(" "+content,Total_Length);
	}

	public int set_GRNULI8_Value(String content) {
		// Writes GRNULI8 as raw characters over positions 1 to 3; the group object exposes NULIG
		// alone.
		return this.setCharContentFor(GRNULI8_Position,COSNM_Position,content,GRNULI8_Length);
	}

	public GRNULI8 get_GRNULI8_Groupe_Value() {
		if (aGRNULI8RubGroupe==null) {
			aGRNULI8RubGroupe=new GRNULI8(this,GRNULI8_Position);
		}
		return aGRNULI8RubGroupe;
	}

	public int set_COSNM_Value(String content) {
		return this.setCharContentFor(COSNM_Position,GRDT00_Position,content,COSNM_Length);
	}

	public String get_COSNM_Value() {
		// substring(3, 4) gives the single character at position 4.
		return this.getCompleteContentForSegment().substring(COSNM_Position-1,GRDT00_Position-1);
	}

	public int set_GRDT00_Value(String content) {
		// Writes all 22 characters of GRDT00, positions 5 to 26, bounded by GRGADRRU_Position.
		return this.setCharContentFor(GRDT00_Position,GRGADRRU_Position,content,GRDT00_Length);
	}

	public GRDT00 get_GRDT00_Groupe_Value() {
		if (aGRDT00RubGroupe==null) {
			aGRDT00RubGroupe=new GRDT00(this,GRDT00_Position);
		}
		return aGRDT00RubGroupe;
	}

	public int set_GRGADRRU_Value(String content) {
		// Bounded by RANRC_Position: 227 - 27 = 200 characters.
		return this.setCharContentFor(GRGADRRU_Position,RANRC_Position,content,GRGADRRU_Length);
	}

	public GRGADRRU get_GRGADRRU_Groupe_Value() {
		if (aGRGADRRURubGroupe==null) {
			aGRGADRRURubGroupe=new GRGADRRU(this,GRGADRRU_Position);
		}
		return aGRGADRRURubGroupe;
	}

	public int set_RANRC_Value(String content) {
		// RANRC spans 227 up to, but not including, 229.
		return this.setIntContentFor(RANRC_Position,RANRS_Position,content,RANRC_Length);
	}

	public String get_RANRC_Value() {
		return this.getCompleteContentForSegment().substring(RANRC_Position-1,RANRS_Position-1);
	}

	public int set_RANRC_Value(int content) {
		return this.setIntContentFor(RANRC_Position,RANRS_Position,content,RANRC_Length);
	}

	public int get_RANRC_Int_Value() {
		// Reads string indexes 226 to 228, the same 2 characters the setters write.
		return this.getIntContentFor(RANRC_Position,RANRS_Position,this.getCompleteContentForSegment().substring(RANRC_Position-1,RANRS_Position-1),RANRC_Length);
	}

	public int set_RANRS_Value(String content) {
		// RANRS ends where LOZTRE starts at 231.
		return this.setIntContentFor(RANRS_Position,LOZTRE_Position,content,RANRS_Length);
	}

	public String get_RANRS_Value() {
		return this.getCompleteContentForSegment().substring(RANRS_Position-1,LOZTRE_Position-1);
	}

	public int set_RANRS_Value(int content) {
		return this.setIntContentFor(RANRS_Position,LOZTRE_Position,content,RANRS_Length);
	}

	public int get_RANRS_Int_Value() {
		return this.getIntContentFor(RANRS_Position,LOZTRE_Position,this.getCompleteContentForSegment().substring(RANRS_Position-1,LOZTRE_Position-1),RANRS_Length);
	}

	public int set_LOZTRE_Value(String content) {
		// LOZTRE spans 231 up to TYAFF at 235: 4 characters.
		return this.setIntContentFor(LOZTRE_Position,TYAFF_Position,content,LOZTRE_Length);
	}

	public String get_LOZTRE_Value() {
		return this.getCompleteContentForSegment().substring(LOZTRE_Position-1,TYAFF_Position-1);
	}

	public int set_LOZTRE_Value(int content) {
		return this.setIntContentFor(LOZTRE_Position,TYAFF_Position,content,LOZTRE_Length);
	}

	public int get_LOZTRE_Int_Value() {
		return this.getIntContentFor(LOZTRE_Position,TYAFF_Position,this.getCompleteContentForSegment().substring(LOZTRE_Position-1,TYAFF_Position-1),LOZTRE_Length);
	}

	public int set_TYAFF_Value(String content) {
		// TYAFF is written through setCharContentFor and has no int overload.
		return this.setCharContentFor(TYAFF_Position,NBLIB_Position,content,TYAFF_Length);
	}

	public String get_TYAFF_Value() {
		return this.getCompleteContentForSegment().substring(TYAFF_Position-1,NBLIB_Position-1);
	}

	public int set_NBLIB_Value(String content) {
		// NBLIB is one character, position 236, bounded by GRDABUT_Position.
		return this.setIntContentFor(NBLIB_Position,GRDABUT_Position,content,NBLIB_Length);
	}

	public String get_NBLIB_Value() {
		return this.getCompleteContentForSegment().substring(NBLIB_Position-1,GRDABUT_Position-1);
	}

	public int set_NBLIB_Value(int content) {
		return this.setIntContentFor(NBLIB_Position,GRDABUT_Position,content,NBLIB_Length);
	}

	public int get_NBLIB_Int_Value() {
		return this.getIntContentFor(NBLIB_Position,GRDABUT_Position,this.getCompleteContentForSegment().substring(NBLIB_Position-1,GRDABUT_Position-1),NBLIB_Length);
	}

	public int set_GRDABUT_Value(String content) {
		// GRDABUT is last, so the exclusive end is 245 and the write covers 237 to 244.
		return this.setCharContentFor(GRDABUT_Position,Total_Length+1,content,GRDABUT_Length);
	}

	public GRDABUT get_GRDABUT_Groupe_Value() {
		// Created at GRDABUT_Position on the first call and cached for this record.
		if (aGRDABUTRubGroupe==null) {
			aGRDABUTRubGroupe=new GRDABUT(this,GRDABUT_Position);
		}
		return aGRDABUTRubGroupe;
	}
}
