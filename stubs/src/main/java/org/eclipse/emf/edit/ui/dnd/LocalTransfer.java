/*
 * Stand-in for EMF's edit UI bundle (org.eclipse.emf.edit.ui), which no registry serves:
 * written from this project's callers.
 */
package org.eclipse.emf.edit.ui.dnd;

import java.nio.charset.StandardCharsets;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;

/**
 * Moves Java objects through the clipboard inside this process: the object stays here and the
 * clipboard holds only the time it was put there, which must match when it is read back.
 */
public class LocalTransfer extends ByteArrayTransfer {

	private static final String TYPE_NAME = "local-object-transfer"; //$NON-NLS-1$

	private static final int TYPE_ID = registerType(TYPE_NAME);

	private static final LocalTransfer INSTANCE = new LocalTransfer();

	private long startTime;

	private Object object;

	public static LocalTransfer getInstance() {
		return INSTANCE;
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
	public void javaToNative(Object object, TransferData transferData) {
		startTime = System.currentTimeMillis();
		this.object = object;
		if (transferData != null) {
			super.javaToNative(Long.toString(startTime).getBytes(StandardCharsets.US_ASCII), transferData);
		}
	}

	@Override
	public Object nativeToJava(TransferData transferData) {
		byte[] bytes = (byte[]) super.nativeToJava(transferData);
		if (bytes == null) {
			return null;
		}
		try {
			long time = Long.parseLong(new String(bytes, StandardCharsets.US_ASCII));
			return time == startTime ? object : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
