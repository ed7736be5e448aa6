/*
 * Shows the model's files in a plain tree and, once collection is signalled finished, gathers
 * every leaf file node under each top-level node of the model into the inherited map.
 * createControl must run first: it builds the viewer and the provider that updateModel,
 * collectFinished and cancel rely on. The page stays incomplete until collectFinished runs, since
 * no selection is needed here.
 */
package com.ibm.pdp.server.wizard.page;

import com.ibm.pdp.server.sparseloading.model.PTSparseLoadModel;
import com.ibm.pdp.server.sparseloading.model.PTSparseLoadNode;
import com.ibm.pdp.server.sparseloading.provider.PTSparseLoadFixedFilesContentProvider;
import com.ibm.pdp.server.wizard.PTSparseLoadWizardLabel;

import java.util.List;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Sparse Load wizard page for fixed files listing
 *
 */
public class PTSparseLoadFixedFilesToLoadWizardPage extends PTAbstractSparseLoadFilesToLoadWizardPage
{

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/** Main viewer */
	private TreeViewer viewer;

	/**
	 * Set only in createControl, so calling cancel before the control exists throws a
	 * NullPointerException.
	 */
	PTSparseLoadFixedFilesContentProvider provider;

	/**
	 * Constructor
	 * 
	 * @param model The Sparse Load Model
	 * @param isFilterExistingFilesEnable Whether filtering of existing files is enabled
	 */
	public PTSparseLoadFixedFilesToLoadWizardPage(PTSparseLoadModel model, boolean isFilterExistingFilesEnable)
	{
		super(model, isFilterExistingFilesEnable);
	}


	/**
	 * Create the files to load page
	 * 
	 * @param parent the parent Composite
	 */
	public void createControl(Composite parent)
	{
		// create composite
		Composite composite = new Composite(parent, SWT.NONE);
		setHelp(composite);
		composite.setLayout(new GridLayout());
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		//create viewer
		viewer = new TreeViewer(composite);
		// One provider object serves as both content and label provider, and it is handed this
		// page.
		provider = new PTSparseLoadFixedFilesContentProvider(this);

		viewer.setContentProvider(provider);
		viewer.setLabelProvider(provider);
		// The default comparator sorts sibling items by their label text.
		viewer.setComparator(new ViewerComparator());
		viewer.setUseHashlookup(true);
		setTitle(PTSparseLoadWizardLabel.SparseLoadWizard_SelectFilesToLoadPage_Title);
		setDescription(PTSparseLoadWizardLabel.SparseLoadWizard_SelectFilesToLoadPage_Description);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.heightHint = 250;
		viewer.getTree().setLayoutData(data);
		setControl(composite);
		// Completion is granted only by collectFinished.
		setPageComplete(false);
	}



	public void updateModel(PTSparseLoadModel model)
	{
		viewer.setInput(model);
		// Expands two levels below the new input, so the top-level nodes and their direct children
		// show at once.
		viewer.expandToLevel(2);
	}


	@Override
	public void collectFinished()
	{
		// The superclass fills the map through collectFileItemHandle; nodes that yield no files
		// get no map entry.
		super.collectFinished();
		setPageComplete(true);
	}


	@Override
	protected void collectFileItemHandle(PTSparseLoadNode node, List<PTSparseLoadNode> collectedNodes)
	{
		// A node with sons is never collected itself, and a leaf counts only if it is not a
		// folder, so empty folders drop out: a folder holding files x and y plus an empty folder z
		// yields [x, y].
		if (node.hasSons())
		{
			for (Object object : node.getSons())
			{
				PTSparseLoadNode son = (PTSparseLoadNode) object;
				collectFileItemHandle(son, collectedNodes);
			}
		}
		else if (!node.isFolder())
		{
			collectedNodes.add(node);	
		}
	}


	@Override
	public void cancel()
	{
		// Cancellation is forwarded to the content provider.
		provider.cancel();	
	}
}
