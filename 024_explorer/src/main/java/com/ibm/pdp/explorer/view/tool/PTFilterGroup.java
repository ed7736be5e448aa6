/*
 * Builds a filter bar with a criterion text field, an optional scope combo and a digits-only field
 * for how many items to show, and reports each change to the registered IPTFilterListener objects
 * as (criterion, scope index, number visible). Edits in the two text fields are debounced: each
 * modification snapshots the three values into fields and starts or restarts a 200 ms Swing timer.
 * When the timer expires, it hops to the SWT display thread before notifying, and losing focus
 * sends a pending change at once. A scope selection notifies immediately. getPattern turns the
 * criterion into a cached, case-insensitive regular expression that every notification
 * invalidates.
 */
package com.ibm.pdp.explorer.view.tool;

import com.ibm.pdp.explorer.model.pattern.PTRegexTool;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import javax.swing.Timer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A group to apply a filter to some other element.
 * 
 */
public class PTFilterGroup extends Composite {

	/**
	 * Created in initialize. Being a set, registering the same listener twice keeps only one
	 * entry.
	 */
	private Set<IPTFilterListener> _listeners = null;

	public Text _txtCriterion;
	private Combo _cbbScope;
	private Text _txtNumberVisible;
	/**
	 * Cached result of getPattern; each notification resets it to null so the next call recompiles
	 * from the current text.
	 */
	private Pattern _pattern;
	/**
	 * Non-null only while a debounced notification is pending. focusLost and the timer's
	 * display-thread task both clear it, and whichever runs first is the one that notifies.
	 */
	private Timer _timer = null;
	/**
	 * These three fields first hold the defaults that setupData writes into the widgets, then the
	 * snapshot taken at the latest text modification, which the timer later reports.
	 */
	private String _criterion = ""; //$NON-NLS-1$
	private int _scopeIndex = -1;
	private int _numberVisible = 100;

	/**
	 * Constructor
	 * 
	 * @param parent parent composite
	 * @param scopes filter scopes
	 * @param style style
	 */
	public PTFilterGroup(Composite parent, String[] scopes, int style) {
		super(parent, style);
		initialize(PTViewLabel.getString(PTViewLabel._FILTER_PATTERN), scopes);
	}

	/**
	 * Constructor
	 * 
	 * @param parent parent composite
	 * @param criterionLabel filter criterion label
	 * @param criterion filter criterion
	 * @param style style
	 */
	public PTFilterGroup(Composite parent, String criterionLabel, String criterion, int style) {
		super(parent, style);
		// An empty scope array gives the four-column layout with no combo. The criterion is
		// written after initialize, while no listener is registered yet, so it triggers no
		// notification.
		initialize(criterionLabel, new String[] {});
		_txtCriterion.setText(criterion);
	}

