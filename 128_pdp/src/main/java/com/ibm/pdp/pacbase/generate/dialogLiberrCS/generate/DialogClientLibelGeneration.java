/*
 * Collects dialog error-label lines for screens and dialogs and passes them to an external
 * generator script. The constructor does all the work. It settles the language and C1/C2/C3
 * options and picks the label error file. It then sends each screen or dialog in the input list
 * through init and the W400PacbaseAndKernelVisitor, writes the visitor's collected W400 lines in
 * EBCDIC order to a temporary file, and runs the GEC35 script on that file. The fields listBib,
 * listDial, bibToWrite, dialToWrite, screen and dialog are shared across init calls, so each
 * library and dialog is visited once per run.
 */
package com.ibm.pdp.pacbase.generate.dialogLiberrCS.generate;

import com.ibm.pdp.pacbase.errorLabel.model.W400;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.IPTProject;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.generate.Activator;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.generate.util.PacbaseProcessBuilder;
import com.ibm.pdp.pacbase.generate.util.ScreenPositions;
import com.ibm.pdp.pacbase.generate.util.ScreenPositions.ScreenStructure;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class DialogClientLibelGeneration {

	/**
	 * Set to true by init as soon as the "trace" system property exists; it is never reset to
	 * false, and isTrace reads it.
	 */
	private static boolean _trace = false; 	
	/**
	 * Screen handled by the current init call; it is null while a dialog item itself is processed,
	 * which sends init into its dialog branch.
	 */
	private PacScreen screen;
	/**
	 * Dialog of the current item. init may replace it with the entity from a library substitution
	 * header, or find it from the screen name; its name later names the temp file and becomes a
	 * script argument.
	 */
	private PacDialog dialog;
	/**
	 * Target passed to the script as its fourth argument, with backslashes turned into slashes on
	 * Linux.
	 */
	private String destination;	
	private String labelErrorFile;
	/**
	 * After the constructor runs, at least one language flag and one of C1Option, C2Option and
	 * C3Option is true.
	 */
	private Boolean langFRErrorFile;
	private Boolean langENErrorFile;
	private Boolean C1Option;
	private Boolean C2Option;
	private Boolean C3Option;
	/**
	 * Reset by each init call and cleared when the library's package is already in listBib, so
	 * each library reaches the visitor at most once.
	 */
	boolean bibToWrite = true;
	private ArrayList<String> listBib;
	/**
	 * Cleared before every list item, set only for dialog items, and cleared in init when listDial
	 * already holds the dialog name.
	 */
	boolean dialToWrite = true;
	private ArrayList<String> listDial;





	/**
	 * Searches only in the project and package of fromRadicalEntity; the caller checks the type of
	 * the result before using it.
	 */
	public static RadicalEntity SearchRadicalEntity (RadicalEntity fromRadicalEntity, String entityCodeToSearch, String entityTypeToSearch){
		RadicalEntity radicalEntity = null;
		String bib = fromRadicalEntity.getPackage();
      	String project = fromRadicalEntity.getProject();
		radicalEntity = PacbaseModelService.getInstance().searchRadicalEntity(
				project, bib, entityCodeToSearch, entityTypeToSearch);
		return radicalEntity;		
	}	

	/**
	 * Prefix for the default label error file names chosen in setLabelFile, giving for example
	 * "/DialogLibErrGenerated_anglais.txt".
	 */
	private static String w3SubDirectory = "/";
	private W400PacbaseAndKernelVisitor W400pkvisitor;
	/**
	 * Directory resolved through the bundle by GetFileFromPath1; the script path is built under
	 * it, and it is also passed as the script's second argument.
	 */
	private static String w3SubDirectoryData = "/data/generator";
	/**
	 * Exact match on os.name: any other operating system gets the .cmd file and the Windows-style
	 * temp-directory trimming.
	 */
	private static boolean isLinux = System.getProperty("os.name").equals("Linux");
	/**
	 * Appended to the resolved data directory; the Linux script is reached by going up two levels
	 * from it.
	 */
	private static String w3CmdFile = isLinux ? "/../../script_linux/GEC35.sh" : "/GEC35.cmd";
	private String GECTmpFileName = "";
	public static String _GECTmpFILE_EXTENSION = ".Tmp";
	/**
	 * Set by writeErrLibTmp and read by getCommandLineForgenerator, so the file must be written
	 * before the command line is built.
	 */
	private File resultTmpFile;

	private PacbaseLinksEntitiesService ples;

	protected List screensForDialog = new ArrayList();

	/**
	 * The order matters. The visitor must exist before setLabelFile configures it, and the lists
	 * must exist before init reads them. writeErrLibTmp needs a non-null dialog and the lines
	 * gathered during analysis, and vapCobolGeneration needs the file writeErrLibTmp recorded.
	 * When all three C flags are false, C1 is forced on.
	 */
	public DialogClientLibelGeneration(ArrayList<Object> list, String dest, Boolean langFRLibError, Boolean langENLibError, String nameOfLabelErrorFile, boolean C1, boolean C2, boolean C3, boolean screenGenerate) throws Exception {
	
		this.destination = dest;
		this.labelErrorFile = nameOfLabelErrorFile;
		this.langFRErrorFile = langFRLibError;
		this.langENErrorFile = langENLibError;
		this.C1Option = C1;
		this.C2Option = C2;
		this.C3Option = C3;
		if (!this.langFRErrorFile && !this.langENErrorFile) {
			this.langENErrorFile = true ;
		}
		if (!this.C1Option && !this.C2Option && !this.C3Option) {
			this.C1Option = true ;
		}
		W400pkvisitor = new W400PacbaseAndKernelVisitor(getPacLinksEntitiesService());
		// Only the first selected option reaches the visitor: with C1 and C2 both true, only
		// setSelectedC1option is called, though C2Option still drives init's HPRT passes.
		if (this.C1Option) {
			W400pkvisitor.setSelectedC1option(C1Option);
		} else if (this.C2Option) {
			W400pkvisitor.setSelectedC2option(C2Option);
		} else if (this.C3Option) {
			W400pkvisitor.setSelectedC3option(C3Option);
		}
		setLabelFile();
		this.listBib = new ArrayList<String>();
		this.listDial = new ArrayList<String>();
		screenOrDialogAnalyze(list, screenGenerate);
		writeErrLibTmp();  
		vapCobolGeneration();

	}

	/**
	 * Finds a path inside the plugin bundle. When the bundle lacks it, "src" is resolved the same
	 * way and the name is appended to that directory.
	 */
	private static File GetFileFromPath2(String fileName) {
		IPath path = new Path(fileName);
		URL url = FileLocator.find(com.ibm.pdp.pacbase.generate.Activator.getDefault().getBundle(), path, null);
		File file = null;

		if (url == null) { // not found in the bundle: resolve relative to "src"
			file = GetFileFromPath2("src");
			return new File( file.getAbsolutePath() + File.separator + fileName);
		}
		try {
			// resolve converts the bundle-internal URL into a file URL so getFile yields a
			// filesystem path; on IOException the method returns null.
			url = FileLocator.resolve(url);
			file = new File(url.getFile());
		} catch (IOException ioex) {
			ioex.printStackTrace();
		}
		return file;
	}

	/**
	 * Same lookup as GetFileFromPath2, but falls back to the directory resolved from ".".
	 */
	private static File GetFileFromPath1(String fileName) {
		IPath path = new Path(fileName);
		URL url = FileLocator.find(com.ibm.pdp.pacbase.generate.Activator.getDefault().getBundle(), path, null);
		File file = null;

		if (url == null) { // not found in the bundle: resolve relative to "."
			file = GetFileFromPath1(".");
			return new File( file.getAbsolutePath() + File.separator + fileName);
		}
		try {
			url = FileLocator.resolve(url);
			file = new File(url.getFile());
		} catch (IOException ioex) {
			ioex.printStackTrace();
		}
		return file;
	}

	/**
	 * Created lazily once and shared with the visitor built in the constructor.
	 */
	public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		if (ples == null) {
			ples = new PacbaseLinksEntitiesService();
		}
		return ples;
	}

	/**
	 * Runs one screen, or one dialog when screen is null, through the visitor. It first resolves
	 * the generation library, then visits the library and dialog once each, then, unless C3 is
	 * selected, visits the screen and all its CE, CS and GE lines.
	 */
	private void init() throws Exception {
		String parm = System.getProperty("trace");
		if (parm != null) {
			_trace = true; 	
		}
		try {
			this.destination = getProject() ;
			// Traitement des variants 
			PacScreen screenToGenerate;
			PacLibrary libScreen = null;
			screenToGenerate = screen;			
			if (screen != null){
				libScreen = screen.getGenerationParameter();
				// In this case the substitution header supplies both the library and
				// screenToGenerate. ScreenPositions still analyses the original screen, while the
				// CE, CS and GE lines are read from screenToGenerate.
				if (libScreen == null) { //so there is a duplication structure (precompilation)
					PacScreen screenForDuplication;
					//Search for PacGenerationHeader							
					PacGenerationHeader pacHeader = screen.getGenerationHeader();
					if ((pacHeader != null) && pacHeader instanceof PacLibrarySubstitutionGenerationHeader) {
						libScreen = ((PacLibrarySubstitutionGenerationHeader) pacHeader).getGenerationParameter();
						//Get the eventual duplicated screen
						screenForDuplication = (PacScreen)((PacLibrarySubstitutionGenerationHeader) pacHeader).getGeneratedRadicalEntity();
						screenToGenerate = screenForDuplication;
					}
				}
			} else if (dialog != null) {
				libScreen = dialog.getGenerationParameter();
				if (libScreen == null) { //so there is a duplication structure (precompilation)
					PacDialog dialogForDuplication;
					//Search for PacGenerationHeader							
					PacGenerationHeader pacHeader = dialog.getGenerationHeader();
					if ((pacHeader != null) && pacHeader instanceof PacLibrarySubstitutionGenerationHeader) {
						libScreen = ((PacLibrarySubstitutionGenerationHeader) pacHeader).getGenerationParameter();
						//Get the eventual duplicated dialog
						dialogForDuplication = (PacDialog)((PacLibrarySubstitutionGenerationHeader) pacHeader).getGeneratedRadicalEntity();
						dialog = dialogForDuplication;
					}
				}
			}
			bibToWrite = true;
			if (listBib != null && listBib.size()>0) {
				Iterator listOfBib = listBib.iterator(); 
				while (listOfBib.hasNext() && bibToWrite) {
							if (listOfBib.next().equals(libScreen.getPackage())) {
								bibToWrite = false;
							}
				}
			}

			if (bibToWrite) {
				listBib.add(libScreen.getPackage());
				W400pkvisitor.doSwitch(libScreen);
			}
			// The dialog code is the first two characters of the screen name: screen "AB01" leads
			// to dialog "AB", searched as type "pacdialog" in the screen's project and package.
			if (dialog == null) {
				String dialogCode = screenToGenerate.getName().substring(0,2);
				String projectDialog = screenToGenerate.getPackage();
				String libDialog = screenToGenerate.getLocation();
				String typeEntiteBL = "pacdialog";
				RadicalEntity obj = SearchRadicalEntity(screenToGenerate,dialogCode,typeEntiteBL);
				if (obj instanceof PacDialog) {
					this.dialog = (PacDialog)obj;
				}
			} 
			// Screen items enter with dialToWrite false, so the dialog is visited only while a
			// dialog item is processed. For that dialog's screens, listDial already holds its
			// name, which clears the flag.
			if (listDial != null && listDial.size()>0) {
				Iterator listOfDial = listDial.iterator(); 
				while (listOfDial.hasNext() && dialToWrite) {
							if (listOfDial.next().equals(dialog.getName())) {
								dialToWrite = false;
							}
				}
			}

			if (dialToWrite && dialog != null) {
				listDial.add(dialog.getName());
				W400pkvisitor.doSwitch(dialog);
			}

			// C3 skips all screen-level work; a dialog item stops after its library and dialog
			// visit.
			if (!C3Option && screen != null){
				//Initialisation : le numéro de ligne à écrire dans le lib doit commencer à 0
				W400pkvisitor.setCurrentNulig(0);  
				//Initialisation : le numéro de séquence doit commencer à 0
				W400pkvisitor.setCurrentNuseg(0);
				// The counters are reset here so numbering restarts for every screen rather than
				// continuing from the previous one.
				W400pkvisitor.doSwitch(screen);

				Iterator ceLinesIterator = screenToGenerate.getCELines().iterator();
				while (ceLinesIterator.hasNext()) {    				
					Object obj = ceLinesIterator.next();
					if (obj instanceof PacCELineField) { 
						W400pkvisitor.doSwitch((PacCELineField)obj);
					} else if (obj instanceof PacCELineScreenCall) {	
						W400pkvisitor.doSwitch((PacCELineScreenCall)obj);
					}
				}
				// The second pass over the same CE lines runs only when the visitor reports HPRT
				// and C2 is selected.
				if (W400pkvisitor.isHPRT() && C2Option ) {
					Iterator ceLinesIteratorForP = screenToGenerate.getCELines().iterator();
					while (ceLinesIteratorForP.hasNext()) {    				
						Object obj = ceLinesIteratorForP.next();
						if (obj instanceof PacCELineField) { 				        	
							W400pkvisitor.initializeCELineFieldForP((PacCELineField)obj);	
						} else if (obj instanceof PacCELineScreenCall) {						
							W400pkvisitor.initializeCELineScreenCallForP((PacCELineScreenCall)obj);
						}
					}
				}
				ScreenPositions sp = new ScreenPositions();
				sp.analyse(screen, libScreen);   
				// A TreeSet keeps fields in ScreenStructure's natural order and drops any field
				// that compares equal to one already added. Only non-null fields with a non-blank
				// CORUB and NARUE _V, _F or _P get in.
				TreeSet<ScreenStructure> ts = new TreeSet<ScreenStructure>();
				ScreenStructure[] tab =  sp.getAllFields();
				int tabLength = tab.length;
				for (int i = 0; i < tabLength; i++ ) {
					ScreenStructure element = tab[i];
					if (element != null) {
						if ((element.getCORUB().trim().length() > 0) &&
								(element.getNARUE().equals("_V") || element.getNARUE().equals("_F")
										|| element.getNARUE().equals("_P"))) {
							ts.add(element);
						}
					}
				}

				//**** Numérotation

				Iterator<ScreenStructure> fieldIterator = ts.iterator();

				// Maps each CORUB to its first field in set order. A later _P or _F whose first
				// field is a _V copies that _V's NUORD and is flagged as written, so both share
				// one number; other repeats are left unchanged.
				HashMap<String, ScreenStructure> hm = new HashMap<String, ScreenStructure>();

				int nuord = 0;
				while (fieldIterator.hasNext()) {
					ScreenStructure ssElement = fieldIterator.next();
					if (hm.containsKey(ssElement.getCORUB())) {
						ScreenStructure sc = hm.get(ssElement.getCORUB());
						if (sc.getNARUE().equals("_V") &&
								(ssElement.getNARUE().equals("_P") || ssElement.getNARUE().equals("_F"))) {
							nuord = sc.getNUORD() ;
							ssElement.setNUORD(nuord);
							ssElement.setElementWrited(true);
						}
					} else {
						hm.put(ssElement.getCORUB(), ssElement);
					}
				}
				Iterator<ScreenStructure> fieldIterator2 = ts.iterator();
				// Highest _V NUORD met so far in set order; unflagged _P and _F fields are shifted
				// past it. Example: _V fields numbered 1 and 2 come before an unshared _F numbered
				// 1, which becomes 3.
				int lastCptV = 0 ;
				while (fieldIterator2.hasNext()) {
					ScreenStructure element = fieldIterator2.next();
					if (element!= null) {
						if (element.getNARUE().equals("_V") ) {
							if (element.getNUORD() > lastCptV) {
								lastCptV = element.getNUORD();
							}				
						} else if (element.getNARUE().equals("_P") || element.getNARUE().equals("_F")) {
							if (!element.getElementWrited()) {
								element.setNUORD((element.getNUORD()+lastCptV));
							}
						}
						// Help data is set up for every _V field, and for _F and _P fields only
						// when HPRT and C2 both hold.
						if (element.getNARUE().equals("_V") || (W400pkvisitor.isHPRT() && C2Option && (element.getNARUE().equals("_F") || element.getNARUE().equals("_P")))){
							W400pkvisitor.initializeFieldForHelp(element);
						}
					}
				}
				// The visitor gets the CS lines first. Every call line then passes through its
				// initializer before the visiting loop below starts.
				W400pkvisitor.initializeDatasForCsLines(screenToGenerate.getCSLines().iterator());
				W400pkvisitor.beforeVisitingCSLines();

				Iterator csLinesIterator1 = screenToGenerate.getCSLines().iterator();
				while (csLinesIterator1.hasNext()) {    				
					Object obj = csLinesIterator1.next();
					// These are separate ifs, not else-if, so an object matching more than one
					// type gets each matching initializer.
					if (obj instanceof PacCSLineSegmentCall) { 
						W400pkvisitor.initializeCSLineSegmentCall((PacCSLineSegmentCall)obj);
					}  
					if (obj instanceof PacCSLineServerCall) { 
						W400pkvisitor.initializeCSLineServerCall((PacCSLineServerCall)obj);
					}			    			
					if (obj instanceof PacCSLineLogicalViewCall) { 
						W400pkvisitor.initializeCSLineLogicalViewCall((PacCSLineLogicalViewCall)obj);
					}	
				}

				Iterator csLinesIterator = screenToGenerate.getCSLines().iterator();
				while (csLinesIterator.hasNext()) {    				
					Object obj = csLinesIterator.next();
					if (obj instanceof PacCSLineSegmentCall) { 
						W400pkvisitor.doSwitch((PacCSLineSegmentCall)obj);		
					} else if (obj instanceof PacCSLineDataElementCall) { 
						W400pkvisitor.doSwitch((PacCSLineDataElementCall)obj);
					} else if (obj instanceof PacCSLineServerCall) { 
						W400pkvisitor.doSwitch((PacCSLineServerCall)obj);
					} else if (obj instanceof PacCSLineLogicalViewCall) { 
						W400pkvisitor.doSwitch((PacCSLineLogicalViewCall)obj);
					} else {
						PTTraceManager traceManager = PTTraceManager.getInstance();
						int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
						if (engineTraceLevel > 0) {
							String message = "DialogLibelGeneration CSline non définie sur écrans" + obj.getClass().toString() + " "
									+ new Date();
							traceManager.trace(DialogClientLibelGeneration.class, "com.ibm.pdp.pac", 1,
									message);
						}	    			
					}
				}
				Iterator geLinesIterator = screenToGenerate.getGELines().iterator();
				while (geLinesIterator.hasNext()) {    				
					Object obj = geLinesIterator.next();
					if (obj instanceof PacGLine) { 
						W400pkvisitor.doSwitch((PacGLine)obj);
					} 
				}
				// The standard CE and CS labels are written only after every line of the screen
				// has been visited.
				W400pkvisitor.writeStandartLabelErrorCE();
				W400pkvisitor.writeStandartLabelErrorCS();

			}
		} 
		catch (Exception e) {
			throw e;
		}      

	}

	/**
	 * The file name prefix comes from the dialog left by the last list item. Dialog "AB" gives a
	 * unique file such as "ABForGEC…Tmp" in java.io.tmpdir. The visitor's list is sorted in place
	 * before writing.
	 */
	private void writeErrLibTmp() {
		String screenTmp = dialog.getName() + "ForGEC";
		GECTmpFileName = GetFileFromPath(screenTmp,  _GECTmpFILE_EXTENSION).getAbsolutePath();
		File file = new File(GECTmpFileName);

		try {
			FileWriter fileOutStream1 = new FileWriter(file);
			PrintWriter  w1OutStream = new PrintWriter(fileOutStream1);
			List <W400> l = W400pkvisitor.getLibelLines();
			Collections.sort(l, ebcdicCmp);
			Iterator<W400> listToWrite = l.iterator();
			while (listToWrite.hasNext()) {
				W400 lineX = listToWrite.next();
				// Each W400 is written as its full segment content followed by the platform line
				// separator.
				String lineS = lineX.getCompleteContentForSegment();
				w1OutStream.write(	lineS + System.getProperty("line.separator") );	
			}
			w1OutStream.close();
		} catch (Exception e) {
			Util.rethrow(e);
		}

		// Set only after a successful write; on failure Util.rethrow is reached first.
		resultTmpFile = file;
	}

	/**
	 * createTempFile makes a new empty file with a generated middle part. Under the JUnit
	 * property, the property is overwritten with the file's path and the file is kept; otherwise
	 * it is removed when the JVM exits.
	 */
	private static File GetFileFromPath(String fileName, String suffix) {

		File temp = null;
		try {
			temp = File.createTempFile(fileName, suffix, new File(System.getProperty("java.io.tmpdir")));
			if (System.getProperty("labelErrorGeneration.W1.junit.process") != null) {
				System.setProperty("labelErrorGeneration.W1.junit.process", temp.getCanonicalPath());
				System.out.println("Junit temp File: " + temp.getCanonicalPath());
			} else {
				temp.deleteOnExit();
			}
		} catch (IOException ioex) {
			Util.rethrow(ioex);
		}

		return temp;
	}

	/**
	 * Orders lines by their first 24 characters under EBCDIC collation. Every W400 toString must
	 * be at least 24 characters long, or substring throws StringIndexOutOfBoundsException.
	 */
	final Comparator<W400> ebcdicCmp = new Comparator<W400>() {
		public int compare(W400 object1, W400 object2) {
			return EBCDICCompare.stringCompare(object1.toString().substring(0, 24), object2.toString().substring(0, 24));
		}
	};

	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
		+ "5725-H03\n"
		+ "(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - "
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
		+ "Contract with Example Corp.";


	public PacScreen getScreen() {
		return this.screen;
	}   

	private String getProject() {
		return this.destination;
	}   

	static boolean isTrace() {
		return _trace;
	}

	/**
	 * Runs the script built by getCommandLineForgenerator. Two threads drain its stdout and stderr
	 * so neither pipe fills and stalls the child. waitFor blocks this thread until the process
	 * ends, and any failure goes to Util.rethrow.
	 */
	private void vapCobolGeneration() {
		long startTime = System.currentTimeMillis();
		try {
			String[] command = getCommandLineForgenerator();
			PacbaseProcessBuilder pb = PacbaseModelService.getInstance().instanciateProcess(command);
			pb.start();
			Thread out = new Thread(new Threader(pb.getInputStream(), "output stream "));
			Thread err = new Thread(new Threader(pb.getErrorStream(), "error stream "));
			out.start();
			err.start();
			pb.waitFor();
		} catch (Exception exception) {
			Util.rethrow(exception);
		}

	}


	/**
	 * The array has seven slots, filled as: script path, data directory, temp label file,
	 * destination, temp directory, dialog name, and the first two characters of the data
	 * directory.
	 */
	private String[] getCommandLineForgenerator() {
		String[] cmd = {"", "", "", "", "", "", ""};

		String userdir1 = GetFileFromPath1(w3SubDirectoryData).getAbsolutePath();
		cmd[0] = userdir1 + File.separator + w3CmdFile;
		cmd[1] = userdir1;
		String currentfileName = getResultTmpFile().getAbsolutePath();
		cmd[2] = getResultTmpFile().getAbsolutePath();
		// Backslashes are turned into slashes only on Linux; elsewhere the destination is passed
		// as given.
		cmd[3] = isLinux ? destination.replace('\\','/') : destination;
		String tempdir = System.getProperty("java.io.tmpdir");
		int end = tempdir.length();
		String s;
		if (isLinux) {
			s = tempdir;
		} else {
			// Outside Linux, the last character of java.io.tmpdir is dropped, so a value like
			// "C:\Temp\" is passed as "C:\Temp".
			end--;
			s = tempdir.substring(0, end);
		}
		cmd[4] = s;
		cmd[5] = dialog.getName(); 
		// For a Windows path such as "C:\work\data\generator", this yields "C:".
		cmd[6] = userdir1.substring(0, 2);
		return cmd;
	}

	/**
	 * Reads one child-process stream line by line; ss labels the stream in trace messages.
	 */
	class Threader implements Runnable {
		BufferedReader br;
		String ss;

		Threader(InputStream is, String s) {
			ss = s;
			br = new BufferedReader( new InputStreamReader(is));
		}

		/**
		 * Reads until end of stream, so the thread ends when the process closes the stream. Lines
		 * are read and discarded even when tracing is off, which keeps the pipe flowing.
		 */
		public void run() {
			try {
				String line;
				while ((line = br.readLine()) != null) {
					PTTraceManager traceManager = PTTraceManager.getInstance();
					int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
					if (engineTraceLevel > 0) {
						String message = " " + new Date() + ss +"\t"+ line;
						traceManager.trace(DialogClientLibelGeneration.class, "com.ibm.pdp.pac", 1, message);
					}
				}
			} catch (Exception exception) {
				Util.rethrow(exception);
			}
		}
	}
	protected File getResultTmpFile() {
		return resultTmpFile;
	}

	protected void setResultTmpFile(File resultFile) {
		this.resultTmpFile = resultFile;
	}

	/**
	 * A non-blank labelErrorFile is used as given and flagged as specific. Otherwise the default
	 * French or English file under w3SubDirectory is chosen, with French taking priority when both
	 * languages are set.
	 */
	protected void setLabelFile() {
		if ((labelErrorFile != null) && (labelErrorFile.trim().length() > 0)) {
			W400pkvisitor.setLabelErrorFile(labelErrorFile);
			W400pkvisitor.setSpecificErrorFile(true);
		} else {
			String standartLabelErrorFileName = w3SubDirectory;
			W400pkvisitor.setSpecificErrorFile(false);  //default labelFile used WITHOUT working directory
			if (langFRErrorFile) {
				standartLabelErrorFileName = standartLabelErrorFileName.concat("DialogLibErrGenerated_francais.txt");
			} else {
				standartLabelErrorFileName = standartLabelErrorFileName.concat("DialogLibErrGenerated_anglais.txt");
			}
			W400pkvisitor.setLabelErrorFile(standartLabelErrorFileName);

		}

	}

	/**
	 * Iterates the list by index and iterator together. Screens always go through init. Dialogs
	 * are skipped when screenGenerate is true; otherwise each dialog gets init, its own CS and GE
	 * lines, its CS labels, and then, unless C3 is selected, init for every screen found for it.
	 */
	protected void screenOrDialogAnalyze (ArrayList<Object> list, boolean screenGenerate) throws Exception {
		Iterator listI = list.iterator() ;
		for (int i=0; i<list.size() ; i++ ) {
			Object obj = listI.next();
			dialToWrite = false;
			if (obj instanceof PacScreen) {
				screen = (PacScreen) obj;
				init();
			} else if (obj instanceof PacDialog && !screenGenerate) {
				screen = null;
				dialog = (PacDialog) obj;
				dialToWrite = true;
				init();
				
				// Only data element, segment and server calls are visited for a dialog; other CS
				// line types, logical view calls included, are only traced.
				Iterator csLinesIterator = dialog.getCSLines().iterator();
				while (csLinesIterator.hasNext()) {    				
					Object objCSD = csLinesIterator.next();
					if (objCSD instanceof PacCSLineDataElementCall) { 
						W400pkvisitor.doSwitch((PacCSLineDataElementCall)objCSD);
					} else if (objCSD instanceof PacCSLineSegmentCall) { 
						W400pkvisitor.doSwitch((PacCSLineSegmentCall)objCSD);
					} else if (objCSD instanceof PacCSLineServerCall) { 
						W400pkvisitor.doSwitch((PacCSLineServerCall)objCSD);
					} else {
						PTTraceManager traceManager = PTTraceManager.getInstance();
						int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
						if (engineTraceLevel > 0) {
							String message = "DialogLibelGeneration CSline non définie sur Dialogue" + objCSD.getClass().toString() + " "
									+ new Date();
							traceManager.trace(DialogClientLibelGeneration.class, "com.ibm.pdp.pac", 1,
									message);
						}	    			
					}					
				}
				Iterator geLinesIterator = dialog.getGELines().iterator();
				while (geLinesIterator.hasNext()) {    				
					Object objGED = geLinesIterator.next();
					if (objGED instanceof PacGLine) { 
						W400pkvisitor.doSwitch((PacGLine)objGED);
					} 
				}
				
				W400pkvisitor.writeStandartLabelErrorCS();

				if (!C3Option) {
					//Get all the screens of the dialog
					List<IPTElement> allElementsForProjects = new ArrayList<IPTElement>();
					IPTLocation location = PTModelService.getLocation(dialog.getLocation());
					for (String path: PTNature.getPaths(dialog.getProject())) {
						IPTProject project = location.getProject( path);
						if (project != null) {
							Iterator<IPTElement> elements = project.elements();
							while (elements.hasNext()) {
								allElementsForProjects.add(elements.next());
							}
						}
					}
					Iterator iteratorN = allElementsForProjects.iterator();
					String dialogProject = dialog.getProject();
					HashMap<String, PacScreen> hScreen = new HashMap();
					HashMap <String, String> doubleScreen = new HashMap();
					System.out.println ("Dialog name,projet,package:"+dialog.getName()+"/"+dialogProject+"/"+dialog.getPackage());
					while(iteratorN.hasNext()){
						Object objS = iteratorN.next();
						if (objS instanceof IPTElement) { 
							IPTElement element = (IPTElement)objS;
							if (!element.getDocument().getType().equals("pacscreen")) {
								continue;
							}
							String project = element.getDocument().getProject();
							String pacKage = element.getDocument().getPackage();
							String nameOfScreen = element.getDocument().getName();
							String type = element.getDocument().getType();
							// Only screens whose name starts with the dialog name belong to it:
							// dialog "AB" takes "AB01" and ignores "AC01".
							if (nameOfScreen.substring(0,2).equals(dialog.getName())) {
								// Rechercher dans hashMap le nom de l'écran. Si trouvé, alors écran en doublon !
								if (!hScreen.containsKey(nameOfScreen.concat(pacKage))) {
									PacScreen unicScreen = (PacScreen)PTModelService.getResource(project, pacKage, nameOfScreen, type);
									hScreen.put(nameOfScreen.concat(pacKage),unicScreen );
								} else {
									hScreen.put(nameOfScreen.concat(pacKage),(PacScreen)null);
									doubleScreen.put(nameOfScreen,pacKage);
								}
							}
						}
					}
					// Each duplicate is fetched again from the dialog's own project. The result
					// replaces the null entry only when its name plus package is already a key.
					Set entries = doubleScreen.entrySet();
					Iterator it = entries.iterator();
					while (it.hasNext()) {
						Map.Entry entry = (Map.Entry) it.next();
						PacScreen screenSelected = (PacScreen)PTModelService.getResource(dialogProject, entry.getValue().toString(), entry.getKey().toString(), "pacscreen");
						if (screenSelected != null && hScreen.containsKey(screenSelected.getName().concat(screenSelected.getPackage()))) {
							hScreen.put(screenSelected.getName().concat(screenSelected.getPackage()), screenSelected);					
						}
					}
					// Every collected screen goes through init while dialog is still set, so init
					// skips the dialog lookup, and listDial keeps the dialog from being visited
					// again.
					Iterator<PacScreen> iter2 = hScreen.values().iterator();
					while(iter2.hasNext()){
						screen = iter2.next();
						init();
					}
				}
			}
		}
	}
}
