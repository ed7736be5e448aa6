/*
 * Maps a fixed-width 220-character record onto named fields, each located by a 1-based start
 * position and a length. Top-level fields and the groups GRCLEDT, GRDESFON, GRNLPAGX and GRWX1S
 * sit end to end. Each group is an inner class that numbers its own fields from 1 and may hold
 * further groups. Setters pass the field start, the next field's start as exclusive end, the
 * content and the length to the inherited setCharContentFor or setIntContentFor, and String
 * getters cut the same span from getCompleteContentForSegment. Group views are built on first
 * request and cached.
 */
package com.ibm.pdp.pacbase.tablesegment.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * The record state lives in the inherited segment, and the position table below covers positions 1
 * to 220 with no gap or overlap.
 */
public class DT1A extends PacbaseSegment {
	public static final String copyright = 
	"Licensed Materials - Property of IBM\n" 
	+ "5725-H03\n" 
	+ "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" 
	+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	private GRCLEDT aGRCLEDTRubGroupe;
	/**
	 * Positions are 1-based and contiguous: each field ends just before the next field's Position.
	 * GRCLEDT covers 1..21, so CODDT starts at 22.
	 */
	private static int GRCLEDT_Position = 1;
	private static int GRCLEDT_Length = 21;
	
	/**
	 * GRCLEDT splits its 21 characters into GRCLEDTP (1..9), CLHTA (10..17) and GRNULDTX (18..21),
	 * counted from the group's own start.
	 */
	public class GRCLEDT extends PacbaseSegmentGroupe {
		private GRCLEDTP aGRCLEDTPRubGroupe;
		private int GRCLEDTP_Position = 1;
		private int GRCLEDTP_Length = 9;
		
		/**
		 * GRCLEDTP holds COSDT (1), NUTAB (2..7) and the numeric group GRRANR (8..9), which gives
		 * 9 characters in all.
		 */
		public class GRCLEDTP extends PacbaseSegmentGroupe {
			private int COSDT_Position = 1;
			private int COSDT_Length = 1;
			private int NUTAB_Position = 2;
			private int NUTAB_Length = 6;
			private GRRANR aGRRANRRubGroupe;
			private int GRRANR_Position = 8;
			private int GRRANR_Length = 2;
			
			/**
			 * GRRANR wraps the single two-digit numeric field RANRU, so the group and the field
			 * share the bounds 1..2.
			 */
			public class GRRANR extends PacbaseSegmentGroupe {
				private int RANRU_Position = 1;
				private int RANRU_Length = 2;
				private int Total_Length = 2;
				
				/**
				 * Every nested group constructor follows this pattern: it records the mother
				 * group, the 1-based offset inside it supplied by the lazy getter, and this
				 * class's own Total_Length.
				 */
				public GRRANR(GenericPacbaseSegment group, int beginningIndexInGroup) {
					super();
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}
				
				/**
				 * Total_Length here resolves to GRRANR's own value of 2, which hides the 9 and 21
				 * of the enclosing classes. The exclusive end is therefore 3, and the write spans
				 * exactly positions 1..2.
				 */
				public int set_RANRU_Value(String content) {
					return setIntContentFor(RANRU_Position, Total_Length+1, content, RANRU_Length);
				}
				
				/**
				 * The last field of a group has no following Position, so the getter takes
				 * everything from index RANRU_Position-1 onward instead of a bounded span.
				 */
				public String get_RANRU_Value() {
					return getCompleteContentForSegment().substring(RANRU_Position-1);
				}
				
				public int set_RANRU_Value(int content) {
					return setIntContentFor(RANRU_Position, Total_Length+1, content, RANRU_Length);
				}
				
				/**
				 * The String slice is handed to getIntContentFor together with the position, end
				 * and length, and that method does the numeric conversion.
				 */
				public int get_RANRU_Int_Value() {
					return getIntContentFor(RANRU_Position, Total_Length, getCompleteContentForSegment().substring(RANRU_Position-1),  RANRU_Length);
				}
			}
			/**
			 * Equals 1 + 6 + 2, the sum of the field lengths. Any change to a length must also
			 * shift the Positions that follow it.
			 */
			private int Total_Length = 9;
			
