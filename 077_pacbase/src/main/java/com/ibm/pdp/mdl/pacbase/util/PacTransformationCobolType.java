/*
 * Builds the lists of enumeration values offered for Pacbase screens, dialogs, servers, folders
 * and communication monitors, and turns a Cobol type value into its one-character code. The
 * overloads that take a model element check its concrete class and pass one of the element type
 * constants to an int-keyed builder. When the element matches neither expected subclass, they
 * return null. Each builder call creates a new ArrayList, so a caller can change its result
 * without affecting other calls. getDialogTypesByFamily narrows the dialog type list using
 * PacTransformationDialog.isServerDialogOrScreen on the element and, for a screen, on its owning
 * dialog.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Class describing the transformation rules between Cobol Type string and values
 */
public class PacTransformationCobolType {
    /**
     * Copyright
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n" 
    + "5725-H03\n" 
    + "(C) Copyright Example Corp. 2010, 2019.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Element type constants are the keys of the three int-keyed builders. A builder given a
     * constant its switch does not handle returns an empty list; for example,
     * getCobolTypes(_STANDARD_DIALOG) and getDialogServerTypes(_SCREEN) are both empty.
     */
    public static final int _SCREEN = 1;
    public static final int _SERVER = 2;
    public static final int _DIALOG = 3;
    public static final int _DIALOG_SERVER = 4;
    /**
     * The four constants from here down are handled only by getDialogTypes(int), where each
     * selects a narrowed subset for getDialogTypesByFamily.
     */
    public static final int _STANDARD_DIALOG = 5;
    public static final int _STANDARD_SCREEN = 6;
    public static final int _CLIENT_DIALOG = 7;
    public static final int _CLIENT_SCREEN = 8;

    /**
     * transformCobolType : return the string coding of a PacCobolTypeValues element 
     *
     * @param pacType : PacCobolTypeValues to transform
     */
    static public final String transformCobolType(PacCobolTypeValues pacType) {
        // Switches on the enum's integer value. A null pacType throws NullPointerException here.
        // For example, a value of 9 returns "F".
        switch (pacType.getValue()) {
            case 0:
                return " ";
            case 1:
                return "N";
            case 2:
                return "X";
            case 3:
                return "1";
            case 4:
                return "3";
            case 5:
                return "4";
            case 6:
                return "5";
            case 7:
                return "6";
            case 8:
                return "8";
            case 9:
                return "F";
            case 10:
                return "I";
            case 11:
                return "K";
            case 12:
                return "O";
            case 13:
                return "Q";
            case 14:
                return "R";
            case 15:
                return "U";
            case 16:
                return "Z";
        }
        // A value outside 0 to 16 prints a diagnostic to standard output and returns a single
        // space, the same string as value 0, so the caller cannot tell the two apart.
        System.out.println("transformPacCobolType(...) - Unknown PacCobolTypeValue: " + pacType.toString());
        return " ";
    }

    /**
     * A screen gets the _SCREEN list and a dialog gets the _DIALOG list. Any other subclass, or
     * null (instanceof is false), returns null rather than an empty list, so callers must check
     * for it.
     */
    static public ArrayList<PacCobolTypeValues> getCobolTypes(PacAbstractDialog absDialog) {
        if (absDialog instanceof PacScreen) {
            return getCobolTypes(_SCREEN);
        } else if (absDialog instanceof PacDialog) {
            return getCobolTypes(_DIALOG);
        }
        return null;
    }

    /**
     * A server gets the _SERVER list and a dialog server gets the _DIALOG_SERVER list. Any other
     * argument, including null, returns null.
     */
    static public ArrayList<PacCobolTypeValues> getCobolTypes(PacAbstractDialogServer absDialogServer) {
        if (absDialogServer instanceof PacServer) {
            return getCobolTypes(_SERVER);
        } else if (absDialogServer instanceof PacDialogServer) {
            return getCobolTypes(_DIALOG_SERVER);
        }
        return null;
    }

