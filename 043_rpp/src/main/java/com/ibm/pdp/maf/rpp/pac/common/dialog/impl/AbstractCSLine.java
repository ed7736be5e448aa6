/*
 * Exposes one client/server line of the model through the rpp interface by reading from whichever
 * of four call types wraps it: a data element call, a logical view call, a segment call or a
 * server call. Each getter tests getWrapperObject() against the first three types in turn and
 * casts to PacCSLineServerCall in the final branch, so any other wrapper type ends in a
 * ClassCastException. Raw model enumerators are converted to interface value types through
 * ValuesService. getDisplayUse and getReceptionUse pick the server, client or plain usage field
 * from the line's owner, and as they do so they write the resolved dialog, screen and client flag
 * into package-private fields. getDataElement resolves the referenced data element once and caches
 * it.
 */
package com.ibm.pdp.maf.rpp.pac.common.dialog.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ClientOrganizationValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenCategoryNatureValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenControlBreakValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenDescriptionTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenDisplayUseValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenGenerationLimitValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenOrganizationValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenReceptionUseValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenRecordTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenSubSchemaValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ServerOrganizationValues;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.maf.rpp.pac.dialog.Dialog;
import com.ibm.pdp.maf.rpp.pac.dialog.DialogTypeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.Screen;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.impl.PacDialogImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacDialogServerImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacScreenImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacServerImpl;

/**
 * Base implementation shared by the concrete line kinds; it holds no wrapper of its own and reads
 * everything through getWrapperObject() and getRadicalElement() inherited from Element, so the
 * wrapper must be set before any getter is called.
 */
public abstract class AbstractCSLine extends Element implements com.ibm.pdp.maf.rpp.pac.common.dialog.AbstractCSLine {

  public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2011, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Cache filled by getDataElement the first time the model reference is non-null; while the
   * reference is null it stays null, and the lookup is repeated on every call.
   */
  DataElement dataElement = null;

  /**
   * Written by getDisplayUse and getReceptionUse whenever the owner is not a server; a
   * server-owned line leaves it untouched, so it can still hold the value from an earlier call.
   */
  Dialog dialog = null;

  /**
   * Written only when the owner is a screen; for dialog- or server-owned lines it keeps whatever
   * an earlier usage call stored, or null if there was none.
   */
  Screen screen = null;

  /**
   * Result of the last client test made by a usage getter; each of those getters resets it to
   * false before deciding, so it never carries over between calls.
   */
  boolean isClient = false;

  /**
   * Maps the line's raw category nature through ValuesService; the result does not depend on the
   * owner, only on which of the four call types wraps the line.
   */
  public ScreenCategoryNatureValues getCategoryNature() {
    // The type tests run in a fixed order with the server call as the fallback; adding a fifth
    // call type means adding a branch here and in every getter below, or it will be cast to
    // PacCSLineServerCall and fail.
    if (getWrapperObject() instanceof PacCSLineDataElementCall)
      return ValuesService.getScreenCategoryNatureValue(((PacCSLineDataElementCall) getWrapperObject()).getCategoryNature().getValue());
    else
      if (getWrapperObject() instanceof PacCSLineLogicalViewCall)
        return ValuesService.getScreenCategoryNatureValue(((PacCSLineLogicalViewCall) getWrapperObject()).getCategoryNature().getValue());
      else
        if (getWrapperObject() instanceof PacCSLineSegmentCall)
          return ValuesService.getScreenCategoryNatureValue(((PacCSLineSegmentCall) getWrapperObject()).getCategoryNature().getValue());
        else
          return ValuesService.getScreenCategoryNatureValue(((PacCSLineServerCall) getWrapperObject()).getCategoryNature().getValue());
  }

  /**
   * Returns the segment code string exactly as stored on the wrapped call, with no conversion and
   * no null handling.
   */
  public String getSegmentCode() {
    if (getWrapperObject() instanceof PacCSLineDataElementCall)
      return ((PacCSLineDataElementCall) getWrapperObject()).getSegmentCode();
    else
      if (getWrapperObject() instanceof PacCSLineLogicalViewCall)
        return ((PacCSLineLogicalViewCall) getWrapperObject()).getSegmentCode();
      else
        if (getWrapperObject() instanceof PacCSLineSegmentCall)
          return ((PacCSLineSegmentCall) getWrapperObject()).getSegmentCode();
        else
          return ((PacCSLineServerCall) getWrapperObject()).getSegmentCode();
  }

