/*
 * Builds one fixed-width text segment that describes a program: a 203-character buffer is filled
 * with blanks, then each field is written at its own slot. Each field has a two-entry array
 * holding a 1-based column and a width, Position and Length getters that turn it into 0-based
 * buffer bounds, a String holding the last value set, and a setter that fits the value to the
 * width and writes it into the buffer. The constructor stores the program, then writes the default
 * values. getCommonSegmentValue returns a copy of the buffer up to the end of the IED slot.
 */
package com.ibm.pdp.w3.generate.analyser.w3LineDescription;

import com.ibm.pdp.mdl.pacbase.PacProgram;

/**
 * Common Line Description
 */
public class W3CommonDescription implements W3Interface {

	/**
	 * Shared record image that every setter writes into. Its initial capacity of 203 sets how many
	 * blanks init appends, so every slot exists before any replace call.
	 */
	StringBuffer fileCommonDescriptionValue = new StringBuffer(203);

    /**
     * Program to generate
     */
    protected PacProgram programToGenerate;

	// Déclaration des tableaux à 2 éléments :
	// [0] : position dans la ligne (à partir de 1)
	// [1] : longueur de la zone 

	private int[] NUUTI = { 1, 2};
	
	/**
	 * Starts right after NUUTI (columns 1-2), at 0-based index 2. The slots follow one another
	 * with no gap from column 1 to column 57.
	 */
	private int[] NUBIB = { 3, 2};
	
	private int[] OREDIT = { 5, 2};
	
	private int[] COMEDI = { 7, 2};
	
	/**
	 * One-character slot at column 9. Init gives it no value, so it stays blank unless a caller
	 * sets it.
	 */
	private int[] B0 = { 9, 1};
	
	private int[] B1 = { 10, 2};
	
	/**
	 * Six characters, columns 12-17, buffer indices 11 to 16. Init fills it with the program name.
	 */
	private int[] B2 = { 12, 6};
	
	private int[] B3A = { 18, 1};
	
	private int[] B3B = { 19, 1};
	
	private int[] B4 = { 20, 6};
	
	private int[] B5 = { 26, 2};
	
	private int[] B6 = { 28, 2};
	
	private int[] B7 = { 30, 3};
	
	private int[] B8 = { 33, 6};
	
	/**
	 * Covers columns 39-40, so it overlaps B9A below. Whichever of the two setters runs last
	 * decides the character at column 39.
	 */
	private int[] B9AB = { 39, 2};
	
	private int[] B9A = { 39, 1};
	
	private int[] B9C = { 41, 1};
	
	private int[] CODMV = { 42, 1};
	
	private int[] COCA = { 43, 2};
	
	/**
	 * Three characters, columns 45-47. Init fills it with the generation parameter name, cut to
	 * three characters.
	 */
	private int[] APPLI = { 45, 3};
	
	private int[] NUSES = { 48, 4};
	
	private int[] NSVER = { 52, 3};
	
	private int[] ETSES = { 55, 1};
	
	/**
	 * Last slot of the segment. Column 56 plus width 2 ends at column 57, which init uses for
	 * W3CommonLength.
	 */
	private int[] IED = { 56, 2};
	
 // Fin de la déclaration --------------------------------

	// Déclaration des variables privées correspondantes :   
	private String NUUTI_Value = "";
       
	/**
	 * Each _Value field holds the padded, truncated text from the last call to its matching
	 * setter. Fields that init never sets stay empty strings, while their buffer slots stay blank.
	 */
	private String NUBIB_Value = "";
       
	private String OREDIT_Value = "";
       
	private String COMEDI_Value = "";
       
	private String B0_Value = "";
       
	private String B1_Value = "";
       
	private String B2_Value = "";
       
	private String B3A_Value = "";
       
	private String B3B_Value = "";
       
	private String B4_Value = "";
       
	private String B5_Value = "";
       
	private String B6_Value = "";
       
	private String B7_Value = "";
       
	private String B8_Value = "";
       
	/**
	 * Not updated when B9A is set, even though both setters write column 39, so the buffer can
	 * differ from this field.
	 */
	private String B9AB_Value = "";
       
	private String B9A_Value = "";
       
	private String B9C_Value = "";
       
	private String CODMV_Value = "";
       
	private String COCA_Value = "";
       
