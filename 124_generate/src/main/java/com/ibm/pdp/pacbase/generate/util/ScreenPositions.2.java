package com.ibm.pdp.pacbase.generate.util;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenActionCodeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenCECategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSourceTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenUpdateOptionValues;

import java.util.ArrayList;

public class ScreenPositions {

	private PacLibrary currentLibrary;
	private PacDialog currentDialog;
	private PacScreen currentScreen;
	private int lineNumber;

	
	private int columnNumber;
	
	/**
	 * The fields live in slots 1..ITX4IM, so this holds at most 599 entries. TX4IBefore has the
	 * same length so the copy in sortListField cannot run past it.
	 */
	private ScreenStructure[] TX4I = new ScreenStructure[600];
	/**
	 * This holds the same objects as TX4I in build order. Only the order differs after analyse.
	 */
	private ScreenStructure[] TX4IBefore = new ScreenStructure[TX4I.length];
	private int ITX4IM = 0; 
	private int ITX4IR = 0;
	private int ITX4IL = 0;

	/**
	 * This wraps one CE line. Getters read from the line on first use and cache the result, and
	 * setters override what the line says. A cached 0 or null counts as unset and is read again
	 * from the line.
	 */
	public class CELineStructure {
		private PacAbstractCELine currentCELine;
		PacScreenPositionTypeValues positionType;
		PacLabelPresentationValues labelPresentation;
		PacColorAttributeValues labelColorAtt;
		PacColorAttributeValues fieldColorAtt;
		PacPresentationAttributeValues labelPresentationAtt;
		PacPresentationAttributeValues fieldPresentationAtt;
		PacIntensityAttributeValues labelIntensityAtt;
		PacIntensityAttributeValues fieldIntensityAtt;
		PacScreenLabelNatureValues labelNature;
		String labelCELine;
		String initialValue;
		String simulationValue;
		int linePosition = 0; //0 means unset
		int colPosition = 0; //0 means unset
		int lngADRC = 0;
		String nameCEline;
		int horizontalRepetition = 0;
		int verticalRepetition = 0;
		String cursor;


		public CELineStructure (PacAbstractCELine aCELine){
			 this.currentCELine = aCELine;
		}
		public PacScreenPositionTypeValues getPositionType() {
			if (positionType == null)
				positionType =  currentCELine.getPositionType();
			return positionType;
		}
		/**
		 * Because 0 means unset, setting a position of 0 does not stick. The next get returns the
		 * line's own value again.
		 */
		public int getLinePosition() {
			if ( this.linePosition==0)
				this.linePosition = currentCELine.getLinePosition();
			return this.linePosition; 
		}
		public int getColumnPosition() {
			if ( this.colPosition == 0)
				this.colPosition = currentCELine.getColumnPosition();
			return this.colPosition; 
		
		}
		public void setColumnPosition(int colPos){
			this.colPosition = colPos;
		}
		public PacLabelPresentationValues getLabelPresentation() {
			if (this.labelPresentation == null)
				this.labelPresentation = currentCELine.getLabelPresentation();
			return labelPresentation;
		}
		public void setLabelPresentation(PacLabelPresentationValues labelPres) {
			
			this.labelPresentation = labelPres;
		}
		public PacScreenCECategoryNatureValues getCategoryNature() {
			if (this.currentCELine instanceof PacCELineCategory){
				return ((PacCELineCategory)this.currentCELine).getCategoryNature();
			}
			return null;
		}
		public String getCategoryName(){
			if (this.currentCELine instanceof PacCELineCategory){
				return ((PacCELineCategory)this.currentCELine).getCategoryName();
			}
			return "";
		}
		/**
		 * Only category and field lines carry repetitions; other lines stay at 0. As with
		 * positions, setting 0 brings back the line's value on the next get.
		 */
		public int getVerticalRepetition() {
			if (this.verticalRepetition == 0){
				if (this.currentCELine instanceof  PacCELineCategory){
					this.verticalRepetition = ((PacCELineCategory)this.currentCELine).getVerticalRepetition();
				}else if (this.currentCELine instanceof PacCELineField){
					this.verticalRepetition = ((PacCELineField)this.currentCELine).getVerticalRepetition();
				}	
			}
			
			return this.verticalRepetition;
		}
		public void setVerticalRepetition(int vt){
			this.verticalRepetition = vt;
		}
		public int getHorizontalRepetition() {
			if (this.horizontalRepetition == 0){
				if (this.currentCELine instanceof  PacCELineCategory){
					this.horizontalRepetition = ((PacCELineCategory)this.currentCELine).getHorizontalRepetition();
				}else if (this.currentCELine instanceof PacCELineField){
					this.horizontalRepetition = ((PacCELineField)this.currentCELine).getHorizontalRepetition();
				}
			}
			return this.horizontalRepetition;
		}
		public void setHorizontalRepetition(int rh){
			this.horizontalRepetition = rh;
		}