  /**
   * Returns the stored line number as an int; the value comes straight from the wrapped call and
   * is not checked against any range.
   */
  public int getLineNumber() {
    if (getWrapperObject() instanceof PacCSLineDataElementCall)
      return ((PacCSLineDataElementCall) getWrapperObject()).getLineNumber();
    else
      if (getWrapperObject() instanceof PacCSLineLogicalViewCall)
        return ((PacCSLineLogicalViewCall) getWrapperObject()).getLineNumber();
      else
        if (getWrapperObject() instanceof PacCSLineSegmentCall)
          return ((PacCSLineSegmentCall) getWrapperObject()).getLineNumber();
        else
          return ((PacCSLineServerCall) getWrapperObject()).getLineNumber();
  }

  /**
   * Converts the raw generation limit of the wrapped call into its interface value through
   * ValuesService.
   */
  public ScreenGenerationLimitValues getGenerationLimit() {
    if (getWrapperObject() instanceof PacCSLineDataElementCall)
      return ValuesService.getScreenGenerationLimitValue(((PacCSLineDataElementCall) getWrapperObject()).getGenerationLimit().getValue());
    else
      if (getWrapperObject() instanceof PacCSLineLogicalViewCall)
        return ValuesService.getScreenGenerationLimitValue(((PacCSLineLogicalViewCall) getWrapperObject()).getGenerationLimit().getValue());
      else
        if (getWrapperObject() instanceof PacCSLineSegmentCall)
          return ValuesService.getScreenGenerationLimitValue(((PacCSLineSegmentCall) getWrapperObject()).getGenerationLimit().getValue());
        else
          return ValuesService.getScreenGenerationLimitValue(((PacCSLineServerCall) getWrapperObject()).getGenerationLimit().getValue());
  }

