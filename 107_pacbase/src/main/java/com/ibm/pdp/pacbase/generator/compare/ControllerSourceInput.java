/*
 * Adapts an IController's text for the Eclipse compare framework. getContents encodes the current
 * text of the controller's text processor as bytes, and setContent decodes edited bytes back into
 * that same text processor, so edits made in a compare viewer change the controller directly. Both
 * directions use the workspace charset and fall back to the platform default, so text keeps the
 * same encoding on a round trip. The element reports a fixed name and the type "cbl", which the
 * compare framework can use to choose a viewer for the text.
 */
package com.ibm.pdp.pacbase.generator.compare;

import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.util.CharsetUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.eclipse.compare.IEditableContent;
import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.graphics.Image;

/**
 *  Source input for compare framework
 * 
 */
public class ControllerSourceInput implements ITypedElement, IStreamContentAccessor, IEditableContent {

    private IController  _controller;

    
    public ControllerSourceInput(IController controller) {
        _controller = controller;
    }

    // ======================= ITypedElement ========================= //

    public String getName() {
        return "cobol" + ".cbl"; //$NON-NLS-2$
    }

    public String getType() {
        return "cbl"; //$NON-NLS-1$
    }

    // ========================== IStreamContentAccessor ========================================== //

    public InputStream getContents() throws CoreException {
        // The text is read on every call, so each call reflects the controller's text at that
        // moment rather than a copy taken in the constructor.
        String _content = _controller.getTextProcessor().getText().toString();
        try {
            return new ByteArrayInputStream(_content.getBytes(CharsetUtil.getWorkspaceCharset()));
        }
        catch (UnsupportedEncodingException e) {
            // Only reached when the workspace charset name is not supported by the JVM; the
            // platform default then applies, matching the fallback in setContent.
            return new ByteArrayInputStream(_content.getBytes());
        }
    }

    // ========================== ITypedElement ========================= //

    public Image getImage() {
        return null;
    }

    // =========================== IEditableContent =========================== //

    public boolean isEditable() {
        // Always editable, which lets a compare viewer write changed text back through setContent.
        return true;
    }

    public void setContent(byte[] newContent) {

        // Bytes are decoded with the workspace charset, as getContents encodes them.
        String text;
        try {
            text = new String(newContent, CharsetUtil.getWorkspaceCharset());
        }
        catch (UnsupportedEncodingException | CoreException e) {
            // Falls back to the platform default charset, as getContents does.
            text = new String(newContent);
        }
        _controller.getTextProcessor().setText(text);
    }

    public ITypedElement replace(ITypedElement dest, ITypedElement src) {

        // Returns null in every case: no element replacement is performed here.
        return null;
    }

    // =========================== Access ========================== //

    /**
     * @return the controller
     */
    public IController getController() {
        return _controller;
    }

    public static final String copyright = 
        "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
        "5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright IBM Corp. 2016.   " + //$NON-NLS-1$
        "All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - " + //$NON-NLS-1$
        "Use, duplication or " + //$NON-NLS-1$
        "disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
        "Contract with IBM Corp."; //$NON-NLS-1$
}
