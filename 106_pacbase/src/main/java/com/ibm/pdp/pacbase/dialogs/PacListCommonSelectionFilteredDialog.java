package com.ibm.pdp.pacbase.dialogs;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.view.tool.IPTFilterListener;
import com.ibm.pdp.explorer.view.tool.PTFilterGroup;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.mdl.kernel.dialog.KernelDialogLabel;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.SelectionDialog;

/**
 * Common base for selection dialogs with a filtered list :
 * - allow to list all the given instances with their names and labels
 * - allow to filter the list according to a filter on the names or on the labels
 * 
 */
public abstract class PacListCommonSelectionFilteredDialog extends SelectionDialog implements IPTFilterListener {

	/**
	 * Comparator for IPTElements
	 *
	 */
	private static class PTElementComparateur implements Comparator<IPTElement> {
		/**
		 * Compare two elements by name
		 */
		public int compare(IPTElement o1, IPTElement o2) {
			// Orders by getName with String.compareTo, so the order is case-sensitive (every
			// uppercase letter sorts before any lowercase one) and a null name throws.
			return o1.getName ().compareTo (o2.getName ());
		}
	}

	protected static final String INSTANCES = Messages.PacListMonoSelectionDialog_INSTANCES;
	protected static final String LABELS = Messages.PacListMonoSelectionDialog_LABELS;
	protected static final String MATCHING_ITEMS = Messages.PacListCommonSelectionFilteredDialog_MATCHING_ITEMS;
	protected static final String ANY_CHARACTER_DEFINITION = Messages.PacListCommonSelectionFilteredDialog_ANY_CHARACTER_DEFINITION;

	protected Object _inputElement;
	protected Object[] _inputList;
	protected ILabelProvider _labelProvider;
	protected IStructuredContentProvider _contentProvider;

	protected Label _filterLabel = null;
	protected Text _filterText = null;
	protected PTFilterGroup _grpFilter;

	/**
	 * Initial limit on how many matching rows the filter shows. It is handed to the filter group,
	 * which passes its current value back as numberVisible.
	 */
	private int _numberVisible = 100;
	private PTElementComparateur _comparateur;
	protected ViewerSorter _sorter;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Corp. 2011, 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." ; //$NON-NLS-1$

	/**
	 * Creates a selection dialog with filtering system The element to be
	 * shown in the list must be specified by calling <code>setTitle</code>
	 * <code>setMessage</code>.
	 * 
	 * @param parent a parent shell
	 * @param input the root element to populate this dialog with
	 * @param contentProvider the content provider for navigating the model
	 * @param labelProvider the label provider for displaying model elements
	 * @param title title
	 * @param message message
	 * @param sorter viewer sorter (optional)
	 */
	protected PacListCommonSelectionFilteredDialog (Shell parent,
			Object input,
			IStructuredContentProvider contentProvider,
			ILabelProvider labelProvider,
			String title,
			String message,
			ViewerSorter sorter) {

		super (parent);
		setTitle(title);

		_inputElement = input;
		// Only an array input is kept for filtering. With any other input _inputList stays null
		// and computeNewList returns an empty list for every filter.
		if (input instanceof Object[]) {
			_inputList = (Object[]) input;
		}
		// _inputList is replaced by a new sorted array, while _inputElement still holds the
		// caller's array in its original order for the first display.
		sortList (_inputList); // initially sort
		_contentProvider = contentProvider;
		_labelProvider = labelProvider;
		_sorter = sorter;

		if (message != null) {
			// The wildcard hint is appended only to a given message. Subclasses append it to their
			// default text when message is null.
			setMessage(message+ "  " + ANY_CHARACTER_DEFINITION); //$NON-NLS-1$
		}
	}

	// initially sort matching items by name
	// the existing sorter (if any) will be applied on the initial set
	private void sortList (Object[] tab) {

		_comparateur = new PTElementComparateur ();
		// Only the first element is type-checked. Once it is an IPTElement, every element is cast,
		// so all of them must be IPTElements.
		if (tab != null && tab.length>0 && tab[0] instanceof IPTElement) {
			List<IPTElement> list = new ArrayList<IPTElement> (tab.length);

			for (int i=0; i<tab.length ; i++) {
				list.add ((IPTElement)tab [i]);
			}

			Collections.sort (list, _comparateur);
			_inputList = list.toArray ();
		}
	}	