			public GRCLEDTP(GenericPacbaseSegment group, int beginningIndexInGroup) {
				super();
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			/**
			 * The exclusive end NUTAB_Position (2) limits the write to the one COSDT character.
			 */
			public int set_COSDT_Value(String content) {
				return setCharContentFor(COSDT_Position, NUTAB_Position, content, COSDT_Length);
			}
			
			/**
			 * substring(0, 1) returns exactly the COSDT character.
			 */
			public String get_COSDT_Value() {
				return getCompleteContentForSegment().substring(COSDT_Position-1, NUTAB_Position-1);
			}
			
			public int set_NUTAB_Value(String content) {
				return setCharContentFor(NUTAB_Position, GRRANR_Position, content, NUTAB_Length);
			}
			
			public String get_NUTAB_Value() {
				return getCompleteContentForSegment().substring(NUTAB_Position-1, GRRANR_Position-1);
			}
			
			/**
			 * Writes the whole GRRANR span (8..9) as plain characters. get_GRRANR_Groupe_Value
			 * gives the numeric view of the same positions.
			 */
			public int set_GRRANR_Value(String content) {
				return setCharContentFor(GRRANR_Position, Total_Length+1, content, GRRANR_Length);
			}
			
			/**
			 * The first call builds GRRANR with this group as mother and offset 8. Later calls
			 * return that same object, so each GRCLEDTP has one GRRANR view.
			 */
			public GRRANR get_GRRANR_Groupe_Value() {
				if (aGRRANRRubGroupe == null) aGRRANRRubGroupe = new GRRANR(this,GRRANR_Position);
				return aGRRANRRubGroupe;
			}
		}
		/**
		 * CLHTA follows GRCLEDTP, starting at 1 + 9 = 10. With a length of 8, GRNULDTX starts at
		 * 18.
		 */
		private int CLHTA_Position = 10;
		private int CLHTA_Length = 8;
		private GRNULDTX aGRNULDTXRubGroupe;
		private int GRNULDTX_Position = 18;
		private int GRNULDTX_Length = 4;
		
		/**
		 * GRNULDTX wraps one four-digit numeric field, NULDT, which fills positions 18..21 of
		 * GRCLEDT.
		 */
		public class GRNULDTX extends PacbaseSegmentGroupe {
			private int NULDT_Position = 1;
			private int NULDT_Length = 4;
			private int Total_Length = 4;
			
			public GRNULDTX(GenericPacbaseSegment group, int beginningIndexInGroup) {
				super();
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			public int set_NULDT_Value(String content) {
				return setIntContentFor(NULDT_Position, Total_Length+1, content, NULDT_Length);
			}
			
			public String get_NULDT_Value() {
				return getCompleteContentForSegment().substring(NULDT_Position-1);
			}
			
			public int set_NULDT_Value(int content) {
				return setIntContentFor(NULDT_Position, Total_Length+1, content, NULDT_Length);
			}
			
			public int get_NULDT_Int_Value() {
				return getIntContentFor(NULDT_Position, Total_Length, getCompleteContentForSegment().substring(NULDT_Position-1),  NULDT_Length);
			}
		}
		/**
		 * 9 + 8 + 4 = 21, which matches GRCLEDT_Length at the top level.
		 */
		private int Total_Length = 21;
		
