/*
 * Collects error-label lines for Pacbase screens and dialogs and passes them to an external
 * generator script. The constructor normalizes the language and C-option flags and configures a
 * W300PacbaseAndKernelVisitor. It then walks the input objects: screens go through init, and
 * dialogs have their CS and GE lines visited and, unless C3 is set, also pull in matching screens
 * from their projects. init visits each library package and dialog name at most once, tracked in
 * listBib and listDial, before visiting screen-level lines. Finally writeErrLibTmp sorts the
 * visitor's W300 lines into a temp file, and vapCobolGeneration runs the GEO35 script on that
 * file.
 */
package com.ibm.pdp.pacbase.generate.dialogLiberr.generate;

import com.ibm.pdp.pacbase.errorLabel.model.W300;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.IPTProject;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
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

public class DialogLibelGeneration {

	/**
	 * Default trace
	 */
	private static boolean _trace = false;

	/**
	 * The related screen
	 */
	private PacScreen _Ecran;
	/**
	 * Dialog whose name prefixes the temp file and is passed to the script as its sixth argument;
	 * set by the constructor, replaced in init by a substitution header's generated entity, or
	 * looked up there from a screen's first two name characters.
	 */
	private PacDialog _Dialogue;

	/**
	 * The current destination folder
	 */
	private String _destination;

	/**
	 * The label error file name
	 */
	private String labelErrorFile;
	/**
	 * Language flags; the constructor forces English on when neither is set, and French wins when
	 * both are set and the standard label file name is chosen.
	 */
	private Boolean langFRErrorFile;
	private Boolean langENErrorFile;

	/**
	 * C options; when none is set C1 is forced on. Only the first true one in the order C1, C2, C3
	 * is passed to the visitor, but C2 and C3 are also read directly: C3 skips screen-level work,
	 * and C2 adds _P/_F help handling when the visitor reports HPRT.
	 */
	private Boolean C1Option;
	private Boolean C2Option;
	private Boolean C3Option;
	/**
	 * Reset to true on each init call and cleared when the current library package is already in
	 * listBib.
	 */
	boolean bibToWrite = true;

	/**
	 * Packages of libraries already visited, so a library shared by several screens is sent to the
	 * visitor only once.
	 */
	private ArrayList<String> listBib;
	/**
	 * Reset on each init call and cleared when the current dialog name is already in listDial.
	 */
	boolean dialToWrite = true;
	/**
	 * Names of dialogs already visited, for the same once-only rule.
	 */
	private ArrayList<String> listDial;

	/**
	 * Prefix of the standard label file name, giving for example
	 * "/DialogLibErrGenerated_anglais.txt".
	 */
	private static String w3SubDirectory = "/";

	/**
	 * The W300 visitor.
	 */
	private W300PacbaseAndKernelVisitor w300pkvisitor;

	/**
	 * Bundle-relative folder holding the generator script; it is resolved to a disk path by
	 * GetFileFromPath1.
	 */
	private static String w3SubDirectoryData = "/data/generator";

	/**
	 * Only the exact OS name "Linux" selects the shell script, forward slashes in the destination
	 * and the unmodified temp directory.
	 */
	private static boolean isLinux = System.getProperty("os.name").equals("Linux");
	/**
	 * Script path appended to the resolved data folder; the Linux one climbs two levels out of it.
	 */
	private static String w3CmdFile = isLinux ? "/../../script_linux/GEO35.sh" : "/GEO35.cmd";
	/**
	 * The Temp file name
	 */
	private String GEOTmpFileName = "";

	/**
	 * Suffix given to File.createTempFile for the sorted label file.
	 */
	public static String _GEOTmpFILE_EXTENSION = ".Tmp";
	private File resultTmpFile;
	/**
	 * Created lazily by getPacLinksEntitiesService.
	 */
	private PacbaseLinksEntitiesService ples;