    /**
     * Folders reuse the server lists: PacFolder maps to _SERVER and PacDialogFolder maps to
     * _DIALOG_SERVER. No folder-specific constant exists.
     */
    static public ArrayList<PacCobolTypeValues> getCobolTypes(PacAbstractDialogFolder absDialogFolder) {
        if (absDialogFolder instanceof PacFolder) {
            return getCobolTypes(_SERVER);
        } else if (absDialogFolder instanceof PacDialogFolder) {
            return getCobolTypes(_DIALOG_SERVER);
        }
        return null;
    }

    /**
     * @param elementType : one of the element type constants of this class
     * @return the Cobol types allowed for this element type (empty for an unknown type)
     */
    static public ArrayList<PacCobolTypeValues> getCobolTypes(int elementType) {
        // A new list is created on every call, so one caller adding or removing entries does not
        // affect what later calls return.
        ArrayList<PacCobolTypeValues> result = new ArrayList<PacCobolTypeValues>();
        switch (elementType) {
            // The _SCREEN and _SERVER lists are identical, with 17 values that include
            // _NONE_LITERAL. The _DIALOG and _DIALOG_SERVER lists hold the same values minus
            // _NONE_LITERAL, 16 in all.
            case _SCREEN:
                result.add(PacCobolTypeValues._NONE_LITERAL);
                result.add(PacCobolTypeValues._N_LITERAL);
                result.add(PacCobolTypeValues._X_LITERAL);
                result.add(PacCobolTypeValues._1_LITERAL);
                result.add(PacCobolTypeValues._3_LITERAL);
                result.add(PacCobolTypeValues._4_LITERAL);
                result.add(PacCobolTypeValues._5_LITERAL);
                result.add(PacCobolTypeValues._6_LITERAL);
                result.add(PacCobolTypeValues._8_LITERAL);
                result.add(PacCobolTypeValues._F_LITERAL);
                result.add(PacCobolTypeValues._I_LITERAL);
                result.add(PacCobolTypeValues._K_LITERAL);
                result.add(PacCobolTypeValues._O_LITERAL);
                result.add(PacCobolTypeValues._Q_LITERAL);
                result.add(PacCobolTypeValues._R_LITERAL);
                result.add(PacCobolTypeValues._U_LITERAL);
                result.add(PacCobolTypeValues._Z_LITERAL);

            // Each break is needed: without it, execution would fall into the next case and append
            // that case's values as duplicates.
            break;

            case _SERVER:
                result.add(PacCobolTypeValues._NONE_LITERAL);
                result.add(PacCobolTypeValues._N_LITERAL);
                result.add(PacCobolTypeValues._X_LITERAL);
                result.add(PacCobolTypeValues._1_LITERAL);
                result.add(PacCobolTypeValues._3_LITERAL);
                result.add(PacCobolTypeValues._4_LITERAL);
                result.add(PacCobolTypeValues._5_LITERAL);
                result.add(PacCobolTypeValues._6_LITERAL);
                result.add(PacCobolTypeValues._8_LITERAL);
                result.add(PacCobolTypeValues._F_LITERAL);
                result.add(PacCobolTypeValues._I_LITERAL);
                result.add(PacCobolTypeValues._K_LITERAL);
                result.add(PacCobolTypeValues._O_LITERAL);
                result.add(PacCobolTypeValues._Q_LITERAL);
                result.add(PacCobolTypeValues._R_LITERAL);
                result.add(PacCobolTypeValues._U_LITERAL);
                result.add(PacCobolTypeValues._Z_LITERAL);

            break;

            case _DIALOG:
                result.add(PacCobolTypeValues._N_LITERAL);
                result.add(PacCobolTypeValues._X_LITERAL);
                result.add(PacCobolTypeValues._1_LITERAL);
                result.add(PacCobolTypeValues._3_LITERAL);
                result.add(PacCobolTypeValues._4_LITERAL);
                result.add(PacCobolTypeValues._5_LITERAL);
                result.add(PacCobolTypeValues._6_LITERAL);
                result.add(PacCobolTypeValues._8_LITERAL);
                result.add(PacCobolTypeValues._F_LITERAL);
                result.add(PacCobolTypeValues._I_LITERAL);
                result.add(PacCobolTypeValues._K_LITERAL);
                result.add(PacCobolTypeValues._O_LITERAL);
                result.add(PacCobolTypeValues._Q_LITERAL);
                result.add(PacCobolTypeValues._R_LITERAL);
                result.add(PacCobolTypeValues._U_LITERAL);
                result.add(PacCobolTypeValues._Z_LITERAL);

            break;

            case _DIALOG_SERVER:
                result.add(PacCobolTypeValues._N_LITERAL);
                result.add(PacCobolTypeValues._X_LITERAL);
                result.add(PacCobolTypeValues._1_LITERAL);
                result.add(PacCobolTypeValues._3_LITERAL);
                result.add(PacCobolTypeValues._4_LITERAL);
                result.add(PacCobolTypeValues._5_LITERAL);
                result.add(PacCobolTypeValues._6_LITERAL);
                result.add(PacCobolTypeValues._8_LITERAL);
                result.add(PacCobolTypeValues._F_LITERAL);
                result.add(PacCobolTypeValues._I_LITERAL);
                result.add(PacCobolTypeValues._K_LITERAL);
                result.add(PacCobolTypeValues._O_LITERAL);
                result.add(PacCobolTypeValues._Q_LITERAL);
                result.add(PacCobolTypeValues._R_LITERAL);
                result.add(PacCobolTypeValues._U_LITERAL);
                result.add(PacCobolTypeValues._Z_LITERAL);

            break;
        }
        // For a constant with no case here, such as _CLIENT_SCREEN, the list is returned empty.
        return result;
    }

