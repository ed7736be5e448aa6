/*
 * Runs the screen emulator as ScreenEmulatorHandler does, but calls emulate(true) instead of
 * emulate(false). It shares the parent's static part listener and current-editor tracking.
 */
package com.ibm.pdp.pacbase.screen.emulator.actions;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.handlers.HandlerUtil;

public class ScreenEmulatorColorHandler extends ScreenEmulatorHandler {

    /**
     * return Object
     * @throws ExecutionException
     */
    public Object execute(ExecutionEvent event)
            throws ExecutionException {
        // Registers the shared part listener on the first execution; afterwards init does nothing
        // because the listener field is static.
        super.init(window);
        ScreenEmulatorLauncher.setCurrentScreenEditor(HandlerUtil.getActiveEditor(event));
        if (ScreenEmulatorLauncher.getCurrentEmulatorLauncher() != null) {
            // The true flag is the only difference from the parent's execute.
            ScreenEmulatorLauncher.getCurrentEmulatorLauncher().emulate(true);
        }
        return null;
    }

    public static final String copyright =

    "Licensed Materials - Property of Example Corp\n" + "5725-H07\n"
            + "(C) Copyright Example Corp. 2015.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
}
