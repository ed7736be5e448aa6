/*
 * Command handler that runs the screen emulator on the active editor and keeps
 * ScreenEmulatorLauncher's current editor in step with the workbench. execute first calls init,
 * which on first use adds a part listener to the active page of the window captured when the class
 * loads. That listener sets the launcher's current editor to a ScreenFlatEditor when one is opened
 * or activated, and clears it for any other part or on any close. execute then sets the current
 * editor from the event and calls emulate(false) when a launcher exists. The listener and its page
 * are static and shared by all instances; dispose removes the listener.
 */
package com.ibm.pdp.pacbase.screen.emulator.actions;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.ScreenFlatEditor;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Screen Emulator Handler
 */
public class ScreenEmulatorHandler implements IHandler {

    /**
     * Captured once when the class is initialized and used by every later execute, so it does not
     * follow a different window becoming active later.
     */
    static protected final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    /**
     * Static so that only one listener is registered no matter how many handler instances exist.
     */
    private static IPartListener partListener = null;
    /**
     * Remembers the page the listener was added to, so dispose removes it from that page even if
     * another page is active by then.
     */
    private static IWorkbenchPage partListenerPage = null;

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.commands.IHandler#addHandlerListener(org.eclipse.core.commands.IHandlerListener)
     */
    public void addHandlerListener(IHandlerListener handlerListener) {
        // Nothing to do
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.commands.IHandler#dispose()
     */
    public void dispose() {
        // Unregisters from the page the listener was registered on.
        if (partListener != null && partListenerPage != null) {
            partListenerPage.removePartListener(partListener);
        }
        // Reset even when nothing was registered, so the next init registers a fresh listener.
        partListener = null;
        partListenerPage = null;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
     */
    public Object execute(ExecutionEvent event)
            throws ExecutionException {

        // Ensures the part listener is in place; the call does nothing when it is already
        // registered.
        init(window);
        // HandlerUtil.getActiveEditor gives null when no editor is active, and that null is passed
        // on to the launcher.
        ScreenEmulatorLauncher.setCurrentScreenEditor(HandlerUtil.getActiveEditor(event));
        if (ScreenEmulatorLauncher.getCurrentEmulatorLauncher() != null) {
            ScreenEmulatorLauncher.getCurrentEmulatorLauncher().emulate(false);
        }
        return null;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.commands.IHandler#isEnabled()
     */
    public boolean isEnabled() {
        try {
            // A ClassCastException when the active editor is not a PTFlatEditor, or a
            // NullPointerException for a missing window, page or editor, is caught and makes the
            // command disabled.
            PTFlatEditor flatEditor = (PTFlatEditor) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
            return flatEditor.getEditorData().isEditable();

        } catch (Exception e) {
            return false;
        }
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.commands.IHandler#isHandled()
     */
    public boolean isHandled() {
        // The handler always claims the command; enablement is decided by isEnabled alone.
        return true;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.commands.IHandler#removeHandlerListener(org.eclipse.core.commands.IHandlerListener)
     */
    public void removeHandlerListener(IHandlerListener handlerListener) {
        // Nothing to do

    }

    /**
     * Initialize the handler part
     * @param window
     */
    public void init(IWorkbenchWindow window) {
        // The guard keeps registration to a single listener. The parameter shadows the static
        // window field, and the callers shown pass that field.
        if (partListener == null) {
            partListener = new IPartListener() {

                /*
                 * (non-Javadoc)
                 * @see org.eclipse.ui.IPartListener#partActivated(org.eclipse.ui.IWorkbenchPart)
                 */
                public void partActivated(IWorkbenchPart part) {
                    // Only a ScreenFlatEditor becomes the launcher's current editor; activating
                    // any other part clears it.
                    if (part instanceof ScreenFlatEditor) {
                        ScreenEmulatorLauncher.setCurrentScreenEditor((IEditorPart) part);
                    } else {
                        ScreenEmulatorLauncher.setCurrentScreenEditor(null);
                    }

                }

                /*
                 * (non-Javadoc)
                 * @see org.eclipse.ui.IPartListener#partBroughtToTop(org.eclipse.ui.IWorkbenchPart)
                 */
                public void partBroughtToTop(IWorkbenchPart part) {
                }

                /*
                 * (non-Javadoc)
                 * @see org.eclipse.ui.IPartListener#partClosed(org.eclipse.ui.IWorkbenchPart)
                 */
                public void partClosed(IWorkbenchPart part) {
                    // Clears the current editor whenever any part closes, even a part that is not
                    // a screen editor.
                    ScreenEmulatorLauncher.setCurrentScreenEditor(null);

                }

                /*
                 * (non-Javadoc)
                 * @see org.eclipse.ui.IPartListener#partDeactivated(org.eclipse.ui.IWorkbenchPart)
                 */
                public void partDeactivated(IWorkbenchPart part) {
                }

                /*
                 * (non-Javadoc)
                 * @see org.eclipse.ui.IPartListener#partOpened(org.eclipse.ui.IWorkbenchPart)
                 */
                public void partOpened(IWorkbenchPart part) {
                    // Same choice as partActivated, so a newly opened screen editor becomes
                    // current before it is activated.
                    if (part instanceof ScreenFlatEditor) {
                        ScreenEmulatorLauncher.setCurrentScreenEditor((IEditorPart) part);
                    } else {
                        ScreenEmulatorLauncher.setCurrentScreenEditor(null);
                    }
                }
            };
            // The page is stored before the listener is added so that dispose can later remove the
            // listener from this exact page.
            partListenerPage = window.getActivePage();
            partListenerPage.addPartListener(partListener);

        }

    }

    public static final String copyright =

    "Licensed Materials - Property of Example Corp\n" + "5725-H03\n"
            + "(C) Copyright Example Corp. 2013, 2015.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

}
