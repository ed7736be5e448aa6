/*
 * Wizard that hosts a single GeneratePage for data base block generation and hands the page's
 * chosen destination path and option back to its caller. setDbdGen must run before addPages,
 * because the page is built with the current dbdGen and reads its first selected element when its
 * controls are created.
 */
package com.ibm.pdp.pacbase.generate.dataBaseBlock.wizard;

import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.pacbase.dataBaseBlock.plugin.DataBaseBlockGeneration;
import com.ibm.pdp.pacbase.generate.dataBaseBlock.wizard.page.GeneratePage;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

public class GenerateWizard extends Wizard {
	public GeneratePage _generatePage;  
	
	
	public DataBaseBlockGeneration dbdGen; 
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; 
	
	
	@Override
	public void addPages() {
		super.addPages();
		// The page receives whatever dbdGen holds right now, so setDbdGen has to be called first.
		_generatePage = new GeneratePage("generatePage_ID", dbdGen); //$NON-NLS-1$
		addPage(_generatePage);
	
	}

	public void init(IPTGenerate implementor) {
		setWindowTitle("");
		setNeedsProgressMonitor(true);
		
	}
		
	/**
	 * Valid once the page controls exist, because the setText calls in createControl fire the
	 * listeners that fill both values; folder /P/d and file F give /P/d/F.
	 */
	public String getFile(){
		return _generatePage.getToFolder()+"/"+_generatePage.getToFile(); //$NON-NLS-1$
	}
	
	/**
	 * Null when the block is not relational, since only the options group sets it.
	 */
	public String getOption(){
		return _generatePage.getOption();
	}
	
	@Override
	public boolean performFinish() {
		Shell shell = getShell();
	    // change the cursor.
	    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
	    // reset cursor.
	    shell.setCursor(null);

		// Returning true lets the wizard close; no generation runs here.
		return true;
	}

	public void setDbdGen(DataBaseBlockGeneration dbdGen) {
		this.dbdGen = dbdGen;
	}
}
