/*
 * Maps named fields onto one fixed-width text record of 159 characters. Each field is a 1-based
 * position and a length, and fields sit back to back. Every setter hands its position, the next
 * field's position as an exclusive end, the content and the length to setCharContentFor or
 * setIntContentFor. Every getter cuts the matching substring from getCompleteContentForSegment().
 * Four composite fields are also exposed as inner group objects. Each group is created lazily,
 * once per record, and is bound to its parent, so the group's own fields are counted from 1 inside
 * the parent's span. One of those groups nests a further group in the same way.
 */
package com.ibm.pdp.dataBaseBlock.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * The record layout is contiguous. The group at 1..27 is followed by fields at 28..35, a
 * 75-character group at 36..110, a field at 111..118, an 8-character group at 119..126, and fields
 * at 127..159. Every Position plus Length equals the next Position. Accessors use the next field's
 * Position as their end bound, so changing a Length without moving every later Position makes
 * setters and getters disagree on the field's span.
 */
public class EL01 extends PacbaseSegment
{

	/**
	 * Builds an empty record. The fixed length of 159 passed to initializeWith matches the static
	 * Total_Length used as the last field's bound.
	 */
	public EL01()
	{
		super();
		// The blank literal only seeds the content; the length argument is what matches the layout
		// below.
		initializeWith("                                                                                                    " ,159) ;
	}

	/**
	 * Builds a record from existing text. initializeWith receives the same 159 as the default
	 * constructor.
	 */
	public EL01( String fullEdit )
	{
		super();
		// One blank is put in front of fullEdit, so the string handed over is one character longer
		// than the caller's text.
		initializeWith(" "+fullEdit ,159) ;
	}

	/**
	 * Cached view of the 1..27 group. It stays null until get_GRCLEEL_Groupe_Value first runs.
	 */
	private GRCLEEL aGRCLEELRubGroupe ;
	/**
	 * The group covers characters 1..27, which is also the inner GRCLEEL Total_Length, so its
	 * sub-fields exactly fill this span.
	 */
	private static int GRCLEEL_Position = 1;
	private static int GRCLEEL_Length = 27;

	/**
	 * Writes the whole 27-character block in one call, overlapping every GRCLEEL sub-field. The
	 * end bound NUENR_Position (28) is exclusive.
	 */
	public int set_GRCLEEL_Value( String content)
	{
		return setCharContentFor(GRCLEEL_Position, NUENR_Position, content, GRCLEEL_Length) ;
	}
	/**
	 * Lazy getter. The first call builds a GRCLEEL bound to this record at position 1, and later
	 * calls return that same object. Group reads and writes therefore go through the same record
	 * rather than a copy made at call time.
	 */
	public GRCLEEL get_GRCLEEL_Groupe_Value()
	{
		if ( aGRCLEELRubGroupe == null )
		{
			aGRCLEELRubGroupe = new GRCLEEL(this, GRCLEEL_Position);
		}
		return aGRCLEELRubGroupe ;
	}

	/**
	 * 28 equals 1 + 27, the first character after the GRCLEEL block.
	 */
	private static int NUENR_Position = 28;
	private static int NUENR_Length = 2;

	public int set_NUENR_Value( String content)
	{
		return setCharContentFor(NUENR_Position, COCA_Position, content, NUENR_Length) ;
	}
	/**
	 * Returns the raw two characters without trimming.
	 */
	public String get_NUENR_Value()
	{
		// Converts to 0-based Java indexes. substring(27, 29) yields the 28th and 29th characters,
		// exactly NUENR_Length of them.
		return getCompleteContentForSegment().substring(NUENR_Position-1,COCA_Position-1) ;
	}


	/**
	 * Starts at 30 = 28 + 2.
	 */
	private static int COCA_Position = 30;
	private static int COCA_Length = 2;

	public int set_COCA_Value( String content)
	{
		return setCharContentFor(COCA_Position, GRTYBLOC_Position, content, COCA_Length) ;
	}
	public String get_COCA_Value()
	{
		return getCompleteContentForSegment().substring(COCA_Position-1,GRTYBLOC_Position-1) ;
	}


	/**
	 * Cached view of the two-character group at 32..33. It is built on first request only.
	 */
	private GRTYBLOC aGRTYBLOCRubGroupe ;
	/**
	 * Starts at 32 = 30 + 2.
	 */
	private static int GRTYBLOC_Position = 32;
	private static int GRTYBLOC_Length = 2;

	public int set_GRTYBLOC_Value( String content)
	{
		// Overwrites both TYBLO1 and TYBLO2 of the GRTYBLOC group at once.
		return setCharContentFor(GRTYBLOC_Position, FABLOC_Position, content, GRTYBLOC_Length) ;
	}
	/**
	 * Same lazy pattern as the other group getters: one GRTYBLOC per record, anchored at position
	 * 32.
	 */
	public GRTYBLOC get_GRTYBLOC_Groupe_Value()
	{
		if ( aGRTYBLOCRubGroupe == null )
		{
			aGRTYBLOCRubGroupe = new GRTYBLOC(this, GRTYBLOC_Position);
		}
		return aGRTYBLOCRubGroupe ;
	}

