package com.ibm.pdp.pdpeditor.macroeditor;

import com.ibm.pdp.explorer.editor.IPTStorageEditorInput;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.macro.common.ControlerFactory;
import com.ibm.pdp.macro.common.interfaces.IControler;
import com.ibm.pdp.macro.common.interfaces.IControlerFactory;
import com.ibm.pdp.macro.outline.pacbase.PacbaseOutlineTreeLabelProvider;
import com.ibm.pdp.macro.pacbase.InitCblgenFromCbltxt;
import com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTree;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacMacroImpl;
import com.ibm.pdp.mdl.pacbase.marker.impl.PacMacroMarker;
import com.ibm.pdp.mdl.pacbase.marker.impl.internal.MacroSourceBlock;
import com.ibm.pdp.mdl.pacbase.marker.impl.internal.MacroSourceControl;
import com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IStorageEditorInput;
import org.eclipse.ui.editors.text.FileDocumentProvider;
import org.eclipse.ui.editors.text.TextEditor;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.ResourceMarkerAnnotationModel;

public class PdpCobolMacroProvider extends FileDocumentProvider implements IPacFunctionConstants {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Corp. 2012, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp."; //$NON-NLS-1$

	/**
	 * The controler associated with this document provider
	 */
	private IControler _controler;

	/**
	 * The input of corresponding editor
	 */
	private IEditorInput _editorInput;

	/**
	 * the file path
	 */
	private IPath _path;

	/**
	 * the String containing the name of the macro
	 */
	private String _macroName;

	/**
	 * the String containing the merge priority
	 */
	private String _mergePriority;
	
	/**
	 * the object corresponding to the macroMarker
	 */
	PacMacroMarker _macroMarker;
	/**
	 * @return Returns the controler.
	 */
	public IControler getControler() {
		return _controler;
	}

	/**
	 * @return Returns the macroName.
	 */
	public String getMacroName() {
		return _macroName;
	}

	/**
	 * @return Returns the mergePriority.
	 */
	public String getMergePriority() {
		return _mergePriority;
	}

	/**
	 * @return Returns the path of the input file.
	 */
	public IPath getPath() {
		return _path;
	}

	/**
	 * @return Returns the function model pattern of the macro.
	 */
	public FunctionModelPatternValues getPattern() {
		return pattern;
	}

	/**
	 * pattern associated the macro
	 */
	private FunctionModelPatternValues pattern;
	

	/**
	 * @param pattern the associated pattern to set
	 */
	private void setPattern(FunctionModelPatternValues pattern) {
		this.pattern = pattern;
	}

	/**
	 * stores the resource metadata
	 */
	PacMacroImpl _pacMacro = null;

	/**
	 * editor using this provider
	 */
	PdpCobolMacroEditor _editor;

	/* (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.editors.text.FileDocumentProvider#setDocumentContent(org.eclipse.jface
	 * .text.IDocument, org.eclipse.ui.IEditorInput, java.lang.String) store
	 * reference on the editor input for later use */
	@Override
	protected boolean setDocumentContent(IDocument document, IEditorInput editorInput, String encoding) throws CoreException {
		// Must be stored before the super call, because the stream variant below reads
		// _editorInput to find the macro resource.
		_editorInput = editorInput;
		return super.setDocumentContent(document, editorInput, encoding);
	}

