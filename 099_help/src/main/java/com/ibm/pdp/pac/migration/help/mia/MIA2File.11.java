package com.ibm.pdp.pac.migration.help.mia;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.pacbase.util.EBCDICCompare;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the WORKING-STORAGE lines of function 50 into tagged segments and reorders the SQL
 * comment lines of function 80 before tagging.
 */
public class MIA2File extends MIAfile implements MIA2Constants {



	/**
	 * Set once the BEFORE-INDEX tag has been closed; reset on every G5 break.
	 */
	protected boolean topAVIND = false;
	/**
	 * Set once the AFTER-INDEX tag has been opened; reset on every G5 break.
	 */
	protected boolean topAPIND = false;
	/**
	 * 0 before any LINKAGE SECTION, 1 once one is opened, 2 after a COMMUNICATION SECTION follows
	 * it. It decides how many tags close before a line whose G4 is "99".
	 */
	private int topLINK = 0;
	/**
	 * Chooses which AA200 key applies. S, MS and MV use the server key; C, MC, FM and IT use the
	 * client key; any other value uses the dialog key.
	 */
	String screenType = "D";
	String AA200ForDialog = "200 E  35 ";
	String AA200ForClient = "200 E  ";
	String AA200ForServer = "200  D ";
	boolean topIndiceMsp = false;
	