	/**
	 * Single character at 34. The end bound is XOPEUR_Position (35).
	 */
	private static int FABLOC_Position = 34;
	private static int FABLOC_Length = 1;

	public int set_FABLOC_Value( String content)
	{
		return setCharContentFor(FABLOC_Position, XOPEUR_Position, content, FABLOC_Length) ;
	}
	public String get_FABLOC_Value()
	{
		return getCompleteContentForSegment().substring(FABLOC_Position-1,XOPEUR_Position-1) ;
	}


	/**
	 * Single character at 35, directly before the 75-character group.
	 */
	private static int XOPEUR_Position = 35;
	private static int XOPEUR_Length = 1;

	public int set_XOPEUR_Value( String content)
	{
		return setCharContentFor(XOPEUR_Position, GRPR01_Position, content, XOPEUR_Length) ;
	}
	public String get_XOPEUR_Value()
	{
		return getCompleteContentForSegment().substring(XOPEUR_Position-1,GRPR01_Position-1) ;
	}


	/**
	 * Cached view of the large group. Its only member is the nested GRNOBIB7 group.
	 */
	private GRPR01 aGRPR01RubGroupe ;
	/**
	 * Covers 36..110, since 36 + 75 = 111, the next field's position.
	 */
	private static int GRPR01_Position = 36;
	private static int GRPR01_Length = 75;

	public int set_GRPR01_Value( String content)
	{
		// Replaces all 75 characters, including every field of the nested GRNOBIB7 group.
		return setCharContentFor(GRPR01_Position, CODUTI_Position, content, GRPR01_Length) ;
	}
	/**
	 * Lazily builds the GRPR01 view at position 36. Reaching GRNOBIB7 requires going through this
	 * object first.
	 */
	public GRPR01 get_GRPR01_Groupe_Value()
	{
		if ( aGRPR01RubGroupe == null )
		{
			aGRPR01RubGroupe = new GRPR01(this, GRPR01_Position);
		}
		return aGRPR01RubGroupe ;
	}

	/**
	 * 111 = 36 + 75. Eight characters, ending before the group at 119.
	 */
	private static int CODUTI_Position = 111;
	private static int CODUTI_Length = 8;

	public int set_CODUTI_Value( String content)
	{
		return setCharContentFor(CODUTI_Position, GRSESSI_Position, content, CODUTI_Length) ;
	}
	public String get_CODUTI_Value()
	{
		return getCompleteContentForSegment().substring(CODUTI_Position-1,GRSESSI_Position-1) ;
	}


	/**
	 * Cached view of the 8-character group at 119..126, created on first request.
	 */
	private GRSESSI aGRSESSIRubGroupe ;
	private static int GRSESSI_Position = 119;
	private static int GRSESSI_Length = 8;

	public int set_GRSESSI_Value( String content)
	{
		return setCharContentFor(GRSESSI_Position, DATE_Position, content, GRSESSI_Length) ;
	}
	/**
	 * One GRSESSI per record, anchored at 119. Its NUSES, NSVER and ETSES fields fill those 8
	 * characters.
	 */
	public GRSESSI get_GRSESSI_Groupe_Value()
	{
		if ( aGRSESSIRubGroupe == null )
		{
			aGRSESSIRubGroupe = new GRSESSI(this, GRSESSI_Position);
		}
		return aGRSESSIRubGroupe ;
	}

	/**
	 * Eight characters at 127..134. They are stored and returned as text with no date parsing
	 * here.
	 */
	private static int DATE_Position = 127;
	private static int DATE_Length = 8;

	public int set_DATE_Value( String content)
	{
		// Passes the content as characters via setCharContentFor; no numeric conversion is
		// applied.
		return setCharContentFor(DATE_Position, OPAVL1_Position, content, DATE_Length) ;
	}
	public String get_DATE_Value()
	{
		return getCompleteContentForSegment().substring(DATE_Position-1,OPAVL1_Position-1) ;
	}


	/**
	 * The first of four one-character fields at 135, 136, 137 and 138. Each uses the next one's
	 * position as its end.
	 */
	private static int OPAVL1_Position = 135;
	private static int OPAVL1_Length = 1;

	public int set_OPAVL1_Value( String content)
	{
		return setCharContentFor(OPAVL1_Position, OPAPL1_Position, content, OPAVL1_Length) ;
	}
	public String get_OPAVL1_Value()
	{
		return getCompleteContentForSegment().substring(OPAVL1_Position-1,OPAPL1_Position-1) ;
	}


	private static int OPAPL1_Position = 136;
	private static int OPAPL1_Length = 1;

	public int set_OPAPL1_Value( String content)
	{
		return setCharContentFor(OPAPL1_Position, OPTEL1_Position, content, OPAPL1_Length) ;
	}
	public String get_OPAPL1_Value()
	{
		return getCompleteContentForSegment().substring(OPAPL1_Position-1,OPTEL1_Position-1) ;
	}


	private static int OPTEL1_Position = 137;
	private static int OPTEL1_Length = 1;

	public int set_OPTEL1_Value( String content)
	{
		return setCharContentFor(OPTEL1_Position, OPQUL1_Position, content, OPTEL1_Length) ;
	}
	public String get_OPTEL1_Value()
	{
		return getCompleteContentForSegment().substring(OPTEL1_Position-1,OPQUL1_Position-1) ;
	}