  /**
   * Chooses among three display-use fields. A server owner (PacDialogServerImpl or PacServerImpl)
   * reads the server usage block. A dialog owner is client when its dialog type is not NONE. A
   * screen owner is client when its effective type is neither NONE nor _MW. Client lines read the
   * client usage block, and the rest read the line's own displayUse.
   */
  public ScreenDisplayUseValues getDisplayUse() {
    // Reset is needed because the dialog-owner branch only ever sets the flag to true; without it
    // a true left by an earlier call would send a NONE dialog to the client block.
    isClient = false;
    // Data element call branch; the three branches that follow repeat the same decision for the
    // other call types.
    if (getWrapperObject() instanceof PacCSLineDataElementCall) {
      // Server-owned lines return at once, so dialog, screen and isClient keep their earlier
      // values on this path.
      if (((PacCSLineDataElementCall) getWrapperObject()).getOwner() instanceof PacDialogServerImpl
          || ((PacCSLineDataElementCall) getWrapperObject()).getOwner() instanceof PacServerImpl)
        return ValuesService.getScreenDisplayUseValue(((PacCSLineDataElementCall) getWrapperObject()).getServerUsageAndOrganization().getDisplayUse().getValue());
      else {
        // Dialog owner: only NONE keeps the line non-client here, while the screen branch below
        // also treats _MW as non-client.
        if (((PacCSLineDataElementCall) getWrapperObject()).getOwner() instanceof PacDialogImpl) {
          // DIALOG
          dialog = (Dialog) getRadicalElement(((PacCSLineDataElementCall) getWrapperObject()).getOwner());
          if (!DialogTypeValues.NONE.equals(dialog.getDialogType()))
            isClient = true;
        }
        else {
          // ECRAN
          PacScreenImpl psi = (PacScreenImpl) ((PacCSLineDataElementCall) getWrapperObject()).getOwner();
          // Any owner that is neither a server nor a dialog is cast to PacScreenImpl, so an owner
          // of some other kind throws ClassCastException here.
          screen = (Screen) getRadicalElement(psi);
          // The parent dialog is resolved as well, because the screen may defer its type to it.
          dialog = (Dialog) getRadicalElement(psi.getDialog());
          // The screen's own type decides unless it is INHERITED. For example, a screen set to
          // INHERITED under a dialog whose type is NONE ends with dialogType NONE and is therefore
          // not client.
          DialogTypeValues dialogType = screen.getDialogType();
          // Falls back to the dialog's type; this assumes psi.getDialog() resolved to a Dialog,
          // otherwise the call on dialog fails.
          if (dialogType.equals(DialogTypeValues.INHERITED))
            dialogType = dialog.getDialogType();
          // Both NONE and _MW keep the line on its plain usage field; every other value, INHERITED
          // included when the dialog itself reports INHERITED, counts as client.
          if (!DialogTypeValues.NONE.equals(dialogType) && !DialogTypeValues._MW.equals(dialogType))
            isClient = true;
          else
            isClient = false;
        }
        // The client usage block and the line's own displayUse are separate model fields, and this
        // flag alone selects which one is converted.
        if (isClient)
          return ValuesService
              .getScreenDisplayUseValue(((PacCSLineDataElementCall) getWrapperObject()).getClientUsageAndOrganization().getDisplayUse().getValue());
        else
          return ValuesService.getScreenDisplayUseValue(((PacCSLineDataElementCall) getWrapperObject()).getDisplayUse().getValue());
      }
    }
    else
      if (getWrapperObject() instanceof PacCSLineLogicalViewCall) {
        // Logical view call: same owner test as above, reading the logical view call's usage
        // fields.
        if (((PacCSLineLogicalViewCall) getWrapperObject()).getOwner() instanceof PacDialogServerImpl
            || ((PacCSLineLogicalViewCall) getWrapperObject()).getOwner() instanceof PacServerImpl)
          return ValuesService.getScreenDisplayUseValue(((PacCSLineLogicalViewCall) getWrapperObject()).getServerUsageAndOrganization().getDisplayUse().getValue());
        else {
          if (((PacCSLineLogicalViewCall) getWrapperObject()).getOwner() instanceof PacDialogImpl) {
            // DIALOG
            dialog = (Dialog) getRadicalElement(((PacCSLineLogicalViewCall) getWrapperObject()).getOwner());
            if (!DialogTypeValues.NONE.equals(dialog.getDialogType()))
              isClient = true;
          }
          else {
            // ECRAN
            PacScreenImpl psi = (PacScreenImpl) ((PacCSLineLogicalViewCall) getWrapperObject()).getOwner();
            screen = (Screen) getRadicalElement(psi);
            dialog = (Dialog) getRadicalElement(psi.getDialog());
            DialogTypeValues dialogType = screen.getDialogType();
            if (dialogType.equals(DialogTypeValues.INHERITED))
              dialogType = dialog.getDialogType();
            if (!DialogTypeValues.NONE.equals(dialogType) && !DialogTypeValues._MW.equals(dialogType))
              isClient = true;
            else
              isClient = false;
          }
          if (isClient)
            return ValuesService.getScreenDisplayUseValue(((PacCSLineLogicalViewCall) getWrapperObject()).getClientUsageAndOrganization().getDisplayUse().getValue());
          else
            return ValuesService.getScreenDisplayUseValue(((PacCSLineLogicalViewCall) getWrapperObject()).getDisplayUse().getValue());
        }
      }
      else
        if (getWrapperObject() instanceof PacCSLineSegmentCall) {
          // Segment call: same owner test, reading the segment call's usage fields.
          if (((PacCSLineSegmentCall) getWrapperObject()).getOwner() instanceof PacDialogServerImpl
              || ((PacCSLineSegmentCall) getWrapperObject()).getOwner() instanceof PacServerImpl)
            return ValuesService.getScreenDisplayUseValue(((PacCSLineSegmentCall) getWrapperObject()).getServerUsageAndOrganization().getDisplayUse().getValue());
          else {
            if (((PacCSLineSegmentCall) getWrapperObject()).getOwner() instanceof PacDialogImpl) {
              // DIALOG
              dialog = (Dialog) getRadicalElement(((PacCSLineSegmentCall) getWrapperObject()).getOwner());
              if (!DialogTypeValues.NONE.equals(dialog.getDialogType()))
                isClient = true;
            }
            else {
              // ECRAN
              PacScreenImpl psi = (PacScreenImpl) ((PacCSLineSegmentCall) getWrapperObject()).getOwner();
              screen = (Screen) getRadicalElement(psi);
              dialog = (Dialog) getRadicalElement(psi.getDialog());
              DialogTypeValues dialogType = screen.getDialogType();
              if (dialogType.equals(DialogTypeValues.INHERITED))
                dialogType = dialog.getDialogType();
              if (!DialogTypeValues.NONE.equals(dialogType) && !DialogTypeValues._MW.equals(dialogType))
                isClient = true;
              else
                isClient = false;
            }
            if (isClient)
              return ValuesService.getScreenDisplayUseValue(((PacCSLineSegmentCall) getWrapperObject()).getClientUsageAndOrganization().getDisplayUse().getValue());
            else
              return ValuesService.getScreenDisplayUseValue(((PacCSLineSegmentCall) getWrapperObject()).getDisplayUse().getValue());
          }
        }
        else {
          // Fallback branch: the wrapper is cast to PacCSLineServerCall without a type test and
          // goes through the same owner test.
          if (((PacCSLineServerCall) getWrapperObject()).getOwner() instanceof PacDialogServerImpl
              || ((PacCSLineServerCall) getWrapperObject()).getOwner() instanceof PacServerImpl)
            return ValuesService.getScreenDisplayUseValue(((PacCSLineServerCall) getWrapperObject()).getServerUsageAndOrganization().getDisplayUse().getValue());
          else {
            if (((PacCSLineServerCall) getWrapperObject()).getOwner() instanceof PacDialogImpl) {
              // DIALOG
              dialog = (Dialog) getRadicalElement(((PacCSLineServerCall) getWrapperObject()).getOwner());
              if (!DialogTypeValues.NONE.equals(dialog.getDialogType()))
                isClient = true;
            }
            else {
              // ECRAN
              PacScreenImpl psi = (PacScreenImpl) ((PacCSLineServerCall) getWrapperObject()).getOwner();
              screen = (Screen) getRadicalElement(psi);
              dialog = (Dialog) getRadicalElement(psi.getDialog());
              DialogTypeValues dialogType = screen.getDialogType();
              if (dialogType.equals(DialogTypeValues.INHERITED))
                dialogType = dialog.getDialogType();
              if (!DialogTypeValues.NONE.equals(dialogType) && !DialogTypeValues._MW.equals(dialogType))
                isClient = true;
              else
                isClient = false;
            }
            if (isClient)
              return ValuesService.getScreenDisplayUseValue(((PacCSLineServerCall) getWrapperObject()).getClientUsageAndOrganization().getDisplayUse().getValue());
            else
              return ValuesService.getScreenDisplayUseValue(((PacCSLineServerCall) getWrapperObject()).getDisplayUse().getValue());
          }
        }
  }

