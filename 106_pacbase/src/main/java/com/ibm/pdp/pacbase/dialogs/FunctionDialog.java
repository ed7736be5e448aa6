package com.ibm.pdp.pacbase.dialogs;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.views.GeneratedCodeStructureTreeView;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.ProcedureLine;
import com.ibm.pdp.pacbase.extension.ProcedureLineConstants;
import com.ibm.pdp.pacbase.extension.ServerTags;
import com.ibm.pdp.pacbase.extension.TagsAndDetails;
import com.ibm.pdp.util.Strings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.part.WorkbenchPart;

/**
 * 
 * This class activates a dialog to create a new function according to a deposit point previously selected in the
 * editor.
 * 
 */
public class FunctionDialog extends Dialog implements ProcedureLineConstants {

	private String begLine;
	private String endLine;
	private ITextProcessor textProcessor;
	private IEditor iEditor;
	private boolean atBeginning;
	private boolean forEncap;
	private boolean forInsertion;
	private int relativePosition;
	// mode d'insertion : true relatif (before, after), false absolu
	private boolean isRelative;
	private boolean isForBatchGenerator;
	private boolean isCSServer;
	private boolean subAtFirstLevel;
	private boolean forgetSubFunction;
	private boolean activateIndexes;
	// controles de saisie correspondant aux widgets
	protected Text _function;
	protected Text _subFunction;
	protected Text _level;
	// Zones de saisies dans le message d'erreur du PACBASE AREA
	private Label _lblImage;
	private Label _lblError;

	private boolean sizeInit = false;

	// valeurs permettant d'initialiser la recherche de clef
	private String selectedFunctionCode;
	private String selectedSubFunctionCode;
	private int startOffset;
	private int endOffset;
	private String functionCodeToSuggest;
	private String subFunctionCodeToSuggest;
	private String nextFunctionCode;
	private String nextSubFunctionCode;
	private String precedingFunctionCode;
	private String precedingSubFunctionCode;

	// valeurs saisies dans l'ecran
	private String functionCode;
	private String subFunctionCode;
	private String level;

	// booleen de demarrage
	private boolean init = false;

	// nouvelle clef trouvee dans la procedure
	private boolean lexicographicInsertionPossible;
	private boolean found;
	private boolean isLineCut; // true si les deux points sont avant 72
	private boolean isCursorInsert;
	private boolean isStructGeneratedCode;
	private int decale;
	private int geographicalInsertionIndex;
	private int detailBeginIndex;
	private int detailEndIndex;
	private String detailedTitle;
	private boolean useDetailedTitle;

	// liste contenant les code de fonction :
	private ArrayList < String > functionsList;
	// liste contenant les sous-code de fonction : code (2) + ss code (2)
	private ArrayList < String > subFunctionsList;

	public static final String copyright = "" +
			"Licensed Materials - Property of Northwind Software\n" +
			"5724-T07\n" +
			"(C) Copyright Northwind Software 2010, 2011.   All rights reserved.\n" +
			"US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with Northwind Software."; //$NON-NLS-1$

	/**
	 * Constructor for Generated Code Tree context menu.
	 * 
	 * @param view
	 *            viewer to get parent information
	 */
	public FunctionDialog(GeneratedCodeStructureTreeView view, boolean forInsert) {
		super(view.getViewSite().getShell());

		textProcessor = view.getController().getTextProcessor();
		iEditor = view.getAssociatedEditor();
		isStructGeneratedCode = true;
		// Must run before anything reads the string fields, which are null until then. It does not
		// reset forInsertion, which is set afterwards.
		initialisations();
		forInsertion = forInsert;
		this.setShellStyle(this.getShellStyle() | SWT.RESIZE);
	}

	/**
	 * Constructor for Editor context menu
	 * 
	 * @param editor
	 *            editor to get parent information
	 */
	public FunctionDialog(IEditor editor, boolean forInsert) {
		super(((WorkbenchPart) editor).getSite().getShell());

		textProcessor = editor.getController().getTextProcessor();
		iEditor = editor;
		isStructGeneratedCode = false;
		initialisations();
		forInsertion = forInsert;
		this.setShellStyle(this.getShellStyle() | SWT.RESIZE);
	}

	private void initialisations() {

		isRelative = false;
		isForBatchGenerator = false;
		isCSServer = false;
		forEncap = false;
		atBeginning = false;
		subAtFirstLevel = false;
		forgetSubFunction = false;
		activateIndexes = false;

		functionCode = "";
		subFunctionCode = "";
		begLine = "";
		endLine = "";

		detailBeginIndex = -1;
		detailEndIndex = -1;
		detailedTitle = "";
		useDetailedTitle = false;

		// valeurs permettant d'initialiser la recherche de clef
		startOffset = -1;
		endOffset = -1;
		selectedFunctionCode = "";
		functionCodeToSuggest = "";
		precedingFunctionCode = "";
		nextFunctionCode = "";
		selectedSubFunctionCode = "";
		subFunctionCodeToSuggest = "";
		precedingSubFunctionCode = "";
		nextSubFunctionCode = "";

		// nouvelle clef trouvee dans la procedure
		lexicographicInsertionPossible = false;
		geographicalInsertionIndex = -1;
		found = false;
		isLineCut = false;
		isCursorInsert = false;
		decale = 0;
		functionsList = new ArrayList < String >();
		subFunctionsList = new ArrayList < String >();
	}

	public String getFunctionCode() {
		return functionCode;
	}

	public void setLevel(int lvl) {
		level = String.valueOf(lvl);
	}

	public String getSubFunctionCode() {
		return subFunctionCode;
	}

	// lance la mode de placement de la Function relatif (Before, After)
	// par defaut, on est en absolu
	public void setRelativePosition(int rel) {
		relativePosition = rel;
		isRelative = true;
	}

	public void setAbsoluteInsertionMode() {
		isRelative = false;
	}

	public void setForBatchGenerator() {
		isForBatchGenerator = true;
	}

	public void setAtBeginning() {
		atBeginning = true;
	}

	public void setForEncapsulation() {
		forEncap = true;
	}

	public void setForCSServer() {
		isCSServer = true;
	}

	public void setSubAtFirstLevel() {
		subAtFirstLevel = true;
	}

	public void forgetSubFunction() {
		forgetSubFunction = true;
	}

	public void activateIndexes() {
		activateIndexes = true;
	}

	public void useDetailedTitle() {
		useDetailedTitle = true;
	}

	public void setCursorInsert(int decaleValue) {
		isCursorInsert = true;
		decale = decaleValue;
	}

	// relatifs
	private boolean isBefore() {
		// relativePosition 0 is Before, 1 is Replace and 2 is After. These only apply in relative
		// mode.
		if (isRelative && relativePosition == 0)
			return true;
		return false;
	}

	private boolean isReplace() {
		if (isRelative && relativePosition == 1)
			return true;
		return false;
	}

	private boolean isAfter() {
		if (isRelative && relativePosition == 2)
			return true;
		return false;
	}

	// absolu
	private boolean isAbsolute() {
		return !isRelative;
	}

	/*
	 * Cas assimilables a AFTER (soit relatif, soit absolu, avec parfois des particularites)
	 */
	private boolean isApres() {
		// True for absolute mode and for relative After, so absolute insertions follow the After
		// rules.
		if (isRelative && relativePosition != 2)
			return false;
		return true;
	}

