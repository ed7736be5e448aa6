package com.ibm.pdp.pacbase.util;

import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.impl.PacInputAidDescriptionLineImpl;

import java.util.Iterator;

/**
 * Helpers that read Input Aid zones attached to a data unit.
 */
public final class PacCopyBookUtilities {

    public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Ltd. 2016, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    /**
     * Get according zone in Input Aid, zone not considered if 'Literal'.
     * Zone [1] holds the item code compared with the given name.
     */
    public static String[] getParamsForInputAid (String name, DataUnit du) {
        // Only the first PacDataUnit extension is searched; with none, the method returns null.
        PacDataUnit pacDataUnit = null;
        for (Iterator iter = du.getExtensions().iterator(); iter.hasNext();) {
            Object object = iter.next();
            if (object instanceof PacDataUnit) {
                pacDataUnit = (PacDataUnit)object;
                break;
            }
        }
        if (pacDataUnit != null) {
            for (Iterator iter2 = pacDataUnit.getGCLines().iterator(); iter2.hasNext();) {
                Object object2 = iter2.next();
                if (object2 instanceof PacInputAidGLine) {
                    PacInputAidGLine aidGLine = (PacInputAidGLine)object2;
                    if (aidGLine.getPacInputAid().getName().equals("DATA")||
                        aidGLine.getPacInputAid().getName().equals("DATASQ")) {
                        // Get data in zone like defined in Declaration, only if it has real zone (not literal !)
                        java.util.Iterator<PacInputAidDescriptionLineImpl> it = aidGLine.getPacInputAid().getDescriptionLines().iterator();
                        // Holds the non-literal zones of positive length, compacted from index 0;
                        // at most 9 are expected.
                        String [] params = new String[9];
                        int i = 0;
                        int j=0;
                        while (it.hasNext()) {
                            PacInputAidDescriptionLineImpl desc = it.next();
                            // Literal lines have no entry in getData(), so they advance neither i
                            // nor j.
                            if (desc.getLineType().equals(PacInputAidDescriptionLineTypeValues._C_LITERAL))
                                continue;
                            // A zero-length zone still uses a data entry (i advances) but is not
                            // stored. For example, with lines literal, A(3), B(0) and C(5),
                            // data[0] goes to params[0] and data[2] to params[1].
                            if (desc.getLength() > 0) {
                                params[j] = aidGLine.getData().get(i).toString().trim();
                                j++;
                            }
                            i++;
                        } 
                        // Comparison is trimmed and case-insensitive; the first DATA or DATASQ
                        // line that matches wins.
                        if (name.trim().equalsIgnoreCase(params[1].toString().trim())) { // OK, we have the right entry 
                            return params;
                        }
                    }
                }
            }
            return null;
        } else
            return null;
 }
    
    /**
     * Returns zone [1] of the matching Input Aid line, or the given name if there is none.
     */
    public static String getExternalNameWhenInputAid (String name, DataUnit du) {
        // Falls back to the given name when no Input Aid line matches.
        String [] params = getParamsForInputAid(name, du);
        if (params != null)
            return params[1];
        else
            return name;
    }
}