	private static int OPQUL1_Position = 138;
	private static int OPQUL1_Length = 1;

	public int set_OPQUL1_Value( String content)
	{
		return setCharContentFor(OPQUL1_Position, PASUTI_Position, content, OPQUL1_Length) ;
	}
	public String get_OPQUL1_Value()
	{
		return getCompleteContentForSegment().substring(OPQUL1_Position-1,PASUTI_Position-1) ;
	}


	/**
	 * Eight characters at 139..146, written as plain characters.
	 */
	private static int PASUTI_Position = 139;
	private static int PASUTI_Length = 8;

	public int set_PASUTI_Value( String content)
	{
		return setCharContentFor(PASUTI_Position, CTRAN_Position, content, PASUTI_Length) ;
	}
	public String get_PASUTI_Value()
	{
		return getCompleteContentForSegment().substring(PASUTI_Position-1,CTRAN_Position-1) ;
	}


	/**
	 * Four characters at 147..150.
	 */
	private static int CTRAN_Position = 147;
	private static int CTRAN_Length = 4;

	public int set_CTRAN_Value( String content)
	{
		return setCharContentFor(CTRAN_Position, IPRNUM_Position, content, CTRAN_Length) ;
	}
	public String get_CTRAN_Value()
	{
		return getCompleteContentForSegment().substring(CTRAN_Position-1,IPRNUM_Position-1) ;
	}


	/**
	 * The last field, 151..159, ending exactly at Total_Length.
	 */
	private static int IPRNUM_Position = 151;
	private static int IPRNUM_Length = 9;

	public int set_IPRNUM_Value( String content)
	{
		// There is no following field, so the end bound is Total_Length + 1 = 160, which keeps the
		// exclusive-end rule used by every other setter.
		return setCharContentFor(IPRNUM_Position, Total_Length+1, content, IPRNUM_Length) ;
	}
	public String get_IPRNUM_Value()
	{
		// Takes everything from index 150 to the end, rather than a fixed end index as the other
		// getters do.
		return getCompleteContentForSegment().substring(IPRNUM_Position-1) ;
	}

	// Variables globales
	private static int Total_Length =159;

	// Les sous-groupes
	public class GRCLEEL extends PacbaseSegmentGroupe
	{


		/**
		 * Total_Length here resolves to GRCLEEL's own field (27), which shadows the record's
		 * static 159. Instance initializers run before this body, so 27, not 0, reaches
		 * setLengthGroup.
		 */
		public GRCLEEL(GenericPacbaseSegment groupe, int positionGroupeEnChaine)
		{
			setMotherGroup(groupe);
			setBeginningIndexInGroup(positionGroupeEnChaine);
			setLengthGroup(Total_Length);
		}


		/**
		 * Positions in this group are relative to the group. Its 27 characters occupy record
		 * positions 1..27, and NUBIB takes the first two.
		 */
		private int NUBIB_Position = 1;
		private int NUBIB_Length = 2;

		/**
		 * Numeric field: the text goes through setIntContentFor rather than setCharContentFor, so
		 * the numeric rules of that helper apply.
		 */
		public int set_NUBIB_Value( String content)
		{
			return setIntContentFor(NUBIB_Position, COBLOC_Position, content, NUBIB_Length) ;
		}
		public String get_NUBIB_Value()
		{
			// Returns the raw two characters as stored, before any numeric interpretation.
			return getCompleteContentForSegment().substring(NUBIB_Position-1,COBLOC_Position-1) ;
		}

		/**
		 * The int overload targets the same two-character span. Formatting the number into that
		 * width is left to setIntContentFor.
		 */
		public int set_NUBIB_Value( int content)
		{
			return setIntContentFor(NUBIB_Position, COBLOC_Position, content, NUBIB_Length) ;
		}
		/**
		 * Cuts the raw span and passes it, with its bounds and length, to getIntContentFor, which
		 * produces the integer.
		 */
		public int get_NUBIB_Int_Value()
		{
			return getIntContentFor(NUBIB_Position,  COBLOC_Position,
				getCompleteContentForSegment().substring(NUBIB_Position-1,COBLOC_Position-1), NUBIB_Length) ;
		}

		/**
		 * Six-character text field at 3..8, written as plain characters.
		 */
		private int COBLOC_Position = 3;
		private int COBLOC_Length = 6;

		public int set_COBLOC_Value( String content)
		{
			return setCharContentFor(COBLOC_Position, NUMERA_Position, content, COBLOC_Length) ;
		}
		public String get_COBLOC_Value()
		{
			return getCompleteContentForSegment().substring(COBLOC_Position-1,NUMERA_Position-1) ;
		}


		/**
		 * NUMERA to NUMERF are six numeric three-character fields laid out at 9, 12, 15, 18, 21
		 * and 24. Each has String and int setters plus raw and int getters.
		 */
		private int NUMERA_Position = 9;
		private int NUMERA_Length = 3;

		public int set_NUMERA_Value( String content)
		{
			return setIntContentFor(NUMERA_Position, NUMERB_Position, content, NUMERA_Length) ;
		}
		public String get_NUMERA_Value()
		{
			return getCompleteContentForSegment().substring(NUMERA_Position-1,NUMERB_Position-1) ;
		}

