package com.ibm.pdp.pacbase.generate.utilsql;

import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.generate.util.SQLUtilities;

import java.util.Iterator;

/**
 * 
 *    This class represents all the generation information about SQL accesses 
 *    on the generated entity. It can apply either to Pacbase Screens, Dialogs 
 *    which are not Startables (these must be multi-access) or to Pacbase Server Programs,
 */

public class ScreenGeneratorInfosForSQL extends AbstractTPGeneratorInfosForSQL {
	public static final String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"5725-H03" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"(C) Copyright IBM Corp. 2014.   All rights reserved." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	
	/* The current PacScreen managed */
	private PacScreen screen;
	
	/**
	 * Creates a new ScreenGeneratorInfosForSQL that applies to "scr",
	 * @param scr the screen concerned
	 */
	public ScreenGeneratorInfosForSQL(PacScreen scr) {
		screen = scr;

	}
	
	/**
	 * return the current PacScreen managed in generation
	 * @return screen
	 */
	public PacScreen getScreen() {
		return screen;
	}

	/**
	 * Set the current PacScreen managed in generation
	 * @param screen
	 */
	public void setScreen(PacScreen screen) {
		this.screen = screen;
	}
	
	/**
	 * Check for SQL indicator in DIALOG/SCREEN options and in DIALOG/SCREEN O-lines (SQLREF/SQR=YES)
	 * @return a boolean to indicates if SQL indicator is init or not
	 */
	public boolean isSQLIndicator() {
		// Client screens count as SQL regardless of options or O-lines.
		Boolean isSQLind = false;
		
		if (!SQLUtilities.isClient(getGenInfos().getScr())) {
			
			// The option test is a plain substring match, so "SQR" anywhere in the options is
			// enough and no "=YES" is required.
			if (getGenInfos().getScr().getDialog().getOptions().contains("SQLREF") || 
			    getGenInfos().getScr().getDialog().getOptions().contains("SQR")) {
			        
				isSQLind = true;	
			} 
			
			// Screen O-lines are searched before dialog O-lines. The first line holding SQLREF=YES
			// or SQR=YES, in any case, returns true.
			if (! isSQLind) {
				Iterator<?> it = getGenInfos().getScr().getGOLines().iterator();
				
				while (it.hasNext()) {
					PacGLine goline = (PacGLine) it.next();
					
					if (goline.getLineType().equals("O") && 
						(goline.getDescription().toUpperCase().contains("SQLREF=YES") ||goline.getDescription().toUpperCase().contains("SQR=YES"))) {
							isSQLind = true;	
							return true;
					}					
				}
			}
			
			if (! isSQLind) {
				Iterator<?> itdia = getGenInfos().getScr().getDialog().getGOLines().iterator();
				
				while (itdia.hasNext()) {
					PacGLine goline = (PacGLine)itdia.next();
					
					if (goline.getLineType().equals("O") && 
						(goline.getDescription().toUpperCase().contains("SQLREF=YES") || goline.getDescription().toUpperCase().contains("SQR=YES"))) {
							isSQLind  = true;
							return true;
					}					
				}
			}
			
			return isSQLind;
		} else {
			return true;
		}
	}
}
