/*
 * Shows a modal dialog with a checkbox tree of GenerationResultNode objects and returns the names
 * of the nodes the user checked. The input list holds the root nodes, and the nested provider
 * serves as both the tree content and the label provider. Roots are drawn grayed and are unchecked
 * again whenever the user checks one, while the select and deselect buttons act only on the direct
 * children of the roots. Checked elements are copied into objects when the shell is disposed, so
 * getGeneratedObjectsToOpen must be called only after the dialog has closed.
 */
package com.ibm.pdp.generation.menu;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ICheckStateProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Generation result Tree dialog
 *  
 */
public class GenerationResultMultipleTreeViewerDialog extends Dialog {
	
  public static final String copyright = "Licensed Materials - Property of Example Corp\n"
                                         + "5725-H03\n"
                                         + "(C) Copyright Example Corp. 2013, 2018.   All rights reserved.\n"
                                         + "US Government Users Restricted Rights - Use, duplication or disclosure" +
                                         		" restricted by GSA ADP Schedule Contract with Example Corp.";

	private CheckboxTreeViewer viewer;
	protected ArrayList<GenerationResultNode> nodes;
	/**
	 * Filled by the shell's dispose listener; null until the dialog has been closed.
	 */
	Object[] objects = null;

	/**
	 * The viewer input is the ArrayList of roots, so getChildren returns the roots for that list.
	 * For a node it returns the node's own children, or an empty array when no child was ever
	 * added.
	 */
	private static class GenerationResultNodeContentProvider extends LabelProvider implements ITreeContentProvider {

		public void inputChanged( final Viewer viewer, final Object oldInput, final Object newInput ) {
		}

		public Object[] getElements( final Object inputElement ) {
			return getChildren( inputElement );
		}

		public Object[] getChildren( final Object parentElement ) {

			if( parentElement instanceof ArrayList<?> ) {
				return ((ArrayList<?>)parentElement).toArray();
			}
			if( ((GenerationResultNode)parentElement).getChildren() != null ) {
				return ((GenerationResultNode)parentElement).getChildren().toArray();
			}

			return new Object[ 0 ];	
		}

		/**
		 * Always null; the dialog reaches a node's parent only through the node itself, in the
		 * check listener and the check state provider.
		 */
		public Object getParent( final Object element ) {
			return null;
		}

		public boolean hasChildren( final Object element ) {
			if( getChildren( element ).length > 0 ) {
				return true;
			}
			return false;

		}

		public Image getImage( final Object element ) {
			return null;
		}

		public String getText( final Object element ) {
			return ((GenerationResultNode)element).getName();
		}

		public void dispose() {
			super.dispose();
		}
	}

	private static class CheckStateProvider implements ICheckStateProvider {

		/**
		 * Every node is reported unchecked, so items start unchecked when the viewer builds them.
		 */
		public boolean isChecked( final Object element ) {
			return false;
		}

		public boolean isGrayed( final Object element ) {
			// Root nodes have no parent and are always drawn grayed.
			if( ((GenerationResultNode)element).getParent() == null ) {
				return true;
			}
			return false;
		}
	}

	protected GenerationResultMultipleTreeViewerDialog( final Shell parentShell, ArrayList<GenerationResultNode> nodes ) {
		super( parentShell );
		this.nodes = nodes;
	}

	protected Control createDialogArea( final Composite parent ) {

		Composite composite = (Composite)super.createDialogArea( parent );
		GridLayout layout = new GridLayout();
		composite.setLayout( layout );
		initializeDialogUnits( composite );

		GridData textGD = new GridData( GridData.FILL_HORIZONTAL );
		textGD.grabExcessHorizontalSpace = true;

		Label _filterLabel = new Label( composite, SWT.NONE );
		_filterLabel.setText( Messages.GenerationResultListDialog_Following_files );
		Label _filterLabel2 = new Label( composite, SWT.NONE );
		_filterLabel2.setText( Messages.GenerationResultListDialog_Select_a_file );
		// Create the viewer...
		viewer = new CheckboxTreeViewer(composite);
		initializeTree();

		// .. and fill in its data
		GridData data = new GridData( GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL |
				GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL );
		data.minimumHeight = 50;
		data.minimumWidth = 50;
		data.heightHint = 300;
		data.widthHint = 500;

		viewer.getTree().setLayoutData( data );

		addSelectionButtons( composite );

		applyDialogFont( composite );
		
		// keep the checked elements once the dialog is closed
		getShell().addDisposeListener(new DisposeListener() {

			
			public void widgetDisposed( final DisposeEvent e ) {
				// Runs while the widgets are being disposed, before the tree is gone, so the final
				// check states are captured whether the dialog ends by OK or by the close box.
				objects = viewer.getCheckedElements();
			}
		});
		
		return composite;
	}