		public int set_NUMERA_Value( int content)
		{
			return setIntContentFor(NUMERA_Position, NUMERB_Position, content, NUMERA_Length) ;
		}
		public int get_NUMERA_Int_Value()
		{
			// Example: substring(8, 11) passes the 9th through 11th characters of the group to
			// getIntContentFor.
			return getIntContentFor(NUMERA_Position,  NUMERB_Position,
				getCompleteContentForSegment().substring(NUMERA_Position-1,NUMERB_Position-1), NUMERA_Length) ;
		}

		private int NUMERB_Position = 12;
		private int NUMERB_Length = 3;

		public int set_NUMERB_Value( String content)
		{
			return setIntContentFor(NUMERB_Position, NUMERC_Position, content, NUMERB_Length) ;
		}
		public String get_NUMERB_Value()
		{
			return getCompleteContentForSegment().substring(NUMERB_Position-1,NUMERC_Position-1) ;
		}

		public int set_NUMERB_Value( int content)
		{
			return setIntContentFor(NUMERB_Position, NUMERC_Position, content, NUMERB_Length) ;
		}
		public int get_NUMERB_Int_Value()
		{
			return getIntContentFor(NUMERB_Position,  NUMERC_Position,
				getCompleteContentForSegment().substring(NUMERB_Position-1,NUMERC_Position-1), NUMERB_Length) ;
		}

		private int NUMERC_Position = 15;
		private int NUMERC_Length = 3;

		public int set_NUMERC_Value( String content)
		{
			return setIntContentFor(NUMERC_Position, NUMERD_Position, content, NUMERC_Length) ;
		}
		public String get_NUMERC_Value()
		{
			return getCompleteContentForSegment().substring(NUMERC_Position-1,NUMERD_Position-1) ;
		}

		public int set_NUMERC_Value( int content)
		{
			return setIntContentFor(NUMERC_Position, NUMERD_Position, content, NUMERC_Length) ;
		}
		public int get_NUMERC_Int_Value()
		{
			return getIntContentFor(NUMERC_Position,  NUMERD_Position,
				getCompleteContentForSegment().substring(NUMERC_Position-1,NUMERD_Position-1), NUMERC_Length) ;
		}

		/**
		 * The 18..20 span, with NUMERE_Position as its exclusive end.
		 */
		private int NUMERD_Position = 18;
		private int NUMERD_Length = 3;

		public int set_NUMERD_Value( String content)
		{
			return setIntContentFor(NUMERD_Position, NUMERE_Position, content, NUMERD_Length) ;
		}
		public String get_NUMERD_Value()
		{
			return getCompleteContentForSegment().substring(NUMERD_Position-1,NUMERE_Position-1) ;
		}

		public int set_NUMERD_Value( int content)
		{
			return setIntContentFor(NUMERD_Position, NUMERE_Position, content, NUMERD_Length) ;
		}
		public int get_NUMERD_Int_Value()
		{
			return getIntContentFor(NUMERD_Position,  NUMERE_Position,
				getCompleteContentForSegment().substring(NUMERD_Position-1,NUMERE_Position-1), NUMERD_Length) ;
		}

		private int NUMERE_Position = 21;
		private int NUMERE_Length = 3;

		public int set_NUMERE_Value( String content)
		{
			return setIntContentFor(NUMERE_Position, NUMERF_Position, content, NUMERE_Length) ;
		}
		public String get_NUMERE_Value()
		{
			return getCompleteContentForSegment().substring(NUMERE_Position-1,NUMERF_Position-1) ;
		}

		public int set_NUMERE_Value( int content)
		{
			return setIntContentFor(NUMERE_Position, NUMERF_Position, content, NUMERE_Length) ;
		}
		public int get_NUMERE_Int_Value()
		{
			return getIntContentFor(NUMERE_Position,  NUMERF_Position,
				getCompleteContentForSegment().substring(NUMERE_Position-1,NUMERF_Position-1), NUMERE_Length) ;
		}

		/**
		 * The last numeric field in the group, 24..26, ending at NUOPT_Position.
		 */
		private int NUMERF_Position = 24;
		private int NUMERF_Length = 3;

		public int set_NUMERF_Value( String content)
		{
			return setIntContentFor(NUMERF_Position, NUOPT_Position, content, NUMERF_Length) ;
		}
		public String get_NUMERF_Value()
		{
			return getCompleteContentForSegment().substring(NUMERF_Position-1,NUOPT_Position-1) ;
		}

		public int set_NUMERF_Value( int content)
		{
			return setIntContentFor(NUMERF_Position, NUOPT_Position, content, NUMERF_Length) ;
		}
		public int get_NUMERF_Int_Value()
		{
			return getIntContentFor(NUMERF_Position,  NUOPT_Position,
				getCompleteContentForSegment().substring(NUMERF_Position-1,NUOPT_Position-1), NUMERF_Length) ;
		}

		/**
		 * Final single character of the group, at 27.
		 */
		private int NUOPT_Position = 27;
		private int NUOPT_Length = 1;