  /**
   * Uses the same owner-based choice as getDisplayUse, but reads reception use from the server
   * block, the client block or the line itself; it updates the same shared fields in the same way.
   */
  public ScreenReceptionUseValues getReceptionUse() {
    // Cleared for the same reason as in getDisplayUse: only the dialog-owner path below relies on
    // the flag starting false.
    isClient = false;
    if (getWrapperObject() instanceof PacCSLineDataElementCall) {
      // Server-owned data element lines read the server usage block and leave the shared fields as
      // they were.
      if (((PacCSLineDataElementCall) getWrapperObject()).getOwner() instanceof PacDialogServerImpl
          || ((PacCSLineDataElementCall) getWrapperObject()).getOwner() instanceof PacServerImpl)
        return ValuesService
            .getScreenReceptionUseValue(((PacCSLineDataElementCall) getWrapperObject()).getServerUsageAndOrganization().getReceptionUse().getValue());
      else {
        // Dialog owner: client unless the dialog type is NONE.
        if (((PacCSLineDataElementCall) getWrapperObject()).getOwner() instanceof PacDialogImpl) {
          // DIALOG
          dialog = (Dialog) getRadicalElement(((PacCSLineDataElementCall) getWrapperObject()).getOwner());
          if (!DialogTypeValues.NONE.equals(dialog.getDialogType()))
            isClient = true;
        }
        else {
          // ECRAN
          PacScreenImpl psi = (PacScreenImpl) ((PacCSLineDataElementCall) getWrapperObject()).getOwner();
          // Screen owner: resolves the screen and its dialog so an INHERITED screen type can be
          // replaced by the dialog's type.
          screen = (Screen) getRadicalElement(psi);
          dialog = (Dialog) getRadicalElement(psi.getDialog());
          DialogTypeValues dialogType = screen.getDialogType();
          // INHERITED is resolved one level only, taking the dialog's type as it is.
          if (dialogType.equals(DialogTypeValues.INHERITED))
            dialogType = dialog.getDialogType();
          // NONE or _MW after resolution means the line uses its own reception use.
          if (!DialogTypeValues.NONE.equals(dialogType) && !DialogTypeValues._MW.equals(dialogType))
            isClient = true;
          else
            isClient = false;
        }
        // Chooses the client reception use or the line's own, as decided above.
        if (isClient)
          return ValuesService
              .getScreenReceptionUseValue(((PacCSLineDataElementCall) getWrapperObject()).getClientUsageAndOrganization().getReceptionUse().getValue());
        else
          return ValuesService.getScreenReceptionUseValue(((PacCSLineDataElementCall) getWrapperObject()).getReceptionUse().getValue());
      }
    }
    else
      if (getWrapperObject() instanceof PacCSLineLogicalViewCall) {
        // Logical view call: same decision as the data element branch.
        if (((PacCSLineLogicalViewCall) getWrapperObject()).getOwner() instanceof PacDialogServerImpl
            || ((PacCSLineLogicalViewCall) getWrapperObject()).getOwner() instanceof PacServerImpl)
          return ValuesService.getScreenReceptionUseValue(((PacCSLineLogicalViewCall) getWrapperObject()).getServerUsageAndOrganization().getReceptionUse().getValue());
        else {
          // Dialog owner of a logical view line; client unless NONE.
          if (((PacCSLineLogicalViewCall) getWrapperObject()).getOwner() instanceof PacDialogImpl) {
            // DIALOG
            dialog = (Dialog) getRadicalElement(((PacCSLineLogicalViewCall) getWrapperObject()).getOwner());
            if (!DialogTypeValues.NONE.equals(dialog.getDialogType()))
              isClient = true;
          }
          else {
            // ECRAN
            PacScreenImpl psi = (PacScreenImpl) ((PacCSLineLogicalViewCall) getWrapperObject()).getOwner();
            // Screen owner of a logical view line; its type is resolved the same way.
            screen = (Screen) getRadicalElement(psi);
            dialog = (Dialog) getRadicalElement(psi.getDialog());
            DialogTypeValues dialogType = screen.getDialogType();
            if (dialogType.equals(DialogTypeValues.INHERITED))
              dialogType = dialog.getDialogType();
            // Same NONE and _MW exclusion as the other screen branches.
            if (!DialogTypeValues.NONE.equals(dialogType) && !DialogTypeValues._MW.equals(dialogType))
              isClient = true;
            else
              isClient = false;
          }
          if (isClient)
            return ValuesService.getScreenReceptionUseValue(((PacCSLineLogicalViewCall) getWrapperObject()).getClientUsageAndOrganization().getReceptionUse().getValue());
          else
            return ValuesService.getScreenReceptionUseValue(((PacCSLineLogicalViewCall) getWrapperObject()).getReceptionUse().getValue());
        }
      }
      else
        if (getWrapperObject() instanceof PacCSLineSegmentCall) {
          // Segment call: same decision applied to segment usage fields.
          if (((PacCSLineSegmentCall) getWrapperObject()).getOwner() instanceof PacDialogServerImpl
              || ((PacCSLineSegmentCall) getWrapperObject()).getOwner() instanceof PacServerImpl)
            return ValuesService.getScreenReceptionUseValue(((PacCSLineSegmentCall) getWrapperObject()).getServerUsageAndOrganization().getReceptionUse().getValue());
          else {
            // Dialog owner of a segment line; client unless NONE.
            if (((PacCSLineSegmentCall) getWrapperObject()).getOwner() instanceof PacDialogImpl) {
              // DIALOG
              dialog = (Dialog) getRadicalElement(((PacCSLineSegmentCall) getWrapperObject()).getOwner());
              if (!DialogTypeValues.NONE.equals(dialog.getDialogType()))
                isClient = true;
            }
            else {
              // ECRAN
              PacScreenImpl psi = (PacScreenImpl) ((PacCSLineSegmentCall) getWrapperObject()).getOwner();
              // Screen owner of a segment line; INHERITED resolves to the dialog's type.
              screen = (Screen) getRadicalElement(psi);
              dialog = (Dialog) getRadicalElement(psi.getDialog());
              DialogTypeValues dialogType = screen.getDialogType();
              if (dialogType.equals(DialogTypeValues.INHERITED))
                dialogType = dialog.getDialogType();
              // Same NONE and _MW exclusion as the other screen branches.
              if (!DialogTypeValues.NONE.equals(dialogType) && !DialogTypeValues._MW.equals(dialogType))
                isClient = true;
              else
                isClient = false;
            }
            if (isClient)
              return ValuesService.getScreenReceptionUseValue(((PacCSLineSegmentCall) getWrapperObject()).getClientUsageAndOrganization().getReceptionUse().getValue());
            else
              return ValuesService.getScreenReceptionUseValue(((PacCSLineSegmentCall) getWrapperObject()).getReceptionUse().getValue());
          }
        }
        else {
          // Fallback server call branch, cast without a type test.
          if (((PacCSLineServerCall) getWrapperObject()).getOwner() instanceof PacDialogServerImpl
              || ((PacCSLineServerCall) getWrapperObject()).getOwner() instanceof PacServerImpl)
            return ValuesService.getScreenReceptionUseValue(((PacCSLineServerCall) getWrapperObject()).getServerUsageAndOrganization().getReceptionUse().getValue());
          else {
            // Dialog owner of a server call line; client unless NONE.
            if (((PacCSLineServerCall) getWrapperObject()).getOwner() instanceof PacDialogImpl) {
              // DIALOG
              dialog = (Dialog) getRadicalElement(((PacCSLineServerCall) getWrapperObject()).getOwner());
              if (!DialogTypeValues.NONE.equals(dialog.getDialogType()))
                isClient = true;
            }
            else {
              // ECRAN
              PacScreenImpl psi = (PacScreenImpl) ((PacCSLineServerCall) getWrapperObject()).getOwner();
              // Screen owner of a server call line; same resolution as the other branches.
              screen = (Screen) getRadicalElement(psi);
              dialog = (Dialog) getRadicalElement(psi.getDialog());
              DialogTypeValues dialogType = screen.getDialogType();
              if (dialogType.equals(DialogTypeValues.INHERITED))
                dialogType = dialog.getDialogType();
              // Same NONE and _MW exclusion as the other screen branches.
              if (!DialogTypeValues.NONE.equals(dialogType) && !DialogTypeValues._MW.equals(dialogType))
                isClient = true;
              else
                isClient = false;
            }
            if (isClient)
              return ValuesService.getScreenReceptionUseValue(((PacCSLineServerCall) getWrapperObject()).getClientUsageAndOrganization().getReceptionUse().getValue());
            else
              return ValuesService.getScreenReceptionUseValue(((PacCSLineServerCall) getWrapperObject()).getReceptionUse().getValue());
          }
        }
  }