	/**
	 * Retrieve the name of the specified element
	 * @param element the element
	 * @return the name
	 */
	protected String getElementName (Object element) {
		// Filtering by name uses the displayed text from the label provider, while the initial
		// sort uses getName. The two orders can differ.
		return _labelProvider.getText (element);
	}

	/**
	 *Retrieve the label from the specified element
	 *
	 * @param element the element
	 * @return the label
	 */
	protected String getLabel (Object element) {
		String name = "";

		// Column 1 is the second table column, the label. Without a table label provider every
		// label is the empty string.
		if (_labelProvider instanceof ITableLabelProvider) {
			name = ((ITableLabelProvider)_labelProvider).getColumnText (element, 1);
		}

		return name;
	}

	/**
	 * Compute a new list of valid items with the specified filter.
	 * 
	 * @param inputList the complete list of objects
	 * @param filterPattern the filter
	 * @param scope 0: the name, 1: the label
	 * @param maxElem maximum number of valid elements
	 * @return the new list of objects
	 */
	protected Object[] computeNewList (Object [] inputList, String filterPattern, int scope, final int maxElem) {

		// A negative maxElem gets past this check and fails when the array is allocated below.
		if (inputList == null || inputList.length == 0 || maxElem== 0) {
			return new Object [0];
		}

		Object[] newList = new Object [maxElem];
		// Matching uses matches(), so the whole name or label must fit the pattern, ignoring case.
		String filterRegExp = PdpTool.transformUserPatternIntoRegex(filterPattern);
		Pattern pat = Pattern.compile (filterRegExp, Pattern.CASE_INSENSITIVE);

		int counter = 0;
		for (int i = 0; i < inputList.length; i++) {
			Object obj= inputList[i];
			Matcher matcher;

			String stringSelection = "";
			// Any scope other than 0 filters on the label.
			if (scope == 0) {
				stringSelection = getElementName (obj); // name
			} else {
				stringSelection = getLabel (obj); // label
			}

			matcher = pat.matcher (stringSelection);
			if(matcher.matches ()) {
				newList [counter++] = obj;
			}

			// Stops at the limit. For example, maxElem 100 with 250 matches returns the first 100
			// in _inputList order.
			if (counter >= maxElem) {
				break;
			}
		}

		if (counter == 0) {
			return new Object[0];
		} else if (counter < maxElem) {
			Object[] shortenedList = new Object [counter];
			System.arraycopy (newList, 0, shortenedList, 0, counter);

			return shortenedList;
		}

		return newList;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#create()
	 */
	@Override
	public void create () {

		// The style must be set before super.create builds the shell, or the dialog is not
		// resizable.
		setShellStyle (getShellStyle () | SWT.DIALOG_TRIM | SWT.RESIZE);

		super.create ();
	}

	/* (non javadoc)
	 * Method declared in Dialog.
	 */
	@Override
	protected Control createDialogArea (Composite parent) {
		// page group
		Composite composite = (Composite) super.createDialogArea (parent);
		PdpPacbasePlugin.setHelpMechanism(parent, getContextId());
		return composite;
	}

	/**
	 * Create the filter group
	 * @param parent the parent composite
	 */
	protected void createFilterGroup (Composite parent) {

		String label1 = KernelDialogLabel.getString (KernelDialogLabel._NAME);
		String label2 = KernelDialogLabel.getString (KernelDialogLabel._LABEL);
		String[] filterLabels = new String[]{label1, label2};

		// The label order defines the scope index computeNewList expects (0 name, 1 label). The
		// filter starts on name.
		_grpFilter = new PTFilterGroup (parent, filterLabels, 0);
		_grpFilter.setNumberVisible (_numberVisible);
		// Registers this dialog so that handleFilterChange runs whenever the filter text, scope or
		// limit changes.
		_grpFilter.addListener (this);
	}

	private String getContextId () {
		return "DV_select"; //$NON-NLS-1$
	}
}