		public GRCLEDT(GenericPacbaseSegment group, int beginningIndexInGroup) {
			super();
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		
		/**
		 * The end argument is CLHTA_Position (10), so characters 1..9 are replaced. This is the
		 * same span the GRCLEDTP view covers.
		 */
		public int set_GRCLEDTP_Value(String content) {
			return setCharContentFor(GRCLEDTP_Position, CLHTA_Position, content, GRCLEDTP_Length);
		}
		
		/**
		 * Built once with offset 1 and then reused, so NUTAB and the other GRCLEDTP fields are
		 * always read through the same cached object.
		 */
		public GRCLEDTP get_GRCLEDTP_Groupe_Value() {
			if (aGRCLEDTPRubGroupe == null) aGRCLEDTPRubGroupe = new GRCLEDTP(this,GRCLEDTP_Position);
			return aGRCLEDTPRubGroupe;
		}
		
		public int set_CLHTA_Value(String content) {
			return setCharContentFor(CLHTA_Position, GRNULDTX_Position, content, CLHTA_Length);
		}
		
		public String get_CLHTA_Value() {
			return getCompleteContentForSegment().substring(CLHTA_Position-1, GRNULDTX_Position-1);
		}
		
		public int set_GRNULDTX_Value(String content) {
			return setCharContentFor(GRNULDTX_Position, Total_Length+1, content, GRNULDTX_Length);
		}
		
		/**
		 * GRNULDTX is created at offset 18 of this group on first use and cached afterwards.
		 */
		public GRNULDTX get_GRNULDTX_Groupe_Value() {
			if (aGRNULDTXRubGroupe == null) aGRNULDTXRubGroupe = new GRNULDTX(this,GRNULDTX_Position);
			return aGRNULDTXRubGroupe;
		}
	}
	/**
	 * Top-level positions are static and shared by every DT1A, while the positions of the nested
	 * groups are per-instance fields.
	 */
	private static int CODDT_Position = 22;
	private static int CODDT_Length = 1;
	private static int NOCLI_Position = 23;
	private static int NOCLI_Length = 36;
	private static int LIBTAB_Position = 59;
	private static int LIBTAB_Length = 20;
	/**
	 * ILANGR, MAXLC, MAXNR and MAXLP are the top-level numeric fields. Each has int accessors
	 * alongside its String ones.
	 */
	private static int ILANGR_Position = 79;
	private static int ILANGR_Length = 1;
	private static int APPLI_Position = 80;
	private static int APPLI_Length = 3;
	private static int MAXLC_Position = 83;
	private static int MAXLC_Length = 2;
	private static int MAXNR_Position = 85;
	private static int MAXNR_Length = 2;
	private static int MAXLP_Position = 87;
	private static int MAXLP_Length = 3;
	/**
	 * FILLER0 is the single character at 90, between MAXLP (87..89) and GRDESFON at 91.
	 */
	private static int FILLER0_Position = 90;
	private static int FILLER0_Length = 1;
	private GRDESFON aGRDESFONRubGroupe;
	private static int GRDESFON_Position = 91;
	private static int GRDESFON_Length = 12;
	
	/**
	 * GRDESFON covers positions 91..102 and holds one 12-character field, VTFONC, that fills the
	 * whole group.
	 */
	public class GRDESFON extends PacbaseSegmentGroupe {
		private int VTFONC_Position = 1;
		private int VTFONC_Length = 12;
		private int Total_Length = 12;
		
		public GRDESFON(GenericPacbaseSegment group, int beginningIndexInGroup) {
			super();
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		
		public int set_VTFONC_Value(String content) {
			return setCharContentFor(VTFONC_Position, Total_Length+1, content, VTFONC_Length);
		}
		
		/**
		 * VTFONC is the group's only field, so it is read from index 0 to the end of the content.
		 */
		public String get_VTFONC_Value() {
			return getCompleteContentForSegment().substring(VTFONC_Position-1);
		}
	}
	/**
	 * GRNLPAGX covers positions 103..104 and holds one two-digit numeric field, NLPAG.
	 */
	private GRNLPAGX aGRNLPAGXRubGroupe;
	private static int GRNLPAGX_Position = 103;
	private static int GRNLPAGX_Length = 2;
	
	public class GRNLPAGX extends PacbaseSegmentGroupe {
		private int NLPAG_Position = 1;
		private int NLPAG_Length = 2;
		private int Total_Length = 2;
		
