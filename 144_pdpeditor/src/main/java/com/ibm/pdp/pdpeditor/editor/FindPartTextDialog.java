/*
 * Runs a modeless find dialog over the text of a PdpCobolEditor2 and filters each hit by the kind
 * of edit-tree node that contains it: macro-generated, other generated, or specific text. Find
 * moves one hit at a time forward or backward, keeping an absolute offset in pos and selecting the
 * hit in the editor. Find All scans the whole text and records the line of each accepted hit as a
 * LineElementPartOfText, then closes the dialog and submits the dialog itself as a background
 * search query. The scope check boxes write the shared selection flags that findText and
 * findTextAll read, and the history, case and whole-word options are kept in a dialog settings
 * section. updateTarget must supply the find target before the dialog area is built, because the
 * combo is prefilled from that target's selection.
 */
package com.ibm.pdp.pdpeditor.editor;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.jface.text.IFindReplaceTargetExtension;
import org.eclipse.jface.text.TextUtilities;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.search.ui.NewSearchUI;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.internal.texteditor.TextEditorPlugin;

/**
 * The dialog is its own ISearchQuery: Find All fills alLept before submitting this object, run
 * does no searching, and getAlLept turns the collected lines into matches on the shared result.
 */
public class FindPartTextDialog extends Dialog implements ISearchQuery {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Sample Vendor 2018, 2021.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or " //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$
	
	private PdpCobolEditor2 iEditor = null;
	private IController iController = null;
	
	private Combo _stringToSearch;
	/**
	 * Text the searches run on: the full editor text captured in the constructor or at the start
	 * of Find All. During Find All it is cut down to the part after the last hit, so offsets into
	 * it are then relative.
	 */
	private String textEntity;
	/**
	 * Find slices: textEntityNext is the text from pos on and textEntityPrev is the text before
	 * pos; both are rebuilt on each pass of the Find loop.
	 */
	private String textEntityPrev;
	private String textEntityNext;
	
	private Button _rdbFwd;
	private Button _rdbBwd;
	private Button _ckbAll;
	private Button _ckbMacro;
	private Button _ckbGenere;
	private Button _ckbSpecific;
	private Button _ckbCase;
	private Button _ckbWholeWord;
	private Button _pbFind;
	private Button _pbFindAll;
	
	/**
	 * Scope flags held as '1' or '0' characters: index 0 is All, 1 Macro, 2 Generated, 3 Specific.
	 * The handler keeps All on exactly when none of the other three is set, and the search methods
	 * treat all three set together like All.
	 */
	private char[] selection = {'1', '0', '0', '0'};
	private Label _txtInfo;
	/**
	 * Absolute offset in the editor text where the next Find starts; during Find All it is set to
	 * the offset of the current hit.
	 */
	private int pos = 0;
	private Boolean isCaseSensitive = false;
	private Boolean isWholeWord = false;
	/**
	 * Result channel from findTextAll: -1 when no hit is left and 0 when the hit was rejected by
	 * the filters. Otherwise it is the start of the hit's line in textEntity, which is at least 1
	 * because lastIndexOf returns at least -1 before the +2.
	 */
	private int begin = 0;
	private int end = 0;
	private PartOfTextSearchResult result = null;
	/**
	 * Lines recorded by Find All, in text order, later turned into matches by getAlLept.
	 */
	private ArrayList<LineElementPartOfText> alLept = new ArrayList<>();
	private String labelSearch = null;
	private String labelSelection = null;
	/**
	 * Count of accepted hits in the last Find All, reset by initPositionAndSelect.
	 */
	private int nbOccurences = 0;
	
	private Rectangle fDialogPositionInit;
	private boolean fCaseInit;
	private boolean fWholeWordInit;
	private boolean fForwardInit;
	/**
	 * True after updateTarget until the first findPosition call. While it is true, a forward
	 * search starts at the start of the target selection rather than its end, so a selected word
	 * can itself be found.
	 */
	private boolean fNeedsInitialFindBeforeReplace;
	/** Set when a rejected hit needs another pass of the Find loop. */
	private boolean fRetryFind;
	private List<String> fFindHistory;
	
	private IDialogSettings fDialogSettings;
	private IFindReplaceTarget fTarget;
	
	/**
	 * Listener on the Find input zone
	 */
	private class FindModifyListener implements ModifyListener {

		/** Ignore next event */
		private boolean fIgnoreNextEvent;

		private void ignoreNextEvent() {
			fIgnoreNextEvent = true;
		}

		@Override
		public void modifyText(ModifyEvent e) {
			if (fIgnoreNextEvent) {
				fIgnoreNextEvent = false;
				return;
			}

			// The guard is needed because createInputPanel sets the combo's initial text, which
			// fires this listener before createButtonsPanel has made the buttons. Any edit enables
			// both buttons, even one that empties the combo; only a combo selection checks for
			// blank text.
			if (_pbFind != null) {
				// Enable Find and Find All buttons
				enableButtons(true);
			}
		}
	};

	/**
	 * Modify listener for combo box.
	 */
	private final FindModifyListener fFindModifyListener = new FindModifyListener();
	
