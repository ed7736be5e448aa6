/*
 * Runs the screen emulator in black and white for the active screen editor. On the first execute,
 * init registers one part listener, shared by all instances through a static field, on the
 * window's active page. It passes each opened or activated ScreenFlatEditor to
 * ScreenEmulatorLauncher.setCurrentScreenEditor and passes null for other parts or on close, which
 * makes the launcher look up the active editor itself. execute selects the editor from the event,
 * asks the launcher to emulate, then checks the screen's field addresses and reports errors
 * through a dialog and the screen address view. ScreenEmulatorColorHandler subclasses this and
 * changes only the color flag.
 */
package com.ibm.pdp.pacbase.ui.screen.emulator.actions;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.mdl.pacbase.editor.ScreenFlatEditor;
import com.ibm.pdp.pacbase.generate.util.Messages;
import com.ibm.pdp.pacbase.generate.util.ScreenAddress;
import com.ibm.pdp.screen.address.rdz.view.ScreenAddressView;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Command handler launching the screen emulator.
 */
public class ScreenEmulatorHandler implements IHandler {

  /** The copyright. */
  public static final String copyright = "Licensed Materials - Property of Example\n5725-H03\n(C) Copyright Example Corp. 2013, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." ; //$NON-NLS-1$
  
  /** The current workbench window. */
  protected final static IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

  /* (non-Javadoc)
   * @see org.eclipse.core.commands.IHandler#addHandlerListener(org.eclipse.core.commands.IHandlerListener)
   */
  public void addHandlerListener(IHandlerListener handlerListener) {
  }

  /* (non-Javadoc)
   * @see org.eclipse.core.commands.IHandler#dispose()
   */
  public void dispose() {
    // Clearing the static reference lets the next init register a listener again.
    partListener = null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.core.commands.IHandler#execute (org.eclipse.core.commands.ExecutionEvent)
   */
  public Object execute(ExecutionEvent event) throws ExecutionException {

    // init must come before the editor is set so that later part switches keep the launcher
    // following the user's editor.
    init(window);

    // The screen editor is activated before launching the emulator
    ScreenEmulatorLauncher.setCurrentScreenEditor(HandlerUtil.getActiveEditor(event));
    
    // false to specify black & white
    if (ScreenEmulatorLauncher.getCurrentEmulatorLauncher() != null)
    	ScreenEmulatorLauncher.getCurrentEmulatorLauncher().emulate(false);
    
    // The launcher is null when no screen editor could be found, and its screen can be null, so
    // both are checked before the addresses are inspected.
    if(ScreenEmulatorLauncher.getCurrentEmulatorLauncher() != null && ScreenEmulatorLauncher.getCurrentEmulatorLauncher().screen != null) {
      // Addresses are checked after emulation, so the emulator still shows the screen even when
      // some fields are reported wrong.
      boolean error=ScreenAddress.hasErrorFields(ScreenEmulatorLauncher.getCurrentEmulatorLauncher().screen);
      if (error){
    	  MessageDialog.openError(window.getShell(), PTModelLabel._ERROR_TITLE, Messages._WRONG_ADR_MESSAGE);
    	    
          // The same sequence as ScreenAddressHandler.execute opens the address view on the editor
          // the command came from.
          ScreenAddressView.showView();
          ScreenAddressView.getInstance().setCurrentScreenEditor(HandlerUtil.getActiveEditor(event));
          ScreenAddressView.getInstance().execute();
      }
    }
    
    return null;
  }

  /* (non-Javadoc)
   * @see org.eclipse.core.commands.IHandler#isEnabled()
   */
  public boolean isEnabled() {
    try {
    	 // A missing window, page or editor, or an active editor that is not a PTFlatEditor,
    	 // throws and is caught below, disabling the command.
    	 PTFlatEditor flatEditor = (PTFlatEditor) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
      return flatEditor.getEditorData().isEditable();
    } catch (Exception e) {
      return false;
    }
  }

  /* (non-Javadoc)
   * @see org.eclipse.core.commands.IHandler#isHandled()
   */
  public boolean isHandled() {
    return true;
  }

  /* (non-Javadoc)
   * @see org.eclipse.core.commands.IHandler#removeHandlerListener(org.eclipse.core.commands.IHandlerListener)
   */
  public void removeHandlerListener(IHandlerListener handlerListener) {
  }

  /** Listener to trace the screen editor. */
  private static IPartListener partListener = null;

  /**
   * Registers a part listener that keeps the emulator launcher in line with the opened or activated screen editor.
   * 
   * @param window the window
   */
  public void init(final IWorkbenchWindow window) {
    // The static field ensures that only one listener is registered, however many instances exist
    // or however many times execute runs.
    if (partListener == null) {
      partListener = new IPartListener() {
        public void partOpened(IWorkbenchPart part) {
          if (part instanceof ScreenFlatEditor) {
            ScreenEmulatorLauncher.setCurrentScreenEditor((IEditorPart) part);
          } else {
            // Passing null makes the launcher fall back to the page's active editor, and to no
            // launcher if that editor is not a screen editor either.
            ScreenEmulatorLauncher.setCurrentScreenEditor(null);
          }
        }

        public void partDeactivated(IWorkbenchPart part) {
        }

        public void partClosed(IWorkbenchPart part) {
          // Any part closing goes through the null path, so the launcher is rebuilt from whatever
          // editor is still active.
          ScreenEmulatorLauncher.setCurrentScreenEditor(null);
        }

        public void partBroughtToTop(IWorkbenchPart part) {
        }

        public void partActivated(IWorkbenchPart part) {
          if (part instanceof ScreenFlatEditor) {
            ScreenEmulatorLauncher.setCurrentScreenEditor((IEditorPart) part);
          } else {
            ScreenEmulatorLauncher.setCurrentScreenEditor(null);
          }
        }
      };
      // Only the page that was active on the first init is observed.
      window.getActivePage().addPartListener(partListener);
    }
  }

}
