package com.ibm.pdp.pacbase.migration.tools;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Main class of the TA2 file filter tool
 */
public class FilterTA2File {
	private Tree tree;
	private TreeItem tree_root;
	private Table table;
	private Shell shell;

	private Text destinationFileName;

    public static final String copyright = "Licensed Materials - Property of IBM\n" +
    		"5725-H03\n" +
    		"(C) Copyright IBM Corp. 2013.   All rights reserved.\n" +
    		"US Government Users Restricted Rights - " +
    		"Use, duplication or disclosure restricted by GSA ADP Schedule " +
    		"Contract with IBM Corp.";


	/**
	 * Create the graphic interface of the Main TA2File Filter window which contains:
	 * <ul>
	 * <li>A button to choose the source TA2 file
	 * <li>A text containing the source TA2 file name.
	 * <li>A button to analyze the content of the source TA2 file
	 * <li> A tree containing the different libraries found in source TA2 file
	 * <ul>
	 * <li>Each checked library will be included in the destination TA2 file
	 * </ul>
	 * <li>A table containing all the supported type of entity (that can be filtered)
	 * <ul>
	 * <li>Each checked type of entity will be included in the destination TA2 file
	 * </ul>
	 * <li>A button to create the destination TA2 file.
	 * </ul>
	 */
	public void createGraphics() {
		Display display = new Display();
		shell = new Shell(display);
		shell.setText("Filter TA2 File");
		shell.setMinimumSize(800, 600);
		
		ScrolledComposite scrolledComposite = new ScrolledComposite(shell, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		scrolledComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
        
		Composite mainComposite = new Composite(scrolledComposite, shell.getStyle());
		scrolledComposite.setContent(mainComposite);
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		gridLayout.verticalSpacing = 2;
		gridLayout.horizontalSpacing = 6;
		mainComposite.setLayout(gridLayout);

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		mainComposite.setLayoutData(gridData);
		
		shell.setLayout(new GridLayout());
		
		Label lblNomFichier = new Label(mainComposite, SWT.NONE);
		lblNomFichier.setText("File name : ");
		
		final Text txtNomFichier = new Text(mainComposite, SWT.BORDER | SWT.READ_ONLY);
		txtNomFichier.setText("");
		GridData gridDataTxt = new GridData();
		gridDataTxt.horizontalAlignment = GridData.FILL;
		gridDataTxt.grabExcessHorizontalSpace = true;
		txtNomFichier.setLayoutData(gridDataTxt);
		
		Button btnOuvrir = new Button(mainComposite, SWT.PUSH);
		btnOuvrir.setText("Choose a TA2 file");
		btnOuvrir.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				FileDialog dialog = new FileDialog(shell, SWT.OPEN);
                String [] filterExt = { "*.ta2" };
                dialog.setFilterExtensions(filterExt);
                String nomFichier = dialog.open();

                if (nomFichier!=null && nomFichier.length()!=0) {
                	txtNomFichier.setText(nomFichier);
                	
                	Calendar cal = Calendar.getInstance();
                	// The destination name is the source path without its last extension, plus
                	// "11_", minute and second, plus ".ta2". For example "/data/lib.ta2" at
                	// 14:05:07 gives "/data/lib11_5_7.ta2", with no zero padding.
                	String timeStamp = "11_"+cal.get(Calendar.MINUTE)+"_"+cal.get(Calendar.SECOND);
                	int dotIndex = nomFichier.lastIndexOf(".");
                	String fileNameDestination = nomFichier.substring(0, dotIndex) + timeStamp + ".ta2";
                	
                    // destinationFileName is created further down in this method, but this
                    // listener only runs once the shell is open, so the field is set by then.
                    destinationFileName.setText(fileNameDestination);
                    shell.pack();
                }
			}
		});

		final Button analyzeButton = new Button (mainComposite, SWT.PUSH);
		analyzeButton.setText("Analyze");
		analyzeButton.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent event) {
            	analyze(txtNomFichier.getText());
            }

            public void widgetDefaultSelected(SelectionEvent event) {
            	analyze(txtNomFichier.getText());
            }
        });

		GridData gridDataAnalyze = new GridData();
		gridDataAnalyze.grabExcessHorizontalSpace = true;
		gridDataAnalyze.horizontalSpan = 3;
		analyzeButton.setLayoutData(gridDataAnalyze);

		tree = new Tree(mainComposite, SWT.BORDER | SWT.CHECK);
		
		tree.addListener(SWT.Selection, new Listener() {
		     public void handleEvent(Event event) {
		        // The listener acts only on checkbox toggles (detail SWT.CHECK), not on plain
		        // selection of a row.
		        if (event.detail == SWT.CHECK) {
		           TreeItem item = (TreeItem)event.item;
		           boolean checked = item.getChecked();
		           checkItem(item, checked);
		        }
		     }
	    });

		// This root must stay "INTER": updateTree adds the model's children under it, and
		// filterTA2file treats an unchecked "INTER" as "no library filtering".
		tree_root = new TreeItem(tree, 0);
		tree_root.setText("INTER");

		GridData gridDataTree = new GridData();
		gridDataTree.horizontalAlignment = GridData.FILL;
		gridDataTree.verticalAlignment = GridData.FILL;
		gridDataTree.horizontalSpan = 2;
		gridDataTree.grabExcessHorizontalSpace = true;
		gridDataTree.grabExcessVerticalSpace = true;
		tree.setLayoutData(gridDataTree);


		table = new Table(mainComposite, SWT.CHECK);
		TableColumn colonne1 = new TableColumn(table, SWT.LEFT);
		colonne1.setText("EntityType");
		colonne1.setWidth(250);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		// Each row's data is the code that filterLine compares with the first three characters of
		// a line. "X" is the exception: it matches every line starting with X.
		TableItem ligne1 = new TableItem(table, SWT.NONE);
		ligne1.setText(new String[]{"Data Element"});
		ligne1.setChecked(true);
		ligne1.setData("RUB");

		TableItem ligne2 = new TableItem(table, SWT.NONE);
		ligne2.setText(new String[]{"Data Structure/Segment"});
		ligne2.setChecked(true);
		ligne2.setData("SEG");

		TableItem ligne3 = new TableItem(table, SWT.NONE);
		ligne3.setText(new String[]{"Database Block"});
		ligne3.setChecked(true);
		ligne3.setData("TBD");

		TableItem ligne4 = new TableItem(table, SWT.NONE);
		ligne4.setText(new String[]{"Dialog/Server Dialog/Screen/Server"});
		ligne4.setChecked(true);
		ligne4.setData("ECR");

		TableItem ligne5 = new TableItem(table, SWT.NONE);
		ligne5.setText(new String[]{"Input Aidt"});
		ligne5.setChecked(true);
		ligne5.setData("FOG");

		TableItem ligne6 = new TableItem(table, SWT.NONE);
		ligne6.setText(new String[]{"Macro/Program"});
		ligne6.setChecked(true);
		ligne6.setData("PGM");

		TableItem ligne7 = new TableItem(table, SWT.NONE);
		ligne7.setText(new String[]{"Meta Entity"});
		ligne7.setChecked(true);
		ligne7.setData("X");

		TableItem ligne8 = new TableItem(table, SWT.NONE);
		ligne8.setText(new String[]{"Report"});
		ligne8.setChecked(true);
		ligne8.setData("ETA");

		TableItem ligne10 = new TableItem(table,SWT.NONE);
		ligne10.setText(new String[] {"Text"});
		ligne10.setChecked(true);
		ligne10.setData("TXT");

		TableItem ligne11 = new TableItem(table, SWT.NONE);
		ligne11.setText(new String[]{"Volume"});
		ligne11.setChecked(true);
		ligne11.setData("YOL");

		GridData gridDataTable = new GridData();
		gridDataTable.horizontalAlignment = GridData.FILL;
		gridDataTable.verticalAlignment = GridData.FILL;
		gridDataTable.grabExcessVerticalSpace = true;
		table.setLayoutData(gridDataTable);

        Label lblDestinationFileName = new Label(mainComposite, SWT.NONE);
        lblDestinationFileName.setText("Destination file name : ");
        
        destinationFileName = new Text(mainComposite, SWT.BORDER);
        destinationFileName.setText("");
        GridData gridDataDestText = new GridData();
        gridDataDestText.horizontalAlignment = GridData.FILL;
		gridDataDestText.grabExcessHorizontalSpace = true;
        destinationFileName.setLayoutData(gridDataDestText);

        Button launchBtn = new Button(mainComposite, SWT.PUSH);
        launchBtn.setText("Create destination file");
        launchBtn.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event e) {
            	filterTA2file(txtNomFichier.getText(),destinationFileName.getText());
            }
        });		

		shell.pack();
		shell.open();
		// Event loop; createGraphics blocks here until the window is closed, then releases the
		// display.
		while ( !shell.isDisposed() ) {
			if ( !display.readAndDispatch() ) 
				display.sleep();
		}
		display.dispose();
	}

	/**
	 * Allows to filter the source file in order to construct the destination file 
	 * @param ta2SourceFileName source ta2 file name
	 * @param ta2DestinationFileName destination ta2 file name
	 */
	protected void filterTA2file(String ta2SourceFileName,String ta2DestinationFileName) {
		ArrayList<String> excludedLibraries = new ArrayList<String>();
		// This also collects the root and any node under an unchecked parent, because the search
		// visits the whole tree.
		findExcludedLibraries(tree_root, excludedLibraries);

		/*
		 * if INTER is not checked in the library tree, 
		 * filtering will be done only on the typeExcluded
		 */
		if (excludedLibraries.contains("INTER")) excludedLibraries.clear();
		
		// The data codes of unchecked entity types are excluded; checked rows add nothing.
		ArrayList<String> typeExcluded = new ArrayList<String>();
		for (TableItem tableItem : table.getItems()) {
			if (!tableItem.getChecked()) typeExcluded.add(tableItem.getData().toString());
		}
		
		
		// With nothing deselected, only a message is shown and no destination file is written.
		if (typeExcluded.size()==0 && excludedLibraries.size()==0) {
			// aucun élément désélectionné
	        MessageBox mb = new MessageBox(shell, SWT.ICON_INFORMATION | SWT.OK);
	        mb.setMessage("Pas d'élément déselectionné (ni bibliothèque, ni type d'entité");
	        mb.open();
		} else {
			File file = new File(ta2DestinationFileName);
			// An existing destination file is never overwritten; the user has to pick another
			// name.
			if (file.exists()) {
		        MessageBox mb = new MessageBox(shell, SWT.ICON_INFORMATION | SWT.OK);
		        mb.setMessage("Le fichier de destination existe déjà. Veuillez-choisir un autre  nom.");
		        mb.open();
			} else {
				copyTA2Lines(ta2SourceFileName,ta2DestinationFileName,excludedLibraries,typeExcluded);
				if (!file.exists()) {
			        MessageBox mbError = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
			        mbError.setMessage("Le fichier de destination n'a pas pu être créé.");
			        mbError.open();
				} else {
		        MessageBox mb = new MessageBox(shell, SWT.ICON_INFORMATION | SWT.OK);
		        mb.setMessage("Fichié ta2 filtré.");
		        mb.open();
				}
			}
		}
	}

	/**
	 * Allows to create the destination file from the source file according to the filters
	 * @param ta2SourceFileName source file name
	 * @param ta2DestinationFileName destination file name
	 * @param excludedLibraries the excluded libraries
	 * @param typeExcluded the excluded types of entities
	 */
	@SuppressWarnings("null")
	private void copyTA2Lines(String ta2SourceFileName,String ta2DestinationFileName, ArrayList<String> excludedLibraries, ArrayList<String> typeExcluded) {
		 // If the source cannot be opened, nothing is written.
		 BufferedReader br = getBuffer (ta2SourceFileName);
		 if (br==null) return;
		 
		 BufferedWriter bw = getBufferWriter(ta2DestinationFileName);
		 if (bw==null) {
			 closeQuietly(br);
			 return;
		 }
		 
		 String line=null;
			try {
				// Every line written ends with '\n', whatever separator the source used.
				while ((line= br.readLine()) != null) {
					try {
						// Lines of 9 characters or fewer are copied unchanged. Ten is the minimum
						// length for substring(3, 10) below.
						if (line.length() > 9) {
							if (line.startsWith("X") 
									|| (line.substring(3, 10).trim().length() > 0 
											&& !line.substring(0, 6).equals("ASSIGN") 
											&& !line.substring(0, 3).equals("CPT"))) {
								// In case only a few entities have an empty
								// 1st level, we just read the MUST segment.
								// In most case, it will be MAD segment which
								// will be skipped
								// Empty lines are not considered
								// We now add the entity

								boolean isFilteredLine = filterLine(line, excludedLibraries, typeExcluded);
								// A filtered line is simply not written; the loop goes on with the
								// next line.
								if (isFilteredLine) continue ;
								
								// Si la ligne arrive ici, il n'a pas été filtré
								bw.write(line + '\n');
								
							} else {
								// Empty lines  ou Segment MAD
									bw.write(line + '\n');
							}
						} else {
							// Lignes courtes recopiées telles quelles
							bw.write(line + '\n');
						}
					} catch (IOException e) {
						// Write errors end the copy
						throw e;
					} catch (Exception e) {
						/*
						 * Capture the exception and display it in eclipse
						 * console. Then execution continue with next line
						 */
						e.printStackTrace();
					}
				}
				
				// End of loop. We close the TA2 file.
				br.close();
				bw.close();
			} catch (IOException e) {
				// A read or write error ends the copy and the incomplete destination file is
				// removed.
				e.printStackTrace();
				closeQuietly(br);
				closeQuietly(bw);
				new File(ta2DestinationFileName).delete();
			}
	}

	/**
	 * Says if the line will be filtered or not (domain library and/or type of entity)
	 * @param line ta2 line
	 * @param excludedLibraries the excluded libraries
	 * @param typeExcluded the excluded types of entities
	 * @return true if the line will be filtered from the destination file
	 */
	private boolean filterLine(String line, ArrayList<String> excludedLibraries, ArrayList<String> typeExcluded) {
		// The type key is the first three characters. Any line starting with "X" collapses to "X",
		// so one table row covers them all.
		if (typeExcluded != null && typeExcluded.size() != 0) {
			String key = line.substring(0, 3);
			if (key.startsWith("X")) {
				key = "X";
			}
			if (typeExcluded.contains(key)) {
				return true;
			}
		}
		// The storage library is in columns 40 to 42, trimmed. On a line shorter than 42
		// characters this throws, and copyTA2Lines' inner catch then skips that line.
		String storageLibrary = line.substring(39, 42).trim();

		/*
		 *  Dans les cas de la migration multi domaines, 
		 *  il faut garder seulement les entités qui font partie du domaine exploré
		 *  c'est à dire qui sont stockées dans ce domaine
		 */
		
		if (excludedLibraries != null ){
			// An empty list matches nothing, so clearing it in filterTA2file turns library
			// filtering off.
			if (excludedLibraries.contains(storageLibrary)) return true;
		}

		return false;
	}

	/**
	 * Find the excluded library in the source file (which contains a checkbox not checked in the library field)
	 * @param item 
	 * @param excludedLibraries
	 */
	private void findExcludedLibraries(TreeItem item, ArrayList<String> excludedLibraries) {
		// Item text is added as is, so a library name that appears at several places in the tree
		// can be added more than once.
		if (!item.getChecked()) {
			excludedLibraries.add(item.getText());
		}
			
		for(TreeItem child : item.getItems()){
			findExcludedLibraries(child,excludedLibraries);			
		}
	}

	/**
	 * Apply the different possible between checked/unchecked
	 * @param item
	 * @param checked
	 */
	protected void checkItem(TreeItem item, boolean checked) {
		// Checking a node checks all its ancestors and unchecking clears its whole subtree.
		// Through the UI, a checked library is therefore never under an unchecked one.
		if (checked) {
			TreeItem parent = item.getParentItem();
			while (parent != null) {
				parent.setChecked(true);
				parent = parent.getParentItem();
			}
		} else {
			checkSubNode(item, false);
		}
	}
	
	private void checkSubNode(TreeItem item, boolean toCheck) {
		item.setChecked(toCheck);
		for(TreeItem child : item.getItems()){
			checkSubNode(child,toCheck);			
		}
	}
	
	
	
	public static void main(String[] args) {
		FilterTA2File ftf = new FilterTA2File();
		ftf.createGraphics();
	}

	private void analyze(String ta2FileName) {
		boolean librariesLinesReached = false;
		 BufferedReader br = getBuffer (ta2FileName);
		 if (br==null) return;
		 
		 /*
		  *  Construction de la model Tree
		  */
		 TA2LibrariesAnlyser ta2LibAnalyser = new TA2LibrariesAnlyser ();
		 // The inherited analysis fields are reset before the first line is passed in.
		 ta2LibAnalyser.init();
		 
		 String line=null;
		 try {
			while ((line= br.readLine()) != null) {
				try {
					if (line.length() > 9) {
						// In case only a few entities have an empty
						// 1st level, we just read the MUST segment.
						// In most case, it will be MAD segment which
						// will be skipped
						// Empty lines are not considered
						if (line.startsWith("X")
								|| (line.substring(3, 10).trim().length() > 0
										&& !line.substring(0, 6).equals("ASSIGN")
										&& !line.substring(0, 3).equals("CPT"))) {
							// we now add the entity
							
							if (line.startsWith("BIB")) librariesLinesReached = true ;
							else {
								if (librariesLinesReached) break;
							}
							ta2LibAnalyser.instanciateEntity(line);
						}
					}
				} catch (Exception e) {
					/*
					 * Capture the exception and display it in eclipse
					 * console. Then execution continue with next line
					 */
					e.printStackTrace();
				}
			}
			
			br.close();
			
			// The tree is built only after the scan; an exception on a single line only skips that
			// line.
			LibraryTreeModel ltm = ta2LibAnalyser.createModelTree();
			updateTree(ltm);
			
		} catch (IOException e) {
			e.printStackTrace();
			closeQuietly(br);
		}	
	}

	private void updateTree(LibraryTreeModel ltm) {
		for (TreeItem oldChild : tree_root.getItems()) {
			oldChild.dispose();
		}
		String root = ltm.getRoot();
		updateTreeForNode(ltm,root,tree_root);
		expandAll(tree_root);
		// After a rebuild every library is checked, so by default all libraries are kept.
		checkSubNode(tree_root, true);
		
	}

	private void expandAll(TreeItem item) {
		item.setExpanded(true);
		for(TreeItem treeItem : item.getItems()){
			expandAll(treeItem);			
		}
		
	}

	/**
	 * Children are created in the model's alphabetical order, depth first.
	 */
	private void updateTreeForNode(LibraryTreeModel ltm, String node,TreeItem parentItem) {
        int nbChildren = ltm.getchildrenCountFor(node);
        if (nbChildren == 0) return;
        for (int i=0;i<nbChildren;i++) {
        	String child = ltm.getChildAt(node, i);
			TreeItem treeTtemChild = new TreeItem(parentItem, 0);
			treeTtemChild.setText(child);
			updateTreeForNode(ltm,child,treeTtemChild);
		}
	}

	/**
	 * Returns null when the file cannot be opened; both callers then return without doing
	 * anything.
	 */
	private static BufferedReader getBuffer(String filename) {
		 BufferedReader br = null;
		 try {
			FileReader fis = new FileReader (filename);
			br = new BufferedReader (fis);
		} catch (FileNotFoundException e) {
			br = null;
		}
		return br;
	}
	
	private static void closeQuietly(Closeable c) {
		if (c == null) return;
		try {
			c.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when the file cannot be created or opened for writing.
	 */
	private static BufferedWriter getBufferWriter(String filename){
		BufferedWriter bw = null;
		try {
			FileWriter fw= new FileWriter(filename);
			
			bw = new BufferedWriter(fw);
		} catch (IOException e) {
			bw = null;
		}
		return bw;
	}
}