	private void initialize(String criterionLabel, String[] scopes) {
		// Each label and its control take two columns: criterion, scope and count make six, and
		// without scopes there are four.
		if (scopes != null && scopes.length > 0) {
			setLayout(new GridLayout(6, false));
		} else {
			setLayout(new GridLayout(4, false));
		}
		GridData gridData = new GridData(SWT.BEGINNING, SWT.FILL, true, false);
		setLayoutData(gridData);

		PTWidgetTool.createLabel(this, criterionLabel);
		_txtCriterion = createDelayedText();
		((GridData) _txtCriterion.getLayoutData()).widthHint = 120;

		if (scopes != null && scopes.length > 0) {
			PTWidgetTool.createLabel(this, PTViewLabel.getString(PTViewLabel._FILTER_SCOPE));
			_cbbScope = PTWidgetTool.createCombo(this);
			_cbbScope.setItems(scopes);
			_cbbScope.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					fireFilterChangeEvent(getCriterion(), getScopeIndex(), getNumberVisible());
				}
			});
			((GridData) _cbbScope.getLayoutData()).widthHint = 60;
			// The combo starts on its first scope, which setupData applies. Without scopes the
			// index stays -1.
			_scopeIndex = 0;
		}

		PTWidgetTool.createLabel(this, PTViewLabel.getString(PTViewLabel.getString(PTViewLabel._FILTER_NUMBER_VISIBLE)));
		_txtNumberVisible = createDelayedText();
		_txtNumberVisible.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Keys are rejected by default; only caret movement, Backspace, Delete and digit
				// characters get through.
				e.doit = false;
				if (e.keyCode == SWT.ARROW_LEFT || e.keyCode == SWT.ARROW_RIGHT || e.keyCode == SWT.HOME || e.keyCode == SWT.END) {
					e.doit = true;
				} else if (e.keyCode == SWT.BS || e.keyCode == SWT.DEL) {
					e.doit = true;
				} else if (Character.isDigit(e.character)) {
					e.doit = true;
				}
			}
		});
		((GridData) _txtNumberVisible.getLayoutData()).widthHint = 30;

		// Must exist before setupData, because writing the initial texts triggers the modify
		// listener, which reads its size. Since it is still empty, no timer is started for the
		// defaults.
		_listeners = new HashSet<IPTFilterListener>(1);
		setupData();
	}

	/**
	 * Creates a text field whose edits reach listeners only after 200 ms with no further edit, or
	 * at once when it loses focus.
	 */
	private Text createDelayedText() {
		Text delayedText = PTWidgetTool.createTextField(this, false, false);

		// Fire a pending change immediately when the field loses focus
		delayedText.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
			}

			public void focusLost(FocusEvent e) {
				// A non-null timer means an edit is still waiting. Stopping and clearing it keeps
				// the timer task from reporting the same change again. This path sends the current
				// widget values.
				if (_timer != null) {
					_timer.stop();
					_timer = null;
					fireFilterChangeEvent(getCriterion(), getScopeIndex(), getNumberVisible());
				}
			}
		});

		delayedText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// With no listeners nothing is scheduled, which also keeps the setText calls made
				// during construction silent.
				if (_listeners.size() > 0) {

					_criterion = getCriterion();
					_scopeIndex = getScopeIndex();
					_numberVisible = getNumberVisible();
					// The first edit starts the timer and later edits restart it. Typing "abc"
					// quickly therefore yields one notification about 200 ms after the "c".
					if (_timer == null) {
						_timer = new Timer(200, new ActionListener() {

							public void actionPerformed(ActionEvent e) {
								// javax.swing.Timer runs this on the AWT event thread. The timer
								// is stopped there so it fires only once, and the notification is
								// posted to the SWT display thread.
								final Timer source = (Timer) e.getSource();
								source.stop();

								// We want to receive the modification only once, after a moment
								getDisplay().asyncExec(new Runnable() {

									public void run() {
										// focusLost may have cleared the timer, or a new one may
										// have replaced it, before this task runs. Comparing with
										// the captured source drops such stale tasks, so each
										// change is reported once.
										if (_timer != source) {
											return;
										}
										_timer = null;
										fireFilterChangeEvent(_criterion, _scopeIndex, _numberVisible);
									}
								});
							}
						});
						_timer.start();
					} else {
						_timer.restart();
					}
				}
			}
		});
		return delayedText;
	}

	private void fireFilterChangeEvent(String criterion, int scopeIndex, int numberVisible) {
		// Makes the next getPattern call rebuild the expression from the current criterion text.
		_pattern = null;
		for (IPTFilterListener listener : _listeners) {
			listener.handleFilterChange(criterion, scopeIndex, numberVisible);
		}
	}

	/**
	 * Writes the default fields into the widgets; called once, from initialize.
	 */
	private void setupData() {
		setCriterion(_criterion);
		setScopeIndex(_scopeIndex);
		setNumberVisible(_numberVisible);
	}

	private String getCriterion() {
		return _txtCriterion.getText();
	}

	/**
	 * Set criterion
	 * 
	 * @param criterion filter criterion
	 */
	public void setCriterion(String criterion) {
		// A null criterion shows as an empty field. SWT fires the modify listener on setText, so
		// with listeners registered this schedules a debounced notification just as typing would.
		if (criterion == null) {
			criterion = ""; //$NON-NLS-1$
		}
		_txtCriterion.setText(criterion);
	}

	private int getScopeIndex() {
		if (_cbbScope != null) {
			// getSelectionIndex gives -1 when nothing is selected, and -1 is also returned when
			// there is no combo.
			return _cbbScope.getSelectionIndex();
		}
		return -1;
	}

	/**
	 * Set scope index
	 * 
	 * @param scopeIndex filter scope index
	 */
	public void setScopeIndex(int scopeIndex) {
		// Ignored when the group was built without scopes.
		if (_cbbScope != null) {
			_cbbScope.select(scopeIndex);
		}
	}

	private int getNumberVisible() {
		String sValue = _txtNumberVisible.getText();
		// An empty field means 0. Digits too large for an int, such as "99999999999", fail to
		// parse and fall back to the last snapshot in _numberVisible.
		if (sValue.length() > 0) {
			try {
				return Integer.parseInt(sValue);
			} catch (NumberFormatException e) {
				return _numberVisible;
			}
		}
		return 0;
	}

	/**
	 * Set number Visible
	 * 
	 * @param numberVisible number Visible item in tree
	 */
	public void setNumberVisible(int numberVisible) {
		_txtNumberVisible.setText(Integer.toString(numberVisible));
	}

	/**
	 * Get Pattern corresponding to the criterion. We accept * and ? character.
	 * 
	 * @return compiled pattern
	 */
	public Pattern getPattern() {
		// Built lazily and reused until the next notification clears it.
		if (_pattern == null) {
			String criterion = getCriterion().trim();

			if (criterion.length() > 0) {
				StringBuilder buffer = new StringBuilder();
				// Wildcards are translated and everything else is taken literally: "*" becomes
				// ".*", "?" becomes ".", and "." and the characters in PTRegexTool's control set
				// are escaped with a backslash. For example, "ab*c?" becomes "ab.*c.", then
				// "AB.*C..*" after the suffix and upper-casing below.
				for (int i = 0; i < criterion.length(); i++) {
					char c = criterion.charAt(i);
					if (c == '*') {
						buffer.append(".*"); //$NON-NLS-1$
					} else if (c == '?') {
						buffer.append("."); //$NON-NLS-1$
					} else if (PTRegexTool.getCrtlChars().contains(c)) {
						buffer.append('\\').append(c);
					} else if (c == '.') {
						buffer.append("\\."); //$NON-NLS-1$
					} else {
						buffer.append(c);
					}
				}
				// The trailing ".*" lets any text follow the criterion. The whole expression is
				// upper-cased and then compiled case-insensitive.
				buffer.append(".*"); //$NON-NLS-1$
				_pattern = Pattern.compile(buffer.toString().toUpperCase(), Pattern.CASE_INSENSITIVE);
			} else {
				// A blank or whitespace-only criterion matches everything.
				_pattern = Pattern.compile(".*", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$
			}
		}
		return _pattern;
	}

	/**
	 * Add listener
	 * 
	 * @param listener filter change listener
	 */
	public void addListener(IPTFilterListener listener) {
		_listeners.add(listener);
	}

	/**
	 * Remove listener
	 * 
	 * @param listener filter change listener
	 */
	public void removeListener(IPTFilterListener listener) {
		_listeners.remove(listener);
	}
}