  /**
   * Reads the line's own organization field with no owner test, unlike the usage getters, and
   * converts it to a screen organization value.
   */
  public ScreenOrganizationValues getScreenOrganization() {
    if (getWrapperObject() instanceof PacCSLineDataElementCall)
      return ValuesService.getScreenOrganizationValue(((PacCSLineDataElementCall) getWrapperObject()).getOrganization().getValue());
    else
      if (getWrapperObject() instanceof PacCSLineLogicalViewCall)
        return ValuesService.getScreenOrganizationValue(((PacCSLineLogicalViewCall) getWrapperObject()).getOrganization().getValue());
      else
        if (getWrapperObject() instanceof PacCSLineSegmentCall)
          return ValuesService.getScreenOrganizationValue(((PacCSLineSegmentCall) getWrapperObject()).getOrganization().getValue());
        else
          return ValuesService.getScreenOrganizationValue(((PacCSLineServerCall) getWrapperObject()).getOrganization().getValue());
  }

  /**
   * Always reads the client usage block whatever the owner, so it returns a value even for lines
   * that getDisplayUse would not treat as client.
   */
  public ClientOrganizationValues getClientOrganization() {
    if (getWrapperObject() instanceof PacCSLineDataElementCall)
      return ValuesService.getClientOrganizationValue(((PacCSLineDataElementCall) getWrapperObject()).getClientUsageAndOrganization().getOrganization().getValue());
    else
      if (getWrapperObject() instanceof PacCSLineLogicalViewCall)
        return ValuesService.getClientOrganizationValue(((PacCSLineLogicalViewCall) getWrapperObject()).getClientUsageAndOrganization().getOrganization().getValue());
      else
        if (getWrapperObject() instanceof PacCSLineSegmentCall)
          return ValuesService.getClientOrganizationValue(((PacCSLineSegmentCall) getWrapperObject()).getClientUsageAndOrganization().getOrganization().getValue());
        else
          return ValuesService.getClientOrganizationValue(((PacCSLineServerCall) getWrapperObject()).getClientUsageAndOrganization().getOrganization().getValue());
  }