	private String APPLI_Value = "";
       
	private String NUSES_Value = "";
       
	private String NSVER_Value = "";
       
	private String ETSES_Value = "";
       
	private String IED_Value = "";
       
// Fin de la déclaration  --------------------------------
	
	public int W3CommonLength = 0;

	/**
	 * Constructor for 'initialization'
	 */
	public W3CommonDescription(PacProgram aProg)
	{
	    // The program must be stored first, because init reads it for the B2 and APPLI defaults.
	    setProgramToGenerate(aProg);
		init();  
	}
	
	/**
	 * Writes the blank background first and the defaults after, so any slot without a default
	 * reads as spaces.
	 */
	private void init()
	{	
		// Initialisation du buffer avec des blancs
		for (int i = 0; i < fileCommonDescriptionValue.capacity() ; i++ )
		{
			// Appending while the length is below capacity does not grow a StringBuffer, so the
			// loop stops after exactly 203 blanks.
			fileCommonDescriptionValue.append(' ');
		}
		
		//*************************************************************
		//  Définition de la LONGUEUR minimale
		//*************************************************************
		W3CommonLength = getIEDPosition() + getIEDLength() ; 

		//*************************************************************
		//  Initialisation des valeurs par défaut
		//*************************************************************

		//*********************************************	
		// Code utilisateur de l'association VisiTP
		//*********************************************
		setNUUTI_Value("01");
		
		//*********************************************	
		// Numéro de bibliothèque VisiTP
		//*********************************************
		setNUBIB_Value("01");
		
		//*********************************************	
		// Origine de l'éditique
		//*********************************************
		setOREDIT_Value("90");
		
		//*********************************************	
		// Code édition pour le json
		//*********************************************
		setCOMEDI_Value("TJ");
		
		//*********************************************	
		// Code d'action
		//*********************************************
		setB1_Value("D ");
				
		//*********************************************	
		// Identifiant
		//*********************************************
		setB2_Value(getProgramToGenerate().getName());
				
		//*********************************************	
		// Authentification
		//*********************************************
		setAPPLI_Value(programToGenerate.getGenerationParameter().getName());
				
		//*********************************************	
		// Numéro sous-application
		//*********************************************
		setNUSES_Value("0001");
				
		//*********************************************	
		// Version de la sous-application
		//*********************************************
		setNSVER_Value("000");
				
		//*********************************************	
		// Type du subschéma
		//*********************************************
		
		setETSES_Value("Z");
				
	}
	/**
	 * Columns in the arrays start at 1 while StringBuffer indices start at 0, so each Position
	 * getter subtracts one; NUUTI at column 1 gives index 0.
	 */
	protected int getNUUTIPosition() { return NUUTI[0] -1; }
	
	protected int getNUBIBPosition() { return NUBIB[0] -1; }
	
	protected int getOREDITPosition() { return OREDIT[0] -1; }
	
	protected int getCOMEDIPosition() { return COMEDI[0] -1; }
	
	protected int getB0Position() { return B0[0] -1; }
	
	protected int getB1Position() { return B1[0] -1; }
	
	protected int getB2Position() { return B2[0] -1; }
	
	protected int getB3APosition() { return B3A[0] -1; }
	
	protected int getB3BPosition() { return B3B[0] -1; }
	
	protected int getB4Position() { return B4[0] -1; }
	
	protected int getB5Position() { return B5[0] -1; }
	
	protected int getB6Position() { return B6[0] -1; }
	
	protected int getB7Position() { return B7[0] -1; }
	
	protected int getB8Position() { return B8[0] -1; }
	
	protected int getB9ABPosition() { return B9AB[0] -1; }
	
	protected int getB9APosition() { return B9A[0] -1; }
	
	protected int getB9CPosition() { return B9C[0] -1; }
	
	protected int getCODMVPosition() { return CODMV[0] -1; }
	
	protected int getCOCAPosition() { return COCA[0] -1; }
	
	protected int getAPPLIPosition() { return APPLI[0] -1; }
	
	protected int getNUSESPosition() { return NUSES[0] -1; }
	
	protected int getNSVERPosition() { return NSVER[0] -1; }
	
	protected int getETSESPosition() { return ETSES[0] -1; }
	
