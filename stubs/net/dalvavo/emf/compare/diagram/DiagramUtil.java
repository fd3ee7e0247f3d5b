// Stand-in for the maker's diagram compare helpers: the view that a diff changes.
package net.dalvavo.emf.compare.diagram;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.utils.MatchUtil;
import org.eclipse.emf.ecore.EObject;

public final class DiagramUtil {

	private DiagramUtil() {
	}

	public static EObject getTarget(Match match, Diff diff) {
		return MatchUtil.getMatchedObject(match, diff.getSource());
	}
}