  /**
   * Always reads the server usage block whatever the owner, the counterpart of
   * getClientOrganization.
   */
  public ServerOrganizationValues getServerOrganization() {
    if (getWrapperObject() instanceof PacCSLineDataElementCall)
      return ValuesService.getServerOrganizationValue(((PacCSLineDataElementCall) getWrapperObject()).getServerUsageAndOrganization().getOrganization().getValue());
    else
      if (getWrapperObject() instanceof PacCSLineLogicalViewCall)
        return ValuesService.getServerOrganizationValue(((PacCSLineLogicalViewCall) getWrapperObject()).getServerUsageAndOrganization().getOrganization().getValue());
      else
        if (getWrapperObject() instanceof PacCSLineSegmentCall)
          return ValuesService.getServerOrganizationValue(((PacCSLineSegmentCall) getWrapperObject()).getServerUsageAndOrganization().getOrganization().getValue());
        else
          return ValuesService.getServerOrganizationValue(((PacCSLineServerCall) getWrapperObject()).getServerUsageAndOrganization().getOrganization().getValue());
  }

  /**
   * Returns the previous segment code string stored on the wrapped call, unchanged.
   */
  public String getPreviousSegmentCode() {
    if (getWrapperObject() instanceof PacCSLineDataElementCall)
      return ((PacCSLineDataElementCall) getWrapperObject()).getPreviousSegmentCode();
    else
      if (getWrapperObject() instanceof PacCSLineLogicalViewCall)
        return ((PacCSLineLogicalViewCall) getWrapperObject()).getPreviousSegmentCode();
      else
        if (getWrapperObject() instanceof PacCSLineSegmentCall)
          return ((PacCSLineSegmentCall) getWrapperObject()).getPreviousSegmentCode();
        else
          return ((PacCSLineServerCall) getWrapperObject()).getPreviousSegmentCode();
  }