		public GRNLPAGX(GenericPacbaseSegment group, int beginningIndexInGroup) {
			super();
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		
		public int set_NLPAG_Value(String content) {
			return setIntContentFor(NLPAG_Position, Total_Length+1, content, NLPAG_Length);
		}
		
		public String get_NLPAG_Value() {
			return getCompleteContentForSegment().substring(NLPAG_Position-1);
		}
		
		public int set_NLPAG_Value(int content) {
			return setIntContentFor(NLPAG_Position, Total_Length+1, content, NLPAG_Length);
		}
		
		public int get_NLPAG_Int_Value() {
			return getIntContentFor(NLPAG_Position, Total_Length, getCompleteContentForSegment().substring(NLPAG_Position-1),  NLPAG_Length);
		}
	}
	/**
	 * FL40 spans 40 characters, 105..144, and 105 + 40 gives GRWX1S_Position 145.
	 */
	private static int FL40_Position = 105;
	private static int FL40_Length = 40;
	private GRWX1S aGRWX1SRubGroupe;
	private static int GRWX1S_Position = 145;
	private static int GRWX1S_Length = 67;
	
	/**
	 * GRWX1S covers 145..211 and contains only GRXM1S, which has the same length of 67. GRXM1S
	 * therefore starts at 1 and ends at the group's end.
	 */
	public class GRWX1S extends PacbaseSegmentGroupe {
		private GRXM1S aGRXM1SRubGroupe;
		private int GRXM1S_Position = 1;
		private int GRXM1S_Length = 67;
		
		/**
		 * GRXM1S lays out SECUR (1), GRSECINF (2..7), TOPPRO (8), PASTOP (9) and FILLER1 (10..67).
		 */
		public class GRXM1S extends PacbaseSegmentGroupe {
			private int SECUR_Position = 1;
			private int SECUR_Length = 1;
			private GRSECINF aGRSECINFRubGroupe;
			private int GRSECINF_Position = 2;
			private int GRSECINF_Length = 6;
			
			/**
			 * The positions here are relative to GRSECINF, which itself starts at 2 in GRXM1S.
			 * CLSEC (1..4) therefore occupies positions 2..5 of GRXM1S.
			 */
			public class GRSECINF extends PacbaseSegmentGroupe {
				private int CLSEC_Position = 1;
				private int CLSEC_Length = 4;
				private int SECURJ_Position = 5;
				private int SECURJ_Length = 1;
				private int SECURU_Position = 6;
				private int SECURU_Length = 1;
				private int Total_Length = 6;
				
				public GRSECINF(GenericPacbaseSegment group, int beginningIndexInGroup) {
					super();
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}
				
				public int set_CLSEC_Value(String content) {
					return setCharContentFor(CLSEC_Position, SECURJ_Position, content, CLSEC_Length);
				}
				
				/**
				 * substring(0, 4) returns the four CLSEC characters and stops before SECURJ.
				 */
				public String get_CLSEC_Value() {
					return getCompleteContentForSegment().substring(CLSEC_Position-1, SECURJ_Position-1);
				}
				
				public int set_SECURJ_Value(String content) {
					return setCharContentFor(SECURJ_Position, SECURU_Position, content, SECURJ_Length);
				}
				
				public String get_SECURJ_Value() {
					return getCompleteContentForSegment().substring(SECURJ_Position-1, SECURU_Position-1);
				}
				
				public int set_SECURU_Value(String content) {
					return setCharContentFor(SECURU_Position, Total_Length+1, content, SECURU_Length);
				}
				
				/**
				 * SECURU is the last field of GRSECINF, so it is read to the end of the content.
				 */
				public String get_SECURU_Value() {
					return getCompleteContentForSegment().substring(SECURU_Position-1);
				}
			}
			private int TOPPRO_Position = 8;
			private int TOPPRO_Length = 1;
			private int PASTOP_Position = 9;
			private int PASTOP_Length = 1;
			private int FILLER1_Position = 10;
			private int FILLER1_Length = 58;
			/**
			 * 1 + 6 + 1 + 1 + 58 = 67, which matches GRXM1S_Length in GRWX1S.
			 */
			private int Total_Length = 67;
			
