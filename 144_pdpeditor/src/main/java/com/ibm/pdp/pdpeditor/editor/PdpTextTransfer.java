package com.ibm.pdp.pdpeditor.editor;

import java.nio.charset.StandardCharsets;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;

/**
 * The clipboard flavour of a PDP text: the copied COBOL text with its micro-pattern declarations,
 * which a paste into a PDP editor inserts instead of the plain text.
 */
public class PdpTextTransfer extends ByteArrayTransfer {

	private static final String TYPE_NAME = "com.ibm.pdp.pdpeditor.PdpText"; //$NON-NLS-1$

	private static final int TYPE_ID = registerType(TYPE_NAME);

	private static final PdpTextTransfer INSTANCE = new PdpTextTransfer();

	private PdpTextTransfer() {
	}

	public static PdpTextTransfer getInstance() {
		return INSTANCE;
	}

	@Override
	protected void javaToNative(Object object, TransferData transferData) {
		if (object instanceof String && isSupportedType(transferData)) {
			super.javaToNative(((String) object).getBytes(StandardCharsets.UTF_8), transferData);
		}
	}

	@Override
	protected Object nativeToJava(TransferData transferData) {
		byte[] bytes = (byte[]) super.nativeToJava(transferData);
		return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
	}

	@Override
	protected String[] getTypeNames() {
		return new String[] { TYPE_NAME };
	}

	@Override
	protected int[] getTypeIds() {
		return new int[] { TYPE_ID };
	}

	@Override
	protected boolean validate(Object object) {
		return object instanceof String;
	}
}
