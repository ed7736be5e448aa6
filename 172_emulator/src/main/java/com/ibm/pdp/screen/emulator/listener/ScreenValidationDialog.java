/*
 * Checks emulator screen fields against a grid of rows by columns and, when any check fails, shows
 * the collected errors in a resizable warning dialog with one OK button. validate walks the fields
 * once, using formatMessage to render each reported field and a per-cell grid to record which
 * field claimed each screen position. The dialog must be created before setMessageText, because
 * the text widget is only built inside createDialogArea during create.
 */
package com.ibm.pdp.screen.emulator.listener;

import com.ibm.pdp.screen.emulator.api.IScreenEmulatorField;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ScreenValidationDialog extends TitleAreaDialog 
{
	
	/**
	 * Read-only text widget holding the error list; it stays null until create has run.
	 */
	private Text _message;
	
	public ScreenValidationDialog(Shell parentShell) 
	{
		super(parentShell);
	}
	
    public void create() 
    {
        super.create();
        setTitle(Messages._WRONG_FIELD_TITLE);
        setMessage(Messages._WRONG_FIELD_MESSAGE, IMessageProvider.WARNING);
    }
    
    @Override
    protected void configureShell(Shell shell) 
    {
    	super.configureShell(shell);
    	shell.setText(Messages._WRONG_FIELD_TITLE);
    }
    
    @Override
    protected Control createDialogArea(Composite parent) 
    {
		Composite area = (Composite) super.createDialogArea(parent);
		Composite container = new Composite(area, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		GridLayout layout = new GridLayout(1, false);
		container.setLayout(layout);
		createMessage(container);
		return area;
    }
    
    /**
     * The widget fills the container on both axes, so the text grows when the dialog is resized.
     */
    private void createMessage(Composite container) 
    {
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		_message = new Text(container, SWT.MULTI);
		_message.setEditable(false);
		_message.setLayoutData(gridData);
    }
    
    @Override
	protected boolean isResizable() 
	{
		return true;
	}
    
    @Override
    public boolean isHelpAvailable() 
    {
    	return false;
    }
    
    @Override
    protected void createButtonsForButtonBar(Composite parent) 
    {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}
    
	/**
	 * Puts each field on its own tab-indented line; the second field is only passed for overlaps.
	 */
	private static String formatMessage(IScreenEmulatorField field1 , IScreenEmulatorField field2) 
	{
		StringBuilder message = new StringBuilder("\n\t"); //$NON-NLS-1$
		message.append(Messages._LINE + " : " + field1.getLine()); //$NON-NLS-1$
		message.append(" - " + Messages._COLUMN + " : " + field1.getColumn()); //$NON-NLS-1$
		message.append(" - " + Messages._LENGTH + " : " + field1.getLength()); //$NON-NLS-1$
		message.append(" - " + Messages._LABEL + " : " + field1.getLabel()); //$NON-NLS-1$
		if (field2 !=null)
		{
			message.append("\n\t"); //$NON-NLS-1$
			message.append(Messages._LINE + " : " + field2.getLine()); //$NON-NLS-1$
			message.append(" - " + Messages._COLUMN + " : " + field2.getColumn()); //$NON-NLS-1$
			message.append(" - " + Messages._LENGTH + " : " + field2.getLength()); //$NON-NLS-1$
			message.append(" - " + Messages._LABEL + " : " + field2.getLabel()); //$NON-NLS-1$
		}
		return message.toString();
	}

	/**
	 * Lines and columns are 1-based, so a field on the last row or ending in the last column is
	 * valid. The length, row and column checks are tried in that order and only the first failing
	 * one is reported, so a field gets at most one of those messages.
	 */
	public static void validate(List<IScreenEmulatorField> fields, IScreenEmulatorField cursorField, int rows, int columns) 
	{
		final String EOL =  System.getProperty("line.separator"); //$NON-NLS-1$
		// Each cell holds the index plus one of the field that claimed it, so zero means the cell
		// is free.
		int[][] overlap = new int[rows][columns]; 
		StringBuilder message = new StringBuilder();
		for (int k=0; k<fields.size(); k++)
		{
			IScreenEmulatorField field = fields.get(k);
			int length = field.getLength();
			if (length < 0)
			{
				message.append(Messages._WRONG_FIELD_LENGTH + formatMessage(field, null) + EOL);
			}
			else if (field.getLine() > rows)
			{
				message.append(Messages._WRONG_FIELD_ROW + formatMessage(field, null) + EOL);
			}
			else if (field.getColumn() > columns) 
			{
				message.append(Messages._WRONG_FIELD_COLUMN + formatMessage(field, null) + EOL);
			}
			else 
			{
				// For example, column 78 with length 5 on 80 columns ends at 82 and is reported,
				// yet its first three cells are still marked below.
				if ((field.getColumn() + length - 1) > columns)
				{
					message.append(Messages._WRONG_FIELD_COLUMN_LENGTH + formatMessage(field, null) + EOL);
				}
				for (int i=0; i<length; i++)
				{
					// Cells outside the grid, such as those past the last column or on line zero,
					// throw and are skipped.
					try //Array index out of range
					{
						if (overlap[field.getLine()-1][field.getColumn()-1+i] != 0)
						{
							// The stored value minus one gives the earlier field; the break
							// reports a pair once and leaves the rest of this field unmarked.
							message.append(Messages._WRONG_FIELD_OVERLAP + 
									formatMessage(field, fields.get(overlap[field.getLine()-1][field.getColumn()-1+i]-1)) 
									+ EOL);
							break;
						}
						overlap[field.getLine()-1][field.getColumn()-1+i] = k+1;
					}
					catch (Exception e) {
						// Do not try to write text out of the screen
					}
				}
			}
		}
		if (message.length() > 0) // Open a dialog box
		{
			// Display.getCurrent returns null off the SWT UI thread, so validate must be called on
			// that thread.
			ScreenValidationDialog dialog = new ScreenValidationDialog(Display.getCurrent().getActiveShell());
			dialog.create();
			dialog.setMessageText(message.toString());
			if (dialog.open() == Window.OK) 
			{
				return;
			}		
		}
	}

	private void setMessageText(String message) 
	{
		_message.setText(message);
	}

}
