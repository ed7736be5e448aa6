package com.ibm.pdp.screen.emulator;

import com.ibm.pdp.screen.emulator.api.IScreenEmulatorField;

/**
 * Default Screen Emulator Field Implementation
 * Intensity : Normal, Nature : Variable, Presentation : Normal, Color : Normal
 */
public class ScreenEmulatorField implements IScreenEmulatorField {
	
    /** Copyright Header */
    public static final String copyright="Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2013, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/** Line of the field on the Screen */
	private int line = 0;
	/** Column of the field on the Screen */
	private int column = 0;
	/** Label of the field */
	private String label = ""; //$NON-NLS-1$
	/** Length of the field */
	private int length = 0;
	/** Nature of the field */
	private Nature nature = Nature.VARIABLE;
	/** Intensity of the field */
	private Intensity intensity = Intensity.NORMAL;
	/** Presentation of the field */
	private Presentation presentation = Presentation.NORMAL;
	/** Color of the field */
	private Color color = Color.NORMAL;
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.screen.emulator.api.IScreenEmulatorField#getLine()
	 */
	public int getLine() {
		// Line is 1-based for the 3270 listener, which computes the buffer offset from line - 1.
		return line;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.screen.emulator.api.IScreenEmulatorField#getColumn()
	 */
	public int getColumn() {
		return column;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.screen.emulator.api.IScreenEmulatorField#getLabel()
	 */
	public String getLabel() {
		return label;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.screen.emulator.api.IScreenEmulatorField#getLength()
	 */
	public int getLength() {
		return length;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.screen.emulator.api.IScreenEmulatorField#getNature()
	 */
	public Nature getNature() {
		return nature;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.screen.emulator.api.IScreenEmulatorField#getIntensity()
	 */
	public Intensity getIntensity() {
		return intensity;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.screen.emulator.api.IScreenEmulatorField#getPresention()
	 */
	public Presentation getPresention() {
		return presentation;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.screen.emulator.api.IScreenEmulatorField#getColor()
	 */
	public Color getColor() {
		return color;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.screen.emulator.api.IScreenEmulatorField#setLine(int)
	 */
	public void setLine(int line) {
		// No range check here; the listener logs and skips a field whose line is above the
		// screen's row count.
		this.line = line;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.screen.emulator.api.IScreenEmulatorField#setColumn(int)
	 */
	public void setColumn(int column) {
		// Column is 1-based as well; a column above the screen width makes the listener skip the
		// field with a log entry.
		this.column = column;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.screen.emulator.api.IScreenEmulatorField#setLabel(java.lang.String)
	 */
	public void setLabel(String label) {
		// Stored as given, null included; the listener encodes the label with
		// getBytes("IBM-1047"), so a null label makes that whole screen write fail.
		this.label = label;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.screen.emulator.api.IScreenEmulatorField#setLength(int)
	 */
	public void setLength(int length) {
		this.length = length;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.screen.emulator.api.IScreenEmulatorField#setNature(com.ibm.pdp.screen.emulator.api.IScreenEmulatorField.Nature)
	 */
	public void setNature(Nature nature) {
		// Any value other than VARIABLE, null included, is written by the listener as a protected
		// field.
		this.nature = nature;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.screen.emulator.api.IScreenEmulatorField#setIntensity(com.ibm.pdp.screen.emulator.api.IScreenEmulatorField.Intensity)
	 */
	public void setIntensity(Intensity intensity) {
		// Values other than NORMAL and BRIGHT, null included, fall into the listener's third
		// attribute branch.
		this.intensity = intensity;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.screen.emulator.api.IScreenEmulatorField#setPresentation(com.ibm.pdp.screen.emulator.api.IScreenEmulatorField.Presentation)
	 */
	public void setPresentation(Presentation presentation) {
		this.presentation = presentation;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.screen.emulator.api.IScreenEmulatorField#setColor(com.ibm.pdp.screen.emulator.api.IScreenEmulatorField.Color)
	 */
	public void setColor(Color color) {
		this.color = color;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Used in the listener's bad-position log; length and intensity are not printed, and every
		// entry, the last included, ends with a newline.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("Label : " + label + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
		stringBuilder.append("Line : " + line + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
		stringBuilder.append("Column : " + column + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
		stringBuilder.append("Presentation : " + presentation + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
		stringBuilder.append("Color : " + color + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
		stringBuilder.append("Nature : " + nature + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
		return stringBuilder.toString();
	}
	
}