		public PacScreenFieldTypeValues getFieldType() {
			if (this.currentCELine instanceof PacCELineField){
				return ((PacCELineField)this.currentCELine).getFieldType();
			}
			return null;
		}
		
		public PacScreenFieldNatureValues getFieldNature() {
			if (this.currentCELine instanceof PacCELineField)
				return ((PacCELineField)this.currentCELine).getFieldNature();
			return null;
		}
		/**
		 * Label lines have a single set of attributes, so the field getters and the label getters
		 * return the same values for them.
		 */
		public PacIntensityAttributeValues getFieldIntensityAtt() {
			if (this.fieldIntensityAtt==null ){
				if (this.currentCELine instanceof PacCELineField) {
					this.fieldIntensityAtt = ((PacCELineField)this.currentCELine).getFieldIntensityAtt();
				}else if (this.currentCELine instanceof PacCELineLabel) {
					this.fieldIntensityAtt = ((PacCELineLabel)this.currentCELine).getIntensityAtt();
				}else if (this.currentCELine instanceof PacCELineCategory) {
					this.fieldIntensityAtt = ((PacCELineCategory)this.currentCELine).getFieldIntensityAtt();
				}
			}
			return this.fieldIntensityAtt;
		}
		public void setFieldIntensityAtt(PacIntensityAttributeValues intensity){
			this.fieldIntensityAtt = intensity;
		}
		public PacPresentationAttributeValues getFieldPresentationAtt() {
			if (this.fieldPresentationAtt==null ){
				if (this.currentCELine instanceof PacCELineField) {
					this.fieldPresentationAtt = ((PacCELineField)this.currentCELine).getFieldPresentationAtt();
				}else if (this.currentCELine instanceof PacCELineLabel) {
					this.fieldPresentationAtt = ((PacCELineLabel)this.currentCELine).getPresentationAtt();
				}else if (this.currentCELine instanceof PacCELineCategory) {
					this.fieldPresentationAtt = ((PacCELineCategory)this.currentCELine).getFieldPresentationAtt();
				}
			}
			return fieldPresentationAtt;
		}
		public void setFieldPresentationAtt(PacPresentationAttributeValues pres){
			this.fieldPresentationAtt = pres;
		}
		/**
		 * Unlike the intensity and presentation getters, this does not cache. A set value is used
		 * only when it is non-null, and otherwise the line is queried on every call.
		 */
		public PacColorAttributeValues getFieldColorAtt() {
			if (this.fieldColorAtt==null ){
				if (this.currentCELine instanceof PacCELineField) {
					return ((PacCELineField)this.currentCELine).getFieldColorAtt();
				}else if (this.currentCELine instanceof PacCELineLabel) {
					 return ((PacCELineLabel)this.currentCELine).getColorAtt();
				}else if (this.currentCELine instanceof PacCELineCategory) {
					return ((PacCELineCategory)this.currentCELine).getFieldColorAtt();
				}
			}
			return this.fieldColorAtt;
		}
		public void setFieldColorAtt(PacColorAttributeValues col){
			this.fieldColorAtt = col;
		}

	
		