		public int set_NUOPT_Value( String content)
		{
			// Total_Length here is the group's 27, so the end bound is 28, not the record's 160.
			return setCharContentFor(NUOPT_Position, Total_Length+1, content, NUOPT_Length) ;
		}
		public String get_NUOPT_Value()
		{
			// substring(26) runs to the end of the group's content, which for a 27-character group
			// is one character.
			return getCompleteContentForSegment().substring(NUOPT_Position-1) ;
		}


		// Variables globales
		private int Total_Length =27;
	}

	public class GRTYBLOC extends PacbaseSegmentGroupe
	{


		/**
		 * Total_Length resolves to this class's field, 2, matching GRTYBLOC_Length in the record.
		 */
		public GRTYBLOC(GenericPacbaseSegment groupe, int positionGroupeEnChaine)
		{
			setMotherGroup(groupe);
			setBeginningIndexInGroup(positionGroupeEnChaine);
			setLengthGroup(Total_Length);
		}


		/**
		 * Two one-character fields at 1 and 2 fill the group; they sit at record positions 32 and
		 * 33.
		 */
		private int TYBLO1_Position = 1;
		private int TYBLO1_Length = 1;

		public int set_TYBLO1_Value( String content)
		{
			return setCharContentFor(TYBLO1_Position, TYBLO2_Position, content, TYBLO1_Length) ;
		}
		public String get_TYBLO1_Value()
		{
			return getCompleteContentForSegment().substring(TYBLO1_Position-1,TYBLO2_Position-1) ;
		}


		private int TYBLO2_Position = 2;
		private int TYBLO2_Length = 1;

		public int set_TYBLO2_Value( String content)
		{
			// The end bound is Total_Length + 1 = 3, the group-local equivalent of the next field.
			return setCharContentFor(TYBLO2_Position, Total_Length+1, content, TYBLO2_Length) ;
		}
		public String get_TYBLO2_Value()
		{
			// Everything from index 1 of the group onward, which is the one remaining character.
			return getCompleteContentForSegment().substring(TYBLO2_Position-1) ;
		}


		// Variables globales
		private int Total_Length =2;
	}

	public class GRPR01 extends PacbaseSegmentGroupe
	{


		/**
		 * Sets a group length of 75, the same as GRPR01_Length in the record.
		 */
		public GRPR01(GenericPacbaseSegment groupe, int positionGroupeEnChaine)
		{
			setMotherGroup(groupe);
			setBeginningIndexInGroup(positionGroupeEnChaine);
			setLengthGroup(Total_Length);
		}


		/**
		 * The sole member, spanning the whole group. Setting or reading it covers all 75
		 * characters.
		 */
		private GRNOBIB7 aGRNOBIB7RubGroupe ;
		private int GRNOBIB7_Position = 1;
		private int GRNOBIB7_Length = 75;

		public int set_GRNOBIB7_Value( String content)
		{
			// End bound 76 = Total_Length + 1. This writes the entire nested block at once.
			return setCharContentFor(GRNOBIB7_Position, Total_Length+1, content, GRNOBIB7_Length) ;
		}
		/**
		 * Passes this GRPR01 instance as the mother, so the chain runs record, then GRPR01, then
		 * GRNOBIB7. Its local position 1 falls at record position 36.
		 */
		public GRNOBIB7 get_GRNOBIB7_Groupe_Value()
		{
			if ( aGRNOBIB7RubGroupe == null )
			{
				aGRNOBIB7RubGroupe = new GRNOBIB7(this, GRNOBIB7_Position);
			}
			return aGRNOBIB7RubGroupe ;
		}


		// Les sous-groupes
		public class GRNOBIB7 extends PacbaseSegmentGroupe
		{


			/**
			 * GRNOBIB7 declares its own Total_Length of 75. That shadows GRPR01's field of the
			 * same name and value, and this constructor uses its own.
			 */
			public GRNOBIB7(GenericPacbaseSegment groupe, int positionGroupeEnChaine)
			{
				setMotherGroup(groupe);
				setBeginningIndexInGroup(positionGroupeEnChaine);
				setLengthGroup(Total_Length);
			}


			/**
			 * The first of the nested fields, 1..3, relative to the start of GRNOBIB7.
			 */
			private int APPLI_Position = 1;
			private int APPLI_Length = 3;

			public int set_APPLI_Value( String content)
			{
				return setCharContentFor(APPLI_Position, LIBIB_Position, content, APPLI_Length) ;
			}
			public String get_APPLI_Value()
			{
				return getCompleteContentForSegment().substring(APPLI_Position-1,LIBIB_Position-1) ;
			}


			/**
			 * The widest field in the record, 36 characters at 4..39, ending where INVDA begins at
			 * 40.
			 */
			private int LIBIB_Position = 4;
			private int LIBIB_Length = 36;

			public int set_LIBIB_Value( String content)
			{
				return setCharContentFor(LIBIB_Position, INVDA_Position, content, LIBIB_Length) ;
			}
			public String get_LIBIB_Value()
			{
				return getCompleteContentForSegment().substring(LIBIB_Position-1,INVDA_Position-1) ;
			}


			private int INVDA_Position = 40;
			private int INVDA_Length = 1;

			public int set_INVDA_Value( String content)
			{
				return setCharContentFor(INVDA_Position, CARVE_Position, content, INVDA_Length) ;
			}
			public String get_INVDA_Value()
			{
				return getCompleteContentForSegment().substring(INVDA_Position-1,CARVE_Position-1) ;
			}


