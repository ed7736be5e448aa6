package com.ibm.pdp.pacbase.generate.util;
import com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDataElementType;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import com.ibm.pdp.trace.PTTraceManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class ScreenPositions {

	private int IXF2IR;            // index of the default base line in listScreenStructure

	/**
	 * Internal use: group occurrence
	 */
	private String XF2IGROCC = "0";

	private int XF3IR;             // index of the current TX1I entry
	private int XF7IM;             // label length
	private int XF8IL;             // vertical repetition
	private int XF8IM;             // horizontal repetition
	int IXF9IL;                    // line number of a repeated entry
	private String XF11TLIB;       // line type ("L" or "R")
	private String XF11TIPE1;

	/**
	 * - TX1I : internal use: rows of data element code, position and length, indexed by entry
	 *   (row 0 and column 0 not used).
	 *   The code is the name of the data element or "999999" when there is none.
	 */
	String[][] TX1I     = new String[4][201];
	/**
	 * Row indices into TX1I for code, position and length.
	 */
	int TX1ICORUB         = 1;
	int TX1IPOSEC      = 2;
	int TX1ILOZTR        = 3;
	
	/**
	 * TX4I   : table in which the screen structure is written
	 * ITX4IM : index of the last entry written
	 */
	private ScreenStructure[] TX4I = new ScreenStructure[600];
	private int ITX4IM = 0;
	
	/**
	 * Xo10 and WXF1ITLIB : attributes and line type of each TX1I entry
	 */
	private ATTR[] Xo10 = new ATTR[201];
	private String[] WXF1ITLIB = new String[201];

	public String XUTPR = "0";
	private boolean labelNatureT = false;

	/** Line counters for each data element code */
	private HashMap<String,AllCpt> listCorubAllCpt = new HashMap<String,AllCpt>();
	public class AllCpt
	{
		public int cptLineV       = 0;
		public int cptLinePOrF    = 0;
		public boolean  elementVAndPOrF = false;
		
		public int getCptlineV()
		{
			return cptLineV;
		}
		public int getCptlinePOrF()
		{
			return cptLinePOrF;
		}
		public void setCptlineV(int pCptV)
		{
			cptLineV = pCptV;
		}
		public void setCptlinePOrF(int pCptPOrF)
		{
			cptLinePOrF = pCptPOrF;
		}
		public boolean  getElementVAndPOrF()
		{
			return elementVAndPOrF;
		}
		public void  setElementVAndPOrF(boolean pVPF)
		{
			elementVAndPOrF = pVPF;
		}
	}

	/**
	 * Screen attributes for one TX1I entry, copied into the matching screen structure line.
	 */
	class ATTR
	{
		String TIPE1;
		String ATTRI;
		String ATTRP;
		String ATTRC;

		public ATTR() {}

		public String getTIPE1()
		{
			return TIPE1;
		}
		public void setTIPE1(String t1)
		{
			TIPE1 = t1;
		}
		public String getATTRI()
		{
			return ATTRI;
		}
		public void setATTRI(String tri)
		{
			ATTRI = tri;
		}
		public String getATTRP()
		{
			return ATTRP;
		}
		public void setATTRP(String trp)
		{
			ATTRP = trp;
		}
		public String getATTRC()
		{
			return ATTRC;
		}
		public void setATTRC(String trc)
		{
			ATTRC = trc;
		}
	}
	
	/**
	 * Every line built by loadTX1I and loadTX4I, in creation order.
	 */
	ArrayList<ScreenStructure> listScreenStructure = new ArrayList<ScreenStructure>();
	
	/**
	 * Fills the format data of a data element, falling back on its parent's.
	 */
	private EY1C prepLineForDataElementAndHisMother(PacDataElementDescription pacded, 
			                                        PacDataElementDescription pacdedPar,
			                                        EY1C aEY1C)
	{
		EY1C.GRPR19.GRLIRUB9 grLibelAndFormat =
			aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value();
		// The element's own formats are read without a null check. Only the parent's are checked.
		if (pacded.getInputFormat().length() > 0)
		{
			grLibelAndFormat.set_PICTUE_Value(pacded.getInputFormat());
		}
		else if (pacdedPar != null && pacdedPar.getInputFormat() != null)
		{
			grLibelAndFormat.set_PICTUE_Value(pacdedPar.getInputFormat());
		}
		if (pacded.getInternalFormat().length() > 0)
		{
			grLibelAndFormat.set_PICTUI_Value(pacded.getInternalFormat());
		}
		else if (pacdedPar != null && pacdedPar.getInternalFormat() != null)
		{
			grLibelAndFormat.set_PICTUI_Value(pacdedPar.getInternalFormat());
		}		
		// Drops the first character of the usage literal. Line 182 passes that same character to
		// the internal length.
		grLibelAndFormat.set_USAGEI_Value(pacded.getInternalUsage().getLiteral().substring(1));
		if (pacded.getOutputFormat().length() > 0)
		{
			grLibelAndFormat.set_PICTUS_Value(pacded.getOutputFormat());
			// Characters from index 14 on also go to PICTUC. A 20-character format puts its last 6
			// there.
			if (pacded.getOutputFormat().length() > 14)
			{
				grLibelAndFormat.set_PICTUC_Value(pacded.getOutputFormat().substring(14));
			}	
		}
		else if (pacdedPar != null && pacdedPar.getOutputFormat() != null)
		{
			grLibelAndFormat.set_PICTUS_Value(pacdedPar.getOutputFormat());
			if (pacdedPar.getOutputFormat().length() > 14)
			{
				grLibelAndFormat.set_PICTUC_Value(pacdedPar.getOutputFormat().substring(14));
			}	
		}
		char usageDEChar = pacded.getInternalUsage().getLiteral().charAt(1);
		grLibelAndFormat.set_LORUBS_Value(String.valueOf(ExtractUtil.GetCobolLength(pacded, "S", 'D')));
		grLibelAndFormat.set_LORUBI_Value(String.valueOf(ExtractUtil.GetCobolLength(pacded, "I", usageDEChar)));
		grLibelAndFormat.set_LORUBE_Value(String.valueOf(ExtractUtil.GetCobolLength(pacded, "E", 'D')));
		String type = PacTransformationDataElementType.transformDataElementType(pacded.getType());
		aEY1C.get_GRPR19_Groupe_Value().set_TYRUB_Value(type);
		if (pacded.getBlkWhenZero().equals(PacBlankWhenZeroValues._TRUE_LITERAL))
		{
			aEY1C.get_GRPR19_Groupe_Value().set_SUPIC_Value("Z");
		}	
		// Runs after the element's own values, so the parent's lengths replace them only where the
		// element's format is empty. When a parent is given, TYRUB always comes from the parent's
		// type.
		if (pacdedPar != null)
		{
			if (pacded.getOutputFormat().length() < 1)
			{
				grLibelAndFormat.set_LORUBS_Value(String.valueOf(ExtractUtil.GetCobolLength(pacdedPar, "S", 'D')));
			}
			if (pacded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL))
			{
				grLibelAndFormat.set_USAGEI_Value(String.valueOf(pacdedPar.getInternalUsage().getLiteral().substring(1)));
			}
			// Must follow the inherited-usage step, because the usage character is read back from
			// USAGEI.
			if (pacded.getInternalFormat().length() < 1)
			{
				char usage = grLibelAndFormat.get_USAGEI_Value().charAt(0);
				grLibelAndFormat.set_LORUBI_Value(String.valueOf(ExtractUtil.GetCobolLength(pacdedPar, "I", usage)));
			}
			if (pacded.getInputFormat().length() < 1)
			{
				grLibelAndFormat.set_LORUBE_Value(String.valueOf(ExtractUtil.GetCobolLength(pacdedPar, "E", 'D')));
			}
			type = PacTransformationDataElementType.transformDataElementType(pacdedPar.getType());
			aEY1C.get_GRPR19_Groupe_Value().set_TYRUB_Value(type);
			// SUPIC is only ever set to "Z" here, never cleared.
			if (pacded.getBlkWhenZero().equals(PacBlankWhenZeroValues._INHERITED_LITERAL) &&
				pacdedPar.getBlkWhenZero().equals(PacBlankWhenZeroValues._TRUE_LITERAL))
			{	
				aEY1C.get_GRPR19_Groupe_Value().set_SUPIC_Value("Z");
			}	
		}
		return aEY1C;
	}
	
	/**
	 * Loads a TX1I entry and a new screen structure line for a /CE line.
	 */
	private ScreenStructure loadTX1I(CELineStructure ceLine, ScreenModel screenModel)
	{
		// Entries run from 1 to 200. Once 200 is reached the index stops advancing, so later calls
		// overwrite entry 200.
		if (XF3IR < 200)
		{
			XF3IR++;
		}
		if (ceLine.getDataElement() != null)
		{
			TX1I[TX1ICORUB][XF3IR] = ceLine.getDataElement().getName();
		}
		else
		{
			TX1I[TX1ICORUB][XF3IR] = "999999";
		}
		TX1I[TX1ILOZTR][XF3IR] = String.valueOf(XF7IM);
		// Position as a single offset on 160-column lines: line 3, column 5 gives (3-1)*160+5 =
		// 325.
		TX1I[TX1IPOSEC][XF3IR] = String.valueOf((screenModel.getPOLEC91()-1) * 160 + screenModel.getPOCEC91());
		ATTR attr = new ATTR();
		Xo10[XF3IR] = attr;
		// "P" for any nature other than V, or for a label line; otherwise "U". The next test can
		// raise a V field on an "R" line to "9". XF11TLIB must be set before this call.
		if ((ceLine.getFieldNature() != null && 
				!ceLine.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL))
				|| XF11TLIB.equals("L"))
		{
			attr.setTIPE1("P");
		}
		else
		{
			attr.setTIPE1("U");
		}
		if (ceLine.getFieldNature() != null && 
			ceLine.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL) &&
			XF11TLIB.equals ("R") && XF11TIPE1.equals("9"))
			{
				attr.setTIPE1("9");
			}			
		if (XF11TLIB.equals ("R"))
		{
			if (ceLine.getFieldIntensityAtt() != null)
			{
				// "_None" is cut to its first two characters, "_N". Other literals are kept whole.
				if (ceLine.getFieldIntensityAtt().getLiteral().equals("_None"))
    			{
					attr.setATTRI(ceLine.getFieldIntensityAtt().getLiteral().substring(0,2));
    			}
				else
    			{
					attr.setATTRI(ceLine.getFieldIntensityAtt().getLiteral());
    			}
			}
			
			if (ceLine.getFieldPresentationAtt() != null)
			{
				if (ceLine.getFieldPresentationAtt().getLiteral().equals("_None"))
    			{
					attr.setATTRP(ceLine.getFieldPresentationAtt().getLiteral().substring(0,2));
    			}
				else
    			{
					attr.setATTRP(ceLine.getFieldPresentationAtt().getLiteral());
    			}
			}
			
			if (ceLine.getFieldColorAtt() != null)
			{
			
				if (ceLine.getFieldColorAtt().getLiteral().equals("_None"))
    			{
					attr.setATTRC(ceLine.getFieldColorAtt().getLiteral().substring(0,2));
    			}
				else
    			{
					attr.setATTRC(ceLine.getFieldColorAtt().getLiteral());
    			}
			}
		}
		else
		{
			if (ceLine.getLabelIntensityAtt() != null)
			{
				if (ceLine.getLabelIntensityAtt().getLiteral().equals("_None"))
    			{
					attr.setATTRI(ceLine.getLabelIntensityAtt().getLiteral().substring(0,2));
    			}
				else
    			{
					attr.setATTRI(ceLine.getLabelIntensityAtt().getLiteral());
    			}
			}
			if (ceLine.getLabelPresentationAtt() != null)
			{
				if (ceLine.getLabelPresentationAtt().getLiteral().equals("_None"))
    			{
					attr.setATTRP(ceLine.getLabelPresentationAtt().getLiteral().substring(0,2));
    			}
				else
    			{
					attr.setATTRP(ceLine.getLabelPresentationAtt().getLiteral());
    			}
			}
			if (ceLine.getLabelColorAtt() != null)
			{
				if (ceLine.getLabelColorAtt().getLiteral().equals("_None"))
    			{
					attr.setATTRC(ceLine.getLabelColorAtt().getLiteral().substring(0,2));
    			}
				else
    			{
					attr.setATTRC(ceLine.getLabelColorAtt().getLiteral());
    			}
			}
		}
		WXF1ITLIB[XF3IR] = XF11TLIB;
		// A label line whose field nature is not the label nature L is recorded as "E".
		if ((XF11TLIB.equals ("L")) && (ceLine.getFieldNature() != null) && 
				! ceLine.getFieldNature().equals (PacScreenLabelNatureValues._L_LITERAL))
		{
			WXF1ITLIB[XF3IR] = "E";
		}
		
		// ITX4IM stops at 499 here, so later calls reuse slot 499. Slot 0 is never written because
		// the index is raised before each write.
		if (ITX4IM < 499)						// TX4I
		{
			ITX4IM++;
		}
		ScreenStructure scrStruct = new ScreenStructure();
		TX4I[ITX4IM] = scrStruct;
		scrStruct.setPOLEC9(screenModel.getPOLEC91());
		scrStruct.setPOCEC9(screenModel.getPOCEC91());
		scrStruct.setLOLIB(XF7IM);
		
		// TX4I-LIBEL
		if ((scrStruct.getLOLIB() > 0) && (screenModel.getLIBEL() != null)) 
		{
			// The trimmed label is cut to XF7IM characters. With XF7IM 10, "NAME OF CUSTOMER"
			// gives "NAME OF CU".
			if (trimRight(screenModel.getLIBEL()).length() < XF7IM)
			{
				scrStruct.setLIBEL(trimRight(screenModel.getLIBEL()));
			}
			else
			{
				scrStruct.setLIBEL(trimRight(screenModel.getLIBEL()).substring(0, XF7IM));
			}					
		}
		scrStruct.setATTRI(attr.getATTRI());
		scrStruct.setATTRP(attr.getATTRP());
		scrStruct.setATTRC(attr.getATTRC());
		scrStruct.setYPCUR(screenModel.getCURSOR());
		if (ceLine.getFieldNature() != null)
		{
			scrStruct.setNARUE(ceLine.getFieldNature().getLiteral());
			// On a label line a V field is recorded with the label nature L.
			if ((XF11TLIB.equals("L")) && (ceLine.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)))
			{
				scrStruct.setNARUE(PacScreenLabelNatureValues._L_LITERAL.getLiteral());
			}
		}
		else if (ceLine.getLabelNature() != null)
		{
			scrStruct.setNARUE(ceLine.getLabelNature().getLiteral());
			if(labelNatureT)
				scrStruct.setNARUE(PacScreenLabelNatureValues._T_LITERAL.getLiteral());
		}
		if (ceLine.getDataElement() != null)
		{
			// CORUB is left unset when the name is null or "9999999".
			if(ceLine.getDataElement().getName() != null && !ceLine.getDataElement().getName().equals("9999999"))
				scrStruct.setCORUB(ceLine.getDataElement().getName());
		}
		else
		{
			// Without a data element CORUB starts as seven spaces. The field type may then set
			// LIERR or ERMSG, and a screen name overrides both.
			scrStruct.setCORUB("       ");
			if(ceLine.getFieldType() != null &&
				ceLine.getFieldType().equals(PacScreenFieldTypeValues._LI_ERR_LITERAL))
			{
				scrStruct.setCORUB("LIERR");
			}
			if(ceLine.getFieldType() != null &&
				ceLine.getFieldType().equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL))
			{
				scrStruct.setCORUB("ERMSG");
			}
			if (ceLine.getScreen() != null && ceLine.getScreen().getName() != null)
			{
				scrStruct.setCORUB(ceLine.getScreen().getName());
			}
		}
		scrStruct.setFieldType((ceLine.getFieldType()));
		scrStruct.setTLIB(XF11TLIB);
		if(XF2IGROCC.equals("1"))
		{
			scrStruct.setREPET91(1);
		}
		else
		{
			scrStruct.setREPET91(0);
		}
		// Both repetitions at 1 or less give a count of 1 with no address adjustment. Otherwise
		// XF8IM is used for both, whatever the line's own value.
		if (XF8IM <= 1 && ceLine.getHorizontalRepetition() <= 1)
		{	
			scrStruct.setREPET92(1);
			// no adjustment to be done
			scrStruct.setREPET92_ADR(0);
		}
		else
		{
			scrStruct.setREPET92(XF8IM);
			scrStruct.setREPET92_ADR(XF8IM);
		}
		if (XF8IL <= 1 && ceLine.getVerticalRepetition() <= 1)
		{
			scrStruct.setREPET93(1);
			// no adjustment to be done
			scrStruct.setREPET93_ADR(0);
		}
		else
		{
			scrStruct.setREPET93(XF8IL);
			scrStruct.setREPET93_ADR(XF8IL);
		}
		scrStruct.setREPETV(scrStruct.getREPET91());
		scrStruct.setREPETH(ceLine.getHorizontalRepetition());
		// XUTPR is a one-shot flag: it marks only the next line with "<" and is reset.
		if (XUTPR.equals("0"))
		{
			scrStruct.setTOKEN (" ");
		}
		else
		{	
			scrStruct.setTOKEN ("<");
			XUTPR = "0";
		}
		// line order taken from the counters of the data element
		if(scrStruct.getNARUE().equals("_V") || 
		   scrStruct.getNARUE().equals("_P") || 
		   scrStruct.getNARUE().equals("_F") ||
		   (scrStruct.getNARUE().equals("_L") && (ceLine.getFieldNature() != null) &&
		   ceLine.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)))
		{
			AllCpt obj = listCorubAllCpt.get(scrStruct.getCORUB());
			if (obj != null)
			{ 
				if (obj.getCptlineV() > 0)
				{
					scrStruct.setNUORD(obj.getCptlineV());
				}
				if (obj.getCptlinePOrF() > 0)
				{
					// the P or F counter takes precedence
					scrStruct.setNUORD(obj.getCptlinePOrF());
				}
			}
		}
		
		// tracing
	    PTTraceManager traceManager = PTTraceManager.getInstance();
        int engineTraceLevel = traceManager.getTraceLevel ("com.ibm.pdp.pac");
		if (engineTraceLevel > 0)
		{
			String message = new Date() + "loadTX1I scrStruct:"+
			scrStruct.getPOLEC9()+"/"+
			scrStruct.getPOCEC9()+"/"+
			scrStruct.getLOLIB()+"/"+
			XF11TLIB+"/"+
			scrStruct.getTLIB()+"/"+
			scrStruct.getCORUB()+"/"+
			scrStruct.getNARUE()+"/"+
			scrStruct.getNUORD();
			traceManager.trace (ScreenPositions.class, "com.ibm.pdp.pac", 1,message);
			String message2 = new Date() + "loadTX1I TX4I"+"["+"ITX4IM"+"] :"+ITX4IM+"/"+TX4I[ITX4IM];
			traceManager.trace(ScreenPositions.class, "com.ibm.pdp.pac", 1,message2);
		}
		// Lines are kept in creation order; IXF2IR and the search in loadTX4I index this list.
		listScreenStructure.add(scrStruct);

		return scrStruct;
	}
	
	/**
	 * Adds a repeated screen structure line based on an existing one.
	 */
	private void loadTX4I(ScreenModel screenModel, String narue, String nameOfDETX1I, int nulig, int nucol)
	{
		// The cap here is 599, the last slot of TX4I. Once reached, every further repeat
		// overwrites it.
		if (ITX4IM < 599)						// TX4I
		{
			ITX4IM++;
		}
		ScreenStructure scrStruct = new ScreenStructure();
		TX4I[ITX4IM] = scrStruct;
		ScreenStructure scrStructIXF2IR = null;
		// Takes the first line with the same CORUB at the given line and column. Its TLIB also
		// becomes the current XF11TLIB for later calls.
		for (Iterator listScreenStruct = listScreenStructure.iterator(); listScreenStruct.hasNext();)
	    {
			ScreenStructure scr = (ScreenStructure) listScreenStruct.next();
			if (nameOfDETX1I != null && nameOfDETX1I.trim().length() > 0 &&
			    scr.getCORUB().equals(nameOfDETX1I) &&
			    scr.getPOLEC9() == nulig && 
			    scr.getPOCEC9() == nucol)
			{
				scrStructIXF2IR = scr;
				XF11TLIB = scrStructIXF2IR.getTLIB();
				break;
			}
	    }
		// IXF2IR must index an existing line of listScreenStructure, or get throws.
		if (scrStructIXF2IR == null)
		{
			// no matching line found
			scrStructIXF2IR = (ScreenStructure) listScreenStructure.get(IXF2IR);
		}
		// Each repeat raises REPETV on the source line, and the copy takes the raised value. A
		// source at 1 becomes 2 and so does its copy; the next repeat gives 3.
		int i = scrStructIXF2IR.getREPETV() ;
		i++ ;
		scrStructIXF2IR.setREPETV(i) ;

		scrStruct.setPOLEC9(scrStructIXF2IR.getPOLEC9());
		scrStruct.setPOCEC9(scrStructIXF2IR.getPOCEC9());
		scrStruct.setLOLIB(scrStructIXF2IR.getLOLIB());
		scrStruct.setNULIG(scrStructIXF2IR.getNULIG());
		scrStruct.setTLIB(XF11TLIB);
		scrStruct.setCORUB(scrStructIXF2IR.getCORUB());
		scrStruct.setREPET91(scrStructIXF2IR.getREPET91());
		scrStruct.setREPET92(scrStructIXF2IR.getREPET92());
		scrStruct.setREPET93(scrStructIXF2IR.getREPET93());
		scrStruct.setREPET92_ADR(scrStructIXF2IR.getREPET92_ADR());
		scrStruct.setREPET93_ADR(scrStructIXF2IR.getREPET93_ADR());
		scrStruct.setTOKEN(scrStructIXF2IR.getTOKEN());
		scrStruct.setREPETV(scrStructIXF2IR.getREPETV());
		// REPET91 of the copy follows the repeat count, not the value copied from the source.
		scrStruct.setREPET91(scrStruct.getREPETV());
		// new line and column
		scrStruct.setPOLEC9(IXF9IL);
		scrStruct.setPOCEC9(screenModel.getPOCEC96());
		scrStruct.setLIBEL(screenModel.getLIBEL());

		if (narue != null)
		{
			scrStruct.setNARUE(narue);
		}
		else
		{	
			scrStruct.setNARUE(scrStructIXF2IR.getNARUE());
		}
		// line order taken from the counters of the data element
		if (scrStruct.getNARUE().equals("_V") || 
				scrStruct.getNARUE().equals("_P") || 
				scrStruct.getNARUE().equals("_F"))
		{	
			// Expects a counter for every V, P or F CORUB repeated here, since the result is used
			// without a null check.
			AllCpt obj = listCorubAllCpt.get(scrStruct.getCORUB());
			if (obj.getCptlineV() > 0)
			{
				scrStruct.setNUORD(obj.getCptlineV());
			}
			if (obj.getCptlinePOrF() > 0)
			{
				// the P or F counter takes precedence
				scrStruct.setNUORD(obj.getCptlinePOrF());
			}
		}
		// The token is copied from the source line first. A pending XUTPR replaces it with "<"
		// once.
		if (! XUTPR.equals("0"))
		{	
			scrStruct.setTOKEN ("<");
			XUTPR = "0";
		}
		scrStruct.setATTRI(scrStructIXF2IR.getATTRI());
		scrStruct.setATTRP(scrStructIXF2IR.getATTRP());
		scrStruct.setATTRC(scrStructIXF2IR.getATTRC());
		
		listScreenStructure.add(scrStruct);
		
		// tracing
	    PTTraceManager traceManager = PTTraceManager.getInstance();
        int engineTraceLevel = traceManager.getTraceLevel ("com.ibm.pdp.pac");
		if (engineTraceLevel > 0)
		{
			String message = new Date() + "loadTX4I scrStruct:"+
			scrStruct.getPOLEC9()+"/"+
			scrStruct.getPOCEC9()+"/"+
			scrStruct.getLOLIB()+"/"+
			XF11TLIB+"/"+
			scrStruct.getCORUB()+"/"+
			scrStruct.getNARUE()+"/"+
			scrStruct.getNUORD();
			traceManager.trace (ScreenPositions.class, "com.ibm.pdp.pac", 1,message);
			String message2 = new Date() + "loadTX4I TX4I"+"["+"ITX4IM"+"] :"+ITX4IM+"/"+TX4I[ITX4IM];
			traceManager.trace(ScreenPositions.class, "com.ibm.pdp.pac", 1,message2);
		}
	}
}