	// creation de la shell et affichage du titre
	@Override
	protected void configureShell(Shell shell) {

		super.configureShell(shell);

		// This runs while the shell is created, so findBestNextCodes and the setters must have
		// been called before the dialog opens, because the title reads their results.
		String title;
		Object[] objs = new Object[1];

		if (atBeginning) {
			title = Messages.FunctionDialog_CREATE_FUNCTION_BEGINNING;
		}
		else if (!subAtFirstLevel && selectedSubFunctionCode.length() != 0
				|| forInsertion
				|| forEncap) {
			if (subOK(selectedSubFunctionCode) && !forInsertion && !forEncap) {
				objs[0] = "F" + selectedFunctionCode + (forgetSubFunction ? "" : selectedSubFunctionCode);
				if (isBefore())
					title = NLS.bind(Messages.FunctionDialog_CREATE_SUB_FUNCTION_BEFORE, objs);
				else
				if (isReplace())
					title = NLS.bind(Messages.FunctionDialog_MODIFY_SUB_FUNCTION, objs);
				else
					title = NLS.bind(Messages.FunctionDialog_CREATE_SUB_FUNCTION_AFTER, objs);
			}
			else {
				if (!forInsertion && forEncap) {
					objs[0] = "F" + selectedFunctionCode + selectedSubFunctionCode;
					title = NLS.bind(Messages.FunctionDialog_ENCAPSULATE_SUB_FUNCTION_INSIDE, objs);
				}
				else if (selectedSubFunctionCode.length() == 0 && forInsertion) {
					objs[0] = "F" + selectedFunctionCode;
					title = NLS.bind(Messages.FunctionDialog_INSERT_SUB_FUNCTION_INSIDE, objs);
				}
				else {
					objs[0] = "F" + selectedFunctionCode + selectedSubFunctionCode;
					title = NLS.bind(Messages.FunctionDialog_INSERT_SUB_FUNCTION_INSIDE, objs);
				}
			}
		}
		else {
			// titre de base
			if (selectedFunctionCode.length() == 2 && (!subAtFirstLevel || forgetSubFunction)) {
				objs[0] = "F" + selectedFunctionCode;
			}
			else
			if (selectedFunctionCode.length() == 2 && subAtFirstLevel) {
				objs[0] = "F" + selectedFunctionCode + selectedSubFunctionCode;
			}
			else {
				objs[0] = detailedTitle;
			}
			if (isBefore())
				title = NLS.bind(Messages.FunctionDialog_CREATE_FUNCTION_BEFORE, objs);
			else
			if (isReplace())
				title = NLS.bind(Messages.FunctionDialog_MODIFY_FUNCTION, objs);
			else
				title = NLS.bind(Messages.FunctionDialog_CREATE_FUNCTION_AFTER, objs);
		}

		// s'il existe une detail line
		if (detailedTitle.length() == 6 && detailedTitle.substring(1, 3).equals(selectedFunctionCode)) {
			title += detailedTitle.substring(3, 6);
		}
		else
		if (detailedTitle.length() == 8 && detailedTitle.substring(1, 3).equals(selectedFunctionCode)) {
			title += detailedTitle.substring(5, 8);
		}
		else
		if (detailedTitle.length() == 12 && detailedTitle.substring(1, 3).equals(selectedFunctionCode)) {
			title += detailedTitle.substring(5, 12);
		}
		else
		if ((useDetailedTitle || isCSServer) && detailedTitle.length() > 0) {
			if (forInsertion || selectedSubFunctionCode.length() != 0)
				if (forInsertion)
					title = NLS.bind(Messages.FunctionDialog_INSERT_SUB_FUNCTION_INSIDE, detailedTitle);
				else
				if (isBefore())
					title = NLS.bind(Messages.FunctionDialog_CREATE_SUB_FUNCTION_BEFORE, detailedTitle);
				else
				if (isReplace())
					title = NLS.bind(Messages.FunctionDialog_MODIFY_SUB_FUNCTION, detailedTitle);
				else
					title = NLS.bind(Messages.FunctionDialog_CREATE_SUB_FUNCTION_AFTER, detailedTitle);
			else
				if (isBefore())
					title = NLS.bind(Messages.FunctionDialog_CREATE_FUNCTION_BEFORE, detailedTitle);
				else
				if (isReplace())
					title = NLS.bind(Messages.FunctionDialog_MODIFY_FUNCTION, detailedTitle);
				else
					title = NLS.bind(Messages.FunctionDialog_CREATE_FUNCTION_AFTER, detailedTitle);
		}

		// on affiche le bon titre
		shell.setText(title);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite specComposite = new Composite(parent, 128);
		GridLayout gridL = new GridLayout(2, true);
		gridL.makeColumnsEqualWidth = false;
		specComposite.setLayout(gridL);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		specComposite.setLayoutData(data);
		createSpecificGroup(specComposite);

		Composite messComposite = new Composite(parent, 1024);
		gridL = new GridLayout(2, true);
		gridL.makeColumnsEqualWidth = false;
		messComposite.setLayout(gridL);
		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		messComposite.setLayoutData(data);
		createMessageGroup(messComposite);

		return parent;
	}

	// on preremplit le formulaire avec les bonnes valeurs
	@Override
	protected Control createButtonBar(Composite parent) {
		Control control = super.createButtonBar(parent);

		// Only two-character suggestions are shown, so the "notInit" marker and empty results
		// leave the field blank.
		if (functionCodeToSuggest.length() == 2) {
			_function.setText(functionCodeToSuggest);
		}
		if (subFunctionCodeToSuggest.length() == 2) {
			_subFunction.setText(subFunctionCodeToSuggest);
		}

		getButton(IDialogConstants.OK_ID).setEnabled(isDialogComplete());

		// s'il y a un warning d'emblee
		if (found) {
			displayWarnings();
		}

		return control;
	}

	// affiche les messages d'erreurs
	private void createMessageGroup(Composite parent) {
		// permet de mettre une icone a la place de l'icone warning si vrai
		_lblImage = PTWidgetTool.createLabel(parent, "");

		// cree la zone de saisie contenant le message d'erreur eventuel
		_lblError = PTWidgetTool.createLabel(parent, "");
	}

	/**
	 * Constructs the dialog's specific area.
	 * 
	 * @param parent
	 *            dialog page composite
	 */
	protected void createSpecificGroup(Composite parent) {
		createFunctionGroup(parent);
		createSubFunctionGroup(parent);
		createLevelGroup(parent);
		if (_function.isEnabled()) {
			_function.setFocus();
		}
		else {
			_subFunction.setFocus();
		}
	}

	// permet de mettre le bouton Ok a visible dans le cas d'erreurs
	private void updateOKButton(boolean enabled) {
		getButton(IDialogConstants.OK_ID).setEnabled(enabled);
		// The size is set once, on the first modification: 340 pixels wide and fifteen text lines
		// high.
		if (!sizeInit) {
			int he = _function.getLineHeight();
			getShell().setSize(340, he * 15);
			sizeInit = true;
		}
	}

