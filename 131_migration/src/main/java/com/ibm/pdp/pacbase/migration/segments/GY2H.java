package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * 
 * Mapping de description GY2H from Pacbase extract
 * 
 * 
 *
 */
public class GY2H extends PacbaseSegment
{
		


	public static final String copyright = 	"Licensed Materials - Property of IBM"   + "\n" +
											"5725-H03" + "\n" +
											"(C) Copyright IBM Corp. 2010, 2014." + "   All rights reserved." + "\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";  

 	
	
	/**
	 * Top-level positions are 1-based and contiguous: each position equals the previous position
	 * plus the previous length, ending at NIVST 68 + 2 = 70 = Total_Length + 1. Moving or resizing
	 * one field means shifting every later position.
	 */
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;
	/**
	 * Rubrique GRPAFTAB : -
	 */
	private GRPAFTAB aGRPAFTABRubGroupe;
	/**
	 * GRPAFTAB spans segment positions 2-11. COECR follows at 12.
	 */
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;
	//Segment Groupe definition for GY2H
	public class GRPAFTAB extends PacbaseSegmentGroupe		
	{
	
	
	


	/**
	 * Rubrique GRTYENT3 : -
	 */
	private GRTYENT3 aGRTYENT3RubGroupe;
	//Segment Groupe definition for GY2H
	public class GRTYENT3 extends PacbaseSegmentGroupe		
	{
	
	

	
	
	private int X01A_Position = 1;
	private int X01A_Length = 1;
	
	/**
	 * Rubrique X01A.
	 * @Type : Car
	 * @param newContentX01A as String
	  * @return : return <code> setCharContentFor(X01A_Position, X02A_Position, newContentX01A,X01A_Length) </code>
	 */
	public int set_X01A_Value(String newContentX01A)
	{
		// Setters take the next field's position as the exclusive end bound. Reordering fields
		// therefore requires updating the neighbour's setter and getter too.
		return setCharContentFor(X01A_Position, X02A_Position , newContentX01A, X01A_Length);
	}
		
	/**
	 * @return The Rubrique X01A Value in a String Car Type.
	 */	
	public String get_X01A_Value()
	{
		// Positions are 1-based while String.substring is 0-based, hence the "- 1" on both bounds.
		// X01A at 1 with X02A at 2 gives substring(0, 1), one character.
		return  getCompleteContentForSegment().substring(X01A_Position - 1,X02A_Position - 1);
	}	
	
	private int X02A_Position = 2;
	private int X02A_Length = 2;
	
	/**
	 * Rubrique X02A.
	 * @Type : Car
	 * @param newContentX02A as String
	  * @return : return <code> setCharContentFor(X02A_Position, Total_Length+1, newContentX02A,X02A_Length) </code>
	 */
	public int set_X02A_Value(String newContentX02A)
	{
		// Total_Length here resolves to GRTYENT3's own field (3), not the outer ones, so the end
		// bound is 4.
		return setCharContentFor(X02A_Position, Total_Length+1, newContentX02A, X02A_Length);
	}
		
	/**
	 * @return The Rubrique X02A Value in a String Car Type.
	 */	
	public String get_X02A_Value()
	{
		// The last field reads to the end of the content. It returns exactly X02A_Length
		// characters only when that content is exactly Total_Length long.
		return  getCompleteContentForSegment().substring(X02A_Position - 1);
	}	
	
		
	/**
	 * Each group declares its own Total_Length, which shadows the enclosing class's field of the
	 * same name within that group.
	 */
	private int Total_Length = 3; 
	
	//Constructor of Segment Groupe definition
	public GRTYENT3 ( GenericPacbaseSegment motherSegment , int beginningIndex)
	{
		this.setMotherGroup(motherSegment);
		this.setBeginningIndexInGroup(beginningIndex);
		// Instance field initializers run before the constructor body, so Total_Length is already
		// 3 when passed here.
		this.setLengthGroup(Total_Length); 
	}
}
	
	private GRTYPAF3 aGRTYPAF3RubGroupe;
	//Segment Groupe definition for GY2H
	public class GRTYPAF3 extends PacbaseSegmentGroupe		
	{
	
	

	
	
