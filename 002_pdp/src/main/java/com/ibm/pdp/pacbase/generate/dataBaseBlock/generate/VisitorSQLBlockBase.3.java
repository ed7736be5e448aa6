package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromGuideInputAid;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseGenerationElementImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGLineImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGenElemFromGuideInputAidImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGenElemFromVirtualInputAidImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGenerationElementFromGuideImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGenerationElementFromVirtualImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacInputAidGLineImpl;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDRKeyType;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationKLineOrder;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationSqlRecordType;
import com.ibm.pdp.pacbase.generate.util.Messages;
import com.ibm.pdp.pacbase.util.PacGenerationElementManager;
import com.ibm.pdp.sql.writeGeneration.WriteGeneration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class VisitorSQLBlockBase
	{

	WriteGeneration wg = new WriteGeneration();
	String blockBaseType = null;
	boolean commit = false;
	String option = null;
	String nomTable = null;
	String nomExt = null;
	String destForIndex = null;
	String commandGenerationType = null;
	private String nameOfProject;
	char variant = ' ';

	HashMap<String, String> memoAllTables = new HashMap<String, String> ();

	HashMap<String, String> hmSegmentTable = new HashMap<String, String> ();
	// Register all DR.GG with their key
	HashMap<String, ArrayList<String>> hmDRgg = new HashMap<String, ArrayList<String>> ();
	ArrayList<String> deSuppressByGG = new ArrayList<String> ();
	// Register all data element with their original format and their new format
	HashMap<String, ArrayList<String>> hmFormatLenght = new HashMap<String, ArrayList<String>> ();

	SQLSegmentCompositionPacbaseAndKernelVisitor scvisitor = null;

	/**
	 * These are the line numbers of G lines taken from guide or virtual elements. They are reset
	 * for each DR line.
	 */
	ArrayList<Integer> memoNumberLineFrom = new ArrayList<Integer> ();
	/**
	 * Errors accumulate across DR lines and are not cleared here.
	 */
	ArrayList<String> alDataKeyErrors = new ArrayList<String> ();

	/**
	 * This is shared by all instances.
	 */
	private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager ();

	/**
	 * Case PacDRILine
	 * 
	 * @param aPacDRLine
	 */
	private void casePacDRILine (PacDRLine aPacDRLine)
		{
		ArrayList<String> alDataElement = new ArrayList<String> ();
		// The segment visitor is rebuilt only when the segment changes. Consecutive DR lines on
		// the same segment reuse it and do not register their data elements again.
		if (scvisitor == null || !aPacDRLine.getSegment ().getName ().equals (scvisitor.getMasterDataAggregateName ()))
			{
			String name = "";
			scvisitor = new SQLSegmentCompositionPacbaseAndKernelVisitor (getPacLinksEntitiesService ());
			scvisitor.setNameOfProject (nameOfProject);
			scvisitor.setVariant (variant);
			scvisitor.setOption (option);
			scvisitor.doSwitch (aPacDRLine.getSegment ());
			String initialName = "";
			for (int i = 0; i < scvisitor.getLalList ().size (); i++)
				{
				PacbaseLalDescription pld = (PacbaseLalDescription) scvisitor.getLalList ().get (i);
				// only elementary data elements whose SQL record type matches are generated
				if (pld.getChildren ().size () <= 0
					&& getGenerationOK (pld, PacTransformationSqlRecordType.transformSqlRecordType (aPacDRLine
						.getSqlRecordType ())))
					{
					// Only elementary data elements of the matching SQL record type are
					// registered, with a null format list.
					initialName = pld.getName ();
					name = getName (initialName, option);
					hmFormatLenght.put (name, null);
					}
				}
			}
		// These names include group data elements and are used to check the K line names.
		for (int i = 0; i < scvisitor.getLalList ().size (); i++)
			{
			PacbaseLalDescription pld = (PacbaseLalDescription) scvisitor.getLalList ().get (i);
			alDataElement.add (pld.getName ());
			}
		// The GG tables are rebuilt for each DR line from its lines 300 to 400.
		hmDRgg = new HashMap<String, ArrayList<String>> ();
		deSuppressByGG = new ArrayList<String> ();
		boolean overrideInsertionBeginning = false;
		nomExt = transformExternalName (aPacDRLine, false);
		// When "--" starts within the first 8 characters, only the text before the first blank is
		// kept, e.g. "IDX1 --A" becomes "IDX1".
		int index = nomExt.indexOf ("--");
		if (index != -1 && index < 8)
			{
			nomExt = nomExt.substring (0, nomExt.indexOf (" "));
			}
		setNumberLine (1);
		memoNumberLineFrom = new ArrayList<Integer> (5);
		if (getOption ().equals ("C4"))
			{
			if (blockBaseType.equals ("QN"))
				{
				StringBuilder sbLabelSegment = transformGCLines (aPacDRLine);
				if (sbLabelSegment.toString ().trim ().length () <= 0)
					{
					// The fallback label is cut to 30 characters.
					if (scvisitor.getMasterDataAggregateLabel ().length () > 30)
						{
						sbLabelSegment.append (scvisitor.getMasterDataAggregateLabel ().substring (0, 30));
						}
					else
						{
						sbLabelSegment.append (scvisitor.getMasterDataAggregateLabel ());
						}
					}
				wg.writeIndexLineForC4 (nomExt, sbLabelSegment.toString ().trim ());
				}
			}
		else
			{
			if (getOption ().equals ("C1") || commandGenerationType.equals ("C"))
				{
				// The TreeMap keeps the statement lines sorted by line number. In each entry,
				// index 0 is a marker (blank for lines taken from the GG list) and the texts to
				// write start at index 1.
				TreeMap<Integer, ArrayList<String>> tmDRP = treeWithVirtForDRLine (PacGenerationElementManager.getAllGUIDAndVIRTFor (
					blockBaseType, "I"), blockBaseType, "I");
				Iterator ggDrLinesIterator = aPacDRLine.getGGLines ().iterator ();
				// The counter holds the next free key for G lines that have no usable number of
				// their own.
				setNumberLine (0);
				while (ggDrLinesIterator.hasNext ())
					{
					Object obj = ggDrLinesIterator.next ();
					if (obj instanceof PacInputAidGLineImpl || obj instanceof PacGenElemFromVirtualInputAidImpl
						|| obj instanceof PacGenElemFromGuideInputAidImpl)
						{
						List<PacInputAidCompletedDetailManager.AsGLine> list = null;
						if (obj instanceof PacInputAidGLineImpl)
							{
							list = detailManager.getAsGLineList ((PacInputAidGLine) obj, true);
							}
						else if (obj instanceof PacGenElemFromVirtualInputAidImpl)
							{
							PacGenElemFromVirtualInputAidImpl pbbgei = (PacGenElemFromVirtualInputAidImpl) obj;
							// The input-aid G lines are numbered consecutively from the element's
							// own line number when that number is higher.
							if (pbbgei.getLineNumber () > getNumberLine ())
								{
								setNumberLine (pbbgei.getLineNumber ());
								}
							list = detailManager.getAsGLineList ((PacGenElemFromVirtualInputAid) obj, true);
							}
						else
							{
							PacGenElemFromGuideInputAidImpl pbbgei = (PacGenElemFromGuideInputAidImpl) obj;
							if (pbbgei.getLineNumber () > getNumberLine ())
								{
								setNumberLine (pbbgei.getLineNumber ());
								}
							list = detailManager.getAsGLineList ((PacGenElemFromGuideInputAid) obj, true);
							}
						for (int i = 0; i < list.size (); i++)
							{
							PacInputAidCompletedDetailManager.AsGLine asGline = list.get (i);
							if (asGline.getType ().equals ("G"))
								{
								ArrayList<String> al = new ArrayList<String> ();
								al.add ("");
								al.add (asGline.getDescription ());
								tmDRP.put (getNumberLine (), al);
								setNumberLine (getNumberLine () + 1);
								}
							}
						}
					else if (obj instanceof PacGenerationElementFromVirtualImpl)
						{
						PacBlockBaseGenerationElementImpl pbbgei = (PacBlockBaseGenerationElementImpl) obj;
						// case lines 3000
						if (getInternalLineNumber (pbbgei) > 300000 && getInternalLineNumber (pbbgei) < 400000
							&& !overrideInsertionBeginning)
							{
							continue;
							}
						else if (getInternalLineNumber (pbbgei) == 300000)
							{
							overrideInsertionBeginning = true;
							}
						// case specification modification
						if (tmDRP.containsKey (pbbgei.getLineNumber ()))
							{
							ArrayList<String> al = tmDRP.get (pbbgei.getLineNumber ());
							if (pbbgei.getLineType ().equals ("G"))
								{
								// Changed lines are remembered so that no punctuation is written
								// before them.
								memoNumberLineFrom.add (pbbgei.getLineNumber ());
								// A "VIRT" marker is replaced by this line's text. Any other
								// existing entry gets the text appended.
								if (al.get (0).equals ("VIRT"))
									{
									al.set (0, "");
									al.set (1, pbbgei.getDescription ());
									}
								else
									{
									al.add (pbbgei.getDescription ());
									}
								if (pbbgei.getLineNumber () > getNumberLine ()) setNumberLine (pbbgei.getLineNumber () + 1);
								}
							else
								{
								// Suppressed line
								al.remove (0);
								}
							}
						// simple addition
						else
							{
							if (pbbgei.getLineType ().equals ("G"))
								{
								ArrayList<String> al = new ArrayList<String> ();
								al.add ("");
								al.add (pbbgei.getDescription ());
								tmDRP.put (pbbgei.getLineNumber (), al);
								setNumberLine (pbbgei.getLineNumber () + 1);
								}
							else
								{
								// Suppressed line
								}
							}
						}
					else if (obj instanceof PacGenerationElementFromGuideImpl)
						{
						PacGenerationElementFromGuideImpl pbbgei = (PacGenerationElementFromGuideImpl) obj;
						if (pbbgei.getLineType ().equals ("G"))
							{
							ArrayList<String> al = new ArrayList<String> ();
							al.add ("");
							al.add (pbbgei.getDescription ());
							memoNumberLineFrom.add (pbbgei.getLineNumber ());
							// A guide line whose number does not exceed the counter is stored at
							// the counter. This keeps it from overwriting an entry already stored
							// under its own number.
							if (pbbgei.getLineNumber () > getNumberLine ())
								{
								tmDRP.put (pbbgei.getLineNumber (), al);
								setNumberLine (pbbgei.getLineNumber () + 1);
								}
							else
								{
								tmDRP.put (getNumberLine (), al);
								setNumberLine (getNumberLine () + 1);
								}
							}
						else
							{
							// Suppressed line
							}
						}
					else if (obj instanceof PacBlockBaseGenerationElementImpl)
						{
						PacBlockBaseGenerationElementImpl pbbgei = (PacBlockBaseGenerationElementImpl) obj;
						if (pbbgei.getLineNumber () > getNumberLine ())
							{
							setNumberLine (pbbgei.getLineNumber () + 1);
							}
						}
					else
						{
						// Any element type not matched above is cast here, so a different type
						// raises ClassCastException.
						PacGLineImpl pbbgei = (PacGLineImpl) obj;
						if (pbbgei.getLineType ().equals ("G"))
							{
							ArrayList<String> al = new ArrayList<String> ();
							al.add ("");
							al.add (pbbgei.getDescription ());
							tmDRP.put (getNumberLine (), al);
							setNumberLine (getNumberLine () + 1);
							}
						else
							{
							// Suppressed line
							}
						}
					}
				computeHmDRggAndDeSuppressByGG (aPacDRLine, 300, 400);
				// For QC and QR, the separator and, for QC, the execute are written before the
				// statement instead of after it.
				if (blockBaseType.equals ("QC") || blockBaseType.equals ("QR"))
					{
					wg.writePonctuation (";");
					if (blockBaseType.equals ("QC"))
						{
						wg.writeExecute ();
						}
					}
				// The index is unique only for key type "U", and never for QC or QR.
				boolean unique = PacTransformationDRKeyType.transformSqlRecordType (aPacDRLine.getKeyType ()).equals ("U");
				if (blockBaseType.equals ("QC") || blockBaseType.equals ("QR"))
					{
					unique = false;
					}
				// CREATE INDEX ... ON
				Iterator<Integer> keys = tmDRP.keySet ().iterator ();
				while (keys.hasNext ())
					{
					int keyLine = keys.next ();
					// The first pass writes lines below 300. It also writes lines 300 to 399 when
					// line 300000 switched on the override.
					if (keyLine < 300 || (overrideInsertionBeginning && keyLine < 400))
						{
						ArrayList<String> al = tmDRP.get (keyLine);
						for (int i = 1; i < al.size (); i++)
							{
							// An entry with a non-blank marker only produces the CREATE clause at
							// line 150 and the ON clause at line 200. Its texts are not written.
							if (al.get (0).trim ().length () > 0)
								{
								if (keyLine == 150)
									{
									wg.writeIndexLineCreate (nomExt, unique, blockBaseType.equals ("QC"));
									}
								if (keyLine == 200)
									{
									if (blockBaseType.equals ("QT"))
										{
										wg.writeIndexLineOn (destForIndex, blockBaseType.equals ("QC"),
											!blockBaseType.equals ("QR"));
										}
									else
										{
										if (aPacDRLine.getSegment () != null)
											{
											// The table for ON is chosen in this order: the
											// view-without-table name, the segment table, any
											// table recorded earlier, then nomTable. If none is
											// found, no ON clause is written.
											if (hmSegmentTable.get (aPacDRLine.getSegment ().getName ()) != null)
												{
												if (getSegmentViewWithoutTable ().get (aPacDRLine.getSegment ().getName ()) != null)
													{
													wg.writeIndexLineOn (getSegmentViewWithoutTable ().get (aPacDRLine.getSegment ()
														.getName ()), blockBaseType.equals ("QC"), !blockBaseType.equals ("QR"));
													}
												else
													{
													wg.writeIndexLineOn (hmSegmentTable.get (aPacDRLine.getSegment ().getName ()),
														blockBaseType.equals ("QC"), !blockBaseType.equals ("QR"));
													}
												}
											else if (memoAllTables.get (aPacDRLine.getSegment ().getName ()) != null)
												{
												wg.writeIndexLineOn (memoAllTables.get (aPacDRLine.getSegment ().getName ()),
													blockBaseType.equals ("QC"), !blockBaseType.equals ("QR"));
												}
											else if (nomTable != null)
												{
												wg.writeIndexLineOn (nomTable, blockBaseType.equals ("QC"), !blockBaseType.equals ("QR"));
												}
											}
										}
									}
								}
							else
								{
								// No punctuation goes before a text starting with blank or '-', or
								// before a line that a guide or virtual element changed.
								if (al.get (i).trim ().length () > 0 && al.get (i).charAt (0) != ' ' && al.get (i).charAt (0) != '-'
									&& memoNumberLineFrom.indexOf (keyLine) == -1)
									{
									wg.writePonctuation (getPonctuation ());
									}
								writeGG (al.get (i), false, false);
								}
							}
						}
					}
				// The generated column list is written when line 300 is absent or has a non-blank
				// marker. A line 300 taken from the GG list (blank marker) replaces the column
				// list.
				if (tmDRP.get (300) == null || tmDRP.get (300).get (0).trim ().length () != 0)
					{
					// First, determine the number of good cells
					int memoLastGoodK = 0;
					// This counts K lines up to the first blank name. An unknown name logs an
					// error but is still counted, and a one-character name is not checked.
					for (int i = 0; i < aPacDRLine.getKLines ().size (); i++)
						{
						PacKLine pkl = (PacKLine) aPacDRLine.getKLines ().get (i);
						String initialName = getInitialName (pkl);
						if (initialName.length () > 1 && alDataElement.indexOf (initialName) == -1)
							{
							StringBuilder sb = new StringBuilder ();
							sb.append (Messages._KEY_KO);
							sb.append (initialName);
							sb.append (" ");
							sb.append (Messages._FOR_SEGMENT);
							sb.append (" ");
							sb.append (scvisitor.getMasterDataAggregateName ());
							alDataKeyErrors.add (sb.toString ());
							}
						if (initialName.trim ().length () == 0)
							{
							break;
							}
						memoLastGoodK++;
						}
					// DATA ELEMENTS
					for (int i = 0; i < memoLastGoodK; i++)
						{
						PacKLine pkl = (PacKLine) aPacDRLine.getKLines ().get (i);
						String order = PacTransformationKLineOrder.transformKLineOrder (pkl.getOrder ());
						StringBuilder sbInitialName = new StringBuilder ();
						sbInitialName.append (getInitialName (pkl));
						String name = getName (sbInitialName.toString (), option);
						// The name is padded to 6 characters to match the keys of hmDRgg and
						// deSuppressByGG, e.g. "AB" becomes "AB    ". The column name is derived
						// before padding.
						for (int j = sbInitialName.length (); j < 6; j++)
							{
							sbInitialName.append (" ");
							}
						String initialName = sbInitialName.toString ();
						// A column suppressed by a GG line is not written, but its own GG lines
						// below still are.
						if (!deSuppressByGG.contains (initialName))
							{
							// The first and last flags frame the column list, and a single column
							// is both. The sort order is left out for QC, QU and QT.
							if (i == 0)
								{
								if (i != memoLastGoodK - 1)
									{
									if (!blockBaseType.equals ("QC") && !blockBaseType.equals ("QU")
										&& !blockBaseType.equals ("QT"))
										{
										wg.writeDataElement (true, false, name, false, hmDRgg.containsKey (initialName), order,
											blockBaseType.equals ("QC"));
										}
									else
										{
										wg.writeDataElement (true, false, name, false, hmDRgg.containsKey (initialName), "",
											blockBaseType.equals ("QC"));
										}
									}
								else
									{
									if (!blockBaseType.equals ("QC") && !blockBaseType.equals ("QU")
										&& !blockBaseType.equals ("QT"))
										{
										wg.writeDataElement (true, true, name, false, hmDRgg.containsKey (initialName), order,
											blockBaseType.equals ("QC"));
										}
									else
										{
										wg.writeDataElement (true, true, name, false, hmDRgg.containsKey (initialName), "",
											blockBaseType.equals ("QC"));
										}
									}
								}
							else if (i == memoLastGoodK - 1)
								{
								if (!blockBaseType.equals ("QC") && !blockBaseType.equals ("QU")
									&& !blockBaseType.equals ("QT"))
									{
									wg.writeDataElement (false, true, name, false, hmDRgg.containsKey (initialName), order,
										blockBaseType.equals ("QC"));
									}
								else
									{
									wg.writeDataElement (false, true, name, false, hmDRgg.containsKey (initialName), "",
										blockBaseType.equals ("QC"));
									}
								}
							else
								{
								if (!blockBaseType.equals ("QC") && !blockBaseType.equals ("QU")
									&& !blockBaseType.equals ("QT"))
									{
									wg.writeDataElement (false, false, name, false, hmDRgg.containsKey (initialName), order,
										blockBaseType.equals ("QC"));
									}
								else
									{
									wg.writeDataElement (false, false, name, false, hmDRgg.containsKey (initialName), "",
										blockBaseType.equals ("QC"));
									}
								}
							}
						if (hmDRgg.containsKey (initialName))
							{
							ArrayList<String> alGG = hmDRgg.get (initialName);
							for (int j = 0; j < alGG.size (); j++)
								{
								String gg = alGG.get (j);
								// A GG line not starting with a blank is preceded by ";".
								if (!gg.startsWith (" "))
									{
									wg.writePonctuation (";");
									}
								writeGG (gg, false, true);
								}
							}
						}
					}
				// ADD LINES 4000
				keys = tmDRP.keySet ().iterator ();
				while (keys.hasNext ())
					{
					int keyLine = keys.next ();
					// Lines 400 and above are written after the column list.
					if (keyLine >= 400)
						{
						ArrayList<String> al = tmDRP.get (keyLine);
						for (int i = 1; i < al.size (); i++)
							{
							String str = al.get (i);
							if (str != null)
								{
								if (str.length () > 0 && str.charAt (0) != ' ')
									{
									wg.writePonctuation (getPonctuation ());
									}
								writeGG (str, false, false);
								}
							}
						}
					}
				if (!blockBaseType.equals ("QC") && !blockBaseType.equals ("QR"))
					{
					wg.writePonctuation (getPonctuation ());
					}
				}
			if (!getOption ().equals ("C1") && commandGenerationType.equals ("D"))
				{
				// Option Delete Line Index ////////////////////
				if (blockBaseType.equals ("QC") || blockBaseType.equals ("QR"))
					{
					wg.writePonctuation (";");
					if (blockBaseType.equals ("QC"))
						{
						wg.writeExecute ();
						}
					}
				wg.writeDeleteIndexLine (nomExt, blockBaseType.equals ("QC"));
				if (!blockBaseType.equals ("QC") && !blockBaseType.equals ("QR"))
					{
					wg.writePonctuation (getPonctuation ());
					}
				// A commit is written only after an index delete.
				if (commit)
					{
					wg.writeCommitWork (blockBaseType.equals ("QC"));
					}
				}
			}
		}

	}