	/* (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.editors.text.FileDocumentProvider#setDocumentContent(org.eclipse.jface
	 * .text.IDocument, java.io.InputStream, java.lang.String) */
	@SuppressWarnings("deprecation")
	@Override
	protected void setDocumentContent(IDocument document, InputStream contentStream, String encoding) throws CoreException {
		// get the associated meta data
		if (_editorInput instanceof IFileEditorInput) {
			_path = ((IFileEditorInput) _editorInput).getFile().getFullPath();
			if (_path != null) {
				_pacMacro = (PacMacroImpl) PTEditorService.getSharedResource(_path);
			}
		} else if (_editorInput instanceof IStorageEditorInput) {
			IStorage storage = ((IStorageEditorInput) _editorInput).getStorage();
			// For a storage input the macro resource is built from the storage contents, not
			// looked up by path.
			_pacMacro = (PacMacroImpl) PTModelService.getResource(storage.getContents());
			_path = storage.getFullPath();
		}
		if (_pacMacro != null) {
			_macroName = _pacMacro.getName();

			// add a controler for macro editing
			IControlerFactory cf = ControlerFactory.getInstance();
			_controler = cf.getControler(_path.toString());

			InputStream is;
			try {
				// The document is filled from the macro source in the requested encoding; the
				// contentStream passed in is not used.
				if (encoding != null) {
					is = new ByteArrayInputStream(_pacMacro.getSource().getBytes(encoding));
				} else {
					is = new ByteArrayInputStream(_pacMacro.getSource().getBytes());
				}
			} catch (UnsupportedEncodingException e) {
				// fall back to the platform default encoding
				is = new ByteArrayInputStream(_pacMacro.getSource().getBytes());
			}
			super.setDocumentContent(document, is, encoding);

			_controler.getEditorLink().setLabelProvider(new PacbaseOutlineTreeLabelProvider());

			List<Marker> markers = new ArrayList<Marker>();

			// MacroMarker management
			_macroMarker = new PacMacroMarker();
			// A full check of the source. This marker instance is the one isSourceWellFormed later
			// reuses for its incremental checks and source blocks.
			_macroMarker.checkAllText(null, _pacMacro, _pacMacro.getSource(), false, markers);

			// to construct the model, use InitCblgenFromCbltxt
			PacbaseNodeTree nodeTree = null;
			try {
				// If the node tree cannot be built, the controler keeps whatever node tree it
				// already had and the editor is marked as desynchronized.
				nodeTree = InitCblgenFromCbltxt.createStringIGIFromSource(_pacMacro.getSource(), _macroName, null, _mergePriority);
			} catch (Exception e) {
				_controler.getEditorLink().setEditorDesynchronized(true);
			}

			if (nodeTree != null) {
				// check if editor and model are synchronized
				_controler.setNodeTree(nodeTree);
				// Both texts are trimmed, so leading or trailing whitespace alone never marks the
				// editor as desynchronized.
				if (nodeTree.getAllText().toString().trim().equals(document.get().trim())) {
					_controler.getEditorLink().setEditorDesynchronized(false);
				} else {
					_controler.getEditorLink().setEditorDesynchronized(true);
				}
			}
		}
	}

	/**
	 * @param editor
	 */
	protected void setEditor(PdpCobolMacroEditor editor) {
		_editor = editor;
	}

	/* (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.editors.text.FileDocumentProvider#doSaveDocument(org.eclipse.core.runtime
	 * .IProgressMonitor, java.lang.Object, org.eclipse.jface.text.IDocument,
	 * boolean) */
	@Override
	protected void doSaveDocument(IProgressMonitor monitor, Object element, IDocument document, boolean overwrite) throws CoreException {
		// the document is not saved by this provider
	}

	/**
	 * @return the _pacMacroMarker
	 */
	protected PacMacroMarker getMacroMarker() {
		// Created on demand when no document content has been loaded yet.
		if (_macroMarker == null) {
			_macroMarker = new PacMacroMarker();
		}
		return _macroMarker;
	}