	private int X01_Position = 1;
	private int X01_Length = 1;
	
	/**
	 * Rubrique X01.
	 * @Type : Car
	 * @param newContentX01 as String
	  * @return : return <code> setCharContentFor(X01_Position, DUSEN_Position, newContentX01,X01_Length) </code>
	 */
	public int set_X01_Value(String newContentX01)
	{
		return setCharContentFor(X01_Position, DUSEN_Position , newContentX01, X01_Length);
	}
		
	/**
	 * @return The Rubrique X01 Value in a String Car Type.
	 */	
	public String get_X01_Value()
	{
		return  getCompleteContentForSegment().substring(X01_Position - 1,DUSEN_Position - 1);
	}	
	
	private int DUSEN_Position = 2;
	private int DUSEN_Length = 2;
	
	/**
	 * Rubrique DUSEN.
	 * @Type : Car
	 * @param newContentDUSEN as String
	  * @return : return <code> setCharContentFor(DUSEN_Position, Total_Length+1, newContentDUSEN,DUSEN_Length) </code>
	 */
	public int set_DUSEN_Value(String newContentDUSEN)
	{
		return setCharContentFor(DUSEN_Position, Total_Length+1, newContentDUSEN, DUSEN_Length);
	}
		
	/**
	 * @return The Rubrique DUSEN Value in a String Car Type.
	 */	
	public String get_DUSEN_Value()
	{
		return  getCompleteContentForSegment().substring(DUSEN_Position - 1);
	}	
	
		
	private int Total_Length = 3; 
	
	//Constructor of Segment Groupe definition
	public GRTYPAF3 ( GenericPacbaseSegment motherSegment , int beginningIndex)
	{
		this.setMotherGroup(motherSegment);
		this.setBeginningIndexInGroup(beginningIndex);
		this.setLengthGroup(Total_Length); 
	}
}
	
	private int X04_Position = 7;
	private int X04_Length = 4;
	
	/**
	 * Rubrique X04.
	 * @Type : Car
	 * @param newContentX04 as String
	  * @return : return <code> setCharContentFor(X04_Position, Total_Length+1, newContentX04,X04_Length) </code>
	 */
	public int set_X04_Value(String newContentX04)
	{
		// This Total_Length is GRPAFTAB's (10), giving an end bound of 11, not the segment's
		// static 69.
		return setCharContentFor(X04_Position, Total_Length+1, newContentX04, X04_Length);
	}
		
	/**
	 * @return The Rubrique X04 Value in a String Car Type.
	 */	
	public String get_X04_Value()
	{
		return  getCompleteContentForSegment().substring(X04_Position - 1);
	}	
	
		
	/**
	 * 10 = GRTYENT3 (3) + GRTYPAF3 (3) + X04 (4), matching GRPAFTAB_Length at the top level.
	 */
	private int Total_Length = 10; 
	
