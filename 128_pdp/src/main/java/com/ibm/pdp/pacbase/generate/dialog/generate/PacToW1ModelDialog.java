/*
 * Turns one PAC screen or one PAC dialog into a temporary W1 text file whose lines are sorted in
 * EBCDIC order. Each constructor does all the work. It feeds the model's generation parameter, the
 * model itself and its line collections to an EY00PacbaseAndKernelVisitor, then writes out the
 * segments that visitor collected. The visitor and the scan share one lazily created
 * PacbaseLinksEntitiesService, which also receives the screen's CP-line macro references. After
 * construction, callers read the file through getW1ResultFile and the visitor's map option through
 * getW1OptionForGeneratedMap.
 */
package com.ibm.pdp.pacbase.generate.dialog.generate;

import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacWLineDataElement;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.PacWLineText;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Construction du fichier W1 temporaire a partir d'une map ou d'un dialog PAC
 */
public class PacToW1ModelDialog {

	/** copyright */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	"5725-H03\n" + //$NON-NLS-1$
	"(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** Definition de la map */
	private PacScreen screen;
	/** Definition du dialog */
	private PacDialog dialog;

	/**
	 * Project name handed to the visitor before any element is visited.
	 */
	private String project;

	/**
	 * Stays null until writeTempFile runs at the end of construction.
	 */
	private File w1ResultFile = null;

	/**
	 * Created by the scan method and kept so that writeTempFile and getW1OptionForGeneratedMap can
	 * read what it collected.
	 */
	private EY00PacbaseAndKernelVisitor w1pkvisitor = null;
	
	/** Reference au service lineEn Entite */
	private PacbaseLinksEntitiesService ples = null;

	/**
	 * Orders segments by the first 36 characters of their toString form using EBCDIC collation, so
	 * every segment's toString must be at least 36 characters long or substring throws.
	 */
	final Comparator<PacbaseSegment> ebcdicCmp = new Comparator<PacbaseSegment>() {
		public int compare(PacbaseSegment object1, PacbaseSegment object2) {
			return EBCDICCompare.stringCompare(object1.toString().substring(0,36), object2.toString().substring(0,36));
		}
	};

	/**
	 * Constructeur du modele PAC
	 * @param proj
	 * @param ecran
	 */
	public  PacToW1ModelDialog(String proj, PacScreen ecran){
	    this.project=proj;	
	    this.screen = ecran;
	    // Scanning must finish before writeTempFile, because the file is built from the screen
	    // lines the visitor collected.
	    transformToW1Model();
	  }

	/**
	* Constructeur du modele PAC
	* @param proj
	* @param dialog
	*/
	public  PacToW1ModelDialog(String proj, PacDialog dialog){
		this.project=proj;	
		this.dialog = dialog;
		transformToW1ModelDial();
	}

	/**
	* Transformation de la map PAC en textes W1V
	*/
	private void transformToW1Model(){
		scanPacbaseModel();
		writeTempFile();
	}

	/**
	 * Transformation du dialog PAC en textes W1V
	 */
	private void transformToW1ModelDial(){
		scanPacbaseModelDial();
		writeTempFile();
	}
	
