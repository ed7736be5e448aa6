/*
 * Color variant of the screen emulator command. It reuses the parent's listener registration and
 * enablement check, and differs from the parent's execute only by passing true to emulate. After
 * emulation, if the current launcher holds a screen that ScreenAddress.hasErrorFields reports as
 * wrong, an error dialog is shown and the screen address view is opened and run on the same
 * editor.
 */
package com.ibm.pdp.pacbase.ui.screen.emulator.actions;

import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.pacbase.generate.util.Messages;
import com.ibm.pdp.pacbase.generate.util.ScreenAddress;
import com.ibm.pdp.screen.address.rdz.view.ScreenAddressView;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Command handler launching the screen emulator in color.
 */
public class ScreenEmulatorColorHandler extends ScreenEmulatorHandler {

  /** The copyright. */
  public static final String copyright ="Licensed Materials - Property of Example\n5725-H07\n(C) Copyright Example Corp. 2015, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." ; //$NON-NLS-1$
  
  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.core.commands.IHandler#execute (org.eclipse.core.commands.ExecutionEvent)
   */
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {

    // Calling the parent's init shares its static part listener, so the black and white and the
    // color commands register only one listener between them.
    super.init(window);

    // The screen editor is activated before launching the emulator
    ScreenEmulatorLauncher.setCurrentScreenEditor(HandlerUtil.getActiveEditor(event));
    
    // true to specify color
    if (ScreenEmulatorLauncher.getCurrentEmulatorLauncher() != null)
    	ScreenEmulatorLauncher.getCurrentEmulatorLauncher().emulate(true);
    
    // The launcher is read again because setCurrentScreenEditor leaves none when neither the
    // event's editor nor the active editor is a screen editor.
    if(ScreenEmulatorLauncher.getCurrentEmulatorLauncher() != null && ScreenEmulatorLauncher.getCurrentEmulatorLauncher().screen != null) {
      boolean error=ScreenAddress.hasErrorFields(ScreenEmulatorLauncher.getCurrentEmulatorLauncher().screen);
      if (error){
    	  // The dialog is modal, so the address view opens only after the user closes it; the
    	  // emulator has already been driven by then.
    	  MessageDialog.openError(window.getShell(), PTModelLabel._ERROR_TITLE, Messages._WRONG_ADR_MESSAGE);
    	    
          ScreenAddressView.showView();
          ScreenAddressView.getInstance().setCurrentScreenEditor(HandlerUtil.getActiveEditor(event));
          ScreenAddressView.getInstance().execute();
      }
    }
    
    return null;
  }

}