			public GRXM1S(GenericPacbaseSegment group, int beginningIndexInGroup) {
				super();
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			public int set_SECUR_Value(String content) {
				return setCharContentFor(SECUR_Position, GRSECINF_Position, content, SECUR_Length);
			}
			
			public String get_SECUR_Value() {
				return getCompleteContentForSegment().substring(SECUR_Position-1, GRSECINF_Position-1);
			}
			
			/**
			 * Replaces all six GRSECINF characters (2..7) at once, ending before TOPPRO at 8.
			 */
			public int set_GRSECINF_Value(String content) {
				return setCharContentFor(GRSECINF_Position, TOPPRO_Position, content, GRSECINF_Length);
			}
			
			/**
			 * The first call creates GRSECINF with this GRXM1S as mother and offset 2, and later
			 * calls reuse it.
			 */
			public GRSECINF get_GRSECINF_Groupe_Value() {
				if (aGRSECINFRubGroupe == null) aGRSECINFRubGroupe = new GRSECINF(this,GRSECINF_Position);
				return aGRSECINFRubGroupe;
			}
			
			public int set_TOPPRO_Value(String content) {
				return setCharContentFor(TOPPRO_Position, PASTOP_Position, content, TOPPRO_Length);
			}
			
			public String get_TOPPRO_Value() {
				return getCompleteContentForSegment().substring(TOPPRO_Position-1, PASTOP_Position-1);
			}
			
			public int set_PASTOP_Value(String content) {
				return setCharContentFor(PASTOP_Position, FILLER1_Position, content, PASTOP_Length);
			}
			
			public String get_PASTOP_Value() {
				return getCompleteContentForSegment().substring(PASTOP_Position-1, FILLER1_Position-1);
			}
			
			/**
			 * FILLER1 takes the remaining 58 characters. Its end is GRXM1S's own Total_Length + 1
			 * = 68.
			 */
			public int set_FILLER1_Value(String content) {
				return setCharContentFor(FILLER1_Position, Total_Length+1, content, FILLER1_Length);
			}
			
			public String get_FILLER1_Value() {
				return getCompleteContentForSegment().substring(FILLER1_Position-1);
			}
		}
		private int Total_Length = 67;
		
		public GRWX1S(GenericPacbaseSegment group, int beginningIndexInGroup) {
			super();
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		
		/**
		 * Writes the full 67-character GRXM1S span in one call, including the 58-character filler.
		 */
		public int set_GRXM1S_Value(String content) {
			return setCharContentFor(GRXM1S_Position, Total_Length+1, content, GRXM1S_Length);
		}
		
		public GRXM1S get_GRXM1S_Groupe_Value() {
			if (aGRXM1SRubGroupe == null) aGRXM1SRubGroupe = new GRXM1S(this,GRXM1S_Position);
			return aGRXM1SRubGroupe;
		}
	}
	private static int FILLER2_Position = 212;
	private static int FILLER2_Length = 9;
	/**
	 * The last field, FILLER2, runs from 212 to 212 + 9 - 1 = 220, so the setters of the last
	 * fields use 221 as the exclusive end.
	 */
	private static int Total_Length = 220;
	
	/**
	 * Passes a run of blanks and the record length to initializeWith to start an empty record.
	 */
	public DT1A() {
		super();
		initializeWith("                                                                                                    ", Total_Length);
	}
	
	/**
	 * The caller's content is passed to initializeWith with one blank placed in front of it,
	 * together with Total_Length.
	 */
	public DT1A(String content) {
		super();
		initializeWith(" " + content, Total_Length);
	}
	
	/**
	 * Writes positions 1..21. The end is CODDT_Position, so the group never spills into CODDT.
	 */
	public int set_GRCLEDT_Value(String content) {
		return setCharContentFor(GRCLEDT_Position, CODDT_Position, content, GRCLEDT_Length);
	}
	