  /**
   * Returns the access key source string stored on the wrapped call, unchanged.
   */
  public String getAccessKeySource() {
    if (getWrapperObject() instanceof PacCSLineDataElementCall)
      return ((PacCSLineDataElementCall) getWrapperObject()).getAccessKeySource();
    else
      if (getWrapperObject() instanceof PacCSLineLogicalViewCall)
        return ((PacCSLineLogicalViewCall) getWrapperObject()).getAccessKeySource();
      else
        if (getWrapperObject() instanceof PacCSLineSegmentCall)
          return ((PacCSLineSegmentCall) getWrapperObject()).getAccessKeySource();
        else
          return ((PacCSLineServerCall) getWrapperObject()).getAccessKeySource();
  }

  /**
   * Returns the access key string stored on the wrapped call, unchanged.
   */
  public String getAccessKey() {
    if (getWrapperObject() instanceof PacCSLineDataElementCall)
      return ((PacCSLineDataElementCall) getWrapperObject()).getAccessKey();
    else
      if (getWrapperObject() instanceof PacCSLineLogicalViewCall)
        return ((PacCSLineLogicalViewCall) getWrapperObject()).getAccessKey();
      else
        if (getWrapperObject() instanceof PacCSLineSegmentCall)
          return ((PacCSLineSegmentCall) getWrapperObject()).getAccessKey();
        else
          return ((PacCSLineServerCall) getWrapperObject()).getAccessKey();
  }

  /**
   * Converts the raw control break value of the wrapped call through ValuesService.
   */
  public ScreenControlBreakValues getControlBreak() {
    if (getWrapperObject() instanceof PacCSLineDataElementCall)
      return ValuesService.getScreenControlBreakValue(((PacCSLineDataElementCall) getWrapperObject()).getControlBreak().getValue());
    else
      if (getWrapperObject() instanceof PacCSLineLogicalViewCall)
        return ValuesService.getScreenControlBreakValue(((PacCSLineLogicalViewCall) getWrapperObject()).getControlBreak().getValue());
      else
        if (getWrapperObject() instanceof PacCSLineSegmentCall)
          return ValuesService.getScreenControlBreakValue(((PacCSLineSegmentCall) getWrapperObject()).getControlBreak().getValue());
        else
          return ValuesService.getScreenControlBreakValue(((PacCSLineServerCall) getWrapperObject()).getControlBreak().getValue());
  }

  /**
   * Converts the raw description type value of the wrapped call through ValuesService.
   */
  public ScreenDescriptionTypeValues getDescriptionType() {
    if (getWrapperObject() instanceof PacCSLineDataElementCall)
      return ValuesService.getScreenDescriptionTypeValue(((PacCSLineDataElementCall) getWrapperObject()).getDescriptionType().getValue());
    else
      if (getWrapperObject() instanceof PacCSLineLogicalViewCall)
        return ValuesService.getScreenDescriptionTypeValue(((PacCSLineLogicalViewCall) getWrapperObject()).getDescriptionType().getValue());
      else
        if (getWrapperObject() instanceof PacCSLineSegmentCall)
          return ValuesService.getScreenDescriptionTypeValue(((PacCSLineSegmentCall) getWrapperObject()).getDescriptionType().getValue());
        else
          return ValuesService.getScreenDescriptionTypeValue(((PacCSLineServerCall) getWrapperObject()).getDescriptionType().getValue());
  }

  /**
   * Returns the external name string stored on the wrapped call, unchanged.
   */
  public String getExternalName() {
    if (getWrapperObject() instanceof PacCSLineDataElementCall)
      return ((PacCSLineDataElementCall) getWrapperObject()).getExternalName();
    else
      if (getWrapperObject() instanceof PacCSLineLogicalViewCall)
        return ((PacCSLineLogicalViewCall) getWrapperObject()).getExternalName();
      else
        if (getWrapperObject() instanceof PacCSLineSegmentCall)
          return ((PacCSLineSegmentCall) getWrapperObject()).getExternalName();
        else
          return ((PacCSLineServerCall) getWrapperObject()).getExternalName();
  }