	/**
	 * Creates the find dialog for the given editor
	 * 
	 * @param parentShell parent shell
	 * @param editor      PartOfText editor
	 */
	public FindPartTextDialog(Shell parentShell, PdpCobolEditor2 editor) {
		super(parentShell);
		
		iEditor = editor;
		iController = editor.getController();
		
		// init textEntity, textEntityNext and textEntityPrev
		textEntity = editor.getController().getTextProcessor().getText().toString();
		textEntityNext = textEntity;
		textEntityPrev = textEntity;
		
		// Init find dialog
		fDialogPositionInit = null;
		fFindHistory = new ArrayList<>(4);
		fCaseInit = false;
		fWholeWordInit = false;
		fForwardInit = true;
		readConfiguration();

		// Size and block
		setShellStyle(SWT.RESIZE | getShellStyle() ^ SWT.APPLICATION_MODAL);
		setBlockOnOpen(false);
		
		readConfiguration();
		
		// Single result object for this query; getAlLept adds the matches to it.
		result = new PartOfTextSearchResult(this);
		// getTarget still returns null here, so the target is not changed; the call only raises
		// fNeedsInitialFindBeforeReplace.
		updateTarget(getTarget(), true, true);
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(PacbaseEditorLabel.getString(Messages._FIND_PART_TITLE));
		// fDialogPositionInit is only set by storeSettings, so stored bounds apply when this
		// instance builds its shell again.
		if (fDialogPositionInit != null)
			shell.setBounds(fDialogPositionInit);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite panel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(1, true);
		panel.setLayout(layout);

		setGridData(panel, SWT.FILL, true, SWT.FILL, true);
	
		ScrolledComposite scrolled = new ScrolledComposite(panel, SWT.V_SCROLL);
		setGridData(scrolled, SWT.FILL, true, SWT.FILL, true);
		Composite mainArea = new Composite(scrolled, SWT.NONE);
		setGridData(mainArea, SWT.FILL, true, SWT.FILL, true);
		mainArea.setLayout(new GridLayout(1, true));

		// ROW 0
		Composite inputPanel = createInputPanel(mainArea);
		setGridData(inputPanel, SWT.FILL, true, SWT.TOP, false);

		// ROW 1
		Composite configPanel = createConfigPanel(mainArea);
		setGridData(configPanel, SWT.FILL, true, SWT.TOP, true);
	
		scrolled.setContent(mainArea);
		scrolled.setExpandHorizontal(true);
		scrolled.setExpandVertical(true);
		// Recomputes the minimum height on each resize, so the scrolled area shows a vertical bar
		// instead of squeezing the rows.
		scrolled.addControlListener(new ControlAdapter() {
			@Override
			public void controlResized(ControlEvent e) {
				int minHeight = mainArea.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
				scrolled.setMinHeight(minHeight);
			}
		});

		// ROW 2
		Composite buttonPanelB = createButtonsPanel(mainArea);
		setGridData(buttonPanelB, SWT.FILL, true, SWT.TOP, true);
		// Both buttons start disabled even if the combo was prefilled; the next edit or combo
		// selection enables them.
		enableButtons(false);

		panel.setVisible(true);
		return panel;
	}

	/**
	 * Both buttons must already exist; calls made before createButtonsPanel go through the null
	 * guard in FindModifyListener.
	 */
	private void enableButtons(boolean enabled) {
		_pbFind.setEnabled(enabled);
		_pbFindAll.setEnabled(enabled);
	}

	private void setGridData(Control component, int horizontalAlignment, boolean grabExcessHorizontalSpace,
			int verticalAlignment, boolean grabExcessVerticalSpace) {
		GridData gd = new GridData();
		component.setLayoutData(gd);
		gd.horizontalAlignment = horizontalAlignment;
		gd.grabExcessHorizontalSpace = grabExcessHorizontalSpace;
		gd.verticalAlignment = verticalAlignment;
		gd.grabExcessVerticalSpace = grabExcessVerticalSpace;
	}
	
