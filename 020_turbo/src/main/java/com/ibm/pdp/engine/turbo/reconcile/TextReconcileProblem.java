package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.IProblem;

import java.util.Iterator;

/**
 * Reconcile problem informations<br>
 * Holds the changed areas on the old generated text, the modified text and the new generated text,
 * together with the whole area to reconcile.
 */
public class TextReconcileProblem implements IProblem {

  /**
   * Begin of the changed area on the old generated text<br>
   * <b>old generated text |--------------O--------------------|</b>
   */
	private int oldGeneratedBeginIndex;

	/**
	 * End of the changed area on the old generated text<br>
	 * <b>old generated text |--------------O--------------------|</b>
	 */
	private int oldGeneratedEndIndex;

	/**
	 * Begin of the changed area on the modified text <br>
	 * <b>modified text | 	                --------M------------|</b>
	 */
	private int modifiedBeginIndex;

	/**
	 * End of the changed area on the modified text <br>
	 * <b>modified text | 	                --------M------------|</b>
	 */
	private int modifiedEndIndex;

	/**
	 * Begin of the changed area on the new generated text <br>
	 * <b>new generated text | 	                ----------N--------|</b>
	 */
	private int newGeneratedBeginIndex;

	/**
	 * End of the changed area on the new generated text <br>
	 * <b>new generated text | 	                ----------N--------|</b>
	 */
	private int newGeneratedEndIndex;

	/**
	 * Begin of the entire area to reconcile
	 */
	private int reconciledBeginIndex;

	/**
	 * End of the entire area to reconcile
	 */
	private int reconcileEndIndex;

	/**
	 * True to use a warning, false for an error
	 */
	private boolean isWarning;

	/**
	 * Message code
	 */
  private String code;

  public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";

  /**
   * Arguments come in pairs in a fixed order: old generated text, modified text, new generated
   * text, then the whole reconciled area. The warning flag and message code follow. The
   * constructor is package-private, so only classes in this package create instances.
   */
  TextReconcileProblem(int oldGeneratedBeginIndex, int oldGeneratedEndIndex, int modifiedBeginIndex, int modifiedEndIndex, int newGeneratedBeginIndex, int newGeneratedEndIndex, int reconciledBeginIndex, int reconcileEndIndex, boolean isWarning, String code) {
    super();
    this.oldGeneratedBeginIndex = oldGeneratedBeginIndex;
    this.oldGeneratedEndIndex = oldGeneratedEndIndex;
    this.modifiedBeginIndex = modifiedBeginIndex;
    this.modifiedEndIndex = modifiedEndIndex;
    this.newGeneratedBeginIndex = newGeneratedBeginIndex;
    this.newGeneratedEndIndex = newGeneratedEndIndex;
    this.reconciledBeginIndex = reconciledBeginIndex;
    this.reconcileEndIndex = reconcileEndIndex;
    this.isWarning = isWarning;
    this.code = code;
  }

  public void remove() {
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public int beginIndex() {
  	// The stored indices are not used here. The changed areas are read through the getters below.
  	return 0;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int endIndex() {
    return 0;
  }

  public Iterator<IQuickFixAction> actions() {
    return null;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public String code() {
    // The code is returned exactly as given to the constructor and may be null.
    return code;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isError() {
    // This is the exact negation of isWarning, so every problem is either an error or a warning,
    // never both.
    return !isWarning();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isWarning() {
    return isWarning;
  }

	/**
	 * @return Begin of the changed area on the old generated text<br>
	 * <b>old generated text |--------------O--------------------|</b>
	 */
	public int getOldGeneratedBeginIndex() {
		return oldGeneratedBeginIndex;
	}

	/**
	 * @return End of the changed area on the old generated text<br>
	 * <b>old generated text |--------------O--------------------|</b>
	 */
	public int getOldGeneratedEndIndex() {
		return oldGeneratedEndIndex;
	}

	/**
	 * @return Begin of the changed area on the modified text <br>
	 * <b>modified text | 	                --------M------------|</b>
	 */
	public int getModifiedBeginIndex() {
		return modifiedBeginIndex;
	}

	/**
	 * @return End of the changed area on the modified text <br>
	 * <b>modified text | 	                --------M------------|</b>
	 */
	public int getModifiedEndIndex() {
		return modifiedEndIndex;
	}

	/**
	 * @return Begin of the changed area on the new generated text <br>
	 * <b>new generated text | 	                ----------N--------|</b>
	 */
	public int getNewGeneratedBeginIndex() {
		return newGeneratedBeginIndex;
	}

	/**
	 * @return End of the changed area on the new generated text <br>
	 * <b>new generated text | 	                ----------N--------|</b>
	 */
	public int getNewGeneratedEndIndex() {
		return newGeneratedEndIndex;
	}

	/**
	 * @return Begin of the entire area to reconcile
	 */
	public int getReconciledBeginIndex() {
		return reconciledBeginIndex;
	}

	/**
	 * @return End of the entire area to reconcile
	 */
	public int getReconcileEndIndex() {
		return reconcileEndIndex;
	}

	@Override
	public String[] parameters() {
		return null;
	}

	@Override
	public String message() {
		return null;
	}

	public int length() {
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String id() {
		return null;
	}
  
}