  /**
   * Converts the raw sub-schema value through the sub-schema lookup in ValuesService.
   */
  public ScreenSubSchemaValues getSubSchema() {
    if (getWrapperObject() instanceof PacCSLineDataElementCall)
      return ValuesService.getScreenSubSchemaValue(((PacCSLineDataElementCall) getWrapperObject()).getSubSchema().getValue());
    else
      if (getWrapperObject() instanceof PacCSLineLogicalViewCall)
        return ValuesService.getScreenSubSchemaValue(((PacCSLineLogicalViewCall) getWrapperObject()).getSubSchema().getValue());
      else
        if (getWrapperObject() instanceof PacCSLineSegmentCall)
          return ValuesService.getScreenSubSchemaValue(((PacCSLineSegmentCall) getWrapperObject()).getSubSchema().getValue());
        else
          return ValuesService.getScreenSubSchemaValue(((PacCSLineServerCall) getWrapperObject()).getSubSchema().getValue());
  }

  /**
   * Reads the model's getGenerateLevel value and returns it unchanged as an int.
   */
  public int getGeneratedLevel() {
    if (getWrapperObject() instanceof PacCSLineDataElementCall)
      return ((PacCSLineDataElementCall) getWrapperObject()).getGenerateLevel();
    else
      if (getWrapperObject() instanceof PacCSLineLogicalViewCall)
        return ((PacCSLineLogicalViewCall) getWrapperObject()).getGenerateLevel();
      else
        if (getWrapperObject() instanceof PacCSLineSegmentCall)
          return ((PacCSLineSegmentCall) getWrapperObject()).getGenerateLevel();
        else
          return ((PacCSLineServerCall) getWrapperObject()).getGenerateLevel();
  }

  /**
   * Reads the same subSchema raw value as getSubSchema but converts it with the record-type
   * lookup, so both getters depend on one model field.
   */
  public ScreenRecordTypeValues getRecordTypeValue() {
    if (getWrapperObject() instanceof PacCSLineDataElementCall)
      return ValuesService.getScreenRecordTypeValue(((PacCSLineDataElementCall) getWrapperObject()).getSubSchema().getValue());
    else
      if (getWrapperObject() instanceof PacCSLineLogicalViewCall)
        return ValuesService.getScreenRecordTypeValue(((PacCSLineLogicalViewCall) getWrapperObject()).getSubSchema().getValue());
      else
        if (getWrapperObject() instanceof PacCSLineSegmentCall)
          return ValuesService.getScreenRecordTypeValue(((PacCSLineSegmentCall) getWrapperObject()).getSubSchema().getValue());
        else
          return ValuesService.getScreenRecordTypeValue(((PacCSLineServerCall) getWrapperObject()).getSubSchema().getValue());

  }

  /**
   * Resolves the data element referenced by the line through getRadicalElement and caches it in
   * the dataElement field for later calls.
   */
  public DataElement getDataElement() {

    // Each branch repeats the same cache pattern for its call type; only the cast differs.
    if (getWrapperObject() instanceof PacCSLineDataElementCall) {
      // Resolution happens only while the cache is empty and the model reference exists. First
      // call with a reference: the element is resolved and stored. Later calls: the cached object
      // is returned without lookup, even if the model reference has changed since.
      if (dataElement == null && ((PacCSLineDataElementCall) getWrapperObject()).getDataElement() != null) {
        // The cast assumes getRadicalElement returns a DataElement for this model object; any
        // other element type throws ClassCastException.
        dataElement = (DataElement) getRadicalElement(((PacCSLineDataElementCall) getWrapperObject()).getDataElement());
      }
      // Returns null when the line references no data element.
      return dataElement;
    }
    else
      if (getWrapperObject() instanceof PacCSLineLogicalViewCall) {
        // Logical view call: same lazy resolution and caching.
        if (dataElement == null && ((PacCSLineLogicalViewCall) getWrapperObject()).getDataElement() != null) {
          dataElement = (DataElement) getRadicalElement(((PacCSLineLogicalViewCall) getWrapperObject()).getDataElement());
        }
        return dataElement;
      }
      else
        if (getWrapperObject() instanceof PacCSLineSegmentCall) {
          // Segment call: same lazy resolution and caching.
          if (dataElement == null && ((PacCSLineSegmentCall) getWrapperObject()).getDataElement() != null) {
            dataElement = (DataElement) getRadicalElement(((PacCSLineSegmentCall) getWrapperObject()).getDataElement());
          }
          return dataElement;
        }
        else {
          // Fallback server call branch: cast without a type test, then the same lazy resolution.
          if (dataElement == null && ((PacCSLineServerCall) getWrapperObject()).getDataElement() != null) {
            dataElement = (DataElement) getRadicalElement(((PacCSLineServerCall) getWrapperObject()).getDataElement());
          }
          return dataElement;
        }

  }
}