	/**
	 * Top-level groups get this DT1A as mother and their static Position as offset. They are built
	 * on first request and cached in their field.
	 */
	public GRCLEDT get_GRCLEDT_Groupe_Value() {
		if (aGRCLEDTRubGroupe == null) aGRCLEDTRubGroupe = new GRCLEDT(this,GRCLEDT_Position);
		return aGRCLEDTRubGroupe;
	}
	
	public int set_CODDT_Value(String content) {
		return setCharContentFor(CODDT_Position, NOCLI_Position, content, CODDT_Length);
	}
	
	/**
	 * substring(21, 22) returns the one CODDT character.
	 */
	public String get_CODDT_Value() {
		return getCompleteContentForSegment().substring(CODDT_Position-1, NOCLI_Position-1);
	}
	
	public int set_NOCLI_Value(String content) {
		return setCharContentFor(NOCLI_Position, LIBTAB_Position, content, NOCLI_Length);
	}
	
	/**
	 * substring(22, 58) yields 36 characters, which equals NOCLI_Length.
	 */
	public String get_NOCLI_Value() {
		return getCompleteContentForSegment().substring(NOCLI_Position-1, LIBTAB_Position-1);
	}
	
	public int set_LIBTAB_Value(String content) {
		return setCharContentFor(LIBTAB_Position, ILANGR_Position, content, LIBTAB_Length);
	}
	
	public String get_LIBTAB_Value() {
		return getCompleteContentForSegment().substring(LIBTAB_Position-1, ILANGR_Position-1);
	}
	
	/**
	 * Numeric setters use the same position pair as character setters but go through
	 * setIntContentFor, which has both String and int overloads.
	 */
	public int set_ILANGR_Value(String content) {
		return setIntContentFor(ILANGR_Position, APPLI_Position, content, ILANGR_Length);
	}
	
	public String get_ILANGR_Value() {
		return getCompleteContentForSegment().substring(ILANGR_Position-1, APPLI_Position-1);
	}
	
	public int set_ILANGR_Value(int content) {
		return setIntContentFor(ILANGR_Position, APPLI_Position, content, ILANGR_Length);
	}
	
	/**
	 * substring(78, 79) extracts the single ILANGR character, and getIntContentFor converts it to
	 * an int.
	 */
	public int get_ILANGR_Int_Value() {
		return getIntContentFor(ILANGR_Position, APPLI_Position, getCompleteContentForSegment().substring(ILANGR_Position-1, APPLI_Position-1),  ILANGR_Length);
	}
	
	public int set_APPLI_Value(String content) {
		return setCharContentFor(APPLI_Position, MAXLC_Position, content, APPLI_Length);
	}
	
	public String get_APPLI_Value() {
		return getCompleteContentForSegment().substring(APPLI_Position-1, MAXLC_Position-1);
	}
	
	public int set_MAXLC_Value(String content) {
		return setIntContentFor(MAXLC_Position, MAXNR_Position, content, MAXLC_Length);
	}
	
	public String get_MAXLC_Value() {
		return getCompleteContentForSegment().substring(MAXLC_Position-1, MAXNR_Position-1);
	}
	
	public int set_MAXLC_Value(int content) {
		return setIntContentFor(MAXLC_Position, MAXNR_Position, content, MAXLC_Length);
	}
	
	/**
	 * substring(82, 84) gives the two MAXLC digits that are passed for conversion.
	 */
	public int get_MAXLC_Int_Value() {
		return getIntContentFor(MAXLC_Position, MAXNR_Position, getCompleteContentForSegment().substring(MAXLC_Position-1, MAXNR_Position-1),  MAXLC_Length);
	}
	
	public int set_MAXNR_Value(String content) {
		return setIntContentFor(MAXNR_Position, MAXLP_Position, content, MAXNR_Length);
	}
	
	public String get_MAXNR_Value() {
		return getCompleteContentForSegment().substring(MAXNR_Position-1, MAXLP_Position-1);
	}
	