	protected int getIEDPosition() { return IED[0] -1; }
	
	
	/**
	 * Length getters return the slot width. It is used both to truncate values and to compute the
	 * end index of each replace call.
	 */
	protected int getNUUTILength() { return NUUTI[1] ; }
	
	protected int getNUBIBLength() { return NUBIB[1] ; }
	
	protected int getOREDITLength() { return OREDIT[1] ; }
	
	protected int getCOMEDILength() { return COMEDI[1] ; }
	
	protected int getB0Length() { return B0[1] ; }
	
	protected int getB1Length() { return B1[1] ; }
	
	protected int getB2Length() { return B2[1] ; }
	
	protected int getB3ALength() { return B3A[1] ; }
	
	protected int getB3BLength() { return B3B[1] ; }
	
	protected int getB4Length() { return B4[1] ; }
	
	protected int getB5Length() { return B5[1] ; }
	
	protected int getB6Length() { return B6[1] ; }
	
	protected int getB7Length() { return B7[1] ; }
	
	protected int getB8Length() { return B8[1] ; }
	
	protected int getB9ABLength() { return B9AB[1] ; }
	
	protected int getB9ALength() { return B9A[1] ; }
	
	protected int getB9CLength() { return B9C[1] ; }
	
	protected int getCODMVLength() { return CODMV[1] ; }
	
	protected int getCOCALength() { return COCA[1] ; }
	
	protected int getAPPLILength() { return APPLI[1] ; }
	
	protected int getNUSESLength() { return NUSES[1] ; }
	
	protected int getNSVERLength() { return NSVER[1] ; }
	
	protected int getETSESLength() { return ETSES[1] ; }
	
	protected int getIEDLength() { return IED[1] ; }
	
	
// Fin de GET ---------------------------------------------
	
	protected String getNUUTI_Value() 
	{
		// These getters return the stored field, not the buffer, so they report the value last
		// passed to the setter, after padding and truncation.
		return NUUTI_Value;
	}
	
	protected String getNUBIB_Value() 
	{
		return NUBIB_Value;
	}
	
	protected String getOREDIT_Value() 
	{
		return OREDIT_Value;
	}
	
	protected String getCOMEDI_Value() 
	{
		return COMEDI_Value;
	}
	
	protected String getB0_Value() 
	{
		return B0_Value;
	}
	
	protected String getB1_Value() 
	{
		return B1_Value;
	}
	
	protected String getB2_Value() 
	{
		return B2_Value;
	}
	
	protected String getB3A_Value() 
	{
		return B3A_Value;
	}
	
	protected String getB3B_Value() 
	{
		return B3B_Value;
	}
	
	protected String getB4_Value() 
	{
		return B4_Value;
	}
	
	protected String getB5_Value() 
	{
		return B5_Value;
	}
	
	protected String getB6_Value() 
	{
		return B6_Value;
	}
	
	protected String getB7_Value() 
	{
		return B7_Value;
	}
	
	protected String getB8_Value() 
	{
		return B8_Value;
	}
	
	protected String getB9AB_Value() 
	{
		return B9AB_Value;
	}
	
	protected String getB9A_Value() 
	{
		return B9A_Value;
	}
	
	protected String getB9C_Value() 
	{
		return B9C_Value;
	}
	
	protected String getCODMV_Value() 
	{
		return CODMV_Value;
	}
	
	protected String getCOCA_Value() 
	{
		return COCA_Value;
	}
	
	protected String getAPPLI_Value() 
	{
		return APPLI_Value;
	}
	
	protected String getNUSES_Value() 
	{
		return NUSES_Value;
	}
	
	protected String getNSVER_Value() 
	{
		return NSVER_Value;
	}
	
	protected String getETSES_Value() 
	{
		return ETSES_Value;
	}
	
	/**
	 * Returns an empty string unless setIED_Value was called, since init gives IED no default.
	 */
	protected String getIED_Value() 
	{
		return IED_Value;
	}
	
// Fin de GET ---------------------------------------------



