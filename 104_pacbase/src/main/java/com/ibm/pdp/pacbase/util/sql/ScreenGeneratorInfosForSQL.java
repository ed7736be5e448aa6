package com.ibm.pdp.pacbase.util.sql;

import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacScreen;

import java.util.Iterator;

public class ScreenGeneratorInfosForSQL extends AbstractTPGeneratorInfosForSQL {

	public static final String copyright = "Licensed Materials - Property of Acme Vendor\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright Acme Vendor 2014, 2016.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Vendor."; //$NON-NLS-1$
	
	private PacScreen screen;
	
	/**
	 * Constructor
	 */
	public ScreenGeneratorInfosForSQL(PacScreen scr) {
		this.screen = scr;
	}

	/**
	 * Get the screen
	 */
	public PacScreen getScreen() {
		return this.screen;
	}
	
	/**
	 * Set the screen
	 */
	public void setScreen(PacScreen screen) {
		this.screen = screen;
	}
	
	/**
	 * Search if SQLREF is on dialog or screen
	 */
	public boolean isSQLIndicator() {
		Boolean isSQLind = false;

		// Client screens always answer true. Otherwise SQL needs SQLREF or SQR in the dialog
		// options, or an O-type GO line with SQLREF=YES or SQR=YES on the screen, then on the
		// dialog.
		if (!SQLUtilities.isClient(getGenInfos().getScr())){

			// Dialog options
			if (getGenInfos().getScr().getDialog().getOptions().contains("SQLREF") || //$NON-NLS-1$
					getGenInfos().getScr().getDialog().getOptions().contains("SQR")){ //$NON-NLS-1$
				isSQLind = true;
			}
			
			// Screen GO lines
			if (!isSQLind){
				for (Iterator<?> it = getGenInfos().getScr().getGOLines().iterator(); it.hasNext();) {
					PacGLine goline = (PacGLine) it.next();
					// GO line text is compared in upper case, while dialog options are matched as
					// written; the first hit stops the search.
					if (goline.getLineType().equals("O") && //$NON-NLS-1$
							(goline.getDescription().toUpperCase().contains("SQLREF=YES") || //$NON-NLS-1$
							goline.getDescription().toUpperCase().contains("SQR=YES"))){ //$NON-NLS-1$
						isSQLind = true;
						break;
					}
				}
			}
			
			// if not found on the screen we search in the dialog level
			if (!isSQLind){
				for (Iterator<?> itdia = getGenInfos().getScr().getDialog().getGOLines().iterator(); itdia.hasNext();) {
					PacGLine goline = (PacGLine) itdia.next();
					if (goline.getLineType().equals("O") && //$NON-NLS-1$
							(goline.getDescription().toUpperCase().contains("SQLREF=YES") || //$NON-NLS-1$
							goline.getDescription().toUpperCase().contains("SQR=YES"))){ //$NON-NLS-1$
						isSQLind = true;
						break;
					}
				}
			}
			return isSQLind;
		}
					
		// Client screen
		return true;
	}
}
