/*
 * Shows and edits one macro call line: a line number, the called macro's comment lines and a
 * two-column table of parameter names and values. The constructor picks the parameter name set
 * from the line's current parameter count. createControl builds the widgets and the textEditor
 * array, one text per name. performFinishTreatment reads that array, so it needs createControl to
 * have run first. The line-number field is checked when it loses focus, and the result sets the
 * page's error message and completion state. performFinishTreatment, called by the owning wizard
 * on Finish, writes the number and all values back to the line.
 */
package com.ibm.pdp.pacbase.wizard;

import com.ibm.pdp.framework.graphictools.GraphicTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMacroComment;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseFactoryImpl;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.util.Strings;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class MacroEditWizardPage
  extends WizardPage
{
  public static final String ID = "com.ibm.pdp.pacbase.wizard.MacroEditWizardPage";

  private static String MACRO_LINE_NUMBER = "MACRO_LINE_NUMBER";

  private static String MACRO_EDIT_WIZARD_PAGE_TITLE = "MACRO_EDIT_WIZARD_PAGE_TITLE";

  private static String MACRO_PARAMETERS = "MACRO_PARAMETERS";

  private static String MACRO_PARAMETER_NAME = "MACRO_PARAMETER_NAME";

  private static String MACRO_PARAMETER_VALUE = "MACRO_PARAMETER_VALUE";

  private static String NUM_REQUIRED = "NUM_REQUIRED";

  private static String NUM_RANGE = "NUM_RANGE";

  private static String ALREADY_USED = "ALREADY_USED";

  private static String MACRO_COMMENTS = "MACRO_COMMENTS";

  /**
   * Replaced in the constructor by one of the two lists below; its length fixes both the table's
   * row count and how many parameters are written on finish.
   */
  private char[] paramNames = "1234567890".toCharArray();

  private char[] miniParamNames = "1234567890".toCharArray();

  private char[] maxiParamNames = "1234567890ABCDEFGHIJ".toCharArray();

  RadicalEntity _radicalEntity;

  PacCPLine _cpLine;

  private Text _textLineNumber;

  private Text[] textEditor = null;

  /**
   * Constructor
   */
  public MacroEditWizardPage(String pageName, RadicalEntity radicalEntity, PacCPLine cpLine)
  {
    super(pageName);
    _radicalEntity = radicalEntity;
    _cpLine = cpLine;
    setTitle(getString(MACRO_EDIT_WIZARD_PAGE_TITLE));
    EList<PacMacroParameter> parameters = cpLine.getParameters();
    // Up to ten parameters use the short list of names, more use the extended one
    boolean isMini = parameters != null && parameters.size() >= 11 ? false : true;
    if (isMini)
    {
      paramNames = miniParamNames;
    }
    else
    {
      paramNames = maxiParamNames;
    }

  }

  /**
   * Get help context id.
   */
  private String getContextId()
  {
    return "Design_macro_call";
  }

  /**
   * Checks run in order: unchanged value, digits only, empty means 0, range 0–99, then no clash
   * with another call of the same macro. Each failure sets an error and marks the page incomplete,
   * which keeps Finish disabled.
   */
  private void handle_textLineNumberFocusLost(FocusEvent event)
  {
    String strNumber = "";
    String number = _textLineNumber.getText();
    // Si le line number n'a pas ete modifie,
    // on accept.
    if (number.equals(new Integer(_cpLine.getLineNumber()).toString()))
    {
      setErrorMessage(null);
      setPageComplete(true);
      return;
    }

    int i = 0;
    while (i < number.length())
    {
      // Any non-digit, including a minus sign or a space, is rejected before parsing, so a
      // negative value cannot be reached by typing.
      if (!Character.isDigit(number.charAt(i)))
      {
        setErrorMessage(getString(MACRO_LINE_NUMBER) + " " + getString(NUM_REQUIRED));
        setPageComplete(false);
        return;
      }
      i++;
    }
    // An empty number stands for 0; the number must be between 0 and 99
    if (number.length() == 0)
    {
      strNumber = "0";
      // Writing "0" back keeps the field parseable for performFinishTreatment, which parses the
      // field text rather than strNumber.
      _textLineNumber.setText("0");
    }
    else
    {
      strNumber = number;
    }
    int actualLineNumber;
    try
    {
      actualLineNumber = new Integer(strNumber);
    }
    catch (NumberFormatException e)
    {
      // Too many digits for an int, so it is out of range
      actualLineNumber = -1;
    }
    if (actualLineNumber < 0 || actualLineNumber > 99)
    {
      setErrorMessage(getString(MACRO_LINE_NUMBER) + " " + getString(NUM_RANGE));
      setPageComplete(false);
      return;
    }

    // Check if actualLineNumber not already used for the same macro
    EList<PacCPLine> cpLines = null;
    // Only programs and dialogs hold CP lines to compare; for any other entity the number is
    // accepted once it is in range.
    if (_radicalEntity instanceof PacProgram)
    {
      PacProgram program = (PacProgram) _radicalEntity;
      cpLines = program.getCPLines();
    }
    else if (_radicalEntity instanceof PacAbstractDialog)
    {
      PacAbstractDialog ds = (PacAbstractDialog) _radicalEntity;
      cpLines = ds.getCPLines();
    }
    else
    {
      setErrorMessage(null);
      setPageComplete(true);
      return;
    }
    String macroName = _cpLine.getMacro().getName();
    for (int j = 0; j < cpLines.size(); j++)
    {
      PacCPLine macro = cpLines.get(j);
      // A clash needs both the same macro name and the same number. Two calls of one macro cannot
      // both use 5, but different macros can. The wizard edits a copy of the line, so its own
      // number, typed as "05" for instance, is told by value.
      if (actualLineNumber != _cpLine.getLineNumber() && macro.getMacro().getName().equals(macroName) && macro.getLineNumber() == actualLineNumber)
      {
        setErrorMessage(getString(MACRO_LINE_NUMBER) + " " + getString(ALREADY_USED));
        setPageComplete(false);
        return;
      }
    }

    // All checks passed, so any error left by an earlier focus loss is cleared.
    setErrorMessage(null);
    setPageComplete(true);
  }

  /**
   * Create control.
   */
  public void createControl(Composite parent)
  {

    // Creation du composite avec placement croissant, 3 colonnes
    Composite composite = GraphicTool.createComposite(parent, 3, SWT.NONE);
    ((GridLayout) composite.getLayout()).verticalSpacing = 4;

    // Creation du label Macro Call Line Number
    GraphicTool.createLabel(composite, getString(MACRO_LINE_NUMBER) + ":");

    // Creation du text _textLineNumber
    _textLineNumber = GraphicTool.createTextField(composite, false, false);
    ((GridData) _textLineNumber.getLayoutData()).horizontalSpan = 2;
    // Starts as the plain decimal form, so the unchanged test in the focus handler matches until
    // the user edits the field.
    _textLineNumber.setText(_cpLine.getLineNumber() + "");
    _textLineNumber.addFocusListener(new FocusListener()
    {
      public void focusGained(FocusEvent event)
      {
      }

      public void focusLost(FocusEvent event)
      {
        handle_textLineNumberFocusLost(event);
      }
    });

    // Creation du line Label
    Label macCommentsLabel = GraphicTool.createLabel(composite, getString(MACRO_COMMENTS) + ":");
    ((GridData) macCommentsLabel.getLayoutData()).horizontalSpan = 3;

    Text macCommentsText = GraphicTool.createTextField(composite, true, true);
    ((GridData) macCommentsText.getLayoutData()).horizontalSpan = 3;
    // The comment lines are joined with the platform line separator, with none after the last
    // line: three comments give two separators. If the macro is not a PacMacro, the field stays
    // empty.
    String textJoin = "";
    // show the comments of the macro, one per line
    PacStructuredLanguageEntity entity = _cpLine.getMacro();
    if (entity instanceof PacMacro)
    {
      PacMacro pacMacro = (PacMacro) entity;
      EList<PacMacroComment> macroCommentsEList = pacMacro.getComments();
      int nbLines = macroCommentsEList.size();
      for (int i = 0; i < nbLines; i++)
      {
        if (i > 0)
        {
          textJoin = textJoin + Strings.getLineSeparator();
        }
        PacMacroComment macroComment = macroCommentsEList.get(i);
        textJoin = textJoin + macroComment.getCommentLine();
      }
      macCommentsText.setText(textJoin);
    }

    // Creation du line Label
    Label macLable = GraphicTool.createLabel(composite, getString(MACRO_PARAMETERS) + ":");
    ((GridData) macLable.getLayoutData()).horizontalSpan = 3;

    // Creation de la table
    Table macParamsTable = new Table(composite, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
    GridData grid = new GridData();
    grid.horizontalSpan = 3;
    grid.grabExcessHorizontalSpace = true;
    grid.grabExcessVerticalSpace = true;
    grid.horizontalAlignment = GridData.FILL;
    grid.verticalAlignment = GridData.FILL;
    macParamsTable.setLayoutData(grid);
    macParamsTable.setHeaderVisible(true);
    macParamsTable.setLinesVisible(true);
    macParamsTable.setVisible(true);

    TableColumn parameterNameColumn = new TableColumn(macParamsTable, SWT.NONE);
    parameterNameColumn.setResizable(true);
    parameterNameColumn.setText(getString(MACRO_PARAMETER_NAME));
    parameterNameColumn.setWidth(80);
    TableColumn parameterValueColumn = new TableColumn(macParamsTable, SWT.NONE);
    parameterValueColumn.setResizable(true);
    parameterValueColumn.setText(getString(MACRO_PARAMETER_VALUE));
    parameterValueColumn.setWidth(280);
    
    EList<PacMacroParameter> params = _cpLine.getParameters();
    // There is one row for every name, whatever the number of stored parameters: a line with 3
    // parameters under the short set shows 10 rows, and rows 4–10 start empty.
    TableItem[] rows = new TableItem[paramNames.length];
    TableEditor[] rowEditors = new TableEditor[paramNames.length];
    textEditor = new Text[paramNames.length];
    for (int i = 0; i < paramNames.length; i++)
    {
      rows[i] = new TableItem(macParamsTable, SWT.NONE);
      // Column 0 shows "$" plus the name, the same id given to parameters created on finish.
      rows[i].setText(0, "$" + paramNames[i]);
      rowEditors[i] = new TableEditor(macParamsTable);
      textEditor[i] = new Text(macParamsTable, SWT.SINGLE);
      rowEditors[i].grabHorizontal = true;
      // The minimum size comes from the Text's size before any layout has run.
      rowEditors[i].minimumHeight = textEditor[i].getSize().y;
      rowEditors[i].minimumWidth = textEditor[i].getSize().x;
      // Anchors the editable text in column 1, the value column.
      rowEditors[i].setEditor(textEditor[i], rows[i], 1);
      // Renseignement des valeurs si elles existent deja
      if (params != null)
      {
        // Values are matched to rows by position in the list, not by parameter id.
        if (i < params.size())
        {
          PacMacroParameter para = params.get(i);
          if (para != null)
          {
            if (para.getValue() != null)
            {
              textEditor[i].setText(para.getValue());
            }
          }
        }
      }
    }

    // Positionnement sur le bon contexte
    PdpPacbasePlugin.setHelpMechanism(parent, getContextId());

    // Resizes and moves the whole wizard shell each time this page's control is built.
    getShell().setSize(500, 650);
    getShell().setLocation(300, 100);

    setControl(composite);
  }

  /**
   * Returns false before createControl has filled textEditor; otherwise true as soon as any row
   * holds non-empty text.
   */
  private boolean isOneParameterInformed()
  {
    if (textEditor == null || textEditor.length == 0)
    {
      return false;
    }
    for (int j = 0; j < textEditor.length; j++)
    {
      if ("".equals(textEditor[j].getText()))
      {
        continue;
      }
      return true;
    }
    return false;
  }

  /**
   * Writes the line number and the parameter values back to the macro call line.
   */
  void performFinishTreatment()
  {
    // Relies on the field holding only digits, which the focus check enforces; text that does not
    // parse throws NumberFormatException here.
    int actualLineNumber = Integer.parseInt(_textLineNumber.getText());
    _cpLine.setLineNumber(actualLineNumber);

    boolean isOneParameterInformed = isOneParameterInformed();

    EList<PacMacroParameter> params = _cpLine.getParameters();
    // Nothing to store when there are no parameters and none is informed
    if (params == null || (params.size() == 0 && !isOneParameterInformed))
    {
      return;
    }
    // A line with no stored parameters reaches this point only if some value is typed. In that
    // case a parameter is created for every row: typing only $1 under the short set adds 10
    // parameters, nine of them with "".
    boolean creation = params.size() == 0;
    PacMacroParameter param = null;

    for (int i = 0; i < paramNames.length; i++)
    {
      // parameters missing from the existing list are created as well
      boolean newParam = creation || i >= params.size();
      if (newParam)
      {
        param = PacbaseFactoryImpl.eINSTANCE.createPacMacroParameter();
        param.setId("$" + paramNames[i]);
      }
      else
      {
        param = params.get(i);
      }
      // Every row's text is written, empty strings included, so clearing a row stores "" rather
      // than removing the parameter.
      param.setValue(textEditor[i].getText());
      if (newParam)
      {
        params.add(param);
      }
    }
  }

  /**
   * Get a localized string for the given key.
   */
  private String getString(String key)
  {
    // Keys are looked up as "MacroEditWizardPage." plus the key, for example
    // "MacroEditWizardPage.NUM_RANGE".
    String prefix = MacroEditWizardPage.class.getSimpleName() + ".";
    return PdpPacbasePlugin.getString(prefix + key);
  }
}