		/**
		 * The line's value is returned without caching, so setLabelIntensityAtt only takes effect
		 * with a non-null value.
		 */
		public PacIntensityAttributeValues getLabelIntensityAtt() {
			if (this.labelIntensityAtt == null ){
				if (this.currentCELine instanceof PacCELineField) {
					return ((PacCELineField)this.currentCELine).getLabelIntensityAtt();
				}else if (this.currentCELine instanceof PacCELineLabel) {
					return ((PacCELineLabel)this.currentCELine).getIntensityAtt();
				}else if (this.currentCELine instanceof PacCELineCategory) {
					return ((PacCELineCategory)this.currentCELine).getLabelIntensityAtt();
				}
			}
			return this.labelIntensityAtt;
		}
		public void setLabelIntensityAtt(PacIntensityAttributeValues intensity){
			this.labelIntensityAtt = intensity;
		}
		public PacPresentationAttributeValues getLabelPresentationAtt() {
			if (this.labelPresentationAtt==null ){
				if (this.currentCELine instanceof PacCELineField){
					return ((PacCELineField)this.currentCELine).getLabelPresentationAtt();
				}else if (this.currentCELine instanceof PacCELineLabel) {
					return ((PacCELineLabel)this.currentCELine).getPresentationAtt();
				}else if (this.currentCELine instanceof PacCELineCategory) {
					return ((PacCELineCategory)this.currentCELine).getLabelPresentationAtt();
				}
			}	
			return this.labelPresentationAtt;
		}
		public void setLabelPresentationAtt(PacPresentationAttributeValues pres){
			this.labelPresentationAtt = pres;
		}
		public PacColorAttributeValues getLabelColorAtt() {
			if (this.labelColorAtt==null ){
				if (this.currentCELine instanceof PacCELineField) {
					return ((PacCELineField)this.currentCELine).getLabelColorAtt();
				}else if (this.currentCELine instanceof PacCELineLabel) {
					 return ((PacCELineLabel)this.currentCELine).getColorAtt();
				}else if (this.currentCELine instanceof PacCELineCategory) {
					return ((PacCELineCategory)this.currentCELine).getLabelColorAtt();
				}
			}
			return this.labelColorAtt;
		}
		/**
		 * Only field and label lines keep the value. For any other line this call has no effect.
		 */
		public void setLabelColorAtt(PacColorAttributeValues col){
			if (this.currentCELine instanceof PacCELineField) {
				 this.labelColorAtt = col;
			}else if (this.currentCELine instanceof PacCELineLabel) {
				 this.labelColorAtt =  col;
			}
		}
		
		/**
		 * Non-field lines cache "". A field line whose value is null is queried again on each
		 * call.
		 */
		public String getInitialValue(){
			if ( this.initialValue==null)
			{
				if (this.currentCELine instanceof PacCELineField){
					this.initialValue = ((PacCELineField)this.currentCELine).getInitialValue();
				}else{
					this.initialValue = "";
				}
			}
			return this.initialValue;

		}
		public String getSimulationValue(){
			if ( this.simulationValue==null)
			{
				if (this.currentCELine instanceof PacCELineField){
					this.simulationValue = ((PacCELineField)this.currentCELine).getSimulationValue();
				}else{
					this.simulationValue = "";
				}
			}
			return this.simulationValue;

		}
		public String getCursor(){
			if ( this.cursor==null) {
				if (this.currentCELine instanceof PacCELineField){
					this.cursor = ((PacCELineField) this.currentCELine).getCursor();
				}else{
					this.cursor = "";
				}
			}
			return this.cursor;
		}
		/**
		 * Label lines without a set nature report the line's own nature. Other lines return
		 * whatever was set, possibly null.
		 */
		public PacScreenLabelNatureValues getLabelNature()
		{
			if (this.labelNature == null && this.currentCELine instanceof PacCELineLabel){
				return ((PacCELineLabel) this.currentCELine).getLabelNature();
			}
			return this.labelNature;
		}