	/**
	 * Checks the source, updates the annotations of the editor and tells
	 * whether no error was found.
	 */
	protected boolean isSourceWellFormed(IDocument document, IEditorInput editorInput, DocumentEvent event) {
		// Stays -1 for inputs that are not file inputs, and then the source counts as well formed.
		int severity = -1;
		List<Marker> markers = new ArrayList<Marker>();
		if (editorInput instanceof IFileEditorInput) {
			try {
				if (event == null) {
					severity = getMacroMarker().checkAllText(null, _pacMacro, document.get(), false, markers);
				} else {
					int updatedMsbStarLine = 0;

					int updtLine = document.getLineOfOffset(event.getOffset());
					MacroSourceControl msc = getMacroMarker().getSourceControl();
					// An empty document after the change is always checked in full.
					if (event.getDocument().get().length() == 0) {
						severity = getMacroMarker().checkAllText(null, _pacMacro, event.getDocument().get(), false, markers);
					} else {
						boolean check = false;
						// A change from offset 0 whose new text is as long as the whole document
						// replaces everything, so the full check is used.
						if (event.getOffset() == 0 && event.getLength() > 0
								&& event.getText().length() == event.getDocument().get().length()) {
							severity = getMacroMarker().checkAllText(null, _pacMacro, event.getDocument().get(), false, markers);
							check = true;
						}
						if (!check) {
							// Finds the start offset of the block holding the edited line. If
							// several blocks match, the last one wins; if none matches, 0 is
							// passed.
							for (int i = 0; i < msc.getBlocksList().size(); i++) {
								MacroSourceBlock msb = msc.getBlocksList().get(i);
								if (updtLine >= msb.getStartLine() && updtLine <= msb.getEndLine()) {
									updatedMsbStarLine = document.getLineOffset(msb.getStartLine());
								}
							}
							severity = getMacroMarker().checkPartOfText(_pacMacro, updtLine, event.getOffset(),
									event.getLength(), event.getText(), updatedMsbStarLine, markers);
						}
					}
				}
				// _editor must have been set through setEditor before any check with a file input.
				updateAnnotationModel(_editor, _editor.getViewer(), markers);
				
				// The pattern is taken from the source control only while none or
				// NO_SPECIFIC_PATTERN is set; once specific, it is kept.
				if ((getPattern() == null || FunctionModelPatternValues.NO_SPECIFIC_PATTERN.equals(getPattern())) && (getMacroMarker().getSourceControl().getPattern()!=null)) {
					setPattern(getMacroMarker().getSourceControl().getPattern());
				}
			} catch (BadLocationException ble) {
				Util.rethrow(ble);
			}
		}

		// Only severity 2 counts as an error. Warnings, infos and -1 all report a well formed
		// source.
		if (severity != 2) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * update annotationModel <br>
	 * 
	 * @param textEditor
	 * @param viewer
	 * @param markers
	 */
	public static void updateAnnotationModel(TextEditor textEditor, ISourceViewer viewer, List<Marker> markers) {

		// The viewer's annotation model must be a ResourceMarkerAnnotationModel, otherwise the
		// cast fails.
		ResourceMarkerAnnotationModel annotationModel = (ResourceMarkerAnnotationModel) viewer.getAnnotationModel();

		// All annotations are replaced, including those not created from these markers.
		annotationModel.removeAllAnnotations();

		for (Marker marker : markers) {

			// Identity comparison with the PacMacro source feature, so markers on other features
			// get no annotation.
			if (marker.getFeature() != PacbasePackage.eINSTANCE.getPacMacro_Source()) {
				continue;
			}

			// Severity 1 maps to warning, 0 to info, and any other value to error.
			String sev = "org.eclipse.ui.workbench.texteditor.error"; //$NON-NLS-1$

			if (marker.getSeverity() == 1) {
				sev = "org.eclipse.ui.workbench.texteditor.warning"; //$NON-NLS-1$
			} else if (marker.getSeverity() == 0) {
				sev = "org.eclipse.ui.workbench.texteditor.info"; //$NON-NLS-1$
			}

			// Start is inclusive and stop exclusive; for example start 40, stop 52 gives a
			// 12-character annotation.
			annotationModel.addAnnotation(new Annotation(sev, false, marker.getMessage()), new Position(marker.getStart(),
					marker.getStop() - marker.getStart()));
		}
	}
	
	@Override
	public String getEncoding(Object element) {
		String result = super.getEncoding(element);
		// Storage inputs with no encoding of their own fall back to the default encoding instead
		// of returning null.
		if (result == null && element instanceof IPTStorageEditorInput) {
			result = getDefaultEncoding();
		}
		return result;
	}
}