	public int set_MAXNR_Value(int content) {
		return setIntContentFor(MAXNR_Position, MAXLP_Position, content, MAXNR_Length);
	}
	
	public int get_MAXNR_Int_Value() {
		return getIntContentFor(MAXNR_Position, MAXLP_Position, getCompleteContentForSegment().substring(MAXNR_Position-1, MAXLP_Position-1),  MAXNR_Length);
	}
	
	/**
	 * MAXLP occupies three digits, 87..89, and its exclusive end is FILLER0_Position 90.
	 */
	public int set_MAXLP_Value(String content) {
		return setIntContentFor(MAXLP_Position, FILLER0_Position, content, MAXLP_Length);
	}
	
	public String get_MAXLP_Value() {
		return getCompleteContentForSegment().substring(MAXLP_Position-1, FILLER0_Position-1);
	}
	
	public int set_MAXLP_Value(int content) {
		return setIntContentFor(MAXLP_Position, FILLER0_Position, content, MAXLP_Length);
	}
	
	public int get_MAXLP_Int_Value() {
		return getIntContentFor(MAXLP_Position, FILLER0_Position, getCompleteContentForSegment().substring(MAXLP_Position-1, FILLER0_Position-1),  MAXLP_Length);
	}
	
	public int set_FILLER0_Value(String content) {
		return setCharContentFor(FILLER0_Position, GRDESFON_Position, content, FILLER0_Length);
	}
	
	public String get_FILLER0_Value() {
		return getCompleteContentForSegment().substring(FILLER0_Position-1, GRDESFON_Position-1);
	}
	
	/**
	 * The end is GRNLPAGX_Position (103), so the 12 characters 91..102 are written.
	 */
	public int set_GRDESFON_Value(String content) {
		return setCharContentFor(GRDESFON_Position, GRNLPAGX_Position, content, GRDESFON_Length);
	}
	
	public GRDESFON get_GRDESFON_Groupe_Value() {
		if (aGRDESFONRubGroupe == null) aGRDESFONRubGroupe = new GRDESFON(this,GRDESFON_Position);
		return aGRDESFONRubGroupe;
	}
	
	/**
	 * The end is FL40_Position (105), which covers the two characters 103..104.
	 */
	public int set_GRNLPAGX_Value(String content) {
		return setCharContentFor(GRNLPAGX_Position, FL40_Position, content, GRNLPAGX_Length);
	}
	
	public GRNLPAGX get_GRNLPAGX_Groupe_Value() {
		if (aGRNLPAGXRubGroupe == null) aGRNLPAGXRubGroupe = new GRNLPAGX(this,GRNLPAGX_Position);
		return aGRNLPAGXRubGroupe;
	}
	
	public int set_FL40_Value(String content) {
		return setCharContentFor(FL40_Position, GRWX1S_Position, content, FL40_Length);
	}
	
	public String get_FL40_Value() {
		return getCompleteContentForSegment().substring(FL40_Position-1, GRWX1S_Position-1);
	}
	
	/**
	 * Writes 145..211, ending before FILLER2_Position 212.
	 */
	public int set_GRWX1S_Value(String content) {
		return setCharContentFor(GRWX1S_Position, FILLER2_Position, content, GRWX1S_Length);
	}
	
	public GRWX1S get_GRWX1S_Groupe_Value() {
		if (aGRWX1SRubGroupe == null) aGRWX1SRubGroupe = new GRWX1S(this,GRWX1S_Position);
		return aGRWX1SRubGroupe;
	}
	
	/**
	 * FILLER2 is the last top-level field, so its exclusive end is Total_Length + 1 = 221.
	 */
	public int set_FILLER2_Value(String content) {
		return setCharContentFor(FILLER2_Position, Total_Length+1, content, FILLER2_Length);
	}
	
	/**
	 * Reads from index 211 to the end, which covers the nine FILLER2 characters of the
	 * 220-character record.
	 */
	public String get_FILLER2_Value() {
		return getCompleteContentForSegment().substring(FILLER2_Position-1);
	}
}