			private int CARVE_Position = 41;
			private int CARVE_Length = 1;

			public int set_CARVE_Value( String content)
			{
				return setCharContentFor(CARVE_Position, OPTET_Position, content, CARVE_Length) ;
			}
			public String get_CARVE_Value()
			{
				return getCompleteContentForSegment().substring(CARVE_Position-1,OPTET_Position-1) ;
			}


			private int OPTET_Position = 42;
			private int OPTET_Length = 1;

			public int set_OPTET_Value( String content)
			{
				return setCharContentFor(OPTET_Position, OPQUE_Position, content, OPTET_Length) ;
			}
			public String get_OPTET_Value()
			{
				return getCompleteContentForSegment().substring(OPTET_Position-1,OPQUE_Position-1) ;
			}


			private int OPQUE_Position = 43;
			private int OPQUE_Length = 1;

			public int set_OPQUE_Value( String content)
			{
				return setCharContentFor(OPQUE_Position, NLPAG_Position, content, OPQUE_Length) ;
			}
			public String get_OPQUE_Value()
			{
				return getCompleteContentForSegment().substring(OPQUE_Position-1,NLPAG_Position-1) ;
			}


			/**
			 * Two-character numeric field at 44..45. It is the only numeric field in this group
			 * apart from NIVEAU.
			 */
			private int NLPAG_Position = 44;
			private int NLPAG_Length = 2;

			public int set_NLPAG_Value( String content)
			{
				// The String overload still goes through setIntContentFor, so text content is
				// handled by the numeric helper.
				return setIntContentFor(NLPAG_Position, SUPSA_Position, content, NLPAG_Length) ;
			}
			public String get_NLPAG_Value()
			{
				return getCompleteContentForSegment().substring(NLPAG_Position-1,SUPSA_Position-1) ;
			}

			public int set_NLPAG_Value( int content)
			{
				return setIntContentFor(NLPAG_Position, SUPSA_Position, content, NLPAG_Length) ;
			}
			/**
			 * Hands the raw 44..45 substring to getIntContentFor for conversion.
			 */
			public int get_NLPAG_Int_Value()
			{
				return getIntContentFor(NLPAG_Position,  SUPSA_Position,
					getCompleteContentForSegment().substring(NLPAG_Position-1,SUPSA_Position-1), NLPAG_Length) ;
			}

			private int SUPSA_Position = 46;
			private int SUPSA_Length = 1;

			public int set_SUPSA_Value( String content)
			{
				return setCharContentFor(SUPSA_Position, SUPCO_Position, content, SUPSA_Length) ;
			}
			public String get_SUPSA_Value()
			{
				return getCompleteContentForSegment().substring(SUPSA_Position-1,SUPCO_Position-1) ;
			}


			private int SUPCO_Position = 47;
			private int SUPCO_Length = 1;

			public int set_SUPCO_Value( String content)
			{
				return setCharContentFor(SUPCO_Position, R7_Position, content, SUPCO_Length) ;
			}
			public String get_SUPCO_Value()
			{
				return getCompleteContentForSegment().substring(SUPCO_Position-1,R7_Position-1) ;
			}


			private int R7_Position = 48;
			private int R7_Length = 1;

			public int set_R7_Value( String content)
			{
				return setCharContentFor(R7_Position, OPAVP_Position, content, R7_Length) ;
			}
			public String get_R7_Value()
			{
				return getCompleteContentForSegment().substring(R7_Position-1,OPAVP_Position-1) ;
			}


			private int OPAVP_Position = 49;
			private int OPAVP_Length = 1;

			public int set_OPAVP_Value( String content)
			{
				return setCharContentFor(OPAVP_Position, OPAPR_Position, content, OPAVP_Length) ;
			}
			public String get_OPAVP_Value()
			{
				return getCompleteContentForSegment().substring(OPAVP_Position-1,OPAPR_Position-1) ;
			}


			private int OPAPR_Position = 50;
			private int OPAPR_Length = 1;

			public int set_OPAPR_Value( String content)
			{
				return setCharContentFor(OPAPR_Position, LANGA_Position, content, OPAPR_Length) ;
			}
			public String get_OPAPR_Value()
			{
				return getCompleteContentForSegment().substring(OPAPR_Position-1,LANGA_Position-1) ;
			}


			private int LANGA_Position = 51;
			private int LANGA_Length = 1;

			public int set_LANGA_Value( String content)
			{
				return setCharContentFor(LANGA_Position, VARIA_Position, content, LANGA_Length) ;
			}
			public String get_LANGA_Value()
			{
				return getCompleteContentForSegment().substring(LANGA_Position-1,VARIA_Position-1) ;
			}


			private int VARIA_Position = 52;
			private int VARIA_Length = 1;

			public int set_VARIA_Value( String content)
			{
				return setCharContentFor(VARIA_Position, TYPRO_Position, content, VARIA_Length) ;
			}
			public String get_VARIA_Value()
			{
				return getCompleteContentForSegment().substring(VARIA_Position-1,TYPRO_Position-1) ;
			}


			private int TYPRO_Position = 53;
			private int TYPRO_Length = 1;