		public void setLabelNature(PacScreenLabelNatureValues labelNat)
		{
			this.labelNature = labelNat;
		}
		public String getLabel(){
			if (this.labelCELine==null ) {
				if (this.currentCELine instanceof PacCELineLabel){
					this.labelCELine = ((PacCELineLabel) currentCELine).getLabel();
				}else{
					this.labelCELine = "";
				}
			}
			return this.labelCELine;
		}
		public void setLabel(String lab){
			labelCELine = lab;
		}
		/**
		 * Repetition and the repeated character only exist on label lines. Other lines report 0
		 * and "".
		 */
		public int getRepetition() {
			if (this.currentCELine instanceof PacCELineLabel)
				return ((PacCELineLabel)this.currentCELine).getRepetition();
			return 0;
		}
		public String getRepeatedCharacter(){
			if (this.currentCELine instanceof PacCELineLabel)
				return ((PacCELineLabel)this.currentCELine).getRepeatedCharacter();
			return "";
		}

		/**
		 * The complement getters return null, "" or 0 for any line that is not a field complement.
		 */
		public PacScreenPresenceCheckValues getPresenceCheck() {
			if (this.currentCELine instanceof PacCELineFieldComplement)
				return ((PacCELineFieldComplement)this.currentCELine).getPresenceCheck();
			return null;
		}

		public PacScreenActionCodeValues getActionCode() {
			if (this.currentCELine instanceof PacCELineFieldComplement)
				return ((PacCELineFieldComplement)this.currentCELine).
						getActionCode();
			return null;
		}
		public PacScreenUpdateOptionValues getUpdateOption(){
			if (this.currentCELine instanceof PacCELineFieldComplement)
				return ((PacCELineFieldComplement)this.currentCELine).getUpdateOption();
			return null;
		}
		public String getUpdateSegmentCode() {
			if (this.currentCELine instanceof PacCELineFieldComplement)
				return ((PacCELineFieldComplement)this.currentCELine).getUpdateSegmentCode();
			return "";
		}
		public PacScreenSourceTypeValues getSourceType(){
			if (this.currentCELine instanceof PacCELineFieldComplement)
				return ((PacCELineFieldComplement)this.currentCELine).getSourceType();
			
			return null;

		}
		public String getDisplaySegmentCode() {
			if (this.currentCELine instanceof PacCELineFieldComplement)
				return ((PacCELineFieldComplement)this.currentCELine). getDisplaySegmentCode();
			return "";
		}
		public int getGenerateLevel() {
			if (this.currentCELine instanceof PacCELineFieldComplement)
				return ((PacCELineFieldComplement)this.currentCELine).getGenerateLevel();
			return 0;
		}
		public DataElement getDataElement() {
			if (this.currentCELine instanceof PacCELineField)
				return ((PacCELineField)this.currentCELine).getDataElement();
			if (this.currentCELine instanceof PacCELineLabel)
				return ((PacCELineLabel)this.currentCELine).getDataElement();
			return null;
		}
		public PacAbstractDialog getScreen() {
			if (this.currentCELine instanceof PacCELineScreenCall)
				return ((PacCELineScreenCall)this.currentCELine).getScreen();
			if (this.currentCELine instanceof PacCELineLabel)
				return ((PacCELineLabel)this.currentCELine).getScreen();

			return null;
		}
		