	/**
	 * Keys below the AA200 boundary go to BEFORE-INDEX and keys above it to AFTER-INDEX. Several
	 * branches return early so that tags already closed there are not closed again further down.
	 */
	protected void working_F50KP(MIA2LineWorking ligneprec,
			MIA2LineWorking ligne, List<MIAinfo> resultD) {
		
		if (isBreakOnG5(ligneprec, ligne)) {
			resultD.addAll(MIAinfo.CreateATag("AA200", this));
			// On ouvre BEFORE-INDEX
			ligne.tagName = "BEFORE-INDEX";
			resultD.addAll(createATagFromMIAline(ligne));
			topAVIND = false;
			topAPIND = false;

		} else {

			StringBuilder sb10 = new StringBuilder();

			// Build the G5 to G8 key of the line, then the same key with G9,
			// to compare them with AA200

			sb10.append(ligne.getG5());
			sb10.append(ligne.getG6());
			sb10.append(ligne.getG7());
			sb10.append(ligne.getG8());
			// Key without G9. Only the "D" screen type compares the full key that includes G9.
			String sb07 = new String(sb10.toString());
			sb10.append(ligne.getG9());

			// Constant String for AA200 information

			String AA200 = AA200ForDialog;

			if ("S".equals(screenType) || "MS".equals(screenType)
					|| "MV".equals(screenType)) {
				AA200 = AA200ForServer;
			} else if ("C".equals(screenType) || "MC".equals(screenType)
					|| "FM".equals(screenType) || "IT".equals(screenType)) {
				AA200 = AA200ForClient;
			}

			// Plain string order is used here. With the dialog key "200 E  35 ", a line key that
			// sorts lower stays in BEFORE-INDEX.
			if (!topIndiceMsp
					&& (("D".equals(screenType) && AA200.compareTo(sb10
							.toString()) > 0) || (!"D".equals(screenType) && AA200
							.compareTo(sb07) > 0))) {
				resultD.addAll(MIAinfo.InsertText(ligne.getCOBOLcontent(), this));

				// This key starts with G4, unlike the current line's key. That is why "AA" is
				// prefixed to AA200 before the two are compared.
				StringBuilder sbNext10 = new StringBuilder();
				sbNext10.append(getNextWorkingLine().getG4());
				sbNext10.append(getNextWorkingLine().getG5());
				sbNext10.append(getNextWorkingLine().getG6());
				sbNext10.append(getNextWorkingLine().getG7());
				sbNext10.append(getNextWorkingLine().getG8());
				String sbNext07 = new String(sbNext10.toString());
				sbNext10.append(getNextWorkingLine().getG9());

				String AA200d = new StringBuilder("AA").append(AA200)
						.toString();

				// The next line is at or past the boundary, so BEFORE-INDEX is closed here and the
				// flag keeps it from being closed again.
				if (("D".equals(screenType) && AA200d.compareTo(sbNext10
						.toString()) <= 0)
						|| (!"D".equals(screenType) && AA200d
								.compareTo(sbNext07) <= 0
								&& !isBreakOnG5(ligne, getNextWorkingLine())
								&& !topAVIND)) {
					topAVIND = true;
					resultD.add(MIAinfo.CLOSE_TAG);
				}

				if ("LINKAGE SECTION.".equals(getNextWorkingLine().getLICOB()
						.trim()) && topAVIND == false) {

					if (isBreakOnG4(ligne, getNextWorkingLine())) {
						topAVIND = true;
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
						return;
					}
				}
				if ((topAVIND == false)) {
					if (isBreakOnG5(ligne, getNextWorkingLine())) {
						topAVIND = true;
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
						return;
					}
				}

				if (isBreakOnG5(ligne, getNextWorkingLine())) {
					resultD.add(MIAinfo.CLOSE_TAG);
				}
			}

			// For "FM" a key equal to AA200 already belongs to AFTER-INDEX. Other non-dialog types
			// need a strictly greater key. With topIndiceMsp set, every line goes here.
			if (("D".equals(screenType) && AA200.compareTo(sb10.toString()) < 0)
					|| ("FM".equals(screenType) && (AA200.compareTo(sb07) <= 0))
					|| ((!"D".equals(screenType) && !"FM".equals(screenType)) && (AA200.compareTo(sb07) < 0))
					|| topIndiceMsp) {

				if ((topAPIND == false)
						&& (isBreakOnG5(ligne, getNextWorkingLine()))) {
					ligne.tagName = "AFTER-INDEX";
					resultD.addAll(createOneTagFromMIAline(ligne));
					topAPIND = true;
					resultD.add(MIAinfo.CLOSE_TAG);

					if ("LINKAGE SECTION."
							.equals(getNextWorkingLine().getLICOB().trim())
							&& topAVIND == false) {
						if (isBreakOnG4(ligne, getNextWorkingLine())) {
							resultD.add(MIAinfo.CLOSE_TAG);
							resultD.add(MIAinfo.CLOSE_TAG);
							resultD.add(MIAinfo.CLOSE_TAG);
						}
					}
					return;
				}

				// Open the AFTER-INDEX tag if not done before

				if (topAPIND == false) {
					resultD.addAll(MIAinfo.CreateATag("AFTER-INDEX", this));
					topAPIND = true;
				}

				// A new "F" line with a nonblank G8 and G9 opens its own tag, for example G8 "AB"
				// and G9 "01" give "5-AB01-LTH".
				if ((ligne.getG7A().equals("F"))
						&& (!(ligne.getG8().trim().length() <= 0))
						&& (!(ligne.getG9().trim().length() <= 0))
						&& isBreakOnG9B(ligneprec, ligne)) {
					ligne.tagName = new StringBuilder("5-").append(ligne.getG8()).append(ligne.getG9()).append("-LTH").toString();
					resultD.addAll(createATagFromMIAline(ligne));
					topAPIND = true;
				} else {
					resultD.addAll(MIAinfo.InsertText(ligne.getCOBOLcontent(), this));
				}

				if ((ligne.getG7A().equals("F"))
						&& (!(ligne.getG8().trim().length() <= 0))
						&& (!(ligne.getG9().trim().length() <= 0))) {
					if (isBreakOnG9B(ligne, getNextWorkingLine())) {
						resultD.add(MIAinfo.CLOSE_TAG);
					}
				}

				if (isBreakOnG5(ligne, getNextWorkingLine())) {
					resultD.add(MIAinfo.CLOSE_TAG);
					resultD.add(MIAinfo.CLOSE_TAG);
				}

				// A next line with G4A5 "99999" closes three levels, and the check below closes
				// one more, four in all.
				if ("LINKAGE SECTION."
						.equals(getNextWorkingLine().getLICOB().trim())
						|| "99999".equals(getNextWorkingLine().getG4A5())) {
					if (isBreakOnG4(ligne, getNextWorkingLine())) {
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
					}
				}

				if ("99999".equals(getNextWorkingLine().getG4A5())) {
					if (isBreakOnG4(ligne, getNextWorkingLine())) {
						resultD.add(MIAinfo.CLOSE_TAG);
					}
				}

			}

		}

	}