	/**
	 * Runs the whole generation during construction: visitor setup, visiting every listed screen
	 * or dialog, then writing the temp file and running the script. When screenGenerate is true,
	 * dialogs in the list are ignored and only screens are processed.
	 */
	public DialogLibelGeneration(ArrayList<Object> list, String dest, Boolean langFRLibError, Boolean langENLibError,
			String nameOfLabelErrorFile, boolean C1, boolean C2, boolean C3, boolean screenGenerate) throws Exception {
		_destination = dest;
		labelErrorFile = nameOfLabelErrorFile;
		langFRErrorFile = langFRLibError;
		langENErrorFile = langENLibError;
		C1Option = C1;
		C2Option = C2;
		C3Option = C3;
		// Defaults guarantee that at least one language and one C option are active before the
		// visitor is configured.
		if (!langFRErrorFile && !langENErrorFile)
			langENErrorFile = true;
		if (!C1Option && !C2Option && !C3Option)
			C1Option = true;
		w300pkvisitor = new W300PacbaseAndKernelVisitor(getPacLinksEntitiesService());
		// A non-blank file name is used as a specific label file; otherwise a standard file is
		// chosen by language.
		if (labelErrorFile != null && labelErrorFile.trim().length() > 0) {
			w300pkvisitor.setLabelErrorFile(labelErrorFile);
			w300pkvisitor.setSpecificErrorFile(true);
		} else {
			String standartLabelErrorFileName = w3SubDirectory;
			w300pkvisitor.setSpecificErrorFile(false);
			if (langFRErrorFile) {
				standartLabelErrorFileName = standartLabelErrorFileName.concat("DialogLibErrGenerated_francais.txt");
			} else {
				standartLabelErrorFileName = standartLabelErrorFileName.concat("DialogLibErrGenerated_anglais.txt");
			}

			w300pkvisitor.setLabelErrorFile(standartLabelErrorFileName);
		}
		// The else-if chain passes the visitor only one option, even when several flags are true.
		if (C1Option) {
			w300pkvisitor.setSelectedC1option(C1Option);
		} else if (C2Option) {
			w300pkvisitor.setSelectedC2option(C2Option);
		} else if (C3Option) {
			w300pkvisitor.setSelectedC3option(C3Option);
		}
		this.listBib = new ArrayList<String>();
		this.listDial = new ArrayList<String>();
		Iterator listI = list.iterator();
		// The explicit iterator supplies the elements, while the counter only bounds the loop to
		// list.size().
		for (int i = 0; i < list.size(); i++) {
			Object obj = listI.next();
			if (obj instanceof PacScreen) {
				// A screen goes straight to init with the visitor in screen-documentation mode;
				// _Dialogue keeps any earlier value, and if it is null init looks it up.
				this._Ecran = (PacScreen) obj;
				w300pkvisitor.setDocEcran(true);
				w300pkvisitor.setDocRub(false);
				this.init();
			}

			else if (obj instanceof PacDialog && !screenGenerate) {
				// Clearing _Ecran makes init take its dialog branch and skip screen-level visiting
				// for the dialog itself.
				this._Ecran = null;
				this._Dialogue = (PacDialog) obj;
				this.init();
				Iterator csLinesIterator = this._Dialogue.getCSLines().iterator();

				while (csLinesIterator.hasNext()) {
					Object objCSD = csLinesIterator.next();
					if (objCSD instanceof PacCSLineDataElementCall) {
						w300pkvisitor.doSwitch((PacCSLineDataElementCall) objCSD);
					} else if (objCSD instanceof PacCSLineSegmentCall) {
						w300pkvisitor.doSwitch((PacCSLineSegmentCall) objCSD);
					} else {
						// CS lines of any other type are not visited; they are only traced when
						// the engine trace level is above zero.
						PTTraceManager traceManager = PTTraceManager.getInstance();
						int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
						if (engineTraceLevel > 0) {
							String message = "DialogLibelGeneration CSline non d\u00e9finie sur Dialogue" + objCSD.getClass().toString() + " " + new Date();
							traceManager.trace(DialogLibelGeneration.class, "com.ibm.pdp.pac", 1, message);
						}
					}
				}
				Iterator geLinesIterator = this._Dialogue.getGELines().iterator();
				while (geLinesIterator.hasNext()) {
					Object objGED = geLinesIterator.next();
					if (objGED instanceof PacGLine)
						w300pkvisitor.doSwitch((PacGLine) objGED);
				}
				// Standard CS label errors for the dialog are written after its own CS and GE
				// lines have been visited.
				w300pkvisitor.writeStandartLabelErrorCS();
					if (!C3Option) {
					// Gathers the elements of every project on the dialog project's path, so
					// screens in dependent projects are found as well.
					List<IPTElement> allElementsForProjects = new ArrayList<IPTElement>();
					IPTLocation location = PTModelService.getLocation(_Dialogue.getLocation());
					for (String path : PTNature.getPaths(_Dialogue.getProject())) {
						IPTProject project = location.getProject(path);
						if (project != null) {
							Iterator elements = project.elements();
							while (elements.hasNext())
								allElementsForProjects.add((IPTElement) elements.next());
						}
					}
					Iterator iteratorN = allElementsForProjects.iterator();

					String dialogProject = _Dialogue.getProject();
					String dialoguePackage = _Dialogue.getPackage();
					String Nom_Ecran_Dialogue = "";
					// hScreen maps screen name plus package to the loaded screen; doubleScreen
					// records keys seen more than once across projects.
					HashMap<String, PacScreen> hScreen = new HashMap<String, PacScreen>();
					HashMap<String, String> doubleScreen = new HashMap<String, String>();
					while (iteratorN.hasNext()) {
						Object objS = iteratorN.next();
						if (objS instanceof IPTElement) {
							IPTElement element = (IPTElement) objS;
							if (element.getDocument().getType().equals("pacscreen")) {
								String project = element.getDocument().getProject();
								String pacKage = element.getDocument().getPackage();
								String nameOfScreen = element.getDocument().getName();
								String type = element.getDocument().getType();
								// Matches a screen to the dialog by its first two characters, so
								// screen "AB0001" belongs to dialog "AB"; names shorter than two
								// characters would make substring throw.
								Nom_Ecran_Dialogue = nameOfScreen.substring(0, 2);
								if (Nom_Ecran_Dialogue.equals(this._Dialogue.getName())) {
									// The first occurrence of a name and package loads the screen;
									// a repeat occurrence nulls the entry and records it so it can
									// be resolved below.
									if (!hScreen.containsKey(nameOfScreen.concat(pacKage))) {
										PacScreen unicScreen = (PacScreen) PTModelService.getResource(project, pacKage, nameOfScreen, type);
										hScreen.put(nameOfScreen.concat(pacKage), unicScreen);
									} else {
										hScreen.put(nameOfScreen.concat(pacKage), null);
										doubleScreen.put(nameOfScreen, pacKage);
									}
								}
							}
						}
					}
					Set entries = doubleScreen.entrySet();
					Iterator it = entries.iterator();
					while (it.hasNext()) {
						Map.Entry entry = (Map.Entry) it.next();
						// Each duplicate is reloaded from the dialog's own project and restored
						// only if its name plus package is an existing key.
						PacScreen screenSelected = (PacScreen) PTModelService.getResource(dialogProject, entry.getValue().toString(), entry.getKey().toString(), "pacscreen");
						if (screenSelected != null && hScreen.containsKey(screenSelected.getName().concat(screenSelected.getPackage()))) {
							hScreen.put(screenSelected.getName().concat(screenSelected.getPackage()), screenSelected);
						}
					}

					Iterator<PacScreen> iter2 = hScreen.values().iterator();
					while (iter2.hasNext()) {
						PacScreen nextScreen = iter2.next();
						// Duplicates that could not be resolved stay null and are skipped.
						if (nextScreen == null)
							continue;
						// Each matched screen is wrapped and processed as in the screen branch,
						// with the documentation line counter reset first.
						_Ecran = new PacScreenWrapper(nextScreen);
						w300pkvisitor.setDocEcran(true);
						w300pkvisitor.setDocRub(false);
						w300pkvisitor.setCurrentNuLigForDoc(0);
						init();
					}

				}
			}
		}
		/* Write the sorted label lines to a temp file, then run the generator on it */
		this.writeErrLibTmp();
		// vapCobolGeneration builds its command from resultTmpFile and _Dialogue, so
		// writeErrLibTmp must run first.
		this.vapCobolGeneration();
	}