	private void addSelectionButtons( final Composite composite ) {
		Composite buttonComposite = new Composite( composite, SWT.NONE );
		GridLayout layout = new GridLayout();
		// Starts at zero because each createButton call adds a column to this layout, giving one
		// column per button.
		layout.numColumns = 0;
		layout.marginWidth = 0;
		layout.horizontalSpacing = convertHorizontalDLUsToPixels( IDialogConstants.HORIZONTAL_SPACING );
		buttonComposite.setLayout( layout );
		buttonComposite.setLayoutData( new GridData( SWT.END, SWT.TOP, true, false ) );

		Button selectButton = createButton( buttonComposite, IDialogConstants.SELECT_ALL_ID,
				Messages.GenerationResultListDialog_Select_all, false );

		SelectionListener listener = new SelectionAdapter() {

			public void widgetSelected( final SelectionEvent e ) {
				checkAll();
			}
		};
		selectButton.addSelectionListener( listener );

		Button deselectButton = createButton( buttonComposite, IDialogConstants.DESELECT_ALL_ID,
				Messages.GenerationResultListDialog_Deselect_all, false );
		listener = new SelectionAdapter() {

			public void widgetSelected( final SelectionEvent e ) {
				uncheckAll();
			}
		};
		deselectButton.addSelectionListener( listener );

	}

	private void initializeTree() {
		// The providers are set before setInput, which comes last so the first build of the items
		// already uses them.
		viewer.setCheckStateProvider( new CheckStateProvider() );
		GenerationResultNodeContentProvider provider = new GenerationResultNodeContentProvider();
		viewer.addCheckStateListener( new ICheckStateListener() {

			
			public void checkStateChanged( final CheckStateChangedEvent event ) {
				Object obj = event.getElement();
				GenerationResultNode node = (GenerationResultNode)obj;
				// A root cannot stay checked: checking one undoes it at once, which keeps roots
				// out of the elements read on dispose.
				if( node.getParent() == null ) {
					viewer.setChecked( node, false );
				}
			}
		} );
		// Level 2 shows each root expanded, with its children visible.
		viewer.setAutoExpandLevel( 2 );
		viewer.setContentProvider( provider );
		viewer.setLabelProvider( provider );
		// Hash lookup uses the nodes' equals and hashCode, which GenerationResultNode does not
		// override, so each node object maps to its own tree item.
		viewer.setUseHashlookup( true );
		viewer.setInput( nodes );
	}
	

	/**
	 * Maps each checked node to its name, for example checked children named "A" and "B" give
	 * ["A", "B"], in the order the viewer reported them.
	 */
	List<Object> getGeneratedObjectsToOpen() {
		List<Object> list = new ArrayList<Object>();
		for( Object object : objects ) {
			list.add( ((GenerationResultNode)object).getName() );

		}
		return list;
	}

	protected void configureShell( final Shell shell ) {
		super.configureShell( shell );
		shell.setText( Messages.GenerationResultListDialog_Generation_results );
	}

	public void create() {
		setShellStyle( SWT.CLOSE | SWT.APPLICATION_MODAL | SWT.BORDER | SWT.TITLE | SWT.RESIZE );
		super.create();
	};

	/**
	 * Only second-level nodes are checked; roots are skipped and deeper descendants are left as
	 * they are. A root that never got a child has a null list and is passed over.
	 */
	private void checkAll() {
		for (GenerationResultNode node : nodes) {
			if (node.getChildren() == null) continue;
			for (GenerationResultNode child : node.getChildren()) {
				viewer.setChecked( child, true );
			}
		}
	}

	/**
	 * Mirrors checkAll and clears the same second-level nodes.
	 */
	private void uncheckAll() {
		for (GenerationResultNode node : nodes) {
			if (node.getChildren() == null) continue;
			for (GenerationResultNode child : node.getChildren()) {
				viewer.setChecked( child, false );
			}
		}
	}
}