    /**
     * Returns the full, unfiltered dialog type list for screens (six values) or dialogs (five
     * values), and null for any other argument. getDialogTypesByFamily gives the narrowed lists.
     */
    static public ArrayList<PacDialogTypeValues> getDialogTypes(PacAbstractDialog absDialog) {
        if (absDialog instanceof PacScreen) {
            return getDialogTypes(_SCREEN);
        } else if (absDialog instanceof PacDialog) {
            return getDialogTypes(_DIALOG);
        }
        return null;
    }

    /**
     * getDialogTypesByFamily : dialog types allowed for a screen or dialog,
     * depending on whether it and its dialog are server ones
     *
     * @param absDialog
     */
    static public ArrayList<PacDialogTypeValues> getDialogTypesByFamily(PacAbstractDialog absDialog) {
        // For a screen, the result depends on three facts: whether its type is inherited, whether
        // the screen is a server, and whether its owning dialog is a server. For example, a
        // non-inherited server screen under a non-server dialog goes through the inherited check,
        // passes the server check, fails the dialog check, and returns _CLIENT_DIALOG (C, MC, SC).
        if (absDialog instanceof PacScreen) {
            PacScreen screen = (PacScreen) absDialog;
            // When the screen's own type is inherited, only its dialog matters. A server dialog
            // gives _CLIENT_SCREEN (C, MC, SC, inherited), and any other dialog gives
            // _STANDARD_SCREEN (none, MW, inherited). Both results keep the inherited entry, so
            // the current value stays in the list.
            if (absDialog.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL)) {
                if (PacTransformationDialog.isServerDialogOrScreen(((PacScreen) absDialog).getDialog()))
                    return getDialogTypes(_CLIENT_SCREEN);
                else
                    return getDialogTypes(_STANDARD_SCREEN);
            }
            // A server screen gets the inherited entry only when its dialog is also a server
            // (_CLIENT_SCREEN). A non-server screen falls through to the check below: under a
            // server dialog it gets _STANDARD_DIALOG (none, MW) with no inherited entry, and under
            // any other dialog it gets _STANDARD_SCREEN.
            if (PacTransformationDialog.isServerDialogOrScreen(absDialog)) {
                if (!PacTransformationDialog.isServerDialogOrScreen(screen.getDialog()))
                    return getDialogTypes(_CLIENT_DIALOG);
                else
                    return getDialogTypes(_CLIENT_SCREEN);
            }
            // if dialog is server, we can't have C
            if (PacTransformationDialog.isServerDialogOrScreen(screen.getDialog()))
                return getDialogTypes(_STANDARD_DIALOG);
            else
                return getDialogTypes(_STANDARD_SCREEN);
        }
        // A dialog has no parent dialog to check, so only its own server flag matters. A server
        // dialog gets C, MC and SC; any other dialog gets none and MW.
        if (absDialog instanceof PacDialog) {
            if (PacTransformationDialog.isServerDialogOrScreen(absDialog)) {
                return getDialogTypes(_CLIENT_DIALOG);
            } else
                return getDialogTypes(_STANDARD_DIALOG);
        }
        // Any argument that is neither a screen nor a dialog, including null, returns null.
        return null;
    }

    /**
     * A server gets the _SERVER list and a dialog server gets the _DIALOG_SERVER list. Any other
     * argument returns null.
     */
    static public ArrayList<PacDialogServerTypeValues> getDialogServerTypes(
            PacAbstractDialogServer absDialogServer) {
        if (absDialogServer instanceof PacServer) {
            return getDialogServerTypes(_SERVER);
        } else if (absDialogServer instanceof PacDialogServer) {
            return getDialogServerTypes(_DIALOG_SERVER);
        }
        return null;
    }

    /**
     * @param elementType : one of the element type constants of this class
     * @return the dialog types allowed for this element type (empty for an unknown type)
     */
    static public ArrayList<PacDialogTypeValues> getDialogTypes(int elementType) {
        // A new list is created on every call. Constants with no case here, such as _SERVER,
        // return it empty.
        ArrayList<PacDialogTypeValues> result = new ArrayList<PacDialogTypeValues>();
        switch (elementType) {
            // The _SCREEN list equals the _DIALOG list with _INHERITED_LITERAL appended as its
            // sixth entry.
            case _SCREEN:
                result.add(PacDialogTypeValues._NONE_LITERAL);
                result.add(PacDialogTypeValues._MW_LITERAL);
                result.add(PacDialogTypeValues._C_LITERAL);
                result.add(PacDialogTypeValues._MC_LITERAL);
                result.add(PacDialogTypeValues._SC_LITERAL);
                result.add(PacDialogTypeValues._INHERITED_LITERAL);
                break;

            case _DIALOG:
                result.add(PacDialogTypeValues._NONE_LITERAL);
                result.add(PacDialogTypeValues._MW_LITERAL);
                result.add(PacDialogTypeValues._C_LITERAL);
                result.add(PacDialogTypeValues._MC_LITERAL);
                result.add(PacDialogTypeValues._SC_LITERAL);
                break;

            // The narrowed constants split into a standard set (none, MW) and a client set (C, MC,
            // SC). Each screen variant appends _INHERITED_LITERAL to the matching dialog variant.
            case _STANDARD_DIALOG:
                result.add(PacDialogTypeValues._NONE_LITERAL);
                result.add(PacDialogTypeValues._MW_LITERAL);
                break;

            case _STANDARD_SCREEN:
                result.add(PacDialogTypeValues._NONE_LITERAL);
                result.add(PacDialogTypeValues._MW_LITERAL);
                result.add(PacDialogTypeValues._INHERITED_LITERAL);
                break;

            case _CLIENT_DIALOG:
                result.add(PacDialogTypeValues._C_LITERAL);
                result.add(PacDialogTypeValues._MC_LITERAL);
                result.add(PacDialogTypeValues._SC_LITERAL);
                break;

            case _CLIENT_SCREEN:
                result.add(PacDialogTypeValues._C_LITERAL);
                result.add(PacDialogTypeValues._MC_LITERAL);
                result.add(PacDialogTypeValues._SC_LITERAL);
                result.add(PacDialogTypeValues._INHERITED_LITERAL);
                break;
        }
        return result;
    }

    /**
     * @param elementType : one of the element type constants of this class
     * @return the dialog server types allowed for this element type (empty for an unknown type)
     */
    static public ArrayList<PacDialogServerTypeValues> getDialogServerTypes(int elementType) {
        // A new list is created on every call. Constants other than _SERVER and _DIALOG_SERVER
        // leave it empty.
        ArrayList<PacDialogServerTypeValues> result = new ArrayList<PacDialogServerTypeValues>();
        switch (elementType) {
            // The _SERVER list is the _DIALOG_SERVER list with _INHERITED_LITERAL added as a sixth
            // entry.
            case _SERVER:
                result.add(PacDialogServerTypeValues._MS_LITERAL);
                result.add(PacDialogServerTypeValues._S_LITERAL);
                result.add(PacDialogServerTypeValues._IT_LITERAL);
                result.add(PacDialogServerTypeValues._MV_LITERAL);
                result.add(PacDialogServerTypeValues._E_LITERAL);
                result.add(PacDialogServerTypeValues._INHERITED_LITERAL);
                break;

            case _DIALOG_SERVER:
                result.add(PacDialogServerTypeValues._MS_LITERAL);
                result.add(PacDialogServerTypeValues._S_LITERAL);
                result.add(PacDialogServerTypeValues._IT_LITERAL);
                result.add(PacDialogServerTypeValues._MV_LITERAL);
                result.add(PacDialogServerTypeValues._E_LITERAL);
                break;
        }
        return result;
    }

    /**
     * Screens, servers, communication monitors and folders get 12 map types that include
     * _NONE_LITERAL. Their dialog-family counterparts get the same values minus _NONE_LITERAL, 11
     * in all. Unlike the other lookups, an unmatched object or null yields an empty list rather
     * than null.
     */
    static public List<PacMapTypeValues> getMapTypes(Object obj) {
        List<PacMapTypeValues> result = new ArrayList<PacMapTypeValues>();
        if (obj instanceof PacScreen || obj instanceof PacServer || obj instanceof PacCommunicationMonitor || obj instanceof PacFolder) {
            result.add(PacMapTypeValues._NONE_LITERAL);
            result.add(PacMapTypeValues._N_LITERAL);
            result.add(PacMapTypeValues._0_LITERAL);
            result.add(PacMapTypeValues._1_LITERAL);
            result.add(PacMapTypeValues._2_LITERAL);
            result.add(PacMapTypeValues._3_LITERAL);
            result.add(PacMapTypeValues._4_LITERAL);
            result.add(PacMapTypeValues._5_LITERAL);
            result.add(PacMapTypeValues._C_LITERAL);
            result.add(PacMapTypeValues._F_LITERAL);
            result.add(PacMapTypeValues._R_LITERAL);
            result.add(PacMapTypeValues._S_LITERAL);
        }
        if (obj instanceof PacDialog || obj instanceof PacDialogServer || obj instanceof PacDialogCommunicationMonitor || obj instanceof PacDialogFolder) {
            result.add(PacMapTypeValues._N_LITERAL);
            result.add(PacMapTypeValues._0_LITERAL);
            result.add(PacMapTypeValues._1_LITERAL);
            result.add(PacMapTypeValues._2_LITERAL);
            result.add(PacMapTypeValues._3_LITERAL);
            result.add(PacMapTypeValues._4_LITERAL);
            result.add(PacMapTypeValues._5_LITERAL);
            result.add(PacMapTypeValues._C_LITERAL);
            result.add(PacMapTypeValues._F_LITERAL);
            result.add(PacMapTypeValues._R_LITERAL);
            result.add(PacMapTypeValues._S_LITERAL);
        }
        return result;
    }

    /**
     * A communication monitor gets the _SERVER Cobol types and a dialog communication monitor gets
     * the _DIALOG_SERVER types, and any other argument returns null. The declared return type is
     * List, whereas its sibling overloads declare ArrayList.
     */
    static public List<PacCobolTypeValues> getCobolTypes(PacAbstractDialogCommunicationMonitor absDialogCM) {
        if (absDialogCM instanceof PacCommunicationMonitor) {
            return getCobolTypes(_SERVER);
        } else if (absDialogCM instanceof PacDialogCommunicationMonitor) {
            return getCobolTypes(_DIALOG_SERVER);
        }
        return null;
    }
    
    /**
     * getCorrespondingCobolType : return the Cobol type value matching the literal,
     * or the N type if no value matches
     * @param literal
     */
    static public PacCobolTypeValues getCorrespondingCobolType(String literal) {
        
        // PacCobolTypeValues.get is called once to test the literal and again to return its
        // result.
        if (PacCobolTypeValues.get(literal) != null)
            return PacCobolTypeValues.get(literal);
               
        // A literal that get does not match gives the N value, so this method does not return null
        // for a non-matching literal.
        return PacCobolTypeValues._N_LITERAL;        
    }
}