	/**
	 * Opens the LINKAGE tags, then writes lines whose next line is in the G4 "99" block as plain
	 * text.
	 */
	private void working_F50LS(MIA2LineWorking ligneprec, MIA2LineWorking ligne, List<MIAinfo> resultD) {

		if ("LINKAGE SECTION.".equals(ligne.getLICOB().trim())
				&& !"99".equals(this.getNextWorkingLine().getG4())) {
			// We have a new LINKAGE SECTION : we close the open tags
			resultD.addAll(closeTagsUntil(2));

			// CHECK the new field : a new LINKAGE FIELD or a continuation ?
			if (isBreakOnG5(ligneprec, ligne))
			// A new TAG !!!
			{
				topLINK = 1 ;
				if (ligne.getG5().trim().length() > 0)
				{
					resultD.addAll(MIAinfo.CreateATag("LINKAGE", this));
					ligne.tagName = new StringBuilder()
							.append("W-").append(ligne.getG4()).append(ligne.getG5()).toString();
					resultD.addAll(createATagFromMIAline(ligne));
					// A line that comes from a macro gets its tag closed at once.
					if (ligne.isFromMacro()) {
						resultD.add(MIAinfo.CLOSE_TAG);
					}
				} else {
					ligne.tagName = "LINKAGE";
					resultD.addAll(createATagFromMIAline(ligne));
				}
			}

			if (!isBreakOnG5(ligneprec, ligne)) {
				resultD.addAll(MIAinfo.InsertText(ligne.getCOBOLcontent(), this));
			}
		}

		if ( (getNextWorkingLine() != null
				&& "99".equals(getNextWorkingLine().getG4()))
				&& (!"999".equals(getNextWorkingLine().getG5())
				&& !getNextWorkingLine().isFromMacro()) ) {
				resultD.addAll(MIAinfo.InsertText(ligne.getCOBOLcontent(), this));
		}

	}

	/**
	 * Opens a W-<G4><G5> tag on each G5 break. When G4 or G5 changes on the next line, it closes
	 * the tag plus enough enclosing tags for the LINKAGE or G4 "99" part that follows, based on
	 * topLINK.
	 */
	private void working_F50ND(MIA2LineWorking ligneprec, MIA2LineWorking ligne, List<MIAinfo> resultD) {
		if (isBreakOnG5(ligneprec, ligne))
		{
			ligne.tagName = (new StringBuilder()).append("W-").append(ligne.getG4()).append(ligne.getG5()).toString();
			resultD.addAll(createATagFromMIAline(ligne));

			if (isBreakOnG4(ligne, getNextWorkingLine())
					|| isBreakOnG5(ligne, getNextWorkingLine())) {

				resultD.add(MIAinfo.CLOSE_TAG);

				if (getNextWorkingLine() != null
						&& !getNextWorkingLine().isFromMacro()) {
					if (isBreakOnG4(ligne, getNextWorkingLine())
							&& ("LINKAGE SECTION.".equals(getNextWorkingLine()
									.getLICOB().trim()) || ("99"
										.equals(getNextWorkingLine().getG4()) && topLINK == 0))) {
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
					}

					if ("99".equals(getNextWorkingLine().getG4()) && topLINK == 1) {
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
					}
					if ("99".equals(getNextWorkingLine().getG4()) && topLINK == 0) {
						resultD.add(MIAinfo.CLOSE_TAG);
					}
					if ("99".equals(getNextWorkingLine().getG4()) && topLINK == 2) {
						resultD.add(MIAinfo.CLOSE_TAG);
					}
				}
			}
			return;
		} else {
			if ((isBreakOnG4(ligne, getNextWorkingLine())
					|| isBreakOnG5(ligne, getNextWorkingLine()) || isBufferBeginning(getNextWorkingLine()
							.getCOBOLcontent()))
					&& ligne.getG5().trim().length() > 0) {
				resultD.addAll(MIAinfo.InsertText(ligne.getCOBOLcontent(), this));
				resultD.add(MIAinfo.CLOSE_TAG);

				if (getNextWorkingLine() != null
						&& !getNextWorkingLine().isFromMacro()) {
					if (getNextWorkingLine() != null
							&& isBreakOnG4(ligne, getNextWorkingLine())
							&& ("LINKAGE SECTION.".equals(getNextWorkingLine()
									.getLICOB().trim()) || ("99"
										.equals(getNextWorkingLine().getG4()) && topLINK == 0))) {
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
					}

					if (getNextWorkingLine() != null
							&& "99".equals(getNextWorkingLine().getG4())
							&& topLINK == 0) {
						resultD.add(MIAinfo.CLOSE_TAG);
					}

					if (getNextWorkingLine() != null
						&& "99".equals(getNextWorkingLine().getG4())
						&& topLINK == 1) {
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
					}

					if (getNextWorkingLine() != null
							&& "99".equals(getNextWorkingLine().getG4())
							&& topLINK == 2) {
						resultD.add(MIAinfo.CLOSE_TAG);
					}

					// Moving from LINKAGE to COMMUNICATION SECTION closes one level and records
					// state 2.
					if (getNextWorkingLine() != null
							&& "COMMUNICATION SECTION."
									.equals(getNextWorkingLine().getLICOB()
											.trim())
							&& topLINK == 1) {
						topLINK = 2;
						resultD.add(MIAinfo.CLOSE_TAG);
					}
					
				}
				return;
			}
			resultD.addAll(MIAinfo.InsertText(ligne.getCOBOLcontent(), this));
		}

	}	
	