		public int getADRC() {
			return lngADRC;
		}
		/**
		 * This is stored only; nothing else in this class reads lngADRC.
		 */
		public void setADRC(int adrc) {
			lngADRC = adrc;
		}
		/**
		 * This only stores nameCEline. getDataElement still reads from the line and ignores this
		 * name.
		 */
		public void setDataElement(String name) {
			this.nameCEline = name;
		}
		public PacAbstractCELine getCELine() {
			return this.currentCELine;
		}
		/**
		 * The hash matches the wrapped line's so it agrees with equals when compared against that
		 * line.
		 */
		@Override
		public int hashCode(){
			if (this.getCELine() != null)
				return this.getCELine().hashCode();
			return super.hashCode();
		}
		
		@Override
		public boolean equals(Object o){
			if (o instanceof PacAbstractCELine)
				return this.getCELine().equals(o);
			return super.equals(o);
		}
	}
	ArrayList<ScreenStructure> listScreenStructure = new ArrayList<ScreenStructure>();
	private ArrayList<CELineStructure> mapOfCELinesStructure;
	
	/**
	 * This holds the POLEC9x and POCEC9x values together with the label, delimiter and cursor
	 * strings. All numbers start at 0 and all strings at "".
	 */
	class ScreenModel {
		private int POLEC91 = 0;
		private int POLEC92 = 0;
		private int POLEC93 = 0;
		private int POLEC94 = 0;
		private int POLEC95 = 0;
		private int POLEC96 = 0;

		private int POCEC91 = 0;
		private int POCEC92 = 0;
		private int POCEC93 = 0;
		private int POCEC94 = 0;
		private int POCEC95 = 0;
		private int POCEC96 = 0;

		private String LIRUB = "";
		private String LIBEL = "";

		private int CN = 0;
		private int LOLIB = 0;
		private String CORUB = "";
		private String DELIM = "";

		private String CURSOR = "";

		private ScreenModel currentsm;
		
		public ScreenModel (){
			
		}
		/**
		 * This keeps a reference to another model, which getScreenModel returns. The no-arg
		 * constructor leaves it null.
		 */
		public ScreenModel (ScreenModel sm){
			currentsm = sm;
		}
		
		public ScreenModel getScreenModel()
		{
			return currentsm;
		}
		
		public int getPOLEC91() {
			return POLEC91;
		}

		public void setPOLEC91(int polec91) {
			POLEC91 = polec91;
		}

		public int getPOLEC92() {
			return POLEC92;
		}

		public void setPOLEC92(int polec92) {
			POLEC92 = polec92;
		}

		public int getPOLEC93() {
			return POLEC93;
		}

		public void setPOLEC93(int polec93) {
			POLEC93 = polec93;
		}

		public int getPOLEC94() {
			return POLEC94;
		}

		public void setPOLEC94(int polec94) {
			POLEC94 = polec94;
		}

		public int getPOLEC95() {
			return POLEC95;
		}

		public void setPOLEC95(int polec95) {
			POLEC95 = polec95;
		}

		public int getPOLEC96() {
			return POLEC96;
		}

		public void setPOLEC96(int polec96) {
			POLEC96 = polec96;
		}

		public int getPOCEC91() {
			return POCEC91;
		}

		public void setPOCEC91(int pocec91) {
			POCEC91 = pocec91;
		}

		public int getPOCEC92() {
			return POCEC92;
		}

		public void setPOCEC92(int pocec92) {
			POCEC92 = pocec92;
		}

		public int getPOCEC93() {
			return POCEC93;
		}

		public void setPOCEC93(int pocec93) {
			POCEC93 = pocec93;
		}

		public int getPOCEC94() {
			return POCEC94;
		}

		public void setPOCEC94(int pocec94) {
			POCEC94 = pocec94;
		}

		public int getPOCEC95() {
			return POCEC95;
		}

		public void setPOCEC95(int pocec95) {
			POCEC95 = pocec95;
		}

		public int getPOCEC96() {
			return POCEC96;
		}

		public void setPOCEC96(int pocec96) {
			POCEC96 = pocec96;
		}

		public String getLIRUB() {
			return LIRUB;
		}

		public void setLIRUB(String lirub) {
			LIRUB = lirub;
		}