	/**
	 * Parcours la map pour construire la w1
	 */
	private void scanPacbaseModel(){
	    // The visitor receives the same links service instance that the CE-line flag and the
	    // CP-line registration below use.
	    this.w1pkvisitor=new EY00PacbaseAndKernelVisitor(getPacLinksEntitiesService(), screen);
	    //ajout nom projet
	    w1pkvisitor.setNameOfProject(this.project);
	    //Recuperer les generations Parameters
	    w1pkvisitor.doSwitch(screen.getGenerationParameter());
	    // The screen is visited after its generation parameters and before any of its lines.
	    w1pkvisitor.doSwitch(screen);
	    //parcours WLine
	    for ( Iterator<?> it = screen.getWLines().iterator(); it.hasNext(); ) {
	    	  // W lines of any other type are skipped without a trace, unlike in the CE and CS
	    	  // loops below.
	    	  Object obj = it.next();
	    	  if ( obj instanceof PacWLineText ) {
	    		w1pkvisitor.doSwitch((PacWLineText)obj);
	    	  } else if ( obj instanceof PacWLineDataElement ) {
	    	    w1pkvisitor.doSwitch((PacWLineDataElement)obj);
	  		  } else if ( obj instanceof PacWLineF ) {
	  			w1pkvisitor.doSwitch((PacWLineF)obj);
	    	  }
	    }
	    //parcours CELine
	    getPacLinksEntitiesService().setReferencesForMap(true);
	    // Map-reference mode was switched on just above and is switched off right after this loop,
	    // so it covers only CE lines.
	    for ( Iterator<?> it = screen.getCELines().iterator(); it.hasNext(); ) {
	    	  Object obj = it.next();
	    	  if ( obj instanceof PacCELineCategory ) {
	 		       w1pkvisitor.doSwitch((PacCELineCategory)obj);
	    	  } 
	    	  else if (obj instanceof PacCELineField) {
	    	    	w1pkvisitor.doSwitch((PacCELineField)obj);
	    	  } 
	    	  else if (obj instanceof PacCELineLabel) {
	    	    	w1pkvisitor.doSwitch((PacCELineLabel)obj);	
	  			  } 
	    	  else if (obj instanceof PacCELineScreenCall) {
	  				w1pkvisitor.doSwitch((PacCELineScreenCall)obj);
	  	      } 
		      else 		{
				  // Unknown CE line types are traced only when the trace level is above zero;
				  // otherwise they are dropped silently.
				  PTTraceManager traceManager = PTTraceManager.getInstance();
				  int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
				  if (engineTraceLevel > 0) {
					  String message = "PacToW1ModelDialog scanPacbaseModel CEline non définie" + obj.getClass().toString() + " " + new Date();
					  traceManager.trace(PacToW1ModelDialog.class, "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
				  }
		      }
		}
	    getPacLinksEntitiesService().setReferencesForMap(false);
	    //CSLine
	    w1pkvisitor.initializeDatasForCsLines(screen.getCSLines().iterator());
		//Passe avant
		w1pkvisitor.beforeVisitingCSLines();
		// First pass: beforeVisitingCSLines resets the visitor's pass state, segment calls are
		// visited and registered, and data-element calls are only registered for the later pass.
		for ( Iterator<?> it = screen.getCSLines().iterator(); it.hasNext(); ) {
			Object obj = it.next();
			if (obj instanceof PacCSLineSegmentCall) {
				w1pkvisitor.doSwitch((PacCSLineSegmentCall)obj);
				w1pkvisitor.initializeAllPacCSLine((PacCSLineSegmentCall)obj);
				w1pkvisitor.initializeAllCSLines((PacCSLineSegmentCall)obj);
			}
			else if (obj instanceof PacCSLineDataElementCall) {
				w1pkvisitor.initializeAllPacCSLine((PacCSLineDataElementCall)obj);	
				w1pkvisitor.initializeAllCSLines((PacCSLineDataElementCall)obj);
    		}
		}  
		// Passe standard
		w1pkvisitor.beforeVisitingCSLines();
		// Second pass visits segment and data-element calls with the data gathered in the first
		// pass, so segment calls are visited twice.
		for ( Iterator<?> it = screen.getCSLines().iterator(); it.hasNext(); ) {
			Object obj = it.next();
			if (obj instanceof PacCSLineSegmentCall) {
				w1pkvisitor.doSwitch((PacCSLineSegmentCall)obj);
			}
			else if (obj instanceof PacCSLineDataElementCall) {
				w1pkvisitor.doSwitch((PacCSLineDataElementCall)obj);
			}
			else 		{
				  PTTraceManager traceManager = PTTraceManager.getInstance();
				  int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
				  if (engineTraceLevel > 0) {
					  String message = "PacToW1ModelDialog scanPacbaseModel CSline non définie" + obj.getClass().toString() + " " + new Date();
					  traceManager.trace(PacToW1ModelDialog.class, "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
				  }
		      }
		}
		// Closes the CS-line work and must follow both passes.
		w1pkvisitor.afterVisitingCSLines();
		//CPLLine
	    Iterator<?> it = screen.getCPLines().iterator();
		while (it.hasNext()) {		
			// Every CP line must be a PacCPLine or the cast throws ClassCastException; only its
			// macro is registered and nothing is visited.
			PacCPLine pacbaseObject = (PacCPLine)it.next();
			getPacLinksEntitiesService().registerReference(pacbaseObject.getMacro());
		}
	}
	
	/**
	 * Parcours du dialog pour construire la w1
	 */
	private void scanPacbaseModelDial(){
	    // Dialog path: unlike the screen path, it has no W, CE or CP lines to scan.
	    this.w1pkvisitor=new EY00PacbaseAndKernelVisitor(getPacLinksEntitiesService(), dialog);
	    //ajout nom projet
	    w1pkvisitor.setNameOfProject(this.project);
	    //Recuperer les generations Parameters
	    w1pkvisitor.doSwitch(dialog.getGenerationParameter());
	    w1pkvisitor.doSwitch(dialog);
		//CSline
	    w1pkvisitor.initializeDatasForCsLines(dialog.getCSLines().iterator());
		// passe1
		w1pkvisitor.beforeVisitingCSLines();
		// The first dialog pass visits only segment calls; data-element calls are ignored until
		// the second pass.
		for ( Iterator<?> it = dialog.getCSLines().iterator(); it.hasNext(); ) {
			Object obj = it.next();
			if (obj instanceof PacCSLineSegmentCall) {
				w1pkvisitor.doSwitch((PacCSLineSegmentCall)obj);
			}
		}
	    // passe2
	    w1pkvisitor.beforeVisitingCSLines();
		// Second dialog pass visits both call kinds after the visitor state is reset again, and
		// traces any other line type.
		for ( Iterator<?> it = dialog.getCSLines().iterator(); it.hasNext(); ) {
			Object obj = it.next();
			if (obj instanceof PacCSLineSegmentCall) {
				w1pkvisitor.doSwitch((PacCSLineSegmentCall)obj);
			}
			else if (obj instanceof PacCSLineDataElementCall) {
				w1pkvisitor.doSwitch((PacCSLineDataElementCall)obj);
			}
			else 		{
				  PTTraceManager traceManager = PTTraceManager.getInstance();
				  int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
				  if (engineTraceLevel > 0) {
					  String message = "PacToW1ModelDialog scanPacbaseModelDial CSline non définie" + obj.getClass().toString() + " " + new Date();
					  traceManager.trace(PacToW1ModelDialog.class, "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
				  }
		      }
		}
		w1pkvisitor.afterVisitingCSLines();
	}
	
	/**
	 * Retourne le service lineEn Entite PAC
	 * @return Le service lineEn Entite PAC
	 */
	public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		// The first scan call creates the service, and every later call, including calls made
		// after construction, gets that same instance.
		if (ples == null) {
			ples = new PacbaseLinksEntitiesService();
		}
		return ples;
	}

	/**
	 * Renvoie du fichier W1 Temp
	 * @return
	 */
	protected File getW1ResultFile() {
		return w1ResultFile;
	}

	/**
	 * Renvoie de l option de generation de la map
	 * @return l'option de generation lue par le visiteur
	 */
	protected boolean getW1OptionForGeneratedMap() {
		// Valid after construction, since both constructors create the visitor before returning.
		return w1pkvisitor.getOptionForGeneratedMap();
	}
	
	/**
	 * Ecriture du fichier ordonne W1 Temp
	 */
	private void writeTempFile() {
	    //Creation des fichiers
	    w1ResultFile = PacbaseModelService.getInstance().createTmpFileForGeneration("screenw1", true);//$NON-NLS-1$
		// When this property is set, it is overwritten with the path of the new file so a test run
		// can locate it.
		if(System.getProperty("DialogGeneration.w1.junit.process") != null)
			System.setProperty("DialogGeneration.w1.junit.process", w1ResultFile.getAbsolutePath()); 
		try {
			FileWriter fileOutStream = new FileWriter(w1ResultFile);
			PrintWriter w1OutStream = new PrintWriter(fileOutStream);
			List<PacbaseSegment> lines = w1pkvisitor.getScreenLines();
		    // Sorts the visitor's list in place, so the visitor's own order changes after this
		    // call.
		    Collections.sort(lines, ebcdicCmp);
			Iterator<PacbaseSegment> it = lines.iterator();
			while (it.hasNext()) {
				PacbaseSegment pacb = it.next();
				// Each segment is trimmed and ended with the platform line separator, so padding
				// at both ends is lost.
				String l = pacb.getCompleteContentForSegment().trim();
				w1OutStream.write(l + System.getProperty("line.separator")); //$NON-NLS-1$
			}
			w1OutStream.close();	
		} 
		catch (Exception e) {
			// Any I/O or sort failure, including a segment shorter than 36 characters in the
			// comparator, is rethrown through Util.rethrow.
			Util.rethrow(e);
		}
	}
	
}