	/**
	 * Rebuilds allLines as: lines before the first F80 subfunction, then the SQL comment blocks,
	 * then the rest.
	 */
	protected void moveSQLlinesInF80() {
		ArrayList<MIALineImpl> alBegin = new ArrayList<MIALineImpl>();
		ArrayList<MIALineImpl> alSQL = new ArrayList<MIALineImpl>();
		ArrayList<MIALineImpl> alEnd = new ArrayList<MIALineImpl>();

		boolean isBegin = true;
		boolean isSQL = false;
		String memoSF = null;

		
		for (int i = 0 ; i < allLines.size() ; i++) {
			MIALineImpl mli = allLines.get(i);
			if (mli instanceof MIA2LineProcedure) {
				MIA2LineProcedure mlp = (MIA2LineProcedure) mli;
				if (mlp.getG4().equals("80")) {
					if ((mlp.getG5B().trim().length()>0)
					 || (mlp.getG7A().trim().length()>0)) {
						// The first F80 line with a nonblank G5B or G7A starts the end part and
						// goes there itself.
						isBegin = false; // 1st subfunction of F80
					}
				}
				if (mlp.getCOBOLcontent().contains("*"+ '\u00f4' + "SQL")) {
					// A marker that comes from a "USER" macro code does not start a block.
					if (mlp.getMacroCode()==null
				     || !mlp.getMacroCode().trim().equals("" +'\u00a3' +'\u00a3'+"USER")
					   ) {
					isSQL = true;
					memoSF = mlp.getG5B();
				}
				}
				if (isSQL) {
					// A block holds only comment lines of the marker's G5B. The first other
					// procedure line ends it and is kept in order.
					if (mlp.getCOBOLcontent().trim().charAt(0)=='*'
					 && mlp.getG5B().equals(memoSF)) {
						alSQL.add(mli);
					}
					else
					{
						isSQL =false;
						memoSF = null;
					}
				}
			}
			if (!isSQL)
			{
               if (isBegin)
               {
            	   alBegin.add(mli);
               }
               else
               {
            	   alEnd.add(mli);
               }
			}
		}
		// on concatene
		
		for (int i = 0 ; i < alSQL.size() ; i++)
			alBegin.add(alSQL.get(i));
		for (int i = 0 ; i < alEnd.size() ; i++)
			alBegin.add(alEnd.get(i));
		
		allLines = alBegin;
	}
	
	/**
	 * The SQL move needs the line order that the base class sets up first.
	 */
	@Override
	protected void organizeLines() {
		super.organizeLines();
		moveSQLlinesInF80();
	}
	