	/**
	 * Finds a file inside this plug-in bundle. When it is absent from the bundle, the path is
	 * resolved against the bundle's "src" folder by a recursive call.
	 */
	private static File GetFileFromPath2(String fileName) {
		IPath path = new Path(fileName);
		URL url = FileLocator.find(Activator.getDefault().getBundle(), path, null);
		File file = null;
		if (url == null)
		{
			/* Not found in the bundle: resolve it relative to the src folder */
			file = GetFileFromPath2("src");
			return new File(file.getAbsolutePath() + File.separator + fileName);
		} else
			try {
				// Resolving turns the bundle URL into a local file URL; on IOException the trace
				// is printed and null is returned.
				url = FileLocator.resolve(url);
				file = new File(url.getFile());
			} catch (IOException ioex) {
				ioex.printStackTrace();
			}
		return file;
	}

	/**
	 * Same lookup as GetFileFromPath2, but the fallback is relative to the bundle root "."; used
	 * to locate the generator data folder.
	 */
	private static File GetFileFromPath1(String fileName) {
		IPath path = new Path(fileName);
		URL url = FileLocator.find(com.ibm.pdp.pacbase.generate.Activator.getDefault().getBundle(), path, null);
		File file = null;
		if (url == null)
		{
			/* Not found in the bundle: resolve it relative to the bundle root */
			file = GetFileFromPath1(".");
			return new File(file.getAbsolutePath() + File.separator + fileName);
		} else
			try {
				url = FileLocator.resolve(url);
				file = new File(url.getFile());
			} catch (IOException ioex) {
				ioex.printStackTrace();
			}
		return file;
	}

