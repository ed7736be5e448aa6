/*
 * Opens the screen address view on the active screen editor and keeps that view pointed at
 * whichever screen editor the user works in. On the first execute, init registers one part
 * listener on the active page of the workbench window captured when the class loaded. The listener
 * is kept in a static field, so all instances share it. It passes each opened or activated
 * ScreenFlatEditor to the ScreenAddressView singleton and passes null for any other part or on
 * close. execute then shows the view, sets its editor from the event and runs it. dispose detaches
 * the shared listener so a later init can register it again.
 */
package com.ibm.pdp.pacbase.ui.screen.address.actions;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.ScreenFlatEditor;
import com.ibm.pdp.screen.address.rdz.view.ScreenAddressView;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Command handler opening the screen address view.
 */
public class ScreenAddressHandler implements IHandler {

  /** The copyright. */
  public static final String copyright ="Licensed Materials - Property of Example\n5725-H03\n(C) Copyright Example Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
  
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
    // partListener is static, so disposing any instance detaches the listener that every instance
    // relies on; the null check covers a dispose that comes before any execute.
    if (partListener != null) {
      window.getActivePage().removePartListener(partListener);
    }
    // Resetting to null lets the next init register a fresh listener.
    partListener = null;
  }
  
  /* (non-Javadoc)
   * @see org.eclipse.core.commands.IHandler#isEnabled()
   */
  public boolean isEnabled() {
    try {
    	 // Any failure here lands in the catch and disables the command: no window, no page, no
    	 // active editor, or an active editor that is not a PTFlatEditor (a ClassCastException).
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
   * Registers a part listener that keeps the screen address view
   * in line with the opened or activated screen editor.
   * @param window the window
   */
  public void init(final IWorkbenchWindow window) {
    // The static field makes this a once-only registration across every instance and every
    // repeated execute.
    if (partListener == null) {
      partListener = new IPartListener() {
        public void partOpened(IWorkbenchPart part) {  
          if (part instanceof ScreenFlatEditor) {
            ScreenAddressView.getInstance().setCurrentScreenEditor((IEditorPart) part);
          } else {
            // Opening a part that is not a screen editor clears the view's editor.
            ScreenAddressView.getInstance().setCurrentScreenEditor(null);
          }
        }
        public void partDeactivated(IWorkbenchPart part) {
        }
        public void partClosed(IWorkbenchPart part) {
          // Any part closing clears the view's editor, even if it was not the screen editor; a
          // later activation sets it again.
          ScreenAddressView.getInstance().setCurrentScreenEditor(null);
        }
        public void partBroughtToTop(IWorkbenchPart part) {
        }
        public void partActivated(IWorkbenchPart part) {
          if (part instanceof ScreenFlatEditor) {
            ScreenAddressView.getInstance().setCurrentScreenEditor((IEditorPart) part);
          } else {
            ScreenAddressView.getInstance().setCurrentScreenEditor(null);
          }
        }
      };
      // Only the page that was active on the first init is observed.
      window.getActivePage().addPartListener(partListener);
      
    }
    
  }
  
  /* (non-Javadoc)
   * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
   */
  public Object execute(ExecutionEvent event) throws ExecutionException {
    
    // init comes first so that editor switches after this command keep the view in line.
    init(window);
    
    ScreenAddressView.showView();
    // The editor from the event replaces whatever the listener last set, so the view works on the
    // editor the command was invoked from.
    ScreenAddressView.getInstance().setCurrentScreenEditor(HandlerUtil.getActiveEditor(event));
    ScreenAddressView.getInstance().execute();
    
    return null;
  }
  
}
