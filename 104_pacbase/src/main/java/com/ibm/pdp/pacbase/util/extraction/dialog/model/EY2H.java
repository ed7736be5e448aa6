package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Segment EY2H and its data groups
 */
public class EY2H extends PacbaseSegment {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-h03\n"
			+ "(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Vendor.";

	/** Component of the "GRPR2H" group */
	private GRPR2H aGRPR2HRubGroupe;

	/** Position of the "GRPR2H" data group */
	private static int GRPR2H_Position = 36;
	/** Length of the "GRPR2H" data group */
	private static int GRPR2H_Length = 65;

	/** Component of the "GRNOMX27" group */
	private GRNOMX27 aGRNOMX27RubGroupe;

	/** Position of the "GRNOMX27" data group */
	private static int GRNOMX27_Position = 101;
	/** Length of the "GRNOMX27" data group */
	private static int GRNOMX27_Length = 27;

	/**
	 * Group GRPR2H - Level 01
	 */
	public class GRPR2H extends PacbaseSegmentGroupe {

		/** Position of the "COECR" item data group */
		private int COECR_Position = 1;
		/** Length of the "COECR" item data group */
		private int COECR_Length = 6;

		/** Component of the "GRCOSEGE" group */
		private GRCOSEGE aGRCOSEGERubGroupe;

		/** Position of the "GRCOSEGE" data group */
		private int GRCOSEGE_Position = 7;
		/** Length of the "GRCOSEGE" data group */
		private int GRCOSEGE_Length = 4;

		/** Position of the "NULIM" item data group */
		private int NULIM_Position = 11;
		/** Length of the "NULIM" item data group */
		private int NULIM_Length = 2;

		/** Position of the "ACCESS" item data group */
		private int ACCESS_Position = 13;
		/** Length of the "ACCESS" item data group */
		private int ACCESS_Length = 1;

		/** Component of the "GRUTFI" group */
		private GRUTFI aGRUTFIRubGroupe;

		/** Position of the "GRUTFI" data group */
		private int GRUTFI_Position = 14;
		/** Length of the "GRUTFI" data group */
		private int GRUTFI_Length = 2;

		/** Position of the "COSEGR" item data group */
		private int COSEGR_Position = 16;
		/** Length of the "COSEGR" item data group */
		private int COSEGR_Length = 4;

		/** Component of the "GRZACLE" group */
		private GRZACLE aGRZACLERubGroupe;

		/** Position of the "GRZACLE" data group */
		private int GRZACLE_Position = 20;
		/** Length of the "GRZACLE" data group */
		private int GRZACLE_Length = 14;

		/** Position of the "CLENM" item data group */
		private int CLENM_Position = 34;
		/** Length of the "CLENM" item data group */
		private int CLENM_Length = 6;

		/** Position of the "ORGA" item data group */
		private int ORGA_Position = 40;
		/** Length of the "ORGA" item data group */
		private int ORGA_Length = 1;

		/** Position of the "DESCR" item data group */
		private int DESCR_Position = 41;
		/** Length of the "DESCR" item data group */
		private int DESCR_Length = 1;

		/** Component of the "GRNOMEXT" group */
		private GRNOMEXT aGRNOMEXTRubGroupe;

		/** Position of the "GRNOMEXT" data group */
		private int GRNOMEXT_Position = 42;
		/** Length of the "GRNOMEXT" data group */
		private int GRNOMEXT_Length = 8;

		/** Component of the "GRCOSEG" group */
		private GRCOSEG aGRCOSEGRubGroupe;

		/** Position of the "GRCOSEG" data group */
		private int GRCOSEG_Position = 50;
		/** Length of the "GRCOSEG" data group */
		private int GRCOSEG_Length = 4;

		/** Position of the "ICAT" item data group */
		private int ICAT_Position = 54;
		/** Length of the "ICAT" item data group */
		private int ICAT_Length = 1;

		/** Position of the "CORUM" item data group */
		private int CORUM_Position = 55;
		/** Length of the "CORUM" item data group */
		private int CORUM_Length = 6;

		/** Position of the "TOPRUP" item data group */
		private int TOPRUP_Position = 61;
		/** Length of the "TOPRUP" item data group */
		private int TOPRUP_Length = 1;

		/** Position of the "NIVST" item data group */
		private int NIVST_Position = 62;
		/** Length of the "NIVST" item data group */
		private int NIVST_Length = 2;

		/** Position of the "NUSSC" item data group */
		private int NUSSC_Position = 64;
		/** Length of the "NUSSC" item data group */
		private int NUSSC_Length = 1;

		/** Position of the "TYDBD" item data group */
		private int TYDBD_Position = 65;
		/** Length of the "TYDBD" item data group */
		private int TYDBD_Length = 1;

		/** Total Length of the "GRPR2H" data group */
		private int Total_Length = 65;