	/**
	 * Selection listener added to the combo box
	 * 
	 * @param cbbControl
	 */
	protected void addSelectionListener(Combo cbbControl) {
		cbbControl.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleComboSelected(e);
			}
		});
	}
	
	/**
	 * Further selection listener added to the combo box
	 */
	protected void addFocusListener(Combo cbbControl) {
		// This adds a second selection listener with the same handler, so a combo selection runs
		// handleComboSelected twice with the same outcome.
		cbbControl.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleComboSelected(e);
			}
		});
	}
	
	protected void handleComboSelected(SelectionEvent e) {
		// Blank or whitespace-only text disables both buttons.
		if (_stringToSearch.getText().trim().length() > 0) {
			enableButtons(true);
		} else {
			enableButtons(false);
		}
	}
	
	private Composite createInputPanel(Composite parent) {
		Composite panel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		panel.setLayout(layout);

		setGridData(panel, SWT.FILL, true, SWT.FILL, false);

		Label findLabel = new Label(panel, SWT.LEFT);
		findLabel.setText(PacbaseEditorLabel.getString(Messages._FIND_PART_TEXT));

		_stringToSearch = new Combo(panel, 3);
		// The combo is filled from the history first, then overwritten by the editor selection if
		// there is one.
		_stringToSearch.addModifyListener(fFindModifyListener);
		
		updateCombo(_stringToSearch, fFindHistory);
		addSelectionListener(_stringToSearch);
		addFocusListener(_stringToSearch);
		// initialize find string with selection of active editor
		initFindStringFromSelection();
		
		return panel;
	}

	private Composite createDirectionGroup(Composite parent) {
		Composite panel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		panel.setLayout(layout);

		String grpLabel = PacbaseEditorLabel.getString(Messages._DIRECTION);
		// The group is created in parent next to the returned panel, not inside it, so the
		// two-column grid of createConfigPanel places both.
		Group group = PTWidgetTool.createGroup(parent, 1, 2, grpLabel);
		
		String rdbLabel = PacbaseEditorLabel.getString(Messages._FWD);
		_rdbFwd = PTWidgetTool.createRadioButton(group, rdbLabel, true);
		_rdbFwd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleButtonSelected(e);
			}
		});

		rdbLabel = PacbaseEditorLabel.getString(Messages._BWD);
		_rdbBwd = PTWidgetTool.createRadioButton(group, rdbLabel, false);
		_rdbBwd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleButtonSelected(e);
			}
		});

		return panel;
	}

	private Composite createConfigPanel(Composite parent) {
		Composite panel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(2, true);
		panel.setLayout(layout);

		Composite directionGroup = createDirectionGroup(panel);
		setGridData(directionGroup, SWT.FILL, true, SWT.FILL, false);
		Composite scopeGroup = createScopeGroup(panel);
		setGridData(scopeGroup, SWT.FILL, true, SWT.FILL, false);
		Composite optionsGroup = createOptionsGroup(panel);
		setGridData(optionsGroup, SWT.FILL, true, SWT.FILL, true);

		return panel;
	}
	
	private Composite createScopeGroup(Composite parent) {
		Composite panel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		panel.setLayout(layout);

		String grpLabel = PacbaseEditorLabel.getString(Messages._SCOPE);
		Group group = PTWidgetTool.createGroup(parent, 1, 2, grpLabel);
		
		_ckbAll = PTWidgetTool.createCheckButton(group, PacbaseEditorLabel.getString(Messages._ALL));
		_ckbAll.setSelection(true);
		_ckbAll.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleButtonSelected(e);
			}
		});
		_ckbMacro = PTWidgetTool.createCheckButton(group, PacbaseEditorLabel.getString(Messages._MACRO));
		_ckbMacro.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleButtonSelected(e);
			}
		});
		_ckbGenere = PTWidgetTool.createCheckButton(group, PacbaseEditorLabel.getString(Messages._GENERE));
		_ckbGenere.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleButtonSelected(e);
			}
		});
		_ckbSpecific = PTWidgetTool.createCheckButton(group, PacbaseEditorLabel.getString(Messages._SPECIFIC));
		_ckbSpecific.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleButtonSelected(e);
			}
		});
		
		return panel;
	}
	
	private Composite createOptionsGroup(Composite parent) {
		Composite panel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		panel.setLayout(layout);

		String grpLabel = PacbaseEditorLabel.getString(Messages._OPTIONS);
		Group group = PTWidgetTool.createGroup(parent, 2, 4, grpLabel);
		_ckbCase = PTWidgetTool.createCheckButton(group, PacbaseEditorLabel.getString(Messages._CASE_SENSITIVE));
		_ckbCase.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleButtonSelected(e);
			}
		});
		_ckbWholeWord = PTWidgetTool.createCheckButton(group, PacbaseEditorLabel.getString(Messages._WHOLE_WORD));
		_ckbWholeWord.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleButtonSelected(e);
			}
		});
				
		return panel;
	}

	private Composite createButtonsPanel(Composite parent) {
		Composite panel = PTWidgetTool.createComposite(parent, 2, false);
		GridLayout layout = new GridLayout(2, true);
    	layout.marginWidth = 0;
    	layout.marginHeight = 0;
		panel.setLayout(layout);
		
		_pbFind = PTWidgetTool.createPushButton(panel, PacbaseEditorLabel.getString(Messages._FIND_PART_TEXT_ALONE), true);
		_pbFind.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleButtonSelected(e);
			}
		});
		
		_pbFindAll = PTWidgetTool.createPushButton(panel, PacbaseEditorLabel.getString(Messages._FIND_PART_TEXT_ALL), true);
		_pbFindAll.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleButtonSelected(e);
			}
		});

		_txtInfo = PTWidgetTool.createLabel(panel, " ", 2);

		return panel;
	}
	
	private void initPositionAndSelect() {
		// Resets the search to the start of the text and moves the editor caret there with an
		// empty selection.
		pos = 0;
		nbOccurences = 0;
		iEditor.selectAndReveal(pos, 0);
		textEntityNext = textEntity;
		textEntityPrev = textEntity;
	}
	
	public String getResultLabel(int nMatches) {
        return null;
    }
	
    public int getNbOccurences() {
    	return nbOccurences;
    }
	
	private void handleButtonSelected(SelectionEvent e) {
		// Single handler for every button; the event's widget picks the branch. For Find, the
		// first block runs before the chain: a forward Find restarts from the end of the editor's
		// current selection, so moving the caret in the editor moves the search start, while a
		// backward Find keeps pos.
		int order = 0;
		String text;
		int posLept;
		
		if (e.widget == _pbFind) {
			// Cleared first so that findPosition adds the selection length and the search starts
			// after the selection.
			fNeedsInitialFindBeforeReplace = false;
			if (_rdbFwd.getSelection())
				pos = findPosition(_rdbFwd.getSelection());
		}
		
		// A scope box change clears All and the info label, copies the clicked box into its flag,
		// and turns All back on when no scope box is left checked.
		if (e.widget == _ckbMacro || e.widget == _ckbGenere || e.widget == _ckbSpecific) {
			_txtInfo.setText("");
			_ckbAll.setSelection(false);
			selection[0] = '0';
			if (e.widget == _ckbMacro) {
				if (_ckbMacro.getSelection())
					selection[1] = '1';
				else
					selection[1] = '0';
			} else if (e.widget == _ckbGenere) {
				if (_ckbGenere.getSelection())
					selection[2] = '1';
				else
					selection[2] = '0';
			} else if (e.widget == _ckbSpecific) {
				if (_ckbSpecific.getSelection())
					selection[3] = '1';
				else
					selection[3] = '0';
			} 
			if ((selection[1] == '0') && (selection[2] == '0') && (selection[3] == '0')) {
				_ckbAll.setSelection(true);
				selection[0] = '1';
			}
		} else if (e.widget == _ckbAll) {
			// Choosing All resets the three other scopes, both their flags and their boxes.
			selection[0] = '1';
			selection[1] = '0';
			selection[2] = '0';
			selection[3] = '0';
			_ckbMacro.setSelection(false);
			_ckbGenere.setSelection(false);
			_ckbSpecific.setSelection(false);
		} else if (e.widget == _ckbCase) {
			isCaseSensitive = _ckbCase.getSelection();
		} else if (e.widget == _ckbWholeWord) {
			isWholeWord = _ckbWholeWord.getSelection();
		} else if (e.widget == _rdbBwd || e.widget == _rdbFwd) {
			// After a forward Find selects "AB" at 10 to 12, pos is 12. Choosing Backward gives
			// findPosition(false) = 10 and newpos = 12, which equals pos, so pos drops to 10 and
			// the next backward search looks only before the hit already shown.
			_pbFind.setEnabled(true);
			_txtInfo.setText(" ");
			int newpos;
			newpos = findPosition(_rdbFwd.getSelection()) + _stringToSearch.getText().length();
			if (newpos == pos) {
				if (_rdbFwd.getSelection())
					pos += _stringToSearch.getText().length();
				else
					pos -= _stringToSearch.getText().length();
			}
		} else if (e.widget == _pbFind) {
			_txtInfo.setText(" ");
			// Loops while a hit is rejected by the whole-word or scope rules, and each pass
			// re-slices at the updated pos. The slices come from textEntity, so Find does not see
			// edits made after the constructor or the last Find All.
			do {
				fRetryFind = false;
		        textEntityNext = textEntity.substring(pos);
		        textEntityPrev = textEntity.substring(0, pos);
		        if (_rdbFwd.getSelection())
		        	findText(_stringToSearch.getText(), textEntityNext, iController, true);
		        else if (_rdbBwd.getSelection())
		        	findText(_stringToSearch.getText(), textEntityPrev, iController, false);
			} while (fRetryFind);
			// History and settings are saved after every Find, so the combo list reorders as soon
			// as a string is used.
			updateFindHistory();
			storeSettings();
		} else if (e.widget == _pbFindAll) {
	        // Refreshes textEntity from the editor, then repeats findTextAll on the rest of the
	        // text not yet searched; posLept is the absolute offset where that rest starts.
	        textEntity = iEditor.getController().getTextProcessor().getText().toString();
	        initPositionAndSelect();
	        text = _stringToSearch.getText();
	        setLabelSearch(text);
	        // An empty search string skips the loop, so no lines are collected but the dialog
	        // still closes and the query still runs.
	        begin = text.length() > 0 ? 0 : -1;
	        posLept = 0;
			// For editor text "cd\r\nxAB\r\n" and "AB", the first pass finds index 5 and posLept
			// becomes 5, giving line bounds 4 and 7. textEntity is then cut to the trailing CRLF
			// with posLept at 7; the next pass finds nothing and sets begin to -1.
			while (begin != -1) {
				pos = posLept;
				findTextAll(text, iController);
				if (begin != -1) {
					// This repeats the search that findTextAll just made in the same textEntity,
					// so it yields that call's index and turns posLept into the absolute hit
					// offset.
					if (!isCaseSensitive)
			        	posLept += textEntity.toUpperCase().indexOf(text.toUpperCase());
			        else
			        	posLept += textEntity.indexOf(text);
					// Line bounds of the hit in the full editor text, assuming CRLF line ends. The
					// start is just after the last CRLF before posLept (+2 skips the delimiter),
					// and the end is the next CRLF after it, or the end of the text.
					String editorText = iEditor.getController().getTextProcessor().getText().toString();
					int beginLept = editorText.substring(0, posLept).lastIndexOf("\r\n") + 2;
					int endLept = editorText.indexOf("\r\n", posLept);
					if (endLept == -1)
						endLept = editorText.length();
					String label = null;
					// The node is looked up for the whole line, not just the hit. A syntactic tag
					// gives its own label; any other node gives the name of its enclosing tag.
					ITextNode itn = iController.getTextProcessor().getEditTree().includingNode(beginLept, endLept);
					if (itn.isSyntacticTag())
						label = itn.getLabel().toString();
					else
						label = itn.enclosingTagName();
					// begin is 0 only for a rejected hit, so only accepted hits are recorded, and
					// order numbers them from 0 in text order.
					if (begin != 0) {
						LineElementPartOfText lept = new LineElementPartOfText(editorText,
								beginLept, endLept, posLept, order, label);
						alLept.add(lept);
						order++;
					}
					// The cut also happens for rejected hits, so each pass moves past exactly one
					// occurrence.
					if (!isCaseSensitive)
						textEntity = textEntity.substring(textEntity.toUpperCase().indexOf(text.toUpperCase()) + text.length());
					else
						textEntity = textEntity.substring(textEntity.indexOf(text) + text.length());
					posLept += text.length();
				}
			}
			updateFindHistory();
			storeSettings();
			// The dialog closes before the query starts, once history and settings are stored
			// from its widgets.
			close();
			NewSearchUI.runQueryInBackground(this);
		}
	}
	
    public String getLabelSearch() {
    	return labelSearch;
    }
    
    public String getLabelSelection() {
    	return labelSelection;
    }
    
    private void setLabelSearch(String text) {
    	labelSearch = text;
    }
    
    private void setLabelSelection(String text) {
    	labelSelection = text;
    }
    
	@Override 
    protected void createButtonsForButtonBar(Composite parent) { 
		// The button bar holds only a Close button, bound to the cancel id; Find and Find All live
		// in the dialog area.
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CLOSE_LABEL, true);
    } 
	
	public boolean isAlphaLineCharacter(String textEntity, int index) {
		// Positions outside the text count as word boundaries
		if (index < 0 || index >= textEntity.length())
			return false;
		// Only letters and digits count as word characters, so in "X-AB" the hit "AB" passes the
		// whole-word check because '-' is a boundary.
		return Character.isLetterOrDigit(textEntity.charAt(index));
	}
	
	private void findTextAll(String text, IController iController) {
		// Searches the remaining textEntity from its start. The caller presets pos to the absolute
		// offset of that start, so pos += index gives the absolute hit offset used for the
		// edit-tree lookup and the editor selection. Sets begin following the field's rule and
		// stores the label of the active scope through setLabelSelection.
		if ((text != null) && (text.length() > 0)) {
			int index = 0;
	        if (!isCaseSensitive)
	        	index = textEntity.toUpperCase().indexOf(text.toUpperCase());
	        else
	        	index = textEntity.indexOf(text);
	        if (index != -1) {
	        	pos += index;
	        	ITextNode itn = iController.getTextProcessor().getEditTree().includingNode(pos, pos + text.length());
	    		if ((selection[0] == '1') || ((selection[1] == '1') && (selection[2] == '1') && (selection[3] == '1'))) {
	    			setLabelSelection(PacbaseEditorLabel.getString(Messages._ALL));
	    			// The whole-word check uses positions in the remaining text, so a hit right at
	    			// its start always counts as preceded by a boundary.
	    			if (isWholeWord && (isAlphaLineCharacter(textEntity, index - 1)
							|| isAlphaLineCharacter(textEntity, index + text.length())))
	    				begin = 0;
	    			else {
	    				textInSelectionForAll(text, index);
		    			nbOccurences++;
	    			}
	        	} else {
	        		if (isWholeWord && (isAlphaLineCharacter(textEntity, index - 1)
							|| isAlphaLineCharacter(textEntity, index + text.length())))
	    				begin = 0;
	    			else if ((selection[1] == '1') && (selection[2] == '1')) {
	    				StringBuilder sb = new StringBuilder();
	    				sb.append(PacbaseEditorLabel.getString(Messages._MACRO));
	    				sb.append(" + ");
	    				sb.append(PacbaseEditorLabel.getString(Messages._GENERE));
	    				setLabelSelection(sb.toString());
	    				if (itn.isGeneratedTag()) {
	    					textInSelectionForAll(text, index);
	    	    			nbOccurences++;
	    				} else
		                	begin = 0;
	        		} else if ((selection[1] == '1') && (selection[3] == '1')) {
	        			StringBuilder sb = new StringBuilder();
	    				sb.append(PacbaseEditorLabel.getString(Messages._MACRO));
	    				sb.append(" + ");
	    				sb.append(PacbaseEditorLabel.getString(Messages._SPECIFIC));
	    				setLabelSelection(sb.toString());
	        			if ((itn.isGeneratedTag() && isMacro(itn.enclosingGeneratedTag())) ||
	    						(!itn.isGeneratedTag())) {
	        				textInSelectionForAll(text, index);
		        			nbOccurences++;
	        			} else
		                	begin = 0;
	        		} else if ((selection[2] == '1') && (selection[3] == '1')) {
	        			StringBuilder sb = new StringBuilder();
	    				sb.append(PacbaseEditorLabel.getString(Messages._GENERE));
	    				sb.append(" + ");
	    				sb.append(PacbaseEditorLabel.getString(Messages._SPECIFIC));
	    				setLabelSelection(sb.toString());
	        			if ((itn.isGeneratedTag() && !isMacro(itn.enclosingGeneratedTag())) ||
	    						(!itn.isGeneratedTag())) {
	        				textInSelectionForAll(text, index);
		        			nbOccurences++;
	        			} else
		                	begin = 0;
	        		} else if (selection[1] == '1') {
	        			setLabelSelection(PacbaseEditorLabel.getString(Messages._MACRO));
	        			if (itn.isGeneratedTag() && isMacro(itn.enclosingGeneratedTag())) {
	        				textInSelectionForAll(text, index);
		        			nbOccurences++;
		                } else
		                	begin = 0;
	                } else if (selection[2] == '1') {
	                	setLabelSelection(PacbaseEditorLabel.getString(Messages._GENERE));
	                	if (itn.isGeneratedTag() && !isMacro(itn.enclosingGeneratedTag())) {
	                		textInSelectionForAll(text, index);
		        			nbOccurences++;
	                	} else
		                	begin = 0;
	                } else if (selection[3] == '1') {
	                	setLabelSelection(PacbaseEditorLabel.getString(Messages._SPECIFIC));
	                	if (!itn.isGeneratedTag()) {
	                		textInSelectionForAll(text, index);
		        			nbOccurences++;
	                	} else {
		                	begin = 0;
		                }
	                }
	        	}
	        } else
	        	begin = -1;
		}
	}
	
	private void findText(String stringToSelect, String text, IController iController, boolean isFwd) {
		// text is the slice: for a forward search the part from pos on, for a backward search the
		// part before pos, and index is relative to it. isFound marks a hit that was accepted and
		// selected. isFoundAfterBoucle marks a rejected hit for which a retry was scheduled.
		boolean isFound = false;
		boolean isFoundAfterBoucle = false;
		int index = 0;
		
		if (isFwd) {
	        if (!isCaseSensitive)
	        	index = text.toUpperCase().indexOf(stringToSelect.toUpperCase());
	        else
	        	index = text.indexOf(stringToSelect);
	        if (index != -1)
	        	pos += index;
		} else {
			if (!isCaseSensitive)
	        	index = text.toUpperCase().lastIndexOf(stringToSelect.toUpperCase());
	        else
	        	index = text.lastIndexOf(stringToSelect);
	        // Because the backward slice starts at offset 0, index is already absolute and this
	        // leaves pos equal to index.
	        if (index != -1)
	        	pos -= (pos - index);
		}
		if (index != -1) {
	    	ITextNode itn = iController.getTextProcessor().getEditTree().includingNode(pos, pos + stringToSelect.length());
			if ((selection[0] == '1') || ((selection[1] == '1') && (selection[2] == '1') && (selection[3] == '1'))) {
				// As in findTextAll, slice positions are used, so in a forward search a hit at the
				// start of the slice always counts as preceded by a boundary.
				if (isWholeWord && (isAlphaLineCharacter(text, index - 1) || isAlphaLineCharacter(text, index + stringToSelect.length()))) {
	        		textNotInSelection(stringToSelect, isFwd, text, index, isFoundAfterBoucle, isFound);
	        		isFoundAfterBoucle = true;
				} else {
					textInSelection(stringToSelect, text, index, itn);
		        	isFound = true;
				}
		    } else {
		    	if (isWholeWord && (isAlphaLineCharacter(text, index - 1) || isAlphaLineCharacter(text, index + stringToSelect.length()))) {
	        		textNotInSelection(stringToSelect, isFwd, text, index, isFoundAfterBoucle, isFound);
	        		isFoundAfterBoucle = true;
				} else if ((selection[1] == '1') && (selection[2] == '1')) {
		        	if (itn.isGeneratedTag()) {
		        		textInSelection(stringToSelect, text, index, itn);
			        	isFound = true;
	                } else {
	                	textNotInSelection(stringToSelect, isFwd, text, index, isFoundAfterBoucle, isFound);
		        		isFoundAfterBoucle = true;
		            }
		    	} else if ((selection[1] == '1') && (selection[3] == '1')) {
		    		if ((itn.isGeneratedTag() && isMacro(itn.enclosingGeneratedTag())) ||
							(!itn.isGeneratedTag())) {
		    			textInSelection(stringToSelect, text, index, itn);
			        	isFound = true;
		    		} else {
		    			textNotInSelection(stringToSelect, isFwd, text, index, isFoundAfterBoucle, isFound);
		        		isFoundAfterBoucle = true;
		            }
		    	} else if ((selection[2] == '1') && (selection[3] == '1')) {
		    		if ((itn.isGeneratedTag() && !isMacro(itn.enclosingGeneratedTag())) ||
							(!itn.isGeneratedTag())) {
		    			textInSelection(stringToSelect, text, index, itn);
			        	isFound = true;
		    		} else {
		    			textNotInSelection(stringToSelect, isFwd, text, index, isFoundAfterBoucle, isFound);
		        		isFoundAfterBoucle = true;
		            }
		    	} else if (selection[1] == '1') {
		        	if (itn.isGeneratedTag() && isMacro(itn.enclosingGeneratedTag())) {
		        		textInSelection(stringToSelect, text, index, itn);
			        	isFound = true;
		            } else {
		            	textNotInSelection(stringToSelect, isFwd, text, index, isFoundAfterBoucle, isFound);
		        		isFoundAfterBoucle = true;
		            }
		        } else if (selection[2] == '1') {
		        	if (itn.isGeneratedTag() && !isMacro(itn.enclosingGeneratedTag())) {
		        		textInSelection(stringToSelect, text, index, itn);
			        	isFound = true;
		        	} else {
		            	textNotInSelection(stringToSelect, isFwd, text, index, isFoundAfterBoucle, isFound);
		        		isFoundAfterBoucle = true;
		            }
		        } else if (selection[3] == '1') {
		        	// Specific alone rejects the hit when the node is a generated tag or its
		        	// enclosing generated tag passes isMacro, and accepts it otherwise.
		        	if (itn.isGeneratedTag() || isMacro(itn.enclosingGeneratedTag())) {
		            	textNotInSelection(stringToSelect, isFwd, text, index, isFoundAfterBoucle, isFound);
		        		isFoundAfterBoucle = true;
		        	} else {
		        		textInSelection(stringToSelect, text, index, itn);
			        	isFound = true;
		            }
		        }
		    }
			// An accepted forward hit leaves pos just past it; a backward hit at 10 for "AB"
			// leaves pos at 8, clamped at 0.
			if (isFound) {
				if (_rdbFwd.getSelection())
					pos += stringToSelect.length();
				if (_rdbBwd.getSelection())
					pos = Math.max(0, pos - stringToSelect.length());
			}
			if (isFound || isFoundAfterBoucle) {
				// A rejected hit is searched again by the next pass of the Find loop, which sets
				// the final label. A nothing-found label already shown is kept and Find stays
				// disabled instead of being cleared here.
				if (_txtInfo.getText().equals(PacbaseEditorLabel.getString(Messages._NFOUND))) {
					_txtInfo.setText(PacbaseEditorLabel.getString(Messages._NFOUND));
					_pbFind.setEnabled(false);
				} else
					_txtInfo.setText(" ");
			} else {
				_txtInfo.setText(PacbaseEditorLabel.getString(Messages._NFOUND));
				_pbFind.setEnabled(false);
			}	
		} else {
			// No occurrence in the slice at all.
			_txtInfo.setText(PacbaseEditorLabel.getString(Messages._NFOUND));
			_pbFind.setEnabled(false);
		}
	}
	
	private void textInSelection(String stringToSelect, String text, int index, ITextNode itn) {
		// pos already holds the absolute hit offset here.
		iEditor.selectAndReveal(pos, stringToSelect.length());
	}
	
	private void textInSelectionForAll(String text, int index) {
		// Besides selecting the hit, stores its line bounds in textEntity coordinates in begin and
		// end; begin is never 0 here, which keeps it apart from the rejection marker.
		iEditor.selectAndReveal(pos, text.length());
		begin = textEntity.substring(0, index).lastIndexOf("\r\n") + 2;
		end = index + textEntity.substring(index).indexOf("\r\n");
	}
	
	/**
	 * Skips a hit that fails the filters and moves pos just past it (forward) or just before it
	 * (backward). The Find loop then searches again, once per rejected hit until one passes or
	 * none is left.
	 */
	private void textNotInSelection(String stringToSelect, boolean isFwd, String text, int index, boolean isFoundAfterBoucle, boolean isFound) {
		_txtInfo.setText(" ");
		if (isFwd)
			pos += stringToSelect.length();
		else
			pos = Math.max(0, pos - stringToSelect.length());
        // Each retry moves pos by the string length, so the slice shrinks. An empty string would
        // leave pos unchanged, so the retry flag stays off for it.
        fRetryFind = stringToSelect.length() > 0;
	}
	
	private boolean isMacro(IGeneratedTag tag) {
		// A tag counts as a macro when it has an "msp" property other than "artificialCreate"; a
		// null tag or a missing property counts as not a macro.
		if (tag == null)
			return false;
		String macroName = tag.getProperty("msp");
		if ((macroName == null) || (macroName.equals("artificialCreate")))
			return false;
		return true;
	}
	
	@Override
	public boolean canRerun() {
		// The hits are collected by the dialog before submission, not by run, so the query cannot
		// be run again.
		return false;
	}

	@Override
	public boolean canRunInBackground() {
		return true;
	}

	@Override
	public String getLabel() {
		return "";
	}
	
	public ArrayList<LineElementPartOfText> getAlLept() {
		// Every call adds one PartOfTextMatch per recorded line to result again.
		convertToMachItem();
		return alLept;
	}
	
	public ISearchResult getSearchResult() {
		return result;
	}
	
	public String getRessourceName() {
		return iController.getResourceName();
	}
	
	private void convertToMachItem() {
		for (LineElementPartOfText lineElementPartOfText : alLept)
			result.addMatch(new PartOfTextMatch(lineElementPartOfText, iEditor, lineElementPartOfText.getBegin()));
	}

	@Override
	public IStatus run(IProgressMonitor arg0) throws OperationCanceledException {
		// run performs no search, since Find All collected the lines before submitting this query;
		// it returns a fixed status built inline.
		return new IStatus() {

			@Override
			public IStatus[] getChildren() {
				return null;
			}

			@Override
			public int getCode() {
				return 0;
			}

			@Override
			public Throwable getException() {
				return null;
			}

			@Override
			public String getMessage() {
				return null;
			}

			@Override
			public String getPlugin() {
				return null;
			}

			@Override
			public int getSeverity() {
				return 0;
			}

			@Override
			public boolean isMultiStatus() {
				return false;
			}

			@Override
			public boolean isOK() {
				return false;
			}

			@Override
			public boolean matches(int arg0) {
				return false;
			}
		};
	}
	
	/**
	 * Check if the widget can be referenced or not
	 * 
	 * @param control control
	 * @return true or not
	 */
	private boolean okToUse(Control control) {
		if (control != null && !control.isDisposed()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the boundaries of this dialog (in absolute coordinates)
	 * 
	 * @return the boundaries
	 */
	private Rectangle getDialogBoundaries() {
		// Once the shell is disposed, the last stored bounds are returned instead.
		if (okToUse(getShell())) {
			return getShell().getBounds();
		}
		return fDialogPositionInit;
	}
	
	/**
	 * Stores the current configuration in the dialog store.
	 */
	private void storeSettings() {
		// Reads each widget that is still alive and falls back to the last stored value otherwise.
		// It also copies the case and whole-word choices into the fields the search methods read,
		// then persists them.
		fDialogPositionInit = getDialogBoundaries();
		fWholeWordInit = isWholeWordSetting();
		fCaseInit = isCaseSensitiveSearch();
		isWholeWord = fWholeWordInit;
		isCaseSensitive = fCaseInit;
		fForwardInit = isForwardSearch();
		writeConfiguration();
	}
	
	private boolean isWholeWordSetting() {
		if (okToUse(_ckbWholeWord)) {
			return _ckbWholeWord.getSelection();
		}
		return fWholeWordInit;
	}
	
	private boolean isCaseSensitiveSearch() {
		if (okToUse(_ckbCase))
			return _ckbCase.getSelection();
		return fCaseInit;
	}
	
	private boolean isForwardSearch() {
		if (okToUse(_rdbFwd))
			return _rdbFwd.getSelection();
		return fForwardInit;
	}
	
	private void readConfiguration() {
		// IDialogSettings.getBoolean gives false for a missing key. Direction and bounds are not
		// read back, and a missing history array leaves fFindHistory as it is.
		IDialogSettings s = getDialogSettings();
		fCaseInit = s.getBoolean("casesensitive");
		fWholeWordInit = s.getBoolean("wholeword");
		String[] findHistory = s.getArray("findhistory");
		if (findHistory == null)
			return;
		List<String> history = getFindHistory();
		history.clear();
		for (int i = 0; i < findHistory.length; i++)
			history.add(findHistory[i]);
	}
	
	private void writeConfiguration() {
		IDialogSettings s = getDialogSettings();
		s.put("casesensitive", fCaseInit);
		s.put("wholeword", fWholeWordInit);
		List<String> history = getFindHistory();
		// The current string is prepended even when the list already starts with it, and
		// writeHistory removes the repeat: [A, B] becomes [A, A, B] here and is stored as [A, B].
		String findString = getFindString();
		if (findString.length() > 0)
			history.add(0, findString);
		writeHistory(history, s, "findhistory");
	}
	
	private String getFindString() {
		if (okToUse(_stringToSearch)) {
			return _stringToSearch.getText();
		}
		return "";
	}
	
	private List<String> getFindHistory() {
		return fFindHistory;
	}
	
	private void updateCombo(Combo combo, List<String> content) {
		// updateHistory restores the combo text and selection after calling this.
		combo.removeAll();
		for (int i= 0; i < content.size(); i++) {
			combo.add(content.get(i).toString());
		}
		combo.setEnabled(true);
	}
	
	private void updateHistory(Combo combo, List<String> history) {
		String findString = combo.getText();
		int index = history.indexOf(findString);
		// A string already at the front changes nothing; otherwise it moves to the front, so [B,
		// A] with text A becomes [A, B].
		if (index != 0) {
			if (index != -1) {
				history.remove(index);
			}
			history.add(0, findString);
	
			Point selection = combo.getSelection();
			updateCombo(combo, history);
			combo.setText(findString);
			combo.setSelection(selection);
		}
	}
	
	private void updateFindHistory() {
		if (okToUse(_stringToSearch)) {
			// The listener is removed so that resetting the items and text does not enable the
			// buttons through FindModifyListener.
			_stringToSearch.removeModifyListener(fFindModifyListener);
			updateHistory(_stringToSearch, fFindHistory);
			_stringToSearch.addModifyListener(fFindModifyListener);
		}
	}
	
	private void writeHistory(List<String> history, IDialogSettings settings, String sectionName) {
		// Keeps the first occurrence of each entry, drops any entry equal to the seeded string,
		// trims the list to 8 entries and stores it. It changes the passed list in place, so
		// fFindHistory itself ends up deduplicated and capped.
		int itemCount = history.size();
		Set<String> distinctItems = new HashSet<>(itemCount);
		distinctItems.add("toto");
		for (int i = 0; i < itemCount; i++) {
			String item = history.get(i);
			if (distinctItems.contains(item)) {
				// Stepping i back revisits the index that now holds the next entry.
				history.remove(i--);
				itemCount--;
				continue;
			}
			distinctItems.add(item);
		}
		while (history.size() > 8) {
			history.remove(8);	
		}
		String[] names = new String[history.size()];
		history.toArray(names);
		settings.put(sectionName, names);
	}
	
	private IDialogSettings getDialogSettings() {
		// Uses a section named after this class inside the text editor plugin's settings, creating
		// it on first use; the lookup is repeated on every call.
		IDialogSettings settings = TextEditorPlugin.getDefault().getDialogSettings();
		fDialogSettings = settings.getSection(getClass().getName());
		if (fDialogSettings == null) {
			fDialogSettings = settings.addNewSection(getClass().getName());
		}
		return fDialogSettings;
	}
	
	private void initFindStringFromSelection() {
		if (okToUse(_stringToSearch)) {
			// Only the first line of a multi-line selection is used. A single-line selection is
			// also fully selected in the combo, so typing replaces it.
			String fullSelection = fTarget.getSelectionText();
			if (fullSelection.length() > 0) {
				String firstLine = getFirstLine(fullSelection);
				_stringToSearch.setText(firstLine);
				if (firstLine.equals(fullSelection)) {
					if ("".equals(_stringToSearch.getText())) {
						if (fFindHistory.size() > 0)	
							_stringToSearch.setText(fFindHistory.get(0));
						else
							_stringToSearch.setText("");
					}	
					_stringToSearch.setSelection(new Point(0, _stringToSearch.getText().length()));
				}
			}
		}
	}
	
	public void updateTarget(IFindReplaceTarget target, boolean isTargetEditable, boolean initializeFindString) {
		// Ends the session on the previous extension target and begins one on the new target; the
		// flag is raised even when the target stays the same.
		fNeedsInitialFindBeforeReplace= true;
		if (target != fTarget) {
			if (fTarget != null && fTarget instanceof IFindReplaceTargetExtension) {
				((IFindReplaceTargetExtension)fTarget).endSession();
			}
			fTarget= target;
			if (fTarget instanceof IFindReplaceTargetExtension) {
				((IFindReplaceTargetExtension)fTarget).beginSession();
			}
		}
	}
	
	private String getFirstLine(String selection) {
		if (selection.length() > 0) {
			// TextUtilities.indexOf returns the offset of the first line delimiter, or -1 when
			// there is none. "AB\r\nCD" gives "AB", and a selection starting with a delimiter
			// gives "".
			int[] info= TextUtilities.indexOf(TextUtilities.DELIMITERS, selection, 0);
			if (info[0] > 0) {
				return selection.substring(0, info[0]);
			} else if (info[0] == -1) {
				return selection;
			}
		}
		return "";
	}
	
	public IFindReplaceTarget getTarget() {
		return fTarget;
	}
	
	private int findPosition(boolean forwardSearch) {
		// With a target selection at 10 of length 2 and the flag set, forward gives 10 and
		// backward 12. With the flag clear, forward gives 12 and backward 10. Every call clears
		// the flag, and with no target the result is -1.
		if (fTarget == null) {
			return -1;
		}
		Point r= fTarget.getSelection();
		int findReplacePosition= r.x;
		if ((forwardSearch && !fNeedsInitialFindBeforeReplace) || (!forwardSearch && fNeedsInitialFindBeforeReplace)) {
			findReplacePosition += r.y;
		}
		fNeedsInitialFindBeforeReplace= false;
		return findReplacePosition;
	}
}