	/**
	 * Lazily creates a single service instance, which the constructor hands to the visitor.
	 */
	public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		if (ples == null) {
			ples = new PacbaseLinksEntitiesService();
		}
		return ples;
	}

	/**
	 * Sends the current library, dialog and, unless C3 is set, the current screen with all its CE,
	 * CS and GE lines to the visitor. It relies on listBib and listDial persisting across calls.
	 */
	private void init() throws Exception {
		// Any value of the "trace" system property turns the static trace flag on; nothing turns
		// it off again.
		String parm = System.getProperty("trace");
		if (parm != null) {
			_trace = true;
		}

		try {
			// getProject returns _destination, so this assignment leaves it unchanged.
			this._destination = this.getProject();
			PacLibrary libScreen = null;
			// With a substitution header, screenToGenerate becomes the generated entity: its CE,
			// CS and GE lines are visited, while doSwitch and the position analysis below still
			// use _Ecran.
			PacScreen screenToGenerate = this._Ecran;
			if (_Ecran != null) {
				libScreen = this._Ecran.getGenerationParameter();
				if (libScreen == null) {
					PacGenerationHeader pacHeader = this._Ecran.getGenerationHeader();
					if (pacHeader != null) {
						if (pacHeader instanceof PacLibrarySubstitutionGenerationHeader) {
							libScreen = ((PacLibrarySubstitutionGenerationHeader) pacHeader)
									.getGenerationParameter();
							screenToGenerate = (PacScreen) ((PacLibrarySubstitutionGenerationHeader) pacHeader)
									.getGeneratedRadicalEntity();
						}
					}
				}
			} 

			else if (_Dialogue != null) {
				// The dialog branch applies the same header rule but replaces _Dialogue itself.
				libScreen = this._Dialogue.getGenerationParameter();
				if (libScreen == null) {
					PacGenerationHeader pacHeader = this._Dialogue.getGenerationHeader();
					if (pacHeader != null) {
						if (pacHeader instanceof PacLibrarySubstitutionGenerationHeader) {
							libScreen = ((PacLibrarySubstitutionGenerationHeader) pacHeader)
									.getGenerationParameter();
							this._Dialogue = (PacDialog) ((PacLibrarySubstitutionGenerationHeader) pacHeader)
									.getGeneratedRadicalEntity();
						}
					}
				}
			}
			// Both the duplicate check and the add below dereference libScreen, so a screen or
			// dialog must yield a library here.
			this.bibToWrite = true;
			if (listBib != null && listBib.size() > 0) {
				Iterator listOfBib = listBib.iterator();
				while (listOfBib.hasNext() && this.bibToWrite) {
					if (listOfBib.next().equals(libScreen.getPackage())) {
						this.bibToWrite = false;
					}
				}
			}
			if (bibToWrite) {
				listBib.add(libScreen.getPackage());
				this.w300pkvisitor.doSwitch(libScreen);
			}
			this.dialToWrite = true;
			if (_Dialogue == null) {
				// The owning dialog is found from the screen's first two name characters, as in
				// the constructor.
				String dialogCode = screenToGenerate.getName().substring(0, 2);
				screenToGenerate.getPackage();
				screenToGenerate.getLocation();

				String typeEntiteBL = "pacdialog";
				RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(screenToGenerate, dialogCode,
						typeEntiteBL);
				if (obj instanceof PacDialog) {
					this._Dialogue = (PacDialog) obj;
				}
			}
			// This check dereferences _Dialogue, so it assumes the lookup above succeeded whenever
			// listDial is not empty.
			if (this.listDial != null && this.listDial.size() > 0) {
				Iterator listOfDial = this.listDial.iterator();
				while (listOfDial.hasNext() && this.dialToWrite) {
					if (listOfDial.next().equals(this._Dialogue.getName())) {
						this.dialToWrite = false;
					}
				}
			}
			if (this.dialToWrite) {
				if (this._Dialogue != null) {
				listDial.add(_Dialogue.getName());
				this.w300pkvisitor.doSwitch(this._Dialogue);
				}
			}
			if (!C3Option && _Ecran != null) {
				// Line and segment counters restart for each screen before it is visited.
				w300pkvisitor.setCurrentNulig(0);
				w300pkvisitor.setCurrentNuseg(0);
				w300pkvisitor.setDocEcran(true);
				w300pkvisitor.setDocRub(false);
				w300pkvisitor.doSwitch(_Ecran);
				Iterator ceLinesIterator = screenToGenerate.getCELines().iterator();
				while (ceLinesIterator.hasNext()) {
					Object obj = ceLinesIterator.next();
					if (obj instanceof PacCELineField)
						this.w300pkvisitor.doSwitch((PacCELineField) obj);
					else if (obj instanceof PacCELineScreenCall)
						w300pkvisitor.doSwitch((PacCELineScreenCall) obj);
				}
				// A second pass over the CE lines prepares _P entries, but only when the visitor
				// reports HPRT and C2 is selected.
				if (this.w300pkvisitor.isHPRT() && C2Option) {
					ceLinesIterator = screenToGenerate.getCELines().iterator();
					while (ceLinesIterator.hasNext()) {
						Object obj = ceLinesIterator.next();
						if (obj instanceof PacCELineField)
							this.w300pkvisitor.initializeCELineFieldForP((PacCELineField) obj);
						else if (obj instanceof PacCELineScreenCall)
							this.w300pkvisitor.initializeCELineScreenCallForP((PacCELineScreenCall) obj);
					}
				}
				// Keeps only fields with a non-blank CORUB and a NARUE of _V, _F or _P. The
				// TreeSet orders them by ScreenStructure's natural ordering and drops any that
				// compare as equal.
				ScreenPositions sp = new ScreenPositions();
				sp.analyse(this._Ecran, libScreen);
				TreeSet<ScreenStructure> ts = new TreeSet<ScreenStructure>();
				ScreenStructure[] tab = sp.getAllFields();
				int tabLength = tab.length;
				for (int i = 0; i < tabLength; i++) {
					ScreenStructure element = tab[i];
					if (element != null) {
						if (element.getCORUB().trim().length() > 0) {
							if (element.getNARUE().equals("_V") || element.getNARUE().equals("_F")
									|| element.getNARUE().equals("_P"))

							{
								ts.add(element);
							}
						}
					}
				}

				// The first entry per CORUB is remembered. A later _P or _F whose CORUB belongs to
				// a remembered _V takes that _V's NUORD and is marked written. For example, a _V
				// at 3 and a _P for the same CORUB leave the _P at 3.
				Iterator<ScreenStructure> fieldIterator = ts.iterator();
				HashMap<String, ScreenStructure> hm = new HashMap<String, ScreenStructure>();
				int nuord = 0;
				while (fieldIterator.hasNext()) {
					ScreenStructure ssElement = fieldIterator.next();
					if (hm.containsKey(ssElement.getCORUB())) {
						ScreenStructure sc = hm.get(ssElement.getCORUB());
						if (sc.getNARUE().equals("_V")
								&& (ssElement.getNARUE().equals("_P") || ssElement.getNARUE().equals("_F"))) {
							nuord = sc.getNUORD();
							ssElement.setNUORD(nuord);
							ssElement.setElementWrited(true);
						}
					} else
						hm.put(ssElement.getCORUB(), ssElement);
				}
				// Unwritten _P and _F entries are shifted past the highest _V NUORD seen earlier
				// in set order. For example, with a max _V of 5, a _P at 2 becomes 7. Entries
				// marked written keep the NUORD of the _V field that shares their CORUB.
				int lastCptV = 0;
				fieldIterator = ts.iterator();
				while (fieldIterator.hasNext()) {
					ScreenStructure element = fieldIterator.next();
					if (element != null) {
						if (element.getNARUE().equals("_V")) {
							if (element.getNUORD() > lastCptV) {
								lastCptV = element.getNUORD();
							}
						} else if ((element.getNARUE().equals("_P") || element.getNARUE().equals("_F"))) {
							if (!element.getElementWrited()) {
								element.setNUORD(element.getNUORD() + lastCptV);
							}

						}
						// Help data is built for every _V field, and for _F and _P fields only
						// under HPRT with C2.
						if (element.getNARUE().equals("_V")
								|| (w300pkvisitor.isHPRT() && C2Option
										&& (element.getNARUE().equals("_F") || element.getNARUE().equals("_P")))) {
							w300pkvisitor.initializeFieldForHelp(element);
						}
					}
				}
				// The CS data is initialized, and every segment call is registered in a first
				// pass, before the second pass visits the CS lines; the visits rely on that
				// prepared state.
				w300pkvisitor.initializeDatasForCsLines(screenToGenerate.getCSLines().iterator());

				w300pkvisitor.beforeVisitingCSLines();
				Iterator csLinesIterator = screenToGenerate.getCSLines().iterator();
				while (csLinesIterator.hasNext()) {
					Object obj = csLinesIterator.next();
					if (obj instanceof PacCSLineSegmentCall)
						w300pkvisitor.initializeCSLineSegmentCall((PacCSLineSegmentCall) obj);
				}
				csLinesIterator = screenToGenerate.getCSLines().iterator();
				while (csLinesIterator.hasNext()) {
					Object obj = csLinesIterator.next();
					if (obj instanceof PacCSLineDataElementCall) {
						w300pkvisitor.doSwitch((PacCSLineDataElementCall) obj);
					} else if (obj instanceof PacCSLineSegmentCall)
						w300pkvisitor.doSwitch((PacCSLineSegmentCall) obj);
					else {
						PTTraceManager traceManager = PTTraceManager.getInstance();
						int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
						if (engineTraceLevel > 0) {
							String message = "DialogLibelGeneration CSline non d\u00e9finie sur \u00e9crans" + obj.getClass().toString() + " " + new Date();
							traceManager.trace(DialogLibelGeneration.class, "com.ibm.pdp.pac", 1, message);
						}
					}
				}
				// GE lines are visited last so the standard CE and CS errors written afterwards
				// follow all screen content.
				Iterator geLinesIterator = screenToGenerate.getGELines().iterator();
				while (geLinesIterator.hasNext()) {
					Object obj = geLinesIterator.next();
					if (obj instanceof PacGLine)
						w300pkvisitor.doSwitch((PacGLine) obj);
				}
				/* Write the standard label errors */
				w300pkvisitor.writeStandartLabelErrorCE();
				w300pkvisitor.writeStandartLabelErrorCS();
			}
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Writes every label line collected by the visitor to a temp file named after the dialog, one
	 * line per entry with the platform line separator, and remembers that file for the generator
	 * command.
	 */
	private void writeErrLibTmp() {
		String screenTmp = this._Dialogue.getName() + "ForGEO";
		this.GEOTmpFileName = GetFileFromPath(screenTmp, _GEOTmpFILE_EXTENSION).getAbsolutePath();
		File file = new File(this.GEOTmpFileName);
		PrintWriter w1OutStream = null;
		try {
			FileWriter fileOutStream1 = new FileWriter(file);
			w1OutStream = new PrintWriter(fileOutStream1);
			String lineS = "";
			List<W300> l =  w300pkvisitor.getLibelLines();
			// Sorts the list returned by getLibelLines in EBCDIC order of each entry's
			// 24-character key prefix.
			Collections.sort(l, ebcdicCmp);
			Iterator<W300> listToWrite = l.iterator();
			while (listToWrite.hasNext()) {
				W300 lineX = listToWrite.next();
				lineS = lineX.getCompleteContentForSegment();
				w1OutStream.write(lineS + System.getProperty("line.separator"));
			}
		} catch (Exception e) {
			// Errors are rethrown through Util.rethrow, and the writer is always closed.
			Util.rethrow(e);
		} finally {
			if (w1OutStream != null)
				w1OutStream.close();
		}
		this.resultTmpFile = file;
	}

	/**
	 * createTempFile inserts a generated number between prefix and suffix; the prefix is the
	 * dialog name plus "ForGEO", which meets its three-character minimum. If the JUnit property is
	 * set, the path is stored in it and the file is kept; otherwise the file is deleted when the
	 * JVM exits.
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
	 * Compares only the first 24 characters of each W300's toString in EBCDIC order, so every
	 * entry's text must be at least 24 characters long.
	 */
	final Comparator<W300> ebcdicCmp = new Comparator<W300>() {
		public int compare(W300 object1, W300 object2) {
			return EBCDICCompare.stringCompare(object1.toString().substring(0, 24), object2.toString().substring(0, 24));
		}
	};

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
			+ "0000-X00\n" //$NON-NLS-1$
			+ "(C) Copyright Sample Vendor 2010, 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * Get the related screen
	 * 
	 * @return The screen
	 */
	public PacScreen getScreen() {
		// Returns the last screen processed, which may be a PacScreenWrapper or null after a
		// dialog.
		return this._Ecran;
	}

	/**
	 * Get the destination
	 * 
	 * @return The destination
	 */
	private String getProject() {
		return this._destination;
	}

	/**
	 * Return the trace status
	 *
	 * @return True if trace is requested
	 */
	static boolean isTrace() {
		// True once any init call has seen the "trace" system property.
		return _trace;
	}

	/**
	 * Starts the generator script and drains its output and error streams on two threads so it
	 * cannot block on a full pipe. The calling thread then waits for the process to exit; the
	 * reader threads are not joined. Failures are rethrown through Util.rethrow.
	 */
	private void vapCobolGeneration() {
		long current = System.currentTimeMillis();
		try {
			String[] command = getCommandLineForgenerator();
			PacbaseProcessBuilder pb =  PacbaseModelService.getInstance().instanciateProcess(command);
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
	 * Builds a seven-part command: script, data folder, temp label file, destination, temp
	 * directory, dialog name and the first two characters of the data folder path. For example,
	 * "C:\plugin\data\generator" yields "C:".
	 */
	private String[] getCommandLineForgenerator() {
		String[] cmd = new String[7];
		/* Script path followed by its arguments */
		String userDir = GetFileFromPath1(w3SubDirectoryData).getAbsolutePath();
		// w3CmdFile starts with "/", so the path holds a doubled separator, which the file system
		// accepts.
		cmd[0] = userDir + File.separator + w3CmdFile;
		cmd[1] = userDir; // execution directory
		this.getResultTmpFile().getAbsolutePath();

		cmd[2] = this.getResultTmpFile().getAbsolutePath();
		// On Linux, backslashes in the destination become forward slashes.
		cmd[3] = isLinux ? this._destination.replace('\\', '/') : this._destination;
		String tempdir = System.getProperty("java.io.tmpdir");
		int end = tempdir.length();
		String s;
		if (isLinux) {
			s = tempdir;
		} else {
			// Outside Linux the last character of the temp directory is dropped, so "C:\Temp\"
			// becomes "C:\Temp".
			end--;
			s = tempdir.substring(0, end);
		}
		cmd[4] = s;
		cmd[5] = this._Dialogue.getName();
		cmd[6] = userDir.substring(0, 2);
		return cmd;
	}

	/**
	 * Reads one process stream line by line until it ends; lines are always consumed, but they are
	 * traced only when the engine trace level is above zero, tagged with the stream label ss.
	 */
	class Threader implements Runnable {
		BufferedReader br;
		String ss;

		Threader(InputStream is, String s) {
			ss = s;
			br = new BufferedReader(new InputStreamReader(is));
		}

		public void run() {
			try {
				String line;
				while ((line = br.readLine()) != null) {
					PTTraceManager traceManager = PTTraceManager.getInstance();
					int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
					if (engineTraceLevel > 0) {
						String message = " " + new Date() + ss + "\t" + line;
						traceManager.trace(DialogLibelGeneration.class, "com.ibm.pdp.pac", 1, message);
					}
				}
			} catch (Exception e) {
				Util.rethrow(e);
			}
		}
	}

	/**
	 * Get the result tmp name
	 *
	 * @return The result tmp file name
	 */
	protected File getResultTmpFile() {
		// Set by writeErrLibTmp and read by getCommandLineForgenerator.
		return this.resultTmpFile;
	}

	/**
	 * Set the result tmp name
	 *
	 * @param resultFile
	 *            The result file name
	 *
	 */
	protected void setResultTmpFile(File resultFile) {
		this.resultTmpFile = resultFile;
	}
}