	// cree la zone du code fonction
	private void createFunctionGroup(Composite composite) {

		PTWidgetTool.createLabel(composite, Messages.FunctionDialog_FUNCTION_CODE);

		// on cree un champ de type texte dans lequel on placera le numero de la fonction
		_function = PTWidgetTool.createTextField(composite, false, false);

		// le code fonction n'est pas modifiable sous une sous-fonction selectionnee ou en insertion
		if ((!subAtFirstLevel
				&& subOK(selectedSubFunctionCode)) || forInsertion) {
			// Under a selected sub, or when inserting, the function code is fixed and only the sub
			// field can be edited.
			_function.setEnabled(false);
		}

		// on cree un nouvel evenement lorsqu'il "bouge" le champ _function de saisie
		_function.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				// Checks are skipped while the field is disabled, as when createButtonBar fills
				// it.
				if (_function.getEnabled()) {
					boolean enabled = isFunctionInsertionPossible();
					updateOKButton(enabled);
				}
			}
		});
	}

	// cree la zone du code sous-fonction
	private void createSubFunctionGroup(Composite composite) {
		PTWidgetTool.createLabel(composite, Messages.FunctionDialog_SUB_FUNCTION_CODE);
		_subFunction = PTWidgetTool.createTextField(composite, false, false);
		_subFunction.setEnabled((!subAtFirstLevel && subOK(selectedSubFunctionCode)) || forInsertion);
		_subFunction.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				boolean enabled = isFunctionInsertionPossible();
				updateOKButton(enabled);
			}
		});
	}

	// affiche le niveau (non modifiable)
	private void createLevelGroup(Composite composite) {
		PTWidgetTool.createLabel(composite, Messages.FunctionDialog_LEVEL);
		_level = PTWidgetTool.createTextField(composite, false, false);
		_level.setEnabled(false);
	}

	public void setOffsets(int start, int end) {
		startOffset = start;
		endOffset = end;
	}

	public void setTextNodeIndexes(int beginIndex, int endIndex) {
		detailBeginIndex = beginIndex;
		detailEndIndex = endIndex;
	}

	public void setDetailedTitle(String txt) {
		detailedTitle = txt;
	}

	// parcours des lignes du texte editor en cours
	public void findBestNextCodes(String code, String subCode) {

		// liste des fonctions et sous fonctions du texte
		findFunctionsAndSubFunctions();

		// valeurs permettant d'initialiser la recherche de clef
		// zone selectionnee
		selectedFunctionCode = code;
		selectedSubFunctionCode = subCode;
		geographicalInsertionIndex = -1;

		// valeurs suggerees
		functionCodeToSuggest = "notInit";
		subFunctionCodeToSuggest = "";
		precedingFunctionCode = "";
		precedingSubFunctionCode = "";
		nextFunctionCode = "";
		nextSubFunctionCode = "";

		IDocument doc = iEditor.getDocument();
		int nbDocLines = doc.getNumberOfLines();
		// cette valeur est utilisee pour savoir si on est dans la Procedure a priori
		boolean prcDiv = false;
		// booleen contenant si relatif ou absolu
		boolean containsRel = false;

		// variable permettant de connaitre le nombre de caracteres de la ligne du document en cours
		int nbChars = 0;

		// initialisations generales
		found = false;
		String currFunc = "", currSubFunc = ""; // currFunc = code fonction en cours
												// currSubFunc = code fonction en cours + code sous-function en cours

		// variable ayant pour valeur la ligne en cours du document library et sa taille
		int currLine = 0;

		// lecture de chaque ligne du document en mode editor ou structured generated code
		while (currLine < nbDocLines) {

			// on place le texte dans le document puis son size
			String line = "";
			int lineLen;
			try {
				int offset = doc.getLineOffset(currLine);
				lineLen = doc.getLineLength(currLine);
				line = doc.get(offset, lineLen);
				// cut the line separator
				if (-1 < line.indexOf(Strings.getLineSeparator())) {
					// getLineLength counts the delimiter. It is stripped so that column tests,
					// such as the 73 to 78 length check, see only the text.
					line = line.substring(0, lineLen - Strings.getLineSeparator().length());
				}
			}
			catch (BadLocationException e) {
				line = "";
				lineLen = 0;
			}

			currLine++;

			// on fait passer prcDiv a vrai si on est dans la procedure (permet de commencer a checker les fonctions)
			prcDiv = prcDiv ? true : line.indexOf("PROCEDURE") == 7;

			// permet de trouver le debut de programme si creation de la premiere fonction d'un programme, avec a 0
			// l'indice
			if (!found && !forInsertion && atBeginning && line.indexOf("PROCEDURE") == 7) {
				found = true;
				// At the beginning, the text goes right after the PROCEDURE line: nbChars +
				// lineLen is the offset of the next line. An explicit endOffset takes precedence.
				geographicalInsertionIndex = endOffset == -1 ? nbChars + lineLen : endOffset;
			}

			// EVALUATION DE CHAQUE LIGNE
			if (prcDiv && line.indexOf("PROCEDURE") == -1) {

				// Only the first procedure line 73 to 78 characters long sets endLine. Its text
				// from column 72 on is appended to each new begin line and to the *N line.
				if (endLine.length() == 0 && 72 < line.length() && line.length() <= 78) {
					endLine = line.substring(72, line.length());
				}

				// Keeps the first six columns of each line read until a match. New lines reuse
				// this prefix as their number.
				if (6 <= line.length() && !found) {
					begLine = line.substring(0, 6);
				}

				int posType = debut(line, code, subCode);

				containsRel = containsRelative(line);
				// Relative lines also yield 3 or 7 but carry no label, so they must not overwrite
				// the current codes.
				if (!containsRel) {
					if (posType == 3 || posType == 1 || posType == 4 || posType == 2) {
						currFunc = ProcedureLine.function(line);
						if (posType == 4 || posType == 2) {
							currSubFunc = "";
						}
					}
					else
					if (posType == 7 || posType == 6 || posType == 8 || posType == 5) {
						currSubFunc = ProcedureLine.subFunction(line);
						// When the fourth character is '.' or '-', only three characters are kept,
						// so "10A-" gives the sub1 code "10A".
						if (currSubFunc.charAt(3) == '.' || currSubFunc.charAt(3) == '-') {
							currSubFunc = currSubFunc.substring(0, 3);
						}
						currFunc = currSubFunc.substring(0, 2);
					}
				}

				// CAS PARTICULIERS DE DEBUT
				// les cas du Before, After dans le Function Insertion dialogue sont similaires donc on accepte les Before
				// comme si elles etaient des After avec atbeg != 0

				// 1er cas : ajout d'une fonction au debut lexicographique (atBeginning)
				if (found && !forInsertion && atBeginning && posType == 3) { // Before compris
					String sugg = intermediate("", currFunc, true);
					lexicographicInsertionPossible = (sugg.length() == 2);
					functionCodeToSuggest = lexicographicInsertionPossible ? sugg : findChoiceAfter(currFunc);
					nextFunctionCode = currFunc;
					break;
				}

				// Until the match, each other function or relative line seen becomes the lower
				// bound of a Before suggestion.
				if (!found && !forInsertion && isBefore() && (posType == 3 || posType == 7)
						&& (subCode.length() == 0 || subAtFirstLevel)) {
					precedingFunctionCode = currFunc;
				}
				else
				// cas normal Before ou At Beginning
				if (!forInsertion
						&& isBefore()
						&& !activateIndexes
						&& isBeforeFunctionFound(posType, line, code, subCode, nbChars)) {
					found = true;
					// For Before, the highest free code between the preceding function and the
					// selected one is suggested.
					String sugg = intermediate(precedingFunctionCode, code, false);
					lexicographicInsertionPossible = (sugg.length() == 2);
					functionCodeToSuggest = lexicographicInsertionPossible ? sugg : findChoiceAfter(code);
					if (endOffset == -1) {
						geographicalInsertionIndex = nbChars;
					}
					else {
						geographicalInsertionIndex = endOffset;
					}
					break;
				}
				else
				// cas pour sub
				if (!found && !forInsertion && isBefore() && posType == 7 && subOK(subCode) && totOK(currSubFunc)) {
					precedingFunctionCode = currSubFunc.substring(0, 2);
					precedingSubFunctionCode = currSubFunc.substring(2);
				}
				else
				// cas sub normal
				if (!forInsertion
						&& isBefore()
						&& !activateIndexes
						&& isBeforeSubFunctionFound(posType, line, code, subCode, nbChars)) {
					found = true;
					functionCodeToSuggest = code;
					// If the last sub seen belongs to the same function, the search runs between
					// the two subs. Otherwise the selected sub is the first in its function and
					// there is no lower sub.
					if (code.equals(precedingFunctionCode)) {
						String sugg = intermediate(
								precedingFunctionCode + precedingSubFunctionCode,
								code + subCode, false);
						lexicographicInsertionPossible = (sugg.length() == 4);
						subFunctionCodeToSuggest = lexicographicInsertionPossible ? sugg.substring(2, 4) : findChoiceBefore(
								code, subCode);
					}
					else // 2-points
					{
						lexicographicInsertionPossible = true;
						precedingSubFunctionCode = "";
						subFunctionCodeToSuggest = findChoiceBefore(code, subCode);
					}
					if (endOffset == -1) {
						geographicalInsertionIndex = nbChars;
					}
					else {
						geographicalInsertionIndex = endOffset;
					}
					break;
				}
				else
				// cas REPLACE
				if (!found && !forInsertion && isReplace() && !activateIndexes &&
						((posType == 2 && subCode.length() == 0) || (posType == 5 && subOK(subCode) && subAtFirstLevel))) {
					found = true;
				}
				else
				// cas pour sub
				if (!found && !forInsertion && isReplace() && !activateIndexes && posType == 5 && subOK(subCode)) {
					found = true;
				}
				else
				// cas detail line
				if (!found && !forInsertion && isReplace() && posType == 0 && detailBeginIndex == nbChars) {
					found = true;
					geographicalInsertionIndex = detailEndIndex;
				}
				else
				// detail line deja trouve
				if (found && !forInsertion && isReplace() && posType == 0 && geographicalInsertionIndex == -1) {
					geographicalInsertionIndex = nbChars;
				}
				else
				// cas premier niveau REPLACE
				if (found && !forInsertion && isReplace() && isFirstLevel(subCode, posType)) {
					// After a match, the next function begin is the upper bound, and the lowest
					// free code above the selected one is chosen.
					String sugg = intermediate(code, currFunc, true);
					lexicographicInsertionPossible = (sugg.length() == 2);
					functionCodeToSuggest = lexicographicInsertionPossible ? sugg : findChoiceAfter(code);
					nextFunctionCode = currFunc;
					if (geographicalInsertionIndex == -1) {
						geographicalInsertionIndex = nbChars;
					}
					break;
				}
				else
				// cas sous-niveau ou REPLACE
				if (found && !forInsertion && isReplace() && posType == 7) {
					String sugg = intermediate(code + subCode, currSubFunc, true);
					lexicographicInsertionPossible = (sugg.length() == 4);
					functionCodeToSuggest = code;
					subFunctionCodeToSuggest = lexicographicInsertionPossible ? sugg.substring(2, 4) : findChoiceAfter(
							code, subCode);
					nextFunctionCode = currSubFunc.substring(0, 2);
					nextSubFunctionCode = currSubFunc.substring(2);
					if (geographicalInsertionIndex == -1) {
						geographicalInsertionIndex = nbChars;
					}
					break;
				}
				else
				// cas suite sinon REPLACE
				if (found && !forInsertion && isReplace() && (posType == 2 || posType == 8) && subOK(subCode)) {
					String nxt = findChoiceAfter(code, subCode);
					lexicographicInsertionPossible = (nxt.length() == 2);
					functionCodeToSuggest = code;
					subFunctionCodeToSuggest = nxt;
					nextFunctionCode = code;
					nextSubFunctionCode = "";
					if (geographicalInsertionIndex == -1) {
						geographicalInsertionIndex = nbChars;
					}
					break;
				}
				else
				// si pas encore trouve et insertion After enfant selectionne
				// premier cas, niveau 0
				if (!found && !forInsertion && isApres() && !activateIndexes &&
						((posType == 2 && subCode.length() == 0) || (posType == 5 && subOK(subCode)))) {
					found = true;
				}
				else
				// detail line
				if (!found && !forInsertion && isApres() && posType == 0 && detailBeginIndex == nbChars) {
					found = true;
					geographicalInsertionIndex = detailEndIndex;
					if (code.length() == 0) {
						code = currFunc;
					}
				}
				else
				// 2eme cas l'enfant selectionne est deja trouve
				if (found && !forInsertion && isApres() && posType == 0 && geographicalInsertionIndex == -1) {
					geographicalInsertionIndex = nbChars;
				}
				else
				// premier cas, premier niveau
				if (found && !forInsertion && isApres() && isFirstLevel(subCode, posType)) {
					// A relative line only fixes the position. The scan goes on so that the next
					// real label still supplies the suggestion.
					if (!containsRel) {
						String sugg = intermediate(code, currFunc, true);
						lexicographicInsertionPossible = (sugg.length() == 2);
						functionCodeToSuggest = lexicographicInsertionPossible ? sugg : findChoiceAfter(code);
						nextFunctionCode = currFunc;
					}
					if (endOffset == -1) {
						if (geographicalInsertionIndex == -1) {
							geographicalInsertionIndex = nbChars;
						}
					}
					else {
						geographicalInsertionIndex = endOffset;
					}
					if (!containsRel) {
						break;
					}
				}
				else
				// premier cas, sous-niveau
				if (found && !forInsertion && isApres() && subOK(subCode) && posType == 7) {
					if (!containsRel) {
						String sugg = intermediate(code + subCode, currSubFunc, true);
						lexicographicInsertionPossible = (sugg.length() == 4);
						functionCodeToSuggest = code;
						subFunctionCodeToSuggest = lexicographicInsertionPossible ? sugg.substring(2, 4) : findChoiceAfter(
								code, subCode);
						nextFunctionCode = currSubFunc.substring(0, 2);
						nextSubFunctionCode = currSubFunc.substring(2);
					}
					if (endOffset == -1) {
						if (geographicalInsertionIndex == -1) {
							geographicalInsertionIndex = nbChars;
						}
					}
					else {
						geographicalInsertionIndex = endOffset;
					}
					if (!containsRel) {
						break;
					}
				}
				else
				// suite
				if (found && !forInsertion && isApres() && subOK(subCode) &&
						(posType == 8 ||
								posType == 2 ||
								(!subAtFirstLevel && posType == 5 && detailBeginIndex != -1))) {
					String nxt = findChoiceAfter(code, subCode);
					lexicographicInsertionPossible = (nxt.length() == 2);
					functionCodeToSuggest = code;
					subFunctionCodeToSuggest = nxt;
					nextFunctionCode = code;
					nextSubFunctionCode = "";
					if (endOffset == -1) {
						if (geographicalInsertionIndex == -1) {
							geographicalInsertionIndex = nbChars;
						}
					}
					else {
						geographicalInsertionIndex = endOffset;
					}
					break;
				}
				else
				// cas niveau 0
				if (!found && forInsertion && !activateIndexes &&
						((posType == 1 && subCode.length() == 0) || (posType == 6 && subOK(subCode)))) {
					found = true;
					// on trouve si les 2 points sont apres 72
					int dec = has2Points(line);
					if (isStructGeneratedCode && dec != -1) {
						isLineCut = true;
						decale = dec;
						geographicalInsertionIndex = nbChars + dec;
					}
				}
				else
				// cas detail line
				if (!found && forInsertion && activateIndexes && detailBeginIndex == nbChars) {
					found = true;
					// on trouve si les 2 points sont apres 72
					int dec = has2Points(line);
					if (isStructGeneratedCode && dec != -1) {
						isLineCut = true;
						decale = dec;
						geographicalInsertionIndex = nbChars + dec;
					}
					else {
						geographicalInsertionIndex = detailBeginIndex + lineLen;
					}
					// dans ce cas la function code to suggest prend la valeur de la fonction selectionnee
					// si pas de subFunction code, le subFunction code to suggest vaut "AA"
					String strSub = subOK(subCode) ? subCode : "AA";
					String nxt = findChoiceAfter(code, strSub);
					lexicographicInsertionPossible = (nxt.length() == 2);
					functionCodeToSuggest = code;
					subFunctionCodeToSuggest = nxt;
					nextFunctionCode = code;
					nextSubFunctionCode = "";
					break;
				}
				else
				// detail line deja trouve
				if (found && forInsertion && posType == 0 && geographicalInsertionIndex == -1) {
					// A cursor insert places the text at the selection start rather than at the
					// start of the line.
					if (isCursorInsert)
						geographicalInsertionIndex = startOffset;
					else
						geographicalInsertionIndex = nbChars;
				}
				else
				// cas niveau 1 ou sous-niveau
				if (found && forInsertion && (posType == 2 || posType == 5)) {
					lexicographicInsertionPossible = true;
					functionCodeToSuggest = code;
					// dans ce cas la function code est celui selectionne
					// si pas de sub function code, le function code sugg + vaut "AA"
					String strSub = subOK(subCode) ? subCode : "AA";
					subFunctionCodeToSuggest = findChoiceAfter(code, strSub);
					if (endOffset == -1) {
						if (geographicalInsertionIndex == -1) {
							geographicalInsertionIndex = nbChars;
						}
					}
					else {
						geographicalInsertionIndex = endOffset;
					}
					break;
				}
				else
				// cas suite
				if (found && forInsertion && posType == 7) {
					// dans ce cas la function code to suggest prend la valeur de la fonction selectionnee
					// si pas de subFunction code, le subFunction code to suggest vaut "AA"
					String strSub = subOK(subCode) ? subCode : "AA";
					String sugg = intermediate(code + strSub, currSubFunc, true);
					lexicographicInsertionPossible = (sugg.length() == 4);
					functionCodeToSuggest = code;
					subFunctionCodeToSuggest = lexicographicInsertionPossible ? sugg.substring(2, 4) : findChoiceAfter(
							code, subCode);
					nextFunctionCode = currSubFunc.substring(0, 2);
					nextSubFunctionCode = currSubFunc.substring(2);
					if (endOffset == -1) {
						if (geographicalInsertionIndex == -1) {
							geographicalInsertionIndex = nbChars;
						}
					}
					else {
						geographicalInsertionIndex = endOffset;
					}
					break;
				}
			}
			// nbChars grows only after a line is evaluated, so inside the loop it is the offset
			// where the current line starts, delimiters included. Every
			// "geographicalInsertionIndex = nbChars" therefore means "insert before this line",
			// and "detailBeginIndex == nbChars" matches the line that starts the detail.
			nbChars += lineLen;
		}

		// dans le cas d'un Replace encap et quand on suggere une fonction
		if (found && !forInsertion && functionCodeToSuggest.equals("notInit")) {
			lexicographicInsertionPossible =
					(selectedFunctionCode.length() == 2) &&
							(selectedSubFunctionCode.length() == 0) &&
							!selectedFunctionCode.equals("99");
			if (geographicalInsertionIndex == -1) {
				geographicalInsertionIndex = nbChars;
			}
			functionCodeToSuggest = lexicographicInsertionPossible ? intermediate(code, "", true) : "";
		}

		// gestion des insertions CS Server
		if (isCSServer && !found && detailEndIndex != -1) {
			geographicalInsertionIndex = detailEndIndex;
			functionCodeToSuggest = code;
			subFunctionCodeToSuggest = subCode;
			found = true;
		}
	}

	// teste si la clef a ete trouvee
	public boolean isInsertionPositionFound() {
		if (found && geographicalInsertionIndex != -1) {
			return true;
		}
		return false;
	}

	// est-ce le premier niveau
	private boolean isFirstLevel(String subCode, int type) {
		// Types 3 and 7 are other begins or relative lines. They end the selected item at first
		// level; with a sub code this holds only under subAtFirstLevel.
		if (subCode.length() == 0 && (type == 3 || type == 7))
			return true;
		if (type == 3 || type == 7)
			return subAtFirstLevel;
		return false;
	}

	/*
	 * Teste si la function insertion est possible
	 */
	private boolean isFunctionInsertionPossible() {

		// isDialogComplete must run first, because it copies the fields into functionCode and
		// subFunctionCode, which isFunctionHere tests.
		boolean ret = isDialogComplete() && init && !isFunctionHere();

		if (ret) {
			displayWarnings(); // VALEURS SUGGEREES
		}

		return ret;
	}

	// permet de tester sur les conditions de zone permettant de tester si le dialog est complet
	private boolean isDialogComplete() {

		// init becomes true only once every check passes, and isFunctionInsertionPossible requires
		// it.
		init = false;

		if (!found || geographicalInsertionIndex == -1) {
			setErrorMessage(Messages.FunctionDialog_INSERTION_POSITION_NOT_FOUND, null, true);
			return false;
		}

		// zone obligatoire
		functionCode = _function.getText().toUpperCase().trim();
		subFunctionCode = _subFunction.getText().toUpperCase().trim();
		// A level that was never set shows as empty.
		_level.setText(level != null ? level : "");

		if (functionCode.length() == 0) {
			setErrorMessage(Messages.FunctionDialog_FUNCTION_CODE, Messages.FunctionDialog_DATA_REQUIRED, true);
			return false;
		}
		else
		// sous-fonction requise en insertion ou sous une sous-fonction selectionnee
		if ((forInsertion || !subAtFirstLevel && subOK(selectedSubFunctionCode)) && subFunctionCode.length() == 0) {
			// A sub code is required when inserting, or when a sub below first level is selected.
			setErrorMessage(Messages.FunctionDialog_SUB_FUNCTION_CODE, Messages.FunctionDialog_DATA_REQUIRED, true);
			return false;
		}

		if (functionCode.length() != 2) {
			setErrorMessage(Messages.FunctionDialog_FUNCTION_CODE, Messages.FunctionDialog_LENGTH_INVALID, true);
			return false;
		}

		// function reservee et pas de subfunction
		if (!forInsertion && isFunctionReserved(functionCode) && subFunctionCode.length() == 0) {
			setErrorMessage(Messages.FunctionDialog_FUNCTION_CODE, Messages.FunctionDialog_RESERVED_FUNCTION, true);
			return false;
		}

		if (subFunctionCode.length() != 0 && subFunctionCode.length() != 2) {
			setErrorMessage(Messages.FunctionDialog_SUB_FUNCTION_CODE, Messages.FunctionDialog_LENGTH_INVALID, true);
			return false;
		}

		// test sur l'alphanum
		if (functionCode.length() == 2 && !ProcedureLine.isZoneAlphaNum(functionCode, 0, 2)) {
			setErrorMessage(Messages.FunctionDialog_FUNCTION_CODE, Messages.FunctionDialog_MUST_BE_ALPHANUM, true);
			return false;
		}

		// test sur hierarchie
		if (!forInsertion && functionCode.length() == 2 && subFunctionCode.length() == 2) {
			// With a sub code, the function must be the one the scan suggested, since the sub is
			// placed under that function.
			if (!functionCodeToSuggest.equals(functionCode)) {
				setErrorMessage(Messages.FunctionDialog_FUNCTION_CODE, Messages.FunctionDialog_MUST_BE_FROM_ABOVE, true);
				return false;
			}
		}

		if (forInsertion && functionCode.length() == 2 && !functionCodeToSuggest.equals(functionCode)) {
			setErrorMessage(Messages.FunctionDialog_FUNCTION_CODE, Messages.FunctionDialog_MUST_BE_FROM_ABOVE, true);
			return false;
		}

		if (subFunctionCode.length() == 2 && !ProcedureLine.isZoneAlphaNum(subFunctionCode, 0, 2)) {
			setErrorMessage(Messages.FunctionDialog_SUB_FUNCTION_CODE, Messages.FunctionDialog_MUST_BE_ALPHANUM, true);
			return false;
		}

		if (subFunctionCode.trim().length() == 0) {
			subFunctionCode = "";
		}

		setErrorMessage(null, null, true);
		init = true;
		return true;
	}

	/*
	 * Permet de placer les messages d'erreurs a la place de la rubrique "description" et d'afficher l'icone au-dessus a
	 * la place de l'icone des warnings
	 */
	private void displayWarnings() {
		// Normaliser Before et After (suite si erreur)
		if (isApres() || isReplace()) {
			// Warnings do not disable OK. In EBCDIC order letters come before digits, so AA is the
			// lowest two-character code and 99 the highest.
			if (lexicographicInsertionPossible) {
				if (selectedSubFunctionCode.length() == 0 &&
						nextSubFunctionCode.length() == 0 &&
						selectedFunctionCode.length() == 2 &&
						nextFunctionCode.length() == 2 &&
						(Ebcdic.stringCompare(selectedFunctionCode, functionCode) > 0 ||
								Ebcdic.stringCompare(functionCode, nextFunctionCode) > 0)) {
					Object[] args = new Object[2];
					args[0] = selectedFunctionCode;
					args[1] = nextFunctionCode;
					String text = NLS.bind(Messages.FunctionDialog_CHOOSE_FUNCTION_BETWEEN, args);
					setErrorMessage(text, null, false);
				}
				else if (selectedSubFunctionCode.length() == 0 &&
						nextSubFunctionCode.length() == 0 &&
						selectedFunctionCode.length() == 0 &&
						nextFunctionCode.length() == 2 &&
						Ebcdic.stringCompare(functionCode, nextFunctionCode) > 0) {
					Object[] args = new Object[1];
					args[0] = nextFunctionCode;
					String text = NLS.bind(Messages.FunctionDialog_CHOOSE_FUNCTION_BELOW, args);
					setErrorMessage(text, null, false);
				}
				else if (selectedSubFunctionCode.length() == 0 &&
						nextSubFunctionCode.length() == 0 &&
						selectedFunctionCode.length() == 2 &&
						nextFunctionCode.length() == 0 &&
						Ebcdic.stringCompare(selectedFunctionCode, functionCode) > 0) {
					Object[] args = new Object[1];
					args[0] = selectedFunctionCode;
					String text = NLS.bind(Messages.FunctionDialog_CHOOSE_FUNCTION_ABOVE, args);
					setErrorMessage(text, null, false);
				}
				else if (!subAtFirstLevel && subOK(selectedSubFunctionCode) &&
						nextSubFunctionCode.length() == 2 &&
						(Ebcdic.stringCompare(selectedSubFunctionCode, subFunctionCode) > 0 ||
								Ebcdic.stringCompare(subFunctionCode, nextSubFunctionCode) > 0)) {
					Object[] args = new Object[2];
					args[0] = selectedSubFunctionCode;
					args[1] = nextSubFunctionCode;
					String text = NLS.bind(Messages.FunctionDialog_CHOOSE_SUB_FUNCTION_BETWEEN, args);
					setErrorMessage(text, null, false);
				}
				else if (!subAtFirstLevel && selectedSubFunctionCode.length() == 0 &&
						nextSubFunctionCode.length() == 2 &&
						Ebcdic.stringCompare(subFunctionCode, nextSubFunctionCode) > 0) {
					Object[] args = new Object[1];
					args[0] = nextSubFunctionCode;
					String text = NLS.bind(Messages.FunctionDialog_CHOOSE_SUB_FUNCTION_BELOW, args);
					setErrorMessage(text, null, false);
				}
				else if (!subAtFirstLevel && subOK(selectedSubFunctionCode) &&
						nextSubFunctionCode.length() == 0 &&
						Ebcdic.stringCompare(selectedSubFunctionCode, subFunctionCode) > 0) {
					Object[] args = new Object[1];
					args[0] = selectedSubFunctionCode;
					String text = NLS.bind(Messages.FunctionDialog_CHOOSE_SUB_FUNCTION_ABOVE, args);
					setErrorMessage(text, null, false);
				}
			}
		}
		if (lexicographicInsertionPossible && isBefore()) {
			displayBeforeWarnings();
		}

		// FONCTIONS
		if (!lexicographicInsertionPossible && nextFunctionCode.length() == 2 &&
				(subAtFirstLevel || selectedSubFunctionCode.length() == 0)) {
			setErrorMessage(Messages.FunctionDialog_FUNC_ADD_NOT_LEXICOGRAPHIC, null, false);
		}
		// SUB-FONCTIONS
		else if (!lexicographicInsertionPossible && nextSubFunctionCode.length() == 2 &&
				subOK(selectedSubFunctionCode)) {
			setErrorMessage(Messages.FunctionDialog_SUB_FUNC_ADD_NOT_LEXICOGRAPHIC, null, false);
		}
		// FONCTIONS
		else if (!lexicographicInsertionPossible && precedingFunctionCode.length() == 2 &&
				(subAtFirstLevel || precedingSubFunctionCode.length() == 0)) {
			setErrorMessage(Messages.FunctionDialog_FUNC_ADD_NOT_LEXICOGRAPHIC, null, false);
		}
		// SUB-FONCTIONS
		else if (!lexicographicInsertionPossible && precedingSubFunctionCode.length() == 2 &&
				subOK(selectedSubFunctionCode)) {
			setErrorMessage(Messages.FunctionDialog_SUB_FUNC_ADD_NOT_LEXICOGRAPHIC, null, false);
		}
	}

	/**
	 * Normaliser Before (suite si erreur)
	 */
	private void displayBeforeWarnings() {

		// FONCTIONS
		if (selectedSubFunctionCode.length() == 0 && precedingSubFunctionCode.length() == 0 &&
				selectedFunctionCode.length() == 2 &&
				precedingFunctionCode.length() == 2 &&
				(Ebcdic.stringCompare(precedingFunctionCode, functionCode) > 0 ||
						Ebcdic.stringCompare(functionCode, selectedFunctionCode) > 0)) {
			Object[] args = new Object[2];
			args[0] = precedingFunctionCode;
			args[1] = selectedFunctionCode;
			String text = NLS.bind(Messages.FunctionDialog_CHOOSE_FUNCTION_BETWEEN, args);
			setErrorMessage(text, null, false);
		}
		// FONCTIONS
		else if (selectedSubFunctionCode.length() == 0 &&
				precedingSubFunctionCode.length() == 0 &&
				selectedFunctionCode.length() == 2 &&
				precedingFunctionCode.length() == 0 &&
				Ebcdic.stringCompare(functionCode, selectedFunctionCode) > 0) {
			Object[] args = new Object[1];
			args[0] = selectedFunctionCode;
			String text = NLS.bind(Messages.FunctionDialog_CHOOSE_FUNCTION_BELOW, args);
			setErrorMessage(text, null, false);
		}
		// FONCTIONS
		else if (selectedSubFunctionCode.length() == 0 && precedingSubFunctionCode.length() == 0 &&
				precedingFunctionCode.length() == 2 &&
				selectedFunctionCode.length() == 0 &&
				Ebcdic.stringCompare(precedingFunctionCode, functionCode) > 0) {
			Object[] args = new Object[1];
			args[0] = precedingFunctionCode;
			String text = NLS.bind(Messages.FunctionDialog_CHOOSE_FUNCTION_ABOVE, args);
			setErrorMessage(text, null, false);
		}
		// SOUS-FONCTIONS
		else if (subOK(selectedSubFunctionCode) &&
				precedingSubFunctionCode.length() == 2 &&
				(Ebcdic.stringCompare(precedingSubFunctionCode, subFunctionCode) > 0 ||
						Ebcdic.stringCompare(subFunctionCode, selectedSubFunctionCode) > 0)) {
			Object[] args = new Object[2];
			args[0] = precedingSubFunctionCode;
			args[1] = selectedSubFunctionCode;
			String text = NLS.bind(Messages.FunctionDialog_CHOOSE_SUB_FUNCTION_BETWEEN, args);
			setErrorMessage(text, null, false);
		}
		// SOUS-FONCTIONS
		else if (subOK(selectedSubFunctionCode) &&
				precedingSubFunctionCode.length() == 0 &&
				Ebcdic.stringCompare(subFunctionCode, selectedSubFunctionCode) > 0) {
			Object[] args = new Object[1];
			args[0] = selectedSubFunctionCode;
			String text = NLS.bind(Messages.FunctionDialog_CHOOSE_SUB_FUNCTION_BELOW, args);
			setErrorMessage(text, null, false);
		}
		// SOUS-FONCTIONS
		else if (selectedSubFunctionCode.length() == 0 &&
				precedingSubFunctionCode.length() == 2 &&
				Ebcdic.stringCompare(precedingSubFunctionCode, subFunctionCode) > 0) {
			Object[] args = new Object[1];
			args[0] = precedingSubFunctionCode;
			String text = NLS.bind(Messages.FunctionDialog_CHOOSE_SUB_FUNCTION_ABOVE, args);
			setErrorMessage(text, null, false);
		}
	}

	// permet de placer les messages d'erreurs a la place de la rubrique "description" et d'afficher l'icone au-dessus a
	// la place de l'icone des warnings
	protected void setErrorMessage(String message1, String message2, boolean isError) {
		if (message1 != null) {
			if (isError) {
				_lblImage.setImage(PdpPacbasePlugin.getImage("icons/nodesview/error.gif")); //$NON-NLS-1$
			}
			else {
				_lblImage.setImage(PdpPacbasePlugin.getImage("icons/nodesview/warning.gif")); //$NON-NLS-1$
			}
			_lblError.setText(message1);
			if (message2 != null) {
				_lblError.setText(message1 + " : " + message2); //$NON-NLS-1$
			}
		}
		else {
			_lblImage.setImage(null);
			// Blank text rather than an empty string keeps the label's width when pack()
			// recomputes it.
			_lblError.setText("                                                            "); //$NON-NLS-1$
		}
		// fait en sorte que les composants se placent comme il faut
		_lblError.getParent().pack();
		_lblError.getParent().redraw();
	}

	private boolean isFunctionHere() {

		if (functionCode.length() == 2 && subFunctionCode.length() == 0) {
			// test sur la function deja existante
			if (functionsList.contains(functionCode)) {
				setErrorMessage(Messages.FunctionDialog_FUNCTION_CODE, Messages.FunctionDialog_ALREADY_THERE, true);
				return true;
			}

			if (TagsAndDetails.isTagBeginOfDetail(textProcessor, "F" + functionCode)) {
				setErrorMessage(Messages.FunctionDialog_FUNCTION_CODE, Messages.FunctionDialog_ALREADY_INSIDE_DETAIL_LINE, true);
				return true;
			}
		}
		else if (functionCode.length() == 2 && subFunctionCode.length() == 2) {
			// test sur la function deja existante hors dialogue
			if (subFunctionsList.contains(functionCode + subFunctionCode)) {
				setErrorMessage(Messages.FunctionDialog_SUB_FUNCTION_CODE, Messages.FunctionDialog_ALREADY_THERE, true);
				return true;
			}

			if (TagsAndDetails.isTagBeginOfDetail(textProcessor, "F" + functionCode + subFunctionCode)) {
				setErrorMessage(Messages.FunctionDialog_SUB_FUNCTION_CODE, Messages.FunctionDialog_ALREADY_INSIDE_DETAIL_LINE, true);
				return true;
			}
		}
		return false;
	}

	// parcours des lignes du texte encap en cours
	private void findFunctionsAndSubFunctions() {

		// on place le texte dans le token pour avoir chaque ligne
		StringTokenizer st = new StringTokenizer(textProcessor.getText().toString(), Strings.getLineSeparator());

		// Unlike findBestNextCodes, PROCEDURE may appear at any column here. StringTokenizer
		// splits on each separator character and skips empty lines.
		boolean prcDiv = false;
		while (st.hasMoreTokens()) {

			String line = st.nextToken(); // lecture de la ligne suivante

			// on fait passer prcDiv a vrai si on est dans la procedure (permet de commencer a checker les fonctions)
			prcDiv = prcDiv ? true : line.indexOf("PROCEDURE") > -1;

			// EVALUATION DES LIGNES
			if (prcDiv) {
				// Begin and end labels both count, so a code is taken even if only one of its
				// labels is present.
				if (ProcedureLine.isBegFunction(line)) {
					String func = ProcedureLine.function(line);
					if (func.length() == 2 && !functionsList.contains(func)) {
						functionsList.add(func);
					}
				}
				else
				if (ProcedureLine.isEndFunction(line)) {
					String func = ProcedureLine.function(line);
					if (func.length() == 2 && !functionsList.contains(func)) {
						functionsList.add(func);
					}
				}
				else
				if (ProcedureLine.isBegSubFunction(line)) {
					String subFunc = ProcedureLine.subFunction(line);
					if (subFunc.length() == 4 && !subFunctionsList.contains(subFunc)) {
						subFunctionsList.add(subFunc);
					}
					// The function part of a sub is recorded too, so that code is reported as an
					// existing function.
					if (subFunc.length() == 4 && !functionsList.contains(subFunc.substring(0, 2))) {
						functionsList.add(subFunc.substring(0, 2));
					}
				}
				else
				if (ProcedureLine.isEndSubFunction(line)) {
					String subFunc = ProcedureLine.subFunction(line);
					if (subFunc.length() == 4 && !subFunctionsList.contains(subFunc)) {
						subFunctionsList.add(subFunc);
					}
				}
				else
				if (ProcedureLine.isBegSub1Function(line)) {
					String subFunc = ProcedureLine.sub1Function(line);
					if (subFunc.length() == 3 && !subFunctionsList.contains(subFunc)) {
						subFunctionsList.add(subFunc);
					}
					if (subFunc.length() == 3 && !functionsList.contains(subFunc.substring(0, 2))) {
						functionsList.add(subFunc.substring(0, 2));
					}
				}
				else
				if (ProcedureLine.isEndSub1Function(line)) {
					String subFunc = ProcedureLine.sub1Function(line);
					if (subFunc.length() == 3 && !subFunctionsList.contains(subFunc)) {
						subFunctionsList.add(subFunc);
					}
				}
				else
				if (ServerTags.hasLineTiretFunction(line)) {
					// The function code is read from columns 8 and 9 of the line.
					String func = line.substring(8, 10);
					if (!functionsList.contains(func)) {
						functionsList.add(func);
					}
				}
			}
		}
	}

	// type de la ligne par rapport au code selectionne :
	// 1 / 3 debut de fonction (egale / autre)
	// 6 / 7 debut de sous-fonction (egale / autre)
	// 2 / 4 fin de fonction (egale / autre)
	// 5 / 8 fin de sous-fonction (egale / autre)
	// 3 / 7 ligne relative sur une fonction / sous-fonction
	// 0 sinon
	private static int debut(String line, String strCode, String strSubCode) {

		int index;

		// manage Level 1
		if (ProcedureLine.isBegFunction(line)) {
			String deb = ProcedureLine.function(line);
			index = Ebcdic.stringCompare(deb, strCode);
			return index == 0 ? 1 : 3;
		}

		// manage Level 2
		if (ProcedureLine.isBegSubFunction(line)) {
			String deb = ProcedureLine.subFunction(line);
			index = Ebcdic.stringCompare(deb, strCode + strSubCode);
			return index == 0 ? 6 : 7;
		}

		// manage Level 2 (sub1)
		if (ProcedureLine.isBegSub1Function(line)) {
			String deb = ProcedureLine.sub1Function(line);
			index = Ebcdic.stringCompare(deb, strCode + strSubCode);
			return index == 0 ? 6 : 7;
		}

		// manage Level 1
		if (ProcedureLine.isEndFunction(line)) {
			String deb = ProcedureLine.function(line);
			index = Ebcdic.stringCompare(deb, strCode);
			return index == 0 ? 2 : 4;
		}

		// manage Level 2
		if (ProcedureLine.isEndSubFunction(line)) {
			String deb = ProcedureLine.subFunction(line);
			index = Ebcdic.stringCompare(deb, strCode + strSubCode);
			return index == 0 ? 5 : 8;
		}

		// manage Level 2 (sub1)
		if (ProcedureLine.isEndSub1Function(line)) {
			String deb = ProcedureLine.sub1Function(line);
			index = Ebcdic.stringCompare(deb, strCode + strSubCode);
			return index == 0 ? 5 : 8;
		}

		// manage (F)(function+subFunction)
		if (containsRelative(line)) {
			// A relative line names its target as F plus 2 or 4 characters. "F10" gives 3 and
			// "F10AB" gives 7, the same codes as a non-matching begin.
			index = line.indexOf(" F");
			if (index > -1) {
				String str = line.substring(index + 1);
				StringTokenizer tok = new StringTokenizer(str, " ");
				String fu = tok.nextToken();
				if (3 <= fu.length() && Character.isLetterOrDigit(fu.charAt(1)) && Character.isLetterOrDigit(fu.charAt(2))) {
					if (fu.length() == 3) {
						return 3;
					}
					if (fu.length() == 5 && Character.isLetterOrDigit(fu.charAt(3)) && Character.isLetterOrDigit(fu.charAt(4))) {
						return 7;
					}
				}
			}
		}

		return 0;
	}

	// Before Function test
	private boolean isBeforeFunctionFound(int type, String line, String code, String subCode, int nbChars) {
		// identique mais type 0 le nbChars est different si creation dans Structured Generated Code
		// ordre lexicographique. le ASIS avec le DETAIL
		if (isForBatchGenerator && type == 0 && ProcedureLine.isNoteFunction(line) &&
				(subCode.length() == 0 || subAtFirstLevel)) {
			// For the batch generator, a note line for the selected function marks the position.
			return (ProcedureLine.function(line).equals(code));
		}

		// Otherwise the position is a line that starts exactly at the selection start.
		if (!isForBatchGenerator && type == 0 && startOffset == nbChars && subCode.length() == 0) {
			return true;
		}

		if (type == 1 && subCode.length() == 0) {
			return true;
		} // BEFORE dans le cas 2points

		if (type == 6 && subOK(subCode) && subAtFirstLevel) {
			return true; // BEFORE dans le cas 2points
		}
		return false;
	}

	// Before Sub Function test
	private boolean isBeforeSubFunctionFound(int type, String line, String code, String subCode, int nbChars) {
		// identique mais type 0 le nbChars est different si creation dans Structured Generated Code
		// ordre lexicographique. le ASIS avec le DETAIL
		if (isForBatchGenerator && type == 0 && ProcedureLine.isNoteSubFunction(line) &&
				subOK(subCode)) {
			return (ProcedureLine.subFunction(line).equals(code + subCode));
		}

		if (!isForBatchGenerator && type == 0 && startOffset == nbChars && subOK(subCode)) {
			return true;
		}

		if (type == 6 && subOK(subCode)) {
			return true;
		} // BEFORE dans le cas 2points
		return false;
	}

	// determination de la position
	private static int has2Points(String line) {

		// Returns the column at which a begin line must be cut: just after the label's period when
		// code follows it within the first 72 columns, or after the second period when EXIT
		// follows. Other lines, or lines with nothing after the label, give -1. For "000100 F10.
		// MOVE A TO B." the period is at column 10, so 11 is returned. For "000100 F10.
		// EXIT." the result is -1.
		if (!ProcedureLine.isBegFunction(line) &&
						!ProcedureLine.isBegSubFunction(line) &&
						!ProcedureLine.isBegSub1Function(line) &&
						!ProcedureLine.isBeg80ER(line)) {
			return -1;
		}

		String trimLine = line.substring(0, Math.min(72, line.length()));
		int ind0 = trimLine.indexOf("."); // ind0 apres F74E6 par exemple
		int ind1 = -1;
		int exit = line.indexOf("EXIT", ind0 + 1);
		ind1 = line.indexOf(".", ind0 + 1);
		if (exit != -1 && (trimLine.substring(ind1 + 1).trim()).length() != 0) {
			return ind1 + 1;
		}
		if (exit == -1 && (trimLine.substring(ind0 + 1).trim()).length() != 0) {
			return ind0 + 1;
		}

		return -1;
	}

	private static boolean containsRelative(String line) {

		// The marker must start at column 6, as relativeLine writes it.
		if (line.indexOf("*@BEFORE") != 6 &&
				line.indexOf("*@AFTER") != 6 &&
				line.indexOf("*@REPLACE") != 6) {
			return false;
		}
		return true;
	}

	// rend le label de la ligne s'il y a F EXIT
	@SuppressWarnings("unused")
	private String getFLabel(String line) {

		if (line.length() < 9) {
			return null;
		}
		if (line.charAt(6) != ' ') {
			return null;
		}
		if (line.charAt(7) != 'F') {
			return null;
		}

		// evite les cas -FNumero
		if (line.indexOf("-FN") > -1) {
			return null;
		}

		StringTokenizer tok = new StringTokenizer(line.substring(7), " .");
		if (!tok.hasMoreTokens()) {
			return null;
		}
		String lab = tok.nextToken();
		if (!tok.hasMoreTokens()) {
			return null;
		}
		String ex = tok.nextToken();
		if (!ex.equals("EXIT")) {
			return null;
		}

		return lab;

	}

	// teste si le label est un tag sous la procedure
	private boolean isTag(String lab) {
		return getGISons(textProcessor.getGeneratedInfo(), lab);
	}

	// balaye les fils de la procedure
	private boolean getGISons(IGeneratedInfo gi, String tagName) {
		// Only the PROCEDURE children of the root are searched, depth first.
		IGeneratedTag rt = gi.getRootTag();
		Iterator < IGeneratedTag > iters = rt.sons();
		while (iters.hasNext()) {
			IGeneratedTag gt = iters.next();
			if (gt.getName().equals("PROCEDURE")) {
				if (getSons(gt.sons(), tagName))
					return true;
			}
		}
		return false;
	}

	// permet de trouver si un fils de Procedure correspond en recursif
	private boolean getSons(Iterator < IGeneratedTag > iters, String tagName) {
		// A null iterator ends that branch.
		if (iters == null)
			return false;
		while (iters.hasNext()) {
			IGeneratedTag gt = iters.next();
			if (gt.getName().equals(tagName))
				return true;
			if (getSons(gt.sons(), tagName))
				return true;
		}
		return false;
	}

	// function reservee
	private static boolean isFunctionReserved(String code) {

		// Null codes and codes of other lengths are never reserved.
		if (code == null || code.length() != 2) {
			return false;
		}

		for (int r = 0; r < reservedFunctions.length; r++) {
			if (reservedFunctions[r].equals(code)) {
				return true;
			}
		}
		return false;
	}

	// verifie si la nouvelle clef est disponible
	private boolean available(String str) {

		// Two characters are checked against functions, three or four against subs. Any other
		// length counts as free.
		if (str.length() == 2) {
			// test sur la function deja existante
			if (functionsList.contains(str)) {
				return false;
			}

			if (TagsAndDetails.isTagBeginOfDetail(textProcessor, "F" + str)) {
				return false;
			}
		}
		else
		if (totOK(str)) {
			// test sur la sub-function deja existante
			if (subFunctionsList.contains(str)) {
				return false;
			}

			if (TagsAndDetails.isTagBeginOfDetail(textProcessor, "F" + str)) {
				return false;
			}
		}

		return true;
	}

	// suggere une bonne valeur intermediaire aux 2 points indiques
	private String intermediate(String code, String next, boolean fromBottom) {
		// Returns a free code strictly between code and next, or empty if there is none. With
		// fromBottom it scans upward from code, otherwise downward from next. An empty code or
		// next leaves that side unbounded, and such scans stop on AA or 99 without testing that
		// closing value. Four-character codes are compared on their sub part after compl, within a
		// single function. Callers test the result length, 2 or 4, to know a code was found.
		if (code == null || next == null)
			return "";
		if (code.length() == next.length() && Ebcdic.stringCompare(code, next) == 0)
			return ""; // egaux
		if (code.length() == next.length() && Ebcdic.stringCompare(code, next) > 0)
			return ""; // non lexicographique
		if (code.length() == 0 && next.length() == 2 && fromBottom) {
			if (next.equals("AA"))
				return ""; // par la gauche
			String ret = "AA";
			while (!ret.equals("99")) {
				if (available(ret))
					return ret;
				ret = ProcedureLine.next(ret);
			}
			return ""; // pas trouve
		}
		if (code.length() == 0 && next.length() == 2 && !fromBottom) {
			if (next.equals("AA"))
				return ""; // par la gauche
			String ret = ProcedureLine.before(next);
			while (!ret.equals("AA")) {
				if (available(ret))
					return ret;
				ret = ProcedureLine.before(ret);
			}
			return "";
		}
		if (code.length() == 2 && next.length() == 0 && fromBottom) {
			if (code.equals("99"))
				return "";
			String ret = ProcedureLine.next(code);
			while (!ret.equals("99")) {
				if (available(ret))
					return ret;
				ret = ProcedureLine.next(ret);
			}
			return ""; // pas trouve
		}
		if (code.length() == 2 && next.length() == 0 && !fromBottom) {
			if (code.equals("99"))
				return "";
			String ret = "99";
			while (!ret.equals("AA")) {
				if (available(ret))
					return ret;
				ret = ProcedureLine.before(ret);
			}
			return "";
		}
		if (code.length() == 2 && next.length() == 2 && fromBottom) {
			String ret = ProcedureLine.next(code);
			while (!ret.equals(next)) {
				if (available(ret))
					return ret;
				ret = ProcedureLine.next(ret);
			}
			return ""; // pas trouve
		}
		if (code.length() == 2 && next.length() == 2 && !fromBottom) {
			String ret = ProcedureLine.before(next);
			while (!ret.equals(code)) {
				if (available(ret))
					return ret;
				ret = ProcedureLine.before(ret);
			}
			return ""; // pas trouve
		}
		if (totOK(code) && totOK(next) && fromBottom) {
			String func = code.substring(0, 2);
			if (func.equals(next.substring(0, 2))) {
				String beg = code.substring(2);
				String end = next.substring(2);
				beg = compl(beg);
				end = compl(end);
				String ret = beg;
				while (!ret.equals(end)) {
					if (available(func + ret))
						return func + ret;
					ret = ProcedureLine.next(ret);
				}
				return ""; // pas trouve
			}
			return ""; // fonctions differentes
		}
		if (totOK(code) && totOK(next) && !fromBottom) {
			String func = code.substring(0, 2);
			if (func.equals(next.substring(0, 2))) {
				String beg = code.substring(2);
				String end = next.substring(2);
				beg = compl(beg);
				end = compl(end);
				String ret = end;
				while (!ret.equals(beg)) {
					if (available(func + ret))
						return func + ret;
					ret = ProcedureLine.before(ret);
				}
				return ""; // pas trouve
			}
			return ""; // fonctions differentes
		}
		// Any other combination of lengths returns next unchanged.
		return next;
	}

	// suggere une valeur a la droite
	private String findChoiceAfter(String function, String sub) {

		while ((sub.length() == 1 || sub.length() == 2) &&
				!available(function + sub)) {
			// When ProcedureLine.next returns empty, the search restarts at AA.
			sub = ProcedureLine.next(sub);
			if (sub.length() == 0)
				sub = "AA";
		}

		return sub;
	}

	// suggere une valeur a la gauche
	private String findChoiceBefore(String function, String sub) {

		while (sub.length() == 2 &&
				!available(function + sub)) {
			// When ProcedureLine.before returns empty, the search restarts at 99.
			sub = ProcedureLine.before(sub);
			if (sub.length() == 0)
				sub = "99";
		}

		return sub;
	}

	// suggere une valeur a la droite
	private String findChoiceAfter(String function) {

		// Codes of other lengths give no suggestion.
		if (function.length() == 2) {
			while (!available(function))
			{
				function = ProcedureLine.next(function);
				if (function.length() == 0)
					function = "AA";
			}
			return function;
		}
		return "";
	}

	// ajoute la nouvelle fonction
	public void insertFunction() {

		// one shot insertion only if the whole text is present
		boolean inOneShot = startOffset == endOffset;
		// Pieces are prepended to total, so the one-shot text reads: line separator, batch or
		// relative line, begin line, end line, padding, all written at geographicalInsertionIndex.
		// One-shot mode applies only when startOffset equals endOffset.
		String total = "";

		// augmentation des numeros de ligne
		increaseBegLine(!isRelative && !isForBatchGenerator ? 2 : 3);

		// add blanks before the cut part of the line
		if (isLineCut || isCursorInsert) {
			if (inOneShot) {
				// The decale blanks end up after the new lines, so the rest of a cut line keeps
				// its original column.
				total = whites(decale) + total;
			}
			else {
				textProcessor.replaceText(geographicalInsertionIndex, geographicalInsertionIndex, whites(decale));
			}
		}

		// creation logique du texte de la fin (ex : F10-FN. EXIT.)
		if (inOneShot) {
			total = newFunctionLine(false) + total;
		}
		else {
			// The end line goes in before the begin line, so when startOffset lies at or before
			// this offset, inserting at startOffset does not move the end position.
			textProcessor.replaceText(geographicalInsertionIndex, geographicalInsertionIndex, newFunctionLine(false));
		}

		// modification des numeros de ligne
		increaseBegLine(-1);

		// creation logique du texte du debut (ex : F10. EXIT.)
		if (inOneShot) {
			total = newFunctionLine(true) + total;
		}
		else {
			textProcessor.replaceText(startOffset, startOffset, newFunctionLine(true));
		}

		// cas relatif
		if (isRelative && !forInsertion) {

			// modification des numeros de ligne
			increaseBegLine(-1);

			// cree le texte pour la ligne relative
			if (inOneShot) {
				total = relativeLine() + total;
			}
			else {
				textProcessor.replaceText(startOffset, startOffset, relativeLine());
			}
		}

		if (isForBatchGenerator && !isRelative) {

			// modification des numeros de ligne
			increaseBegLine(-1);

			// cree le texte pour *N
			if (inOneShot) {
				total = commentLineForBatch() + total;
			}
			else {
				textProcessor.replaceText(startOffset, startOffset, commentLineForBatch());
			}
		}

		// ajoute un saut de ligne
		if (isLineCut || isCursorInsert) {
			if (inOneShot) {
				// The separator comes first and ends the kept part of the cut line before the new
				// lines start.
				total = Strings.getLineSeparator() + total;
			}
			else {
				textProcessor.replaceText(geographicalInsertionIndex, geographicalInsertionIndex, Strings.getLineSeparator());
			}
		}

		// ecriture du resultat dans la fenetre
		if (inOneShot) {
			textProcessor.replaceText(geographicalInsertionIndex, geographicalInsertionIndex, total);
		}

		// on cree la nouvelle selection
		if (iEditor != null) {
			TextSelection txtSel = new TextSelection(geographicalInsertionIndex, 0);
			iEditor.getSelectionProvider().setSelection(txtSel);
		}

		// on sauve la fonction
		if (subFunctionCode.length() == 0) {
			// Recorded so that a second insertion with this dialog treats the code as taken.
			functionsList.add(functionCode);
		}
		else {
			subFunctionsList.add(functionCode + subFunctionCode);
		}
	}

	// cree une ligne entre 2 elements
	private String relativeLine() {
		// The target is the detail title when one is set, otherwise F plus the selected codes. The
		// line is padded to 72 columns.
		StringBuffer buff = new StringBuffer();
		if (begLine.length() == 6) {
			buff.append(begLine);
		}
		else {
			addWhites(buff, 6);
		}
		if (isBefore()) {
			buff.append("*@BEFORE");
		}
		else
		if (isReplace()) {
			buff.append("*@REPLACE");
		}
		else
		if (isAfter()) {
			buff.append("*@AFTER");
		}
		if (detailedTitle.length() > 0) {
			buff.append(" " + detailedTitle);
		}
		else {
			buff.append(" F");
			buff.append(selectedFunctionCode);
			buff.append(selectedSubFunctionCode);
		}

		String lineSep = Strings.getLineSeparator();
		addWhites(buff, 72 - buff.length());
		buff.append(lineSep);
		return buff.toString();
	}

	// cree une ligne d'appel de fonction (legacy ligne)
	private String commentLineForBatch() {
		StringBuffer buff = new StringBuffer();
		if (begLine.length() == 6) {
			buff.append(begLine);
		}
		else {
			addWhites(buff, 6);
		}

		// *N starts at column 6. The sub code is added only when it has two characters.
		buff.append("*N");
		buff.append(functionCode);
		if (subFunctionCode.length() == 2) {
			buff.append(subFunctionCode);
		}
		buff.append(".");

		String lineSep = Strings.getLineSeparator();
		addWhites(buff, (72 - buff.length()));
		if (endLine.length() > 0) {
			buff.append(endLine);
		}
		buff.append(lineSep);
		return buff.toString();
	}

	// cree une ligne d'appel de fonction
	private String newFunctionLine(boolean beg) {
		// Layout: six-character prefix, a blank, then F and the code from column 7, followed by
		// "." or "-FN.". EXIT. starts at column 17 unless the label reaches past it, blanks fill
		// to column 72, and endLine follows on the begin line only. For code 10, "F10." is
		// followed by six blanks and "F10-FN." by three.
		StringBuffer buff = new StringBuffer();
		if (begLine.length() == 6) {
			buff.append(begLine);
		}
		else {
			addWhites(buff, 6);
		}
		addWhites(buff, 1);
		buff.append("F");
		buff.append(functionCode);
		// Under subAtFirstLevel the sub code is left out of the label.
		if (!subAtFirstLevel && subFunctionCode.length() == 2) {
			buff.append(subFunctionCode);
		}
		if (beg) {
			buff.append(".");
		}
		else {
			buff.append("-FN.");
		}

		addWhites(buff, 17 - buff.length());
		buff.append("EXIT.");

		String lineSep = Strings.getLineSeparator();
		addWhites(buff, (72 - buff.length()));
		if (beg && endLine.length() > 0) {
			buff.append(endLine);
		}

		buff.append(lineSep);
		return buff.toString();
	}

	// ajuste le numero de ligne (5eme caractere) du debut de ligne
	private void increaseBegLine(int incr) {
		if (begLine.length() != 6)
			return;
		char cc = begLine.charAt(4);
		// Only a digit 0 to 7 in column 4 is shifted. Other prefixes are kept as they are.
		if (begLine.length() == 6 && '0' <= cc && cc < '8') {
			begLine = begLine.substring(0, 4) + String.valueOf((char) (cc + incr)) + begLine.substring(5, 6);
		}
	}

	// permet d'ajouter des blancs dans la ligne
	private static void addWhites(StringBuffer buff, int len) {
		for (int i = 0; i < len; i++) {
			buff.append(" ");
		}
	}

	private static String whites(int nb) {
		StringBuffer buff = new StringBuffer();
		for (int i = 0; i < nb; i++) {
			buff.append(" ");
		}
		return buff.toString();
	}

	// teste la longueur d'un code de sous-fonction (1 ou 2)
	private static boolean subOK(String subCode) {
		if ((subCode.length() == 1) || subCode.length() == 2)
			return true;
		return false;
	}

	// teste la longueur d'un code fonction + sous-fonction (3 ou 4)
	private static boolean totOK(String subCode) {
		if ((subCode.length() == 3) || subCode.length() == 4)
			return true;
		return false;
	}

	// met la sous-function en format 2
	private static String compl(String sub) {
		// A one-character sub is padded, so "A" becomes "AA" and sub1 codes share the range of
		// two-character subs.
		if (sub.length() == 1)
			return sub + "A";
		return sub;
	}
}
