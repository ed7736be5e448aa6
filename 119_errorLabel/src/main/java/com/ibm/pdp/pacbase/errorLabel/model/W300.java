/*
 * Maps a fixed-width 100-character error-label record onto named fields. Each field is read by
 * slicing the segment's full content and written through the inherited setCharContentFor or
 * setIntContentFor helpers. Every field has a 1-based start position and a length, and each
 * accessor uses the next field's start (or Total_Length + 1 for the last one) as its end bound, so
 * the positions must stay contiguous. Composite fields are inner group classes that are built
 * lazily, bound to their enclosing segment or group and a start position, and then cached. Either
 * constructor fills the buffer before any accessor is used.
 */
package com.ibm.pdp.pacbase.errorLabel.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class W300 extends PacbaseSegment
{
	/**
	 * Copyright notice for the model
	 */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Corp. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

	/**
	 * Positions are 1-based and run without gaps: each field starts where the previous one ends,
	 * and the lengths sum to Total_Length (3+1+6+3+1+3+5+1+66+1+10 = 100).
	 */
	private static int APPLI_Position = 1; // Application

	private static int APPLI_Length = 3;

	private static int TYPEN_Position = 4; // Date or numeric Type

	private static int TYPEN_Length = 1;

	/**
	 * Cached view over the six characters at GRENTITE_Position; it stays null until
	 * get_GRENTITE_Groupe_Value first builds it.
	 */
	private GRENTITE aGRENTITERubGroupe;

	private static int GRENTITE_Position = 5; // Entity Group

	private static int GRENTITE_Length = 6;

	private GRXUTPR aGRXUTPRRubGroupe;

	private static int GRXUTPR_Position = 11; // Error Group

	private static int GRXUTPR_Length = 3;

	private static int TYERR_Position = 14; // Error Type

	private static int TYERR_Length = 1;

	private GRNULI8 aGRNULI8RubGroupe;

	private static int GRNULI8_Position = 15; // Label number Group

	private static int GRNULI8_Length = 3;

	private static int NUPAG_Position = 18; // Text page number for error label

	private static int NUPAG_Length = 5;

	private GRGRAER aGRGRAERRubGroupe;

	private static int GRGRAER_Position = 23; // Group - Error criticity

	private static int GRGRAER_Length = 1;

	private GRLITAC aGRLITACRubGroupe;

	private static int GRLITAC_Position = 24; // Group - Text for error label

	private static int GRLITAC_Length = 66;

	private static int TYERRU_Position = 90; // Type error

	private static int TYERRU_Length = 1;

	private static int FILLER1_Position = 91; // Filler

	private static int FILLER1_Length = 10;


	/**
	 * Used by the constructors to size the buffer and, plus one, as the exclusive end bound of the
	 * final FILLER1 field.
	 */
	private static int Total_Length = 100;

	/**
	 * Writes record characters 1 to 3: the start is APPLI_Position and the exclusive end is
	 * TYPEN_Position, with APPLI_Length also passed to the helper; returns whatever int the helper
	 * reports.
	 */
	public int set_APPLI_Value(String content)
	{
		return setCharContentFor(APPLI_Position, TYPEN_Position, content, APPLI_Length);
	}

	public String get_APPLI_Value()
	{
		// Subtracting one turns the 1-based positions into String indexes, so substring(0, 3)
		// yields characters 1 to 3.
		return this.getCompleteContentForSegment().substring(APPLI_Position - 1, TYPEN_Position - 1);
	}

	public int set_TYPEN_Value(String content)
	{
		return setCharContentFor(TYPEN_Position, GRENTITE_Position, content, TYPEN_Length);
	}

	public String get_TYPEN_Value()
	{
		return this.getCompleteContentForSegment().substring(TYPEN_Position - 1, GRENTITE_Position - 1);
	}

	/**
	 * Sub-layout of the entity group; its positions count from 1 inside the group, which the
	 * segment places at GRENTITE_Position, so COFIC is record characters 5 and 6 and GRCOECR2 is 7
	 * to 10.
	 */
	public class GRENTITE extends PacbaseSegmentGroupe
	{
		private int COFIC_Position = 1;
		private int COFIC_Length = 2;

		private GRCOECR2 aGRCOECR2RubGroupe;

		private int GRCOECR2_Position = 3; // Group - Criteria
		private int GRCOECR2_Length = 4;

		private int Total_Length = 6;

		/**
		 * Ties the group to its parent and start index and records its length before any field
		 * access, since the inherited helpers work from these values.
		 */
		public GRENTITE(GenericPacbaseSegment group, int beginningIndexInGroup)
		{
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_COFIC_Value(String content)
		{
			return setCharContentFor(COFIC_Position, GRCOECR2_Position, content, COFIC_Length);
		}

		public String get_COFIC_Value()
		{
			return this.getCompleteContentForSegment().substring(COFIC_Position - 1, GRCOECR2_Position - 1);
		}

		/**
		 * Nested criteria group occupying characters 3 to 6 of GRENTITE, that is NUENR at record
		 * characters 7 and 8 and FILLER0 at 9 and 10.
		 */
		public class GRCOECR2 extends PacbaseSegmentGroupe
		{
			private int NUENR_Position = 1; // Entity position in entity table
			private int NUENR_Length = 2;

			private int FILLER0_Position = 3;
			private int FILLER0_Length = 2;

			private int Total_Length = 4;

			public GRCOECR2(GenericPacbaseSegment group, int beginningIndexInGroup)
			{
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_NUENR_Value(String content)
			{
				return setCharContentFor(NUENR_Position, FILLER0_Position, content, NUENR_Length);
			}

			public String get_NUENR_Value()
			{
				return this.getCompleteContentForSegment().substring(NUENR_Position - 1, FILLER0_Position - 1);
			}

			public int set_FILLER0_Value(String content)
			{
				// As the last field of its group it has no following position, so Total_Length + 1
				// (5) serves as the exclusive end.
				return setCharContentFor(FILLER0_Position, Total_Length + 1, content, FILLER0_Length);
			}

			public String get_FILLER0_Value()
			{
				// No end index: reads to the end of the group's content, which gives FILLER0's two
				// characters as long as that content is Total_Length long.
				return this.getCompleteContentForSegment().substring(FILLER0_Position - 1);
			}

		}

		/**
		 * Overwrites all four characters of the criteria group at once, replacing NUENR and
		 * FILLER0 together.
		 */
		public int set_GRCOECR2_Value(String content)
		{
			return setCharContentFor(GRCOECR2_Position, Total_Length + 1, content, GRCOECR2_Length);
		}

		/**
		 * Creates the view on the first call with this group as its mother and reuses it
		 * afterwards, so all callers share one instance.
		 */
		public GRCOECR2 get_GRCOECR2_Groupe_Value()
		{
			if(aGRCOECR2RubGroupe == null)
			{
				aGRCOECR2RubGroupe = new GRCOECR2(this, GRCOECR2_Position);
			}
			return aGRCOECR2RubGroupe;
		}

	}

	/**
	 * Writes the whole entity group (record characters 5 to 10) in one call, bypassing the COFIC
	 * and GRCOECR2 sub-fields.
	 */
	public int set_GRENTITE_Value(String content)
	{
		return setCharContentFor(GRENTITE_Position, GRXUTPR_Position, content, GRENTITE_Length);
	}

	public GRENTITE get_GRENTITE_Groupe_Value()
	{
		if(aGRENTITERubGroupe == null)
		{
			aGRENTITERubGroupe = new GRENTITE(this, GRENTITE_Position);
		}
		return aGRENTITERubGroupe;
	}

	/**
	 * Three-character error group at record characters 11 to 13. It has two views that start at
	 * the same position: GRNUERR as one numeric number, and GRNUERRR as a one-character part
	 * followed by a two-character part.
	 */
	public class GRXUTPR extends PacbaseSegmentGroupe
	{
		private GRNUERR aGRNUERRRubGroupe;

		private int GRNUERR_Position = 1; // Error number
		private int GRNUERR_Length = 3;

		// Redefines the same bytes as GRNUERR
		private int GRNUERRR_Position = 1; // Error number - Reduction
		private int GRNUERRR_Length = 3;

		private int Total_Length = 3;

		public GRXUTPR(GenericPacbaseSegment group, int beginningIndexInGroup)
		{
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public class GRNUERR extends PacbaseSegmentGroupe
		{
			private int NUERR9_Position = 1; // Numeric Error number
			private int NUERR9_Length = 3;

			private int Total_Length = 3;

			public GRNUERR(GenericPacbaseSegment group, int beginningIndexInGroup)
			{
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_NUERR9_Value(String content)
			{
				// Goes through setIntContentFor rather than the char helper used by the
				// alphanumeric fields; the int overload below targets the same three characters.
				return setIntContentFor(NUERR9_Position, Total_Length + 1, content, NUERR9_Length);
			}

			public String get_NUERR9_Value()
			{
				// Reads from NUERR9_Position to the end of the group, which is all three
				// characters.
				return this.getCompleteContentForSegment().substring(NUERR9_Position - 1);
			}

			public int set_NUERR9_Value(int content)
			{
				return setIntContentFor(NUERR9_Position, Total_Length + 1, content, NUERR9_Length);
			}

			public int get_NUERR9_Int_Value()
			{
				// Hands the field's text, its position and the lengths to getIntContentFor, which
				// produces the int result.
				return getIntContentFor(NUERR9_Position, Total_Length, this.getCompleteContentForSegment().substring(NUERR9_Position - 1), NUERR9_Length);
			}

		}

		public int set_GRNUERR_Value(String content)
		{
			return setCharContentFor(GRNUERR_Position, Total_Length + 1, content, GRNUERR_Length);
		}

		public GRNUERR get_GRNUERR_Groupe_Value()
		{
			if(aGRNUERRRubGroupe == null)
			{
				aGRNUERRRubGroupe = new GRNUERR(this, GRNUERR_Position);
			}
			return aGRNUERRRubGroupe;
		}

		public class GRNUERRR extends PacbaseSegmentGroupe
		{
			private int NUER1_Position = 1; // Alpha error number 1 st part
			private int NUER1_Length = 1;

			private int NUOR_Position = 2; // Numeric error number 2
			private int NUOR_Length = 2;

			private int Total_Length = 3;

			public GRNUERRR(GenericPacbaseSegment group, int beginningIndexInGroup)
			{
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_NUER1_Value(String content)
			{
				return setCharContentFor(NUER1_Position, NUOR_Position, content, NUER1_Length);
			}

			public String get_NUER1_Value()
			{
				return this.getCompleteContentForSegment().substring(NUER1_Position - 1, NUOR_Position - 1);
			}

			public int set_NUOR_Value(String content)
			{
				return setIntContentFor(NUOR_Position, Total_Length + 1, content, NUOR_Length);
			}

			public String get_NUOR_Value()
			{
				return this.getCompleteContentForSegment().substring(NUOR_Position - 1);
			}

			public int set_NUOR_Value(int content)
			{
				return setIntContentFor(NUOR_Position, Total_Length + 1, content, NUOR_Length);
			}

			public int get_NUOR_Int_Value()
			{
				return getIntContentFor(NUOR_Position, Total_Length, this.getCompleteContentForSegment().substring(NUOR_Position - 1), NUOR_Length);
			}

		}

		public int set_GRNUERRR_Value(String content)
		{
			// Writes the same three characters as set_GRNUERR_Value, so a value written through
			// either view is what the other view reads back.
			return setCharContentFor(GRNUERRR_Position, Total_Length + 1, content, GRNUERRR_Length);
		}

		public GRNUERRR get_GRNUERRR_Groupe_Value()
		{
			if(aGRNUERRRRubGroupe == null)
			{
				aGRNUERRRRubGroupe = new GRNUERRR(this, GRNUERRR_Position);
			}
			return aGRNUERRRRubGroupe;
		}

		/**
		 * Cache for the GRNUERRR view; although it is declared after its accessor, it starts as
		 * null like the others, so lazy creation works the same way.
		 */
		private GRNUERRR aGRNUERRRRubGroupe;

	}

	public int set_GRXUTPR_Value(String content)
	{
		// Writes record characters 11 to 13, ending at TYERR_Position.
		return setCharContentFor(GRXUTPR_Position, TYERR_Position, content, GRXUTPR_Length);
	}

	public GRXUTPR get_GRXUTPR_Groupe_Value()
	{
		if(aGRXUTPRRubGroupe == null)
		{
			aGRXUTPRRubGroupe = new GRXUTPR(this, GRXUTPR_Position);
		}
		return aGRXUTPRRubGroupe;
	}

	public int set_TYERR_Value(String content)
	{
		return setCharContentFor(TYERR_Position, GRNULI8_Position, content, TYERR_Length);
	}

	public String get_TYERR_Value()
	{
		return this.getCompleteContentForSegment().substring(TYERR_Position - 1, GRNULI8_Position - 1);
	}

	/**
	 * Label-number group of three characters at record positions 15 to 17 holding NULIG alone, so
	 * the group and its only field cover the same characters.
	 */
	public class GRNULI8 extends PacbaseSegmentGroupe
	{
		private int NULIG_Position = 1; // Label number
		private int NULIG_Length = 3;

		private int Total_Length = 3;

		public GRNULI8(GenericPacbaseSegment group, int beginningIndexInGroup)
		{
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_NULIG_Value(String content)
		{
			// Both overloads write the same three characters numerically, ending at Total_Length +
			// 1 (4) within the group.
			return setIntContentFor(NULIG_Position, Total_Length + 1, content, NULIG_Length);
		}

		public String get_NULIG_Value()
		{
			return this.getCompleteContentForSegment().substring(NULIG_Position - 1);
		}

		public int set_NULIG_Value(int content)
		{
			return setIntContentFor(NULIG_Position, Total_Length + 1, content, NULIG_Length);
		}

		public int get_NULIG_Int_Value()
		{
			return getIntContentFor(NULIG_Position, Total_Length, this.getCompleteContentForSegment().substring(NULIG_Position - 1), NULIG_Length);
		}

	}

	public int set_GRNULI8_Value(String content)
	{
		return setCharContentFor(GRNULI8_Position, NUPAG_Position, content, GRNULI8_Length);
	}

	public GRNULI8 get_GRNULI8_Groupe_Value()
	{
		if(aGRNULI8RubGroupe == null)
		{
			aGRNULI8RubGroupe = new GRNULI8(this, GRNULI8_Position);
		}
		return aGRNULI8RubGroupe;
	}

	public int set_NUPAG_Value(String content)
	{
		// Numeric write of the five-character page number at record characters 18 to 22, bounded
		// by GRGRAER_Position.
		return setIntContentFor(NUPAG_Position, GRGRAER_Position, content, NUPAG_Length);
	}

	public String get_NUPAG_Value()
	{
		return this.getCompleteContentForSegment().substring(NUPAG_Position - 1, GRGRAER_Position - 1);
	}

	public int set_NUPAG_Value(int content)
	{
		return setIntContentFor(NUPAG_Position, GRGRAER_Position, content, NUPAG_Length);
	}

	public int get_NUPAG_Int_Value()
	{
		// Takes substring(17, 22), the five page-number characters, and passes it to
		// getIntContentFor with the same bounds as the setter.
		return getIntContentFor(NUPAG_Position, GRGRAER_Position, this.getCompleteContentForSegment().substring(NUPAG_Position - 1, GRGRAER_Position - 1), NUPAG_Length);
	}

	/**
	 * One-character criticity group at record position 23 whose only field, SAVED, spans all of
	 * it.
	 */
	public class GRGRAER extends PacbaseSegmentGroupe
	{
		private int SAVED_Position = 1; // Saved criticity
		private int SAVED_Length = 1;

		private int Total_Length = 1;

		public GRGRAER(GenericPacbaseSegment group, int beginningIndexInGroup)
		{
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_SAVED_Value(String content)
		{
			return setCharContentFor(SAVED_Position, Total_Length + 1, content, SAVED_Length);
		}

		public String get_SAVED_Value()
		{
			return this.getCompleteContentForSegment().substring(SAVED_Position - 1);
		}

	}

	public int set_GRGRAER_Value(String content)
	{
		return setCharContentFor(GRGRAER_Position, GRLITAC_Position, content, GRGRAER_Length);
	}

	public GRGRAER get_GRGRAER_Groupe_Value()
	{
		if(aGRGRAERRubGroupe == null)
		{
			aGRGRAERRubGroupe = new GRGRAER(this, GRGRAER_Position);
		}
		return aGRGRAERRubGroupe;
	}

	/**
	 * Text group of 66 characters at record positions 24 to 89. It contains GRLIER, which splits
	 * them into a 30-character part (LIERR, record 24 to 53) and a 36-character part (LIER30,
	 * record 54 to 89).
	 */
	public class GRLITAC extends PacbaseSegmentGroupe
	{
		private GRLIER aGRLIERRubGroupe;

		private int GRLIER_Position = 1; // Text - 66 char.
		private int GRLIER_Length = 66;

		private int Total_Length = 66;

		public GRLITAC(GenericPacbaseSegment group, int beginningIndexInGroup)
		{
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public class GRLIER extends PacbaseSegmentGroupe
		{
			private int LIERR_Position = 1; // Text 30 char
			private int LIERR_Length = 30;

			private int LIER30_Position = 31; // Text 31 TO 66
			private int LIER30_Length = 36;

			private int Total_Length = 66;

			public GRLIER(GenericPacbaseSegment group, int beginningIndexInGroup)
			{
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_LIERR_Value(String content)
			{
				// Ends at LIER30_Position, so the first part stops where the second begins; 30 +
				// 36 gives the group's 66.
				return setCharContentFor(LIERR_Position, LIER30_Position, content, LIERR_Length);
			}

			public String get_LIERR_Value()
			{
				return this.getCompleteContentForSegment().substring(LIERR_Position - 1, LIER30_Position - 1);
			}

			public int set_LIER30_Value(String content)
			{
				return setCharContentFor(LIER30_Position, Total_Length + 1, content, LIER30_Length);
			}

			public String get_LIER30_Value()
			{
				return this.getCompleteContentForSegment().substring(LIER30_Position - 1);
			}

		}

		public int set_GRLIER_Value(String content)
		{
			return setCharContentFor(GRLIER_Position, Total_Length + 1, content, GRLIER_Length);
		}

		public GRLIER get_GRLIER_Groupe_Value()
		{
			if(aGRLIERRubGroupe == null)
			{
				aGRLIERRubGroupe = new GRLIER(this, GRLIER_Position);
			}
			return aGRLIERRubGroupe;
		}

	}

	public int set_GRLITAC_Value(String content)
	{
		// Writes the whole 66-character text at once, bounded by TYERRU_Position (90).
		return setCharContentFor(GRLITAC_Position, TYERRU_Position, content, GRLITAC_Length);
	}

	public GRLITAC get_GRLITAC_Groupe_Value()
	{
		if(aGRLITACRubGroupe == null)
		{
			aGRLITACRubGroupe = new GRLITAC(this, GRLITAC_Position);
		}
		return aGRLITACRubGroupe;
	}

	public int set_TYERRU_Value(String content)
	{
		// Single character at record position 90, just before the filler.
		return setCharContentFor(TYERRU_Position, FILLER1_Position, content, TYERRU_Length);
	}

	public String get_TYERRU_Value()
	{
		return this.getCompleteContentForSegment().substring(TYERRU_Position - 1, FILLER1_Position - 1);
	}

	public int set_FILLER1_Value(String content)
	{
		// The record's last field: characters 91 to 100, using Total_Length + 1 (101) as the
		// exclusive end.
		return setCharContentFor(FILLER1_Position, Total_Length + 1, content, FILLER1_Length);
	}

	public String get_FILLER1_Value()
	{
		return this.getCompleteContentForSegment().substring(FILLER1_Position - 1);
	}

	/**
	 * Starts from a buffer of 100 spaces, one per record character, so every getter has text to
	 * slice.
	 */
	public W300()
	{
		super();
		initializeWith("                                                                                                    ", Total_Length);
	}

	/**
	 * Passes the given content, preceded by one space, together with Total_Length to
	 * initializeWith.
	 */
	public W300(String content)
	{
		super();
		initializeWith(" " + content, Total_Length);
	}

}