	/**
	 * Adds the F25, F35 and F60 tags when they are missing. F35 must exist before F25 can be moved
	 * before it.
	 */
	@Override
	protected IGeneratedInfo modifyGeneratedInfoAtEnd(IGeneratedInfo gi) {
		IGenInfoBuilder gib = gi.toGeneratedInfoBuilder();
		IBuilderTag tag;
		// == FONCTION 25
		if (gib.tagFromName("F25") == null) {
			int[] tab = SearchSubFunctionFrom(gib.tagFromName("PROCEDURE"), "F25");
			
			tag = gib.tagFromName("END-OF-RECEPTION");
			// If END-OF-RECEPTION starts at or before the computed position, the tag is put before
			// it instead.
			if ((tag != null)
			&& (tag.getBeginIndex() <= tab[0])) {
				tag = gib.addTagBefore("F25", "END-OF-RECEPTION");
			}
			else
			{
				tag = gib.addTag(tab[0], tab[1], "F25", "PROCEDURE");
			}
			tag.setProperty("TagForXnnMP", "TagForXnnMP");
			tag.setProperty("level", "05");
		}
		
		// == FONCTION 35
		if (gib.tagFromName("F35") == null) {
			int[] tab = SearchSubFunctionFrom(gib.tagFromName("PROCEDURE"), "F35");
			
			tag = gib.tagFromName("END-OF-RECEPTION");
			if ((tag != null)
			&& (tag.getBeginIndex() <= tab[0])) {
				tag = gib.addTagBefore("F35", "END-OF-RECEPTION");
			}
			else
			{
				tag = gib.addTag(tab[0], tab[1], "F35", "PROCEDURE");
			}
			tag.setProperty("TagForXnnMP", "TagForXnnMP");
			tag.setProperty("level", "05");
		}
		
		// F25 not directly under PROCEDURE : move it before F35
		tag = gib.tagFromName("F25");
		if ((tag != null) && (!(tag.getParent().getName().equals("PROCEDURE")))) {
			gib.removeTag("F25");
			tag = gib.addTagBefore("F25", "F35");
			tag.setProperty("TagForXnnMP", "TagForXnnMP");
			tag.setProperty("level", "05");
		}

		// == FONCTION 60
		
		if (gib.tagFromName("F60") == null) {
			int[] tab = SearchSubFunctionFrom(gib.tagFromName("PROCEDURE"), "F60");
			tag = gib.addTag(tab[0], tab[1], "F60", "PROCEDURE");
			tag.setProperty("TagForXnnMP", "TagForXnnMP");
			tag.setProperty("level", "05");
		}		
		gi = gib.toGeneratedInfo();
		return gi;
	}
		
	/**
	 * Returns the begin index of the first F child not below the function in EBCDIC order, then
	 * the begin index of the first F child strictly above it. Children F20, F25 and F30 searched
	 * for "F25" give the starts of F25 and F30. Children F10 and F30 give the start of F30 twice.
	 * With no match both values are 0.
	 */
	public static int[] SearchSubFunctionFrom(IBuilderTag startTag , String function) {
		int[] tabRes = new int[2];
		IBuilderTag currentTag = startTag.firstSon();
		IBuilderTag result = startTag;
		String currentFct = null;
		boolean found = false;
		while (!found && currentTag != null) {
	    	// Every child name needs at least three characters.
	    	currentFct = currentTag.getName().substring(0 , 3);
	    	if (currentFct.charAt(0) == 'F') {
	    		found = (EBCDICCompare.stringCompare(currentFct , function) >=0);
	    		if (found) {
	    			currentFct = result.getName();
	    			break;
	    		}
	    	}
	    	result = currentTag;
	    	currentTag = currentTag.nextTag();
		}
		if (found)
		{
			tabRes[0] = currentTag.getBeginIndex();
			found = false;
			// The search restarts at the matched child, so an exact match is skipped as an end
			// bound.
			while (!found && currentTag != null) {
				currentFct = currentTag.getName().substring(0 , 3);
				if (currentFct.charAt(0) == 'F') {
					found = (EBCDICCompare.stringCompare(currentFct , function) > 0);
					if (found) {
						currentFct = result.getName();
						tabRes[1] = currentTag.getBeginIndex();
						break;
					}
				}
				result = currentTag;
		    	currentTag = currentTag.nextTag();
			}
		}
		return tabRes;
	}
}
