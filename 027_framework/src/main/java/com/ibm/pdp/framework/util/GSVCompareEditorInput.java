/*
 * Shows two texts side by side in a two-way compare and records how the user closed it.
 * prepareInput wraps each text in a UTF-8 TextElement and gives both to a Differencer.
 * createContents puts a regenerate button under the compare viewer. Once the dialog is closed,
 * callers read isValidateByUser, which is true only after OK. They also read
 * isGeneratedButtonSelected, which is set by the regenerate button.
 */
package com.ibm.pdp.framework.util;

import com.ibm.pdp.framework.views.Messages;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.IEncodedStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * The compare input of the Generated Code Structure view: the text of a node against the code
 * generated for it. OK validates the restore of the generated code; the regenerate button asks for
 * a new generation instead.
 */
public class GSVCompareEditorInput extends CompareEditorInput {

	private final CharSequence leftText;
	private final CharSequence rightText;
	/**
	 * Only okPressed sets this to true; the regenerate button and cancel both leave it false.
	 */
	private boolean validateByUser = false;
	private boolean generatedButtonSelected = false;

	public GSVCompareEditorInput(CompareConfiguration configuration, CharSequence leftText, CharSequence rightText) {
		super(configuration);
		this.leftText = leftText;
		this.rightText = rightText;
	}

	@Override
	protected Object prepareInput(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		// Two-way compare with no ancestor; the result is null when both texts are equal.
		return new Differencer().findDifferences(false, monitor, null, null, new TextElement(leftText), new TextElement(rightText));
	}

	@Override
	public Control createContents(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		// The compare viewer built by the superclass goes inside the wrapping composite. FILL_BOTH
		// lets it take all the space above the button.
		Control contents = super.createContents(composite);
		contents.setLayoutData(new GridData(GridData.FILL_BOTH));
		Button regenerate = new Button(composite, SWT.PUSH);
		regenerate.setText(Messages.GeneratedCodeStructureTreeView_REGENERATE_ACTION_LABEL);
		regenerate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				generatedButtonSelected = true;
				validateByUser = false;
				// Closing the shell directly ends the dialog without going through okPressed, so
				// validateByUser stays false.
				composite.getShell().close();
			}
		});
		return composite;
	}

	@Override
	public String getOKButtonLabel() {
		return Messages.GeneratedCodeStructureTreeView_RESTORE_ACTION_LABEL;
	}

	@Override
	public boolean okPressed() {
		// The flag is set before the superclass handles OK, so it is already true whatever that
		// handling does.
		validateByUser = true;
		return super.okPressed();
	}

	@Override
	public void cancelPressed() {
		validateByUser = false;
	}

	public boolean isValidateByUser() {
		return validateByUser;
	}

	public boolean isGeneratedButtonSelected() {
		return generatedButtonSelected;
	}

	private static class TextElement implements ITypedElement, IEncodedStreamContentAccessor {
		private final String text;

		TextElement(CharSequence text) {
			// A null text becomes an empty string, so getContents always has something to encode.
			this.text = text == null ? "" : text.toString(); //$NON-NLS-1$
		}

		@Override
		public String getName() {
			return ""; //$NON-NLS-1$
		}

		@Override
		public Image getImage() {
			return null;
		}

		@Override
		public String getType() {
			return ITypedElement.TEXT_TYPE;
		}

		@Override
		public InputStream getContents() {
			// The bytes are encoded in UTF-8, the same charset getCharset reports, so the compare
			// decodes them back to the original text.
			return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
		}

		@Override
		public String getCharset() {
			return StandardCharsets.UTF_8.name();
		}
	}
}
