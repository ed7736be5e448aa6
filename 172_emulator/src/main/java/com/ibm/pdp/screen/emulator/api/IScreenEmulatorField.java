package com.ibm.pdp.screen.emulator.api;

/**
 * This interface is used to emulate a field
 */
public interface IScreenEmulatorField 
{
	static public final String copyright = 
		"Licensed Materials - Property of Acme Software\n" +
		"5724-T07\n" +
		"(C) Copyright Acme Software Ltd. 2013, 2014.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA"
		+ " ADP Schedule Contract with Acme Software Ltd.";

	/**
	 * Nature
	 */
	static public enum Nature 
	{
		/**
		 * ScreenEmulatorField starts every field as VARIABLE.
		 */
		PROTECTEDNOTRECEIVED,
		PROTECTEDRECEIVED,
		VARIABLE
	} ;

	/**
	 * Intensity
	 */
	static public enum Intensity 
	{
		/**
		 * NORMAL is the starting intensity of a new ScreenEmulatorField.
		 */
		NORMAL,
		BRIGHT,
		DARK
	} ;
	
	/**
	 * Presentation
	 */
	static public enum Presentation
	{
		/**
		 * NORMAL is the starting presentation of a new ScreenEmulatorField.
		 */
		NORMAL,
		BLINKING,
		REVERSEVIDEO,
		UNDERLINED
	} ;

	/**
	 * Color
	 */
	static public enum Color 
	{
		/**
		 * NORMAL is the starting color and is listed apart from the named colors. Code that
		 * switches on these enums or uses ordinal() depends on constant order, so appending keeps
		 * existing values stable where reordering would not.
		 */
		NORMAL,
		RED,
		PINK,
		YELLOW,
		GREEN,
		TURQUOISE,
		BLUE,
		WHITE
	} ;
	
	/*
	 * get screen emulator line
	 * @return int line
	 */
	int getLine() ;
	
	/*
	 * get screen emulator column
	 * @return int column
	 */
	int getColumn() ;
	
	/*
	 * get screen emulator field's label name
	 * @return String field label name
	 */
	String getLabel() ;
	
	/*
	 * get screen emulator field's length
	 * @return int length
	 */
	int getLength() ;

	/*
	 * get screen emulator field's nature
	 * @return nature
	 */
	Nature getNature() ;

	/*
	 * get screen emulator field's intensity
	 * @return intensity
	 */
	Intensity getIntensity() ;

	/*
	 * get screen emulator field's presentation
	 * @return presentation
	 */
	Presentation getPresention() ;

	/*
	 * get screen emulator field's color
	 * @return color
	 */
	Color getColor() ;
	
	/* 
	 * set line
	 */
	void setLine(int line) ;

	/* 
	 * set column
	 */
	void setColumn(int column) ;

	/* 
	 * set length
	 */
	void setLength(int length) ;

	/* 
	 * set nature
	 */
	void setNature(Nature nature) ;

	/* 
	 * set intensity
	 */
	void setIntensity(Intensity intensity) ;

	/* 
	 * set presentation
	 */
	void setPresentation(Presentation presentation) ;

	/* 
	 * set color
	 */
	void setColor(Color color) ;
	
	/*
	 * set label name
	 */
	void setLabel(String labelName) ;
	
	
}