			public int set_TYPRO_Value( String content)
			{
				return setCharContentFor(TYPRO_Position, APPLIC_Position, content, TYPRO_Length) ;
			}
			public String get_TYPRO_Value()
			{
				return getCompleteContentForSegment().substring(TYPRO_Position-1,APPLIC_Position-1) ;
			}


			private int APPLIC_Position = 54;
			private int APPLIC_Length = 3;

			public int set_APPLIC_Value( String content)
			{
				return setCharContentFor(APPLIC_Position, R8_Position, content, APPLIC_Length) ;
			}
			public String get_APPLIC_Value()
			{
				return getCompleteContentForSegment().substring(APPLIC_Position-1,R8_Position-1) ;
			}


			private int R8_Position = 57;
			private int R8_Length = 1;

			public int set_R8_Value( String content)
			{
				return setCharContentFor(R8_Position, NIVEAU_Position, content, R8_Length) ;
			}
			public String get_R8_Value()
			{
				return getCompleteContentForSegment().substring(R8_Position-1,NIVEAU_Position-1) ;
			}


			/**
			 * One-digit numeric field at 58. It has both String and int setters.
			 */
			private int NIVEAU_Position = 58;
			private int NIVEAU_Length = 1;

			public int set_NIVEAU_Value( String content)
			{
				return setIntContentFor(NIVEAU_Position, ETABI_Position, content, NIVEAU_Length) ;
			}
			public String get_NIVEAU_Value()
			{
				return getCompleteContentForSegment().substring(NIVEAU_Position-1,ETABI_Position-1) ;
			}

			public int set_NIVEAU_Value( int content)
			{
				return setIntContentFor(NIVEAU_Position, ETABI_Position, content, NIVEAU_Length) ;
			}
			public int get_NIVEAU_Int_Value()
			{
				// substring(57, 58) is the single character handed to getIntContentFor.
				return getIntContentFor(NIVEAU_Position,  ETABI_Position,
					getCompleteContentForSegment().substring(NIVEAU_Position-1,ETABI_Position-1), NIVEAU_Length) ;
			}

			private int ETABI_Position = 59;
			private int ETABI_Length = 1;

			public int set_ETABI_Value( String content)
			{
				return setCharContentFor(ETABI_Position, BIPOR_Position, content, ETABI_Length) ;
			}
			public String get_ETABI_Value()
			{
				return getCompleteContentForSegment().substring(ETABI_Position-1,BIPOR_Position-1) ;
			}


			/**
			 * Four characters at 60..63, the only multi-character field between positions 57 and
			 * 73.
			 */
			private int BIPOR_Position = 60;
			private int BIPOR_Length = 4;

			public int set_BIPOR_Value( String content)
			{
				return setCharContentFor(BIPOR_Position, CVEXT_Position, content, BIPOR_Length) ;
			}
			public String get_BIPOR_Value()
			{
				return getCompleteContentForSegment().substring(BIPOR_Position-1,CVEXT_Position-1) ;
			}


			private int CVEXT_Position = 64;
			private int CVEXT_Length = 1;

			public int set_CVEXT_Value( String content)
			{
				return setCharContentFor(CVEXT_Position, QUOTE_Position, content, CVEXT_Length) ;
			}
			public String get_CVEXT_Value()
			{
				return getCompleteContentForSegment().substring(CVEXT_Position-1,QUOTE_Position-1) ;
			}


			private int QUOTE_Position = 65;
			private int QUOTE_Length = 1;

			public int set_QUOTE_Value( String content)
			{
				return setCharContentFor(QUOTE_Position, FORDA_Position, content, QUOTE_Length) ;
			}
			public String get_QUOTE_Value()
			{
				return getCompleteContentForSegment().substring(QUOTE_Position-1,FORDA_Position-1) ;
			}


			private int FORDA_Position = 66;
			private int FORDA_Length = 1;

			public int set_FORDA_Value( String content)
			{
				return setCharContentFor(FORDA_Position, DECPO_Position, content, FORDA_Length) ;
			}
			public String get_FORDA_Value()
			{
				return getCompleteContentForSegment().substring(FORDA_Position-1,DECPO_Position-1) ;
			}


			private int DECPO_Position = 67;
			private int DECPO_Length = 1;

			public int set_DECPO_Value( String content)
			{
				return setCharContentFor(DECPO_Position, VARIB_Position, content, DECPO_Length) ;
			}
			public String get_DECPO_Value()
			{
				return getCompleteContentForSegment().substring(DECPO_Position-1,VARIB_Position-1) ;
			}


			private int VARIB_Position = 68;
			private int VARIB_Length = 1;

			public int set_VARIB_Value( String content)
			{
				return setCharContentFor(VARIB_Position, COFOR_Position, content, VARIB_Length) ;
			}
			public String get_VARIB_Value()
			{
				return getCompleteContentForSegment().substring(VARIB_Position-1,COFOR_Position-1) ;
			}


			private int COFOR_Position = 69;
			private int COFOR_Length = 1;

			public int set_COFOR_Value( String content)
			{
				return setCharContentFor(COFOR_Position, SECUR_Position, content, COFOR_Length) ;
			}
			public String get_COFOR_Value()
			{
				return getCompleteContentForSegment().substring(COFOR_Position-1,SECUR_Position-1) ;
			}