		public String getLIBEL() {
			return LIBEL;
		}

		public void setLIBEL(String libel) {
			LIBEL = libel;
		}

		public String getCURSOR() {
			return CURSOR;
		}
		
		public void setCURSOR(String curs) {
			CURSOR = curs;
		}

		public int getCN() {
			return CN;
		}

		public void setCN(int cn) {
			CN = cn;
		}

		public int getLOLIB() {
			return LOLIB;
		}

		public void setLOLIB(int lolib) {
			LOLIB = lolib;
		}

		public String getCORUB() {
			return CORUB;
		}

		public void setCORUB(String corub) {
			CORUB = corub;
		}

		public String getDELIM() {
			return DELIM;
		}

		public void setDELIM(String delim) {
			DELIM = delim;
		}
	}

	
	public int getColumnNumber(){
		return this.columnNumber;
	}
	public int getLineNumber(){
		return this.lineNumber;
	}
	public void setColumnNumber(int nbcol){
		columnNumber = nbcol;
	}
	public void setLineNumber(int nbline){
		this.lineNumber = nbline;
	}
	/**
	 * This returns the live array, not a copy. Changes made through it change this object's state.
	 */
	public ScreenStructure[] getAllFields(){
		return this.TX4I;
	}
	public ScreenStructure[] getAllFieldsBeforeSort(){
		return this.TX4IBefore;
	}

	/**
	 * The current screen, dialog and library are set before the field list is built. The list is
	 * then sorted in place.
	 */
	public void analyse(PacScreen screen, PacLibrary libScreen)
	{
		this.currentScreen = screen;
		this.currentDialog = screen.getDialog();
		this.currentLibrary = libScreen;
		constituteListField(screen);
		
		sortListField(this.TX4I);
		return;
	}
	
	// Keeps a copy of the unsorted fields, then bubble-sorts the fields by line, then by column
	private void sortListField(ScreenStructure[] TX4I)
	{
		String IK;
		ScreenStructure BG10ZONEC;
		ScreenStructure BG20ZONEC;	
		
		ITX4IR = 1;				
		ITX4IR = 1;

		while (ITX4IR <= ITX4IM)
		{					
			TX4IBefore[ITX4IR] = TX4I[ITX4IR];	
			ITX4IR=ITX4IR+1;
		}

		IK ="0";				
		// IK "0" means the last pass swapped something, so another pass is needed. A pass with no
		// swap leaves IK at "1" and ends the sort.
		while (IK.equals("0"))
		{					
			// This seeds the previous element. On the first step the slot is compared with itself,
			// so no swap happens there.
			BG10ZONEC = TX4I[1] ;
			IK="1";				
			ITX4IR = 1;	
			ITX4IR = 1;	
			while (ITX4IR<ITX4IM)
			{	
				BG20ZONEC = BG10ZONEC;
				BG10ZONEC  = TX4I[ITX4IR];
				// The order is getPOLEC9 first, then getPOCEC9. Entries with equal keys are never
				// swapped, so ties keep their build order. A null slot in 1..ITX4IM-1 would throw
				// here.
				if (BG10ZONEC.getPOLEC9()<BG20ZONEC.getPOLEC9() || 
				(BG10ZONEC.getPOLEC9()==BG20ZONEC.getPOLEC9() && BG10ZONEC.getPOCEC9()<BG20ZONEC.getPOCEC9()))
				{					
					IK="0";	
					// The smaller element moves one slot back. The larger one becomes the current
					// element so the next step compares against it, which lets a large value
					// travel to the end in one pass. For example, [5,3,4] gives [3,5,4] and then
					// [3,4,5].
					ITX4IL = ITX4IR-1;	
					TX4I[ITX4IL] = BG10ZONEC;
					TX4I[ITX4IR] = BG20ZONEC;	
					BG10ZONEC = BG20ZONEC;
				}
				ITX4IR=ITX4IR+1;
			}
		}
		return;
	}

}