	// Déclaration des mutateurs :
	public void setNUUTI_Value(String value)
	{
		// Setters share one pattern: pad the value with blanks, keep the first width characters,
		// then overwrite the slot. With width 2, "1" becomes "1 " and "12345" becomes "12".
		int maxLength = getNUUTILength();
		// Padding lets short values fill their slot. It needs W3Interface._BLANCS to be at least
		// as long as the width, or the substring below throws. A null value is concatenated as the
		// text null.
		String tmpValue = value + W3Interface._BLANCS ;
		NUUTI_Value = tmpValue.substring(0,maxLength);
	
		
		// The replacement text has exactly the slot width, so the buffer length stays 203 and no
		// later slot moves.
		fileCommonDescriptionValue.replace(
				getNUUTIPosition() , 
				getNUUTIPosition() + getNUUTILength(), 
				getNUUTI_Value());		
	}
    
	public void setNUBIB_Value(String value)
	{
		int maxLength = getNUBIBLength();
		String tmpValue = value + W3Interface._BLANCS ;
		NUBIB_Value = tmpValue.substring(0,maxLength);
	
		
		fileCommonDescriptionValue.replace(
				getNUBIBPosition() , 
				getNUBIBPosition() + getNUBIBLength(), 
				getNUBIB_Value());		
	}
    
	public void setOREDIT_Value(String value)
	{
		int maxLength = getOREDITLength();
		String tmpValue = value + W3Interface._BLANCS ;
		OREDIT_Value = tmpValue.substring(0,maxLength);
	
		
		fileCommonDescriptionValue.replace(
				getOREDITPosition() , 
				getOREDITPosition() + getOREDITLength(), 
				getOREDIT_Value());		
	}
    
	public void setCOMEDI_Value(String value)
	{
		int maxLength = getCOMEDILength();
		String tmpValue = value + W3Interface._BLANCS ;
		COMEDI_Value = tmpValue.substring(0,maxLength);
	
		
		fileCommonDescriptionValue.replace(
				getCOMEDIPosition() , 
				getCOMEDIPosition() + getCOMEDILength(), 
				getCOMEDI_Value());		
	}
    
	public void setB0_Value(String value)
	{
		int maxLength = getB0Length();
		String tmpValue = value + W3Interface._BLANCS ;
		// With width 1, only the first character of the value is kept.
		B0_Value = tmpValue.substring(0,maxLength);
	
		
		fileCommonDescriptionValue.replace(
				getB0Position() , 
				getB0Position() + getB0Length(), 
				getB0_Value());		
	}
    
	public void setB1_Value(String value)
	{
		int maxLength = getB1Length();
		String tmpValue = value + W3Interface._BLANCS ;
		B1_Value = tmpValue.substring(0,maxLength);
	
		
		fileCommonDescriptionValue.replace(
				getB1Position() , 
				getB1Position() + getB1Length(), 
				getB1_Value());		
	}
    
	public void setB2_Value(String value)
	{
		int maxLength = getB2Length();
		String tmpValue = value + W3Interface._BLANCS ;
		// A program name longer than six characters keeps only its first six; a shorter one is
		// padded with blanks.
		B2_Value = tmpValue.substring(0,maxLength);
	
		
		fileCommonDescriptionValue.replace(
				getB2Position() , 
				getB2Position() + getB2Length(), 
				getB2_Value());		
	}
    
	public void setB3A_Value(String value)
	{
		int maxLength = getB3ALength();
		String tmpValue = value + W3Interface._BLANCS ;
		B3A_Value = tmpValue.substring(0,maxLength);
	
		
		fileCommonDescriptionValue.replace(
				getB3APosition() , 
				getB3APosition() + getB3ALength(), 
				getB3A_Value());		
	}
    
	public void setB3B_Value(String value)
	{
		int maxLength = getB3BLength();
		String tmpValue = value + W3Interface._BLANCS ;
		B3B_Value = tmpValue.substring(0,maxLength);
	
		
		fileCommonDescriptionValue.replace(
				getB3BPosition() , 
				getB3BPosition() + getB3BLength(), 
				getB3B_Value());		
	}
    
	public void setB4_Value(String value)
	{
		int maxLength = getB4Length();
		String tmpValue = value + W3Interface._BLANCS ;
		B4_Value = tmpValue.substring(0,maxLength);
	
		
		fileCommonDescriptionValue.replace(
				getB4Position() , 
				getB4Position() + getB4Length(), 
				getB4_Value());		
	}
    