			private int SECUR_Position = 70;
			private int SECUR_Length = 1;

			public int set_SECUR_Value( String content)
			{
				return setCharContentFor(SECUR_Position, CARHO_Position, content, SECUR_Length) ;
			}
			public String get_SECUR_Value()
			{
				return getCompleteContentForSegment().substring(SECUR_Position-1,CARHO_Position-1) ;
			}


			private int CARHO_Position = 71;
			private int CARHO_Length = 1;

			public int set_CARHO_Value( String content)
			{
				return setCharContentFor(CARHO_Position, FILLER0_Position, content, CARHO_Length) ;
			}
			public String get_CARHO_Value()
			{
				return getCompleteContentForSegment().substring(CARHO_Position-1,FILLER0_Position-1) ;
			}


			/**
			 * A one-character field at 72 with the same setter and getter as every other field.
			 * Its position is part of the chain that bounds CARHO.
			 */
			private int FILLER0_Position = 72;
			private int FILLER0_Length = 1;

			public int set_FILLER0_Value( String content)
			{
				return setCharContentFor(FILLER0_Position, DACTYR_Position, content, FILLER0_Length) ;
			}
			public String get_FILLER0_Value()
			{
				return getCompleteContentForSegment().substring(FILLER0_Position-1,DACTYR_Position-1) ;
			}


			private int DACTYR_Position = 73;
			private int DACTYR_Length = 1;

			public int set_DACTYR_Value( String content)
			{
				return setCharContentFor(DACTYR_Position, DACTYV_Position, content, DACTYR_Length) ;
			}
			public String get_DACTYR_Value()
			{
				return getCompleteContentForSegment().substring(DACTYR_Position-1,DACTYV_Position-1) ;
			}


			/**
			 * The last nested field, 74..75, closing the 75-character block.
			 */
			private int DACTYV_Position = 74;
			private int DACTYV_Length = 2;

			public int set_DACTYV_Value( String content)
			{
				// End bound 76 = Total_Length + 1 of GRNOBIB7.
				return setCharContentFor(DACTYV_Position, Total_Length+1, content, DACTYV_Length) ;
			}
			public String get_DACTYV_Value()
			{
				return getCompleteContentForSegment().substring(DACTYV_Position-1) ;
			}


			// Variables globales
			private int Total_Length =75;
		}

		// Variables globales
		private int Total_Length =75;
	}

	public class GRSESSI extends PacbaseSegmentGroupe
	{


		/**
		 * Registers a group length of 8, matching GRSESSI_Length at record positions 119..126.
		 */
		public GRSESSI(GenericPacbaseSegment groupe, int positionGroupeEnChaine)
		{
			setMotherGroup(groupe);
			setBeginningIndexInGroup(positionGroupeEnChaine);
			setLengthGroup(Total_Length);
		}


		/**
		 * Four-digit numeric field at group positions 1..4, which are record positions 119..122.
		 */
		private int NUSES_Position = 1;
		private int NUSES_Length = 4;

		public int set_NUSES_Value( String content)
		{
			// Routed through setIntContentFor, like every numeric field here.
			return setIntContentFor(NUSES_Position, NSVER_Position, content, NUSES_Length) ;
		}
		public String get_NUSES_Value()
		{
			return getCompleteContentForSegment().substring(NUSES_Position-1,NSVER_Position-1) ;
		}

		public int set_NUSES_Value( int content)
		{
			return setIntContentFor(NUSES_Position, NSVER_Position, content, NUSES_Length) ;
		}
		public int get_NUSES_Int_Value()
		{
			return getIntContentFor(NUSES_Position,  NSVER_Position,
				getCompleteContentForSegment().substring(NUSES_Position-1,NSVER_Position-1), NUSES_Length) ;
		}

		/**
		 * Three-digit numeric field at 5..7 of the group.
		 */
		private int NSVER_Position = 5;
		private int NSVER_Length = 3;

		public int set_NSVER_Value( String content)
		{
			return setIntContentFor(NSVER_Position, ETSES_Position, content, NSVER_Length) ;
		}
		public String get_NSVER_Value()
		{
			return getCompleteContentForSegment().substring(NSVER_Position-1,ETSES_Position-1) ;
		}

		public int set_NSVER_Value( int content)
		{
			return setIntContentFor(NSVER_Position, ETSES_Position, content, NSVER_Length) ;
		}
		public int get_NSVER_Int_Value()
		{
			// substring(4, 7) supplies the three characters that getIntContentFor converts.
			return getIntContentFor(NSVER_Position,  ETSES_Position,
				getCompleteContentForSegment().substring(NSVER_Position-1,ETSES_Position-1), NSVER_Length) ;
		}

		/**
		 * The final character of the group, at 8, stored as plain text.
		 */
		private int ETSES_Position = 8;
		private int ETSES_Length = 1;

		public int set_ETSES_Value( String content)
		{
			// End bound 9 = Total_Length + 1, using this group's 8 rather than the record's 159.
			return setCharContentFor(ETSES_Position, Total_Length+1, content, ETSES_Length) ;
		}
		public String get_ETSES_Value()
		{
			return getCompleteContentForSegment().substring(ETSES_Position-1) ;
		}


		// Variables globales
		private int Total_Length =8;
	}

}
