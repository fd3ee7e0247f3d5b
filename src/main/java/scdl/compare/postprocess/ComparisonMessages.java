/*
 * Holds localized comparison messages. When the class loads, NLS fills each public static String
 * field from the bundle entry whose key equals the field's name.
 */
package scdl.compare.postprocess;

import org.eclipse.osgi.util.NLS;

public class ComparisonMessages extends NLS {
	private static final String bundleName = "net.dalvavo.scdl.notation.compare.messages"; //$NON-NLS-1$

	private ComparisonMessages() {
	}

	public static String SCDLDiagramPostProcessor_processComparison;

	static {
		// initialize resource bundle
		NLS.initializeMessages(bundleName, ComparisonMessages.class);
	}

}
