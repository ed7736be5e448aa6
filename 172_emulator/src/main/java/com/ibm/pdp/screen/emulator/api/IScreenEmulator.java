package com.ibm.pdp.screen.emulator.api;

import java.util.List;

/**
 * Screen emulator 
 * 
 * 
 */
public interface IScreenEmulator {

	/**
	 * Fields in an interface are implicitly public, static and final, so this notice is one
	 * constant shared by every implementation, not state of an emulator. As a compile-time String
	 * constant, its value is copied into the classes that read it, so an edit only shows there
	 * after they are recompiled.
	 */
	String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2013, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Return true if the screen emulator is the default screen emulator
	 *
	 */
	boolean isDefault();

	/**
	 * whether the screen emulator is supported on the current OS
	 * 
	 * @return true if the OS is supported
	 */
	boolean isOsSupported();

	/**
	 * open the screen emulator
	 */
	void open();

	/**
	 * close the screen emulator
	 */
	void close();

	/**
	 * emulate a screen
	 * 
	 * @param the list of fields to emulate
	 * @param the error field to emulate
	 * @param the row where the screen is emulated
	 * @param the column where the screen is emulated
	 * @param the code of the screen
	 */
	void emulate(List<IScreenEmulatorField> fields, IScreenEmulatorField errorField, int row, int column, String screen);

	/**
	 * 
	 * emulate a screen
	 * 
	 * @param the list of fields to emulate
	 * @param the error field to emulate
	 * @param the row where the screen is emulated
	 * @param the column where the screen is emulated
	 * @param the keyboard is in insert mode
	 * @param the code of the screen
	 */
	void emulate(List<IScreenEmulatorField> fields, IScreenEmulatorField errorField, int row, int column, boolean insert, String screen);

	/**
	 * 
	 * emulate a screen
	 * 
	 * @param the list of fields to emulate
	 * @param the error field to emulate
	 * @param the row where the screen is emulated
	 * @param the column where the screen is emulated
	 * @param the keyboard is in insert mode
	 * @param the screen is keyboard locked
	 * @param the code of the screen
	 */
	void emulate(List<IScreenEmulatorField> fields, IScreenEmulatorField errorField, int row, int column, boolean insert, boolean locked, String screen);
}
