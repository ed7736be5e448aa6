/*
 * Opens the workspace file named by a code review result in a text editor and selects the flagged
 * range; the work is queued on the SWT UI thread and any unsaved edits are saved first.
 */
package com.ibm.pdp.qualitycontrol.sdk.sourcecode.viewer;

import com.ibm.rsaz.analysis.core.logging.Log;
import com.ibm.rsaz.analysis.core.result.AbstractAnalysisResult;
import com.ibm.rsaz.analysis.core.result.BasicCodeReviewResult;
import com.ibm.rsaz.analysis.core.viewer.IAnalysisViewer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * Source code viewer
 */
public class SourceCodeViewer implements IAnalysisViewer {

    /** 
     * {@inheritDoc}
     */
    public void showView(final AbstractAnalysisResult result) {
        // Any result that is not a BasicCodeReviewResult fails here with a ClassCastException.
        final BasicCodeReviewResult specificResult = (BasicCodeReviewResult) result;
        // Editor calls must run on the UI thread, so showView returns before the editor opens.
        Display.getDefault().asyncExec(new Runnable() {            
            public void run() {
                Path path = new Path(specificResult.getResourceName());
                
                IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
                // If the resource no longer exists, nothing is opened or reported.
                if (file != null && file.exists()) {
                    try {
                        ITextEditor element = (ITextEditor) IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), file, true);
                        if (element.isDirty()){
                            // Saves with a null progress monitor, so no progress is shown.
                            element.doSave(null);
                        }
                        // Start and length are taken as character offsets into the editor's
                        // document.
                        element.selectAndReveal(specificResult.getStart(), specificResult.getLengthSelection());
                    } catch (PartInitException e) {
                        // Failure to open the editor is logged with an empty message, not
                        // rethrown.
                        Log.severe("", e);
                    }
                }
            }
        });
    }
   
}
