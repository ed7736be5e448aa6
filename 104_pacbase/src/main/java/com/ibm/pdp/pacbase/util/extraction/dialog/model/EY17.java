/*
 * Maps one fixed-width 168-character record onto named fields by 1-based character position, and
 * nested inner classes give views of sub-ranges of it. Each setter passes the inherited
 * setCharContentFor or setIntContentFor four values: the field's start, the next field's start as
 * its bound, the content and the declared width. Each getter cuts its field out of
 * getCompleteContentForSegment with substring, subtracting one from the 1-based positions. Group
 * getters build their inner view on first call, passing this as mother group plus the view's start
 * inside it, and afterwards return the cached instance. Positions chain, so each field ends where
 * the next begins and the last ends at Total_Length.
 */
package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class EY17 extends PacbaseSegment {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + 
						    				 "5725-h03\n" + 
						    				 "(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\n" + 
						    				 "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor." ;

	/**
	 * Spans EY17 positions 36 to 151. Inside it, GRCARTE7 covers 1-78, PROGR 79-84 and GRPICTUA
	 * 85-111, followed by five one-character fields up to 116.
	 */
	public class GRPR17 extends PacbaseSegmentGroupe {

		/**
		 * Covers GRPR17 positions 1-78: BLANC1 at 1-2, the GRNLWSS group at 3-7, SUITE at 8 and
		 * the GRPARAG7 group at 9-78. Its position fields are declared both before and after the
		 * nested GRPARAG7 class, which Java allows.
		 */
		public class GRCARTE7 extends PacbaseSegmentGroupe {

			/**
			 * Five characters: the two-character GRNLWS1 sub-group at 1-2 and NULI8 at 3-5.
			 */
			public class GRNLWSS extends PacbaseSegmentGroupe {

				/**
				 * Holds the single numeric field NULIM across both of its characters, so its
				 * setters and int getter use the integer helpers rather than setCharContentFor.
				 */
				public class GRNLWS1 extends PacbaseSegmentGroupe {


					private int NULIM_Position = 1;
					private int NULIM_Length = 2;
					/**
					 * Each nested class declares its own Total_Length, so here it means 2 and
					 * shadows the enclosing groups' values. Total_Length+1 is therefore the
					 * position just past this group.
					 */
					private int Total_Length = 2;


					/**
					 * Every group constructor follows this pattern: register the enclosing group,
					 * the 1-based start inside it and the group's own length. The lazy getter in
					 * GRNLWSS passes start 1 here.
					 */
					public GRNLWS1(GenericPacbaseSegment group, int beginningIndexInGroup) {


						setMotherGroup(group);
						setBeginningIndexInGroup(beginningIndexInGroup);
						setLengthGroup(Total_Length);
					}


					/**
					 * NULIM is the last field of the group, so the bound is Total_Length+1, which
					 * is 3, one past its final character.
					 */
					public int set_NULIM_Value(String content) {
						return setIntContentFor(NULIM_Position, Total_Length+1, content, NULIM_Length);
					}


					public String get_NULIM_Value() {
						// As the last field, it takes everything from index 0 (position 1 minus
						// one) to the end of the group's content instead of using an upper bound.
						return getCompleteContentForSegment().substring(NULIM_Position-1);
					}


					public int set_NULIM_Value(int content) {
						return setIntContentFor(NULIM_Position, Total_Length+1, content, NULIM_Length);
					}


					/**
					 * Reads NULIM back as an int through getIntContentFor. It passes the field
					 * start, the group length 2, the text from that start onward and the 2-digit
					 * width.
					 */
					public int get_NULIM_Int_Value() {
						return getIntContentFor(NULIM_Position, Total_Length,getCompleteContentForSegment().substring(NULIM_Position-1), NULIM_Length);
					}


				}

				/**
				 * Cached view that stays null until the first get_GRNLWS1_Groupe_Value call.
				 */
				private GRNLWS1 aGRNLWS1RubGroupe;
				private int GRNLWS1_Position = 1;
				private int GRNLWS1_Length = 2;

				private int NULI8_Position = 3;
				private int NULI8_Length = 3;
				private int Total_Length = 5;


				public GRNLWSS(GenericPacbaseSegment group, int beginningIndexInGroup) {


					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}


				public int set_GRNLWS1_Value(String content) {
					// Writes raw text over the GRNLWS1 span (positions 1-2), bounded by NULI8's
					// start at 3. It does not go through the cached view.
					return setCharContentFor(GRNLWS1_Position, NULI8_Position, content, GRNLWS1_Length);
				}


				/**
				 * Builds the GRNLWS1 view once, with this group as its mother and start 1, so
				 * repeated calls share one instance.
				 */
				public GRNLWS1 get_GRNLWS1_Groupe_Value() {
					if (aGRNLWS1RubGroupe == null) {
						aGRNLWS1RubGroupe = new GRNLWS1(this, GRNLWS1_Position);
					}
					return aGRNLWS1RubGroupe;
				}


				public int set_NULI8_Value(String content) {
					// NULI8 ends the group, so its bound is 6, one past Total_Length 5.
					return setCharContentFor(NULI8_Position, Total_Length+1, content, NULI8_Length);
				}


				public String get_NULI8_Value() {
					return getCompleteContentForSegment().substring(NULI8_Position-1);
				}


			}

			/**
			 * BLANC1 occupies positions 1-2 of GRCARTE7. Its getter stops at GRNLWSS_Position-1,
			 * so it calls substring(0, 2).
			 */
			private int BLANC1_Position = 1;
			private int BLANC1_Length = 2;

			private GRNLWSS aGRNLWSSRubGroupe;
			private int GRNLWSS_Position = 3;
			private int GRNLWSS_Length = 5;

			private int SUITE_Position = 8;
			private int SUITE_Length = 1;

			/**
			 * Seventy characters: NBNIV at 1-17, the GRDECLA group at 18-65 and the GRDIMTAX group
			 * at 66-70.
			 */
			public class GRPARAG7 extends PacbaseSegmentGroupe {

				/**
				 * 48 characters made of four text fields: FILLER1 at 1-2, COFIT at 3-4, NUENT at
				 * 5-6 and BLANC5 at 7-48. The total checks out as 7 + 42 - 1 = 48.
				 */
				public class GRDECLA extends PacbaseSegmentGroupe {


					private int FILLER1_Position = 1;
					private int FILLER1_Length = 2;
					private int COFIT_Position = 3;
					private int COFIT_Length = 2;
					private int NUENT_Position = 5;
					private int NUENT_Length = 2;

					private int BLANC5_Position = 7;
					private int BLANC5_Length = 42;
					private int Total_Length = 48;


					public GRDECLA(GenericPacbaseSegment group, int beginningIndexInGroup) {


						setMotherGroup(group);
						setBeginningIndexInGroup(beginningIndexInGroup);
						setLengthGroup(Total_Length);
					}


					public int set_FILLER1_Value(String content) {
						return setCharContentFor(FILLER1_Position, COFIT_Position, content, FILLER1_Length);
					}


					public String get_FILLER1_Value() {
						// Positions 1 and 3 become substring(0, 2), the two FILLER1 characters.
						return getCompleteContentForSegment().substring(FILLER1_Position-1, COFIT_Position-1);
					}


					public int set_COFIT_Value(String content) {
						return setCharContentFor(COFIT_Position, NUENT_Position, content, COFIT_Length);
					}


					public String get_COFIT_Value() {
						return getCompleteContentForSegment().substring(COFIT_Position-1, NUENT_Position-1);
					}


					public int set_NUENT_Value(String content) {
						return setCharContentFor(NUENT_Position, BLANC5_Position, content, NUENT_Length);
					}


					public String get_NUENT_Value() {
						return getCompleteContentForSegment().substring(NUENT_Position-1, BLANC5_Position-1);
					}


					public int set_BLANC5_Value(String content) {
						return setCharContentFor(BLANC5_Position, Total_Length+1, content, BLANC5_Length);
					}


					public String get_BLANC5_Value() {
						return getCompleteContentForSegment().substring(BLANC5_Position-1);
					}


				}

				private int NBNIV_Position = 1;
				private int NBNIV_Length = 17;

				private GRDECLA aGRDECLARubGroupe;
				private int GRDECLA_Position = 18;
				private int GRDECLA_Length = 48;

				/**
				 * A single five-digit numeric field, DIMTA, fills the whole group and is handled
				 * the same way as NULIM in GRNLWS1.
				 */
				public class GRDIMTAX extends PacbaseSegmentGroupe {


					private int DIMTA_Position = 1;
					private int DIMTA_Length = 5;
					private int Total_Length = 5;


					public GRDIMTAX(GenericPacbaseSegment group, int beginningIndexInGroup) {


						setMotherGroup(group);
						setBeginningIndexInGroup(beginningIndexInGroup);
						setLengthGroup(Total_Length);
					}


					public int set_DIMTA_Value(String content) {
						return setIntContentFor(DIMTA_Position, Total_Length+1, content, DIMTA_Length);
					}


					public String get_DIMTA_Value() {
						return getCompleteContentForSegment().substring(DIMTA_Position-1);
					}


					public int set_DIMTA_Value(int content) {
						return setIntContentFor(DIMTA_Position, Total_Length+1, content, DIMTA_Length);
					}


					public int get_DIMTA_Int_Value() {
						return getIntContentFor(DIMTA_Position, Total_Length,getCompleteContentForSegment().substring(DIMTA_Position-1), DIMTA_Length);
					}


				}

				private GRDIMTAX aGRDIMTAXRubGroupe;
				/**
				 * GRDIMTAX starts right after GRDECLA (18 + 48 = 66), and 66 + 5 - 1 = 70 gives
				 * the group total.
				 */
				private int GRDIMTAX_Position = 66;
				private int GRDIMTAX_Length = 5;
				private int Total_Length = 70;


				public GRPARAG7(GenericPacbaseSegment group, int beginningIndexInGroup) {


					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}


				public int set_NBNIV_Value(String content) {
					return setCharContentFor(NBNIV_Position, GRDECLA_Position, content, NBNIV_Length);
				}


				public String get_NBNIV_Value() {
					return getCompleteContentForSegment().substring(NBNIV_Position-1, GRDECLA_Position-1);
				}


				public int set_GRDECLA_Value(String content) {
					// Bounded by GRDIMTAX's start at 66, so the span is GRDECLA's positions 18-65.
					return setCharContentFor(GRDECLA_Position, GRDIMTAX_Position, content, GRDECLA_Length);
				}


				public GRDECLA get_GRDECLA_Groupe_Value() {
					if (aGRDECLARubGroupe == null) {
						aGRDECLARubGroupe = new GRDECLA(this, GRDECLA_Position);
					}
					return aGRDECLARubGroupe;
				}


				public int set_GRDIMTAX_Value(String content) {
					return setCharContentFor(GRDIMTAX_Position, Total_Length+1, content, GRDIMTAX_Length);
				}


				public GRDIMTAX get_GRDIMTAX_Groupe_Value() {
					if (aGRDIMTAXRubGroupe == null) {
						aGRDIMTAXRubGroupe = new GRDIMTAX(this, GRDIMTAX_Position);
					}
					return aGRDIMTAXRubGroupe;
				}


			}

			private GRPARAG7 aGRPARAG7RubGroupe;
			/**
			 * GRPARAG7 follows SUITE at 8 and runs from 9 to 78 (9 + 70 - 1 = 78), matching
			 * GRCARTE7's Total_Length.
			 */
			private int GRPARAG7_Position = 9;
			private int GRPARAG7_Length = 70;
			private int Total_Length = 78;


			public GRCARTE7(GenericPacbaseSegment group, int beginningIndexInGroup) {


				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}


			public int set_BLANC1_Value(String content) {
				return setCharContentFor(BLANC1_Position, GRNLWSS_Position, content, BLANC1_Length);
			}


			public String get_BLANC1_Value() {
				return getCompleteContentForSegment().substring(BLANC1_Position-1, GRNLWSS_Position-1);
			}


			public int set_GRNLWSS_Value(String content) {
				// Bounded by SUITE at 8, so the span is positions 3-7, the five characters of
				// GRNLWSS.
				return setCharContentFor(GRNLWSS_Position, SUITE_Position, content, GRNLWSS_Length);
			}


			public GRNLWSS get_GRNLWSS_Groupe_Value() {
				if (aGRNLWSSRubGroupe == null) {
					aGRNLWSSRubGroupe = new GRNLWSS(this, GRNLWSS_Position);
				}
				return aGRNLWSSRubGroupe;
			}


			public int set_SUITE_Value(String content) {
				return setCharContentFor(SUITE_Position, GRPARAG7_Position, content, SUITE_Length);
			}


			public String get_SUITE_Value() {
				return getCompleteContentForSegment().substring(SUITE_Position-1, GRPARAG7_Position-1);
			}


			public int set_GRPARAG7_Value(String content) {
				return setCharContentFor(GRPARAG7_Position, Total_Length+1, content, GRPARAG7_Length);
			}


			public GRPARAG7 get_GRPARAG7_Groupe_Value() {
				if (aGRPARAG7RubGroupe == null) {
					aGRPARAG7RubGroupe = new GRPARAG7(this, GRPARAG7_Position);
				}
				return aGRPARAG7RubGroupe;
			}


		}

		private GRCARTE7 aGRCARTE7RubGroupe;
		/**
		 * GRCARTE7 begins GRPR17 and ends at 78, so PROGR starts at 79.
		 */
		private int GRCARTE7_Position = 1;
		private int GRCARTE7_Length = 78;

		private int PROGR_Position = 79;
		private int PROGR_Length = 6;

		/**
		 * 27 characters: the GRPICTUS sub-group at 1-14 followed by PICTUC at 15-27.
		 */
		public class GRPICTUA extends PacbaseSegmentGroupe {

			/**
			 * CORUM at 1-6 and FILLER2 at 7-14; 7 + 8 - 1 = 14 equals Total_Length.
			 */
			public class GRPICTUS extends PacbaseSegmentGroupe {


				private int CORUM_Position = 1;
				private int CORUM_Length = 6;
				private int FILLER2_Position = 7;
				private int FILLER2_Length = 8;
				private int Total_Length = 14;


				public GRPICTUS(GenericPacbaseSegment group, int beginningIndexInGroup) {


					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}


				public int set_CORUM_Value(String content) {
					return setCharContentFor(CORUM_Position, FILLER2_Position, content, CORUM_Length);
				}


				public String get_CORUM_Value() {
					return getCompleteContentForSegment().substring(CORUM_Position-1, FILLER2_Position-1);
				}


				public int set_FILLER2_Value(String content) {
					return setCharContentFor(FILLER2_Position, Total_Length+1, content, FILLER2_Length);
				}


				public String get_FILLER2_Value() {
					return getCompleteContentForSegment().substring(FILLER2_Position-1);
				}


			}

			private GRPICTUS aGRPICTUSRubGroupe;
			private int GRPICTUS_Position = 1;
			private int GRPICTUS_Length = 14;

			private int PICTUC_Position = 15;
			private int PICTUC_Length = 13;
			private int Total_Length = 27;


			public GRPICTUA(GenericPacbaseSegment group, int beginningIndexInGroup) {


				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}


			public int set_GRPICTUS_Value(String content) {
				return setCharContentFor(GRPICTUS_Position, PICTUC_Position, content, GRPICTUS_Length);
			}


			public GRPICTUS get_GRPICTUS_Groupe_Value() {
				if (aGRPICTUSRubGroupe == null) {
					aGRPICTUSRubGroupe = new GRPICTUS(this, GRPICTUS_Position);
				}
				return aGRPICTUSRubGroupe;
			}


			public int set_PICTUC_Value(String content) {
				return setCharContentFor(PICTUC_Position, Total_Length+1, content, PICTUC_Length);
			}


			public String get_PICTUC_Value() {
				return getCompleteContentForSegment().substring(PICTUC_Position-1);
			}


		}

		private GRPICTUA aGRPICTUARubGroupe;
		/**
		 * Follows PROGR at 79-84. GRPICTUA ends at 85 + 27 - 1 = 111, just before GRUSAGEI at 112.
		 */
		private int GRPICTUA_Position = 85;
		private int GRPICTUA_Length = 27;

		/**
		 * One-character group holding only XINDA, so its single field's bound is 2.
		 */
		public class GRUSAGEI extends PacbaseSegmentGroupe {


			private int XINDA_Position = 1;
			private int XINDA_Length = 1;
			private int Total_Length = 1;


			public GRUSAGEI(GenericPacbaseSegment group, int beginningIndexInGroup) {


				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}


			public int set_XINDA_Value(String content) {
				return setCharContentFor(XINDA_Position, Total_Length+1, content, XINDA_Length);
			}


			public String get_XINDA_Value() {
				return getCompleteContentForSegment().substring(XINDA_Position-1);
			}


		}

		private GRUSAGEI aGRUSAGEIRubGroupe;
		private int GRUSAGEI_Position = 112;
		private int GRUSAGEI_Length = 1;

		private int XINDC_Position = 113;
		private int XINDC_Length = 1;

		private int B3UN_Position = 114;
		private int B3UN_Length = 1;

		private int B1UN_Position = 115;
		private int B1UN_Length = 1;

		private int XPARM_Position = 116;
		private int XPARM_Length = 1;

		/**
		 * XPARM sits at 116, so it is the group's final character and its setter bound is 117.
		 */
		private int Total_Length = 116;


		public GRPR17(GenericPacbaseSegment group, int beginningIndexInGroup) {


			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}


		public int set_GRCARTE7_Value(String content) {
			// Bounded by PROGR's start at 79, so it covers positions 1-78.
			return setCharContentFor(GRCARTE7_Position, PROGR_Position, content, GRCARTE7_Length);
		}


		public GRCARTE7 get_GRCARTE7_Groupe_Value() {
			if (aGRCARTE7RubGroupe == null) {
				aGRCARTE7RubGroupe = new GRCARTE7(this, GRCARTE7_Position);
			}
			return aGRCARTE7RubGroupe;
		}


		public int set_PROGR_Value(String content) {
			return setCharContentFor(PROGR_Position, GRPICTUA_Position, content, PROGR_Length);
		}


		public String get_PROGR_Value() {
			return getCompleteContentForSegment().substring(PROGR_Position-1, GRPICTUA_Position-1);
		}


		public int set_GRPICTUA_Value(String content) {
			return setCharContentFor(GRPICTUA_Position, GRUSAGEI_Position, content, GRPICTUA_Length);
		}


		public GRPICTUA get_GRPICTUA_Groupe_Value() {
			if (aGRPICTUARubGroupe == null) {
				aGRPICTUARubGroupe = new GRPICTUA(this, GRPICTUA_Position);
			}
			return aGRPICTUARubGroupe;
		}


		public int set_GRUSAGEI_Value(String content) {
			return setCharContentFor(GRUSAGEI_Position, XINDC_Position, content, GRUSAGEI_Length);
		}


		public GRUSAGEI get_GRUSAGEI_Groupe_Value() {
			if (aGRUSAGEIRubGroupe == null) {
				aGRUSAGEIRubGroupe = new GRUSAGEI(this, GRUSAGEI_Position);
			}
			return aGRUSAGEIRubGroupe;
		}


		public int set_XINDC_Value(String content) {
			return setCharContentFor(XINDC_Position, B3UN_Position, content, XINDC_Length);
		}


		public String get_XINDC_Value() {
			return getCompleteContentForSegment().substring(XINDC_Position-1, B3UN_Position-1);
		}


		public int set_B3UN_Value(String content) {
			return setCharContentFor(B3UN_Position, B1UN_Position, content, B3UN_Length);
		}


		public String get_B3UN_Value() {
			return getCompleteContentForSegment().substring(B3UN_Position-1, B1UN_Position-1);
		}


		public int set_B1UN_Value(String content) {
			return setCharContentFor(B1UN_Position, XPARM_Position, content, B1UN_Length);
		}


		public String get_B1UN_Value() {
			return getCompleteContentForSegment().substring(B1UN_Position-1, XPARM_Position-1);
		}


		public int set_XPARM_Value(String content) {
			return setCharContentFor(XPARM_Position, Total_Length+1, content, XPARM_Length);
		}


		public String get_XPARM_Value() {
			return getCompleteContentForSegment().substring(XPARM_Position-1);
		}


	}

	private GRPR17 aGRPR17RubGroupe;
	/**
	 * EY17-level positions are static and shared by all instances, unlike the per-instance
	 * position fields of the nested groups. GRPR17 starts at 36, right after the 35 characters
	 * written by set_GRCLEEY_Value.
	 */
	private static int GRPR17_Position = 36;
	private static int GRPR17_Length = 116;

	/**
	 * 152 = 36 + 116, the first position after GRPR17.
	 */
	private static int NUVERB_Position = 152;
	private static int NUVERB_Length = 4;

	public class GRTYBLO2 extends PacbaseSegmentGroupe {


		private int NATEC_Position = 1;
		private int NATEC_Length = 1;
		private int Total_Length = 1;


		public GRTYBLO2(GenericPacbaseSegment group, int beginningIndexInGroup) {


			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}


		public int set_NATEC_Value(String content) {
			return setCharContentFor(NATEC_Position, Total_Length+1, content, NATEC_Length);
		}


		public String get_NATEC_Value() {
			return getCompleteContentForSegment().substring(NATEC_Position-1);
		}


	}

	private GRTYBLO2 aGRTYBLO2RubGroupe;
	private static int GRTYBLO2_Position = 156;
	private static int GRTYBLO2_Length = 1;

	private static int TYDAT_Position = 157;
	private static int TYDAT_Length = 1;

	private static int DATSEP_Position = 158;
	private static int DATSEP_Length = 1;

	private static int DESCA_Position = 159;
	private static int DESCA_Length = 1;

	private static int VODTYP_Position = 160;
	private static int VODTYP_Length = 2;

	private static int COBLOC_Position = 162;
	private static int COBLOC_Length = 6;

	private static int TYRUB_Position = 168;
	private static int TYRUB_Length = 1;

	/**
	 * TYRUB at 168 is the record's last character. Inside the nested groups, their own
	 * Total_Length shadows this one.
	 */
	private static int Total_Length = 168;


	public EY17() {
		// Starts from a run of spaces with the record length 168. How a string of another length
		// is fitted to 168 is left to initializeWith.
		initializeWith("                                                                                                    ", Total_Length);
	}

	public EY17(String content) {
		// The caller's text is preceded by one space, so the string handed to initializeWith is
		// one character longer than content.
		initializeWith(" " + content, Total_Length);
	}


	public int set_GRCLEEY_Value(String content) {
		// Positions 1-35 have no named position fields. The literal start 1 and width 35 stop just
		// before GRPR17 at 36.
		return setCharContentFor(1, GRPR17_Position, content, 35);
	}


	public int set_GRPR17_Value(String content) {
		return setCharContentFor(GRPR17_Position, NUVERB_Position, content, GRPR17_Length);
	}


	public GRPR17 get_GRPR17_Groupe_Value() {
		// Created once on demand, with this record as mother and start 36, then reused.
		if (aGRPR17RubGroupe == null) {
			aGRPR17RubGroupe = new GRPR17(this, GRPR17_Position);
		}
		return aGRPR17RubGroupe;
	}


	public int set_NUVERB_Value(String content) {
		// NUVERB spans 152-155 because GRTYBLO2 starts at 156.
		return setCharContentFor(NUVERB_Position, GRTYBLO2_Position, content, NUVERB_Length);
	}


	public String get_NUVERB_Value() {
		return getCompleteContentForSegment().substring(NUVERB_Position-1, GRTYBLO2_Position-1);
	}


	public int set_GRTYBLO2_Value(String content) {
		return setCharContentFor(GRTYBLO2_Position, TYDAT_Position, content, GRTYBLO2_Length);
	}


	public GRTYBLO2 get_GRTYBLO2_Groupe_Value() {
		if (aGRTYBLO2RubGroupe == null) {
			aGRTYBLO2RubGroupe = new GRTYBLO2(this, GRTYBLO2_Position);
		}
		return aGRTYBLO2RubGroupe;
	}


	public int set_TYDAT_Value(String content) {
		return setCharContentFor(TYDAT_Position, DATSEP_Position, content, TYDAT_Length);
	}


	public String get_TYDAT_Value() {
		return getCompleteContentForSegment().substring(TYDAT_Position-1, DATSEP_Position-1);
	}


	public int set_DATSEP_Value(String content) {
		return setCharContentFor(DATSEP_Position, DESCA_Position, content, DATSEP_Length);
	}


	public String get_DATSEP_Value() {
		return getCompleteContentForSegment().substring(DATSEP_Position-1, DESCA_Position-1);
	}


	public int set_DESCA_Value(String content) {
		return setCharContentFor(DESCA_Position, VODTYP_Position, content, DESCA_Length);
	}


	public String get_DESCA_Value() {
		return getCompleteContentForSegment().substring(DESCA_Position-1, VODTYP_Position-1);
	}


	/**
	 * VODTYP is two characters, 160-161, bounded by COBLOC at 162.
	 */
	public int set_VODTYP_Value(String content) {
		return setCharContentFor(VODTYP_Position, COBLOC_Position, content, VODTYP_Length);
	}


	public String get_VODTYP_Value() {
		return getCompleteContentForSegment().substring(VODTYP_Position-1, COBLOC_Position-1);
	}


	public int set_COBLOC_Value(String content) {
		// COBLOC spans 162-167, six characters, ending just before TYRUB.
		return setCharContentFor(COBLOC_Position, TYRUB_Position, content, COBLOC_Length);
	}


	public String get_COBLOC_Value() {
		return getCompleteContentForSegment().substring(COBLOC_Position-1, TYRUB_Position-1);
	}


	public int set_TYRUB_Value(String content) {
		return setCharContentFor(TYRUB_Position, Total_Length+1, content, TYRUB_Length);
	}


	public String get_TYRUB_Value() {
		// As the last field, it reads from index 167 to the end of the record content.
		return getCompleteContentForSegment().substring(TYRUB_Position-1);
	}


}