		/**
		 * public constructor to level 01
		 */
		public GRPR2H(GenericPacbaseSegment group, int beginningIndexInGroup) {
			// Items of this group are numbered from 1 at the group's own start. The segment builds
			// it at 36 with Total_Length 65, equal to GRPR2H_Length, so group column 11 (NULIM) is
			// segment column 46 (36 + 11 - 1).
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		/**
		 * setter for COECR
		 */
		public int set_COECR_Value(String ePropertiesID__InElementTypeC) {
			// The end bound is the start of the following item, GRCOSEGE at 7. With length 6 this
			// fixes columns 1 to 6. Reordering items means updating this neighbour reference as
			// well as the length.
			return setCharContentFor(COECR_Position, GRCOSEGE_Position, ePropertiesID__InElementTypeC, COECR_Length);
		}

		/**
		 * getter for COECR
		 */
		public String get_COECR_Value() {
			// Positions are 1-based, so an item is read as substring(Position - 1, next Position -
			// 1). For COECR at 1 this is substring(0, 6). The end comes from the next item's
			// position, not from Position + Length, so moving or resizing GRCOSEGE also moves
			// where COECR ends.
			return getCompleteContentForSegment().substring(COECR_Position - 1, GRCOSEGE_Position - 1);
		}

		/**
		 * setter for GRCOSEGE
		 */
		public int set_GRCOSEGE_Value(String content) {
			return setCharContentFor(GRCOSEGE_Position, NULIM_Position, content, GRCOSEGE_Length);
		}

		/**
		 * getter for the GRCOSEGE group
		 */
		public GRCOSEGE get_GRCOSEGE_Groupe_Value() {
			if (aGRCOSEGERubGroupe == null) {
				// The mother passed here is this GRPR2H instance, not the segment. GRCOSEGE
				// positions therefore count from GRPR2H column 7, and COFCB's column 1 is segment
				// column 42 (36 + 7 - 1).
				aGRCOSEGERubGroupe = new GRCOSEGE(this, GRCOSEGE_Position);
			}
			return aGRCOSEGERubGroupe;
		}

		/**
		 * setter for NULIM
		 */
		public int set_NULIM_Value(String ePropertiesID__InElementSegmentC) {
			// NULIM is written through the numeric setter with width NULIM_Length, 2, on columns
			// 11 and 12. The end bound is ACCESS_Position, 13.
			return setIntContentFor(NULIM_Position, ACCESS_Position, ePropertiesID__InElementSegmentC, NULIM_Length);
		}

		/**
		 * getter for NULIM
		 */
		public String get_NULIM_Value() {
			return getCompleteContentForSegment().substring(NULIM_Position - 1, ACCESS_Position - 1);
		}

		/**
		 * setter for NULIM
		 */
		public int set_NULIM_Value(int ePropertiesID__InElementSegmentC) {
			// This int overload targets the same two columns as the String form. Both must change
			// together if NULIM moves or widens.
			return setIntContentFor(NULIM_Position, ACCESS_Position, ePropertiesID__InElementSegmentC, NULIM_Length);
		}

		/**
		 * int getter for NULIM
		 */
		public int get_NULIM_Int_Value() {
			// The text handed to the int parser is substring(10, 12), the same two columns the
			// setters write. Positions and length are passed alongside it.
			return getIntContentFor(NULIM_Position,
				ACCESS_Position,
				getCompleteContentForSegment().substring(NULIM_Position - 1, ACCESS_Position - 1),
				NULIM_Length);
		}

		/**
		 * setter for ACCESS
		 */
		public int set_ACCESS_Value(String ePropertiesID__InElementAccess__InElementUO) {
			return setCharContentFor(ACCESS_Position, GRUTFI_Position, ePropertiesID__InElementAccess__InElementUO, ACCESS_Length);
		}

		/**
		 * getter for ACCESS
		 */
		public String get_ACCESS_Value() {
			return getCompleteContentForSegment().substring(ACCESS_Position - 1, GRUTFI_Position - 1);
		}

		/**
		 * setter for GRUTFI
		 */
		public int set_GRUTFI_Value(String content) {
			return setCharContentFor(GRUTFI_Position, COSEGR_Position, content, GRUTFI_Length);
		}

		/**
		 * getter for the GRUTFI group
		 */
		public GRUTFI get_GRUTFI_Groupe_Value() {
			if (aGRUTFIRubGroupe == null) {
				aGRUTFIRubGroupe = new GRUTFI(this, GRUTFI_Position);
			}
			return aGRUTFIRubGroupe;
		}

		/**
		 * setter for COSEGR
		 */
		public int set_COSEGR_Value(String ePropertiesID__InUSegmentC) {
			return setCharContentFor(COSEGR_Position, GRZACLE_Position, ePropertiesID__InUSegmentC, COSEGR_Length);
		}

		/**
		 * getter for COSEGR
		 */
		public String get_COSEGR_Value() {
			return getCompleteContentForSegment().substring(COSEGR_Position - 1, GRZACLE_Position - 1);
		}

		/**
		 * setter for GRZACLE
		 */
		public int set_GRZACLE_Value(String content) {
			return setCharContentFor(GRZACLE_Position, CLENM_Position, content, GRZACLE_Length);
		}

		/**
		 * getter for the GRZACLE group
		 */
		public GRZACLE get_GRZACLE_Groupe_Value() {
			if (aGRZACLERubGroupe == null) {
				// GRZACLE is built with this GRPR2H as mother at group column 20, which is segment
				// column 55 (36 + 20 - 1).
				aGRZACLERubGroupe = new GRZACLE(this, GRZACLE_Position);
			}
			return aGRZACLERubGroupe;
		}

		/**
		 * setter for CLENM
		 */
		public int set_CLENM_Value(String ePropertiesID__InDataTypeClassNam) {
			return setCharContentFor(CLENM_Position, ORGA_Position, ePropertiesID__InDataTypeClassNam, CLENM_Length);
		}

		/**
		 * getter for CLENM
		 */
		public String get_CLENM_Value() {
			return getCompleteContentForSegment().substring(CLENM_Position - 1, ORGA_Position - 1);
		}

		/**
		 * setter for ORGA
		 */
		public int set_ORGA_Value(String ePropertiesID__InElementDataTypeOr) {
			return setCharContentFor(ORGA_Position, DESCR_Position, ePropertiesID__InElementDataTypeOr, ORGA_Length);
		}

		/**
		 * getter for ORGA
		 */
		public String get_ORGA_Value() {
			return getCompleteContentForSegment().substring(ORGA_Position - 1, DESCR_Position - 1);
		}

		/**
		 * setter for DESCR
		 */
		public int set_DESCR_Value(String ePropertiesID__InElementDataTypeDe) {
			return setCharContentFor(DESCR_Position, GRNOMEXT_Position, ePropertiesID__InElementDataTypeDe, DESCR_Length);
		}

		/**
		 * getter for DESCR
		 */
		public String get_DESCR_Value() {
			return getCompleteContentForSegment().substring(DESCR_Position - 1, GRNOMEXT_Position - 1);
		}

		/**
		 * setter for GRNOMEXT
		 */
		public int set_GRNOMEXT_Value(String content) {
			return setCharContentFor(GRNOMEXT_Position, GRCOSEG_Position, content, GRNOMEXT_Length);
		}

		/**
		 * getter for the GRNOMEXT group
		 */
		public GRNOMEXT get_GRNOMEXT_Groupe_Value() {
			if (aGRNOMEXTRubGroupe == null) {
				aGRNOMEXTRubGroupe = new GRNOMEXT(this, GRNOMEXT_Position);
			}
			return aGRNOMEXTRubGroupe;
		}

		/**
		 * setter for GRCOSEG
		 */
		public int set_GRCOSEG_Value(String content) {
			return setCharContentFor(GRCOSEG_Position, ICAT_Position, content, GRCOSEG_Length);
		}

		/**
		 * getter for the GRCOSEG group
		 */
		public GRCOSEG get_GRCOSEG_Groupe_Value() {
			if (aGRCOSEGRubGroupe == null) {
				aGRCOSEGRubGroupe = new GRCOSEG(this, GRCOSEG_Position);
			}
			return aGRCOSEGRubGroupe;
		}

		/**
		 * setter for ICAT
		 */
		public int set_ICAT_Value(String ePropertiesID__InInstanceCategory) {
			return setCharContentFor(ICAT_Position, CORUM_Position, ePropertiesID__InInstanceCategory, ICAT_Length);
		}

		/**
		 * getter for ICAT
		 */
		public String get_ICAT_Value() {
			return getCompleteContentForSegment().substring(ICAT_Position - 1, CORUM_Position - 1);
		}

		/**
		 * setter for CORUM
		 */
		public int set_CORUM_Value(String ePropertiesID__InDataTypeClassProg) {
			return setCharContentFor(CORUM_Position, TOPRUP_Position, ePropertiesID__InDataTypeClassProg, CORUM_Length);
		}

		/**
		 * getter for CORUM
		 */
		public String get_CORUM_Value() {
			return getCompleteContentForSegment().substring(CORUM_Position - 1, TOPRUP_Position - 1);
		}

		/**
		 * setter for TOPRUP
		 */
		public int set_TOPRUP_Value(String ePropertiesID__InPartKey) {
			return setCharContentFor(TOPRUP_Position, NIVST_Position, ePropertiesID__InPartKey, TOPRUP_Length);
		}

		/**
		 * getter for TOPRUP
		 */
		public String get_TOPRUP_Value() {
			return getCompleteContentForSegment().substring(TOPRUP_Position - 1, NIVST_Position - 1);
		}

		/**
		 * setter for NIVST
		 */
		public int set_NIVST_Value(String ePropertiesID__InLevel) {
			return setCharContentFor(NIVST_Position, NUSSC_Position, ePropertiesID__InLevel, NIVST_Length);
		}

		/**
		 * getter for NIVST
		 */
		public String get_NIVST_Value() {
			return getCompleteContentForSegment().substring(NIVST_Position - 1, NUSSC_Position - 1);
		}

		/**
		 * setter for NUSSC
		 */
		public int set_NUSSC_Value(String ePropertiesID__InSubscript) {
			return setCharContentFor(NUSSC_Position, TYDBD_Position, ePropertiesID__InSubscript, NUSSC_Length);
		}

		/**
		 * getter for NUSSC
		 */
		public String get_NUSSC_Value() {
			return getCompleteContentForSegment().substring(NUSSC_Position - 1, TYDBD_Position - 1);
		}

		/**
		 * setter for TYDBD
		 */
		public int set_TYDBD_Value(String ePropertiesID__InPropertyStringTypeE) {
			// TYDBD is the last item of GRPR2H, so there is no following position to use. The end
			// bound is Total_Length + 1, here 66, one past column 65.
			return setCharContentFor(TYDBD_Position, Total_Length + 1, ePropertiesID__InPropertyStringTypeE, TYDBD_Length);
		}

		/**
		 * getter for TYDBD
		 */
		public String get_TYDBD_Value() {
			// With no following item to stop at, the read runs to the end of the returned content.
			// It yields exactly one character only while that content ends at group column 65.
			return getCompleteContentForSegment().substring(TYDBD_Position - 1);
		}

		/**
		 * Group GRCOSEGE - Level 02
		 */
		public class GRCOSEGE extends PacbaseSegmentGroupe {

			/** Position of the "COFCB" item data group */
			private int COFCB_Position = 1;
			/** Length of the "COFCB" item data group */
			private int COFCB_Length = 2;

			/** Position of the "NUENR" item data group */
			private int NUENR_Position = 3;
			/** Length of the "NUENR" item data group */
			private int NUENR_Length = 2;

			/** Total Length of the "GRCOSEGE" data group */
			private int Total_Length = 4;

			/**
			 * public constructor to level 02
			 */
			public GRCOSEGE(GenericPacbaseSegment group, int beginningIndexInGroup) {
				// A level-02 group receives its level-01 group as mother, so its Total_Length must
				// match the length the mother reserves for it. Here that is 4, the same as
				// GRCOSEGE_Length.
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			/**
			 * setter for COFCB
			 */
			public int set_COFCB_Value(String segmentEnumerationValue) {
				return setCharContentFor(COFCB_Position, NUENR_Position, segmentEnumerationValue, COFCB_Length);
			}

			/**
			 * getter for COFCB
			 */
			public String get_COFCB_Value() {
				return getCompleteContentForSegment().substring(COFCB_Position - 1, NUENR_Position - 1);
			}

			/**
			 * setter for NUENR
			 */
			public int set_NUENR_Value(String valeur___InRelativeElementNumber) {
				// NUENR is the last item of the 4-column GRCOSEGE, so the end bound is 5. Inside
				// GRPR2H it occupies columns 9 and 10 (7 + 3 - 1 and the next one).
				return setCharContentFor(NUENR_Position, Total_Length + 1, valeur___InRelativeElementNumber, NUENR_Length);
			}

			/**
			 * getter for NUENR
			 */
			public String get_NUENR_Value() {
				// The read has no end bound and relies on the returned content stopping at group
				// column 4, which makes it two characters.
				return getCompleteContentForSegment().substring(NUENR_Position - 1);
			}

		}

		/**
		 * Group GRUTFI - Level 02
		 */
		public class GRUTFI extends PacbaseSegmentGroupe {

			/** Position of the "UTFIR" item data group */
			private int UTFIR_Position = 1;
			/** Length of the "UTFIR" item data group */
			private int UTFIR_Length = 1;

			/** Position of the "UTFIA" item data group */
			private int UTFIA_Position = 2;
			/** Length of the "UTFIA" item data group */
			private int UTFIA_Length = 1;

			/** Total Length of the "GRUTFI" data group */
			private int Total_Length = 2;

			/**
			 * public constructor to level 02
			 */
			public GRUTFI(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			/**
			 * setter for UTFIR
			 */
			public int set_UTFIR_Value(String ePropertiesID__InUSegmentG) {
				// UTFIR is column 1, bounded by UTFIA_Position, 2.
				return setCharContentFor(UTFIR_Position, UTFIA_Position, ePropertiesID__InUSegmentG, UTFIR_Length);
			}

			/**
			 * getter for UTFIR
			 */
			public String get_UTFIR_Value() {
				return getCompleteContentForSegment().substring(UTFIR_Position - 1, UTFIA_Position - 1);
			}

			/**
			 * setter for UTFIA
			 */
			public int set_UTFIA_Value(String ePropertiesID__InUSegmentE) {
				// UTFIA is column 2 of GRUTFI and its last column, so the bound is Total_Length +
				// 1, 3.
				return setCharContentFor(UTFIA_Position, Total_Length + 1, ePropertiesID__InUSegmentE, UTFIA_Length);
			}

			/**
			 * getter for UTFIA
			 */
			public String get_UTFIA_Value() {
				return getCompleteContentForSegment().substring(UTFIA_Position - 1);
			}

		}

		/**
		 * Group GRZACLE - Level 02
		 */
		public class GRZACLE extends PacbaseSegmentGroupe {

			/** Position of the "FIENR" item data group */
			private int FIENR_Position = 1;
			/** Length of the "FIENR" item data group */
			private int FIENR_Length = 4;

			/** Position of the "FILLER1" item data group */
			private int FILLER1_Position = 5;
			/** Length of the "FILLER1" item data group */
			private int FILLER1_Length = 1;

			/** Position of the "CORUB" item data group */
			private int CORUB_Position = 6;
			/** Length of the "CORUB" item data group */
			private int CORUB_Length = 6;

			/** Position of the "FILLER2" item data group */
			private int FILLER2_Position = 12;
			/** Length of the "FILLER2" item data group */
			private int FILLER2_Length = 3;

			/** Total Length of the "GRZACLE" data group */
			private int Total_Length = 14;

			/**
			 * public constructor to level 02
			 */
			public GRZACLE(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			/**
			 * setter for FIENR
			 */
			public int set_FIENR_Value(String ePropertiesID__InPhysicalRecordRec) {
				return setCharContentFor(FIENR_Position, FILLER1_Position, ePropertiesID__InPhysicalRecordRec, FIENR_Length);
			}

			/**
			 * getter for FIENR
			 */
			public String get_FIENR_Value() {
				return getCompleteContentForSegment().substring(FIENR_Position - 1, FILLER1_Position - 1);
			}

			/**
			 * setter for FILLER1
			 */
			public int set_FILLER1_Value(String blank) {
				// FILLER1 is the single column 5 between FIENR (1 to 4) and CORUB (6 to 11). Its
				// end bound is CORUB_Position, 6.
				return setCharContentFor(FILLER1_Position, CORUB_Position, blank, FILLER1_Length);
			}

			/**
			 * getter for FILLER1
			 */
			public String get_FILLER1_Value() {
				return getCompleteContentForSegment().substring(FILLER1_Position - 1, CORUB_Position - 1);
			}

			/**
			 * setter for CORUB
			 */
			public int set_CORUB_Value(String ePropertiesID__InNodeAttribute) {
				return setCharContentFor(CORUB_Position, FILLER2_Position, ePropertiesID__InNodeAttribute, CORUB_Length);
			}

			/**
			 * getter for CORUB
			 */
			public String get_CORUB_Value() {
				return getCompleteContentForSegment().substring(CORUB_Position - 1, FILLER2_Position - 1);
			}

			/**
			 * setter for FILLER2
			 */
			public int set_FILLER2_Value(String blank) {
				// FILLER2 is last in GRZACLE and covers columns 12 to 14, so the bound is
				// Total_Length + 1, 15. The four items add up to 4 + 1 + 6 + 3 = 14.
				return setCharContentFor(FILLER2_Position, Total_Length + 1, blank, FILLER2_Length);
			}

			/**
			 * getter for FILLER2
			 */
			public String get_FILLER2_Value() {
				return getCompleteContentForSegment().substring(FILLER2_Position - 1);
			}

		}

		/**
		 * Group GRNOMEXT - Level 02
		 */
		public class GRNOMEXT extends PacbaseSegmentGroupe {

			/** Position of the "COBLOC" item data group */
			private int COBLOC_Position = 1;
			/** Length of the "COBLOC" item data group */
			private int COBLOC_Length = 6;

			/** Position of the "FILLER3" item data group */
			private int FILLER3_Position = 7;
			/** Length of the "FILLER3" item data group */
			private int FILLER3_Length = 1;

			/** Position of the "TYRCQ" item data group */
			private int TYRCQ_Position = 8;
			/** Length of the "TYRCQ" item data group */
			private int TYRCQ_Length = 1;

			/** Total Length of the "GRNOMEXT" data group */
			private int Total_Length = 8;

			/**
			 * public constructor to level 02
			 */
			public GRNOMEXT(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			/**
			 * setter for COBLOC
			 */
			public int set_COBLOC_Value(String ePropertiesID__InStaticNodeObjec) {
				return setCharContentFor(COBLOC_Position, FILLER3_Position, ePropertiesID__InStaticNodeObjec, COBLOC_Length);
			}

			/**
			 * getter for COBLOC
			 */
			public String get_COBLOC_Value() {
				return getCompleteContentForSegment().substring(COBLOC_Position - 1, FILLER3_Position - 1);
			}

			/**
			 * setter for FILLER3
			 */
			public int set_FILLER3_Value(String blank) {
				// FILLER3 is the single column 7 between COBLOC (1 to 6) and TYRCQ (8), bounded by
				// TYRCQ_Position.
				return setCharContentFor(FILLER3_Position, TYRCQ_Position, blank, FILLER3_Length);
			}

			/**
			 * getter for FILLER3
			 */
			public String get_FILLER3_Value() {
				return getCompleteContentForSegment().substring(FILLER3_Position - 1, TYRCQ_Position - 1);
			}

			/**
			 * setter for TYRCQ
			 */
			public int set_TYRCQ_Value(String ePropertiesID__InAlias) {
				// TYRCQ is the last of GRNOMEXT's 8 columns, so the bound is Total_Length + 1, 9.
				return setCharContentFor(TYRCQ_Position, Total_Length + 1, ePropertiesID__InAlias, TYRCQ_Length);
			}

			/**
			 * getter for TYRCQ
			 */
			public String get_TYRCQ_Value() {
				return getCompleteContentForSegment().substring(TYRCQ_Position - 1);
			}

		}

		/**
		 * Group GRCOSEG - Level 02
		 */
		public class GRCOSEG extends PacbaseSegmentGroupe {

			/** Position of the "COFIM" item data group */
			private int COFIM_Position = 1;
			/** Length of the "COFIM" item data group */
			private int COFIM_Length = 2;

			/** Position of the "NUENM" item data group */
			private int NUENM_Position = 3;
			/** Length of the "NUENM" item data group */
			private int NUENM_Length = 2;

			/** Total Length of the "GRCOSEG" data group */
			private int Total_Length = 4;

			/**
			 * public constructor to level 02
			 */
			public GRCOSEG(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			/**
			 * setter for COFIM
			 */
			public int set_COFIM_Value(String segmentEnumerationValue) {
				return setCharContentFor(COFIM_Position, NUENM_Position, segmentEnumerationValue, COFIM_Length);
			}

			/**
			 * getter for COFIM
			 */
			public String get_COFIM_Value() {
				return getCompleteContentForSegment().substring(COFIM_Position - 1, NUENM_Position - 1);
			}

			/**
			 * setter for NUENM
			 */
			public int set_NUENM_Value(String valeur___InRelativeElementNumber) {
				// NUENM is last in the 4-column GRCOSEG, so the bound is 5. Inside GRPR2H it sits
				// at columns 52 and 53 (50 + 3 - 1 and the next one).
				return setCharContentFor(NUENM_Position, Total_Length + 1, valeur___InRelativeElementNumber, NUENM_Length);
			}

			/**
			 * getter for NUENM
			 */
			public String get_NUENM_Value() {
				return getCompleteContentForSegment().substring(NUENM_Position - 1);
			}

		}

	}

	/**
	 * Group GRNOMX27 - Level 01
	 */
	public class GRNOMX27 extends PacbaseSegmentGroupe {

		/** Position of the "NOMEXO" item data group */
		private int NOMEXO_Position = 1;
		/** Length of the "NOMEXO" item data group */
		private int NOMEXO_Length = 18;

		/** Position of the "EXOC27" item data group */
		private int EXOC27_Position = 19;
		/** Length of the "EXOC27" item data group */
		private int EXOC27_Length = 9;

		/** Total Length of the "GRNOMX27" data group */
		private int Total_Length = 27;

		/**
		 * public constructor to level 01
		 */
		public GRNOMX27(GenericPacbaseSegment group, int beginningIndexInGroup) {
			// GRNOMX27 is a level-01 group, so its mother is the EY2H segment itself. Item
			// positions count from column 101.
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		/**
		 * setter for NOMEXO
		 */
		public int set_NOMEXO_Value(String ePropertiesID__InStaticNodeObjec) {
			// NOMEXO covers group columns 1 to 18 and ends where EXOC27 begins, 19.
			return setCharContentFor(NOMEXO_Position, EXOC27_Position, ePropertiesID__InStaticNodeObjec, NOMEXO_Length);
		}

		/**
		 * getter for NOMEXO
		 */
		public String get_NOMEXO_Value() {
			return getCompleteContentForSegment().substring(NOMEXO_Position - 1, EXOC27_Position - 1);
		}

		/**
		 * setter for EXOC27
		 */
		public int set_EXOC27_Value(String ePropertiesID__InKControlWebServi) {
			// EXOC27 is the last item and covers group columns 19 to 27. The bound is Total_Length
			// + 1, 28.
			return setCharContentFor(EXOC27_Position, Total_Length + 1, ePropertiesID__InKControlWebServi, EXOC27_Length);
		}

		/**
		 * getter for EXOC27
		 */
		public String get_EXOC27_Value() {
			// The read runs to the end of the returned content. It gives nine characters only
			// while that content stops at group column 27.
			return getCompleteContentForSegment().substring(EXOC27_Position - 1);
		}

	}

	/** Position of the "NOMEXB" data group */
	private static int NOMEXB_Position = 128;
	/** Length of the "NOMEXB" data group */
	private static int NOMEXB_Length = 8;

	/** Position of the "LIBSEG" data group */
	private static int LIBSEG_Position = 136;
	/** Length of the "LIBSEG" data group */
	private static int LIBSEG_Length = 36;

	/** Position of the "NUERR9" data group */
	private static int NUERR9_Position = 172;
	/** Length of the "NUERR9" data group */
	private static int NUERR9_Length = 3;

	/** Component of the "GRNUVERB" group */
	private GRNUVERB aGRNUVERBRubGroupe;

	/** Position of the "GRNUVERB" data group */
	private static int GRNUVERB_Position = 175;
	/** Length of the "GRNUVERB" data group */
	private static int GRNUVERB_Length = 4;

	/** Position of the "INDCLE" data group */
	private static int INDCLE_Position = 179;
	/** Length of the "INDCLE" data group */
	private static int INDCLE_Length = 1;

	/** Component of the "GRTYBLO2" group */
	private GRTYBLO2 aGRTYBLO2RubGroupe;

	/** Position of the "GRTYBLO2" data group */
	private static int GRTYBLO2_Position = 180;
	/** Length of the "GRTYBLO2" data group */
	private static int GRTYBLO2_Length = 1;

	/** Position of the "DESCA" data group */
	private static int DESCA_Position = 181;
	/** Length of the "DESCA" data group */
	private static int DESCA_Length = 1;

	/** Position of the "PRFNO" data group */
	private static int PRFNO_Position = 182;
	/** Length of the "PRFNO" data group */
	private static int PRFNO_Length = 1;

	/** Total Length of the "EY2H" data group */
	private static int Total_Length = 182;

	/**
	 * public constructor.<br>
	 */
	public EY2H() {
		// Initialization with blank
		initializeWith("                                                                                                    ",
			Total_Length);
	}

	/**
	 * public constructor.<br>
	 */
	public EY2H(String aString) {
		// space in front because the segment based on 1
		initializeWith(" " + aString, Total_Length);
	}

	/**
	 * setter for GRCLEEY (positions 1 to 35, just before GRPR2H)
	 */
	public int set_GRCLEEY_Value(String ePropertiesBaseK__InTypeStruct) {
		// The key area before GRPR2H has no position constants. It starts at column 1 and ends
		// before GRPR2H_Position, 36, which gives the literal length 35. Moving GRPR2H means
		// changing this 35 by hand as well.
		return setCharContentFor(1, GRPR2H_Position, ePropertiesBaseK__InTypeStruct, 35);
	}

	/**
	 * setter for GRPR2H
	 */
	public int set_GRPR2H_Value(String content) {
		// GRPR2H covers columns 36 to 100 (36 + 65 - 1). Its end bound is GRNOMX27_Position, 101,
		// so these constants must stay in step.
		return setCharContentFor(GRPR2H_Position, GRNOMX27_Position, content, GRPR2H_Length);
	}

	/**
	 * getter for the GRPR2H group
	 */
	public GRPR2H get_GRPR2H_Groupe_Value() {
		// The group view is built on the first call and cached. Later calls return the same
		// instance, bound to this segment at GRPR2H_Position.
		if (aGRPR2HRubGroupe == null) {
			aGRPR2HRubGroupe = new GRPR2H(this, GRPR2H_Position);
		}
		return aGRPR2HRubGroupe;
	}

	/**
	 * setter for GRNOMX27
	 */
	public int set_GRNOMX27_Value(String content) {
		// GRNOMX27 starts at 101 (36 + 65), directly after GRPR2H, and covers columns 101 to 127.
		// Its end bound is NOMEXB_Position, 128.
		return setCharContentFor(GRNOMX27_Position, NOMEXB_Position, content, GRNOMX27_Length);
	}

	/**
	 * getter for the GRNOMX27 group
	 */
	public GRNOMX27 get_GRNOMX27_Groupe_Value() {
		// Built with this segment as mother at 101 and cached. Every later call returns the same
		// view.
		if (aGRNOMX27RubGroupe == null) {
			aGRNOMX27RubGroupe = new GRNOMX27(this, GRNOMX27_Position);
		}
		return aGRNOMX27RubGroupe;
	}

	/**
	 * setter for NOMEXB
	 */
	public int set_NOMEXB_Value(String ePropertiesID__InStaticNodeObjec) {
		// NOMEXB covers columns 128 to 135, bounded by LIBSEG_Position, 136.
		return setCharContentFor(NOMEXB_Position, LIBSEG_Position, ePropertiesID__InStaticNodeObjec, NOMEXB_Length);
	}

	/**
	 * getter for NOMEXB
	 */
	public String get_NOMEXB_Value() {
		return getCompleteContentForSegment().substring(NOMEXB_Position - 1, LIBSEG_Position - 1);
	}

	/**
	 * setter for LIBSEG
	 */
	public int set_LIBSEG_Value(String ePropertiesID__InSubSegmentDescri) {
		// LIBSEG covers columns 136 to 171 (36 columns), bounded by NUERR9_Position, 172.
		return setCharContentFor(LIBSEG_Position, NUERR9_Position, ePropertiesID__InSubSegmentDescri, LIBSEG_Length);
	}

	/**
	 * getter for LIBSEG
	 */
	public String get_LIBSEG_Value() {
		return getCompleteContentForSegment().substring(LIBSEG_Position - 1, NUERR9_Position - 1);
	}

	/**
	 * setter for NUERR9
	 */
	public int set_NUERR9_Value(String ePropertiesID__InSubSystemCode) {
		// NUERR9 covers segment columns 172 to 174 and is written as a number of width 3. The end
		// bound is GRNUVERB_Position, 175, which therefore must follow directly.
		return setIntContentFor(NUERR9_Position, GRNUVERB_Position, ePropertiesID__InSubSystemCode, NUERR9_Length);
	}

	/**
	 * getter for NUERR9
	 */
	public String get_NUERR9_Value() {
		return getCompleteContentForSegment().substring(NUERR9_Position - 1, GRNUVERB_Position - 1);
	}

	/**
	 * setter for NUERR9
	 */
	public int set_NUERR9_Value(int ePropertiesID__InSubSystemCode) {
		// This int overload writes the same columns 172 to 174 as the String setter.
		return setIntContentFor(NUERR9_Position, GRNUVERB_Position, ePropertiesID__InSubSystemCode, NUERR9_Length);
	}

	/**
	 * int getter for NUERR9
	 */
	public int get_NUERR9_Int_Value() {
		// The text parsed is substring(171, 174), three characters, matching NUERR9_Length.
		return getIntContentFor(NUERR9_Position,
			GRNUVERB_Position,
			getCompleteContentForSegment().substring(NUERR9_Position - 1, GRNUVERB_Position - 1),
			NUERR9_Length);
	}

	/**
	 * setter for GRNUVERB
	 */
	public int set_GRNUVERB_Value(String content) {
		// GRNUVERB covers columns 175 to 178, bounded by INDCLE_Position, 179.
		return setCharContentFor(GRNUVERB_Position, INDCLE_Position, content, GRNUVERB_Length);
	}

	/**
	 * getter for the GRNUVERB group
	 */
	public GRNUVERB get_GRNUVERB_Groupe_Value() {
		if (aGRNUVERBRubGroupe == null) {
			aGRNUVERBRubGroupe = new GRNUVERB(this, GRNUVERB_Position);
		}
		return aGRNUVERBRubGroupe;
	}

	/**
	 * setter for INDCLE
	 */
	public int set_INDCLE_Value(String ePropertiesID__InIndicRecordKey) {
		// INDCLE is the single column 179. GRTYBLO2_Position, 180, is its end bound.
		return setCharContentFor(INDCLE_Position, GRTYBLO2_Position, ePropertiesID__InIndicRecordKey, INDCLE_Length);
	}

	/**
	 * getter for INDCLE
	 */
	public String get_INDCLE_Value() {
		return getCompleteContentForSegment().substring(INDCLE_Position - 1, GRTYBLO2_Position - 1);
	}

	/**
	 * setter for GRTYBLO2
	 */
	public int set_GRTYBLO2_Value(String content) {
		// GRTYBLO2 is the single column 180, bounded by DESCA_Position, 181.
		return setCharContentFor(GRTYBLO2_Position, DESCA_Position, content, GRTYBLO2_Length);
	}

	/**
	 * getter for the GRTYBLO2 group
	 */
	public GRTYBLO2 get_GRTYBLO2_Groupe_Value() {
		if (aGRTYBLO2RubGroupe == null) {
			aGRTYBLO2RubGroupe = new GRTYBLO2(this, GRTYBLO2_Position);
		}
		return aGRTYBLO2RubGroupe;
	}

	/**
	 * setter for DESCA
	 */
	public int set_DESCA_Value(String ePropertiesID__InStatClusterEResew) {
		return setCharContentFor(DESCA_Position, PRFNO_Position, ePropertiesID__InStatClusterEResew, DESCA_Length);
	}

	/**
	 * getter for DESCA
	 */
	public String get_DESCA_Value() {
		return getCompleteContentForSegment().substring(DESCA_Position - 1, PRFNO_Position - 1);
	}

	/**
	 * setter for PRFNO
	 */
	public int set_PRFNO_Value(String inobstocletriannulation) {
		// PRFNO is the final column, 182, which equals Total_Length, so the end bound is 183.
		// Appending an item after it means raising Total_Length and replacing this bound with the
		// new item's position.
		return setCharContentFor(PRFNO_Position, Total_Length + 1, inobstocletriannulation, PRFNO_Length);
	}

	/**
	 * getter for PRFNO
	 */
	public String get_PRFNO_Value() {
		// Reads from column 182 to the end of the returned content, one character while the
		// content stops at Total_Length.
		return getCompleteContentForSegment().substring(PRFNO_Position - 1);
	}

	/**
	 * Group GRNUVERB - Level 01
	 */
	public class GRNUVERB extends PacbaseSegmentGroupe {

		/** Position of the "NUVERS" item data group */
		private int NUVERS_Position = 1;
		/** Length of the "NUVERS" item data group */
		private int NUVERS_Length = 4;

		/** Total Length of the "GRNUVERB" data group */
		private int Total_Length = 4;

		/**
		 * public constructor to level 01
		 */
		public GRNUVERB(GenericPacbaseSegment group, int beginningIndexInGroup) {
			// GRNUVERB is a level-01 group of the segment. Its only item, NUVERS, fills all 4 of
			// its columns.
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		/**
		 * setter for NUVERS
		 */
		public int set_NUVERS_Value(String ePropertiesID__InVersionNum) {
			// NUVERS fills the whole group, so the end bound is Total_Length + 1, 5. The value is
			// written as a number of width 4.
			return setIntContentFor(NUVERS_Position, Total_Length + 1, ePropertiesID__InVersionNum, NUVERS_Length);
		}

		/**
		 * getter for NUVERS
		 */
		public String get_NUVERS_Value() {
			// No end bound is given, so the four-character result depends on the returned content
			// stopping at the group's last column.
			return getCompleteContentForSegment().substring(NUVERS_Position - 1);
		}

		/**
		 * setter for NUVERS
		 */
		public int set_NUVERS_Value(int ePropertiesID__InVersionNum) {
			// This int overload writes the same four columns as the String setter.
			return setIntContentFor(NUVERS_Position, Total_Length + 1, ePropertiesID__InVersionNum, NUVERS_Length);
		}

		/**
		 * int getter for NUVERS
		 */
		public int get_NUVERS_Int_Value() {
			return getIntContentFor(NUVERS_Position,
				Total_Length,
				getCompleteContentForSegment().substring(NUVERS_Position - 1),
				NUVERS_Length);
		}

	}

	/**
	 * Group GRTYBLO2 - Level 01
	 */
	public class GRTYBLO2 extends PacbaseSegmentGroupe {

		/** Position of the "NATEC" item data group */
		private int NATEC_Position = 1;
		/** Length of the "NATEC" item data group */
		private int NATEC_Length = 1;

		/** Total Length of the "GRTYBLO2" data group */
		private int Total_Length = 1;

		/**
		 * public constructor to level 01
		 */
		public GRTYBLO2(GenericPacbaseSegment group, int beginningIndexInGroup) {
			// GRTYBLO2 has a single one-column item. Total_Length 1 must match GRTYBLO2_Length.
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		/**
		 * setter for NATEC
		 */
		public int set_NATEC_Value(String ePropertiesID__InBlockType) {
			// NATEC is the whole group, so the bound is Total_Length + 1, 2.
			return setCharContentFor(NATEC_Position, Total_Length + 1, ePropertiesID__InBlockType, NATEC_Length);
		}

		/**
		 * getter for NATEC
		 */
		public String get_NATEC_Value() {
			return getCompleteContentForSegment().substring(NATEC_Position - 1);
		}

	}

}
