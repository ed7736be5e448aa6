package com.ibm.pdp.maf.rpp.pac.common.dialog;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.pac.dialog.Screen;

/**
 * CE Field Line Complement
 * 
 */
public interface CELineFieldComplement extends Element {

    /**
     * This extends Element, not AbstractCELine, so a complement has no position or label
     * presentation of its own. It is reached through CELineField.getComplements. The update and
     * display segment codes are plain Strings, while the other properties are enums.
     */
    public static String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright Example Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
     * get the presence check of the screen's line field
	 * 
     * @return the presence check of the screen's line field
     */
    ScreenPresenceCheckValues getPresenceCheck();

    /**
     * get the Action Code
	 * 
     * @return the Action Code
     */
    ScreenActionCodeValues getActionCode();

    /**
     * get the Update Option
	 * 
     * @return the Update Option
     */
    ScreenUpdateOptionValues getUpdateOption();

    /**
     * get the Update Segment Code
	 * 
     * @return the Update Segment Code
     */
    String getUpdateSegmentCode();

    /**
     * get the Source Type
	 * 
     * @return the Source Type 
     */
    ScreenSourceTypeValues getSourceType();

    /**
     * get the Display Segment Code
	 * 
     * @return the Display Segment Code
     */
    String getDisplaySegmentCode();

    /**
     * get the Generated level of the screen's line field
	 * 
     * @return the Generated level of the screen's line field
     */
    int getGeneratedLevel();

    /**
     * Get the Screen
	 * 
     * @return the Screen
     */
    Screen getScreen();	
}