	public void setB5_Value(String value)
	{
		int maxLength = getB5Length();
		String tmpValue = value + W3Interface._BLANCS ;
		B5_Value = tmpValue.substring(0,maxLength);
	
		
		fileCommonDescriptionValue.replace(
				getB5Position() , 
				getB5Position() + getB5Length(), 
				getB5_Value());		
	}
    
	public void setB6_Value(String value)
	{
		int maxLength = getB6Length();
		String tmpValue = value + W3Interface._BLANCS ;
		B6_Value = tmpValue.substring(0,maxLength);
	
		
		fileCommonDescriptionValue.replace(
				getB6Position() , 
				getB6Position() + getB6Length(), 
				getB6_Value());		
	}
    
	public void setB7_Value(String value)
	{
		int maxLength = getB7Length();
		String tmpValue = value + W3Interface._BLANCS ;
		B7_Value = tmpValue.substring(0,maxLength);
	
		
		fileCommonDescriptionValue.replace(
				getB7Position() , 
				getB7Position() + getB7Length(), 
				getB7_Value());		
	}
    
	public void setB8_Value(String value)
	{
		int maxLength = getB8Length();
		String tmpValue = value + W3Interface._BLANCS ;
		B8_Value = tmpValue.substring(0,maxLength);
	
		
		fileCommonDescriptionValue.replace(
				getB8Position() , 
				getB8Position() + getB8Length(), 
				getB8_Value());		
	}
    
	public void setB9AB_Value(String value)
	{
		int maxLength = getB9ABLength();
		// Unlike the other setters, this one left-pads with zeros and keeps the rightmost
		// characters. "5" becomes "0005" and gives "05", while "123" becomes "000123" and gives
		// "23".
		String tmpValue = "000" + value ;
		int rightLen = tmpValue.length();
		
		// Keeping the tail needs the padded text to be at least width long. The three zeros ensure
		// this for width 2 even when value is empty: "000" gives "00".
		B9AB_Value = tmpValue.substring(rightLen-maxLength);
	
		
		// Writes two characters starting at column 39, so it also replaces what setB9A_Value put
		// there.
		fileCommonDescriptionValue.replace(
				getB9ABPosition() , 
				getB9ABPosition() + getB9ABLength(), 
				getB9AB_Value());		
	}
    
	public void setB9A_Value(String value)
	{
		int maxLength = getB9ALength();
		String tmpValue = value + W3Interface._BLANCS ;
		B9A_Value = tmpValue.substring(0,maxLength);
	
		
		// Writes only column 39, the first character of the B9AB slot, and leaves B9AB_Value
		// unchanged.
		fileCommonDescriptionValue.replace(
				getB9APosition() , 
				getB9APosition() + getB9ALength(), 
				getB9A_Value());		
	}
    
	public void setB9C_Value(String value)
	{
		int maxLength = getB9CLength();
		String tmpValue = value + W3Interface._BLANCS ;
		B9C_Value = tmpValue.substring(0,maxLength);
	
		
		fileCommonDescriptionValue.replace(
				getB9CPosition() , 
				getB9CPosition() + getB9CLength(), 
				getB9C_Value());		
	}
    
	public void setCODMV_Value(String value)
	{
		int maxLength = getCODMVLength();
		String tmpValue = value + W3Interface._BLANCS ;
		CODMV_Value = tmpValue.substring(0,maxLength);
	
		
		fileCommonDescriptionValue.replace(
				getCODMVPosition() , 
				getCODMVPosition() + getCODMVLength(), 
				getCODMV_Value());		
	}
    
	public void setCOCA_Value(String value)
	{
		int maxLength = getCOCALength();
		String tmpValue = value + W3Interface._BLANCS ;
		COCA_Value = tmpValue.substring(0,maxLength);
	
		
		fileCommonDescriptionValue.replace(
				getCOCAPosition() , 
				getCOCAPosition() + getCOCALength(), 
				getCOCA_Value());		
	}
    
	public void setAPPLI_Value(String value)
	{
		int maxLength = getAPPLILength();
		String tmpValue = value + W3Interface._BLANCS ;
		APPLI_Value = tmpValue.substring(0,maxLength);
	
		
		fileCommonDescriptionValue.replace(
				getAPPLIPosition() , 
				getAPPLIPosition() + getAPPLILength(), 
				getAPPLI_Value());		
	}
    
