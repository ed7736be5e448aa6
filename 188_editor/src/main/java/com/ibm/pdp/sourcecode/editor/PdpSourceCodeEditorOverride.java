/*
 * Adds the source code editor to the editors the workbench offers for an input, while leaving the
 * default editor as it is. Only overrideEditors with an editor input changes anything. It appends
 * a SourceEditorDescriptor for a workspace file that has a controller registered under its full
 * path, or for a storage input that carries non-empty file contents. If a descriptor with the same
 * id is already listed, nothing is appended. Inputs with no extension or path, and files ending in
 * cbl or cpy, keep the list unchanged.
 */
package com.ibm.pdp.sourcecode.editor;

import com.ibm.pdp.explorer.editor.IPTStorageEditorInput;
import com.ibm.pdp.framework.ControllerFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.content.IContentType;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorMatchingStrategy;
import org.eclipse.ui.IEditorRegistry;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IEditorAssociationOverride;

/**
 * Class to define which files can be opened by PDP gen_gen editor. 
 *
 */
public class PdpSourceCodeEditorOverride implements IEditorAssociationOverride {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Editor Descriptor.
	 *
	 */
	private static class SourceEditorDescriptor implements IEditorDescriptor {
		/**
		 * Caches the label once the registry has been found to hold the editor.
		 */
		String _label;

		public SourceEditorDescriptor() {
		}

		public boolean isOpenInPlace() {
			return true;
		}

		public boolean isOpenExternal() {
			return false;
		}

		public boolean isInternal() {
			return true;
		}

		public String getLabel() {
			// When the registry has no such editor, the message fallback is returned without being
			// cached, so the next call looks the editor up again.
			if (_label == null) {
				IEditorRegistry registry = PlatformUI.getWorkbench().getEditorRegistry();
				IEditorDescriptor descriptor = registry.findEditor("com.ibm.pdp.sourcecode.editor.PdpSourceCodeEditor_ID");
				if (descriptor == null) {
					return Messages.PdpSourceCodeEditor_PdpSourceCode;
				} else {
					_label = descriptor.getLabel();
				}
			}
			return _label;
		}

		public ImageDescriptor getImageDescriptor() {
			return PdpSourceCodeEditorPlugin.getImageDescriptor("icons/pdp_sourcecode_editor.gif");
		}

		public String getId() {
			return "com.ibm.pdp.sourcecode.editor.PdpSourceCodeEditor_ID";
		}

		/**
		 * No matching strategy is supplied for this descriptor.
		 */
		public IEditorMatchingStrategy getEditorMatchingStrategy() {
			return null;
		}

	}

	/**
	 * @see {@link IEditorAssociationOverride#overrideDefaultEditor(IEditorInput, IContentType, IEditorDescriptor)}
	 */
	public IEditorDescriptor overrideDefaultEditor(
			IEditorInput editorInput,
			IContentType contentType,
			IEditorDescriptor editorDescriptor) {

		// The default editor is never changed.
		return editorDescriptor;
	}

	/**
	 * @see {@link IEditorAssociationOverride#overrideDefaultEditor(String, IContentType, IEditorDescriptor)}
	 */
	public IEditorDescriptor overrideDefaultEditor(
			String fileName,
			IContentType contentType,
			IEditorDescriptor editorDescriptor) {

		return editorDescriptor;
	}

	/**
	 * @see {@link IEditorAssociationOverride#overrideEditors(IEditorInput, IContentType, IEditorDescriptor[])}
	 */
	public IEditorDescriptor[] overrideEditors(
			IEditorInput editorInput,
			IContentType contentType,
			IEditorDescriptor[] editorDescriptors) {
		if (editorInput instanceof IFileEditorInput) {
			IFileEditorInput iFileEditorInput = (IFileEditorInput) editorInput;
			// An input without a file keeps the list as given.
			if (iFileEditorInput.getFile() == null) {
				return editorDescriptors;
			}
			String ext = iFileEditorInput.getFile().getFileExtension();
			// No extension, cbl and cpy all leave the list untouched before any controller lookup.
			if (ext == null || ext.equals("cbl") || ext.equals("cpy")) {
				return editorDescriptors;
			}
			// A controller is looked up by the file's full workspace path. Without one, the list
			// falls through unchanged.
			if (ControllerFactory.getInstance().getController(iFileEditorInput.getFile().getFullPath().toString()) != null) {
				// This check keeps the editor from being listed twice.
				for (IEditorDescriptor editorDescriptor : editorDescriptors) {
					if ("com.ibm.pdp.sourcecode.editor.PdpSourceCodeEditor_ID".equals(editorDescriptor.getId())) {
						return editorDescriptors;
					}
				}
				// The copy is one slot longer. For example, 3 descriptors become 4, with the new
				// descriptor at index 3.
				IEditorDescriptor[] pdpEditorDescriptors = new IEditorDescriptor[editorDescriptors.length + 1];
				for (int i = 0; i < editorDescriptors.length; i++) {
					pdpEditorDescriptors[i] = editorDescriptors[i];
				}
				pdpEditorDescriptors[editorDescriptors.length] = new SourceEditorDescriptor();
				return pdpEditorDescriptors;
			}
		}
		else if(editorInput instanceof IPTStorageEditorInput){
			IPTStorageEditorInput ptStorage = (IPTStorageEditorInput)editorInput;
			String fullpath = null;
			try {
				// A storage that cannot report its path leaves the list unchanged.
				fullpath = ptStorage.getStorage().getFullPath().toString();
			} catch (CoreException e) {
				return editorDescriptors;
			}
			if (fullpath == null || fullpath.endsWith(".cbl") || fullpath.endsWith("cpy")) {
				return editorDescriptors;
			}
			// Only storage inputs with non-empty file contents get the extra editor.
			if(ptStorage.getPdpFileContents() != null && ptStorage.getPdpFileContents().length > 0){
				for (IEditorDescriptor editorDescriptor : editorDescriptors) {
					if ("com.ibm.pdp.sourcecode.editor.PdpSourceCodeEditor_ID".equals(editorDescriptor.getId())) {
						return editorDescriptors;
					}
				}
				IEditorDescriptor[] pdpEditorDescriptors = new IEditorDescriptor[editorDescriptors.length + 1];
				for (int i = 0; i < editorDescriptors.length; i++) {
					pdpEditorDescriptors[i] = editorDescriptors[i];
				}
				pdpEditorDescriptors[editorDescriptors.length] = new SourceEditorDescriptor();
				return pdpEditorDescriptors;
			}
			
		}
		return editorDescriptors;
	}

	/**
	 * @see {@link IEditorAssociationOverride#overrideEditors(String, IContentType, IEditorDescriptor[])}
	 */
	public IEditorDescriptor[] overrideEditors(
			String fileName,
			IContentType contentType,
			IEditorDescriptor[] editorDescriptors) {

		// Name-only lookups are passed through unchanged.
		return editorDescriptors;
	}

}