	//Constructor of Segment Groupe definition
	public GRPAFTAB ( GenericPacbaseSegment motherSegment , int beginningIndex)
	{
		this.setMotherGroup(motherSegment);
		this.setBeginningIndexInGroup(beginningIndex);
		this.setLengthGroup(Total_Length); 
	}
public int set_GRTYENT3_Value(String newContentGRTYENT3)
		{
		// Writes GRTYENT3 as a flat 3-character string, bounded by GRTYPAF3_Position (4), instead
		// of going through the subgroup object.
		return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position , newContentGRTYENT3, GRTYENT3_Length);
		}
		
/**
 * @return The Rubrique GRTYENT3 Value in a Segment GRTYENT3 Type.
  */	
public GRTYENT3 get_GRTYENT3_Groupe_Value()
{
	// Created lazily on first call and cached, so every later call on this GRPAFTAB returns the
	// same GRTYENT3 instance.
	if (aGRTYENT3RubGroupe == null)
	{
		// The beginning index is relative to GRPAFTAB (1), not to the whole segment, and this
		// GRPAFTAB is passed as the mother group.
		aGRTYENT3RubGroupe = new GRTYENT3(this,GRTYENT3_Position);
	}
	
	return aGRTYENT3RubGroupe;
}	
	/**
	 * These fields are declared after the methods that use them, which Java allows for fields read
	 * inside methods.
	 */
	private int GRTYENT3_Position = 1;
	private int GRTYENT3_Length = 3;
public int set_GRTYPAF3_Value(String newContentGRTYPAF3)
		{
		// Bounded by X04_Position (7): GRTYPAF3 occupies group positions 4-6.
		return setCharContentFor(GRTYPAF3_Position, X04_Position , newContentGRTYPAF3, GRTYPAF3_Length);
		}
		
/**
 * @return The Rubrique GRTYPAF3 Value in a Segment GRTYPAF3 Type.
  */	
public GRTYPAF3 get_GRTYPAF3_Groupe_Value()
{
	if (aGRTYPAF3RubGroupe == null)
	{
		// Same lazy caching as GRTYENT3, with the beginning index 4 relative to GRPAFTAB.
		aGRTYPAF3RubGroupe = new GRTYPAF3(this,GRTYPAF3_Position);
	}
	
	return aGRTYPAF3RubGroupe;
}	
	private int GRTYPAF3_Position = 4;
	private int GRTYPAF3_Length = 3;
}
	
	/**
	 * COECR spans positions 12-17. GRCOSEGE starts at 18 = 12 + 6.
	 */
	private static int COECR_Position = 12;
	private static int COECR_Length = 6;
	/**
	 * @return The Rubrique COECR Value in a String Car Type.	*/
	public String get_COECR_Value()
	{
		return getCompleteContentForSegment().substring(COECR_Position -1, GRCOSEGE_Position -1);
	}

	/**
	 * Rubrique GRCOSEGE : -
	 */
	private GRCOSEGE aGRCOSEGERubGroupe;
	/**
	 * GRCOSEGE spans 18-21: COFCB (2) + NUENR (2).
	 */
	private static int GRCOSEGE_Position = 18;
	private static int GRCOSEGE_Length = 4;
	/**
	 * @return The root group <code>GRCOSEGE</code>	*/
	public GRCOSEGE get_GRCOSEGE_Groupe_Value()
	{
		if (aGRCOSEGERubGroupe == null) {
			aGRCOSEGERubGroupe = new GRCOSEGE(this, GRCOSEGE_Position);
		}
		return aGRCOSEGERubGroupe;
	}

	//Segment Groupe definition for GY2H
	public class GRCOSEGE extends PacbaseSegmentGroupe		
	{
	
	

	
	
	private int COFCB_Position = 1;
	private int COFCB_Length = 2;
	
	/**
	 * Rubrique COFCB : -
	 * @Type : Car
	 * @param newContentCOFCB as String
	  * @return : return <code> setCharContentFor(COFCB_Position, NUENR_Position, newContentCOFCB,COFCB_Length) </code>
	 */
	public int set_COFCB_Value(String newContentCOFCB)
	{
		return setCharContentFor(COFCB_Position, NUENR_Position , newContentCOFCB, COFCB_Length);
	}
		
	/**
	 * @return The Rubrique COFCB Value in a String Car Type.
	 */	
	public String get_COFCB_Value()
	{
		return  getCompleteContentForSegment().substring(COFCB_Position - 1,NUENR_Position - 1);
	}	
	
	private int NUENR_Position = 3;
	private int NUENR_Length = 2;
	
	/**
	 * Rubrique NUENR : -
	 * @Type : Car
	 * @param newContentNUENR as String
	  * @return : return <code> setCharContentFor(NUENR_Position, Total_Length+1, newContentNUENR,NUENR_Length) </code>
	 */
	public int set_NUENR_Value(String newContentNUENR)
	{
		return setCharContentFor(NUENR_Position, Total_Length+1, newContentNUENR, NUENR_Length);
	}
		
	/**
	 * @return The Rubrique NUENR Value in a String Car Type.
	 */	
	public String get_NUENR_Value()
	{
		return  getCompleteContentForSegment().substring(NUENR_Position - 1);
	}	
	
		
	private int Total_Length = 4; 
	
	//Constructor of Segment Groupe definition
	public GRCOSEGE ( GenericPacbaseSegment motherSegment , int beginningIndex)
	{
		this.setMotherGroup(motherSegment);
		this.setBeginningIndexInGroup(beginningIndex);
		this.setLengthGroup(Total_Length); 
	}
}
	
	private static int ICAT_Position = 22;
	private static int ICAT_Length = 1;
	/**
	 * @return The Rubrique ICAT Value in a String Car Type.	*/
	public String get_ICAT_Value()
	{
		return getCompleteContentForSegment().substring(ICAT_Position -1, GR9NULIG_Position -1);
	}

	/**
	 * Rubrique GR9NULIG : -
	 */
	private GR9NULIG aGR9NULIGRubGroupe;
	/**
	 * GR9NULIG spans 23-24 and holds only NULIM, so NULIM's position 1 within the group is segment
	 * position 23.
	 */
	private static int GR9NULIG_Position = 23;
	private static int GR9NULIG_Length = 2;
	/**
	 * @return The root group <code>GR9NULIG</code>	*/
	public GR9NULIG get_GR9NULIG_Groupe_Value()
	{
		if (aGR9NULIGRubGroupe == null) {
			aGR9NULIGRubGroupe = new GR9NULIG(this, GR9NULIG_Position);
		}
		return aGR9NULIGRubGroupe;
	}

	//Segment Groupe definition for GY2H
	public class GR9NULIG extends PacbaseSegmentGroupe		
	{
	
	

	
	
	private int NULIM_Position = 1;
	private int NULIM_Length = 2;
	
	/**
	 * Rubrique NULIM : -
	 * @Type : Num
	 * @param newContentNULIM as String
	  * @return : return <code> setIntContentFor(NULIM_Position, Total_Length+1, newContentNULIM,NULIM_Length) </code>
	 */
	public int set_NULIM_Value(String newContentNULIM)
	{
		// NULIM is Num typed, so it goes through setIntContentFor. A String overload and an int
		// overload both write the same 2 positions.
		return setIntContentFor(NULIM_Position, Total_Length+1, newContentNULIM, NULIM_Length);
	}
	
		
	/**
	 * @return The Rubrique NULIM Value in a String Num Type.
	 */	
	public String get_NULIM_Value()
	{
		return  getCompleteContentForSegment().substring(NULIM_Position - 1);
	}	
	
	/**
	 * @return The Rubrique NULIM Value in an Int Num Type.
	 */	
	public int get_NULIM_Int_Value()
	{
		return getIntContentFor(NULIM_Position, Total_Length, getCompleteContentForSegment().substring(NULIM_Position - 1), NULIM_Length);
	}
	
	/**
	 * Rubrique NULIM : -
	 * @Type : Num
	 * @param newContentNULIM as int
	  * @return : return <code> setIntContentFor(NULIM_Position, Total_Length+1, newContentNULIM,NULIM_Length) </code>
	 */
	public int set_NULIM_Value(int newContentNULIM)
	{
		return setIntContentFor(NULIM_Position, Total_Length+1, newContentNULIM, NULIM_Length);
	}
		
	private int Total_Length = 2; 
	
	//Constructor of Segment Groupe definition
	public GR9NULIG ( GenericPacbaseSegment motherSegment , int beginningIndex)
	{
		this.setMotherGroup(motherSegment);
		this.setBeginningIndexInGroup(beginningIndex);
		this.setLengthGroup(Total_Length); 
	}
}
	
	private static int ACCESS_Position = 25;
	private static int ACCESS_Length = 1;
	/**
	 * @return The Rubrique ACCESS Value in a String Car Type.	*/
	public String get_ACCESS_Value()
	{
		return getCompleteContentForSegment().substring(ACCESS_Position -1, GRUTFI_Position -1);
	}

	/**
	 * Rubrique GRUTFI : -
	 */
	private GRUTFI aGRUTFIRubGroupe;
	private static int GRUTFI_Position = 26;
	private static int GRUTFI_Length = 2;
	/**
	 * @return The root group <code>GRUTFI</code>	*/
	public GRUTFI get_GRUTFI_Groupe_Value()
	{
		if (aGRUTFIRubGroupe == null) {
			aGRUTFIRubGroupe = new GRUTFI(this, GRUTFI_Position);
		}
		return aGRUTFIRubGroupe;
	}

	//Segment Groupe definition for GY2H
	public class GRUTFI extends PacbaseSegmentGroupe		
	{
	
	

	
	
	private int UTFIR_Position = 1;
	private int UTFIR_Length = 1;
	
	/**
	 * Rubrique UTFIR : -
	 * @Type : Car
	 * @param newContentUTFIR as String
	  * @return : return <code> setCharContentFor(UTFIR_Position, UTFIA_Position, newContentUTFIR,UTFIR_Length) </code>
	 */
	public int set_UTFIR_Value(String newContentUTFIR)
	{
		return setCharContentFor(UTFIR_Position, UTFIA_Position , newContentUTFIR, UTFIR_Length);
	}
		
	/**
	 * @return The Rubrique UTFIR Value in a String Car Type.
	 */	
	public String get_UTFIR_Value()
	{
		return  getCompleteContentForSegment().substring(UTFIR_Position - 1,UTFIA_Position - 1);
	}	
	
	private int UTFIA_Position = 2;
	private int UTFIA_Length = 1;
	
	/**
	 * Rubrique UTFIA : -
	 * @Type : Car
	 * @param newContentUTFIA as String
	  * @return : return <code> setCharContentFor(UTFIA_Position, Total_Length+1, newContentUTFIA,UTFIA_Length) </code>
	 */
	public int set_UTFIA_Value(String newContentUTFIA)
	{
		return setCharContentFor(UTFIA_Position, Total_Length+1, newContentUTFIA, UTFIA_Length);
	}
		
	/**
	 * @return The Rubrique UTFIA Value in a String Car Type.
	 */	
	public String get_UTFIA_Value()
	{
		return  getCompleteContentForSegment().substring(UTFIA_Position - 1);
	}	
	
		
	private int Total_Length = 2; 
	
	//Constructor of Segment Groupe definition
	public GRUTFI ( GenericPacbaseSegment motherSegment , int beginningIndex)
	{
		this.setMotherGroup(motherSegment);
		this.setBeginningIndexInGroup(beginningIndex);
		this.setLengthGroup(Total_Length); 
	}
}
	
	private static int COSEGR_Position = 28;
	private static int COSEGR_Length = 4;
	/**
	 * @return The Rubrique COSEGR Value in a String Car Type.	*/
	public String get_COSEGR_Value()
	{
		return getCompleteContentForSegment().substring(COSEGR_Position -1, GRZACLE_Position -1);
	}

	/**
	 * Rubrique GRZACLE : -
	 */
	private GRZACLE aGRZACLERubGroupe;
	/**
	 * GRZACLE spans 32-45: FIENR (4) + FILLER0 (1) + CORUB (6) + FILLER1 (3) = 14.
	 */
	private static int GRZACLE_Position = 32;
	private static int GRZACLE_Length = 14;
	/**
	 * @return The root group <code>GRZACLE</code>	*/
	public GRZACLE get_GRZACLE_Groupe_Value()
	{
		if (aGRZACLERubGroupe == null) {
			aGRZACLERubGroupe = new GRZACLE(this, GRZACLE_Position);
		}
		return aGRZACLERubGroupe;
	}

	//Segment Groupe definition for GY2H
	public class GRZACLE extends PacbaseSegmentGroupe		
	{
	
	

	
	
	private int FIENR_Position = 1;
	private int FIENR_Length = 4;
	
	/**
	 * Rubrique FIENR : -
	 * @Type : Car
	 * @param newContentFIENR as String
	  * @return : return <code> setCharContentFor(FIENR_Position, FILLER0_Position, newContentFIENR,FIENR_Length) </code>
	 */
	public int set_FIENR_Value(String newContentFIENR)
	{
		return setCharContentFor(FIENR_Position, FILLER0_Position , newContentFIENR, FIENR_Length);
	}
		
	/**
	 * @return The Rubrique FIENR Value in a String Car Type.
	 */	
	public String get_FIENR_Value()
	{
		return  getCompleteContentForSegment().substring(FIENR_Position - 1,FILLER0_Position - 1);
	}	
	
	private int FILLER0_Position = 5;
	private int FILLER0_Length = 1;
	
	/**
	 * Rubrique FILLER0 : -
	 * @Type : Car
	 * @param newContentFILLER0 as String
	  * @return : return <code> setCharContentFor(FILLER0_Position, CORUB_Position, newContentFILLER0,FILLER0_Length) </code>
	 */
	public int set_FILLER0_Value(String newContentFILLER0)
	{
		return setCharContentFor(FILLER0_Position, CORUB_Position , newContentFILLER0, FILLER0_Length);
	}
		
	/**
	 * @return The Rubrique FILLER0 Value in a String Car Type.
	 */	
	public String get_FILLER0_Value()
	{
		return  getCompleteContentForSegment().substring(FILLER0_Position - 1,CORUB_Position - 1);
	}	
	
	private int CORUB_Position = 6;
	private int CORUB_Length = 6;
	
	/**
	 * Rubrique CORUB : -
	 * @Type : Car
	 * @param newContentCORUB as String
	  * @return : return <code> setCharContentFor(CORUB_Position, FILLER1_Position, newContentCORUB,CORUB_Length) </code>
	 */
	public int set_CORUB_Value(String newContentCORUB)
	{
		return setCharContentFor(CORUB_Position, FILLER1_Position , newContentCORUB, CORUB_Length);
	}
		
	/**
	 * @return The Rubrique CORUB Value in a String Car Type.
	 */	
	public String get_CORUB_Value()
	{
		return  getCompleteContentForSegment().substring(CORUB_Position - 1,FILLER1_Position - 1);
	}	
	
	private int FILLER1_Position = 12;
	private int FILLER1_Length = 3;
	
	/**
	 * Rubrique FILLER1 : -
	 * @Type : Car
	 * @param newContentFILLER1 as String
	  * @return : return <code> setCharContentFor(FILLER1_Position, Total_Length+1, newContentFILLER1,FILLER1_Length) </code>
	 */
	public int set_FILLER1_Value(String newContentFILLER1)
	{
		return setCharContentFor(FILLER1_Position, Total_Length+1, newContentFILLER1, FILLER1_Length);
	}
		
	/**
	 * @return The Rubrique FILLER1 Value in a String Car Type.
	 */	
	public String get_FILLER1_Value()
	{
		return  getCompleteContentForSegment().substring(FILLER1_Position - 1);
	}	
	
		
	private int Total_Length = 14; 
	
	//Constructor of Segment Groupe definition
	public GRZACLE ( GenericPacbaseSegment motherSegment , int beginningIndex)
	{
		this.setMotherGroup(motherSegment);
		this.setBeginningIndexInGroup(beginningIndex);
		this.setLengthGroup(Total_Length); 
	}
}
		/**
	 * Rubrique CLENM : -
	 * @Type : Car
	 * @param newContentCLENM as String
	 	 * @return : return <code> setCharContentFor(CLENM_Position, TOPRUP_Position, newContentCLENM,CLENM_Length) </code>
	 */
	private static int CLENM_Position = 46;
	private static int CLENM_Length = 6;
	public int set_CLENM_Value(String newContentCLENM)
	{
		// The end bound is TOPRUP_Position (52), so CLENM covers 46-51.
		return setCharContentFor(CLENM_Position, TOPRUP_Position, newContentCLENM, CLENM_Length);
	}
	
	/**
	 * @return The Rubrique CLENM Value in a String Car Type.	*/
	public String get_CLENM_Value()
	{
		// With CLENM at 46 and TOPRUP at 52, this is substring(45, 51), six characters, matching
		// CLENM_Length.
		return getCompleteContentForSegment().substring(CLENM_Position -1, TOPRUP_Position -1);
	}
	
	
	/**
	 * Rubrique TOPRUP : -
	 * @Type : Car
	 * @param newContentTOPRUP as String
	 	 * @return : return <code> setCharContentFor(TOPRUP_Position, ORGA_Position, newContentTOPRUP,TOPRUP_Length) </code>
	 */
	private static int TOPRUP_Position = 52;
	private static int TOPRUP_Length = 1;
	public int set_TOPRUP_Value(String newContentTOPRUP)
	{
		return setCharContentFor(TOPRUP_Position, ORGA_Position, newContentTOPRUP, TOPRUP_Length);
	}
	
	/**
	 * @return The Rubrique TOPRUP Value in a String Car Type.	*/
	public String get_TOPRUP_Value()
	{
		return getCompleteContentForSegment().substring(TOPRUP_Position -1, ORGA_Position -1);
	}
	
	
	/**
	 * Rubrique ORGA : -
	 * @Type : Car
	 * @param newContentORGA as String
	 	 * @return : return <code> setCharContentFor(ORGA_Position, DESCR_Position, newContentORGA,ORGA_Length) </code>
	 */
	private static int ORGA_Position = 53;
	private static int ORGA_Length = 1;
	public int set_ORGA_Value(String newContentORGA)
	{
		return setCharContentFor(ORGA_Position, DESCR_Position, newContentORGA, ORGA_Length);
	}
	
	/**
	 * @return The Rubrique ORGA Value in a String Car Type.	*/
	public String get_ORGA_Value()
	{
		return getCompleteContentForSegment().substring(ORGA_Position -1, DESCR_Position -1);
	}
	
	
	/**
	 * Rubrique DESCR : -
	 * @Type : Car
	 * @param newContentDESCR as String
	 	 * @return : return <code> setCharContentFor(DESCR_Position, NOMEXT_Position, newContentDESCR,DESCR_Length) </code>
	 */
	private static int DESCR_Position = 54;
	private static int DESCR_Length = 1;
	public int set_DESCR_Value(String newContentDESCR)
	{
		return setCharContentFor(DESCR_Position, NOMEXT_Position, newContentDESCR, DESCR_Length);
	}
	
	/**
	 * @return The Rubrique DESCR Value in a String Car Type.	*/
	public String get_DESCR_Value()
	{
		return getCompleteContentForSegment().substring(DESCR_Position -1, NOMEXT_Position -1);
	}
	
	
	/**
	 * Rubrique NOMEXT : -
	 * @Type : Car
	 * @param newContentNOMEXT as String
	 	 * @return : return <code> setCharContentFor(NOMEXT_Position, GRCOSEG_Position, newContentNOMEXT,NOMEXT_Length) </code>
	 */
	private static int NOMEXT_Position = 55;
	private static int NOMEXT_Length = 8;
	public int set_NOMEXT_Value(String newContentNOMEXT)
	{
		// Bounded by GRCOSEG_Position (63): NOMEXT occupies 55-62, eight characters.
		return setCharContentFor(NOMEXT_Position, GRCOSEG_Position, newContentNOMEXT, NOMEXT_Length);
	}
	
	/**
	 * @return The Rubrique NOMEXT Value in a String Car Type.	*/
	public String get_NOMEXT_Value()
	{
		return getCompleteContentForSegment().substring(NOMEXT_Position -1, GRCOSEG_Position -1);
	}
	
	
	private GRCOSEG aGRCOSEGRubGroupe;
	/**
	 * GRCOSEG spans 63-66: COFIM (2) + NUENM (2). NUSSC follows at 67.
	 */
	private static int GRCOSEG_Position = 63;
	private static int GRCOSEG_Length = 4;
	/**
	 * @return The root group <code>GRCOSEG</code>	*/
	public GRCOSEG get_GRCOSEG_Groupe_Value()
	{
		if (aGRCOSEGRubGroupe == null) {
			aGRCOSEGRubGroupe = new GRCOSEG(this, GRCOSEG_Position);
		}
		return aGRCOSEGRubGroupe;
	}

	//Segment Groupe definition for GY2H
	public class GRCOSEG extends PacbaseSegmentGroupe		
	{
	
	

	
	
	private int COFIM_Position = 1;
	private int COFIM_Length = 2;
	
	/**
	 * Rubrique COFIM : -
	 * @Type : Car
	 * @param newContentCOFIM as String
	  * @return : return <code> setCharContentFor(COFIM_Position, NUENM_Position, newContentCOFIM,COFIM_Length) </code>
	 */
	public int set_COFIM_Value(String newContentCOFIM)
	{
		return setCharContentFor(COFIM_Position, NUENM_Position , newContentCOFIM, COFIM_Length);
	}
		
	/**
	 * @return The Rubrique COFIM Value in a String Car Type.
	 */	
	public String get_COFIM_Value()
	{
		return  getCompleteContentForSegment().substring(COFIM_Position - 1,NUENM_Position - 1);
	}	
	
	private int NUENM_Position = 3;
	private int NUENM_Length = 2;
	
	/**
	 * Rubrique NUENM : -
	 * @Type : Car
	 * @param newContentNUENM as String
	  * @return : return <code> setCharContentFor(NUENM_Position, Total_Length+1, newContentNUENM,NUENM_Length) </code>
	 */
	public int set_NUENM_Value(String newContentNUENM)
	{
		return setCharContentFor(NUENM_Position, Total_Length+1, newContentNUENM, NUENM_Length);
	}
		
	/**
	 * @return The Rubrique NUENM Value in a String Car Type.
	 */	
	public String get_NUENM_Value()
	{
		return  getCompleteContentForSegment().substring(NUENM_Position - 1);
	}	
	
		
	private int Total_Length = 4; 
	
	//Constructor of Segment Groupe definition
	public GRCOSEG ( GenericPacbaseSegment motherSegment , int beginningIndex)
	{
		this.setMotherGroup(motherSegment);
		this.setBeginningIndexInGroup(beginningIndex);
		this.setLengthGroup(Total_Length); 
	}
}
	
	
	/**
	 * Rubrique NUSSC : -
	 * @Type : Car
	 * @param newContentNUSSC as String
	 	 * @return : return <code> setCharContentFor(NUSSC_Position, NIVST_Position, newContentNUSSC,NUSSC_Length) </code>
	 */
	private static int NUSSC_Position = 67;
	private static int NUSSC_Length = 1;
	public int set_NUSSC_Value(String newContentNUSSC)
	{
		return setCharContentFor(NUSSC_Position, NIVST_Position, newContentNUSSC, NUSSC_Length);
	}
	
	/**
	 * @return The Rubrique NUSSC Value in a String Car Type.	*/
	public String get_NUSSC_Value()
	{
		return getCompleteContentForSegment().substring(NUSSC_Position -1, NIVST_Position -1);
	}
	
	
	/**
	 * Rubrique NIVST : -
	 * @Type : Car
	 * @param newContentNIVST as String
	 	 * @return : return <code> setCharContentFor(NIVST_Position, Total_Length+1, newContentNIVST,NIVST_Length) </code>
	 */
	private static int NIVST_Position = 68;
	private static int NIVST_Length = 2;
	public int set_NIVST_Value(String newContentNIVST)
	{
		// Total_Length here is the segment's static 69, so the end bound is 70.
		return setCharContentFor(NIVST_Position, Total_Length+1, newContentNIVST, NIVST_Length);
	}
	
	/**
	 * @return The Rubrique NIVST Value in a String Car Type.	*/
	public String get_NIVST_Value()
	{
		// Reads from position 68 to the end of the content. It returns two characters only when
		// the content is exactly 69 long.
		return getCompleteContentForSegment().substring(NIVST_Position -1);
	}
	
	
	/**
	 * 69 covers NIVST, which occupies positions 68-69. The last setter passes Total_Length + 1 =
	 * 70 as its exclusive end.
	 */
	private static int Total_Length = 69;

	
	/**
	 * Constructor of Segment 
	 * Initialization with spaces
	 */	
	public GY2H()
		{
		// Starts every field as spaces. Total_Length (69), not the literal's length, is what is
		// passed as the segment length.
		this.initializeWith("                                                                                                    ",Total_Length);
		}

	/**
	 * Constructor of Segment 
	 */
	public GY2H(String content)
	{
		// The content is prefixed with one space, so NDMVT (position 1) is always blank and the
		// caller's first character lands at position 2, the start of GRPAFTAB. Pass the record
		// without that first column, or every field will be shifted by one.
		this.initializeWith(" "+content,Total_Length);
	}

	/**
	 * Accept method for visitor transformation
	 * @param t Transformation used
	 */	
	@Override
	public void acceptTransformation ( Transformation t )
  {
		// Double dispatch: passing this with static type GY2H selects the transform overload for
		// this segment type.
		t.transform(this);
  }
	
}