	public void setNUSES_Value(String value)
	{
		int maxLength = getNUSESLength();
		String tmpValue = value + W3Interface._BLANCS ;
		NUSES_Value = tmpValue.substring(0,maxLength);
	
		
		fileCommonDescriptionValue.replace(
				getNUSESPosition() , 
				getNUSESPosition() + getNUSESLength(), 
				getNUSES_Value());		
	}
    
	public void setNSVER_Value(String value)
	{
		int maxLength = getNSVERLength();
		String tmpValue = value + W3Interface._BLANCS ;
		NSVER_Value = tmpValue.substring(0,maxLength);
	
		
		fileCommonDescriptionValue.replace(
				getNSVERPosition() , 
				getNSVERPosition() + getNSVERLength(), 
				getNSVER_Value());		
	}
    
	public void setETSES_Value(String value)
	{
		int maxLength = getETSESLength();
		String tmpValue = value + W3Interface._BLANCS ;
		// Width 1, so the "Z" written by init fills the slot exactly.
		ETSES_Value = tmpValue.substring(0,maxLength);
	
		
		fileCommonDescriptionValue.replace(
				getETSESPosition() , 
				getETSESPosition() + getETSESLength(), 
				getETSES_Value());	
	}
	    
	public void setIED_Value(String value)
	{
		int maxLength = getIEDLength();
		String tmpValue = value + W3Interface._BLANCS ;
		IED_Value = tmpValue.substring(0,maxLength);
	
		
		// IED is the last slot inside W3CommonLength, so its value ends the returned segment.
		fileCommonDescriptionValue.replace(
				getIEDPosition() , 
				getIEDPosition() + getIEDLength(), 
				getIED_Value());	
	}
	 
	
	/**
	 * Give the result of "Common" fields from the file description generation<br>
	 * @return the Common corresponding create from the parameters<br>
	 */

	public StringBuffer getCommonSegmentValue() 
	{
		// With the shown layout W3CommonLength is 57, so the trailing blanks up to 203 are left
		// out. The caller gets a new buffer, so editing it does not change this object.
		return new StringBuffer(fileCommonDescriptionValue.substring(0, W3CommonLength));
	}

	/**
	 * @return the programToGenerate
	 */
	protected PacProgram getProgramToGenerate()
	{
	    // Called by init during construction. It returns the program passed to the constructor.
	    return programToGenerate;
	}

	/**
	 * @param programToGenerate the programToGenerate to set
	 */
	private void setProgramToGenerate(PacProgram programToGenerate)
	{
	    this.programToGenerate = programToGenerate;
	}
	
	
	/**
	 * Get value for the identifier COCA
	 */
	public String getCOCA() 
	{
		// Reads the slot straight from the buffer, so it reflects the latest write. That includes
		// a buffer swapped in through setFileCommonDescriptionValue, which the stored COCA_Value
		// does not track.
		return fileCommonDescriptionValue.substring(getCOCAPosition(), getCOCAPosition() + getCOCALength());
	}

	/**
	 * Get value for the identifier B3A
	 */
	public String getB3A() 
	{
		// A single character at buffer index 17, blank unless a caller set it, since init gives
		// B3A no default.
		return fileCommonDescriptionValue.substring(getB3APosition(), getB3APosition() + getB3ALength());
	}

	/**
	 * Get value for the identifier B2
	 */
	public String getB2() 
	{
		// Returns the six characters at indices 11 to 16. These are normally the program name
		// written by init, padded or cut to six.
		return fileCommonDescriptionValue.substring(getB2Position(), getB2Position() + getB2Length());
	}
	
	/**
	 * Get value for the identifier B4
	 */
	public String getB4() 
	{
		// Columns 20-25. Init sets no default, so this returns six blanks unless a caller wrote
		// the slot.
		return fileCommonDescriptionValue.substring(getB4Position(), getB4Position() + getB4Length());
	}

	/**
	 * Swaps in another buffer without touching the stored _Value fields or W3CommonLength. Later
	 * setters and getCommonSegmentValue work on the new buffer and need it to be at least 57
	 * characters long.
	 */
	public void setFileCommonDescriptionValue(StringBuffer fileCommonDescriptionValue) {
		this.fileCommonDescriptionValue = fileCommonDescriptionValue;
	}

}
