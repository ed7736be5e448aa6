package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMacroComment;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY24;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

public class ModelTransformation2 extends Transformation {
	/**
	 * Index 0 is a placeholder. Indexes 1 to 10 ($1 to $9, then $0) serve a first call line, and
	 * indexes 11 to 20 ($A to $J) serve a continuation. Each segment that fills parameters adds
	 * one per id of its range.
	 */
	private static String[] ParametersList={"NOTHING","$1","$2","$3","$4","$5","$6","$7","$8","$9","$0",
		"$A","$B","$C","$D","$E","$F","$G","$H","$I","$J"};
	protected HashMap<String,Integer> levelLib;
	
	protected String currentLibrary;
	protected String currentProject;
	
	/**
	 * Turns a GY24 segment into a macro call line of the entity, with its parameters,
	 * or into a comment line when the entity is the macro itself.
	 */
	public void createCPLines(GY24 CPLine, RadicalEntity re, String entityType) {
		// The current library is registered at level 1 when no level is known yet.
		if (this.levelLib.isEmpty()) {
			this.levelLib.put(this.currentLibrary, 1);
		}

		PacStructuredLanguageEntity psle = null;
		PacAbstractDialog pad = null;
		PacAbstractDialogServer padCS = null;
		PacStructuredLanguageEntity pslem = null;
		
		if (re instanceof PacStructuredLanguageEntity) {
			psle = (PacStructuredLanguageEntity)re;
			if (psle instanceof PacMacro) {
				// On a macro itself the segment becomes a comment line only when PROGR equals
				// MODUL. Otherwise it is logged, and either way nothing else is built.
				if (CPLine.get_PROGR_Value().trim().equals(CPLine.get_MODUL_Value().trim())) {						
					PacMacro pm = (PacMacro)psle;
					PacMacroComment pcm = PacbaseFactory.eINSTANCE.createPacMacroComment();
					pcm.setCommentLine(trimRight(CPLine.get_ZOPAR_Value()));
					pm.getComments().add(pcm);
				} else {
					logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_MSP_LNFB,
							new String[]{CPLine.get_PROGR_Value().trim(),this.currentProject}),4);
				}
				return;
			}
		}
		if (re instanceof PacAbstractDialog) {
			pad = (PacAbstractDialog)re;
		}
		if (re instanceof PacAbstractDialogServer) {
			padCS = (PacAbstractDialogServer)re;
		}
		
		// The macro named by MODUL must exist in the current project. Otherwise the segment is
		// logged and ignored.
		pslem = ImportMigration2.getEntitiesInfo().getNewPacStructuredLanguageEntityFor(CPLine.get_MODUL_Value().trim(),this.currentProject);
		if (pslem != null ) {

			String previousToken = null;
			// "*" in SUITEM marks a continuation of an existing call line rather than a new call.
			if (CPLine.get_SUITEM_Value().trim().equals("*")){
				EList cpLines=null;
				
				// Each matching type test reassigns cpLines, so the last test that matches decides
				// which list is used.
				if (re instanceof PacStructuredLanguageEntity) {
					psle = (PacStructuredLanguageEntity)re;
					cpLines = ((PacProgram)psle).getCPLines();
				}
				if (re instanceof PacAbstractDialog) {
					pad = (PacAbstractDialog)re;
					cpLines = pad.getCPLines();					
				}
				if (re instanceof PacAbstractDialogServer) {
					padCS = (PacAbstractDialogServer)re;
					cpLines = padCS.getCPLines();
				}
				
				if (re instanceof PacAbstractDialogCommunicationMonitor) {
					PacAbstractDialogCommunicationMonitor padcm= (PacAbstractDialogCommunicationMonitor)re;
					cpLines = padcm.getCPLines();
				}
				
				if (re instanceof PacAbstractDialogFolder) {
					PacAbstractDialogFolder padf= (PacAbstractDialogFolder)re;
					cpLines = padf.getCPLines();
				}
				
				Iterator pl = cpLines.iterator();
				PacCPLine callMspRecup = null;
				// Both counters start at -1 so that after the loop they hold the count of matching
				// lines minus one.
				int countPreviousMacroUSER= -1;
				int countPreviousMacro80EX= -1;
				while (pl.hasNext()) {
					// After the loop callMspRecup is the last call line of the entity. A
					// continuation attaches to it unless the ££USER/££80EX rule below overrides
					// it.
					callMspRecup = (PacCPLine) pl.next();
					String macroName = callMspRecup.getMacro().getName();
					if (macroName.equals("££USER"))  {
						countPreviousMacroUSER=countPreviousMacroUSER+1;
					}
					else if (macroName.equals("££80EX")) 
					{
						countPreviousMacro80EX=countPreviousMacro80EX+1;
					}
					
				}

				if ( "££USER".equals(CPLine.get_MODUL_Value().trim())
						|| "££80EX".equals(CPLine.get_MODUL_Value().trim())) 
				{
					
					// For ££USER and ££80EX the continuation attaches instead to the line just
					// before the insertion point computed from the entity name followed by "SP".
					String macroSpName = new StringBuilder(String.valueOf(re.getName())).append("SP").toString();
					int insertionIndex = this.computeInsertionIndexForCPline(pslem, macroSpName, cpLines);
					callMspRecup = (PacCPLine) cpLines.get(insertionIndex - 1);
				}
	
				// The continuation is applied only when that line matches both the line number and
				// the macro name of the segment. Otherwise the segment is dropped without any log.
				if (callMspRecup != null
					&& (callMspRecup.getLineNumber() == CPLine.get_GR9NULIG_Groupe_Value().get_NULIM_Int_Value())
					&& callMspRecup.getMacro().getName().trim().equals(CPLine.get_MODUL_Value().trim())) {
				
					if (callMspRecup.getMacro().getName().equals("££USER"))
					{
						// Renumbering happens only after the match test, so the stored number is
						// first compared with NULIM. It then becomes the zero-based index of the
						// last call of that macro, e.g. three ££USER lines give 2.
						callMspRecup.setLineNumber(countPreviousMacroUSER);
					}
					else if (callMspRecup.getMacro().getName().equals("££80EX"))
					{
						callMspRecup.setLineNumber(countPreviousMacro80EX);
					}						
					
					String parameterLine = trimRight(CPLine.get_ZOPAR_Value());
					String delim = CPLine.get_DELIM_Value().trim();
					// Analyse de la chaine parametre pour extraire les stokens
					if (delim.length() == 0){
						delim = " ";
						int useLenght = trimRight(CPLine.get_ZOPAR_Value()).length();
						// When the delimiter is blank, one trailing space of ZOPAR is kept so the
						// line ends with the delimiter. No text is then split off as a comment and
						// the last value is closed. Example: "A B   " becomes "A B ".
						if (useLenght < CPLine.get_ZOPAR_Value().length())
							parameterLine = CPLine.get_ZOPAR_Value().substring(0,useLenght+1);
					}
					if (parameterLine != null) {
						if (parameterLine.trim().length() == 0){
							// A blank parameter line still gets every id of the range, with empty
							// values, and ends the segment.
							for (int i = 11; i < 21; i++) {
								PacMacroParameter pmp = PacbaseFactory.eINSTANCE.createPacMacroParameter();
								pmp.setId(ParametersList[i]);
								pmp.setValue("");
								pmp.setCallingElement(false);
								callMspRecup.getParameters().add(pmp); 
							}
							return;
						}
						// Text after the last delimiter is documentation, not a parameter. With no
						// delimiter at all, lastIndexOf gives -1, so the whole line becomes
						// comment and no parameter token remains.
						if (!parameterLine.endsWith(delim))
						{
							// Recherche derniere occurence du delimiteur (le texte qui suit est de la doc)
							int i = parameterLine.lastIndexOf(delim);
							// Recuperation du texte a valoriser dans le commentaire du call macro
							String cpLineComment = parameterLine.substring(i+1).trim();
							parameterLine = parameterLine.substring(0,i+1);						
							if (cpLineComment.length()!=0)
							{
								// A continuation appends its documentation text after a space,
								// while a first call line has it set as the whole comment.
								String comment = callMspRecup.getComment();
								if (comment.length()!=0)
									comment = comment + " " + cpLineComment;
								else
									comment = cpLineComment;
								callMspRecup.setComment(comment);
							}
						}
						int i = 11; // initialisation au delay des 10 arguments possibles $1, .... $10
						// Delimiters come back as tokens. Each one moves on to the next parameter
						// id, and an empty parameter is created only for a delimiter at the start
						// or right after another one. Example with ",": ",A,,B," gives $A empty,
						// $B "A", $C empty and $D "B", and padding fills $E to $J. Tokens past the
						// last id are ignored.
						StringTokenizer tokenizer = new StringTokenizer(parameterLine, delim, true);
						while (tokenizer.hasMoreTokens() && i < 21) {
							String token = tokenizer.nextToken();
							// Pour le token séparateur, s'il correspond à une chaine vide seul création du parametre par defaut
							if (token.equals(delim))
							{
								if ( (previousToken == null) //expl= debut parametre est separateur ou
										|| (previousToken.equals(delim)) ) // 2 separateurs consécutifs
								{
									PacMacroParameter pmp = PacbaseFactory.eINSTANCE.createPacMacroParameter();
									pmp.setId(ParametersList[i]);
									pmp.setValue("");
									pmp.setCallingElement(false);
									callMspRecup.getParameters().add(pmp);
								}
								i=i+1;
							}
							else {
								PacMacroParameter pmp = PacbaseFactory.eINSTANCE.createPacMacroParameter();
								pmp.setId(ParametersList[i]);
								// After "E=", text holding '-' names a data element by the part
								// after the last '-' that comes before the first blank or '.',
								// less any subscript from '(' on. That part must be 1 to 6
								// characters long. Example: "E=WW00-CODE(3)" searches CODE, while
								// "E=W-ABCDEFG" gives 7 and is kept as plain text with a level 2
								// log.
								if (token.indexOf("E=") == 0) {
									String newtoken = token.substring(2);
									int startPosition = newtoken.indexOf('-');
									if (startPosition != -1) {
										int endPosition = -1;
										for (int j = startPosition; j < newtoken.length(); j++) {
											char charact = newtoken.charAt(j);
											if (Character.isWhitespace(charact) || charact == '.') {
												endPosition = j;
												break;
											}
										}
										String newtoken2 = newtoken;
										if (endPosition != -1)
											newtoken2 = newtoken.substring(0, endPosition);
										startPosition = newtoken2.lastIndexOf('-')+1;
										int dataElementCodeLength = 0;
										int parenthesisIndex = newtoken2.indexOf('(');
										// A '(' that is absent (index -1) or placed before the
										// code does not shorten the counted length.
										if (parenthesisIndex <= startPosition)
											dataElementCodeLength = newtoken2.length()-startPosition;
										else
											dataElementCodeLength = newtoken2.substring(startPosition,parenthesisIndex).length();
										if (dataElementCodeLength <= 6 && dataElementCodeLength >= 1) {									
											String dataElementCode;
											if (endPosition==-1)
												dataElementCode = newtoken2.substring(startPosition);
											else
												dataElementCode = newtoken2.substring(startPosition,endPosition).trim();
											String dataElementToSearch = transformToUppercase(dataElementCode);
											if (dataElementToSearch.indexOf('(') != -1)
												dataElementToSearch = dataElementToSearch.substring(0, dataElementToSearch.indexOf('('));
											// Whatever the lookup gives, the raw token is stored
											// as the value. The parameter is marked as calling
											// element only when the entity is found, and a miss is
											// logged at level 4.
											DataElement de = ImportMigration2.getEntitiesInfo().getNewDataElementFor(trimRight(dataElementToSearch), this.currentProject, false);
											if (de == null) {
												logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_DEL_NF_IN_ENT,
														new String[]{dataElementToSearch,CPLine.get_MODUL_Value().trim(),entityType,
																CPLine.get_PROGR_Value().trim(),this.currentProject}),4);
												pmp.setValue(token);
												pmp.setCallingElement(false);
											} else {
												pmp.setDataElement(de);
												pmp.setValue(token);
												pmp.setCallingElement(true);
											}
										} else {
											logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_DEL_CODE_NF_IN_ENT,
												 new String[]{token, CPLine.get_MODUL_Value().trim(), entityType, 
														 CPLine.get_PROGR_Value().trim(), this.currentProject}), 2);
											pmp.setValue(token);
											pmp.setCallingElement(false);
										}									
									} else {
										// Without '-', the whole text after "E=" names the
										// element, cut at the first '('.
										String dataElementToSearch = transformToUppercase(newtoken);
										if (dataElementToSearch.indexOf('(') != -1)
											dataElementToSearch = dataElementToSearch.substring(0, dataElementToSearch.indexOf('('));
										DataElement de = ImportMigration2.getEntitiesInfo().getNewDataElementFor(trimRight(dataElementToSearch), this.currentProject, false);
										if (de == null) {
											logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_DEL_NF_IN_ENT,
													new String[]{dataElementToSearch,CPLine.get_MODUL_Value().trim(),entityType,
															CPLine.get_PROGR_Value().trim(),this.currentProject}),4);
											pmp.setValue(token);
											pmp.setCallingElement(false);
										} else {
											pmp.setDataElement(de);
											pmp.setValue(token);
											pmp.setCallingElement(true);
										}
									} 
								} else {
									// "S=" looks up a data aggregate and "D=" a data unit by the
									// text after the prefix. Any other token is kept as a plain
									// value.
									if (token.indexOf("S=") == 0) {
										String dataAggregateToSearch = transformToUppercase(token.substring(2));
										DataAggregate dag = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(trimRight(dataAggregateToSearch), this.currentProject, false);
										if (dag == null) {
											logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_SEG_NF_IN_ENT,
													new String[]{dataAggregateToSearch,CPLine.get_MODUL_Value().trim(),entityType,
															CPLine.get_PROGR_Value().trim(),this.currentProject}),4);
											pmp.setValue(token);
											pmp.setCallingElement(false);
										} else {
											pmp.setDataAggregate(dag);
											pmp.setValue(token);
											pmp.setCallingElement(true);
										}
									} else {
										if (token.indexOf("D=") == 0) {
											String dataUnitToSearch = transformToUppercase(token.substring(2));
											DataUnit du = ImportMigration2.getEntitiesInfo().getNewDataUnitFor(trimRight(dataUnitToSearch), this.currentProject, false);
											if (du == null) {
												logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_SDO_NF_IN_ENT,
														new String[]{dataUnitToSearch,CPLine.get_MODUL_Value().trim(),entityType,
																CPLine.get_PROGR_Value().trim(),this.currentProject}),4);
												pmp.setValue(token);
												pmp.setCallingElement(false);
											} else {
												pmp.setDataUnit(du);
												pmp.setValue(token);
												pmp.setCallingElement(true);
											}
										} else {
											pmp.setValue(token);
											pmp.setCallingElement(false);
										}
									}
								}
								callMspRecup.getParameters().add(pmp);
							}
							previousToken = token;
						}
						// Alimentation par defaut des parametres
						for (; i < 21; ++i) {
							PacMacroParameter pmp = PacbaseFactory.eINSTANCE.createPacMacroParameter();
							pmp.setId(this.ParametersList[i]);
							pmp.setValue("");
							pmp.setCallingElement(false);
							callMspRecup.getParameters().add(pmp); 
					}
				}				
			  }
			} else {
				// The new call line is inserted at the computed index before its parameters are
				// parsed, so it stays in the list even when the parameter line is blank.
				PacCPLine callMsp = PacbaseFactory.eINSTANCE.createPacCPLine();									
				if (re instanceof PacStructuredLanguageEntity) {	
					psle = (PacStructuredLanguageEntity)re;
					String macroSpName = new StringBuilder(String.valueOf(re.getName())).append("SP").toString();
					int insertionIndex = -1;
					EList cpLines = ((PacProgram)psle).getCPLines();
					insertionIndex = this.computeInsertionIndexForCPline(pslem, macroSpName, cpLines);
					cpLines.add(insertionIndex, callMsp);
					callMsp.setMacro(pslem);
				}
				if (re instanceof PacAbstractDialog) {
					pad = (PacAbstractDialog)re;
					String macroSpName = new StringBuilder(String.valueOf(re.getName())).append("SP").toString();
					int insertionIndex = -1;
					EList cpLines = pad.getCPLines();
					insertionIndex = this.computeInsertionIndexForCPline(pslem, macroSpName, cpLines);
					cpLines.add(insertionIndex, callMsp);
					callMsp.setMacro(pslem);
				}
				if (re instanceof PacAbstractDialogServer) {
					padCS = (PacAbstractDialogServer)re;
					String macroSpName = new StringBuilder(String.valueOf(re.getName())).append("SP").toString();
					int insertionIndex = -1;
					EList cpLines = padCS.getCPLines();	
					insertionIndex = this.computeInsertionIndexForCPline(pslem, macroSpName, cpLines);
					cpLines.add(insertionIndex, callMsp);
					callMsp.setMacro(pslem);
				}
				
				if (re instanceof PacAbstractDialogCommunicationMonitor) {
					PacAbstractDialogCommunicationMonitor padcm= (PacAbstractDialogCommunicationMonitor)re;
					String macroSpName = new StringBuilder(String.valueOf(re.getName())).append("SP").toString();
					int insertionIndex = -1;
					EList cpLines = padcm.getCPLines();	
					insertionIndex = this.computeInsertionIndexForCPline(pslem, macroSpName, cpLines);
					cpLines.add(insertionIndex, callMsp);
					callMsp.setMacro(pslem);
				}
				
				if (re instanceof PacAbstractDialogFolder) {
					PacAbstractDialogFolder padcm= (PacAbstractDialogFolder)re;
					String macroSpName = new StringBuilder(String.valueOf(re.getName())).append("SP").toString();
					int insertionIndex = -1;
					EList cpLines = padcm.getCPLines();	
					insertionIndex = this.computeInsertionIndexForCPline(pslem, macroSpName, cpLines);
					cpLines.add(insertionIndex, callMsp);
					callMsp.setMacro(pslem);
				}
				
				// Integer.parseInt throws NumberFormatException when the line number content of
				// the segment is not numeric.
				callMsp.setLineNumber(Integer.parseInt(CPLine.get_GR9NULIG_Groupe_Value().getCompleteContentForSegment().trim()));
				String parameterLine = trimRight(CPLine.get_ZOPAR_Value());
				String delim = CPLine.get_DELIM_Value().trim();
				// Analyse de la chaine parametre pour extraire les stokens
				if (delim.length() == 0) {
					delim = " ";
					int useLenght = trimRight(CPLine.get_ZOPAR_Value()).length();
					int lineLenght = CPLine.get_ZOPAR_Value().length();
					// Same rule as for a continuation: with a blank delimiter one trailing space
					// is kept, e.g. "A B   " becomes "A B ".
					if (useLenght < lineLenght) 
					{
						 parameterLine = CPLine.get_ZOPAR_Value().substring(0,useLenght+1); 
					}
				}
				if (parameterLine != null) {
					if (parameterLine.trim().length() == 0) {
						for (int i = 1; i<11; ++i) {
							PacMacroParameter pmp = PacbaseFactory.eINSTANCE.createPacMacroParameter();
							pmp.setId(this.ParametersList[i]);
							pmp.setValue("");
							pmp.setCallingElement(false);
							callMsp.getParameters().add(pmp); 
						}
						return;
					}
					// A first call line takes the documentation text as its whole comment.
					if (!parameterLine.endsWith(delim)) {
						// Recherche derniere occurence du delimiteur (le texte qui suit est de la doc)
						int i = parameterLine.lastIndexOf(delim);
						// Recuperation du texte a valoriser dans le commentaire du call macro
						String cpLineComment = parameterLine.substring(i + 1).trim();
						parameterLine = parameterLine.substring(0,i+1);						
						if (cpLineComment.length()!=0)
							callMsp.setComment(cpLineComment);
					}
					int i = 1; // premier des 10 arguments possibles $1, .... $0
					// Same token rules as for a continuation, over $1 to $0. Example with ",":
					// ",A,,B," gives $1 empty, $2 "A", $3 empty and $4 "B".
					StringTokenizer tokenizer = new StringTokenizer(parameterLine, delim, true);
					while (tokenizer.hasMoreTokens() &&  i < 11) {
						String token = tokenizer.nextToken();
						if (token.equals(delim)) {
							if ( ( previousToken == null ) //expl= debut parametre est separateur ou
									|| ( previousToken !=null && previousToken.equals(delim)   )  ) // 2 separateurs consécutifs
							{
								PacMacroParameter pmp = PacbaseFactory.eINSTANCE.createPacMacroParameter();
								pmp.setId(this.ParametersList[i]);
								pmp.setValue("");
								pmp.setCallingElement(false);
								callMsp.getParameters().add(pmp);
							}
							i=i+1;	
				       }
					   else {
							PacMacroParameter pmp = PacbaseFactory.eINSTANCE.createPacMacroParameter();
							pmp.setId(this.ParametersList[i]);
							// Same "E=" parsing as for a continuation: "E=WW00-CODE(3)" searches
							// CODE, "E=W-ABCDEFG" is too long and is only logged.
							if (token.indexOf("E=") == 0) {
								String newtoken = token.substring(2);
								int startPosition = newtoken.indexOf('-');
								if (startPosition != -1) {
									int endPosition = -1;
									for (int j = startPosition; j < newtoken.length(); j++) {
										char charact = newtoken.charAt(j);
										if (Character.isWhitespace(charact) || charact == '.') {
											endPosition = j;
											break;
										}
									}
									String newtoken2 = newtoken;
									if (endPosition != -1)
										newtoken2 = newtoken.substring(0, endPosition);
									startPosition = newtoken2.lastIndexOf('-')+1;
									int dataElementCodeLength = 0;
									int parenthesisIndex = newtoken2.indexOf('(');
									if (parenthesisIndex <= startPosition)
										dataElementCodeLength = newtoken2.length()-startPosition;
									else
										dataElementCodeLength = newtoken2.substring(startPosition,parenthesisIndex).length();
									if (dataElementCodeLength <= 6 && dataElementCodeLength >= 1) {									
										String dataElementCode;
										if (endPosition==-1)
											dataElementCode = newtoken2.substring(startPosition);
										else
											dataElementCode = newtoken2.substring(startPosition,endPosition).trim();
										String dataElementToSearch = transformToUppercase(dataElementCode);
										if (dataElementToSearch.indexOf('(') != -1)
											dataElementToSearch = dataElementToSearch.substring(0,dataElementToSearch.indexOf('('));
										DataElement de = ImportMigration2.getEntitiesInfo().getNewDataElementFor(trimRight(dataElementToSearch), this.currentProject, false);
										if (de == null) {
											logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_DEL_NF_IN_ENT,
													new String[]{dataElementToSearch,CPLine.get_MODUL_Value().trim(),entityType,
															CPLine.get_PROGR_Value().trim(),this.currentProject}),4);
											pmp.setValue(token);
											pmp.setCallingElement(false);
										} else {
											pmp.setDataElement(de);
											pmp.setValue(token);
											pmp.setCallingElement(true);
										}
									} else {
										logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_DEL_CODE_NF_IN_ENT,
											 new String[]{token, CPLine.get_MODUL_Value().trim(), entityType, 
													 CPLine.get_PROGR_Value().trim(), this.currentProject}), 2);
										pmp.setValue(token);
										pmp.setCallingElement(false);
									}									
								} else {
									String dataElementToSearch = transformToUppercase(newtoken);
									if (dataElementToSearch.indexOf('(') != -1)
										dataElementToSearch = dataElementToSearch.substring(0,dataElementToSearch.indexOf('('));
									DataElement de = ImportMigration2.getEntitiesInfo().getNewDataElementFor(trimRight(dataElementToSearch), this.currentProject, false);
									if (de == null) {
										logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_DEL_NF_IN_ENT,
												new String[]{dataElementToSearch,CPLine.get_MODUL_Value().trim(),entityType,
														CPLine.get_PROGR_Value().trim(),this.currentProject}),4);
										pmp.setValue(token);
										pmp.setCallingElement(false);
									} else {
										pmp.setDataElement(de);
										pmp.setValue(token);
										pmp.setCallingElement(true);
									}
								} 
							
							} else {
								if (token.indexOf("S=") == 0) {
									String dataAggregateToSearch = transformToUppercase(token.substring(2));
									DataAggregate dag = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(trimRight(dataAggregateToSearch), this.currentProject, false);
									if (dag == null) {
										logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_SEG_NF_IN_ENT,
												new String[]{dataAggregateToSearch,CPLine.get_MODUL_Value().trim(),entityType,
														CPLine.get_PROGR_Value().trim(),this.currentProject}),4);
										pmp.setValue(token);
										pmp.setCallingElement(false);
									} else {
										pmp.setDataAggregate(dag);
										pmp.setValue(token);
										pmp.setCallingElement(true);
									}
								} else {
									if (token.indexOf("D=") == 0) {
										String dataUnitToSearch = transformToUppercase(token.substring(2));
										DataUnit du = ImportMigration2.getEntitiesInfo().getNewDataUnitFor(trimRight(dataUnitToSearch), this.currentProject, false);
										if (du == null) {
											logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_SDO_NF_IN_ENT,
													new String[]{dataUnitToSearch,CPLine.get_MODUL_Value().trim(),entityType,
															CPLine.get_PROGR_Value().trim(),this.currentProject}),4);
											pmp.setValue(token);
											pmp.setCallingElement(false);
										} else {
											pmp.setDataUnit(du);
											pmp.setValue(token);
											pmp.setCallingElement(true);
										}
									} else {
										pmp.setValue(token);
										pmp.setCallingElement(false);
									}
								}
							}
							callMsp.getParameters().add(pmp);
					   } 
					previousToken = token;	
						
				    }
					// Alimentation par defaut des parametres
					for (; i < 11; ++i) {
						PacMacroParameter pmp = PacbaseFactory.eINSTANCE.createPacMacroParameter();
						pmp.setId(this.ParametersList[i]);
						pmp.setValue("");
						pmp.setCallingElement(false);
						callMsp.getParameters().add(pmp); 
					}		
			  } else {
					// Without a parameter line the new call still gets ten empty parameters, $1 to
					// $0.
					for (int i = 1; i<11; ++i) {
						PacMacroParameter pmp = PacbaseFactory.eINSTANCE.createPacMacroParameter();
						pmp.setId(this.ParametersList[i]);
						pmp.setValue("");
						pmp.setCallingElement(false);
						callMsp.getParameters().add(pmp);
					}
					return;
			  }
	        }
						
		} else {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY24_MSP_NF_IN_ENT,
					new String[]{CPLine.get_MODUL_Value().trim(),entityType, CPLine.get_PROGR_Value().trim(),this.currentProject}), 4);
			return;
		}
	}
}
