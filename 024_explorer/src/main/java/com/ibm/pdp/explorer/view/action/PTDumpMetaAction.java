/*
 * Writes the metadata documents, references and artifact states into three comma-separated text
 * files, one row per record. run opens a progress dialog whose runnable works on a worker thread.
 * It reads the documents and the references through MetadataAccess with one shared context and the
 * artifact states through a match-all Lucene query, and hands each result to its own dump method
 * in that order. Each dump method opens its own file, writes the cells of every record and ends
 * each row, then closes the writer, logging any IOException instead of throwing it. The wait
 * cursor set before the dialog is cleared once the dialog returns.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.meta.ArtifactState;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.meta.io.MetadataContext;
import com.ibm.pdp.mdl.meta.io.MetadataStateAccess;
import com.ibm.pdp.util.csv.CsvWriter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

import org.apache.lucene.search.MatchAllDocsQuery;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Pattern actions for the views
 * 
 */
public class PTDumpMetaAction extends PTViewAction {

	/** 
	 * Source string 
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
    + "5725-H03\n"
    + "(C) Copyright Example Vendor 2010, 2017.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Unique identifier
	 */
	public static final String _ID = PTDumpMetaAction.class.getName() + "_ID";

	/**
	 * Constructor
	 * 
	 * @param view the view
	 */
	public PTDumpMetaAction(IPTView view) {
		super(view);
		setText(PTViewLabel.getString("Dump Metadatas"));
		setToolTipText(getText());
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("analyze"));
		// The id built from the class name lets contribution managers find this action by id.
		setId(_ID);
	}

	/**
	 * {@inheritDoc}
	 */
	public void run() {
		Shell shell = _view.getShell();
		// The wait cursor stays until the blocking progress dialog returns.
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		IRunnableWithProgress operation = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				// Each beginTask uses UNKNOWN work, so the dialog shows an indeterminate bar
				// labelled with the current phase.
				monitor.beginTask("Dump metadatas ...", IProgressMonitor.UNKNOWN);				
				/* Search metaData */
				MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
				// The context is built from two nulls, and both read calls below use it.
				MetadataContext context = new MetadataContext(null, null);
				
				/* read all meta-documents and meta-references */
				monitor.beginTask("Read meta-documents ...", IProgressMonitor.UNKNOWN);				
				List<Document> allMetaDocuments = metadataAccess.readDocuments(context);
				// Documents are dumped before references are read, so a logged failure in one dump
				// does not keep the next set from being read.
				dumpDocs(allMetaDocuments);
				
				monitor.beginTask("Read meta-references ...", IProgressMonitor.UNKNOWN);				
				// The map groups references under a design id key, and the dump writes only the
				// fields of each reference, not the key.
				Map<String, List<Reference>> allMetaReferences = metadataAccess.readReferences(context);
				dumpRefs(allMetaReferences);
				
				monitor.beginTask("Read meta-artifactStates ...", IProgressMonitor.UNKNOWN);				
				MetadataStateAccess metadataStateAccess = MetadataStateAccess.getMetadataStateAccess();
				// MatchAllDocsQuery matches every document in the index, so the states are
				// returned without filtering.
				List<ArtifactState> allArtifactStates = metadataStateAccess.queryArtifactStates(new MatchAllDocsQuery());
				dumpStates(allArtifactStates);
				
				monitor.done();
			}
		};
		
		try {
			ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(shell);
			// fork=true runs the operation off the UI thread and cancelable=false hides the cancel
			// button, so the monitor is never checked for cancel. The call blocks until the
			// operation ends, and an exception thrown inside the runnable arrives wrapped in
			// InvocationTargetException and is only logged.
			progressDialog.run(true, false, operation);
		} catch (InvocationTargetException e) {
			PTMessageManager.logError(e);
		} catch (InterruptedException e) {
			PTMessageManager.logError(e);
		}
		// This line is reached after a normal end and after either logged exception, so the cursor
		// is reset in both cases.
		shell.setCursor(null);
	}

	private void dumpDocs(List<Document> allMetaDocuments) {
		 // The path is fixed and absolute, and FileOutputStream truncates an existing file, so
		 // each run replaces the previous dump.
		 File file = new File("C:/MetaDocument.txt");
         // Any IOException ends this dump at once and is logged, and the remaining dumps
         // still run.
         try {
             FileOutputStream outputStream = new FileOutputStream(file);            
             // The writer uses the platform default charset and a 100000-character buffer.
             BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream), 100000);
             CsvWriter csvWriter = new CsvWriter(writer);
             // Each row has two cells, the document id then its state id. For example, a document
             // with id D1 and state S1 gives one row holding D1 and S1.
             for (Document metaDocument : allMetaDocuments) {
                	csvWriter.addCell(metaDocument.getId());
                 csvWriter.addCell(metaDocument.getStateId());
                 csvWriter.endOfRow();
			}
            // Closing the CsvWriter ends the dump. It is skipped if an earlier write throws.
            csvWriter.close();
         } catch (IOException e) {
             PTMessageManager.logError(e);
         }	 
	}
	
	/**
	 * Flattens the map into one row per reference, with source id, target id, relation and state
	 * id in that order. Rows follow the iteration order of the map's key set and then the order of
	 * each list.
	 */
	private void dumpRefs(Map<String, List<Reference>> allMetaReferences) {
		   File file = new File("C:/MetaReference.txt");
	       try {
	           FileOutputStream outputStream = new FileOutputStream(file);
	           BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream), 100000);
	           CsvWriter csvWriter = new CsvWriter(writer);
	           for (String designId : allMetaReferences.keySet()) {        
	               List<Reference> metaReferences = allMetaReferences.get(designId);
	               for (Reference metaReference : metaReferences) {
	                   csvWriter.addCell(metaReference.getSourceId());
	                   csvWriter.addCell(metaReference.getTargetId());
	                   csvWriter.addCell(metaReference.getRelation());
	                   csvWriter.addCell(metaReference.getStateId());
	                   csvWriter.endOfRow();
	               }            
	           }
	           csvWriter.close();
	       } catch (IOException e) {
	           PTMessageManager.logError(e);
	       }
	}

	/**
	 * Each row holds five cells: artifact id, pattern id, version id, rank and state id.
	 */
	private void dumpStates(List<ArtifactState> allArtifactStates) {
		   File file = new File("C:/MetaArtifactState.txt");
	       try {
	           FileOutputStream outputStream = new FileOutputStream(file);
	           BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream), 100000);
	           CsvWriter csvWriter = new CsvWriter(writer);
	           for (ArtifactState artifactState : allArtifactStates) {
	                csvWriter.addCell(artifactState.getArtifactId());
	                csvWriter.addCell(artifactState.getPatternId());
	                csvWriter.addCell(artifactState.getVersionId());
	                // The rank is an int, so it is turned into its decimal text before being
	                // added. For example, rank 3 becomes the cell "3".
	                csvWriter.addCell(Integer.toString(artifactState.getRank()));
	                csvWriter.addCell(artifactState.getStateId());
	                csvWriter.endOfRow();
	           }
	           csvWriter.close();
	       } catch (IOException e) {
	           PTMessageManager.logError(e);
	       }
	}
}
