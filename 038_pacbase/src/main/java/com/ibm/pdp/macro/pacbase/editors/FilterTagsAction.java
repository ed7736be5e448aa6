package com.ibm.pdp.macro.pacbase.editors;

import com.ibm.lpex.core.LpexView;
import com.ibm.pdp.macro.common.Controler;
import com.ibm.pdp.macro.common.UtilMacroParser;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;

import org.eclipse.jface.action.Action;

/**
 * Show or hide tags
 */
public class FilterTagsAction extends Action {
  
  /**  The Lpex view */
  LpexView _lpexView;
  
  /** Class tag */
  protected long _classTag;
  
  /** Action */
  String _action;

  public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07\n(C) Copyright Northwind Systems 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

  /** 
   * Action constructor
   */
  public FilterTagsAction() {
  }
 
  /** 
   * Action constructor
   * @param view : The lpex view
   * @param action : Action to be done (show or hide tags)
   */
  public FilterTagsAction(LpexView view, String action) {
    this._lpexView = view;
    this._action = action;

  }

  /**
   * Process action
   */
  public void run() {
    // Change parsing mode
    MacroParser mp = (MacroParser) _lpexView.parser();
    // Any action other than WITHOUT_TAGS shows tags. _action must be non-null, so the no-argument
    // constructor leaves run, getText and isEnabled throwing.
    if (_action.equals(PdpMacroPacbaseLabels.WITHOUT_TAGS)) {
      // The mode must be set before "parse all" so the reparse applies it.
      mp.setParsingMode(Controler.REMOVE_TAG);
      _lpexView.doCommand("parse all");
    } else {
      mp.setParsingMode(Controler.PARSING_WITHTAGS);
      _lpexView.doCommand("parse all");
    }
    // Copy the parser's mode to the shared controller after the reparse, so that isEnabled on both
    // actions reads the new state.
    UtilMacroParser.getControler().setParsingMode(mp.getParsingMode());
    _lpexView.window().forceFocus();
  }

  /**
   * Get action label
   * @return The action label text
   */
  public String getText() {
    if (_action.equals(PdpMacroPacbaseLabels.WITHOUT_TAGS)) {
      return PdpMacroPacbaseLabels.WITHOUT_TAGS;
    }
    return PdpMacroPacbaseLabels.WITH_TAGS;
  }

  /**
   * Is contribution enabled
   * @return Boolean enabled
   */
  public boolean isEnabled() {
    // WITH_TAGS is enabled only while tags are removed, and the other action in every other mode,
    // so exactly one of the pair is enabled.
    if (_action.equals(PdpMacroPacbaseLabels.WITH_TAGS)) {
      if (UtilMacroParser.getControler().getParsingMode()  == Controler.REMOVE_TAG) {
        return true;
      }
      return false;
    } else {
      if (UtilMacroParser.getControler().getParsingMode()  == Controler.REMOVE_TAG) {
        return false;
      }
      return true;
    }
  }
}
