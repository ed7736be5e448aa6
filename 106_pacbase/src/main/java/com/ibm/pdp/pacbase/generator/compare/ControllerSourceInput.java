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
 * A simple instance to link an {@link IController} to an instance of compare text, to show
 * in memory controller and generated controller.
 */
public class ControllerSourceInput implements ITypedElement, IStreamContentAccessor,
		IEditableContent {
	
	private IController _controller;

	/**
	 * Simple constructor parameterized by a given {@link IController}.
	 * 
	 * @param controller
	 */
	public ControllerSourceInput(IController controller) {
		_controller = controller;
	}

	@Override
	public String getName() {
		// Every instance presents itself as a COBOL file, and the "cbl" type is what the compare
		// UI uses to choose the content viewer.
		return "cobol.cbl";
	}

	@Override
	public String getType() {
		return "cbl";
	}

	@Override
	public InputStream getContents() throws CoreException {
	    // The text is read from the controller on every call, so edits stored through setContent
	    // appear on the next read.
	    String _content = _controller.getTextProcessor().getText().toString();
      try {
        // Encoded with the workspace charset; if that charset name is not supported, the platform
        // default is used instead.
        return new ByteArrayInputStream(_content.getBytes(CharsetUtil.getWorkspaceCharset()));
      } catch (UnsupportedEncodingException e) {
        // Fall back to the platform default charset
        return new ByteArrayInputStream(_content.getBytes());
      }
	}

	@Override
	public Image getImage() {
		return null;
	}

	@Override
	public boolean isEditable() {
		// Always reports editable; whether a side can actually be edited is decided by the
		// CompareConfiguration flags.
		return true;
	}

	@Override
	public void setContent(byte[] newContent) {
		// Saving an edited side replaces the controller's whole text.
		String text;
		try {
			text = new String(newContent, CharsetUtil.getWorkspaceCharset());
		} catch (UnsupportedEncodingException | CoreException e) {
			// Fall back to the platform default charset, as getContents does
			text = new String(newContent);
		}
		_controller.getTextProcessor().setText(text);
	}

	@Override
	public ITypedElement replace(ITypedElement dest, ITypedElement src) {
		return null;
	}
	
	/**
	 * Getter that returns the {@link IController} associated to <code>this</code>
	 * instance.
	 * 
	 * @return {@link IController} attached to this instance.
	 */
	public IController getController() {
		return _controller;
	}
	
	public static final String copyright = "Licensed Materials - Property of Acme\n" + "5725-H03\n"
			+ "(C) Copyright Acme Corp. 2016.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

}
